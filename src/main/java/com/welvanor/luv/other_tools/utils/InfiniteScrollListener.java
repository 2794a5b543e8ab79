package com.welvanor.luv.other_tools.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once when the list is scrolled down to within a few items of its end. It stays
 * quiet after that until resetLoading() is called, normally when the next page has arrived.
 */
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int VISIBLE_THRESHOLD = 2;

    private final RecyclerView.LayoutManager layoutManager;
    private final OnLoadMoreListener listener;
    private boolean loading;

    public InfiniteScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading || listener == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = lastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisible + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }

    private int lastVisibleItemPosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }

    /**
     * Lets the next scroll to the end ask for another page.
     */
    public void resetLoading() {
        loading = false;
    }
}
