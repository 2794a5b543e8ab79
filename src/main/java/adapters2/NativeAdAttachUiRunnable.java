package adapters2;

import android.view.View;

import com.facebook.ads.NativeAdLayout;

class NativeAdAttachUiRunnable implements Runnable {
    final NativeAdAttachRunnable runnable;

    NativeAdAttachUiRunnable(NativeAdAttachRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Any failure is dropped silently, so the left placeholder card stays visible and the
        // right card keeps its previous state.
        try {
            runnable.binding.rightCard.removeAllViews();
            runnable.binding.rightCard.addView((NativeAdLayout) runnable.historyAdapter.items.get(runnable.position));
            runnable.binding.leftCard.setVisibility(View.GONE);
            runnable.binding.rightCard.setVisibility(View.VISIBLE);
        } catch(Exception e) {
        }
    }
}
