/*
 * Keeps the three views of an icon-and-label row as final fields that a subclass resolves and
 * passes in once; the constructor only forwards the root and local field count to ViewDataBinding
 * and stores the three references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a row with an icon and a label, fixed at construction.
 */
public abstract class IconLabelRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView labelText;

    protected IconLabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, LinearLayout rowLayout, TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
    }

}
