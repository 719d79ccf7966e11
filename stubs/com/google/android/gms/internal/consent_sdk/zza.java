package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentDialog;
import consent.ConsentError;
import consent.FormLoadFailureListener;
import consent.FormLoadSuccessListener;

/**
 * Stand-in for the consent SDK's entry point: zzb() gives the consent information, zzc() the
 * form loader, whose zzb(success, failure) loads a form unless a test sets formError.
 */
public final class zza {
    public static ConsentError formError;
    private static final zzj consentInformation = new zzj();
    private static final zza instance = new zza();

    public static zza zza(Context context) {
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zza zzc() {
        return this;
    }

    public void zzb(FormLoadSuccessListener success, FormLoadFailureListener failure) {
        ConsentError error = formError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                success.onConsentFormLoadSuccess(new ConsentDialog());
            } else {
                failure.onConsentFormLoadFailure(error);
            }
        });
    }
}
