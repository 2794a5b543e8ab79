/*
 * Holds typed references to the views the home app bar layout needs: ad containers, a menu button,
 * a search area, a TabLayout paired with a ViewPager2 pager, loading and retry indicators, update
 * and restart prompts, and two nested bindings for included layouts. The abstract class only
 * stores what a concrete subclass hands to its constructor. Locating the views and running binding
 * passes happen in that subclass. Screen code reads the public final fields directly instead of
 * looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import pl.droidsonroids.gif.GifImageView;

public abstract class AppBarHomeBinding extends ViewDataBinding {

  public final LinearLayout adZoneLayout;

  public final AppCompatImageView menuButton;

  /**
   * This is a nested binding, not a view. It wraps the views of an included layout and tracks its
   * own pending bindings, so the subclass must execute and invalidate it together with this
   * binding.
   */
  public final AbstractCardTextBinding connectionProblemLayout;

  public final ConnectionErrorBinding noInternetLayout;

  public final LinearLayout tryMoreLayout;

  public final LinearLayout appUpdateLayout;

  public final LinearLayout rootLayout;

  public final RelativeLayout searchLayout;

  public final LinearLayout adZoneContainer;

  public final LottieAnimationView premiumAnimation;

  public final ImageView statusSaverIcon;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final NativeAdLayout nativeAdLayout;

  public final LuvTemplateView nativeTemplateView;

  public final ProgressBar loadMoreProgress;

  public final ProgressBar retryProgress;

  public final ProgressBar loadingProgress;

  public final View separatorView;

  public final TextView restartText;

  public final TextView retryMoreText;

  public final TextView tryMoreText;

  public final GifImageView watermarkView;

  /**
   * Each argument is stored unchanged in the field of the same name. Which inflated view lands in
   * each field is therefore decided entirely by the subclass's casts and array indexes.
   */
  protected AppBarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adZoneLayout, AppCompatImageView menuButton,
      AbstractCardTextBinding connectionProblemLayout, ConnectionErrorBinding noInternetLayout,
      LinearLayout tryMoreLayout, LinearLayout appUpdateLayout, LinearLayout rootLayout,
      RelativeLayout searchLayout, LinearLayout adZoneContainer,
      LottieAnimationView premiumAnimation, ImageView statusSaverIcon, TabLayout tabLayout,
      ViewPager2 viewPager, NativeAdLayout nativeAdLayout, LuvTemplateView nativeTemplateView,
      ProgressBar loadMoreProgress, ProgressBar retryProgress, ProgressBar loadingProgress,
      View separatorView, TextView restartText, TextView retryMoreText, TextView tryMoreText,
      GifImageView watermarkView) {
    // The base class receives the root view and the count of locally observed fields, which it
    // uses to size its change tracking. The view fields are assigned only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.adZoneLayout = adZoneLayout;
    this.menuButton = menuButton;
    this.connectionProblemLayout = connectionProblemLayout;
    this.noInternetLayout = noInternetLayout;
    this.tryMoreLayout = tryMoreLayout;
    this.appUpdateLayout = appUpdateLayout;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.adZoneContainer = adZoneContainer;
    this.premiumAnimation = premiumAnimation;
    this.statusSaverIcon = statusSaverIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeTemplateView = nativeTemplateView;
    this.loadMoreProgress = loadMoreProgress;
    this.retryProgress = retryProgress;
    this.loadingProgress = loadingProgress;
    this.separatorView = separatorView;
    this.restartText = restartText;
    this.retryMoreText = retryMoreText;
    this.tryMoreText = tryMoreText;
    this.watermarkView = watermarkView;
  }
}
