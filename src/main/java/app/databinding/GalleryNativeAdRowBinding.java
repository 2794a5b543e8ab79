/*
 * Holds the views of a gallery row that places a native ad container alongside two cards. It also
 * offers static inflate helpers that build the binding from the row_gallery_native_fb layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public abstract class GalleryNativeAdRowBinding extends ViewDataBinding {

  public final CardView leftCard;

  public final CardView rightCard;

  public final RelativeLayout nativeAdContainer;

  protected GalleryNativeAdRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView leftCard, CardView rightCard, RelativeLayout nativeAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root to a container itself.
   */
  @Deprecated
  public static GalleryNativeAdRowBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_gallery_native_fb, null, false, component);
  }

  /**
   * Delegates with the default binding component registered through DataBindingUtil, which is null
   * if none was set.
   */
  public static GalleryNativeAdRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
