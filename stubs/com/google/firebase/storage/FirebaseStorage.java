package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Storage: the storage of an app at a gs:// bucket; a is the bucket name.
 */
public final class FirebaseStorage {
    public final String a;

    private FirebaseStorage(String bucket) {
        this.a = bucket;
    }

    public static FirebaseStorage a(FirebaseApp app, Uri bucketUri) {
        return new FirebaseStorage(bucketUri == null ? null : bucketUri.getAuthority());
    }
}
