package com.welvanor.luv.luv_stickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer that holds stickers placed over an image. The app only places it in layouts.
 */
public class LuvStickerView extends FrameLayout {

    public LuvStickerView(Context context) {
        super(context);
    }

    public LuvStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
