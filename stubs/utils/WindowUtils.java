package utils;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for Firebase Storage's URI helper: parses a percent-encoded gs:// address.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static Uri parseStorageUri(String address) throws UnsupportedEncodingException {
        return Uri.parse(URLDecoder.decode(address, "UTF-8"));
    }
}
