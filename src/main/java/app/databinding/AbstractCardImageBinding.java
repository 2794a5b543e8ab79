/*
 * Holds typed references to the views of a card layout (a CardView, an ImageView, a LinearLayout
 * and a TextView) as public final fields. The protected constructor assigns each one once. Its
 * first three arguments go unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractCardImageBinding extends androidx.databinding.ViewDataBinding {
  /** The card widget */
  public final androidx.cardview.widget.CardView cvCategory;
  public final android.widget.ImageView ivCategory;
  public final android.widget.LinearLayout layoutText;
  public final android.widget.TextView tvCategory;
  protected AbstractCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvCategory, android.widget.ImageView ivCategory,
        android.widget.LinearLayout layoutText, android.widget.TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategory = cvCategory;
    this.ivCategory = ivCategory;
    this.layoutText = layoutText;
    this.tvCategory = tvCategory;
  }
}
