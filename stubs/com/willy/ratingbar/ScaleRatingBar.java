// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar library, not served by the
// registry). The app reads the chosen stars (getRating/setRating, inherited); here a RatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
