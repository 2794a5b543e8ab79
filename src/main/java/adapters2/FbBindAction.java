/*
 * On the UI thread, moves the NativeAdLayout at the stored position into the right card and hides
 * the left card; any exception is printed and swallowed.
 */
package adapters2;

import android.view.View;

class FbBindAction implements Runnable {
    final FbBindRunnable runnable;


    FbBindAction(FbBindRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            // Clearing first keeps a recycled row from holding two ad layouts at once.
            runnable.binding.rightCard.removeAllViews();
            runnable.binding.rightCard.addView((com.facebook.ads.NativeAdLayout) runnable.adapter.items.get(runnable.position));
            runnable.binding.leftCard.setVisibility(View.GONE);
            runnable.binding.rightCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
