// Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar (CrystalRangeSeekbar
// library, not served by the registry). A bar between a min and a max value with two thumbs that
// keep at least "gap" apart; dragging a thumb reports the selected range to the listeners, in the
// number type chosen with setDataType. Only the members the app calls.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    public static final class DataType {
        public static final int LONG = 0;
        public static final int DOUBLE = 1;
        public static final int INTEGER = 2;
        public static final int FLOAT = 3;
        public static final int SHORT = 4;
        public static final int BYTE = 5;
    }

    private float minValue = 0f;
    private float maxValue = 100f;
    private float gap = 0f;
    private float maxStartValue = -1f;
    private float selectedMin;
    private float selectedMax;
    private int dataType = DataType.LONG;
    private int leftThumbRes;
    private int leftThumbHighlightRes;
    private int rightThumbRes;
    private int rightThumbHighlightRes;
    private int pressedThumb; // 0 none, 1 left, 2 right

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * Only View sees the AttributeSet here. None of the library's XML attributes are read, so the
     * range, gap, start values and thumbs come only from the setters and apply(), and the bar
     * colours stay fixed.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedMin = minValue;
        selectedMax = maxValue;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbDrawable(int resId) {
        this.leftThumbRes = resId;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbHighlightDrawable(int resId) {
        this.leftThumbHighlightRes = resId;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbDrawable(int resId) {
        this.rightThumbRes = resId;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbHighlightDrawable(int resId) {
        this.rightThumbHighlightRes = resId;
        return this;
    }

    public CrystalRangeSeekbar setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    /** Takes the values set so far: the left thumb at the min, the right one at the max start
     * value (or at min + gap, or at the max). */
    public void apply() {
        selectedMin = minValue;
        if (maxStartValue >= 0f) {
            selectedMax = clamp(maxStartValue, minValue, maxValue);
        } else if (gap > 0f) {
            selectedMax = Math.min(maxValue, minValue + gap);
        } else {
            selectedMax = maxValue;
        }
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private Number format(float value) {
        switch (dataType) {
            case DataType.DOUBLE:
                return (double) value;
            case DataType.INTEGER:
                return Math.round(value);
            case DataType.FLOAT:
                return value;
            case DataType.SHORT:
                return (short) Math.round(value);
            case DataType.BYTE:
                return (byte) Math.round(value);
            default:
                return (long) Math.round(value);
        }
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged(format(selectedMin), format(selectedMax));
        }
    }

    private float valueAt(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float ratio = clamp((x - getPaddingLeft()) / width, 0f, 1f);
        return minValue + ratio * (maxValue - minValue);
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float range = maxValue - minValue;
        return getPaddingLeft() + (range <= 0 ? 0 : (value - minValue) / range * width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) ? 1 : 2;
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                pressedThumb = 0;
                if (finalValueListener != null) {
                    finalValueListener.finalValue(format(selectedMin), format(selectedMax));
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (pressedThumb == 1) {
            selectedMin = clamp(value, minValue, Math.max(minValue, selectedMax - gap));
        } else if (pressedThumb == 2) {
            selectedMax = clamp(value, Math.min(maxValue, selectedMin + gap), maxValue);
        }
        notifyChange();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(getResources().getDisplayMetrics().density * 32);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        barPaint.setColor(0xFFCCCCCC);
        barPaint.setStrokeWidth(cy / 4f);
        canvas.drawLine(getPaddingLeft(), cy, getWidth() - getPaddingRight(), cy, barPaint);
        float left = xOf(selectedMin);
        float right = xOf(selectedMax);
        barPaint.setColor(0xFF3F51B5);
        canvas.drawLine(left, cy, right, cy, barPaint);
        drawThumb(canvas, pressedThumb == 1 && leftThumbHighlightRes != 0 ? leftThumbHighlightRes : leftThumbRes, left, cy);
        drawThumb(canvas, pressedThumb == 2 && rightThumbHighlightRes != 0 ? rightThumbHighlightRes : rightThumbRes, right, cy);
    }

    private void drawThumb(Canvas canvas, int resId, float cx, float cy) {
        Drawable thumb = resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null;
        if (thumb == null) {
            canvas.drawCircle(cx, cy, cy / 2f, barPaint);
            return;
        }
        int w = thumb.getIntrinsicWidth() > 0 ? thumb.getIntrinsicWidth() : Math.round(cy);
        int h = thumb.getIntrinsicHeight() > 0 ? thumb.getIntrinsicHeight() : Math.round(cy);
        thumb.setBounds(Math.round(cx - w / 2f), Math.round(cy - h / 2f), Math.round(cx + w / 2f), Math.round(cy + h / 2f));
        thumb.draw(canvas);
    }
}
