/*
 * Holds the views of a list item row as public final fields: a check box, a circular image, two
 * text views and their LinearLayout. A subclass fills them through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final CircleImageView avatarImage;
    public final LinearLayout itemLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText are both AppCompatTextView. A subclass that swaps them still
     * compiles and sets text on the wrong view.
     */
    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, CircleImageView avatarImage, LinearLayout itemLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
