/*
 * Holds the icon, title text and container views of an item layout as final fields, set once
 * through the constructor by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract  class ItemIconTitleBinding extends ViewDataBinding {
    /**
     * The argument order fixes which view lands in which field. The three parameters have distinct
     * types.
     */
    protected ItemIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
         this.iconImage = iconImage;
         this.container = container;
         this.titleText = titleText;
    }
    public final ImageView iconImage;
    public final LinearLayout container;
    public final TextView titleText;
}
