/*
 * Keeps references to an empty-state block: a title, a message, an action label and the layout of
 * buttons beneath them. A subclass stores them, and other code reads them as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final LinearLayout buttonsLayout;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView actionText;

  /**
   * No view lookup happens here; every argument comes from the subclass as is.
   */
  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout buttonsLayout, TextView titleText, TextView messageText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonsLayout = buttonsLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }
}
