package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import app.ads.ManageStorageClickListener;
import support.Holder;

/**
 * Asks for the storage access that the media scan needs.
 */
public final class PermissionHelper {
    public final Context context;
    public final Activity activity;

    public PermissionHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * All-files access in the settings on SDK 30 and up, READ and WRITE below that.
     */
    public final void requestStoragePermissions() {
        // The listener gets mode 0 to open the all-files access setting, or mode 1 to ask for READ
        // and WRITE.
        int mode = Build.VERSION.SDK_INT >= 30 ? 0 : 1;
        new AlertDialog.Builder(this.activity)
                .setTitle("Storage permission")
                .setMessage("Allow access to your files to find the hidden pictures and videos.")
                .setPositiveButton("Allow", new ManageStorageClickListener(new Holder(this.activity), mode))
                .show();
    }
}
