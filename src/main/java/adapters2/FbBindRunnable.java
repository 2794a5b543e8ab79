/*
 * Holds StoryAdapter, the row binding and the position, and when run passes an FbBindAction to
 * runOnUiThread on the adapter's context, which must be an Activity.
 */
package adapters2;

import android.app.Activity;

import app.databinding.GalleryNativeAdRowBinding;

class FbBindRunnable implements Runnable {
    final StoryAdapter adapter;
    final GalleryNativeAdRowBinding binding;
    final int position;

    FbBindRunnable(StoryAdapter adapter, GalleryNativeAdRowBinding binding, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public void run() {
        ((Activity) adapter.context).runOnUiThread(new FbBindAction(this));
    }
}
