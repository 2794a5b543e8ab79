// Stand-in for com.hootsuite.nachos.NachoTextView (nachos library, not served by the registry).
// The app only places it in layouts; it is a plain multi-value text field here.
package com.hootsuite.nachos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

public class NachoTextView extends AppCompatMultiAutoCompleteTextView {

    public NachoTextView(Context context) {
        super(context);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
