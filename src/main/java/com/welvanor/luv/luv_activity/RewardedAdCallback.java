package com.welvanor.luv.luv_activity;

import androidx.annotation.NonNull;

import e7.a_2;
import e7.j_2;

/**
 * b posts onRewardedAdDismissed to the UI thread. c clears rewardedAd, sets nextScreen and falls
 * back through showInterstitialOrProceed with the same action.
 */
class RewardedAdCallback extends j_2 {
    final AdShowRunnable showRunnable;

    RewardedAdCallback(AdShowRunnable adShowRunnable) {
        showRunnable = adShowRunnable;
    }

    @Override
    public void e() {
    }

    @Override
    public void b() {
        showRunnable.callback.owner.runOnUiThread(new AdRetryRunnable(this));

    }

    @Override
    public void c(@NonNull a_2 adError) {
        super.c(adError);
        showRunnable.callback.owner.rewardedAd = null;
        showRunnable.callback.owner.nextScreen = "rewardedadshow";
        showRunnable.callback.owner.showInterstitialOrProceed(showRunnable.callback.action);
    }
}
