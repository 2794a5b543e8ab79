/*
 * Declares the nine views of the music trim dialog as public final fields. They are set once in
 * the constructor, which forwards the binding component, the root and the local field count to
 * ViewDataBinding. Each field takes the parameter of the same name, so a subclass must pass the
 * views in the declared parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * Base binding of the music trim dialog: the range seek bar with its start, end and selected times, and the buttons.
 */
public abstract class TrimDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView visualizerImage;

    @NonNull
    public final CrystalRangeSeekbar rangeSeekbar;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView selectedStartText;

    @NonNull
    public final TextView selectedEndText;

    /**
     * The cancel and done controls are CardView instances rather than buttons, so any click
     * handling attaches to the cards.
     */
    @NonNull
    public final CardView cancelButton;

    @NonNull
    public final CardView doneButton;

    protected TrimDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, ImageView visualizerImage, CrystalRangeSeekbar rangeSeekbar, TextView startText, TextView durationText, TextView selectedStartText, TextView selectedEndText, CardView cancelButton, CardView doneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.visualizerImage = visualizerImage;
        this.rangeSeekbar = rangeSeekbar;
        this.startText = startText;
        this.durationText = durationText;
        this.selectedStartText = selectedStartText;
        this.selectedEndText = selectedEndText;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
    }
}
