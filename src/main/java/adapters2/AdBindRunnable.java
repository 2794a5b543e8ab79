package adapters2;

import android.view.View;

/**
 * Switches the row to the ad card, then fills it from the item at the position captured at bind
 * time.
 */
class AdBindRunnable implements Runnable {

    final AdPostRunnable postRunnable;

    AdBindRunnable(AdPostRunnable postRunnable) {
        this.postRunnable = postRunnable;
    }

    @Override
    public void run() {
        try {
            ((FeedAdapter.AdMobViewHolder) postRunnable.holder).binding.iconCard.setVisibility(View.VISIBLE);
            ((FeedAdapter.AdMobViewHolder) postRunnable.holder).binding.imageCard.setVisibility(View.GONE);

            // If items changed after binding, this position may hold a different item. The cast
            // then fails, and the exception is only printed.
            com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) postRunnable.adapter.items.get(postRunnable.position);

            postRunnable.adapter.populateNativeAd(nativeAd, ((FeedAdapter.AdMobViewHolder) postRunnable.holder).nativeAdView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
