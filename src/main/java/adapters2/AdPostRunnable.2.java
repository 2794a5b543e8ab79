package adapters2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs on the posted view's queue, then hands off to the UI thread. adapter.context must be an
 * Activity.
 */
class AdPostRunnable implements Runnable {
    final RecyclerView.ViewHolder holder;
    final ReelsAdapter adapter;
    final int position;

    /**
     * Keeps the bind-time position, which is read again when the ad is filled.
     */
    AdPostRunnable(ReelsAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    public void run() {
        ((Activity) adapter.context).runOnUiThread(new AdPopulateRunnable(this));
    }
}
