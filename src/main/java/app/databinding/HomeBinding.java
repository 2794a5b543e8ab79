/*
 * Declares the dashboard's views as typed final fields, so screen code can reach them without
 * looking them up by id. A concrete subclass finds each view in the inflated tree and passes all
 * of them to the protected constructor in one call. That constructor forwards the root and local
 * field count to ViewDataBinding and stores the rest. The class keeps no other state and has no
 * binding logic; rebinding and dirty tracking belong to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

/**
 * Base binding of the status dashboard: toolbar with title and multi-select actions, the two tabs,
 * the pager and the banner ad area, fixed at construction.
 */
public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivWhatsAppType;

    @NonNull
    public final ImageView ivDownloadedTab;

    @NonNull
    public final ImageView ivRecentTab;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutDownloadedTab;

    @NonNull
    public final LinearLayout layoutRecentTab;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final LinearLayout layoutMultiSelect;

    @NonNull
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final LuvTemplateView templateView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDownloadedTab;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRecentTab;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are matched by position, and many share a type: nine ImageViews in a row, then
     * five LinearLayouts, then four TextViews. A subclass that passes two of them in swapped order
     * still compiles, and the fields then point at the wrong views.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adContainer, ImageView ivBack, ImageView ivDelete, ImageView ivRefresh,
        ImageView ivDownload, ImageView ivSelectAll, ImageView ivShare, ImageView ivWhatsAppType,
        ImageView ivDownloadedTab, ImageView ivRecentTab, LinearLayout layoutTitle,
        LinearLayout layoutDownloadedTab, LinearLayout layoutRecentTab, LinearLayout bannerLayout,
        LinearLayout layoutMultiSelect, NativeAdLayout nativeAdLayout, LuvTemplateView templateView,
        View separatorView, Toolbar toolbar, TextView tvTitle, TextView tvDownloadedTab,
        TextView tvCount, TextView tvRecentTab, ViewPager viewPager) {
        // Java requires the super call first; it hands the root view and the subclass's local
        // field count to ViewDataBinding, which uses that count for the observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment only copies a reference and does not check for null despite @NonNull, so
        // a null passed here is stored and fails only when the field is first used.
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivRefresh = ivRefresh;
        this.ivDownload = ivDownload;
        this.ivSelectAll = ivSelectAll;
        this.ivShare = ivShare;
        this.ivWhatsAppType = ivWhatsAppType;
        this.ivDownloadedTab = ivDownloadedTab;
        this.ivRecentTab = ivRecentTab;
        this.layoutTitle = layoutTitle;
        this.layoutDownloadedTab = layoutDownloadedTab;
        this.layoutRecentTab = layoutRecentTab;
        this.bannerLayout = bannerLayout;
        this.layoutMultiSelect = layoutMultiSelect;
        this.nativeAdLayout = nativeAdLayout;
        this.templateView = templateView;
        this.separatorView = separatorView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvDownloadedTab = tvDownloadedTab;
        this.tvCount = tvCount;
        this.tvRecentTab = tvRecentTab;
        this.viewPager = viewPager;
    }
}
