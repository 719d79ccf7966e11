/*
 * Checks FullscreenActivity's static naming rules on files in a temporary folder:
 * getRenamedFileName reads a file's leading bytes and returns its new name for the given media
 * type, or null, and replaceExtension swaps a path's suffix.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MediaRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes content under name and asks for its new name, so path and name always refer to the
     * same file.
     */
    String renamed(byte[] content, String name, String type) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), content);
        return FullscreenActivity.getRenamedFileName(file.getPath(), name, type);
    }

    @Test
    public void picturesTakesImageHeadersAndShortFilesOnly() throws Exception {
        assertEquals("x_dat.jpg", renamed(MediaJobsTest.JPEG, "x.dat", "Pictures"));
        // The type is matched without regard to case, since lowercase pictures gives the same
        // result as Pictures.
        assertEquals("p_bin.jpg", renamed(MediaJobsTest.png(), "p.bin", "pictures"));
        // A name already ending in the target extension keeps it and turns the dots before it into
        // underscores, so a.b.jpg gives a_b.jpg, as clip.mp4 stays clip.mp4 for videos.
        assertEquals("a_b.jpg", renamed(MediaJobsTest.GIF, "a.b.jpg", "Pictures"));
        // Three bytes are too few to hold a header and count as a picture, but the videos test
        // shows they never count as a video.
        assertEquals("tiny.jpg", renamed(new byte[] {1, 2, 3}, "tiny", "Pictures"));
        assertNull(renamed(MediaJobsTest.MP4, "v.dat", "Pictures"));
        assertNull(renamed("plain text, no media".getBytes(), "t.txt", "Pictures"));
        // A file that does not exist gives null, not an exception.
        assertNull(FullscreenActivity.getRenamedFileName(folder.getRoot() + "/gone", "gone", "Pictures"));
    }

    @Test
    public void videosTakesFtypRiffAndEbmlHeadersOnly() throws Exception {
        assertEquals("clip.mp4", renamed(MediaJobsTest.MP4, "clip.mp4", "Videos"));
        assertEquals("r_avi.mp4", renamed(MediaJobsTest.RIFF, "r.avi", "Videos"));
        assertEquals("m_mkv.mp4", renamed(MediaJobsTest.EBML, "m.mkv", "Videos"));
        assertNull(renamed(MediaJobsTest.JPEG, "x.dat", "Videos"));
        assertNull(renamed(new byte[] {1, 2, 3}, "tiny", "Videos"));
        assertNull(FullscreenActivity.getRenamedFileName(folder.getRoot() + "/gone", "gone", "Videos"));
    }

    @Test
    public void replaceExtensionSwapsOnlyTheLastSuffix() {
        // Only the text after the last dot is replaced, whatever its case, and with no dot the
        // suffix is appended.
        assertEquals("/a/clip.jpg", FullscreenActivity.replaceExtension("/a/clip.MP4", ".jpg"));
        assertEquals("/a/b.c.mp4", FullscreenActivity.replaceExtension("/a/b.c.d", ".mp4"));
        assertEquals("/a/noext.jpg", FullscreenActivity.replaceExtension("/a/noext", ".jpg"));
    }
}
