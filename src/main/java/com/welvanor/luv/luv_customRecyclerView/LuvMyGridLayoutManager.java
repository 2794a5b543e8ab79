/*
 * Grid layout manager that behaves as the stock one but reports no support for predictive item
 * animations, so RecyclerView runs its simple item animations without predictive pre-layout.
 */
package com.welvanor.luv.luv_customRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class LuvMyGridLayoutManager extends GridLayoutManager {

    public LuvMyGridLayoutManager(final Context context, int spanCount) {
        super(context, spanCount);
    }

    public LuvMyGridLayoutManager(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
