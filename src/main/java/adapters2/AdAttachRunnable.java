/*
 * Stores the adapter, the ad row holder and the position; when run from the ad container's queue
 * it passes itself to AdAttachUiRunnable on the HistoryAdapter's activity.
 */
package adapters2;

import androidx.recyclerview.widget.RecyclerView;

// Hands the ad attachment over to the activity's UI thread.
class AdAttachRunnable implements Runnable {
    final HistoryAdapter historyAdapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    AdAttachRunnable(HistoryAdapter historyAdapter, RecyclerView.ViewHolder holder, int position) {
        this.historyAdapter = historyAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        historyAdapter.activity.runOnUiThread(new AdAttachUiRunnable(this));
    }
}
