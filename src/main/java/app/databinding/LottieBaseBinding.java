/*
 * Holds final references to a FrameLayout, a LinearLayout, a LottieAnimationView from the Lottie
 * library and a TextView. A subclass sets them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
  public final FrameLayout animationContainer;

  public final LinearLayout layoutContent;

  public final LottieAnimationView lottieView;

  public final TextView tvMessage;

  /**
   * Every view parameter has a different type, so an ordering mistake shows up as a type error
   * rather than as silently swapped fields.
   */
  protected LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animationContainer, LinearLayout layoutContent, LottieAnimationView lottieView,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationContainer = animationContainer;
    this.layoutContent = layoutContent;
    this.lottieView = lottieView;
    this.tvMessage = tvMessage;
  }
}
