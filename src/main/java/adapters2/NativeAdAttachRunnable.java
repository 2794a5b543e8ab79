package adapters2;

import app.databinding.GalleryNativeAdRowBinding;

// Hands the native ad attachment over to the activity's UI thread.
class NativeAdAttachRunnable implements Runnable {
    final HistoryAdapter historyAdapter;
    final GalleryNativeAdRowBinding binding;
    final int position;

    NativeAdAttachRunnable(HistoryAdapter historyAdapter, GalleryNativeAdRowBinding nativeAdRow, int position) {
        this.historyAdapter = historyAdapter;
        this.binding = nativeAdRow;
        this.position = position;
    }

    @Override
    public void run() {
        // The binding and position are captured at bind time; the items entry is read only when
        // the UI runnable runs.
        historyAdapter.activity.runOnUiThread(new NativeAdAttachUiRunnable(this));
    }
}
