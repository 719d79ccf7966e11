package app.ads;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Wraps an UpdateFlow so it can be registered as its install listener: a downloaded update
 * is completed.
 */
public final class FlowHolder implements InstallStateUpdatedListener {
    public final UpdateFlow flow;

    public FlowHolder(UpdateFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.flow.manager.completeUpdate();
        }
    }
}
