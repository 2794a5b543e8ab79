package com.welvanor.luv.luv_activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same handling as RewardedAdCallback, but for an ad shown straight from the click. onAdDismissedFullScreenContent goes through
 * ClearAdRunnable, which clears rewardedAd before the dismiss handling.
 */
class FailedShowCallback extends FullScreenContentCallback {

    final WatchAdClickListener clickListener;

    FailedShowCallback(WatchAdClickListener watchAdClickListener) {
        clickListener = watchAdClickListener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        clickListener.owner.runOnUiThread(new ClearAdRunnable(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError fullScreenContentError) {
        // onAdFailedToShowFullScreenContent clears the ad, sets nextScreen and falls back with the click's action.
        super.onAdFailedToShowFullScreenContent(fullScreenContentError);
        clickListener.owner.rewardedAd = null;
        Log.e("onRewardedAdFailedTo", "onRewardedAdFailedToShow");
        clickListener.owner.nextScreen = "rewardedadshow";
        clickListener.owner.showInterstitialOrProceed(clickListener.action);
    }
}
