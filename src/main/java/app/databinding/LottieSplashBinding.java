/*
 * Exposes an icon image, a Lottie animation view, a ConstraintLayout and five text views of one
 * layout as final fields. A subclass supplies the views through the protected constructor, which
 * registers root and component with ViewDataBinding before storing them, so the references never
 * change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textExtra;

  /**
   * The five TextView parameters are filled by position; a reordered call compiles yet binds texts
   * to the wrong names.
   */
  protected LottieSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, LottieAnimationView animationView, ConstraintLayout layoutConstraint,
      TextView textTitle, TextView textSubtitle, TextView textCaption, TextView textFooter,
      TextView textExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.animationView = animationView;
    this.layoutConstraint = layoutConstraint;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textCaption = textCaption;
    this.textFooter = textFooter;
    this.textExtra = textExtra;
  }
}
