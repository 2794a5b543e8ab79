package com.welvanor.luv.other_tools.activity;

import android.util.Log;

class HistoryActivity$DownloadCallback$ProgressTask implements Runnable {
    final HistoryActivity$DownloadCallback downloadCallback;
    final int val$progress;
    final String val$url;

    HistoryActivity$DownloadCallback$ProgressTask(HistoryActivity$DownloadCallback downloadCallback, int progress, String url) {
        this.downloadCallback = downloadCallback;
        this.val$progress = progress;
        this.val$url = url;
    }

    @Override
    public void run() {
        Log.d("maindownloadprogress", "first :" + this.val$progress);
        // Skips UI updates once the activity is closing; the log line still runs.
        if (this.downloadCallback.activity.isFinishing()) {
            return;
        }
        this.downloadCallback.activity.publishProgress(this.val$url, this.val$progress);
    }
}
