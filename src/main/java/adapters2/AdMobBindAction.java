/*
 * Runs on the UI thread: shows the icon card, hides the image card and fills the holder's
 * NativeAdView with the NativeAd at the stored position, printing any exception instead of
 * throwing.
 */
package adapters2;

import android.view.View;

class AdMobBindAction implements Runnable {
    final AdMobBindRunnable runnable;


    AdMobBindAction(AdMobBindRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            ((StoryAdapter.AdMobViewHolder) runnable.holder).binding.iconCard.setVisibility(View.VISIBLE);
            ((StoryAdapter.AdMobViewHolder) runnable.holder).binding.imageCard.setVisibility(View.GONE);
            runnable.adapter.populateAdMobView((com.google.android.gms.ads.nativead.NativeAd) runnable.adapter.items.get(runnable.position), ((StoryAdapter.AdMobViewHolder) runnable.holder).nativeAdView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
