/*
 * Holds the icon, container, title and subtitle views of an item layout as final fields, filled
 * once through the constructor by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract  class ItemIconTitleSubtitleBinding extends ViewDataBinding {
    /**
     * titleText and subtitleText are both TextViews, so a subclass must pass them in this order or
     * the two texts swap without any error.
     */
    protected ItemIconTitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
         this.iconImage = iconImage;
         this.container = container;
         this.titleText = titleText;
         this.subtitleText = subtitleText;
    }
    public final ImageView iconImage;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
}
