/*
 * Draws a spinner of 12 capsule-shaped spokes around the center with stepped opacity, and turns it
 * in 30-degree steps while running. The capsule is two circles of radius w/22 (at least 1) joined
 * by a rect, lying between w-5r and w at mid-height, cached per bounds size. start attaches this
 * drawable as the update listener and runs an endless linear animator; each update snaps the value
 * to a multiple of 30 and invalidates. stop detaches the listeners and cancels.
 */
package drawables;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BaseDrawable implements Animatable,ValueAnimator.AnimatorUpdateListener{
	protected int width = 0;
	protected int height = 0;
	protected int rotation = 0;
	protected Path path;
	protected ValueAnimator animator;

	public SpinnerDrawable(){
		path = new Path();

		// Runs from 30 to 3600 over 10 s, about ten turns, so 119 steps of 30 degrees give one
		// step roughly every 84 ms; a null interpolator makes it linear.
		animator =ValueAnimator.ofInt(30, 30 * 120);
		animator.setDuration(10 * 1000);
		animator.setInterpolator(null);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect rect = getBounds();
		int w = rect.width();
		int h = rect.height();
		float r = Math.max(1, w / 22.0f);

		if (width != w || height != h) {
			path.reset();
			path.addCircle(w - r, h / 2.0f, r, Path.Direction.CW);
			path.addRect(w - 5 * r, h / 2.0f - r, w - r, h / 2.0f + r, Path.Direction.CW);
			path.addCircle(w - 5 * r, h / 2.0f, r, Path.Direction.CW);
			width = w;
			height = h;
		}

		canvas.save();
		canvas.rotate(rotation, w / 2.0f, h / 2.0f);
		for (int i = 0; i < 12; i++) { // 12 spokes, 30 degrees apart
			// Alpha rises by 17 per spoke starting at 85 for i=0, and it overrides any alpha set
			// through setAlpha.
			paint.setAlpha((i + 5) * 17);
			// The canvas turns before each draw, so the first spoke sits 30 degrees past the
			// current rotation.
			canvas.rotate(30, w / 2.0f, h / 2.0f);
			canvas.drawPath(path, paint);
		}
		canvas.restore();
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Integer division snaps the value down, so 95 gives 90.
		rotation = ((int)animation.getAnimatedValue()) / 30 * 30;
		invalidateSelf();
	}

	@Override
	public void start() {
		if (!animator.isRunning()) {
			animator.addUpdateListener(this);
			animator.start();
		}
	}

	@Override
	public void stop() {
		if (animator.isRunning()) {
			animator.removeAllListeners();
			animator.removeAllUpdateListeners();
			animator.cancel();
		}
	}
}
