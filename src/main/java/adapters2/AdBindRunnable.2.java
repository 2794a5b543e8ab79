package adapters2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted on the ad card, then hands off to the UI thread. adapter.context must be an Activity, or
 * the cast throws.
 */
class AdBindRunnable implements Runnable {

    final FeedAdapter2 adapter;
    final RecyclerView.ViewHolder holder;

    final int position;

    AdBindRunnable(FeedAdapter2 feedAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.adapter = feedAdapter;
        this.holder = viewHolder;
        this.position = i;
    }


    @Override
    public void run() {
        ((Activity) adapter.context).runOnUiThread(new AdBindUiRunnable(this));
    }

}
