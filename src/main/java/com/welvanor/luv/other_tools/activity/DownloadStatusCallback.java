/*
 * Turns download-queue events for a multi-file post into changes on the PreviewActivity it was
 * built with. PreviewActivity.DownloadListener calls onProgress, onStatusChanged and onFailed.
 * Each of these touches that activity's progress ring, percent text, header icons or isDownloaded
 * flag, or shows a toast. The ring's current progress is the shared state: onProgress only moves
 * it forward, and a CODE_OK status hides it and marks the post as saved.
 */
package com.welvanor.luv.other_tools.activity;

import android.util.Log;
import android.view.View;

import com.welvanor.luv.other_tools.utils.GlobalConstant;

import statuses.ToastHelper;

import rolex.video.status.maker.R;

class DownloadStatusCallback implements HistoryActivity.DownloadProgressCallback {

    /**
     * The screen whose binding views, finishing state and resources all three callbacks use; a
     * completed status also sets its isDownloaded flag.
     */
    final PreviewActivity activity;

    DownloadStatusCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives a percent from DownloadListener.progress, normally 0 to 100; posturl, index and
     * path are not read here.
     */
    @Override
    public void onProgress(String posturl, int index, String path, int progress) {
        final int percent = progress;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once the activity is finishing, no view is touched, so a late event cannot
                // update a closing screen.
                if (activity.isFinishing()) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        activity.mBinding.imageLeft.setVisibility(View.VISIBLE);
                        activity.mBinding.progressRing.setVisibility(View.VISIBLE);
                        activity.mBinding.emptyText.setVisibility(View.VISIBLE);
                        activity.mBinding.iconFirst.setVisibility(View.GONE);
                        // A value of 0 resets the ring and shows the waiting icon, whatever the
                        // ring showed before.
                        if (percent == 0) {
                            activity.mBinding.imageLeft.setVisibility(View.VISIBLE);
                            activity.mBinding.imageLeft.setImageResource(R.drawable.ic_watch_later_black_24dp);
                            activity.mBinding.progressRing.setProgress(0);
                            activity.mBinding.progressRing.setVisibility(View.VISIBLE);
                        } else if (percent >= activity.mBinding.progressRing.getProgress() && percent <= 100) {
                            // Reached only when percent is at least the ring's current value and
                            // at most 100, so a lower value that arrives late, such as 40 after
                            // 55, is dropped and the ring never moves back. Values below 99
                            // advance the ring and the text, for example to 98%. A value of 99 or
                            // 100 hides the progress views and refreshes the gallery instead.
                            if (percent < 99) {
                                Log.d("checkprogress","first " + percent + "%");
                                activity.mBinding.imageLeft.setImageResource(R.drawable.bg_trans_cir);
                                activity.mBinding.progressRing.setProgress(percent);
                                activity.mBinding.emptyText.setText(percent + "%");
                            } else {
                                activity.mBinding.imageLeft.setVisibility(View.GONE);
                                activity.mBinding.progressRing.setVisibility(View.GONE);
                                activity.mBinding.emptyText.setVisibility(View.GONE);
                                GlobalConstant.refreshGallery(activity);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onStatusChanged(int status, String posturl, int index, String path) {
        // Only CODE_OK updates the views. The cancel and failure codes show just an error toast,
        // and any other status is ignored.
        if (status == PreviewActivity.CODE_OK) {
            if (activity.isFinishing()) return;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The null check covers only the view updates; the success toast below is
                    // shown either way.
                    if (activity.mBinding != null) {
                        activity.mBinding.iconSecond.setVisibility(View.VISIBLE);
                        activity.mBinding.iconThird.setVisibility(View.VISIBLE);
                        activity.mBinding.iconFirst.setVisibility(View.VISIBLE);
                        activity.mBinding.iconFirst.setImageResource(R.drawable.ic_view_check);
                        activity.mBinding.imageLeft.setVisibility(View.GONE);
                        activity.mBinding.progressRing.setVisibility(View.GONE);
                        activity.mBinding.emptyText.setVisibility(View.GONE);
                        activity.isDownloaded = true;
                    }
                    ToastHelper.showSuccessToast(activity, activity.getResources().getString(R.string.toast_download_post_success));
                }
            });
        } else if (status == PreviewActivity.CODE_DOWNLOAD_CANCELED) {
            ToastHelper.showErrorToast(activity, activity.getResources().getString(R.string.lib_rate_btn_cancel));
        } else if (status == PreviewActivity.CODE_DOWNLOAD_FAILED) {
            ToastHelper.showErrorToast(activity, activity.getResources().getString(R.string.exo_download_failed));
        }
    }

    @Override
    public void onFailed(int index) {
        // The index argument is not read, so every failure shows the same toast on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showErrorToast(activity, activity.getResources().getString(R.string.exo_download_failed));
            }
        });
    }
}
