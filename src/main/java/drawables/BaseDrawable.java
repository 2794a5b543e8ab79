/*
 * Base for the package's drawables: it owns one anti-aliased fill Paint, starting at color
 * 0xffaaaaaa, that subclasses draw with. Color, alpha and color filter changes all go to that
 * paint, and opacity always reports TRANSLUCENT.
 */
package drawables;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
	/***
	 * 填充画笔
	 */
	protected Paint paint;

	protected BaseDrawable() {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(0xffaaaaaa);
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}
}
