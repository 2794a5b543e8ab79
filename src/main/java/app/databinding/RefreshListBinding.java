/*
 * Keeps final references to a layout's views, among them a RecyclerView, a SwipeRefreshLayout, a
 * ProgressBar and a TextView, and to the binding of an included layout. A concrete subclass builds
 * all of these and passes them to the protected constructor, which initialises ViewDataBinding
 * before storing each.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Holds a whole LayoutTryAgainBinding rather than a View, so the included layout's views are
     * reached through this object.
     */
    @NonNull
    public final LayoutTryAgainBinding includedLayout;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llRoot, ImageView ivIcon, TextView tvEmpty, ProgressBar progressBar
            , RecyclerView recyclerView, RelativeLayout relativeLayout
            , SwipeRefreshLayout swipeRefresh, LayoutTryAgainBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.ivIcon = ivIcon;
        this.tvEmpty = tvEmpty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.swipeRefresh = swipeRefresh;
        this.includedLayout = includedLayout;
    }
}
