/*
 * Holds final references to a DatePicker, a TimePicker, a frame container, a CardView and three
 * text views of one layout. A subclass sets them once through the protected constructor, after
 * ViewDataBinding has registered the root.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleDialogBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Values are stored by position, so the three TextView arguments must keep this order to land on
   * the intended fields.
   */
  protected ScheduleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, FrameLayout frameContainer, CardView cardView, TimePicker timePicker,
      TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.frameContainer = frameContainer;
    this.cardView = cardView;
    this.timePicker = timePicker;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
