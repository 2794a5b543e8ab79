/*
 * Keeps public final references to a paging screen: a ViewPager, a ViewPager2, an ImageView, three
 * LinearLayouts, a plain separator View and a Facebook Audience Network NativeAdLayout.
 * ViewPagerAdBinding fills them from its 9-slot mapped array and passes 0 local fields, since its
 * sIncludes is null.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractViewPagerAdBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.LinearLayout adZone;
  public final android.widget.ImageView ibBackButton;
  public final android.widget.LinearLayout llDummyAdSize;
  public final android.widget.LinearLayout lladzone;
  public final com.facebook.ads.NativeAdLayout nativeBannerAdContainer;
  public final android.view.View separator;
  public final androidx.viewpager.widget.ViewPager vpVideoSlider;
  public final androidx.viewpager2.widget.ViewPager2 vpVideoSlider2;
  /**
   * separator is typed as a plain View, so any view class placed in that slot passes the cast.
   */
  protected AbstractViewPagerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout adZone, android.widget.ImageView ibBackButton,
        android.widget.LinearLayout llDummyAdSize, android.widget.LinearLayout lladzone,
        com.facebook.ads.NativeAdLayout nativeBannerAdContainer, android.view.View separator,
        androidx.viewpager.widget.ViewPager vpVideoSlider,
        androidx.viewpager2.widget.ViewPager2 vpVideoSlider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adZone = adZone;
    this.ibBackButton = ibBackButton;
    this.llDummyAdSize = llDummyAdSize;
    this.lladzone = lladzone;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.separator = separator;
    this.vpVideoSlider = vpVideoSlider;
    this.vpVideoSlider2 = vpVideoSlider2;
  }
}
