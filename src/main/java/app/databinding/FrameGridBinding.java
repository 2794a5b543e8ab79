/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * lookups: frame and linear containers, a Facebook Audience Network NativeAdLayout, a progress bar
 * and a message text view. The class is abstract, so a concrete subclass finds the views and
 * passes them up through the protected constructor. After that, every field stays fixed for the
 * binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class FrameGridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final NativeAdLayout adLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  /**
   * The base constructor first records the binding component, the root view and the count of
   * observed local fields. Each view argument is then stored in the field of the same name, so the
   * subclass must pass them in exactly this order.
   */
  protected FrameGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameOne, FrameLayout frameTwo, LinearLayout linearOne, LinearLayout linearTwo,
      FrameLayout frameThree, LinearLayout linearThree, LinearLayout linearFour,
      NativeAdLayout adLayout, ProgressBar loadingBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.frameThree = frameThree;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.adLayout = adLayout;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
  }
}
