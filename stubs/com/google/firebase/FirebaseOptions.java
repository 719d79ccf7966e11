package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for Firebase: the options that the google-services plugin writes as string
 * resources; f is the storage bucket.
 */
public final class FirebaseOptions {
    public final String f;

    public FirebaseOptions(String storageBucket) {
        this.f = storageBucket;
    }

    public static FirebaseOptions fromResource(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_storage_bucket", "string", context.getPackageName());
        // This reads only the bucket and never returns null, unlike Firebase, which gives null
        // without an app ID.
        return new FirebaseOptions(id == 0 ? null : resources.getString(id));
    }
}
