/*
 * Checks the permission flow the activity runs on launch. It first requests notifications with
 * code 1001, then shows a storage dialog. That dialog's positive button either opens the
 * all-files-access settings with code 1003 or, below SDK 30, requests read and write storage with
 * code 1002. setUp restores AppHost defaults and passes false to AppHost.storage, so access starts
 * ungranted. The last test feeds results straight to onRequestPermissionsResult and checks the
 * message logged under PermissionHelper for each code and grant array.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.defaults();
        AppHost.storage(false);
    }

    /**
     * Presses the positive button of the most recent dialog, taken to be the storage prompt, then
     * runs the looper so the resulting start is recorded before it is read.
     */
    static ShadowActivity.IntentForResult allowStorage(FullscreenActivity activity) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void startAsksForNotificationsAndAllFilesAccess() throws Exception {
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);

        ShadowActivity.IntentForResult settings = allowStorage(activity);
        assertEquals(1003, settings.requestCode);
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", settings.intent.getAction());
        // The settings intent points at this app's own package.
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
    }

    @Test
    public void belowSdk30TheDialogRequestsReadAndWrite() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static and shared by every test in the JVM, so the finally block restores it
        // even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();
            allowStorage(activity);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(1002, request.requestCode);
            assertArrayEquals(new String[] {"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void permissionResultsAreLoggedPerRequestCode() throws Exception {
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();
        ShadowLog.reset();
        String[] none = {};
        // Grant values follow Android: 0 is granted and -1 denied.
        activity.onRequestPermissionsResult(1001, none, new int[] {0});
        activity.onRequestPermissionsResult(1001, none, new int[] {-1});
        activity.onRequestPermissionsResult(1002, none, new int[] {0, 0});
        // One denial in the 1002 pair is enough for the single denied message.
        activity.onRequestPermissionsResult(1002, none, new int[] {0, -1});
        activity.onRequestPermissionsResult(1003, none, new int[] {0});
        // An empty grant array is logged as a cancelled request.
        activity.onRequestPermissionsResult(1001, none, new int[0]);
        // A code other than 1001, 1002 and 1003 gives the unknown message.
        activity.onRequestPermissionsResult(7, none, new int[] {0});
        List<String> messages = ShadowLog.getLogsForTag("PermissionHelper").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("Notification permission granted.", "Notification permission denied.",
                "Storage permissions granted.", "Storage permission denied.", "Full storage access denied.",
                "Permission request cancelled.", "Unknown permission request code."), messages);
    }
}
