package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of an app bar holding a toolbar and its title, fixed at construction.
 */
public abstract class ToolbarTitleBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

}
