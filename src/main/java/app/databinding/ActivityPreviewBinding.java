/*
 * Holds the views of a layout built around a ViewPager, a RecyclerView, a round progress ring and
 * a native ad container as public final fields. A subclass maps the inflated layout and hands
 * every view to the constructor, which stores each one once. Callers then read the fields
 * directly, and the rebind machinery stays in ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.other_tools.utils.RoundProgressBar;

/**
 * Abstract, so it is created only through a subclass that supplies the mapped views.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NativeAdLayout adContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * A RoundProgressBar rather than a platform ProgressBar, so it cannot stand in for loadingBar or
   * be swapped with it.
   */
  @NonNull
  public final RoundProgressBar progressRing;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Views are assigned in parameter order. The
   * three AppCompatImageView icons and the two RelativeLayouts share types, so swapping them
   * compiles and binds the wrong view.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ImageView imageLeft, ImageView imageRight,
      AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird,
      LinearLayout bottomLayout, NativeAdLayout adContainer, TextView emptyText, ProgressBar loadingBar,
      RecyclerView itemList, RelativeLayout headerLayout, RelativeLayout footerLayout,
      RoundProgressBar progressRing, View divider, ViewPager viewPager) {
    // Java runs the ViewDataBinding constructor first, with the root and local field count, before
    // any field here is written.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is written once, from the parameter of the same name.
    this.containerLayout = containerLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.bottomLayout = bottomLayout;
    this.adContainer = adContainer;
    this.emptyText = emptyText;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.progressRing = progressRing;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
