/*
 * Declares the shared view fields for bindings whose layouts combine a search toolbar, album and
 * photo lists, ad containers and two nested bindings. Subclasses look up the views and pass them
 * in, and the protected constructor stores each one in a public final field, so the references
 * cannot be swapped after construction. The class keeps no binding state of its own; dirty
 * tracking and rebind passes are left to ViewDataBinding and its subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

/**
 * Abstract so only a concrete subclass that maps the layout can create it.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {

    public final LinearLayout adZone;
    public final FloatingActionButton fab;
    public final ImageView backButton;

    /**
     * Two fields hold nested bindings for included layouts rather than plain views.
     */
    public final AbstractCardTextBinding tryAgainLayout;
    public final ConnectionErrorBinding toolbarInclude;

    public final LinearLayout layoutAd;
    public final LinearLayout layoutAlbums;
    public final LinearLayout layoutImages;

    public final NativeAdLayout nativeBannerAdContainer;
    public final LuvTemplateView nativeTemplate;

    /**
     * Two ProgressBar fields are kept, filled from separate constructor arguments.
     */
    public final ProgressBar progressLoading;
    public final ProgressBar progressBar;

    public final RecyclerView rvAlbums;
    public final RecyclerView rvPhotos;

    public final View separator;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public final TextView tvTitle;
    public final TextView tvSubtitle;

    /**
     * Parameters after localFieldCount are assigned to the fields of the same names, so a subclass
     * must pass views in exactly this order.
     */
    protected SearchToolbarBinding(Object bindingComponent, View root, int localFieldCount,

                                      LinearLayout adZone,
                                      FloatingActionButton fab,
                                      ImageView backButton,

                                      AbstractCardTextBinding tryAgainLayout,
                                      ConnectionErrorBinding toolbarInclude,

                                      LinearLayout layoutAd,
                                      LinearLayout layoutAlbums,
                                      LinearLayout layoutImages,

                                      NativeAdLayout nativeBannerAdContainer,
                                      LuvTemplateView nativeTemplate,
                                      ProgressBar progressLoading,
                                      ProgressBar progressBar,
                                      RecyclerView rvAlbums,
                                      RecyclerView rvPhotos,
                                      View separator,
                                      SearchView searchView,
                                      Toolbar toolbar,
                                      TextView tvTitle,
                                      TextView tvSubtitle
    ) {
        // Hands the binding component, root view and local field count to ViewDataBinding before
        // the fields are set.
        super(bindingComponent, root, localFieldCount);

        this.adZone = adZone;
        this.fab = fab;
        this.backButton = backButton;

        this.tryAgainLayout = tryAgainLayout;
        this.toolbarInclude = toolbarInclude;

        this.layoutAd = layoutAd;
        this.layoutAlbums = layoutAlbums;
        this.layoutImages = layoutImages;

        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.nativeTemplate = nativeTemplate;
        this.progressLoading=progressLoading;
        this.progressBar=progressBar;

        this.rvAlbums = rvAlbums;
        this.rvPhotos = rvPhotos;

        this.separator = separator;

        this.searchView = searchView;

        this.toolbar = toolbar;

        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
