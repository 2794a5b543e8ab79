/*
 * Holds the views of a tab screen with an ad area as public final fields: a TabLayout and
 * ViewPager, a back button, two LinearLayouts, a separator, a native ad layout and a template
 * view. The protected constructor sets them once from what a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class TabsAdBaseBinding extends ViewDataBinding {

    public final LinearLayout adZoneLayout;
    public final ImageView backButton;
    public final LinearLayout contentLayout;
    public final NativeAdLayout nativeAdLayout;
    public final LuvTemplateView templateView;
    public final View separator;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * contentLayout and adZoneLayout share the LinearLayout type, so only argument order tells
     * them apart. The constructor stores each argument as it is given, without checks.
     */
    protected TabsAdBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView backButton, LinearLayout adZoneLayout, NativeAdLayout nativeAdLayout, LuvTemplateView templateView, View separator, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.adZoneLayout = adZoneLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.templateView = templateView;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
