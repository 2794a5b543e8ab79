/*
 * Declares the views of an image editing screen as final public references: a crop view, preview,
 * mask, overlay and side images, a sticker view, the toolbar and tool containers, two progress
 * bars and ad containers. A subclass constructor passes each view in once, so the set of views
 * stays fixed for the binding's life. Constructor parameters follow a different order from the
 * field declarations, so arguments must be matched by their position in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.imagecrop.view.ImageCropView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;
import com.welvanor.luv.luv_stickerView.LuvStickerView;

@SuppressWarnings("all")
public abstract class ImageEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final FrameLayout bcgStickerContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final LuvTemplateView nativeAdLayout;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final View optionsDivider;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LuvStickerView stickerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toolsContainer;

  @NonNull
  public final RelativeLayout toolsLayout;

  /**
   * Forwards the binding component, root and observable local field count to ViewDataBinding
   * first, then stores each remaining argument, without any checks, in the field of the same name.
   */
  protected ImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adZone, ImageCropView cropView, ImageView leftImage, ImageView maskImage,
      ImageView overlayImage, ImageView previewImage, ImageView rightImage, View dividerView,
      RelativeLayout toolsLayout, LinearLayout bottomLayout, FrameLayout bcgStickerContainer,
      LinearLayout toolsContainer, NativeAdLayout nativeBannerAdContainer,
      LuvTemplateView nativeAdLayout, ProgressBar loadingProgress, ProgressBar progressBar,
      View optionsDivider, LuvStickerView stickerView, Toolbar toolbar, TextView optionText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adZone = adZone;
    this.cropView = cropView;
    this.leftImage = leftImage;
    this.maskImage = maskImage;
    this.overlayImage = overlayImage;
    this.previewImage = previewImage;
    this.rightImage = rightImage;
    this.dividerView = dividerView;
    this.toolsLayout = toolsLayout;
    this.bottomLayout = bottomLayout;
    this.bcgStickerContainer = bcgStickerContainer;
    this.toolsContainer = toolsContainer;
    // nativeBannerAdContainer receives the ad layout argument and nativeAdLayout the template view
    // argument; only their types tell these two parameters apart.
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeAdLayout = nativeAdLayout;
    // The two progress bars differ only by name and position: loadingProgress comes before
    // progressBar in the parameters.
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
    this.optionsDivider = optionsDivider;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.optionText = optionText;
    this.titleText = titleText;
  }
}
