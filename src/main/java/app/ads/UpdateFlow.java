package app.ads;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * The in-app update of one activity: its update manager and the install listener.
 */
public final class UpdateFlow {
    public AppUpdateManager manager;
    public final Activity activity;
    public final FlowHolder listener;

    public UpdateFlow(Activity activity) {
        this.activity = activity;
        // Each flow builds its own manager from its activity.
        this.manager = AppUpdateManagerFactory.create(activity);
        // The listener is bound to this flow, so one install listener belongs to one activity's
        // manager.
        this.listener = new FlowHolder(this);
    }
}
