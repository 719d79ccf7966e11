/*
 * Keeps one app open ad for the whole app. A lazily made singleton caches the ad, tracks the
 * resumed activity and whether an ad is on screen, and shows the ad on resume at most every ten
 * minutes. Loading needs currentActivity, which is only set in onActivityResumed.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static AppOpenManager instance;
    public AppOpenAd ad;
    public boolean isShowing;
    public Activity currentActivity;
    public boolean isLoading;
    public long lastShownTime;

    /**
     * The method and the inner block both lock the class object, so the instance is created once
     * even across threads.
     */
    public static synchronized AppOpenManager getInstance() {
        AppOpenManager result;
        synchronized (AppOpenManager.class) {
            if (instance == null) {
                AppOpenManager manager = new AppOpenManager();
                manager.isShowing = false;
                manager.isLoading = false;
                // Zero lets the first resume pass the ten-minute check, since any current time
                // minus 0 exceeds 600000.
                manager.lastShownTime = 0;
                instance = manager;
            }
            result = instance;
        }
        return result;
    }

    public final void loadAd() {
        if (this.ad == null && this.currentActivity != null) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(this.currentActivity, "YOUR_APP_OPEN_AD_UNIT_ID", request, new AppOpenLoadCallback(this));
        }
    }

    public final void showAd(Activity activity) {
        AppOpenAd appOpenAd = this.ad;
        // With no cached ad, or one already on screen, the call only requests a load. That load
        // itself does nothing while an ad is cached.
        if (appOpenAd == null || this.isShowing) {
            loadAd();
            return;
        }
        this.isShowing = true;
        // The callback is attached before show, so both dismissal and a failed show reset
        // isShowing.
        appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
        this.ad.show(activity);
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        long currentTimeMillis = System.currentTimeMillis();
        // Show the app open ad at most once every ten minutes
        if (currentTimeMillis - this.lastShownTime > 600000) {
            // Example: after a show at 1,000,000 ms, a resume at 1,500,000 is skipped and one at
            // 1,700,000 passes. The time is stamped even when showAd finds no ad and only loads.
            this.lastShownTime = currentTimeMillis;
            showAd(activity);
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
    }

    public final void onActivityStopped(Activity activity) {
    }
}
