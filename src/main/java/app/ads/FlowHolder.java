package app.ads;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Wraps an UpdateFlow so it can be registered as its install listener: a downloaded update
 * (status 11) is completed.
 */
public final class FlowHolder implements InstallStateUpdatedListener {
    public final UpdateFlow flow;

    public FlowHolder(UpdateFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
            ((AppUpdateManager) this.flow.manager).completeUpdate();
        }
    }
}
