package com.welvanor.luv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** What a user taps in a window: each clickable view checked as a real tap reaches it. */
final class Screens {

    private Screens() {
    }

    /** Draws the window frame by frame for a second, as a screen does: what scrolls in computeScroll (a drawer) moves only when drawn. */
    static void frames(View window) {
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            window.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Each shown view with a click listener that can't be used by a tap: no size, not inside the
     * window (once its scrolling parents bring it in), no word or image on it, or a tap at its
     * centre that reaches another view. Listeners are swapped for recorders while tapping, so no
     * tap does its real work.
     */
    static List<String> untappable(View window) throws Exception {
        return untappable(window, window);
    }

    /** The same for the views in part of the window only (an open drawer, say), tapped through the window. */
    static List<String> untappable(View window, View part) throws Exception {
        Map<View, View.OnClickListener> listeners = new IdentityHashMap<>();
        collect(part, listeners);
        List<View> tapped = new ArrayList<>();
        for (View view : listeners.keySet()) {
            listenerInfoField(view, "mOnClickListener", (View.OnClickListener) tapped::add);
        }
        List<String> faults = new ArrayList<>();
        try {
            for (View view : listeners.keySet()) {
                String name = name(view);
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    faults.add(name + ": no size");
                    continue;
                }
                if (!showsWordOrImage(view)) {
                    faults.add(name + ": shows no word or image");
                }
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                int[] at = new int[2];
                view.getLocationInWindow(at);
                if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth()
                        || at[1] + view.getHeight() > window.getHeight()) {
                    faults.add(name + ": outside the window at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
                    continue;
                }
                tapped.clear();
                tap(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
                if (tapped.size() != 1 || tapped.get(0) != view) {
                    faults.add(name + ": a tap at its centre reaches " + (tapped.isEmpty() ? "nothing" : name(tapped.get(0))));
                }
            }
        } finally {
            for (Map.Entry<View, View.OnClickListener> entry : listeners.entrySet()) {
                listenerInfoField(entry.getKey(), "mOnClickListener", entry.getValue());
            }
        }
        return faults;
    }

    /** A real tap at the centre of view, through the window's own dispatch. */
    static void tap(View window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A real tap: down and up at (x, y) in window coordinates, through the window's own dispatch. */
    static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, Map<View, View.OnClickListener> listeners) throws Exception {
        if (!view.isShown() || offPage(view) || view instanceof SurfaceView) {
            // (a player's video surface: the screen's own overlay above it takes the taps)
            return;
        }
        if (view.hasOnClickListeners()) {
            listeners.put(view, (View.OnClickListener) listenerInfoField(view, "mOnClickListener", null));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), listeners);
            }
        }
    }

    /** A page of a ViewPager that is not the one it shows: a swipe, not a tap, brings it in. */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewPager)) {
            return false;
        }
        ViewPager pager = (ViewPager) view.getParent();
        return view.getRight() <= pager.getScrollX() || view.getLeft() >= pager.getScrollX() + pager.getWidth();
    }

    /** Reads View.mListenerInfo's field, and sets it when value is given. */
    private static Object listenerInfoField(View view, String field, Object value) throws Exception {
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listenerInfo = info.get(view);
        Field f = listenerInfo.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Object old = f.get(listenerInfo);
        if (value != null) {
            f.set(listenerInfo, value);
        }
        return old;
    }

    private static boolean showsWordOrImage(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || !TextUtils.isEmpty(((TextView) view).getHint()) || hasIcon((TextView) view))
                || view instanceof CompoundButton
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view.getBackground() instanceof BitmapDrawable) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrImage(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasIcon(TextView view) {
        for (Drawable icon : view.getCompoundDrawables()) {
            if (icon != null) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        try {
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName() + "#" + view.getId();
        }
    }
}
