/*
 * Opens one of the activity's media lists: kind 0 shows "Pictures" and every other kind shows
 * "Videos".
 */
package app.ads;

import com.zenrarix.unhideitpro.FullscreenActivity;

public final class MediaSectionOpener {
    public final FullscreenActivity activity;
    public final int kind;

    public MediaSectionOpener(FullscreenActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every call opens the section fixed by kind at construction; nothing here changes kind
     * afterwards.
     */
    public final void openMedia() {
        switch (kind) {
            case 0: {
                activity.showMediaList("Pictures");
                break;
            }
            default: {
                activity.showMediaList("Videos");
                break;
            }
        }
    }
}
