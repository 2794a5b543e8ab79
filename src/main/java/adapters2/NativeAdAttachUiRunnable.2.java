package adapters2;

import android.view.View;

import com.facebook.ads.NativeAdLayout;

// Puts the Facebook native ad layout into the ad card and shows it.
class NativeAdAttachUiRunnable implements Runnable {
    final NativeAdAttachRunnable parent;

    NativeAdAttachUiRunnable(final NativeAdAttachRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            // Clearing first keeps a recycled row from holding two ad layouts. If the layout still
            // has another parent, addView throws and the exception is only printed.
            this.parent.holder.rightCard.removeAllViews();
            this.parent.holder.rightCard.addView((NativeAdLayout) this.parent.adapter.items
                    .get(this.parent.position));
            this.parent.holder.leftCard.setVisibility(View.GONE);
            this.parent.holder.rightCard.setVisibility(View.VISIBLE);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
