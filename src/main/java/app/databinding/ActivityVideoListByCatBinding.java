/*
 * Holds typed, final references to the views of the video-list screen so callers can reach them
 * without looking them up. The concrete subclass VideoListBindingImpl finds each view once and
 * passes it into this constructor, and the references never change afterwards. Two members,
 * layoutNoInternet and layoutConnectionProblem, are bindings of included layouts rather than
 * views, so their own views sit one level deeper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract  class ActivityVideoListByCatBinding extends ViewDataBinding {
    /**
     * Arguments after _localFieldCount go to the fields by position. Several share a type: two
     * FloatingActionButtons, two ProgressBars, three LinearLayouts, two TextViews and two
     * ImageViews. A subclass that swaps two of them still compiles but binds the wrong view.
     */
    protected ActivityVideoListByCatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adZone, FloatingActionButton fab, FloatingActionButton fabSort, ImageView ibBack, AbstractCardTextBinding layoutNoInternet, ConnectionErrorBinding layoutConnectionProblem, LinearLayout layoutTryMore, LinearLayout llAdZone, NativeAdLayout nativeBannerAdContainer, LuvTemplateView nativeTemplate, ProgressBar pbLoadMore, ProgressBar pbLoading, RecyclerView rvVideoList, ImageView search, View separator, SwipeRefreshLayout swipeVideoList, Toolbar toolbar, TextView toolbarTitle, TextView tvRetryMore) {
        super(_bindingComponent, _root, _localFieldCount);
         this.adZone = adZone;
         this.fab = fab;
         this.fabSort = fabSort;
         this.ibBack = ibBack;
         this.layoutNoInternet = layoutNoInternet;
         this.layoutConnectionProblem = layoutConnectionProblem;
         this.layoutTryMore = layoutTryMore;
         this.llAdZone = llAdZone;
         this.nativeBannerAdContainer = nativeBannerAdContainer;
         this.nativeTemplate = nativeTemplate;
         this.pbLoadMore = pbLoadMore;
         this.pbLoading = pbLoading;
         this.rvVideoList = rvVideoList;
         this.search = search;
         this.separator = separator;
         this.swipeVideoList = swipeVideoList;
         this.toolbar = toolbar;
         this.toolbarTitle = toolbarTitle;
         this.tvRetryMore = tvRetryMore;
    }
    public final LinearLayout adZone;
    public final FloatingActionButton fab;
    public final FloatingActionButton fabSort;
    public final ImageView ibBack;
    /**
     * This is a nested binding for an included layout, not a view. VideoListBindingImpl registers
     * it as a contained binding, so its pending bindings run together with this one.
     */
    public final AbstractCardTextBinding layoutNoInternet;
    public final ConnectionErrorBinding layoutConnectionProblem;
    public final LinearLayout layoutTryMore;
    public final LinearLayout llAdZone;
    public final NativeAdLayout nativeBannerAdContainer;
    public final LuvTemplateView nativeTemplate;
    public final ProgressBar pbLoadMore;
    public final ProgressBar pbLoading;
    public final RecyclerView rvVideoList;
    public final ImageView search;
    /**
     * Typed only as View, so widget-specific calls on it need a cast.
     */
    public final View separator;
    public final SwipeRefreshLayout swipeVideoList;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView tvRetryMore;
}
