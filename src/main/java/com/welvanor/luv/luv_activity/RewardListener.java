package com.welvanor.luv.luv_activity;

import androidx.annotation.NonNull;

import e7.p_2;

import w7.a_2;

/**
 * Passed to d from the click path. It ignores the reward item and posts ShowRewardRunnable to the
 * UI thread.
 */
class RewardListener implements p_2 {

    final WatchAdClickListener clickListener;

    RewardListener(WatchAdClickListener watchAdClickListener) {
        clickListener = watchAdClickListener;
    }

    @Override
    public void c(@NonNull a_2 rewardItem) {
        clickListener.owner.runOnUiThread(new ShowRewardRunnable(this));
    }
}
