/*
 * Picks the feed or history branch from the captured runnable and attaches the ad for that row.
 */
package adapters2;

import android.view.View;

import com.facebook.ads.NativeAdLayout;

// Puts the Facebook native ad layout into the ad card and shows it; for a ReelsFeedAdapter row the
// ad comes from that adapter's items.
class NativeAdAttachUiRunnable implements Runnable {
    final NativeAdAttachRunnable runnable;
    /**
     * runnable and parent are the same object; the feed branch reads parent and the history branch
     * reads runnable.
     */
    final NativeAdAttachRunnable parent;

    NativeAdAttachUiRunnable(NativeAdAttachRunnable runnable) {
        this.runnable = runnable;
        this.parent = runnable;
    }

    @Override
    public void run() {
        if (parent.adapter != null) {
            try {
                // Clearing the card first lets a rebind to the same card re-add the ad without
                // addView failing because the ad already has this card as its parent.
                this.parent.holder.rightCard.removeAllViews();
                this.parent.holder.rightCard.addView((NativeAdLayout) this.parent.adapter.items
                        .get(this.parent.position));
                this.parent.holder.leftCard.setVisibility(View.GONE);
                this.parent.holder.rightCard.setVisibility(View.VISIBLE);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Exceptions on the history path are caught without printing, unlike the feed path.
        try {
            runnable.binding.rightCard.removeAllViews();
            runnable.binding.rightCard.addView((NativeAdLayout) runnable.historyAdapter.items.get(runnable.position));
            runnable.binding.leftCard.setVisibility(View.GONE);
            runnable.binding.rightCard.setVisibility(View.VISIBLE);
        } catch(Exception e) {
        }
    }
}
