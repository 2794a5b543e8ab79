/*
 * Handles the confirm click in the remove-watermark dialog. With no network it only shows a toast.
 * Otherwise it locks the dialog buttons and either shows the already loaded rewarded ad or waits
 * for the load. isWatchingAd coordinates the wait with AdShowRunnable and AdLoadFailedRunnable.
 */
package com.welvanor.luv.luv_activity;

import android.view.View;
import android.widget.Toast;

import com.welvanor.luv.luv_globals.LuvGlobals;

import rolex.video.status.maker.R;

class WatchAdClickListener implements View.OnClickListener {

    final LuvVideoMakingActivitys owner;
    final String action;
    WatchAdClickListener(LuvVideoMakingActivitys ownerActivity, String actionValue) {
        owner = ownerActivity;
        action = actionValue;
    }

    @Override
    public void onClick(View v) {
        // Without a network the buttons stay enabled, so the user can try again.
        if (!LuvGlobals.isNetworkAvailable(owner.activity)) {

            Toast.makeText(owner.activity, "No internet connection!", Toast.LENGTH_SHORT).show();

        } else {

            // The dialog buttons are disabled or made unclickable to block repeat clicks while the
            // ad is handled.
            owner.removeWatermarkBinding.cvYes.setEnabled(false);

            owner.nextScreen = "rewardedadshow";

            owner.removeWatermarkBinding.tvYes.setTextColor(owner.getResources().getColor(R.color.separator_color));

            owner.removeWatermarkBinding.cvNo.setClickable(false);
            owner.removeWatermarkBinding.ivClose.setClickable(false);
            if (owner.rewardedAd != null) {
                if (!owner.isFinishing()) owner.watermarkDialog.dismiss();
                // Clearing isWatchingAd stops a pending AdShowRunnable from showing this ad a
                // second time.
                owner.isWatchingAd = false;
                owner.rewardedAd.setFullScreenContentCallback(new FailedShowCallback(this));
                owner.rewardedAd.show(owner.activity, new RewardListener(this));
                if (owner.watermarkDialog != null && owner.watermarkDialog.isShowing() && !owner.isFinishing())
                    owner.watermarkDialog.dismiss();
            } else {

                // True here means the load has already failed, so the click falls back at once.
                // False marks the user as waiting and shows the spinner until the load finishes.
                if (owner.isWatchingAd) {
                    owner.isWatchingAd = false;
                    owner.nextScreen = "rewardedadshow";
                    owner.showInterstitialOrProceed(action);
                } else {
                    owner.isWatchingAd = true;
                    if (owner.removeWatermarkBinding != null)
                        owner.removeWatermarkBinding.progressBarReward.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
