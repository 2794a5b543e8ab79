/*
 * Holds three LinearLayouts, a divider view and a TextView from one inflated layout. A subclass
 * constructor supplies them in that order after ViewDataBinding receives the binding component,
 * root and observed-field count. The three rows share a type, so their position among the
 * arguments is the only thing that tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeRowLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    protected ThreeRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, View divider
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.divider = divider;
        this.labelText = labelText;
    }

}
