package adapters2;

import android.app.Activity;

import app.databinding.GalleryNativeAdRowBinding;

/**
 * Posted on rightCard, then runs the attach step on the UI thread. adapter.context must be an
 * Activity.
 */
class NativeAdAttachRunnable implements Runnable {
    final FeedAdapter2 adapter;
    final GalleryNativeAdRowBinding holder;

    final int position;

    NativeAdAttachRunnable(FeedAdapter2 feedAdapter, GalleryNativeAdRowBinding galleryNativeAdRowBinding, int i) {
        this.adapter = feedAdapter;
        this.holder = galleryNativeAdRowBinding;
        this.position = i;
    }

    @Override
    public void run() {
        ((Activity) adapter.context).runOnUiThread(new NativeAdAttachUiRunnable(this));
    }

}
