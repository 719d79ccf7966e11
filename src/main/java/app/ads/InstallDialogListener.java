/*
 * Handles the positive buttons of a two-step install prompt. The first click shows a dialog with
 * login and install steps, and that dialog's OK button opens the stored link with a view intent.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class InstallDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PackageInstaller installer;
    /**
     * Holds the trimmed target passed to openLink, which mode 1 parses as a URI.
     */
    public final String packageName;

    public InstallDialogListener(PackageInstaller installer, String packageName, int mode) {
        this.mode = mode;
        this.installer = installer;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 shows the login steps first, any other mode opens the link
        switch (this.mode) {
            case 0:
                PackageInstaller packageInstaller = this.installer;
                // dialogFactory is set by openLink before this listener is created, so it is not
                // null here.
                AlertDialog.Builder builder = packageInstaller.dialogFactory.createDialog("Select an account to login and install", null, "Step 1 - Login with email id\n Step 2- Open with 'Package Installer'", 0);
                // The follow-up dialog reuses this class with mode 1, so its OK button fires the
                // view intent.
                builder.setPositiveButton("OK", new InstallDialogListener(packageInstaller, this.packageName, 1));
                builder.create().show();
                return;
            default:
                PackageInstaller owner = this.installer;
                owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.packageName)));
                return;
        }
    }
}
