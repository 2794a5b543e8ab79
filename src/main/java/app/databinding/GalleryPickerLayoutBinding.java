/*
 * Declares the view references of a layout with a search field, a back icon and an album arrow,
 * separate image, album and ad areas, a label group, native ad containers, a loading bar, a
 * swipe-to-refresh wrapper, a photo list, tabs and a pager. Every field is final and marked
 * non-null, and only the protected constructor sets it. A concrete binding calls that constructor
 * with views in exactly the parameter order shown. The constructor first hands the binding
 * component, root view and observed-field count to ViewDataBinding, and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class GalleryPickerLayoutBinding extends ViewDataBinding {

    /**
     * Stored from the constructor's root parameter, which is separate from the _root view given to
     * ViewDataBinding and returned by getRoot; whether the two are the same view is up to the
     * caller.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView albumArrow;

    @NonNull
    public final LinearLayout layoutImages;

    @NonNull
    public final LinearLayout layoutAlbums;

    @NonNull
    public final LinearLayout layoutAd;

    @NonNull
    public final LinearLayout adZone;

    @NonNull
    public final LabelsView labels;

    @NonNull
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final LuvTemplateView nativeTemplate;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final RecyclerView photosList;

    @NonNull
    public final View separator;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    /**
     * Parameters map one to one, by position, onto the fields. Five LinearLayouts and two
     * AppCompatImageViews share types, so swapped arguments of the same type would still compile
     * and store the wrong view.
     */
    protected GalleryPickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, AppCompatEditText searchInput, ImageView icon, AppCompatImageView backIcon
        , AppCompatImageView albumArrow, LinearLayout layoutImages, LinearLayout layoutAlbums, LinearLayout layoutAd
        , LinearLayout adZone, LabelsView labels, NativeAdLayout nativeAdLayout, LuvTemplateView nativeTemplate
        , ProgressBar loadingBar, SwipeRefreshLayout swipeRefresh, RelativeLayout toolbarLayout
        , RecyclerView photosList, View separator, TabLayout tabs, ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.searchInput = searchInput;
        this.icon = icon;
        this.backIcon = backIcon;
        this.albumArrow = albumArrow;
        this.layoutImages = layoutImages;
        this.layoutAlbums = layoutAlbums;
        this.layoutAd = layoutAd;
        this.adZone = adZone;
        this.labels = labels;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeTemplate = nativeTemplate;
        this.loadingBar = loadingBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbarLayout = toolbarLayout;
        this.photosList = photosList;
        this.separator = separator;
        this.tabs = tabs;
        this.pager = pager;
    }

}
