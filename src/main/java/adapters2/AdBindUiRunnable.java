/*
 * Finishes binding a Google native ad row of ReelsFeedAdapter, using the holder, adapter and
 * position kept by its AdBindRunnable parent. It switches the row from the image card to the icon
 * card, reads the NativeAd at that position from the adapter's items, and passes it to
 * populateNativeAd() with the holder's NativeAdView.
 */
package adapters2;

import android.view.View;

// Shows the Google native ad card and binds the ad to it.
class AdBindUiRunnable implements Runnable {
     final AdBindRunnable parent;

    AdBindUiRunnable(final AdBindRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // A failure is only printed, and the row keeps whatever state it had reached. Examples are
        // an item that is no longer a NativeAd, or an index that is out of range after the list
        // changed.
        try {
            ((ReelsFeedAdapter.NativeAdHolder) this.parent.holder).binding.iconCard
                    .setVisibility(View.VISIBLE);
            ((ReelsFeedAdapter.NativeAdHolder) this.parent.holder).binding.imageCard.setVisibility(View.GONE);
            final com.google.android.gms.ads.nativead.NativeAd nativeContent = (com.google.android.gms.ads.nativead.NativeAd) this.parent.adapter.items
                    .get(this.parent.position);
            this.parent.adapter
                    .populateNativeAd(nativeContent,
                            ((ReelsFeedAdapter.NativeAdHolder) this.parent.holder).nativeAdView);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
