/*
 * Holds references to a card item's views: an outer CardView, a second CardView named
 * layoutCenter, a LinearLayout, two ImageViews and four TextViews including a count and a date.
 * The abstract constructor forwards the base arguments to ViewDataBinding and stores each view,
 * which a subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  /**
   * Here layoutCenter is a CardView, whereas the CardGridBinding field of the same name is a
   * RelativeLayout, so shared code cannot treat the two alike.
   */
  public final CardView layoutCenter;

  public final LinearLayout layoutLeft;

  public final TextView tvCount3;

  public final TextView tvDate2;

  public final TextView tvLeft;

  public final TextView tvRight;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView ivLeft, ImageView ivRight, CardView layoutCenter,
        LinearLayout layoutLeft, TextView tvCount3, TextView tvDate2, TextView tvLeft,
        TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutCenter = layoutCenter;
    this.layoutLeft = layoutLeft;
    this.tvCount3 = tvCount3;
    this.tvDate2 = tvDate2;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }
}
