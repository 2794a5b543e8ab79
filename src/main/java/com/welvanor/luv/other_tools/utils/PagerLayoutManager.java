/*
 * Lays items out in a line, and once the RecyclerView is attached, a PagerSnapHelper settles every
 * drag or fling on a single item.
 */
package com.welvanor.luv.other_tools.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that settles on one full page at a time.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public PagerLayoutManager(Context context, int orientation) {
        // false keeps items in normal order, not reversed.
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching here binds the snap helper to the RecyclerView that actually uses this
        // manager, once it is in a window.
        snapHelper.attachToRecyclerView(view);
    }
}
