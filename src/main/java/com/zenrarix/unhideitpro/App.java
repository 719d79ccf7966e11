package com.zenrarix.unhideitpro;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import app.ads.AppOpenManager;

/**
 * Starts what the app needs before its first activity: Firebase and the app open ad manager.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Registering on the application lets the manager see the lifecycle of every activity, the
        // first one included.
        registerActivityLifecycleCallbacks(AppOpenManager.getInstance());
    }
}
