/*
 * Holds the views of a picker sheet: the root and main layouts, a RecyclerView of choices and a
 * bottom bar with a done card. A subclass hands all of them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerSheetBinding extends ViewDataBinding {

  public final CardView doneCard;

  public final RelativeLayout rootLayout;

  public final LinearLayout mainLayout;

  public final LinearLayout bottomLayout;

  public final RecyclerView pickerList;

  /**
   * Arguments map one to one onto fields; the subclass decides which view becomes the public root.
   */
  protected PickerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView doneCard, RelativeLayout rootLayout, LinearLayout mainLayout,
      LinearLayout bottomLayout, RecyclerView pickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneCard = doneCard;
    this.rootLayout = rootLayout;
    this.mainLayout = mainLayout;
    this.bottomLayout = bottomLayout;
    this.pickerList = pickerList;
  }
}
