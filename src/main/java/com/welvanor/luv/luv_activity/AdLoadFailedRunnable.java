/*
 * Clears the stored rewarded ad after a failed load. isWatchingAd acts as a handshake with
 * WatchAdClickListener: whichever comes second, the failure or the click, resets the flag and
 * falls back.
 */
package com.welvanor.luv.luv_activity;

class AdLoadFailedRunnable implements Runnable {

    final RewardedLoadCallback callback;
    AdLoadFailedRunnable(RewardedLoadCallback rewardedLoadCallback) {
        callback = rewardedLoadCallback;
    }

    @Override
    public void run() {
        callback.owner.rewardedAd = null;
        if (callback.owner.isWatchingAd) {
            callback.owner.isWatchingAd = false;
            callback.owner.nextScreen = "rewardedadshow";
            callback.owner.showInterstitialOrProceed(callback.action);
        } else callback.owner.isWatchingAd = true;
    }
}
