/*
 * Carries the adapter, holder and position from StoryAdapter's bind step; when run, it hands an
 * AdMobBindAction to runOnUiThread on the adapter's context, which must be an Activity.
 */
package adapters2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

class AdMobBindRunnable implements Runnable {
    final StoryAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    AdMobBindRunnable(StoryAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        ((Activity) adapter.context).runOnUiThread(new AdMobBindAction(this));
    }
}
