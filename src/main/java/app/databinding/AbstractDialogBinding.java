/*
 * Keeps public final references to the ten views of a dialog layout: two CardViews, a
 * LinearLayout, an ImageView, a FrameLayout, a ProgressBar and four TextViews. DialogBinding
 * builds these from the slot array that mapBindings fills and passes 0 as the local field count.
 * It then clears the tag on the view it stored in layoutIcon.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractDialogBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.cardview.widget.CardView btnYes;
  public final android.widget.LinearLayout cvNo;
  public final android.widget.ImageView ivClose;
  /** The root container of the dialog */
  public final android.widget.FrameLayout layoutIcon;
  public final androidx.cardview.widget.CardView layoutMain;
  public final android.widget.ProgressBar pbLoading;
  public final android.widget.TextView tvAlert;
  public final android.widget.TextView tvNo;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvYes;
  /**
   * The argument order is not slot order: DialogBinding passes slot 4 first for btnYes and slot 0
   * fourth for layoutIcon. A new view must therefore be added at the same position here, in the
   * field list and in that call.
   */
  protected AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView btnYes, android.widget.LinearLayout cvNo,
        android.widget.ImageView ivClose, android.widget.FrameLayout layoutIcon,
        androidx.cardview.widget.CardView layoutMain, android.widget.ProgressBar pbLoading,
        android.widget.TextView tvAlert, android.widget.TextView tvNo, android.widget.TextView tvTitle,
        android.widget.TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.cvNo = cvNo;
    this.ivClose = ivClose;
    this.layoutIcon = layoutIcon;
    this.layoutMain = layoutMain;
    this.pbLoading = pbLoading;
    this.tvAlert = tvAlert;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }
}
