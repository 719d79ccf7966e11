/*
 * Checks how the activity loads remote config from the database AppHost writes. On first start it
 * reads socialSources, mediaPaths and crossMarketing into public fields. It saves them with
 * appRefreshEventVersion in the MyPref shared preferences. Later starts with the same version read
 * from that cache, and a higher version drops the cached strings. Two more tests cover a cached
 * crossMarketing that is not JSON and a read that fails after the database file is deleted.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.ConfigListener;
import app.ads.PrefSaver;
import config.ConfigSource;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        AppHost.storage(true);
        // Mode 0 is private, and this is the same preference file the app writes, so its values
        // persist across the launches within one test.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    static void database(int version, String mediaPaths) throws Exception {
        // crossMarketing carries three keys, two starting with 2_ and one with 10_, of which the
        // app keeps two.
        AppHost.database("{\"appRefreshEventVersion\": " + version + ", \"socialSources\": \"s\", \"mediaPaths\": \""
                + mediaPaths + "\", \"crossMarketing\": {\"10_all\": \"ten\", \"2_all\": \"two\", \"2_x\": \"two\"}}");
    }

    @Test
    public void firstStartShowsTheCardsAndReadsTheDatabaseIntoFieldsAndPrefs() throws Exception {
        database(5, "Hidden");
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();

        for (int id : new int[] {R.id.cdr_pictures, R.id.cdr_videos, R.id.cdr_others_apps, R.id.txtStatus}) {
            assertTrue(activity.findViewById(id).isShown());
        }

        assertEquals("s", activity.socialSources);
        assertEquals("Hidden", activity.mediaPaths);
        List<String> keys = new ArrayList<>(activity.crossMarketingMap.keySet());
        assertEquals(2, keys.size());
        // The 2_ key comes before 10_all, an order that plain string sorting would reverse.
        assertTrue(keys.get(0).startsWith("2_"));
        assertEquals("10_all", keys.get(1));
        assertEquals(5, prefs.getInt("appRefreshEventVersion", 0));
        assertEquals("Hidden", prefs.getString("mediaPaths", null));
        assertEquals(2, new JSONObject(prefs.getString("crossMarketing", null)).length());
    }

    @Test
    public void laterStartsUseTheCacheAndANewVersionWipesIt() throws Exception {
        database(5, "Hidden");
        AppHost.launch();
        // With the version unchanged, the changed database value is ignored and the cached Hidden
        // is used.
        database(5, "Changed");
        FullscreenActivity second = (FullscreenActivity) AppHost.launch().get();
        assertEquals("Hidden", second.mediaPaths);
        assertEquals("Hidden", prefs.getString("mediaPaths", null));
        assertEquals(2, second.crossMarketingMap.size());

        // A higher version is stored, and the cached mediaPaths and crossMarketing are removed.
        database(6, "Changed");
        AppHost.launch();
        assertEquals(6, prefs.getInt("appRefreshEventVersion", 0));
        assertFalse(prefs.contains("mediaPaths"));
        assertFalse(prefs.contains("crossMarketing"));
    }

    @Test
    public void aCachedCrossMarketingThatIsNotJsonLeavesTheMapEmpty() throws Exception {
        database(5, "Hidden");
        // Seeds the cache at the current version so crossMarketing is taken from prefs, where it
        // cannot be parsed.
        prefs.edit().putInt("appRefreshEventVersion", 5).putString("crossMarketing", "{not json").commit();
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();
        assertTrue(activity.crossMarketingMap.isEmpty());
    }

    @Test
    public void aFailedReadSavesNullAndRemovesTheStringKey() throws Exception {
        database(5, "Hidden");
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();
        // Deleting the database makes the next read fail.
        assertTrue(new File(activity.getFilesDir(), "database.json").delete());

        ((ConfigSource) activity.configFetcher.mediaPathsConfig).addListener(new ConfigListener(new PrefSaver(activity, 2), 2));
        ((ConfigSource) activity.configFetcher.socialSourcesConfig).addListener(new ConfigListener(new PrefSaver(activity, 1), 1));
        // Runs the reads set off by the listeners just added; per the assertions, each failure
        // sets its field to null and drops its key from prefs.
        AppHost.idle();

        assertNull(activity.mediaPaths);
        assertNull(activity.socialSources);
        assertFalse(prefs.contains("mediaPaths"));
        assertFalse(prefs.contains("socialSources"));
    }
}
