/*
 * Declares final references to a list view, a toolbar with a back ImageView, and three
 * LinearLayout containers. LikedQuotesBindingImpl supplies all of them once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract  class LikedQuotesBinding extends ViewDataBinding {
    /**
     * adView, adZone and bannerContainer are all LinearLayouts, so only the argument order tells
     * them apart.
     */
    protected LikedQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adView, LinearLayout adZone, LinearLayout bannerContainer, ImageView ivBack, RecyclerView rvLikedQuotes, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
         this.adView = adView;
         this.adZone = adZone;
         this.bannerContainer = bannerContainer;
         this.ivBack = ivBack;
         this.rvLikedQuotes = rvLikedQuotes;
         this.toolbar = toolbar;
    }
    public final LinearLayout adView;
    public final LinearLayout adZone;
    public final LinearLayout bannerContainer;
    public final ImageView ivBack;
    public final RecyclerView rvLikedQuotes;
    public final Toolbar toolbar;
}
