package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a downloaded status tile: the card, the constraint container sized to the media ratio, the thumbnail and the play icon.
 */
public abstract class DownloadedItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView thumbCard;

    @NonNull
    public final ConstraintLayout downloadedContainer;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final ImageView playIcon;

    protected DownloadedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView thumbCard, ConstraintLayout downloadedContainer, ImageView selectedIcon, ImageView playIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbCard = thumbCard;
        this.downloadedContainer = downloadedContainer;
        this.selectedIcon = selectedIcon;
        this.playIcon = playIcon;
    }
}
