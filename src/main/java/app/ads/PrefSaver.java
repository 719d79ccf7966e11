/*
 * Stores a value into the activity's fields and shared preferences, and the kind chosen at
 * construction decides which setting it is. Kind 0 compares a refresh version and wipes the
 * preferences when it changes. Kinds 1 and 2 store strings. Other kinds sort a cross-marketing map
 * and save it as JSON. Every write goes through the activity's shared editor and apply, so it is
 * persisted asynchronously.
 */
package app.ads;

import com.zenrarix.unhideitpro.FullscreenActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

public final class PrefSaver {
    public final FullscreenActivity activity;
    public final int kind;

    public PrefSaver(FullscreenActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * value must match kind: Integer for 0, String for 1 and 2, HashMap for any other; a wrong
     * type throws ClassCastException.
     * A failed or empty read (null) keeps the stored version and cross-marketing entries.
     */
    public final void save(Serializable value) {
        switch (kind) {
            case 0: {
                Integer version = (Integer) value;
                int flags = FullscreenActivity.NO_FLAGS;
                activity.getClass();
                // A new refresh version wipes all stored preferences
                if (version != null && version.intValue() != activity.prefs.getInt("appRefreshEventVersion", 0)) {
                    // Within one edit, clear() takes effect before the puts when apply runs, so
                    // the new version survives the wipe.
                    activity.prefsEditor.clear();
                    activity.prefsEditor.putInt("appRefreshEventVersion", version).apply();
                }
                break;
            }
            case 1: {
                String sources = (String) value;
                FullscreenActivity act = activity;
                act.socialSources = sources;
                act.prefsEditor.putString("socialSources", sources).apply();
                break;
            }
            case 2: {
                String paths = (String) value;
                FullscreenActivity act = activity;
                act.mediaPaths = paths;
                act.prefsEditor.putString("mediaPaths", paths).apply();
                break;
            }
            default: {
                HashMap cross = (HashMap) value;
                if (cross == null) {
                    break;
                }
                int flags = FullscreenActivity.NO_FLAGS;
                activity.getClass();
                // The incoming map is copied first, so the sorted map is filled from a snapshot
                // rather than from the caller's map.
                HashMap snapshot = new HashMap<>(cross);
                // Keys must be Strings that begin with an integer, such as "2_app", which sorts
                // before "10_app"; any other key makes putAll throw.
                TreeMap sorted = new TreeMap<>(new SortComparator(0));
                activity.crossMarketingMap = sorted;
                sorted.putAll(snapshot);
                // The field is assigned before it is filled, and the JSON is built from it, so the
                // stored string follows the same sorted key order as memory.
                activity.prefsEditor.putString("crossMarketing", new JSONObject(activity.crossMarketingMap).toString()).apply();
                break;
            }
        }
    }
}
