/*
 * Keeps final references to a selectable item's views: a CheckBox, a ConstraintLayout, three
 * ImageViews, two RelativeLayouts and two TextViews. A concrete subclass supplies every view once
 * through the protected constructor, and nothing in this class reads or changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBaseBinding extends ViewDataBinding {
  public final CheckBox cbSelect;

  public final ConstraintLayout layoutItem;

  public final ImageView ivThumb;

  public final ImageView ivCheck;

  public final RelativeLayout layoutOverlay;

  public final RelativeLayout layoutBadge;

  public final ImageView ivBadge;

  public final TextView tvName;

  public final TextView tvSubtitle;

  /**
   * Arguments are stored by position alone, so a subclass that swaps two views of the same type,
   * such as tvName and tvSubtitle, still compiles but puts each view in the other's field.
   */
  protected CheckableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ConstraintLayout layoutItem, ImageView ivThumb, ImageView ivCheck,
      RelativeLayout layoutOverlay, RelativeLayout layoutBadge, ImageView ivBadge, TextView tvName,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.layoutItem = layoutItem;
    this.ivThumb = ivThumb;
    this.ivCheck = ivCheck;
    this.layoutOverlay = layoutOverlay;
    this.layoutBadge = layoutBadge;
    this.ivBadge = ivBadge;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }
}
