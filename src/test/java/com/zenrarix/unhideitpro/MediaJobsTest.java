/*
 * Drives the main screen under Robolectric through the picture and video cards. Each test writes
 * files with chosen leading bytes into the storage root and seeds the config database. It then
 * launches the activity, touches a card and checks three things: the status text, which files were
 * renamed on disk and how the result grid is laid out. The helpers build headers, place files and
 * launch with a given refresh version. setUp resets storage and the rewarded ad before every test,
 * so the version-30 ad gate starts from nothing.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * Each constant is a 24-byte buffer from header whose leading bytes are a file signature and
     * whose rest is zero; the tests use them as file contents, and MediaRulesTest reads them too.
     */
    static final byte[] JPEG = header(0xFF, 0xD8, 0xFF, 0xE0);
    static final byte[] GIF = header('G', 'I', 'F', '8', '9', 'a');
    static final byte[] MP4 = header(0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2');
    static final byte[] RIFF = header('R', 'I', 'F', 'F', 0, 0, 0, 0, 'A', 'V', 'I', ' ');
    static final byte[] EBML = header(0x1A, 0x45, 0xDF, 0xA3);

    File storage;

    @Before
    public void setUp() {
        // Passes true, as Start does when all-files access is granted, so the scans can reach the
        // files put here.
        storage = AppHost.storage(true);
        // AdsManager.rewardedAd is static and outlives an activity, so clearing it keeps an ad
        // loaded by one test from opening the list at once in the version-30 test.
        AdsManager.rewardedAd = null;
    }

    /**
     * Pads to 24 bytes, longer than the 5-byte file the pictures test uses as its short case; each
     * int is narrowed to a byte, so 0xFF becomes -1, and more than 24 arguments would throw
     * ArrayIndexOutOfBoundsException.
     */
    static byte[] header(int... bytes) {
        byte[] data = new byte[24];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return data;
    }

    /**
     * Reads a real PNG from the app's resources by a path relative to the working directory, so
     * the tests must run from the module folder.
     */
    static byte[] png() throws IOException {
        return Files.readAllBytes(new File("src/main/res/drawable/ic_exit.png").toPath());
    }

    File put(String path, byte[] data) throws IOException {
        File file = new File(storage, path);
        // Creates missing folders such as Hidden/sub or Hidden/.thumbnails before writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    FullscreenActivity launch(int version) throws Exception {
        // mediaPaths names Hidden and Missing, so a listed folder that was never created is
        // scanned as well; the version decides whether a rewarded ad gates the cards, as the
        // version-30 test shows.
        AppHost.database("{\"appRefreshEventVersion\": " + version + ", \"mediaPaths\": \"Hidden,Missing\","
                + " \"socialSources\": \"\", \"crossMarketing\": {}}");
        return (FullscreenActivity) AppHost.launch().get();
    }

    static String status(FullscreenActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtStatus)).getText().toString();
    }

    @Test
    public void picturesRenamesPictureFilesAndListsThemInRowsOfThree() throws Exception {
        put("Hidden/x.dat", JPEG);
        put("Hidden/y.dat", png());
        put("Hidden/z.dat", GIF);
        put("Hidden/b.JPG", JPEG);
        put("Hidden/short", new byte[] {1, 2, 3, 4, 5});
        put("Hidden/v.dat", MP4);
        put("Hidden/.nomedia", new byte[0]);
        put("Hidden/.thumbnails/t.dat", JPEG);
        put("Hidden/sub/n.dat", png());
        FullscreenActivity activity = launch(1);

        AppHost.touch(activity.findViewById(R.id.cdr_pictures));

        // Six of the nine files count: the JPEG, PNG and GIF headers, b.JPG, the 5-byte file taken
        // as a short file, and the PNG in sub. The MP4 header, .nomedia and the file under
        // .thumbnails are left as they were.
        assertEquals("Media Files : 6 records found! ", status(activity));
        // Renamed files turn the dot into an underscore and gain .jpg, as x.dat gives x_dat.jpg,
        // while b.JPG only has its suffix lowered.
        for (String name : new String[] {"x_dat.jpg", "y_dat.jpg", "z_dat.jpg", "b.jpg", "short.jpg", "sub/n_dat.jpg",
                "v.dat", ".nomedia", ".thumbnails/t.dat"}) {
            assertTrue(name, new File(storage, "Hidden/" + name).exists());
        }
        assertFalse(new File(storage, "Hidden/x.dat").exists());
        LinearLayout grid = activity.findViewById(R.id.mediaview);
        // Six thumbnails at three per row give two full rows.
        assertEquals(2, grid.getChildCount());
        assertEquals(3, ((LinearLayout) grid.getChildAt(0)).getChildCount());
        assertEquals(3, ((LinearLayout) grid.getChildAt(1)).getChildCount());
    }

    @Test
    public void videosRenamesEachVideoHeaderToMp4() throws Exception {
        put("Hidden/a.dat", MP4);
        put("Hidden/m.bin", EBML);
        put("Hidden/r.bin", RIFF);
        put("Hidden/x.dat", JPEG);
        FullscreenActivity activity = launch(1);

        AppHost.touch(activity.findViewById(R.id.cdr_videos));

        // Three of four count: the ftyp, RIFF and EBML headers are videos, while the JPEG stays
        // x.dat.
        assertEquals("Media Files : 3 records found! ", status(activity));
        for (String name : new String[] {"a_dat.mp4", "m_bin.mp4", "r_bin.mp4", "x.dat"}) {
            assertTrue(name, new File(storage, "Hidden/" + name).exists());
        }
        LinearLayout grid = activity.findViewById(R.id.mediaview);
        assertEquals(1, grid.getChildCount());
        assertEquals(3, ((LinearLayout) grid.getChildAt(0)).getChildCount());
    }

    @Test
    public void videosWithNothingFoundShowsThePlaceholder() throws Exception {
        new File(storage, "Hidden").mkdirs();
        FullscreenActivity activity = launch(1);

        AppHost.touch(activity.findViewById(R.id.cdr_videos));

        assertEquals("Media Files : No videos found! ", status(activity));
        LinearLayout grid = activity.findViewById(R.id.mediaview);
        // With nothing found the grid holds one ImageView placeholder instead of a row layout.
        assertEquals(1, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
    }

    @Test
    public void withNoConfigReadTheCardsStillOpen() throws Exception {
        // AppHost.database is never called here, and the test passes as long as touching both
        // cards throws nothing.
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();
        AppHost.touch(activity.findViewById(R.id.cdr_pictures));
        assertEquals("Media Files : No pictures found! ", status(activity));
        AppHost.touch(activity.findViewById(R.id.cdr_others_apps));
    }

    @Test
    public void version30OpensTheListOnlyAfterTheRewardedAdPays() throws Exception {
        put("Hidden/x.dat", JPEG);
        FullscreenActivity activity = launch(30);
        String before = status(activity);

        // At version 30 the first touch only loads a rewarded ad and leaves the status as it was.
        AppHost.touch(activity.findViewById(R.id.cdr_pictures));
        assertEquals(before, status(activity));
        assertNotNull(AdsManager.rewardedAd);

        // The second touch shows the ad, and its reward opens the list and clears the ad.
        AppHost.touch(activity.findViewById(R.id.cdr_pictures));
        assertEquals("Media Files : 1 records found! ", status(activity));
        assertNull(AdsManager.rewardedAd);
    }

    @Test
    public void tappingAThumbnailOpensTheViewerAndXClosesIt() throws Exception {
        put("Hidden/y.dat", png());
        put("Hidden/v.dat", MP4);
        FullscreenActivity activity = launch(1);
        LinearLayout grid = activity.findViewById(R.id.mediaview);

        AppHost.touch(activity.findViewById(R.id.cdr_pictures));
        ((LinearLayout) grid.getChildAt(0)).getChildAt(0).performClick();
        // Runs the looper so the viewer dialog is shown before it is looked up.
        AppHost.idle();
        AlertDialog viewer = ShadowAlertDialog.getLatestAlertDialog();
        ImageView image = (ImageView) ((LinearLayout) shadowOf(viewer).getView()).getChildAt(0);
        assertNotNull(image.getDrawable());
        // The positive button is the viewer's close control.
        viewer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(viewer.isShowing());

        AppHost.touch(activity.findViewById(R.id.cdr_videos));
        ((LinearLayout) grid.getChildAt(0)).getChildAt(0).performClick();
        VideoView video = (VideoView) ((LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        // The videos scan renamed v.dat to v_dat.mp4, and the viewer plays it by its absolute
        // path.
        assertEquals(new File(storage, "Hidden/v_dat.mp4").getAbsolutePath(), shadowOf(video).getVideoPath());
    }
}
