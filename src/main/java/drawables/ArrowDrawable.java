/*
 * Fills a downward arrow sized to its bounds: the point is at the bottom center, the head's tips
 * touch the left and right edges at mid-height, and the shaft runs to the top. The path is rebuilt
 * only when the bounds size changes and is drawn with the inherited paint.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable  extends BaseDrawable{
	private int width = 0;
	private int height = 0;
	private Path path;

	public ArrowDrawable(){
		path = new Path();
	}

	@Override
	public void draw(Canvas canvas){
		Rect rect = getBounds();
		int w = rect.width();
		int h = rect.height();

		// The cached size starts at 0, so the first draw with nonzero bounds builds the path;
		// integer division gives a shaft of 30 for w=225 and 13 for w=100.
		if(width != w || height != h){
			int radius = 30 * w / 225;  //箭头杆宽度，按宽度 30/225 缩放
			path.reset();
			float r2 = radius * 0.70710677f; //斜边的偏移量
			float r3 = radius / 0.70710677f;  //箭头杆底部的纵向偏移
			path.moveTo(w / 2.0f, h); //从底部中心点开始
			path.lineTo(0, h / 2.0f);  //线到中心左侧
			path.lineTo(r2, h / 2.0f - r2); //线的第二个点
			path.lineTo(w / 2.0f - radius / 2.0f, h  - r3 - radius / 2.0f);//到矩形左侧底部
			path.lineTo(w / 2.0f - radius / 2.0f, 0); //到矩形左侧顶部
			path.lineTo(w / 2.0f + radius / 2.0f, 0); //到矩形右侧顶部
			path.lineTo(w / 2.0f + radius / 2.0f, h  - r3 - radius / 2.0f); //到矩形右侧底部
			path.lineTo(w -r2, h / 2.0f -r2);
			path.lineTo(w, h / 2.0f);
			path.close();//结束

			width = w;
			height = h;
		}

		canvas.drawPath(path, paint);
	}
}
