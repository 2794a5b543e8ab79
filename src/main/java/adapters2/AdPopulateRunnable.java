/*
 * Finishes binding an AdMob ad row once it has been posted to the view. It shows the icon card,
 * hides the image card, and passes the adapter item at the stored position, cast to an AdMob
 * NativeAd, to populateAdView. Any failure is printed, not thrown.
 */
package adapters2;

import android.view.View;

class AdPopulateRunnable implements Runnable {
    final AdPostRunnable postRunnable;


    AdPopulateRunnable(AdPostRunnable postBin) {
        this.postRunnable = postBin;
    }

    public void run() {
        try {
            ((ReelsAdapter.AdMobViewHolder) postRunnable.holder).binding.iconCard.setVisibility(View.VISIBLE);
            ((ReelsAdapter.AdMobViewHolder) postRunnable.holder).binding.imageCard.setVisibility(View.GONE);
            postRunnable.reelsAdapter.populateAdView((com.google.android.gms.ads.nativead.NativeAd) postRunnable.reelsAdapter.items.get(postRunnable.position), ((ReelsAdapter.AdMobViewHolder) postRunnable.holder).nativeAdView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
