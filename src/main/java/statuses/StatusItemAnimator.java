package statuses;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the horizontal quote pager in DF_Liked_Quotes. Rows whose content is only
 * refreshed (addQuotes notifies a changed range) are redrawn in place instead of cross-fading, so
 * the snapped page does not flicker.
 */
public class StatusItemAnimator extends DefaultItemAnimator {

    public StatusItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
