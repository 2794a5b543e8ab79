package com.welvanor.luv.luv_activity;

import android.view.View;

import androidx.annotation.NonNull;

import e7.k_2;

import x7.a_2;
import x7.b_2;

/**
 * Keeps the owner and action for the ad flow. Both overrides pass their work to the UI thread
 * through runnables that read these fields.
 */
class RewardedLoadCallback extends b_2 {

    final LuvVideoMakingActivitys owner;
    final String action;

    RewardedLoadCallback(LuvVideoMakingActivitys ownerActivity, String actionValue) {
        owner = ownerActivity;
        action = actionValue;
    }

    @Override
    public void a(@NonNull k_2 loadAdError) {
        owner.runOnUiThread(new AdLoadFailedRunnable(this));
    }

    @Override
    public void b(@NonNull a_2 ad) {
        // The ad is stored before AdShowRunnable is posted, because the runnable reads it from
        // this field.
        owner.rewardedAd = ad;
        if (!owner.isFinishing()) owner.binding.loadingLayout.setVisibility(View.GONE);
        owner.runOnUiThread(new AdShowRunnable(this));
    }
}
