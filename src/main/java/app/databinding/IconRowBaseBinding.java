/*
 * Holds three ImageViews and the RelativeLayout around them as public final references. The
 * protected constructor stores whatever a subclass passes, after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final RelativeLayout iconLayout;

    /**
     * The three icons share one type, so passing them out of order still compiles but swaps which
     * view each field names.
     */
    protected IconRowBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout iconLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.iconLayout = iconLayout;
    }
}
