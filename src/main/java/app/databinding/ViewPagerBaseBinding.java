/*
 * Holds final references to three LinearLayouts, an ImageView, a NativeAdLayout from the Facebook
 * ads library, a plain divider View, a ViewPager and a ViewPager2. ViewPager and ViewPager2 are
 * separate widget classes with different adapter APIs. A subclass sets every field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.NativeAdLayout;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {
  public final LinearLayout layoutRoot;

  public final ImageView ivIndicator;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutRight;

  public final NativeAdLayout adContainer;

  public final View divider;

  public final ViewPager viewPager;

  public final ViewPager2 viewPager2;

  /**
   * The three LinearLayouts share a type and are distinguished only by their position in this
   * list.
   */
  protected ViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, ImageView ivIndicator, LinearLayout layoutLeft,
      LinearLayout layoutRight, NativeAdLayout adContainer, View divider, ViewPager viewPager,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivIndicator = ivIndicator;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.adContainer = adContainer;
    this.divider = divider;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }
}
