package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase, which no registry serves: the default app, holding the application
 * context and the options read from the string resources.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    public final FirebaseOptions c;

    private FirebaseApp(Context context, FirebaseOptions options) {
        this.context = context;
        this.c = options;
    }

    /**
     * Makes the default app for this process's application (Robolectric makes a new one for
     * each test).
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Each call replaces the default app, whereas Firebase keeps the existing default app and
        // returns it.
        instance = new FirebaseApp(context.getApplicationContext(), FirebaseOptions.fromResource(context));
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /**
     * Checks that this app is still the default one.
     */
    public void b() {
        if (instance != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
