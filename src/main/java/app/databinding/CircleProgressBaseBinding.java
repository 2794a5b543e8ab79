/*
 * Holds final references to a CircleProgressBar from the dinuscxj progress bar library, two
 * LinearLayouts and a TextView. A subclass constructor passes them in once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

public abstract class CircleProgressBaseBinding extends ViewDataBinding {
  public final CircleProgressBar circleProgress;

  public final LinearLayout layoutProgress;

  public final TextView tvPercent;

  public final LinearLayout layoutStatus;

  /**
   * The two LinearLayout parameters share a type, so their order is the only thing that tells
   * layoutProgress from layoutStatus.
   */
  protected CircleProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar circleProgress, LinearLayout layoutProgress, TextView tvPercent,
      LinearLayout layoutStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.layoutProgress = layoutProgress;
    this.tvPercent = tvPercent;
    this.layoutStatus = layoutStatus;
  }
}
