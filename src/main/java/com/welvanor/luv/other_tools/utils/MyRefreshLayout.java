/*
 * Adds nothing to SmartRefreshLayout; it only exposes the code and XML constructors, so layouts
 * can name this class with unchanged behaviour.
 */
package com.welvanor.luv.other_tools.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh / load-more container, a SmartRefreshLayout.
 */
public class MyRefreshLayout extends SmartRefreshLayout {

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
