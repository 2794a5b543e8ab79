package com.welvanor.luv.luv_activity;

/**
 * Last step of the dismiss chain. It hands the click's action to skipWatermarkAndProceed.
 */
class RetryUiRunnable implements Runnable {
    final ClearAdRunnable clearAd;

    RetryUiRunnable(ClearAdRunnable clearAdRunnable) {
        clearAd = clearAdRunnable;
    }

    @Override
    public void run() {
        clearAd.failedCallback.clickListener.owner.skipWatermarkAndProceed(clearAd.failedCallback.clickListener.action);
    }
}
