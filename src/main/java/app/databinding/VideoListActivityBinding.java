/*
 * Holds the views of a video list screen: a toolbar with back and search icons, a main
 * RecyclerView and a separate one for search results, and a loading indicator. It also holds an
 * empty-result layout with its text, a floating action button and a native ad area. A subclass
 * supplies each view through the constructor, and the screen reads them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class VideoListActivityBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final CardView cardView;

  public final FloatingActionButton fabButton;

  public final ImageView searchIcon;

  public final ImageView backIcon;

  public final RelativeLayout emptyLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final NativeAdLayout nativeAdLayout;

  public final LuvTemplateView nativeTemplateView;

  public final ProgressBar loadingProgress;

  /**
   * videoList and searchList are two separate RecyclerViews, and nothing here links their
   * contents.
   */
  public final RecyclerView videoList;

  public final RecyclerView searchList;

  public final View separatorView;

  public final Toolbar toolbar;

  public final TextView emptyText;

  /**
   * Seventeen view arguments, each stored unchanged in the same-named field. Which view each field
   * holds depends only on what the subclass passes.
   */
  protected VideoListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, CardView cardView,
      FloatingActionButton fabButton, ImageView searchIcon, ImageView backIcon,
      RelativeLayout emptyLayout, LinearLayout leftLayout, LinearLayout rightLayout,
      NativeAdLayout nativeAdLayout, LuvTemplateView nativeTemplateView,
      ProgressBar loadingProgress, RecyclerView videoList, RecyclerView searchList,
      View separatorView, Toolbar toolbar, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.fabButton = fabButton;
    this.searchIcon = searchIcon;
    this.backIcon = backIcon;
    this.emptyLayout = emptyLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeTemplateView = nativeTemplateView;
    this.loadingProgress = loadingProgress;
    this.videoList = videoList;
    this.searchList = searchList;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
