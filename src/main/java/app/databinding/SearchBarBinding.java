/*
 * Keeps final, typed references to eighteen views of one layout: an AppBarLayout, a NachoTextView
 * from an imported chip-input library, ad containers, a ProgressBar, a RecyclerView and assorted
 * images, buttons and containers. A concrete subclass resolves them and calls the protected
 * constructor, which initialises ViewDataBinding and then assigns each field once, so callers
 * reach the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hootsuite.nachos.NachoTextView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Typed as the library's NachoTextView, so callers get that class's methods without casting.
     */
    @NonNull
    public final NachoTextView searchView;

    /**
     * The only ImageButton; the other image fields are plain ImageViews.
     */
    @NonNull
    public final ImageButton ibClear;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final NativeAdLayout nativeAdLayout;

    /**
     * The template view type comes from an imported ads-template library, not the platform.
     */
    @NonNull
    public final LuvTemplateView luvTemplateView;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayoutTwo;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Among the eighteen parameters, three ImageViews, three LinearLayouts, two RelativeLayouts
     * and two TextViews share types, so swapped arguments within those groups compile and quietly
     * mislabel views.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llRoot, AppBarLayout appBarLayout, ImageView ivBack
            , RelativeLayout relativeLayout, NachoTextView searchView, ImageButton ibClear
            , ImageView ivSearch, LinearLayout llFirst, LinearLayout llSecond
            , NativeAdLayout nativeAdLayout, LuvTemplateView luvTemplateView, ImageView ivFilter
            , TextView tvTitle, ProgressBar progressBar, RelativeLayout relativeLayoutTwo
            , View separatorView, TextView tvEmpty, RecyclerView recyclerView) {
        // _localFieldCount is forwarded to size the base class's observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.relativeLayout = relativeLayout;
        this.searchView = searchView;
        this.ibClear = ibClear;
        this.ivSearch = ivSearch;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.nativeAdLayout = nativeAdLayout;
        this.luvTemplateView = luvTemplateView;
        this.ivFilter = ivFilter;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.separatorView = separatorView;
        this.tvEmpty = tvEmpty;
        this.recyclerView = recyclerView;
    }
}
