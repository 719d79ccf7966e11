/*
 * Dialog button listener in which every branch only closes the dialog, whatever kind it was built
 * with.
 */
package app.ads;

import android.content.DialogInterface;

import com.zenrarix.unhideitpro.FullscreenActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects a switch branch, but kinds 0 to 3 and any other value all behave the same.
     */
    public final int kind;

    public DismissClickListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The button id is ignored, so only kind picks the branch, and each branch calls dismiss.
        switch (kind) {
            case 0: {
                int flags = FullscreenActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
            case 1: {
                int flags = FullscreenActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
