/*
 * Keeps public final references to four views of a dialog layout: an ImageView, two LinearLayouts
 * and a TextView. SuccessDialogBinding passes its mapped slots 2, 0, 1 and 3 in that order, so
 * slot 0 lands in layoutOfSuccess.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractSuccessDialogBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView ivCloseSuccessDialog;
  /** The root layout of the success dialog */
  public final android.widget.LinearLayout layoutOfSuccess;
  public final android.widget.LinearLayout llOk;
  public final android.widget.TextView tvDialogSuccessInApp;
  protected AbstractSuccessDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView ivCloseSuccessDialog,
        android.widget.LinearLayout layoutOfSuccess, android.widget.LinearLayout llOk,
        android.widget.TextView tvDialogSuccessInApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseSuccessDialog = ivCloseSuccessDialog;
    this.layoutOfSuccess = layoutOfSuccess;
    this.llOk = llOk;
    this.tvDialogSuccessInApp = tvDialogSuccessInApp;
  }
}
