/*
 * Keeps final, typed references to seven views of one layout, including a CheckBox, an ImageView,
 * a LinearLayout and three TextViews. A concrete subclass resolves the views and calls the
 * protected constructor, which initialises ViewDataBinding and then stores each argument in its
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final View viewDivider;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvDuration;

    /**
     * The three TextView parameters share a type, so passing them in the wrong order compiles but
     * binds tvTitle, tvSubtitle and tvDuration to the wrong views.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View viewDivider, CheckBox checkBox, ImageView ivIcon, LinearLayout llContainer
            , TextView tvTitle, TextView tvSubtitle, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.checkBox = checkBox;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDuration = tvDuration;
    }
}
