/*
 * Exposes the views of a video item as public final fields: a thumbnail, play/pause, mute and
 * share controls, a speed button, user info, native ad holders, a progress bar and a horizontal
 * list with title, subcategory and description texts. One field is a nested binding for a
 * try-again layout rather than a view. A concrete subclass passes all the views, already located,
 * to the single constructor, which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemVideoBinding extends ViewDataBinding {
  /**
   * Begins with a capital letter; callers must use this exact spelling.
   */
  public final LinearLayout LlWhole;

  /**
   * A selection check box, typed as AppCompatCheckBox, so its checked state can be read directly
   * from this field.
   */
  public final androidx.appcompat.widget.AppCompatCheckBox checkboxSelected;

  /**
   * A round image view from the CircleImageView library, used where a user profile picture is
   * expected by its name.
   */
  public final CircleImageView civUserProfileImg;

  public final ImageView ivThumbnail;

  public final FloatingActionButton mFabSpeed;

  public final AppCompatImageView mIPlayPauseToggle;

  public final AppCompatImageView mIvMute;

  public final AppCompatImageView mIvShare;

  public final AppCompatImageView mIvIcon;

  /**
   * A binding object for an included layout, not a View, so its own views are reached through its
   * fields.
   */
  public final LayoutTryAgainBinding mLayoutTryAgain;

  public final LinearLayout mLlBottom;

  public final LinearLayout mLlCenterView;

  public final LinearLayout mLlUserMsg;

  /**
   * nativeAdLayout and templateView are two separate ad containers; filling either one is left to
   * the caller.
   */
  public final NativeAdLayout nativeAdLayout;

  public final LuvTemplateView templateView;

  public final ProgressBar videoPlayProgressbar;

  /**
   * view1, view3, view4, view6 and view7 are five RelativeLayouts of one type, so their
   * constructor order is not checked by the compiler.
   */
  public final RelativeLayout view1;

  public final RelativeLayout view3;

  public final RelativeLayout view4;

  public final RelativeLayout view6;

  public final RelativeLayout view7;

  /**
   * A RecyclerView, so it needs an adapter before it shows content.
   */
  public final RecyclerView videosListTab;

  /**
   * A plain View, typically a divider line judging by its name; only View methods are available on
   * it.
   */
  public final View videosListTabHr;

  public final androidx.appcompat.widget.AppCompatTextView videosListTabTVDescription;

  public final androidx.appcompat.widget.AppCompatTextView videosListTabTVSubcat;

  /**
   * Spelled Titile; references must use this exact spelling.
   */
  public final androidx.appcompat.widget.AppCompatTextView videosListTabTVTitile;

  /**
   * The parameters follow the field declaration order. Runs of the same type, such as the four
   * AppCompatImageViews, the five RelativeLayouts and the three text views, still compile if
   * swapped but would expose the wrong views.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LlWhole,
      androidx.appcompat.widget.AppCompatCheckBox checkboxSelected,
      CircleImageView civUserProfileImg, ImageView ivThumbnail, FloatingActionButton mFabSpeed,
      AppCompatImageView mIPlayPauseToggle, AppCompatImageView mIvMute,
      AppCompatImageView mIvShare, AppCompatImageView mIvIcon,
      LayoutTryAgainBinding mLayoutTryAgain, LinearLayout mLlBottom,
      LinearLayout mLlCenterView, LinearLayout mLlUserMsg, NativeAdLayout nativeAdLayout,
      LuvTemplateView templateView, ProgressBar videoPlayProgressbar, RelativeLayout view1,
      RelativeLayout view3, RelativeLayout view4, RelativeLayout view6, RelativeLayout view7,
      RecyclerView videosListTab, View videosListTabHr,
      androidx.appcompat.widget.AppCompatTextView videosListTabTVDescription,
      androidx.appcompat.widget.AppCompatTextView videosListTabTVSubcat,
      androidx.appcompat.widget.AppCompatTextView videosListTabTVTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LlWhole = LlWhole;
    this.checkboxSelected = checkboxSelected;
    this.civUserProfileImg = civUserProfileImg;
    this.ivThumbnail = ivThumbnail;
    this.mFabSpeed = mFabSpeed;
    this.mIPlayPauseToggle = mIPlayPauseToggle;
    this.mIvMute = mIvMute;
    this.mIvShare = mIvShare;
    this.mIvIcon = mIvIcon;
    this.mLayoutTryAgain = mLayoutTryAgain;
    this.mLlBottom = mLlBottom;
    this.mLlCenterView = mLlCenterView;
    this.mLlUserMsg = mLlUserMsg;
    this.nativeAdLayout = nativeAdLayout;
    this.templateView = templateView;
    this.videoPlayProgressbar = videoPlayProgressbar;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
    this.view7 = view7;
    this.videosListTab = videosListTab;
    this.videosListTabHr = videosListTabHr;
    this.videosListTabTVDescription = videosListTabTVDescription;
    this.videosListTabTVSubcat = videosListTabTVSubcat;
    this.videosListTabTVTitile = videosListTabTVTitile;
  }
}
