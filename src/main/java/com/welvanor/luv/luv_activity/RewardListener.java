package com.welvanor.luv.luv_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Passed to show from the click path. It ignores the reward item and posts ShowRewardRunnable to the
 * UI thread.
 */
class RewardListener implements OnUserEarnedRewardListener {

    final WatchAdClickListener clickListener;

    RewardListener(WatchAdClickListener watchAdClickListener) {
        clickListener = watchAdClickListener;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        clickListener.owner.runOnUiThread(new ShowRewardRunnable(this));
    }
}
