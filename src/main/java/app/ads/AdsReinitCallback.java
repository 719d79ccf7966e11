/*
 * Restarts ads with the saved activity and context after a consent form is dismissed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import consent.DismissListener;

public final class AdsReinitCallback implements DismissListener {
    public final Activity activity;
    public final Context context;

    public AdsReinitCallback(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public final void reinitAds() {
        Context context = this.context;
        // initialize takes the activity first, the reverse of this constructor's order.
        AdsManager.initialize(this.activity, context);
    }
}
