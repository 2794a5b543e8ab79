/*
 * Holds a card view and an image view from one inflated layout. A subclass constructor passes them
 * in that order after ViewDataBinding receives the binding component, root view and observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutSampleBackgoundBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    protected RowLayoutSampleBackgoundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
    }

}
