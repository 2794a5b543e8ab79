/*
 * Declares a toolbar, a navigation icon and a title text as final public references. A subclass
 * constructor passes them in the order icon, toolbar, title, after the three values it forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView navIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView navIcon, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
