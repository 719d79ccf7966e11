/*
 * File filter that accepts every file it is asked about, so a filtered listing keeps every entry.
 */
package app.ads;

import com.zenrarix.unhideitpro.FullscreenActivity;

import java.io.File;
import java.io.FileFilter;

public final class AcceptAllFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        int flags = FullscreenActivity.NO_FLAGS;
        return true;
    }
}
