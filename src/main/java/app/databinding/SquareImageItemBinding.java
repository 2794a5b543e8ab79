/*
 * Exposes the views of an item layout as final fields: a thumbnail, an icon, a square image and a
 * square frame from com.welvanor.luv.luv_utils, a content layout and two texts. A subclass passes
 * them to the protected constructor, which registers root and component with ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.luv_utils.CustomSquareFrameLayout;
import com.welvanor.luv.luv_utils.CustomSquareImageView;

public abstract class SquareImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final CustomSquareFrameLayout frameSquare;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final CustomSquareImageView imageSquare;

  @NonNull
  public final TextView textCaption;

  /**
   * Assigned by position; swapping textTitle and textCaption in a call compiles but mislabels the
   * views.
   */
  protected SquareImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumb, TextView textTitle, RelativeLayout layoutContent,
      CustomSquareFrameLayout frameSquare, AppCompatImageView imageIcon,
      CustomSquareImageView imageSquare, TextView textCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumb = imageThumb;
    this.textTitle = textTitle;
    this.layoutContent = layoutContent;
    this.frameSquare = frameSquare;
    this.imageIcon = imageIcon;
    this.imageSquare = imageSquare;
    this.textCaption = textCaption;
  }
}
