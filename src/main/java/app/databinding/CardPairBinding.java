/*
 * Holds direct references to a card view and two linear layouts from one inflated layout. A
 * subclass constructor sets them once, after passing the binding component, root view and
 * observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    protected CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, LinearLayout firstContainer, LinearLayout secondContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

}
