package com.welvanor.luv.luv_activity;

class AdShowRunnable implements Runnable {

    final RewardedLoadCallback callback;

    AdShowRunnable(RewardedLoadCallback rewardedLoadCallback) {
        callback = rewardedLoadCallback;
    }

    @Override
    public void run() {
        // Shows only if the click handler has already set isWatchingAd. Clearing the flag first
        // keeps a repeat call from showing the ad again.
        if (callback.owner.rewardedAd != null && callback.owner.isWatchingAd) {

            callback.owner.isWatchingAd = false;
            callback.owner.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(this));
            // The field is read again before show, because callbacks in this flow set rewardedAd to
            // null.
            if (callback.owner.rewardedAd != null) {
                callback.owner.rewardedAd.show(callback.owner, new RewardEarnedListener(this));
            }
        }
    }
}
