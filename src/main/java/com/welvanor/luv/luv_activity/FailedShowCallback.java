package com.welvanor.luv.luv_activity;

import android.util.Log;

import androidx.annotation.NonNull;

import e7.a_2;
import e7.j_2;

/**
 * Same handling as RewardedAdCallback, but for an ad shown straight from the click. b goes through
 * ClearAdRunnable, which clears rewardedAd before the dismiss handling.
 */
class FailedShowCallback extends j_2 {

    final WatchAdClickListener clickListener;

    FailedShowCallback(WatchAdClickListener watchAdClickListener) {
        clickListener = watchAdClickListener;
    }

    @Override
    public void e() {
    }

    @Override
    public void b() {
        clickListener.owner.runOnUiThread(new ClearAdRunnable(this));
    }

    @Override
    public void c(@NonNull a_2 fullScreenContentError) {
        // c clears the ad, sets nextScreen and falls back with the click's action.
        super.c(fullScreenContentError);
        clickListener.owner.rewardedAd = null;
        Log.e("onRewardedAdFailedTo", "onRewardedAdFailedToShow");
        clickListener.owner.nextScreen = "rewardedadshow";
        clickListener.owner.showInterstitialOrProceed(clickListener.action);
    }
}
