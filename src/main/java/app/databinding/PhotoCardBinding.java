/*
 * Abstract binding that exposes a card layout's root CardView, its image views and its label as
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView labelText;

  /**
   * imageOne, imageTwo and checkIcon all share the ImageView type, so the subclass must pass them
   * in exactly this order for each field to get its view.
   */
  protected PhotoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ImageView imageOne, ImageView imageTwo, ImageView checkIcon,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.checkIcon = checkIcon;
    this.labelText = labelText;
  }
}
