/*
 * Click listener that opens a link or social page for target, with the kind chosen at
 * construction. Kinds 0 and the default hand app links to the activity's ad manager. Kind 1 opens
 * an Instagram profile, kind 2 a Facebook page and kind 3 a LinkedIn company page, each trying the
 * app and falling back to the web address.
 */
package app.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.zenrarix.unhideitpro.FullscreenActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;
    public final String target;
    public final int kind;

    public ShareClickListener(FullscreenActivity activity, String target, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Store links of the studio's own apps carry the package after '='
                String pkg = target.contains("com.examplesoft") ? target.split("=")[1] : target;
                activity.adManager.openLink(pkg, target.contains("com.examplesoft"));
                break;
            }
            case 1: {
                int flags = FullscreenActivity.NO_FLAGS;
                Intent instagramIntent;
                activity.getClass();
                try {
                    PackageManager pm = activity.getPackageManager();
                    // The full Instagram app is tried first and Instagram Lite second; whichever
                    // launch intent is found gets the profile URL as its data.
                    if (pm.getLaunchIntentForPackage("com.instagram.android") != null) {
                        instagramIntent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    } else {
                        instagramIntent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.lite");
                    }
                    if (instagramIntent != null) {
                        instagramIntent.setData(Uri.parse("https://www.instagram.com/" + target + "/"));
                    } else {
                        // With neither app installed, a plain view intent lets any handler of the
                        // https URL open the profile.
                        instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + target + "/"));
                    }
                    activity.startActivity(instagramIntent);
                } catch (Exception ignored) {}
                break;
            }
            case 2: {
                int flags = FullscreenActivity.NO_FLAGS;
                Intent facebookIntent;
                activity.getClass();
                try {
                    // The fb scheme opens the page inside the Facebook app; if no activity handles
                    // it, startActivity throws and the catch retries with the web URL.
                    facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/" + target));
                    activity.startActivity(facebookIntent);
                } catch (Exception e) {
                    facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + target));
                    activity.startActivity(facebookIntent);
                }
                break;
            }
            case 3: {
                int flags = FullscreenActivity.NO_FLAGS;
                Intent linkedInIntent;
                activity.getClass();
                linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://company/" + target));
                // An empty query result means no installed app handles the linkedin scheme, so the
                // https company page is used instead.
                if (activity.getApplicationContext().getPackageManager().queryIntentActivities(linkedInIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/" + target));
                }
                activity.startActivity(linkedInIntent);
                break;
            }
            default: {
                // Same as kind 0, but links containing dev.examplesoft are also split at '=' and
                // marked as the studio's own.
                String pkg = target.contains("com.examplesoft") || target.contains("dev.examplesoft") ? target.split("=")[1] : target;
                activity.adManager.openLink(pkg, target.contains("com.examplesoft") || target.contains("dev.examplesoft"));
                break;
            }
        }
    }
}
