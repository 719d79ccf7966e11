/*
 * Receives the completion callback of the Mobile Ads start-up begun in AdsManager.initialize and
 * ignores the reported status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
