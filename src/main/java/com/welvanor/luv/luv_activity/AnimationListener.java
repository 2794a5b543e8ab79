/*
 * Listens to the watermark-removal animation and logs every event. It pauses the owner's player
 * when the animation starts. When the animation ends, it posts AnimationEndRunnable, which reads
 * this listener's owner and action.
 */
package com.welvanor.luv.luv_activity;

import android.animation.Animator;
import android.util.Log;

import androidx.annotation.NonNull;

class AnimationListener implements android.animation.Animator.AnimatorListener {

    final LuvVideoMakingActivitys owner;
    final String action;

    AnimationListener(LuvVideoMakingActivitys ownerActivity, String actionValue) {
        owner = ownerActivity;
        action = actionValue;
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        Log.e("Animation:", "cancel");
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        Log.e("Animation:", "end");
        try {
            // Any exception thrown while posting is dropped, so the end step is then skipped
            // without notice.
            owner.runOnUiThread(new AnimationEndRunnable(this));
        } catch (Exception unused) {
        }

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
        Log.e("Animation:", "repeat");
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        Log.e("Animation:", "start");
        owner.playPausePlayer(false);
    }
}
