/*
 * Runs on the UI thread when the watermark-removal animation ends. It marks the watermark removed,
 * closes the reward dialog and hides the overlay, then picks the next step from the action and the
 * owner's flags. Export either cancels the running export or copies the template and exports.
 * Preview either waits, shows progress, or re-exports and resumes playback.
 */
package com.welvanor.luv.luv_activity;

import android.view.View;
import android.widget.TextView;

import com.welvanor.luv.luv_globals.LuvGlobals;

import java.io.File;

class AnimationEndRunnable implements Runnable {

    final AnimationListener listener;

    AnimationEndRunnable(AnimationListener animationListener) {
        listener = animationListener;
    }

    @Override
    public void run() {
        //reward watermark remove event

        if (listener.owner.needsReload && !listener.owner.watermarkRemoved) listener.owner.flagChanges = true;
        LuvGlobals.logAnalyticsEvent(listener.owner.activity, "Luv_reward_watermark_removed");
        listener.owner.watermarkRemoved = true;
        listener.owner.nextScreen = "";
        // Dismissing a dialog while its activity is finishing is skipped.
        if (!listener.owner.isFinishing()) listener.owner.rewardDialog.dismiss();

        listener.owner.binding.layoutOverlay.setVisibility(View.GONE);
        listener.owner.binding.layoutRight.setVisibility(View.GONE);

        // An export already in progress is left running, and nothing further happens here.
        if (listener.owner.isExporting) return;

        // With flagChanges set, the export is cancelled and control falls through to startExport
        // at the end of run.
        if (listener.action.equalsIgnoreCase("export")) {
            if (listener.owner.flagChanges) {
                //kill Export currently running
                listener.owner.cancelExport();
                listener.owner.binding.includedBinding.tvPercent.setText("Removing watermark...Please wait a moment!");

            } else {
                // A fresh name pair is made when there is no path or the file is gone. With a
                // clock of 12345 this gives "Luv_12345.mp4" and "Luv_Insta12345.mp4", both sharing
                // one timestamp.
                if (listener.owner.videoPath.equals("") || !new File(listener.owner.videoPath).exists()) {
                    long currentTime = System.currentTimeMillis();
                    listener.owner.outputFileName = "Luv_" + currentTime + ".mp4";
                    listener.owner.instaFileName = "Luv_Insta" + currentTime + ".mp4";

                    // The save directory and file name are joined by plain string concatenation,
                    // with no separator added here.
                    listener.owner.videoPath = new File(listener.owner.getDownloadSaveDir(listener.owner.activity) + listener.owner.outputFileName).getAbsolutePath();
                }
                listener.owner.copyAndExport(listener.owner.templateVideoPath, "export");
                return;
            }

        } else if (listener.action.equalsIgnoreCase("preview")) {
            // Only the text changes here, and control then falls through to startExport.
            if (listener.owner.needsReload) {
                listener.owner.binding.includedBinding.tvPercent.setText("Removing watermark....Please wait a moment!");
            } else {
                // Pending changes only switch the UI to the progress view and return; no export is
                // started here.
                if (listener.owner.flagChanges) {

                    listener.owner.playPausePlayer(false);
                    listener.owner.binding.progressBar.setVisibility(View.GONE);
                    listener.owner.binding.includedBinding.layoutProgress.setVisibility(View.VISIBLE);

                    listener.owner.binding.includedBinding.tvPercent.setText("Crafting your video\u2026 Please wait a moment!");
                    return;

                } else {
                    if (listener.owner.videoPath.equals("") || !new File(listener.owner.videoPath).exists()) {
                        long currentTime = System.currentTimeMillis();
                        listener.owner.outputFileName = "Luv_" + currentTime + ".mp4";
                        listener.owner.instaFileName = "Luv_Insta" + currentTime + ".mp4";
                        listener.owner.videoPath = new File(listener.owner.getDownloadSaveDir(listener.owner.activity) + listener.owner.outputFileName).getAbsolutePath();
                    }
                    listener.owner.copyAndExport(listener.owner.templateVideoPath, "preview");
                    listener.owner.playPausePlayer(true);
                    return;
                }
            }
        } else return;

        listener.owner.startExport(listener.action);
    }
}
