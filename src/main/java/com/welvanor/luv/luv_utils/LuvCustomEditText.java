/*
 * An EditText that keeps its own references to the compound drawables given to
 * setCompoundDrawables and, on each touch-down, records the touch position and tests it against
 * those drawables' bounds. Every branch of onTouchEvent ends in the base class handler, so touches
 * behave exactly as in AppCompatEditText. The stored drawables only feed these bounds checks, and
 * finalize clears them.
 */
package com.welvanor.luv.luv_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class LuvCustomEditText extends AppCompatEditText {
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;

    public LuvCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LuvCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the four drawable references before calling super.finalize(); any Exception thrown
     * here is swallowed.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            this.rightDrawable = null;
            this.bottomDrawable = null;
            this.leftDrawable = null;
            this.topDrawable = null;
            super.finalize();
        } catch (Exception unused) {
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
    }

    /**
     * Position of the last touch-down in view coordinates, truncated to whole pixels; other code
     * in the same package can read these fields.
     */
    int touchX;
    int touchY;

    // Every touch, on a compound drawable or not, goes on to the default handling
    public boolean onTouchEvent(MotionEvent MotionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the press that starts a gesture updates
        // touchX and touchY.
        if (MotionEvent.getAction() == 0) {
            this.touchX = (int) MotionEvent.getX();
            this.touchY = (int) MotionEvent.getY();
            Drawable drawable = this.bottomDrawable;
            // The drawable's own bounds, as set before it was passed in, are compared directly
            // with the view-relative touch point.
            if (drawable != null && drawable.getBounds().contains(this.touchX, this.touchY)) {
                return super.onTouchEvent(MotionEvent);
            }
            Drawable drawable2 = this.topDrawable;
            if (drawable2 != null && drawable2.getBounds().contains(this.touchX, this.touchY)) {
                return super.onTouchEvent(MotionEvent);
            }
            Drawable drawable3 = this.leftDrawable;
            if (drawable3 != null) {
                Rect bounds = drawable3.getBounds();
                float density = getResources().getDisplayMetrics().density;
                bounds.contains(this.touchX, this.touchY);
            }
            Drawable drawable4 = this.rightDrawable;
            if (drawable4 != null) {
                drawable4.getBounds();
                getWidth();
            }
            Drawable drawable5 = this.rightDrawable;
            if (drawable5 != null) {
                drawable5.getBounds();
                getWidth();
                return super.onTouchEvent(MotionEvent);
            }
        }
        return super.onTouchEvent(MotionEvent);
    }

    /**
     * Arguments come in the order left, top, right, bottom. A null argument leaves the earlier
     * stored drawable in its field even though the view itself is given null, so a removed
     * drawable can still be tested in onTouchEvent.
     */
    public void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        if (drawable != null) {
            this.leftDrawable = drawable;
        }
        if (drawable3 != null) {
            this.rightDrawable = drawable3;
        }
        if (drawable2 != null) {
            this.topDrawable = drawable2;
        }
        if (drawable4 != null) {
            this.bottomDrawable = drawable4;
        }
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
    }
}
