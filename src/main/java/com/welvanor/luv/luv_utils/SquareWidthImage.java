package com.welvanor.luv.luv_utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height follows its width, so it is always square.
 */
public class SquareWidthImage extends AppCompatImageView {

    public SquareWidthImage(Context context) {
        super(context);
    }

    public SquareWidthImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
