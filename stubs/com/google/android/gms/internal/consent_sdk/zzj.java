package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentError;
import consent.InfoUpdateFailureListener;
import consent.InfoUpdateSuccessListener;

/**
 * Stand-in for the consent SDK's consent information. It answers "not required" (status 1) with
 * no form unless a test sets the fields; an update succeeds unless a test sets updateError.
 */
public final class zzj {
    public static int consentStatus = 1;
    public static boolean formAvailable;
    public static ConsentError updateError;

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, InfoUpdateSuccessListener success, InfoUpdateFailureListener failure) {
        ConsentError error = updateError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                success.onConsentInfoUpdateSuccess();
            } else {
                failure.onConsentInfoUpdateFailure(error);
            }
        });
    }
}
