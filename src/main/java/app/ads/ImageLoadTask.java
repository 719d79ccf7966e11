/*
 * Runnable that loads a media file into an ImageView with Glide, showing the activity's progress
 * drawable until the image is ready. Videos also request a quarter-size thumbnail first, while any
 * other media type loads the file directly.
 */
package app.ads;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zenrarix.unhideitpro.FullscreenActivity;

import java.io.File;

public final class ImageLoadTask implements Runnable {
    public final FullscreenActivity activity;
    public final String mediaType;
    public final ImageView imageView;
    public final File file;

    public ImageLoadTask(FullscreenActivity activity, String mediaType, ImageView imageView, File file) {
        super();
        this.activity = activity;
        this.mediaType = mediaType;
        this.imageView = imageView;
        this.file = file;
    }

    @Override
    public final void run() {
        int flags = FullscreenActivity.NO_FLAGS;
        FullscreenActivity act = activity;
        act.getClass();
        // The match ignores case, so "videos" and "VIDEOS" also take the thumbnail path.
        if (mediaType.equalsIgnoreCase("Videos")) {
            ImageView view = imageView;
            File src = file;
            // Tags the view with the absolute path before loading, so the view records which file
            // it was last asked to show.
            view.setTag(src.getAbsolutePath());
            Glide.with(act).load(src).thumbnail(0.25f).placeholder(act.progressDrawable).into(view);
        } else {
            ImageView view = imageView;
            File src = file;
            view.setTag(src.getAbsolutePath());
            Glide.with(act).load(src).placeholder(act.progressDrawable).into(view);
        }
    }
}
