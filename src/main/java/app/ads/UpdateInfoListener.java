/*
 * Success handler for an app update info task, shared by two checks chosen by mode. Mode 0
 * completes an update whose install status is 11. Other modes, when availability equals 2, start
 * update type 0 and register the flow's FlowHolder, or else start type 1. Both read the manager,
 * activity and listener from the owning UpdateFlow.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class UpdateInfoListener implements OnSuccessListener {
    public final int mode;
    public final UpdateFlow owner;

    public UpdateInfoListener(UpdateFlow flow, int mode) {
        this.mode = mode;
        this.owner = flow;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Mode 0 checks the install status, any other mode checks the update availability
        switch (this.mode) {
            case 0:
                UpdateFlow flow = this.owner;
                AppUpdateInfo info = (AppUpdateInfo) obj;
                if (info.installStatus() == 11) {
                    ((AppUpdateManager) flow.manager).completeUpdate();
                    return;
                }
                // Any install status other than 11 does nothing.
                return;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                UpdateFlow updateFlow = this.owner;
                if (updateInfo.updateAvailability() == 2) {
                    // Type 0 is tried first, type 1 only when type 0 is not allowed.
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())) {
                        ((AppUpdateManager) updateFlow.manager).startUpdateFlow(updateInfo, (Activity) updateFlow.activity, AppUpdateOptions.newBuilder(0).build());
                        // Registering after starting type 0 lets FlowHolder call completeUpdate
                        // once the download state is reported. The type 1 path registers no
                        // listener.
                        AppUpdateManager client = (AppUpdateManager) updateFlow.manager;
                        FlowHolder holder = (FlowHolder) updateFlow.listener;
                        synchronized (client) {
                            client.registerListener(holder);
                        }
                    } else if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())) {
                        ((AppUpdateManager) updateFlow.manager).startUpdateFlow(updateInfo, (Activity) updateFlow.activity, AppUpdateOptions.newBuilder(1).build());
                    }
                    return;
                }
                // Availability other than 2 ends the call without starting a flow.
                return;
        }
    }
}
