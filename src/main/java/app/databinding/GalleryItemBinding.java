/*
 * Holds the three views of one gallery grid cell: a card, a thumbnail image of a custom type and a
 * duration label. A concrete subclass assigns them once through the constructor, and whoever fills
 * the cell reads them directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.luv_utils.SquareWidthImage;

public abstract class GalleryItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final SquareWidthImage thumbnailImage;

  public final AppCompatTextView durationText;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, SquareWidthImage thumbnailImage, AppCompatTextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbnailImage = thumbnailImage;
    this.durationText = durationText;
  }
}
