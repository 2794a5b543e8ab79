// Stand-in for com.dinuscxj.progressbar.CircleProgressBar (circleprogressbar library, not served
// by the registry). The app sets its progress (setProgress, inherited); here a determinate
// ProgressBar with a 0..100 range.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    public CircleProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
