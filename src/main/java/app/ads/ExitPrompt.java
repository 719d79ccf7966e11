package app.ads;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.S_2;

import com.zenrarix.unhideitpro.FullscreenActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back-press handler: in mode 0 it asks before exiting, in mode 1 it delegates to a fragment
 * object.
 */
public final class ExitPrompt {
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    // 0: host is the activity and shows the exit dialog; 1: host is a fragment manager
    public int mode;
    public Object host;
    public P2.a_2 dialogState;

    public ExitPrompt(FullscreenActivity activity) {
        // An activity-hosted prompt starts enabled; a fragment-hosted one starts disabled.
        this(true);
        mode = 0;
        host = activity;
    }

    public ExitPrompt(S_2 fragment) {
        this(false);
        mode = 1;
        host = fragment;
    }

    public ExitPrompt(boolean enabled) {
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    public final void handleBackPressed() {
        switch (mode) {
            case 0: {
                FullscreenActivity act = (FullscreenActivity) host;
                // The resource id is looked up as it stands, so it must exist in this build's
                // resources.
                Drawable icon = C.h.getDrawable(act, 2131165365);
                act.viewFactory
                    .buildDialog("Exit App", icon, "Do you really want to exit?", 0)
                    .setPositiveButton("Yes", new ExitDialogListener(this, 0))
                    .setNeutralButton("❤Rate us", new ExitDialogListener(this, 1))
                    .setNegativeButton("No", new DismissClickListener(2))
                    .show();
                break;
            }
            default: {
                S_2 fragment = (S_2) host;
                fragment.x(true);
                boolean intercept = fragment.h.a;
                // The flag read from h decides whether L() or g.b() handles the back press.
                if (intercept) {
                    fragment.L();
                } else {
                    fragment.g.b();
                }
                break;
            }
        }
    }
}
