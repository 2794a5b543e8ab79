/*
 * Declares the views shared by a list page as final fields. The constructor fills them once,
 * called by a subclass that has already found the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of a list page with a loading bar and an empty state.
 */
public abstract class EmptyListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The count passes straight to ViewDataBinding as the number of observed fields. Each view is
     * stored in the field of the same name, exactly as given.
     */
    protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, LinearLayout emptyLayout, ImageView emptyIcon, TextView emptyText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }
}
