package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;

/**
 * Play Tasks success listener shared by two update checks; mode picks which.
 */
public final class PurchaseSuccessListener implements OnSuccessListener {
    public final int mode;
    public final UpdateFlow owner;

    public PurchaseSuccessListener(UpdateFlow flow, int mode) {
        this.mode = mode;
        this.owner = flow;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Mode 0 checks the install status, any other mode checks the update availability
        switch (this.mode) {
            case 0:
                UpdateFlow flow = this.owner;
                UpdateInfo info = (UpdateInfo) obj;
                // Only status 11 finishes the update; every other status is ignored.
                if (info.installStatus == 11) {
                    ((UpdateManager) flow.manager).completeUpdate();
                    return;
                }
                return;
            default:
                UpdateInfo updateInfo = (UpdateInfo) obj;
                UpdateFlow updateFlow = this.owner;
                // Only availability 2 starts a flow; other values return without doing anything.
                if (updateInfo.availability == 2) {
                    // Type 0 is tried first, type 1 only when type 0 gives no intent.
                    if (updateInfo.intentFor(UpdateOptions.forType(0).build()) != null) {
                        ((UpdateManager) updateFlow.manager).startUpdateFlow(updateInfo, (Activity) updateFlow.activity, UpdateOptions.forType(0).build());
                        UpdateManager client = (UpdateManager) updateFlow.manager;
                        FlowHolder holder = (FlowHolder) updateFlow.listener;
                        // Registration is done under the client's lock, and only on the type 0
                        // path.
                        synchronized (client) {
                            client.listeners.register(holder);
                        }
                    } else if (updateInfo.intentFor(UpdateOptions.forType(1).build()) != null) {
                        ((UpdateManager) updateFlow.manager).startUpdateFlow(updateInfo, (Activity) updateFlow.activity, UpdateOptions.forType(1).build());
                    }
                    return;
                }
                return;
        }
    }
}
