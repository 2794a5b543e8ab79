/*
 * A TextureView that sizes itself from the video dimensions passed to setVideoSize, its own
 * rotation and its parent's measured size. setVideoSize and setRotation request a layout only when
 * a value actually changes. onMeasure then works in three stages: an optional stretch of the video
 * height to the parent's ratio, an aspect-preserving fit against the measure specs, and an
 * optional override that keeps the raw video size or crops to fill the parent. For 90 or 270
 * degrees, the parent sides and the specs are swapped so the size is worked out in the rotated
 * frame.
 */
package com.welvanor.luv.jiaozivideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

public class JZResizeTextureView extends TextureView {
    /**
     * Video size in pixels, where 0 means unknown. While either value is 0, onMeasure skips the
     * fitting and the display modes and uses getDefaultSize.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    public JZResizeTextureView(Context context) {
        super(context);
    }

    public JZResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns without requesting a layout when the size is unchanged, so repeated calls with the
     * same dimensions cause no extra measure passes.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i("JZResizeTextureView", "onMeasure  [" + this.hashCode() + "] ");

        // The float rotation is truncated to int, so for example 90.5 still counts as 90 in the
        // checks below.
        int rotation = (int) getRotation();
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;

        //size of the parent; the display modes below only apply once it has been measured
        int screenHeight = ((View) getParent()).getMeasuredHeight();
        int screenWidth = ((View) getParent()).getMeasuredWidth();
        if (screenWidth != 0 && screenHeight != 0 && videoWidth != 0 && videoHeight != 0 && JZVideoPlayer.displayType == 1) {
            //stretch the video to the aspect ratio of the parent
            if (rotation == 90 || rotation == 270) {
                int t = screenHeight;
                screenHeight = screenWidth;
                screenWidth = t;
            }
            // Only the local copy changes, so the field keeps the real size. For example, parent
            // 1080x1920 and video 1280x720 give 1920*1280/1080 = 2275, so the fit below follows
            // the parent's ratio.
            videoHeight = screenHeight * videoWidth / screenWidth;
        }

        // At 90 or 270 degrees the view's own width ends up vertical on screen, so it is measured
        // against the height spec and the reverse.
        int widthMeasureSpecFinal = widthMeasureSpec;
        int heightMeasureSpecFinal = heightMeasureSpec;
        if (rotation == 90 || rotation == 270) {
            int t = widthMeasureSpec;
            widthMeasureSpecFinal = heightMeasureSpec;
            heightMeasureSpecFinal = t;
        }

        // Fallback for an unknown video size: getDefaultSize returns the spec size for AT_MOST and
        // EXACTLY, and the video size, here 0, for UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpecFinal);
        int height = getDefaultSize(videoHeight, heightMeasureSpecFinal);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpecFinal);
            width = MeasureSpec.getSize(widthMeasureSpecFinal);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpecFinal);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpecFinal);

            Log.i("JZResizeTextureView", "widthMeasureSpec  [" + MeasureSpec.toString(widthMeasureSpecFinal) + "]");
            Log.i("JZResizeTextureView", "heightMeasureSpec [" + MeasureSpec.toString(heightMeasureSpecFinal) + "]");

            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                //the size of the parent view is exact, fit the video inside it keeping its ratio
                int widthTemp = videoWidth * heightSpecSize;
                // Cross-multiplies to compare the two aspect ratios without division. For example,
                // spec 1080x1920 and video 1280x720 give 2457600 > 777600, so the too-wide branch
                // sets height to 777600/1280 = 607 and keeps width at 1080.
                int heightTemp = width * videoHeight;
                if (widthTemp < heightTemp) {
                    //image too tall
                    width = widthTemp / videoHeight;
                    height = heightSpecSize;
                } else if (widthTemp > heightTemp) {
                    //image too wide
                    height = heightTemp / videoWidth;
                } else {
                    height = heightSpecSize;
                }
            } else if (widthSpecMode != MeasureSpec.EXACTLY) {
                //the width of the parent view is flexible
                int widthTemp;
                // Starts from the height limit. A width is derived from it when the height is
                // exact or the video is taller than an AT_MOST limit; otherwise the raw video size
                // is kept.
                int heightTemp = heightSpecSize;
                if (heightSpecMode == MeasureSpec.EXACTLY) {
                    widthTemp = heightSpecSize * videoWidth / videoHeight;
                } else if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > heightSpecSize) {
                    widthTemp = heightSpecSize * videoWidth / videoHeight;
                } else {
                    widthTemp = videoWidth;
                    heightTemp = videoHeight;
                }
                // The candidate is kept unless the width is AT_MOST and the candidate exceeds it.
                // In that case width stays at the limit and height follows the ratio: AT_MOST 500
                // with an unspecified height and a 1280x720 video gives 500 by 500*720/1280 = 281.
                if (widthSpecMode != MeasureSpec.AT_MOST || widthTemp <= width) {
                    width = widthTemp;
                    height = heightTemp;
                } else {
                    height = width * videoHeight / videoWidth;
                }
            } else {
                //only the width is exact, the height follows the video ratio
                height = width * videoHeight / videoWidth;
                // An AT_MOST height caps the result and shrinks the width to keep the ratio. For
                // example, width 1080, cap 500 and a 1280x720 video give 607, which is capped to
                // 500 with width 500*1280/720 = 888.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    width = heightSpecSize * videoWidth / videoHeight;
                    height = heightSpecSize;
                }
            }
        }

        // Replaces every fit result. Since the stretch ran only for type 1, these locals still
        // equal the stored video size here.
        if (screenWidth != 0 && screenHeight != 0 && videoWidth != 0 && videoHeight != 0 && JZVideoPlayer.displayType == 3) {
            //keep the size of the video itself
            width = videoWidth;
            height = videoHeight;
        } else if (screenWidth != 0 && screenHeight != 0 && videoWidth != 0 && videoHeight != 0 && JZVideoPlayer.displayType == 2) {
            //crop mode: fill the parent and let the other side overflow
            if (rotation == 90 || rotation == 270) {
                // This is the only swap of the parent sides under type 2, because the earlier swap
                // ran only for type 1.
                int t = screenHeight;
                screenHeight = screenWidth;
                screenWidth = t;
            }

            // Ratios are compared as doubles and scaling starts from the fitted box, so it grows
            // until its short side meets the parent. For example, parent 1080x1920 with a fitted
            // 1080x607 takes the second branch: width 1920/607*1080 = 3416 and height 1920. Equal
            // ratios keep the fitted size.
            if ((double) videoHeight / (double) videoWidth > (double) screenHeight / (double) screenWidth) {
                //tall video, go with the wide side and scale the high side
                height = (int) ((double) screenWidth / (double) width * height);
                width = screenWidth;
            } else if ((double) videoHeight / (double) videoWidth < (double) screenHeight / (double) screenWidth) {
                //flat video, go with tall side, scale wide side
                width = (int) ((double) screenHeight / (double) height * width);
                height = screenHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void setRotation(float rotation) {
        // Re-measures only on a real change, because onMeasure swaps sides and specs by rotation
        // and must run again for a new angle.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

}
