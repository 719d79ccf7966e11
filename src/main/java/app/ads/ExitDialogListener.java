/*
 * Handles the exit dialog's buttons. Kind 0 closes the task's activities. Every other kind passes
 * the app's own package name, with true, to the activity's ad manager openLink.
 */
package app.ads;

import android.content.DialogInterface;

import com.zenrarix.unhideitpro.FullscreenActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    /**
     * For kinds 0 and 1 this must be an ExitPrompt whose host is a FullscreenActivity. For any
     * other kind it must be the activity itself, or the cast throws ClassCastException.
     */
    public final Object holder;
    public final int kind;

    public ExitDialogListener(Object holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0: {
                FullscreenActivity act = (FullscreenActivity) ((ExitPrompt) holder).host;
                // finishAffinity finishes this activity and those below it in the same task, so
                // Yes ends the app's screens from the back press.
                act.finishAffinity();
                break;
            }
            case 1: {
                ExitPrompt prompt = (ExitPrompt) holder;
                prompt.getClass();
                int flags = FullscreenActivity.NO_FLAGS;
                FullscreenActivity ctx = (FullscreenActivity) prompt.host;
                String pkg = ((FullscreenActivity) prompt.host).getPackageName();
                ctx.adManager.openLink(pkg, true);
                break;
            }
            // Same link as kind 1, but the activity is the holder itself rather than being reached
            // through the prompt.
            default: {
                int flags = FullscreenActivity.NO_FLAGS;
                FullscreenActivity act = (FullscreenActivity) holder;
                act.adManager.openLink(act.getPackageName(), true);
                break;
            }
        }
    }
}
