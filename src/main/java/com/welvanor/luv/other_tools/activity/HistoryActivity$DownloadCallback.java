package com.welvanor.luv.other_tools.activity;

import android.content.res.Resources;

import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;

import statuses.ToastHelper;

import rolex.video.status.maker.R;

class HistoryActivity$DownloadCallback implements HistoryActivity.DownloadProgressCallback {
    final HistoryActivity activity;
    final ReelsSavePostModel model;

    /**
     * Only the URL and progress value are forwarded; the other arguments are ignored.
     */
    @Override 
    public void onProgress(final String str, int i, String str2, final int i2) {
        this.activity.runOnUiThread(new HistoryActivity$DownloadCallback$ProgressTask(this, i2, str));
    }

    @Override 
    public void onFinished(int i, final String str, int i2, String str2) {
        Resources resources;
        int i3;
        if (i == 0) {
            // Only success checks isFinishing; the two error toasts are shown regardless.
            if (this.activity.isFinishing()) {
                return;
            }
            this.activity.runOnUiThread(new HistoryActivity$DownloadCallback$SuccessTask(this, str));
        } else if (i == 100) {
            resources = this.activity.getResources();
            i3 = R.string.lib_rate_btn_cancel;
            ToastHelper.showErrorToast(this.activity, resources.getString(i3));
        } else if (i == -1) {
            resources = this.activity.getResources();
            i3 = R.string.exo_download_failed;
            ToastHelper.showErrorToast(this.activity, resources.getString(i3));
        }
    }

    @Override 
    public void onLinkExpired(int i) {
        this.activity.runOnUiThread(new HistoryActivity$DownloadCallback$LinkExpiredTask(this));
    }

    HistoryActivity$DownloadCallback(HistoryActivity historyActivity, ReelsSavePostModel reelsSavePostModel) {
        this.activity = historyActivity;
        this.model = reelsSavePostModel;
    }
}
