/*
 * Gives the song list screen typed, final access to its views. A concrete subclass looks each view
 * up in the inflated layout and passes all of them to the protected constructor. That constructor
 * forwards the root and local field count to ViewDataBinding and stores the rest. Nothing is read
 * or changed on the views here, so state and rebinding live in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the song list screen: toolbar with album toggle and search, the album and song lists, the empty and no-result states and the banner ad area.
 */
public abstract class MusicPickerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final LinearLayout albumLayout;

    @NonNull
    public final RecyclerView albumRecycler;

    @NonNull
    public final LinearLayout albumToggle;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout noResultLayout;

    @NonNull
    public final TextView noResultText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView songRecycler;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position across six LinearLayouts, two RecyclerViews, two
     * ImageViews and two TextViews, so a subclass that swaps two of the same type still compiles;
     * MusicPickerBindingImpl relies on exactly this order.
     */
    protected MusicPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adContainer, LinearLayout adLayout, LinearLayout albumLayout, RecyclerView albumRecycler, LinearLayout albumToggle, ImageView arrowImage, ImageView backButton, LinearLayout emptyLayout, LinearLayout noResultLayout, TextView noResultText, ProgressBar progressBar, SearchView searchView, RecyclerView songRecycler, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.albumLayout = albumLayout;
        this.albumRecycler = albumRecycler;
        this.albumToggle = albumToggle;
        this.arrowImage = arrowImage;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.noResultLayout = noResultLayout;
        this.noResultText = noResultText;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.songRecycler = songRecycler;
        this.titleText = titleText;
    }
}
