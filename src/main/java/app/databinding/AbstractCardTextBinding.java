/*
 * Holds typed references to a text-only card layout: a CardView, a LinearLayout and a TextView.
 * Each is assigned once by the protected constructor. It differs from AbstractCardImageBinding
 * only by lacking the ImageView field.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractCardTextBinding extends androidx.databinding.ViewDataBinding {
  /** The card container */
  public final androidx.cardview.widget.CardView cvCategory;
  public final android.widget.LinearLayout layoutText;
  public final android.widget.TextView tvCategory;
  protected AbstractCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvCategory, android.widget.LinearLayout layoutText,
        android.widget.TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategory = cvCategory;
    this.layoutText = layoutText;
    this.tvCategory = tvCategory;
  }
}
