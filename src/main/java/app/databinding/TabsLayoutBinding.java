/*
 * Keeps final, typed references to twenty views of one layout, including a Material TabLayout, a
 * ViewPager, ad containers, image views and several nested RelativeLayouts and LinearLayouts. A
 * concrete subclass resolves the views and passes them to the protected constructor, which
 * initialises ViewDataBinding and then assigns each field once; callers use the public fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class TabsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    @NonNull
    public final ImageView ivFourth;

    /**
     * An ImageButton placed between ivFourth and ivFifth in the parameter order, so the image
     * fields are not contiguous.
     */
    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView ivFifth;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * NativeAdLayout comes from the imported ads library; like every field here it is annotated as
     * never null.
     */
    @NonNull
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final LuvTemplateView luvTemplateView;

    @NonNull
    public final RelativeLayout layoutMiddle;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout layoutStart;

    @NonNull
    public final RelativeLayout layoutEnd;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final LinearLayout llTabs;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Among the twenty parameters, five ImageViews, four RelativeLayouts, three LinearLayouts and
     * two TextViews share types; within those groups only the argument position decides which
     * field gets which view.
     */
    protected TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llContainer, ImageView ivFirst, ImageView ivSecond, ImageView ivThird
            , ImageView ivFourth, ImageButton imageButton, ImageView ivFifth
            , RelativeLayout layoutTop, LinearLayout layoutBottom, NativeAdLayout nativeAdLayout
            , LuvTemplateView luvTemplateView, RelativeLayout layoutMiddle, View separatorView
            , TabLayout tabLayout, RelativeLayout layoutStart, RelativeLayout layoutEnd
            , TextView tvTitle, TextView tvSubtitle, LinearLayout llTabs, ViewPager viewPager) {
        // Base initialisation comes first; the fields are assigned afterwards and, being final,
        // never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.imageButton = imageButton;
        this.ivFifth = ivFifth;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.nativeAdLayout = nativeAdLayout;
        this.luvTemplateView = luvTemplateView;
        this.layoutMiddle = layoutMiddle;
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.llTabs = llTabs;
        this.viewPager = viewPager;
    }
}
