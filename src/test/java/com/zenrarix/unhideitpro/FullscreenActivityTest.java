package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    @Test
    public void launchShowsTheCardsAndStoresTheRemoteConfig() throws Exception {
        AppHost.storage(true);
        AppHost.database("{\"appRefreshEventVersion\": 7, \"socialSources\": \"a#b<Insta>c#d<Fb>e#f\","
                + " \"mediaPaths\": \"Hidden\", \"crossMarketing\": {\"1_all\": \"x$y$z\"}}");
        FullscreenActivity activity = (FullscreenActivity) AppHost.launch().get();

        for (int id : new int[] {R.id.cdr_pictures, R.id.cdr_videos, R.id.cdr_others_apps, R.id.txtStatus}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(((TextView) activity.findViewById(R.id.txtStatus)).getText().length() > 0);
        SharedPreferences prefs = activity.getSharedPreferences("MyPref", 0);
        assertEquals(7, prefs.getInt("appRefreshEventVersion", 0));
        assertEquals("a#b<Insta>c#d<Fb>e#f", prefs.getString("socialSources", null));
        assertEquals("Hidden", prefs.getString("mediaPaths", null));
        assertEquals("x$y$z", new JSONObject(prefs.getString("crossMarketing", "{}")).getString("1_all"));
    }
}
