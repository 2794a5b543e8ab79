/*
 * Wraps a single ProgressBar as a public final field, assigned once by the protected constructor
 * after ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractProgressBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ProgressBar pb;
  protected AbstractProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
  }
}
