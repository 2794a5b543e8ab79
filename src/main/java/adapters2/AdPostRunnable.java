package adapters2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs when posted from the row's view and passes the binding work to the UI thread.
 * adapter.context must be an Activity, or the cast throws ClassCastException.
 * Built from ReelsAdapter instead, the UI step is AdPopulateRunnable.
 */
class AdPostRunnable implements Runnable {

    AdPostRunnable(FeedAdapter feedAdapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = feedAdapter;
        this.reelsAdapter = null;
        this.holder = holder;
        this.position = position;

    }

    /**
     * Keeps the bind-time position, which is read again when the ad is filled.
     */
    AdPostRunnable(ReelsAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = null;
        this.reelsAdapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    final FeedAdapter adapter;
    final ReelsAdapter reelsAdapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    @Override
    public void run() {
        if (reelsAdapter != null) {
            ((Activity) reelsAdapter.context).runOnUiThread(new AdPopulateRunnable(this));
            return;
        }
        ((Activity) adapter.context).runOnUiThread(new AdBindRunnable(this));
    }
}
