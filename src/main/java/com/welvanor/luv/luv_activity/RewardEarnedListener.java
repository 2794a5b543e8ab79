package com.welvanor.luv.luv_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Passed to show by AdShowRunnable. onUserEarnedReward ignores the item and posts RewardEarnedRunnable to the UI
 * thread.
 */
class RewardEarnedListener implements OnUserEarnedRewardListener {

    final AdShowRunnable showRunnable;

    RewardEarnedListener(AdShowRunnable adShowRunnable) {
        showRunnable = adShowRunnable;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        showRunnable.callback.owner.runOnUiThread(new RewardEarnedRunnable(this));
    }
}
