/*
 * Declares final references to the views of a status detail layout. These include a PlayerView
 * with a thumbnail and play image, plain and zoomable image views, an avatar, and text views for
 * the title, date, description, likes and views. A concrete subclass locates the views and passes
 * them to the constructor once. Nothing here shows or hides them, so choosing which media view is
 * visible is left to the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.other_tools.myview.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract  class StatusDetailBinding extends ViewDataBinding {
    /**
     * The eighteen arguments after _localFieldCount fill the fields in order. Several repeat a
     * type: three RelativeLayouts, four AppCompatTextViews, two LinearLayouts and two ImageViews.
     * Only their positions keep them apart.
     */
    protected StatusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, PlayerView playerView, AppCompatImageView thumbnailImage, ImageView imageView, PhotoView photoView, ImageView playImage, LinearLayout layoutMain, LinearLayout layoutActions, ProgressBar progressBar, RelativeLayout layoutTop, RelativeLayout layoutMiddle, RelativeLayout layoutBottom, AppCompatTextView titleText, AppCompatTextView dateText, ExpandableTextView descriptionText, AppCompatTextView likesText, AppCompatTextView viewsText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
         this.avatarImage = avatarImage;
         this.playerView = playerView;
         this.thumbnailImage = thumbnailImage;
         this.imageView = imageView;
         this.photoView = photoView;
         this.playImage = playImage;
         this.layoutMain = layoutMain;
         this.layoutActions = layoutActions;
         this.progressBar = progressBar;
         this.layoutTop = layoutTop;
         this.layoutMiddle = layoutMiddle;
         this.layoutBottom = layoutBottom;
         this.titleText = titleText;
         this.dateText = dateText;
         this.descriptionText = descriptionText;
         this.likesText = likesText;
         this.viewsText = viewsText;
         this.divider = divider;
    }
    public final CircleImageView avatarImage;
    public final PlayerView playerView;
    public final AppCompatImageView thumbnailImage;
    public final ImageView imageView;
    public final PhotoView photoView;
    public final ImageView playImage;
    public final LinearLayout layoutMain;
    public final LinearLayout layoutActions;
    public final ProgressBar progressBar;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutMiddle;
    public final RelativeLayout layoutBottom;
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    /**
     * An ExpandableTextView, unlike the four AppCompatTextView text fields.
     */
    public final ExpandableTextView descriptionText;
    public final AppCompatTextView likesText;
    public final AppCompatTextView viewsText;
    /**
     * Typed only as View.
     */
    public final View divider;
}
