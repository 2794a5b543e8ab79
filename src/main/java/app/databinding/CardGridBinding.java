/*
 * Holds references to a card row's views: a CardView, left, center and right RelativeLayouts, left
 * and right ImageViews and three TextViews. Being abstract with only a storing constructor, it
 * relies on a subclass to find each view and pass it in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final RelativeLayout layoutCenter;

  public final RelativeLayout layoutLeft;

  public final RelativeLayout layoutRight;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final TextView tvTitle;

  /**
   * Parameter order matches the field order. A view added to the layout needs a new field, a new
   * parameter and a matching assignment, or the subclass call no longer compiles.
   */
  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView ivLeft, ImageView ivRight, RelativeLayout layoutCenter,
        RelativeLayout layoutLeft, RelativeLayout layoutRight, TextView tvLeft, TextView tvRight,
        TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutCenter = layoutCenter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
