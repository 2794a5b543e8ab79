/*
 * Keeps public final references to five ImageViews, two LinearLayouts, a ProgressBar and a
 * RelativeLayout, each assigned once by the protected constructor. A subclass must map the
 * inflated views and pass them in the constructor's parameter order. The first three arguments go
 * unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractImageGridBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView image1;
  public final android.widget.ImageView image2;
  public final android.widget.ImageView image3;
  public final android.widget.ImageView image4;
  public final android.widget.ImageView image5;
  public final android.widget.LinearLayout layout1;
  public final android.widget.LinearLayout layout2;
  public final android.widget.ProgressBar progress;
  public final android.widget.RelativeLayout rlCategoryGrid;
  protected AbstractImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView image1, android.widget.ImageView image2,
        android.widget.ImageView image3, android.widget.ImageView image4,
        android.widget.ImageView image5, android.widget.LinearLayout layout1,
        android.widget.LinearLayout layout2, android.widget.ProgressBar progress,
        android.widget.RelativeLayout rlCategoryGrid) {
    // ViewDataBinding is constructed first, so these final fields are still unassigned while its
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.progress = progress;
    this.rlCategoryGrid = rlCategoryGrid;
  }
}
