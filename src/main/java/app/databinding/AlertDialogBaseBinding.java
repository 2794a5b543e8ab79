/*
 * Holds the views of a yes/no alert dialog as public final references for screen code to use. A
 * subclass finds the views and passes them up through the single constructor, which hands root and
 * the local field count to ViewDataBinding and then only stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBaseBinding extends ViewDataBinding {

    public final CardView noButton;
    public final CardView yesButton;
    public final CardView cardView;
    public final ImageView closeIcon;
    public final FrameLayout mainLayout;
    public final ProgressBar progressBar;
    public final TextView alertText;
    public final TextView noText;
    public final TextView titleText;
    public final TextView yesText;

    /**
     * The arguments are positional, with four CardViews and four TextViews among them. A subclass
     * that passes them in the wrong order still compiles but wires the wrong view, and the
     * parameter order here differs from the field order above.
     */
    protected AlertDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView noButton, CardView yesButton, ImageView closeIcon, FrameLayout mainLayout, CardView cardView, ProgressBar progressBar, TextView alertText, TextView noText, TextView titleText, TextView yesText) {
        super(bindingComponent, root, localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.closeIcon = closeIcon;
        this.mainLayout = mainLayout;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.alertText = alertText;
        this.noText = noText;
        this.titleText = titleText;
        this.yesText = yesText;
    }
}
