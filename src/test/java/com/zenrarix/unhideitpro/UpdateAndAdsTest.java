/*
 * Checks the in-app update flow and the consent and ad sequence around launch. A shadow of
 * AppUpdateManagerFactory hands the app a FakeAppUpdateManager, so tests choose what update is
 * offered and play out the user's and the download's steps. The ad tests count AdMob and Consent
 * log lines to see which steps ran. setUp resets the shared app-open and interstitial state, and
 * tearDown restores the static consent fields the tests change, since both survive between tests.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import app.ads.AdsManager;
import app.ads.AppOpenManager;
import consent.ConsentError;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateAndAdsTest.ShadowUpdateFactory.class)
public class UpdateAndAdsTest {
    /** Hands the app the test's update manager, as the Play store would serve its own. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowUpdateFactory {
        /**
         * Static because create receives no handle on the test, so the manager set in setUp is
         * reached this way.
         */
        static AppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    FakeAppUpdateManager update;

    @Before
    public void setUp() throws Exception {
        AppHost.defaults();
        update = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        ShadowUpdateFactory.manager = update;
        // AppOpenManager is one shared instance, so an ad, a loading flag or a show time left by
        // an earlier test would change when its ad appears.
        AppOpenManager manager = AppOpenManager.getInstance();
        manager.ad = null;
        manager.isLoading = false;
        manager.lastShownTime = 0;
        AdsManager.interstitialAd = null;
    }

    @After
    public void tearDown() {
        zzj.consentStatus = 1;
        zzj.formAvailable = false;
        zzj.updateError = null;
        zza.formError = null;
    }

    /**
     * Counts exact matches under either tag, so text logged under both tags counts twice.
     */
    static long logged(String message) {
        return Collections.frequency(ShadowLog.getLogsForTag("AdMob").stream().map(log -> log.msg).toList(), message)
                + Collections.frequency(ShadowLog.getLogsForTag("Consent").stream().map(log -> log.msg).toList(), message);
    }

    @Test
    public void aFlexibleUpdateStartsAndCompletesThroughTheInstallListener() throws Exception {
        // Offers version code 2 with no update type given, and the flexible flow's confirmation
        // dialog opens.
        update.setUpdateAvailable(2);
        AppHost.launch();
        assertTrue(update.isConfirmationDialogVisible());
        update.userAcceptsUpdate();
        update.downloadStarts();
        update.downloadCompletes();
        // Runs the install listener's callback, which starts the install once the download has
        // completed.
        AppHost.idle();
        assertTrue(update.isInstallSplashScreenVisible());
    }

    @Test
    public void anImmediateOnlyUpdateStartsTheImmediateFlow() throws Exception {
        // The second argument, 1, is AppUpdateType.IMMEDIATE, so only the immediate flow is
        // allowed.
        update.setUpdateAvailable(2, 1);
        AppHost.launch();
        assertTrue(update.isImmediateFlowVisible());
        assertFalse(update.isConfirmationDialogVisible());
    }

    @Test
    public void resumeCompletesADownloadedUpdate() throws Exception {
        update.setUpdateAvailable(2);
        ActivityController<?> controller = AppHost.launch();
        // Removing the listener keeps the finished download from installing at once, so only the
        // check on resume can start it.
        update.unregisterListener(((FullscreenActivity) controller.get()).updateHelper.listener);
        update.userAcceptsUpdate();
        update.downloadStarts();
        update.downloadCompletes();
        assertFalse(update.isInstallSplashScreenVisible());
        controller.pause().resume();
        AppHost.idle();
        assertTrue(update.isInstallSplashScreenVisible());
    }

    @Test
    public void withoutAnUpdateNothingStarts() throws Exception {
        update.setUpdateNotAvailable();
        AppHost.launch();
        assertFalse(update.isConfirmationDialogVisible());
        assertFalse(update.isImmediateFlowVisible());
    }

    @Test
    public void consentThenAdsBannersAndTheAppOpenAdAtMostEvery10Minutes() throws Exception {
        ActivityController<?> controller = AppHost.launch();
        // Ads start once, and the app-open ad shows during launch.
        assertEquals(1, logged("Mobile Ads initialized"));
        assertTrue(logged("App open ad shown") >= 1);
        for (int id : new int[] {R.id.full_banner, R.id.adLayout_Rect}) {
            assertTrue(((FrameLayout) controller.get().findViewById(id)).getChildAt(0) instanceof AdView);
        }
        long shown = logged("App open ad shown");
        // A resume within ten minutes of the last show shows no app-open ad.
        controller.pause().resume();
        AppHost.idle();
        assertEquals(shown, logged("App open ad shown"));
        // Moving lastShownTime back by 600001 ms, just over ten minutes, lets the next resume show
        // the ad again.
        AppOpenManager.getInstance().lastShownTime -= 600001;
        controller.pause().resume();
        AppHost.idle();
        assertEquals(shown + 1, logged("App open ad shown"));
    }

    @Test
    public void aRequiredFormIsShownBeforeAdsStartAndFailuresStillStartAds() throws Exception {
        // With consent status 2 and a form available, launch shows the form and then starts ads.
        zzj.consentStatus = 2;
        zzj.formAvailable = true;
        AppHost.launch();
        assertEquals(1, logged("Consent form shown"));
        assertEquals(1, logged("Mobile Ads initialized"));

        ShadowLog.reset();
        // A form error still ends with ads initialized.
        zza.formError = new ConsentError("no form");
        AppHost.launch();
        assertEquals(1, logged("Mobile Ads initialized"));

        ShadowLog.reset();
        // With the consent update failing, no form is shown, yet ads still start.
        zzj.updateError = new ConsentError("offline");
        AppHost.launch();
        assertEquals(0, logged("Consent form shown"));
        assertEquals(1, logged("Mobile Ads initialized"));
    }

    @Test
    public void refreshLoadsThenShowsTheInterstitialEveryMinuteWhileResumed() throws Exception {
        ActivityController<?> controller = AppHost.launch();
        assertNull(AdsManager.interstitialAd);
        // After 60 seconds on the main looper the interstitial is loaded, and after another 60 it
        // is shown and the reference cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotNull(AdsManager.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, logged("Interstitial ad shown"));
        assertNull(AdsManager.interstitialAd);

        // While paused, 180 seconds bring neither a load nor another show, so the refresh runs
        // only while resumed.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertNull(AdsManager.interstitialAd);
        assertEquals(1, logged("Interstitial ad shown"));
    }
}
