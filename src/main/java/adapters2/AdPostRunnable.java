package adapters2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs when posted from the row's view and passes the binding work to the UI thread.
 * adapter.context must be an Activity, or the cast throws ClassCastException.
 */
class AdPostRunnable implements Runnable {

    AdPostRunnable(FeedAdapter feedAdapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = feedAdapter;
        this.holder = holder;
        this.position = position;

    }

    final FeedAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    @Override
    public void run() {
        ((Activity) adapter.context).runOnUiThread(new AdBindRunnable(this));
    }
}
