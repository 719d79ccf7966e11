package com.zenrarix.unhideitpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device as the tests and the start command see it: mounted external storage, the database
 * stand-in's JSON, all-files access, and the LAUNCHER activity started through the manifest.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Mounts the external storage and returns its root. */
    public static File storage(boolean allFilesAccess) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        // MODE_IGNORED makes all-files access look denied, which lets tests take the permission
        // path.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                allFilesAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        return Environment.getExternalStorageDirectory();
    }

    /** Puts the JSON where the database stand-in reads it. */
    public static void database(String json) throws IOException {
        // Written to database.json in the app's files dir, replacing any earlier content.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "database.json").toPath(),
                json.getBytes(StandardCharsets.UTF_8));
    }

    /** All-files access and a database whose only media folder is "Hidden". */
    public static void defaults() throws IOException {
        storage(true);
        database("{\"appRefreshEventVersion\": 1, \"mediaPaths\": \"Hidden\", \"socialSources\": \"\", \"crossMarketing\": {}}");
    }

    public static FullscreenActivity start() throws Exception {
        defaults();
        // defaults() runs before the launch, so the activity's first reads already see the storage
        // and the database.
        return (FullscreenActivity) launch().get();
    }

    public static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's LAUNCHER entry, so the tests follow
        // whichever activity it names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible before
        // the looper is run.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        idle();
        return controller;
    }

    public static void touch(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // Only a down event at (1, 1) is sent, so this drives views that react on ACTION_DOWN, not
        // click listeners that wait for the up event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
    }

    /** Runs the main looper until the posted work, Glide's deliveries included, is done. */
    public static void idle() throws InterruptedException {
        // Twenty rounds of idling plus a 20 ms sleep, about 400 ms in all, give Glide's background
        // threads time to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
