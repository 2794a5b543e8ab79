/*
 * Holds two TextViews, textView2 and textView3, as public final fields that the constructor sets
 * once, in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView textView2;

  public final TextView textView3;

  /**
   * Both arguments are TextViews, so swapping them compiles but exchanges the fields.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
