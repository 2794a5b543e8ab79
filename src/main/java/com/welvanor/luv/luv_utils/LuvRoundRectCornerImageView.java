/*
 * An ImageView that draws its image only inside a rounded rectangle the size of the view. Every
 * constructor calls init to create the Path, which onDraw needs. On each draw, onDraw rebuilds the
 * rectangle from the current width and height, refills the path with a rounded rectangle and clips
 * the canvas to it before the base class draws the image.
 */
package com.welvanor.luv.luv_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LuvRoundRectCornerImageView extends AppCompatImageView
{

    /**
     * Radius in canvas pixels, used for both the x and y corner radii; no method changes it.
     */
    private float cornerRadius = 13f;
    private Path path;
    private RectF rect;

    public LuvRoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public LuvRoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LuvRoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so a change in view size is picked up without any onSizeChanged
        // handling.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        // Adds a rectangle with rounded corners covering the whole view
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // Sets the clip path for future drawable
        canvas.clipPath(path);
        // Must come after clipPath: only drawing done after the clip is confined to the rounded
        // shape.
        super.onDraw(canvas);
    }
}
