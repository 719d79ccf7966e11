/*
 * Robolectric tests of the link paths from the main activity: the other-apps dialog built from the
 * socialSources and crossMarketing JSON, its caption and image links with the install-warning
 * steps, the exit dialog on back, and each ShareClickListener kind. Launches are checked through
 * the data URI of the next started activity.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.ShareClickListener;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    static final String STORE = "market://details?id=";
    FullscreenActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.storage(true);
        // socialSources holds three handle#icon entries, and crossMarketing holds number_group
        // keys whose values are title$link$icon.
        AppHost.database("{\"appRefreshEventVersion\": 1, \"mediaPaths\": \"Hidden\","
                + " \"socialSources\": \"insta#https://a/i.png<Insta>fbpage#https://a/f.png<Fb>lnk#https://a/l.png\","
                + " \"crossMarketing\": {\"1_all\": \"<b>One</b>$https://s/?id=com.examplesoft.one$https://a/1.png\","
                + " \"2_all\": \"Two$https://s/two.apk$https://a/2.png\", \"3_other\": \"Three$c$d\"}}");
        // launch is called instead of AppHost.start so the JSON above is not overwritten by the
        // defaults.
        activity = (FullscreenActivity) AppHost.launch().get();
    }

    String started() {
        // getNextStartedActivity removes the intent it returns, so a later null means nothing was
        // started since the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    AlertDialog button(AlertDialog dialog, int which) throws InterruptedException {
        dialog.getButton(which).performClick();
        AppHost.idle();
        // Returns the newest dialog, which may be a new one opened by the click.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void resolvable(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // The shadow package manager then resolves this intent to the given package, with an
        // activity named package plus .Main.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    void resolvable(String uri) {
        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), "other.app");
    }

    @Test
    public void otherAppsDialogShowsTheSocialIconsAndTheAllEntries() throws Exception {
        AppHost.touch(activity.findViewById(R.id.cdr_others_apps));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("हमारे अन्य एप", shadowOf(dialog).getTitle().toString());
        LinearLayout content = (LinearLayout) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        // Seven rows: child 1 holds the social icons, child 3 the first caption, child 4 an image
        // and child 5 the second caption.
        assertEquals(7, content.getChildCount());

        ViewGroup social = (ViewGroup) content.getChildAt(1);
        String[] links = {"https://www.instagram.com/insta/", "fb://facewebmodal/f?href=https://www.facebook.com/fbpage",
                "https://www.linkedin.com/company/lnk"};
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) social.getChildAt(i)).getChildAt(0).performClick();
            assertEquals(links[i], started());
        }
        TextView caption = (TextView) content.getChildAt(3);
        // The caption's HTML bold markup is rendered, so only the text One remains.
        assertEquals("One", caption.getText().toString());
        assertEquals(activity.getColor(0x7f050074), caption.getCurrentTextColor());
        assertTrue(content.getChildAt(4) instanceof ImageView);
        assertEquals("Two", ((TextView) content.getChildAt(5)).getText().toString());

        // Neutral opens this app's store page; positive only closes the dialog.
        button(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(STORE + activity.getPackageName(), started());
        button(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void captionLinksOpenTheStoreOrTheInstallSteps() throws Exception {
        AppHost.touch(activity.findViewById(R.id.cdr_others_apps));
        LinearLayout content = (LinearLayout) ((ScrollView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        content.getChildAt(3).performClick();
        // The id parameter of the entry's link becomes the store details id.
        assertEquals(STORE + "com.examplesoft.one", started());

        // An entry whose link is a direct .apk opens an install warning first; its positive button
        // opens the account steps, and only their positive button starts the link.
        content.getChildAt(4).performClick();
        AppHost.idle();
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("✘ Don't install", install.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        AlertDialog steps = button(install, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Select an account to login and install", shadowOf(steps).getTitle().toString());
        assertNull(started());
        button(steps, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://s/two.apk", started());

        content.getChildAt(5).performClick();
        AppHost.idle();
        install = ShadowAlertDialog.getLatestAlertDialog();
        // Negative closes the warning without starting anything.
        button(install, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(install.isShowing());
        assertNull(started());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
        // The icon is checked by the resource id it was created from.
        assertEquals(0x7f0700b5, shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());

        button(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(STORE + activity.getPackageName(), started());
        button(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Negative keeps the activity running; only the positive button of a second dialog
        // finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        button(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareBranchesPreferInstalledAppsAndFallBackToTheWeb() throws Exception {
        resolvable(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.instagram.lite"),
                "com.instagram.lite");
        // Kind 1 targets the launcher package registered above and carries the profile URL as
        // data.
        new ShareClickListener(activity, "insta", 1).onClick(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.lite", intent.getComponent().getPackageName());
        assertEquals("https://www.instagram.com/insta/", intent.getDataString());

        // From here startActivity throws when no activity resolves the intent, so each branch
        // below passes only with its intent registered.
        shadowOf(activity.getApplication()).checkActivities(true);
        resolvable("https://www.facebook.com/page");
        // Kind 2 opens the web page for the handle, kind 3 an app-scheme company link, and kind 4
        // a store URL built from the link's id parameter.
        new ShareClickListener(activity, "page", 2).onClick(null);
        assertEquals("https://www.facebook.com/page", started());

        resolvable("linkedin://company/co");
        new ShareClickListener(activity, "co", 3).onClick(null);
        assertEquals("linkedin://company/co", started());

        resolvable("http://play.google.com/store/apps/details?id=dev.examplesoft.x");
        new ShareClickListener(activity, "https://s/?id=dev.examplesoft.x", 4).onClick(null);
        assertEquals("http://play.google.com/store/apps/details?id=dev.examplesoft.x", started());

        // Kind 0 with the same link shows the install warning instead of starting anything.
        new ShareClickListener(activity, "https://s/?id=dev.examplesoft.x", 0).onClick((View) null);
        AppHost.idle();
        assertEquals("✔ Install anyway", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
