/*
 * Dialog button handler that leads the user to storage access. Mode 0 opens the all-files access
 * settings for this app; any other mode requests the read and write storage permissions. The
 * activity is read from the holder at click time, so the holder must contain one by then.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import support.Holder;

public final class ManageStorageClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Holder host;

    public ManageStorageClickListener(Holder host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 opens the all-files access settings, any other mode requests the storage permissions
        switch (this.mode) {
            case 0:
                Activity activity = (Activity) this.host.value;
                // If starting the first settings action throws, the other settings action is tried
                // with the same package URI. An exception from that second attempt is not caught.
                try {
                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // Request code 1003 lets the activity tell this result apart from the
                    // permission request below, which uses 1002.
                    activity.startActivityForResult(intent, 1003);
                    return;
                } catch (Exception e) {
                    Intent intent2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent2.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent2, 1003);
                    return;
                }
            default:
                String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions((Activity) this.host.value, strArr, 1002);
                return;
        }
    }
}
