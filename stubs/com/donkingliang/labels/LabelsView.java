// Stand-in for com.donkingliang.labels.LabelsView (LabelsView library, not served by the registry).
// The app only places it in layouts; it is a plain horizontal container here.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LabelsView extends LinearLayout {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
