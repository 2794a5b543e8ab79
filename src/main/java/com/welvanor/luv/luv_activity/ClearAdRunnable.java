package com.welvanor.luv.luv_activity;

/**
 * Already on the UI thread, so RetryUiRunnable runs immediately. skipWatermarkAndProceed then sees
 * rewardedAd as null.
 */
class ClearAdRunnable implements Runnable {

    final FailedShowCallback failedCallback;

    ClearAdRunnable(FailedShowCallback failedShowCallback) {
        failedCallback = failedShowCallback;
    }

    @Override
    public void run() {
        failedCallback.clickListener.owner.rewardedAd = null;
        failedCallback.clickListener.owner.runOnUiThread(new RetryUiRunnable(this));
    }
}
