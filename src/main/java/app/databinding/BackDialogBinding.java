/*
 * Holds the views of a confirm dialog: yes and no buttons as cards with their labels, a title, a
 * separate back-text label and a close icon. A concrete subclass sets all of them once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BackDialogBinding extends ViewDataBinding {

  public final CardView noButtonCard;

  public final CardView yesButtonCard;

  public final ImageView closeIcon;

  public final TextView noText;

  public final TextView titleText;

  public final TextView watermarkBackText;

  public final TextView yesText;

  /**
   * Parameters are assigned to fields one to one, so the subclass alone decides which inflated
   * view each field holds.
   */
  protected BackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView noButtonCard, CardView yesButtonCard, ImageView closeIcon, TextView noText,
      TextView titleText, TextView watermarkBackText, TextView yesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noButtonCard = noButtonCard;
    this.yesButtonCard = yesButtonCard;
    this.closeIcon = closeIcon;
    this.noText = noText;
    this.titleText = titleText;
    this.watermarkBackText = watermarkBackText;
    this.yesText = yesText;
  }
}
