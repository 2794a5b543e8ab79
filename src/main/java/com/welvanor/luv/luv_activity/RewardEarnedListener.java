package com.welvanor.luv.luv_activity;

import androidx.annotation.NonNull;

import e7.p_2;

import w7.a_2;

/**
 * Passed to d by AdShowRunnable. c ignores the item and posts RewardEarnedRunnable to the UI
 * thread.
 */
class RewardEarnedListener implements p_2 {

    final AdShowRunnable showRunnable;

    RewardEarnedListener(AdShowRunnable adShowRunnable) {
        showRunnable = adShowRunnable;
    }

    @Override
    public void c(@NonNull a_2 rewardItem) {
        showRunnable.callback.owner.runOnUiThread(new RewardEarnedRunnable(this));
    }
}
