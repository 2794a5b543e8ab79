/*
 * Captures either a HistoryAdapter row or a ReelsFeedAdapter row together with its position. Each
 * constructor leaves the other pair of fields null. When run, it chooses the path by testing
 * adapter first and passes itself to NativeAdAttachUiRunnable.
 */
package adapters2;

import android.app.Activity;

import app.databinding.GalleryNativeAdRowBinding;

// Hands the native ad attachment over to the activity's UI thread.
// Built from ReelsFeedAdapter instead, it is posted on rightCard; adapter.context must be an Activity.
class NativeAdAttachRunnable implements Runnable {
    final HistoryAdapter historyAdapter;
    final GalleryNativeAdRowBinding binding;
    final int position;

    final ReelsFeedAdapter adapter;
    final GalleryNativeAdRowBinding holder;

    NativeAdAttachRunnable(HistoryAdapter historyAdapter, GalleryNativeAdRowBinding nativeAdRow, int position) {
        this.historyAdapter = historyAdapter;
        this.binding = nativeAdRow;
        this.position = position;
        this.adapter = null;
        this.holder = null;
    }

    NativeAdAttachRunnable(ReelsFeedAdapter feedAdapter, GalleryNativeAdRowBinding galleryNativeAdRowBinding, int i) {
        this.historyAdapter = null;
        this.binding = null;
        this.adapter = feedAdapter;
        this.holder = galleryNativeAdRowBinding;
        this.position = i;
    }

    @Override
    public void run() {
        // A non-null adapter means the feed constructor was used; the return keeps the history
        // path, whose historyAdapter is null here, from running.
        if (adapter != null) {
            ((Activity) adapter.context).runOnUiThread(new NativeAdAttachUiRunnable(this));
            return;
        }
        historyAdapter.activity.runOnUiThread(new NativeAdAttachUiRunnable(this));
    }
}
