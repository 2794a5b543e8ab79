/*
 * Receives the result of a rewarded ad load started for one action, keeping the owner activity and
 * that action. A failure posts AdLoadFailedRunnable. Success stores the ad, hides the progress bar
 * and posts AdShowRunnable. That runnable shows the ad only if the user has already clicked and is
 * waiting.
 */
package com.welvanor.luv.luv_activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadCallback extends RewardedAdLoadCallback {

    final LuvVideoMakingActivitys owner;
    final String action;

    RewardedLoadCallback(LuvVideoMakingActivitys ownerActivity, String actionValue) {
        owner = ownerActivity;
        action = actionValue;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        owner.runOnUiThread(new AdLoadFailedRunnable(this));
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        // The ad is stored before the show step is posted. If the click has not come yet,
        // WatchAdClickListener can then show it directly.
        owner.rewardedAd = ad;
        if (!owner.isFinishing()) owner.binding.progressBar.setVisibility(View.GONE);
        owner.runOnUiThread(new AdShowRunnable(this));
    }
}
