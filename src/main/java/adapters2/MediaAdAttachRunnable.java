/*
 * Runs on the UI thread and puts the Facebook native ad layout stored at the captured position
 * into the row's right card, then hides the left card.
 */
package adapters2;

import android.view.View;

import com.facebook.ads.NativeAdLayout;

class MediaAdAttachRunnable implements Runnable {
    final MediaAdPostRunnable postRunnable;

    MediaAdAttachRunnable(MediaAdPostRunnable mediaAdPostRunnable) {
        this.postRunnable = mediaAdPostRunnable;
    }

    @Override
    public void run() {
        try {
            // Clearing first drops an earlier ad that a recycled row may still hold; any failure
            // in addView is only printed.
            postRunnable.binding.rightCard.removeAllViews();
            postRunnable.binding.rightCard.addView((NativeAdLayout) postRunnable.adapter.items.get(postRunnable.position));
            postRunnable.binding.leftCard.setVisibility(View.GONE);
            postRunnable.binding.rightCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
