/*
 * Keeps final references to one card layout's views: a ConstraintLayout, a CardView and three
 * ImageViews. A concrete subclass hands each view in once through the protected constructor, and
 * any code holding the binding can read them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  public final ConstraintLayout layoutCard;

  public final CardView cardView;

  public final ImageView ivOne;

  public final ImageView ivTwo;

  public final ImageView ivThree;

  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutCard, CardView cardView, ImageView ivOne, ImageView ivTwo,
      ImageView ivThree) {
    // Java requires the ViewDataBinding constructor to run first, so the view fields are assigned
    // only after it returns; the three leading arguments pass through to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCard = layoutCard;
    this.cardView = cardView;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
  }
}
