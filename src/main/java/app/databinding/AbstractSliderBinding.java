/*
 * Keeps public final references to a screen's views: text and image views, two LinearLayouts, a
 * ConstraintLayout, an image slider, and three nested bindings (one AbstractAnimationBinding and
 * two CounterBinding). InAppPurchaseBinding maps its inflated layout into a 13-slot array, passes
 * the slots here and gives 3 as the local field count. Because the nested bindings are
 * ViewDataBinding objects, InAppPurchaseBinding registers each with setContainedBinding. It also
 * forwards invalidateAll, hasPendingBindings and executeBindings to each of them.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractSliderBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView btnCloseInapp;
  public final android.widget.TextView cancellationPolicyDesc;
  public final android.widget.LinearLayout restoreIapLayout;
  public final android.widget.TextView inappHeading;
  public final android.widget.LinearLayout promoVideoLayout;
  /** The root layout for the entire screen */
  public final androidx.constraintlayout.widget.ConstraintLayout rlInappmain;
  /**
   * This is a nested binding for an included layout, so the views inside it are reached through
   * this object rather than through fields of this class.
   */
  public final app.databinding.AbstractAnimationBinding selectedBenifits;
  public final app.databinding.CounterBinding premiumPurchaseThree;
  public final app.databinding.CounterBinding premiumPurchaseTwo;
  public final com.denzcoskun.imageslider.ImageSlider promoVideo;
  public final android.widget.TextView txtTc;
  public final android.widget.TextView txtRestore;
  public final android.widget.TextView txtRestorePurchase;
  protected AbstractSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnCloseInapp, android.widget.TextView cancellationPolicyDesc,
        android.widget.LinearLayout restoreIapLayout, android.widget.TextView inappHeading,
        android.widget.LinearLayout promoVideoLayout,
        androidx.constraintlayout.widget.ConstraintLayout rlInappmain,
        app.databinding.AbstractAnimationBinding selectedBenifits,
        app.databinding.CounterBinding premiumPurchaseThree,
        app.databinding.CounterBinding premiumPurchaseTwo,
        com.denzcoskun.imageslider.ImageSlider promoVideo, android.widget.TextView txtTc,
        android.widget.TextView txtRestore, android.widget.TextView txtRestorePurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseInapp = btnCloseInapp;
    this.cancellationPolicyDesc = cancellationPolicyDesc;
    this.restoreIapLayout = restoreIapLayout;
    this.inappHeading = inappHeading;
    this.promoVideoLayout = promoVideoLayout;
    this.rlInappmain = rlInappmain;
    this.selectedBenifits = selectedBenifits;
    this.premiumPurchaseThree = premiumPurchaseThree;
    this.premiumPurchaseTwo = premiumPurchaseTwo;
    this.promoVideo = promoVideo;
    this.txtTc = txtTc;
    this.txtRestore = txtRestore;
    this.txtRestorePurchase = txtRestorePurchase;
  }
}
