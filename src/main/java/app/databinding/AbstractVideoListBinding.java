/*
 * Keeps public final references to the views of a list screen. These are five LinearLayouts, a
 * CardView, a FloatingActionButton, two ImageViews, a Facebook Audience Network NativeAdLayout, a
 * LuvTemplateView, a ProgressBar, three RecyclerViews, a plain View, a Toolbar and two TextViews.
 * Each field is assigned once in the protected constructor, after ViewDataBinding has been built
 * from the first three arguments.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractVideoListBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.LinearLayout actionButtons;
  public final android.widget.LinearLayout adZone;
  public final androidx.cardview.widget.CardView cardView;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  public final android.widget.ImageView ivSort;
  public final android.widget.ImageView ibBack;
  public final android.widget.LinearLayout llSearch;
  public final android.widget.LinearLayout llSearchTag;
  public final android.widget.LinearLayout llTryMore;
  /**
   * NativeAdLayout is the Facebook Audience Network container type for native ad views.
   */
  public final com.facebook.ads.NativeAdLayout nativeBannerAdContainer;
  public final com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView nativeTemplate;
  public final android.widget.ProgressBar pbLoading;
  public final androidx.recyclerview.widget.RecyclerView rvVideoList;
  public final androidx.recyclerview.widget.RecyclerView rvVideoListSwipe;
  /**
   * This is a third RecyclerView, independent of rvVideoList and rvVideoListSwipe; nothing here
   * links their adapters or data.
   */
  public final androidx.recyclerview.widget.RecyclerView rvadList;
  public final android.view.View separator;
  public final androidx.appcompat.widget.Toolbar toolBar;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvRetryMore;
  /**
   * The 19 view parameters map one-to-one onto the fields in declaration order, so callers must
   * pass them in exactly this order. Same-typed neighbours, such as the three RecyclerViews or the
   * two ImageViews, would be swapped silently by a wrong order because every cast would still
   * succeed.
   */
  protected AbstractVideoListBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        android.widget.LinearLayout actionButtons,
        android.widget.LinearLayout adZone,
        androidx.cardview.widget.CardView cardView,
        com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.ImageView ivSort,
        android.widget.ImageView ibBack,
        android.widget.LinearLayout llSearch,
        android.widget.LinearLayout llSearchTag,
        android.widget.LinearLayout llTryMore,
        com.facebook.ads.NativeAdLayout nativeBannerAdContainer,
        com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView nativeTemplate,
        android.widget.ProgressBar pbLoading,
        androidx.recyclerview.widget.RecyclerView rvVideoList,
        androidx.recyclerview.widget.RecyclerView rvVideoListSwipe,
        androidx.recyclerview.widget.RecyclerView rvadList,
        android.view.View separator,
        androidx.appcompat.widget.Toolbar toolBar,
        android.widget.TextView tvTitle,
        android.widget.TextView tvRetryMore
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.adZone = adZone;
    this.cardView = cardView;
    this.fab = fab;
    this.ivSort = ivSort;
    this.ibBack = ibBack;
    this.llSearch = llSearch;
    this.llSearchTag = llSearchTag;
    this.llTryMore = llTryMore;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.nativeTemplate = nativeTemplate;
    this.pbLoading = pbLoading;
    this.rvVideoList = rvVideoList;
    this.rvVideoListSwipe = rvVideoListSwipe;
    this.rvadList = rvadList;
    this.separator = separator;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.tvRetryMore = tvRetryMore;
  }
}
