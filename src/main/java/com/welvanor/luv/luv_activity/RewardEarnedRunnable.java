/*
 * Handles a reward earned on the path where the ad loads first and is then shown. It runs on the
 * UI thread, posted by RewardEarnedListener. It always marks the watermark removed. When the
 * activity is not finishing, it restarts the export with the callback's action if one is running
 * or a reload is needed.
 */
package com.welvanor.luv.luv_activity;

import android.util.Log;
import android.view.View;

class RewardEarnedRunnable implements Runnable {
    final RewardEarnedListener listener;

    RewardEarnedRunnable(RewardEarnedListener rewardEarnedListener) {
        listener = rewardEarnedListener;
    }

    @Override
    public void run() {
        // This flag is set before the isFinishing check, so it holds even when nothing else runs.
        listener.showRunnable.callback.owner.watermarkRemoved = true;
        if (!listener.showRunnable.callback.owner.isFinishing()) {
            try {
                // The running export is cancelled and started again, so the new run begins after
                // watermarkRemoved is true.
                if (listener.showRunnable.callback.owner.isExporting) {
                    Log.d("killExportProg", "killExportProgress");
                    listener.showRunnable.callback.owner.cancelExport();

                    listener.showRunnable.callback.owner.binding.layoutOverlay.setVisibility(View.GONE);
                    // The progress circle is reset to 0 so the restarted export counts up from
                    // empty.
                    listener.showRunnable.callback.owner.binding.includedBinding.circleProgress.setProgress(0);
                    listener.showRunnable.callback.owner.binding.layoutOverlay.setVisibility(View.GONE);
                    listener.showRunnable.callback.owner.binding.layoutRight.setVisibility(View.GONE);
                    listener.showRunnable.callback.owner.binding.includedBinding.tvPercent.setText("Removing watermark....Please wait a moment!");
                    listener.showRunnable.callback.owner.startExport(listener.showRunnable.callback.action);
                } else {
                    // If there is neither an export nor a pending reload, only the flag changes.
                    if (listener.showRunnable.callback.owner.needsReload) {
                        listener.showRunnable.callback.owner.binding.layoutOverlay.setVisibility(View.GONE);
                        listener.showRunnable.callback.owner.binding.includedBinding.circleProgress.setProgress(0);
                        listener.showRunnable.callback.owner.binding.layoutOverlay.setVisibility(View.GONE);
                        listener.showRunnable.callback.owner.binding.layoutRight.setVisibility(View.GONE);
                        listener.showRunnable.callback.owner.binding.includedBinding.tvPercent.setText("Removing watermark....Please wait a moment!");
                        listener.showRunnable.callback.owner.startExport(listener.showRunnable.callback.action);
                    }
                }

            } catch (Exception e) {
                // Any failure while resetting the UI or restarting is printed, and the flag stays
                // set.
                e.printStackTrace();
            }

        }
    }

}
