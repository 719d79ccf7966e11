/*
 * Runs the consent step before ads start. After the consent info updates, it loads the form if one
 * is available and shows it when the consent status equals 2; otherwise it starts ads directly.
 * Every failure path also calls AdsManager.initialize, so ads start either way.
 * AdsManager.consentInfo must be set before the success callbacks run.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

import consent.ConsentDialog;
import consent.ConsentError;
import consent.FormLoadFailureListener;
import consent.FormLoadSuccessListener;
import consent.InfoUpdateFailureListener;
import consent.InfoUpdateSuccessListener;

public final class ConsentListener implements FormLoadFailureListener, FormLoadSuccessListener, InfoUpdateFailureListener, InfoUpdateSuccessListener {
    public final Activity activity;
    public final Context context;

    public ConsentListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onConsentFormLoadFailure(ConsentError error) {
        AdsManager.initialize(this.activity, this.context);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentDialog form) {
        // With status 2, ads start only after the form is dismissed, through AdsReinitCallback.
        // With any other status they start now.
        if (AdsManager.consentInfo.getConsentStatus() == 2) {
            form.show(this.activity, new AdsReinitCallback(this.context, this.activity));
        } else {
            AdsManager.initialize(this.activity, this.context);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error) {
        AdsManager.initialize(this.activity, this.context);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (AdsManager.consentInfo.isConsentFormAvailable()) {
            // Two new instances act as the success and failure listeners of the form load. The
            // argument order only picks the constructor; both store the same activity and context.
            zza.zza(this.activity).zzc().zzb(new ConsentListener(this.activity, this.context), new ConsentListener(this.context, this.activity));
        } else {
            AdsManager.initialize(this.activity, this.context);
        }
    }

    /**
     * Sets the same fields as the first constructor, with the parameters swapped.
     */
    public ConsentListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
