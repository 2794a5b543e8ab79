/*
 * Handles a reward earned when the ad was shown straight from the click. It runs on the UI thread,
 * posted by RewardListener. It does the same work as RewardEarnedRunnable, except that
 * watermarkRemoved is set only when the activity is not finishing.
 */
package com.welvanor.luv.luv_activity;

import android.util.Log;
import android.view.View;

class ShowRewardRunnable implements Runnable{
    final RewardListener rewardListener;

    ShowRewardRunnable(RewardListener listener) {
        rewardListener = listener;
    }

    @Override
    public void run() {
        if (!rewardListener.clickListener.owner.isFinishing()) {
            // Unlike RewardEarnedRunnable, the flag stays unchanged if the activity is finishing.
            rewardListener.clickListener.owner.watermarkRemoved = true;
            try {
                if (rewardListener.clickListener.owner.isExporting) {
                    Log.d("killExportProg", "killExportProgress");
                    // A running export is cancelled and restarted with the click's action, so it
                    // runs with the flag already set.
                    rewardListener.clickListener.owner.cancelExport();

                    rewardListener.clickListener.owner.binding.layoutOverlay.setVisibility(View.GONE);
                    // The progress circle goes back to 0 before the new export starts.
                    rewardListener.clickListener.owner.binding.includedBinding.circleProgress.setProgress(0);
                    rewardListener.clickListener.owner.binding.layoutOverlay.setVisibility(View.GONE);
                    rewardListener.clickListener.owner.binding.layoutRight.setVisibility(View.GONE);
                    rewardListener.clickListener.owner.binding.includedBinding.tvPercent.setText("Removing watermark....Please wait a moment!");
                    rewardListener.clickListener.owner.startExport(rewardListener.clickListener.action);
                } else {
                    // With no export running and no reload pending, only watermarkRemoved changes.
                    if (rewardListener.clickListener.owner.needsReload) {
                        rewardListener.clickListener.owner.binding.layoutOverlay.setVisibility(View.GONE);
                        rewardListener.clickListener.owner.binding.includedBinding.circleProgress.setProgress(0);
                        rewardListener.clickListener.owner.binding.layoutOverlay.setVisibility(View.GONE);
                        rewardListener.clickListener.owner.binding.layoutRight.setVisibility(View.GONE);
                        rewardListener.clickListener.owner.binding.includedBinding.tvPercent.setText("Removing watermark....Please wait a moment!");
                        rewardListener.clickListener.owner.startExport(rewardListener.clickListener.action);
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed, and the reward flag stays as set above.
                e.printStackTrace();
            }
        }
    }
}
