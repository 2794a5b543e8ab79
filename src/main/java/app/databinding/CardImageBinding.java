/*
 * Keeps final, typed references to one layout's views: a ConstraintLayout, a CardView and two
 * ImageViews. A concrete subclass locates them and passes them to the protected constructor, which
 * initialises ViewDataBinding before storing each view, so the fields are set once and never
 * reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout constraintLayout, CardView cardView, ImageView ivFirst
            , ImageView ivSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
    }
}
