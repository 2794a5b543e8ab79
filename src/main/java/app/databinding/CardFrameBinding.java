/*
 * Holds references to a CardView, a FrameLayout and a nested ToolbarTitleBinding for an included
 * layout. The abstract constructor stores them after forwarding the base arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardFrameBinding extends ViewDataBinding {

  public final ToolbarTitleBinding include;

  public final FrameLayout mainFrameLayout;

  public final CardView mainView;

  /**
   * Parameters arrive as mainView, mainFrameLayout, include, the reverse of the field order, so a
   * subclass must pass them that way.
   */
  protected CardFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView mainView, FrameLayout mainFrameLayout, ToolbarTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mainFrameLayout = mainFrameLayout;
    this.mainView = mainView;
  }
}
