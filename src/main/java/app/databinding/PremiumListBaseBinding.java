/*
 * Holds the views of a premium list screen: toolbar controls, loading and load-more bars, a
 * try-more row and an ad area. It also holds tryAgainBinding, the binding of an included layout. A
 * subclass finds all of these and passes them through the protected constructor, and because the
 * fields are final, each reference stays fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class PremiumListBaseBinding extends ViewDataBinding {

    public final LinearLayout adBottomLayout;
    public final LinearLayout adZoneLayout;
    public final FloatingActionButton fab;
    public final ImageView backButton;
    public final ImageView changeViewIcon;
    /**
     * This is a nested binding, not a view. PremiumListBinding forwards its executeBindings,
     * hasPendingBindings and invalidateAll calls to it.
     */
    public final LayoutTryAgainBinding tryAgainBinding;
    public final NativeAdLayout nativeAdLayout;
    public final ProgressBar loadingBar;
    public final ProgressBar loadMoreBar;
    public final LuvTemplateView templateView;
    public final LinearLayout tryMoreLayout;
    public final RecyclerView premiumList;
    public final View separator;
    public final RelativeLayout toolView;
    public final TextView titleText;
    public final TextView retryMoreText;
    public final TextView tryMoreText;
    /**
     * There are seventeen positional arguments with repeated types: three LinearLayouts, three
     * TextViews, two ImageViews and two ProgressBars. A wrong order still compiles, so
     * PremiumListBinding passes its slots in exactly this order.
     */
    protected PremiumListBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adZoneLayout, FloatingActionButton fab, ImageView backButton, ImageView changeViewIcon, LayoutTryAgainBinding tryAgainBinding, LinearLayout tryMoreLayout, LinearLayout adBottomLayout, NativeAdLayout nativeAdLayout, LuvTemplateView templateView, ProgressBar loadingBar, ProgressBar loadMoreBar, RecyclerView premiumList, View separator, RelativeLayout toolView, TextView titleText, TextView retryMoreText, TextView tryMoreText) {
        super(bindingComponent, root, localFieldCount);
        
        this.adZoneLayout = adZoneLayout;
        this.fab = fab;
        this.backButton = backButton;
        this.changeViewIcon = changeViewIcon;
        this.tryAgainBinding = tryAgainBinding;
        this.tryMoreLayout = tryMoreLayout;
        this.adBottomLayout = adBottomLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.templateView = templateView;
        this.loadingBar = loadingBar;
        this.loadMoreBar = loadMoreBar;
        this.premiumList = premiumList;
        this.separator = separator;
        this.toolView = toolView;
        this.titleText = titleText;
        this.retryMoreText = retryMoreText;
        this.tryMoreText = tryMoreText;
    }
}
