/*
 * Replaces the ad container's children with the NativeAdView stored at the saved position, then
 * hides the loading card and shows the container.
 */
package adapters2;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

class AdAttachUiRunnable implements Runnable {
    final AdAttachRunnable runnable;

    AdAttachUiRunnable(AdAttachRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Any exception, such as a failed cast of the holder or the item, is caught and its stack
        // trace printed.
        try {
            ((HistoryAdapter.AdContainerHolder) runnable.holder).adContainer.removeAllViews();
            ((HistoryAdapter.AdContainerHolder) runnable.holder).adContainer.addView((NativeAdView) runnable.historyAdapter.items.get(runnable.position));
            ((HistoryAdapter.AdContainerHolder) runnable.holder).loadingCard.setVisibility(View.GONE);
            ((HistoryAdapter.AdContainerHolder) runnable.holder).adContainer.setVisibility(View.VISIBLE);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
