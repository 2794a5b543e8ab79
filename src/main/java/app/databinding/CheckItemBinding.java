/*
 * Holds the six views of a checkable item row, namely a check box, three image views, a
 * relative-layout container and a title text, as public final fields that the constructor sets
 * once from views a concrete binding has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {
  public final CheckBox check;

  public final ImageView iconCategoryImage;

  public final ImageView imageFeature;

  public final RelativeLayout layoutFrameSticker;

  public final ImageView linearCategory;

  public final TextView textStickerTitle;

  /**
   * Three arguments share the ImageView type, so a caller that swaps iconCategoryImage,
   * imageFeature or linearCategory still compiles but exposes the wrong view under each name.
   * _localFieldCount goes straight to ViewDataBinding unchanged.
   */
  protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, ImageView iconCategoryImage, ImageView imageFeature,
      RelativeLayout layoutFrameSticker, ImageView linearCategory, TextView textStickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.iconCategoryImage = iconCategoryImage;
    this.imageFeature = imageFeature;
    this.layoutFrameSticker = layoutFrameSticker;
    this.linearCategory = linearCategory;
    this.textStickerTitle = textStickerTitle;
  }
}
