/*
 * Holds the views of a list screen: an ad strip, two floating action buttons, two included layouts
 * held as their own bindings, two add buttons, native ad holders, a progress bar, a category
 * RecyclerView, a plain view and a views-count text. A concrete subclass passes the located views
 * to the constructor, which stores each one once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final LinearLayout adsView;

  /**
   * fabTryNow and fabTryNow2 share a type, so only the constructor order tells them apart.
   */
  public final FloatingActionButton fabTryNow;

  public final FloatingActionButton fabTryNow2;

  /**
   * headerView and includeItem are bindings of included layouts, not Views; their widgets are
   * reached through their own fields.
   */
  public final AbstractCardTextBinding headerView;

  public final ConnectionErrorBinding includeItem;

  public final LinearLayout llAddFrame4;

  public final LinearLayout llAddCollage;

  /**
   * Set from the parameter named native_.
   */
  public final NativeAdLayout nativeAdLayout;

  public final LuvTemplateView nativeSmallAd;

  public final ProgressBar progressBar;

  public final RecyclerView rvCategories;

  public final View view;

  public final TextView viewsTv;

  /**
   * The arguments must match this order; llAddFrame4 and llAddCollage are both LinearLayouts and
   * can be swapped without a compile error.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsView, FloatingActionButton fabTryNow, FloatingActionButton fabTryNow2,
      AbstractCardTextBinding headerView, ConnectionErrorBinding includeItem,
      LinearLayout llAddFrame4, LinearLayout llAddCollage, NativeAdLayout native_,
      LuvTemplateView nativeSmallAd, ProgressBar progressBar, RecyclerView rvCategories, View view,
      TextView viewsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.fabTryNow = fabTryNow;
    this.fabTryNow2 = fabTryNow2;
    this.headerView = headerView;
    this.includeItem = includeItem;
    this.llAddFrame4 = llAddFrame4;
    this.llAddCollage = llAddCollage;
    this.nativeAdLayout = native_;
    this.nativeSmallAd = nativeSmallAd;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
    this.view = view;
    this.viewsTv = viewsTv;
  }
}
