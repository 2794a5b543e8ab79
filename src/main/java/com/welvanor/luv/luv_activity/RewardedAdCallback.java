/*
 * Set on the loaded ad by AdShowRunnable. It reaches the activity and the action through
 * showRunnable.callback, so the fallbacks here use the same action that started the load.
 */
package com.welvanor.luv.luv_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdDismissedFullScreenContent posts skipWatermarkAndProceed to the UI thread. onAdFailedToShowFullScreenContent clears rewardedAd, sets nextScreen and falls
 * back through showInterstitialOrProceed with the same action.
 */
class RewardedAdCallback extends FullScreenContentCallback {
    final AdShowRunnable showRunnable;

    RewardedAdCallback(AdShowRunnable adShowRunnable) {
        showRunnable = adShowRunnable;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Posting through runOnUiThread makes skipWatermarkAndProceed run on the UI thread.
        showRunnable.callback.owner.runOnUiThread(new AdRetryRunnable(this));

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Clearing the ad makes AdShowRunnable's second null check skip show. A later click also
        // takes the load path again.
        showRunnable.callback.owner.rewardedAd = null;
        showRunnable.callback.owner.nextScreen = "rewardedadshow";
        showRunnable.callback.owner.showInterstitialOrProceed(showRunnable.callback.action);
    }
}
