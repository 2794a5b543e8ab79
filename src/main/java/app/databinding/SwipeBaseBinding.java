/*
 * Holds the views of a swipe screen as public final fields: a ViewPager2 with a back button and a
 * Lottie animation, and an ad area made of layouts, a separator and a native ad layout. The
 * protected constructor sets them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;

public abstract class SwipeBaseBinding extends ViewDataBinding {

    public final LinearLayout adZoneLayout;
    public final LinearLayout dummyAdLayout;
    public final LinearLayout contentLayout;
    public final ImageView backButton;
    public final LottieAnimationView lottieView;
    public final NativeAdLayout nativeAdLayout;
    public final View separator;
    public final ViewPager2 viewPager;

    /**
     * contentLayout, adZoneLayout and dummyAdLayout are all LinearLayouts, so argument order is
     * the only thing tying each field to its view. SwipeBinding passes its slots in this order.
     */
    protected SwipeBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView backButton, LottieAnimationView lottieView, LinearLayout adZoneLayout, LinearLayout dummyAdLayout, NativeAdLayout nativeAdLayout, View separator, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.lottieView = lottieView;
        this.adZoneLayout = adZoneLayout;
        this.dummyAdLayout = dummyAdLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.separator = separator;
        this.viewPager = viewPager;
    }
}
