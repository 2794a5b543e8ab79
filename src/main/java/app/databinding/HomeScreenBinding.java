/*
 * Gives typed, final access to the views of a screen layout. The layout combines a
 * swipe-to-refresh RecyclerView, two floating action buttons, two progress bars, text views, a
 * native ad container and a LuvTemplateView. Three fields hold other bindings rather than widgets,
 * which is how data binding exposes included layouts: their views are reached through the nested
 * binding's own fields. A concrete subclass locates every view and passes it to the protected
 * constructor. No data is bound here, and no field changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FloatingActionButton fabPrimary;

  @NonNull
  public final FloatingActionButton fabSecondary;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding, not a view. Its type is the included layout's binding class, so callers go
   * one level deeper to reach the widgets inside it.
   */
  @NonNull
  public final AbstractCardTextBinding actionButtons;

  @NonNull
  public final CardPairBinding progressOverlay;

  @NonNull
  public final ConnectionErrorBinding searchBar;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final NativeAdLayout adContainer;

  @NonNull
  public final LuvTemplateView templateView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar refreshBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countText;

  /**
   * Stores the nineteen view and nested-binding arguments in order, after the base class has
   * recorded the root. Several arguments share a type, such as the two FloatingActionButtons, the
   * two ProgressBars and the several LinearLayouts. A subclass that swaps two of them still
   * compiles but wires the wrong view.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary,
      ImageView imageView, AbstractCardTextBinding actionButtons, CardPairBinding progressOverlay,
      ConnectionErrorBinding searchBar, LinearLayout listHeader, LinearLayout listFooter,
      NativeAdLayout adContainer, LuvTemplateView templateView, ProgressBar loadingBar,
      ProgressBar refreshBar, RecyclerView itemList, View dividerView,
      SwipeRefreshLayout swipeRefresh, TextView emptyText, RelativeLayout contentLayout,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.imageView = imageView;
    this.actionButtons = actionButtons;
    this.progressOverlay = progressOverlay;
    this.searchBar = searchBar;
    this.listHeader = listHeader;
    this.listFooter = listFooter;
    this.adContainer = adContainer;
    this.templateView = templateView;
    this.loadingBar = loadingBar;
    this.refreshBar = refreshBar;
    this.itemList = itemList;
    this.dividerView = dividerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.countText = countText;
  }
}
