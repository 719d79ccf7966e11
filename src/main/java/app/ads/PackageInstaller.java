/*
 * Opens a target either as a store listing or, after a confirm dialog, as a link to install from.
 * With openStore set, it tries the store app intent and falls back to the store web page.
 * Otherwise its install button passes the trimmed target to InstallDialogListener.
 * ViewClickListener uses the static video extension list to pick a media viewer.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import support.DialogFactory;

public final class PackageInstaller {
    /**
     * Entries are lowercase with a leading dot. Callers lower-case the path and test endsWith, so
     * "clip.MP4" matches ".mp4".
     */
    public static final List videoExtensions = Arrays.asList(".mp4", ".mov", ".avi", ".mkv", ".3gp", ".m4v", ".webm", ".flv", ".hevc", ".ts", ".vob");
    public static final List imageExtensions = Arrays.asList(".jpg", ".jpeg", ".png", ".heic", ".heif", ".webp", ".gif", ".raw", ".dng", ".tiff", ".tif", ".bmp");
    public final Activity activity;
    public DialogFactory dialogFactory;
    public final Context context;

    public PackageInstaller(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public final void openLink(String target, boolean openStore) {
        Activity activity = this.activity;
        Context context = this.context;
        // A new dialog factory is made on each call, so dialogFactory is null until openLink runs.
        this.dialogFactory = new DialogFactory(context, 1);
        // The trimmed target is joined into the store URI or parsed as a link, so surrounding
        // spaces would otherwise end up inside it.
        String link = target.trim();
        if (openStore) {
            Uri uri = Uri.parse("market://details?id=" + link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(1208483840);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // No store app available, open the store page in the browser instead
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
                return;
            }
        } else {
            AlertDialog.Builder builder = this.dialogFactory.createDialog("नागराज and others : कॉमिक्स (Un-Official)", null, "This is un-official comic app where you can read hindi comics of Nagraj, dhruv, doga, bhediya and anthony, login and install with package manager!", 0);
            // The install button receives this instance so the follow-up dialog can reuse
            // dialogFactory and activity.
            builder.setPositiveButton("✔ Install anyway", new InstallDialogListener(this, link, 0));
            builder.setNegativeButton("✘ Don't install", new DismissClickListener(4));
            builder.create().show();
        }
    }
}
