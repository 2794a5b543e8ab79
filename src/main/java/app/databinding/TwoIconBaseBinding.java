/*
 * Holds two ImageViews as public final references, set once by the protected constructor after the
 * base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBaseBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Both arguments are ImageViews, so a swapped call still compiles and exchanges left and
     * right.
     */
    protected TwoIconBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
