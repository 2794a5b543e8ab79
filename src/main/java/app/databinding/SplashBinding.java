/*
 * Holds references to a splash screen's ivBack ImageView, ProgressBar and LottieAnimationView. The
 * abstract constructor forwards the base arguments to ViewDataBinding and stores them, and
 * SplashBindingImpl supplies them from its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final ProgressBar progressView;

  public final LottieAnimationView splashAnimView;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ProgressBar progressView, LottieAnimationView splashAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressView = progressView;
    this.splashAnimView = splashAnimView;
  }
}
