package adapters2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Switches the row to the ad card, then fills it from the item at the position captured at bind
 * time.
 * Built from ReelsFeedAdapter instead, it is posted on the ad card, then hands off to the UI thread.
 * adapter.context must be an Activity, or the cast throws.
 */
class AdBindRunnable implements Runnable {

    final AdPostRunnable postRunnable;

    final ReelsFeedAdapter adapter;
    final RecyclerView.ViewHolder holder;

    final int position;

    AdBindRunnable(AdPostRunnable postRunnable) {
        this.postRunnable = postRunnable;
        this.adapter = null;
        this.holder = null;
        this.position = 0;
    }

    AdBindRunnable(ReelsFeedAdapter feedAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.postRunnable = null;
        this.adapter = feedAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void run() {
        if (postRunnable == null) {
            ((Activity) adapter.context).runOnUiThread(new AdBindUiRunnable(this));
            return;
        }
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
