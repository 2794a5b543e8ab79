package statuses;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the song list. A row that only changes its play state is redrawn in place
 * instead of cross-fading.
 */
public class SongItemAnimator extends DefaultItemAnimator {

    public SongItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
