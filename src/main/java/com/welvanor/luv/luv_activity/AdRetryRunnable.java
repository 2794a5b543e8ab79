package com.welvanor.luv.luv_activity;

/**
 * UI-thread step for RewardedAdCallback.onAdDismissedFullScreenContent. It passes the original action to skipWatermarkAndProceed.
 */
class AdRetryRunnable implements Runnable {
    final RewardedAdCallback adCallback;

    AdRetryRunnable(RewardedAdCallback fullScreenCallback) {
        adCallback = fullScreenCallback;
    }

    @Override
    public void run() {
        adCallback.showRunnable.callback.owner.skipWatermarkAndProceed(adCallback.showRunnable.callback.action);
    }
}
