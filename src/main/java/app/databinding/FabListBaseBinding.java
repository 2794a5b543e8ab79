/*
 * Holds final references to two CardViews, a FloatingActionButton, an ImageView, three
 * LinearLayouts, two ProgressBars, a RecyclerView and three TextViews. A subclass constructor
 * passes them all at once and this class stores them unchanged. No method here shows, hides or
 * fills any of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBaseBinding extends ViewDataBinding {
  public final CardView cardTop;

  public final CardView cardBottom;

  public final FloatingActionButton fabAdd;

  public final ImageView ivIcon;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final ProgressBar pbFirst;

  public final ProgressBar pbSecond;

  public final RecyclerView rvList;

  public final TextView tvOne;

  public final TextView tvTwo;

  public final TextView tvThree;

  /**
   * Thirteen view arguments follow the three base-class arguments. Same-typed runs, such as the
   * three LinearLayouts or the three TextViews, are told apart only by position, so a subclass
   * must keep this exact order or the views land in the wrong fields without any error.
   */
  protected FabListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTop, CardView cardBottom, FloatingActionButton fabAdd, ImageView ivIcon,
      LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, ProgressBar pbFirst,
      ProgressBar pbSecond, RecyclerView rvList, TextView tvOne, TextView tvTwo, TextView tvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.fabAdd = fabAdd;
    this.ivIcon = ivIcon;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.pbFirst = pbFirst;
    this.pbSecond = pbSecond;
    this.rvList = rvList;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
  }
}
