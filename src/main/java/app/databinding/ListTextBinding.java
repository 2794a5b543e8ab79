/*
 * Holds a RecyclerView and a TextView from one inflated layout. A subclass constructor sets them
 * once, after ViewDataBinding receives the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTextBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    protected ListTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

}
