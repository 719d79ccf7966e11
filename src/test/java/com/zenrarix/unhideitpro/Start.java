/*
 * Runs one scripted launch of the app and prints the resulting screen as text, for use from a
 * command line. main puts its arguments into system properties and runs launch through JUnitCore.
 * The Robolectric runner hosts the activity, and the test method takes no parameters. launch
 * copies the folder into storage, seeds the database and may touch a card or press back. It then
 * prints the status line, each grid row and every alert dialog still showing, with its visible
 * buttons.
 */
package com.zenrarix.unhideitpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host (not a test): launches the app's LAUNCHER activity in Robolectric
 * through the manifest and prints what the screen shows. Arguments: a folder copied in as the
 * mounted external storage, the database JSON, optionally a card to touch (pictures, videos,
 * other) or "back" to press back, and "granted" when the user has given all-files access.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: Start STORAGE_DIR DATABASE_JSON [pictures|videos|other|back] [granted]");
            // Exit code 2 marks bad usage, apart from 1 for a failed run and 0 for success.
            System.exit(2);
        }
        System.setProperty("start.storage", args[0]);
        System.setProperty("start.database", args[1]);
        System.setProperty("start.card", args.length > 2 ? args[2] : "");
        // Access counts as granted only when the fourth argument is exactly granted.
        System.setProperty("start.granted", String.valueOf(args.length > 3 && args[3].equals("granted")));
        // Request.method runs just launch, under the runner named by RunWith.
        Result result = new JUnitCore().run(Request.method(Start.class, "launch"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Storage is set up first, with access as chosen, and the folder is then copied into it,
        // so the tree matches what the activity scans.
        copyTree(Path.of(System.getProperty("start.storage")), AppHost.storage(Boolean.getBoolean("start.granted")).toPath());
        AppHost.database(Files.readString(Path.of(System.getProperty("start.database"))));
        Activity activity = AppHost.launch().get();
        String card = System.getProperty("start.card");
        if (card.equals("back")) {
            activity.onBackPressed();
        } else if (!card.isEmpty()) {
            // Any value other than pictures, videos or back, such as other, touches the other-apps
            // card.
            AppHost.touch(activity.findViewById(card.equals("pictures") ? R.id.cdr_pictures
                    : card.equals("videos") ? R.id.cdr_videos : R.id.cdr_others_apps));
        }

        System.out.println("Status: " + ((TextView) activity.findViewById(R.id.txtStatus)).getText());
        LinearLayout grid = activity.findViewById(R.id.mediaview);
        for (int row = 0; row < grid.getChildCount(); row++) {
            View child = grid.getChildAt(row);
            StringBuilder names = new StringBuilder();
            if (child instanceof LinearLayout) {
                LinearLayout rowLayout = (LinearLayout) child;
                for (int i = 0; i < rowLayout.getChildCount(); i++) {
                    Object tag = rowLayout.getChildAt(i).getTag();
                    // A tag, when present, is taken as a file path and only its last name is
                    // printed; an untagged child prints as (image).
                    names.append(' ').append(tag == null ? "(image)" : new File(tag.toString()).getName());
                }
            } else {
                // A grid child that is not a row layout is the placeholder shown when nothing was
                // found.
                names.append(" (placeholder image)");
            }
            System.out.println("Row " + (row + 1) + ":" + names);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already dismissed, so only those still showing
            // are printed.
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                AlertDialog alert = (AlertDialog) dialog;
                System.out.println("Dialog: " + shadowOf(alert).getTitle() + " | " + shadowOf(alert).getMessage());
                for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
                    Button button = alert.getButton(which);
                    // getButton gives null for a button never set, and hidden buttons are skipped.
                    if (button != null && button.getVisibility() == View.VISIBLE) {
                        System.out.println("  Button: " + button.getText());
                    }
                }
            }
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving a string rather than a Path lets the two trees live on different file
                // systems.
                Path out = to.resolve(from.relativize(path).toString());
                // walk lists each directory, starting with from itself, before its contents, so
                // directories exist before files are copied into them.
                if (Files.isDirectory(path)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(path, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
