/*
 * Keeps final references to eleven views of one layout: five ImageViews, five LinearLayouts and a
 * FrameLayout. A concrete subclass resolves them and passes them to the protected constructor,
 * which sets up ViewDataBinding and then stores each one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivOne;

    @NonNull
    public final ImageView ivTwo;

    @NonNull
    public final ImageView ivThree;

    @NonNull
    public final ImageView ivFour;

    @NonNull
    public final ImageView ivFive;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final LinearLayout llThree;

    @NonNull
    public final LinearLayout llFour;

    @NonNull
    public final LinearLayout llFive;

    /**
     * All ImageViews come first and all LinearLayouts follow the FrameLayout. Since each group
     * shares one type, an argument out of position compiles and binds one of the numbered fields
     * to the wrong view.
     */
    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivOne, ImageView ivTwo, ImageView ivThree, ImageView ivFour, ImageView ivFive
            , FrameLayout frameLayout, LinearLayout llOne, LinearLayout llTwo, LinearLayout llThree
            , LinearLayout llFour, LinearLayout llFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.ivFour = ivFour;
        this.ivFive = ivFive;
        this.frameLayout = frameLayout;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.llFour = llFour;
        this.llFive = llFive;
    }
}
