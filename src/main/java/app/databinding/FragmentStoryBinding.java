/*
 * Groups the views of a story list screen: top and bottom bars with separators, a title and
 * subtitle, a loading indicator, a vertical and a horizontal RecyclerView, and two nested bindings
 * for an empty state and a retry header. The class only stores references supplied by its
 * subclass. The nested bindings carry their own views and pending state.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStoryBinding extends ViewDataBinding {

  public final RelativeLayout topLayout;

  public final View topSeparator;

  public final ConstraintLayout contentLayout;

  /**
   * This is a nested binding, so the empty-state texts and buttons are reached through its own
   * fields, not through this class.
   */
  public final EmptyStateBinding emptyStateLayout;

  public final RelativeLayout bottomLayout;

  public final ProgressBar loadingProgress;

  public final RecyclerView listView;

  public final RecyclerView horizontalListView;

  public final View bottomSeparator;

  public final LayoutTryAgainBinding headerBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Twelve arguments after the three base ones, each stored unchanged in the field of the same
   * name.
   */
  protected FragmentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topLayout, View topSeparator, ConstraintLayout contentLayout,
      EmptyStateBinding emptyStateLayout, RelativeLayout bottomLayout, ProgressBar loadingProgress,
      RecyclerView listView, RecyclerView horizontalListView, View bottomSeparator,
      LayoutTryAgainBinding headerBinding, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.topSeparator = topSeparator;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.bottomLayout = bottomLayout;
    this.loadingProgress = loadingProgress;
    this.listView = listView;
    this.horizontalListView = horizontalListView;
    this.bottomSeparator = bottomSeparator;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
