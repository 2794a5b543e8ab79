package com.welvanor.luv.other_tools.activity;

import statuses.ToastHelper;

import rolex.video.status.maker.R;

class HistoryActivity$DownloadCallback$LinkExpiredTask implements Runnable {
    final HistoryActivity$DownloadCallback downloadCallback;

    HistoryActivity$DownloadCallback$LinkExpiredTask(HistoryActivity$DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        // 404 is passed as the progress value to signal an expired link.
        this.downloadCallback.activity.publishProgress(this.downloadCallback.model.posturl, 404);
        ToastHelper.showErrorToast(this.downloadCallback.activity, this.downloadCallback.activity.getResources().getString(R.string.link_expired));
    }
}
