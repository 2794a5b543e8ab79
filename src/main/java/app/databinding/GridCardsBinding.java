/*
 * Holds final references to four CardViews, four ImageViews, four TextViews, a frame container and
 * a content layout, letting callers reach each view as a field. A subclass locates the views and
 * passes them to the protected constructor, which first gives the root and binding component to
 * ViewDataBinding and then stores the fourteen references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class GridCardsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTopLeft;

  @NonNull
  public final CardView cardTopRight;

  @NonNull
  public final CardView cardBottomLeft;

  @NonNull
  public final CardView cardBottomRight;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Each group of four shares a type, so the call must keep this exact order; swapping, say,
   * cardTopRight and cardBottomLeft still compiles but puts the views on the wrong fields.
   * _localFieldCount sizes the observer table ViewDataBinding keeps for observable fields.
   */
  protected GridCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTopLeft, CardView cardTopRight, CardView cardBottomLeft,
      CardView cardBottomRight, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      ImageView imageFourth, FrameLayout frameContainer, RelativeLayout layoutContent,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTopLeft = cardTopLeft;
    this.cardTopRight = cardTopRight;
    this.cardBottomLeft = cardBottomLeft;
    this.cardBottomRight = cardBottomRight;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.frameContainer = frameContainer;
    this.layoutContent = layoutContent;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }
}
