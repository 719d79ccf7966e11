package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the consent SDK: a consent form that, shown, is dismissed by the user at once.
 */
public final class ConsentDialog {
    public void show(Activity activity, DismissListener listener) {
        Log.i("Consent", "Consent form shown");
        new Handler(Looper.getMainLooper()).post(listener::reinitAds);
    }
}
