/*
 * A LinearLayout that makes itself square, with its height equal to its width. onMeasure passes
 * the measured width as an EXACTLY spec for both dimensions, and onLayout sets the layout params
 * height to the laid-out width and lays out children in a square box. For example, a width of 300
 * pixels gives a height of 300.
 */
package com.welvanor.luv.luv_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LuvSquareLayout extends LinearLayout {
    public LuvSquareLayout(Context context) {
        super(context);
    }

    public LuvSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed,int l, int t,int r, int b){
        // Width from the layout edges: l = 0 and r = 300 give size 300.
        int size = r-l; //use this to get width

        // This changes the view's own LayoutParams, so getLayoutParams must not return null here.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = size;
        setLayoutParams(params);
        setMeasuredDimension(size, size);

        // t + size is passed as the bottom instead of b, so children are laid out in a square
        // whatever height the parent gave.
        super.onLayout(changed, l, t, r, t + size);
}



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize(0, spec) yields the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth(); //use this everywhere instead of heightMeasureSpec;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // The width spec is passed as both width and height, which makes the measured height equal
        // the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
