/*
 * Holds the five views of a loading or status overlay, namely a loading indicator, a frame, a main
 * layout and two texts, as public final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingStateBinding extends ViewDataBinding {
  /**
   * An animated indicator view from the AVLoadingIndicatorView library.
   */
  public final AVLoadingIndicatorView avi;

  public final FrameLayout frame;

  public final LinearLayout mainLayout;

  public final TextView textStatus;

  public final TextView textView6;

  /**
   * textStatus and textView6 are both TextViews, so passing them in the wrong order compiles but
   * swaps them.
   */
  protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, FrameLayout frame, LinearLayout mainLayout, TextView textStatus,
      TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.frame = frame;
    this.mainLayout = mainLayout;
    this.textStatus = textStatus;
    this.textView6 = textView6;
  }
}
