/*
 * Keeps final references to an image, a card, two text views and a constraint layout from one
 * inflated layout. A subclass constructor supplies them in the parameter order below, together
 * with the binding component, root view and observed-field count that ViewDataBinding needs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DpUserItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout container;

    protected DpUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumb, CardView cardView, TextView titleText, TextView subtitleText
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumb = thumb;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

}
