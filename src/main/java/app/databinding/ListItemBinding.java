/*
 * Holds references to a list row's views: several images including a circular avatar, a progress
 * bar, a check box, text fields and three LinearLayouts. The abstract constructor forwards the
 * base arguments to ViewDataBinding and stores each view. Its parameter order differs from the
 * field order, so a subclass must follow the parameters, not the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.other_tools.utils.MyImageView;
import com.welvanor.luv.other_tools.utils.RoundProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemBinding extends ViewDataBinding {

  public final CircleImageView avatarImage;

  public final ImageView badgeImage;

  public final LinearLayout btnLayout;

  public final TextView countText;

  public final MyImageView coverImage;

  public final TextView dateText;

  public final TextView durationText;

  public final LinearLayout infoLayout;

  public final LinearLayout itemLayout;

  public final RoundProgressBar progressView;

  public final MyImageView previewImage;

  public final ImageView playIcon;

  public final AppCompatCheckBox selectCheckBox;

  public final TextView sizeText;

  public final ImageView statusIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView thumbnailImage;

  /**
   * The order runs badgeImage, playIcon, btnLayout, avatarImage and so on. Swapping two same-typed
   * arguments, such as coverImage and previewImage or any two TextViews, still compiles but stores
   * the wrong view in a field.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView badgeImage, ImageView playIcon, LinearLayout btnLayout,
        CircleImageView avatarImage, LinearLayout infoLayout, ImageView statusIcon,
        TextView countText, LinearLayout itemLayout, TextView dateText,
        RoundProgressBar progressView, AppCompatCheckBox selectCheckBox, TextView durationText,
        ImageView thumbnailImage, MyImageView coverImage, MyImageView previewImage,
        TextView sizeText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.playIcon = playIcon;
    this.btnLayout = btnLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.statusIcon = statusIcon;
    this.countText = countText;
    this.itemLayout = itemLayout;
    this.dateText = dateText;
    this.progressView = progressView;
    this.selectCheckBox = selectCheckBox;
    this.durationText = durationText;
    this.thumbnailImage = thumbnailImage;
    this.coverImage = coverImage;
    this.previewImage = previewImage;
    this.sizeText = sizeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
