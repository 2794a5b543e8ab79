/*
 * Holds references to a grid cell's views: an image, a text and a count text, an
 * AppCompatImageView named next, and the root RelativeLayout. The constructor takes rootView
 * before next, unlike the field order, and GridItemBindingImpl passes them in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemBinding extends ViewDataBinding {

  public final ImageView gridImage;

  public final TextView gridText;

  public final TextView gridTextCount;

  public final AppCompatImageView next;

  public final RelativeLayout rootView;

  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView gridImage, TextView gridText, TextView gridTextCount, RelativeLayout rootView,
        AppCompatImageView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridImage = gridImage;
    this.gridText = gridText;
    this.gridTextCount = gridTextCount;
    this.rootView = rootView;
    this.next = next;
  }
}
