/*
 * Holds references to a thumbnail card's RelativeLayout, CardView, left and right ImageViews and
 * play icon. The abstract constructor forwards the base arguments to ViewDataBinding and stores
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbCardBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final ImageView playIcon;

  public final RelativeLayout relativeLayout;

  /**
   * relativeLayout comes first among the parameters though it is declared last among the fields,
   * so a subclass must pass it first.
   */
  protected ThumbCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout relativeLayout, CardView cardView, ImageView ivLeft, ImageView ivRight,
        ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.cardView = cardView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.playIcon = playIcon;
  }
}
