/*
 * Abstract binding for a list layout with a header, a swipe-to-refresh RecyclerView, a progress
 * bar, two dividers and a bottom bar. It also holds two nested bindings, EmptyStateBinding and
 * LayoutTryAgainBinding, for included layouts. The subclass gathers all twelve references and
 * passes them to the protected constructor, which stores them in final fields. Callers reach the
 * included layouts' views through the nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NewStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * A nested binding, not a view; its widgets are read through its own fields.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutTryAgainBinding toolbarInclude;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order must match the subclass call exactly. topDivider and bottomDivider share
   * the type View, so swapping them would still compile.
   */
  protected NewStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, View topDivider, ConstraintLayout headerLayout,
      LinearLayout bottomBar, EmptyStateBinding emptyState, RelativeLayout listContainer,
      ProgressBar progressBar, RecyclerView itemList, View bottomDivider,
      SwipeRefreshLayout swipeRefresh, LayoutTryAgainBinding toolbarInclude, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.headerLayout = headerLayout;
    this.bottomBar = bottomBar;
    this.emptyState = emptyState;
    this.listContainer = listContainer;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.bottomDivider = bottomDivider;
    this.swipeRefresh = swipeRefresh;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
  }
}
