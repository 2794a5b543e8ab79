/*
 * Holds the views of a tabbed premium screen as public final fields: a toolbar with back button,
 * icon and title, a TabLayout with a ViewPager, and an ad area with a separator, a native ad
 * layout and a template view. The protected constructor sets them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class PremiumTabsBaseBinding extends ViewDataBinding {

    public final LinearLayout adZoneLayout;
    public final ImageView backButton;
    public final ImageView premiumIcon;
    public final LinearLayout contentLayout;
    public final NativeAdLayout nativeAdLayout;
    public final LuvTemplateView templateView;
    public final View separator;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final ViewPager viewPager;

    /**
     * contentLayout and adZoneLayout are both LinearLayouts, and backButton and premiumIcon are
     * both ImageViews. Swapping either pair still compiles, so PremiumTabsBinding depends on this
     * exact argument order.
     */
    protected PremiumTabsBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView backButton, ImageView premiumIcon, LinearLayout adZoneLayout, NativeAdLayout nativeAdLayout, LuvTemplateView templateView, View separator, TabLayout tabLayout, Toolbar toolbar, TextView titleView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.premiumIcon = premiumIcon;
        this.adZoneLayout = adZoneLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.templateView = templateView;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
