/*
 * Posted on a row's right card by FeedAdapter, it only passes MediaAdAttachRunnable to the UI
 * thread, after casting the adapter's context to Activity.
 */
package adapters2;

import android.app.Activity;

import app.databinding.GalleryNativeAdRowBinding;

class MediaAdPostRunnable implements Runnable {
    MediaAdPostRunnable(FeedAdapter feedAdapter, GalleryNativeAdRowBinding galleryNativeAdRowBinding, int position) {
        this.adapter = feedAdapter;
        this.binding = galleryNativeAdRowBinding;
        this.position = position;
    }

    final int position;
    final FeedAdapter adapter;
    final GalleryNativeAdRowBinding binding;

    @Override
    public void run() {
        ((Activity) adapter.context).runOnUiThread(new MediaAdAttachRunnable(this));
    }
}
