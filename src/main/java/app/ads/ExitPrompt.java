/*
 * Intercepts the back press and, while mode is 0 and the host is a FullscreenActivity, shows a
 * confirmation dialog built by the activity's view factory. Yes finishes the task through
 * ExitDialogListener kind 0. The rate button opens the app's own package link through kind 1, and
 * No only dismisses. Any other mode makes the back press do nothing.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.zenrarix.unhideitpro.FullscreenActivity;
import com.zenrarix.unhideitpro.R;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back-press handler: in mode 0, the only one, it asks before exiting.
 */
public final class ExitPrompt extends OnBackPressedCallback {
    /**
     * Copy of the enabled flag handed to the parent constructor.
     */
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    // 0: host is the activity and shows the exit dialog
    public int mode;
    public Object host;

    public ExitPrompt(FullscreenActivity activity) {
        // An activity-hosted prompt starts enabled.
        this(true);
        mode = 0;
        host = activity;
    }

    public ExitPrompt(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 0: {
                FullscreenActivity act = (FullscreenActivity) host;
                Drawable icon = ContextCompat.getDrawable(act, R.drawable.ic_exit);
                act.viewFactory
                    .createDialog("Exit App", icon, "Do you really want to exit?", 0)
                    .setPositiveButton("Yes", new ExitDialogListener(this, 0))
                    .setNeutralButton("❤Rate us", new ExitDialogListener(this, 1))
                    .setNegativeButton("No", new DismissClickListener(2))
                    .show();
                break;
            }
        }
    }
}
