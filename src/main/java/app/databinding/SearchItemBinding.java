/*
 * Holds the two views of a search suggestion row, its container and its text, which a subclass
 * constructor sets once while passing the local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a search suggestion row.
 */
public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView searchText;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchText = searchText;
    }
}
