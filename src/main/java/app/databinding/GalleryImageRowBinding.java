/*
 * Binds a one-image row layout and adds factory methods: inflate fills in the default binding
 * component and delegates to inflateWithComponent, which inflates row_layout_gallery_images
 * through ViewDataBinding without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public abstract class GalleryImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumb;

  protected GalleryImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumb = imageThumb;
  }

  @Deprecated
  @NonNull
  public static GalleryImageRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToParent false, the root stays detached, so the caller must add
    // it to a container itself.
    return (GalleryImageRowBinding)inflateInternal(inflater, R.layout.row_layout_gallery_images, null, false, bindingComponent);
  }

  public static GalleryImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
