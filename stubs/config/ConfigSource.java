package config;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import store.ReadError;
import store.ValueListener;
import support.Holder;
import tree.Node;

/**
 * Stand-in for a Firebase Realtime Database reference at a path. The database is one JSON
 * document, database.json in the app's files folder; a listener gets the value at the path on
 * the main thread (objects as HashMap, whole numbers as Long), or onFailure when the file is
 * missing or not JSON.
 */
public final class ConfigSource {
    public final String path;

    public ConfigSource(String path) {
        this.path = path;
    }

    public void addListener(ValueListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        File file = new File(FirebaseApp.getInstance().context.getFilesDir(), "database.json");
        // The file is read once, so later changes never reach the listener, unlike Firebase, which
        // reports every change.
        try {
            Object value = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            String key = null;
            for (String part : path.split("/")) {
                key = part;
                value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
            }
            Node node = new Node(new AbstractMap.SimpleEntry<>(key, toValue(value)));
            mainHandler.post(() -> listener.onData(new Holder(node)));
        } catch (IOException | JSONException e) {
            mainHandler.post(() -> listener.onFailure(new ReadError(e.toString())));
        }
    }

    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        // Arrays stay JSONArray here, with their elements left unconverted, whereas Firebase gives
        // arrays as a List.
        return json == JSONObject.NULL ? null : json;
    }
}
