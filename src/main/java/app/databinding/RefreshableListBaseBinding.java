/*
 * Holds final references to eighteen views and one nested binding. Among the views are three
 * LinearLayouts, three ImageViews, an ImageButton, four RelativeLayouts, a NativeAdLayout, a
 * LuvTemplateView, a ProgressBar, a MyRefreshLayout, a RecyclerView, a plain View and an
 * AppCompatTextView. A subclass passes them all once through the protected constructor, and
 * nothing here modifies them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;
import com.welvanor.luv.other_tools.utils.MyRefreshLayout;

public abstract class RefreshableListBaseBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final ImageView ivBack;

  public final ImageView ivAction;

  public final ImageView ivMore;

  public final ImageButton btnAlbum;

  /**
   * This is another binding object rather than a View, so the views of that included layout are
   * reached through its own fields, not directly from this class.
   */
  public final LayoutTryAgainBinding includedToolbar;

  public final RelativeLayout layoutImages;

  public final LinearLayout layoutBottom;

  public final RelativeLayout layoutAlbums;

  public final NativeAdLayout adContainer;

  public final LuvTemplateView nativeTemplate;

  public final ProgressBar pbLoading;

  public final MyRefreshLayout refreshLayout;

  public final RelativeLayout layoutEmpty;

  public final RecyclerView rvItems;

  public final View separator;

  public final RelativeLayout layoutSelection;

  public final AppCompatTextView tvTitle;

  public final LinearLayout llFooter;

  /**
   * Three LinearLayouts, four RelativeLayouts and three ImageViews share types, so only position
   * keeps, for example, layoutImages, layoutAlbums, layoutEmpty and layoutSelection apart. The
   * includedToolbar argument sits between btnAlbum and layoutImages.
   */
  protected RefreshableListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ImageView ivBack, ImageView ivAction, ImageView ivMore,
      ImageButton btnAlbum, LayoutTryAgainBinding includedToolbar, RelativeLayout layoutImages,
      LinearLayout layoutBottom, RelativeLayout layoutAlbums, NativeAdLayout adContainer,
      LuvTemplateView nativeTemplate, ProgressBar pbLoading, MyRefreshLayout refreshLayout,
      RelativeLayout layoutEmpty, RecyclerView rvItems, View separator,
      RelativeLayout layoutSelection, AppCompatTextView tvTitle, LinearLayout llFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivAction = ivAction;
    this.ivMore = ivMore;
    this.btnAlbum = btnAlbum;
    this.includedToolbar = includedToolbar;
    this.layoutImages = layoutImages;
    this.layoutBottom = layoutBottom;
    this.layoutAlbums = layoutAlbums;
    this.adContainer = adContainer;
    this.nativeTemplate = nativeTemplate;
    this.pbLoading = pbLoading;
    this.refreshLayout = refreshLayout;
    this.layoutEmpty = layoutEmpty;
    this.rvItems = rvItems;
    this.separator = separator;
    this.layoutSelection = layoutSelection;
    this.tvTitle = tvTitle;
    this.llFooter = llFooter;
  }
}
