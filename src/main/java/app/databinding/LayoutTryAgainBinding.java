/*
 * Declares the views of a retry layout as final public references: a card, its container, and the
 * title, message and retry texts. A binding that includes this layout holds an instance and drives
 * its rebinding, as the download list binding does through setContainedBinding and
 * executeBindingsOn.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class LayoutTryAgainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView titleText;

  protected LayoutTryAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout containerLayout, TextView titleText, TextView messageText,
      TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.retryText = retryText;
  }
}
