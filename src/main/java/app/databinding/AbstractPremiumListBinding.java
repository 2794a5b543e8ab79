/*
 * Keeps public final references to a list screen: a FloatingActionButton, a RecyclerView, a
 * ProgressBar and a nested binding for an included retry layout.
 * FragmentPremiumCategoryBindingImpl fills them from slots 3, 1, 4 and 2 of its mapped array and
 * passes 1 as the local field count.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractPremiumListBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  /** Included "layout_try_again" layout */
  public final app.databinding.LayoutTryAgainBinding layoutTryAgain;
  public final android.widget.ProgressBar pbLoading;
  public final androidx.recyclerview.widget.RecyclerView rvPremiumCategory;
  /**
   * Fields are final. FragmentPremiumCategoryBindingImpl also registers layoutTryAgain as a contained binding.
   */
  protected AbstractPremiumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        app.databinding.LayoutTryAgainBinding layoutTryAgain, android.widget.ProgressBar pbLoading,
        androidx.recyclerview.widget.RecyclerView rvPremiumCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.layoutTryAgain = layoutTryAgain;
    this.pbLoading = pbLoading;
    this.rvPremiumCategory = rvPremiumCategory;
  }
}
