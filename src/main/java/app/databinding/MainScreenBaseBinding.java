/*
 * Holds final references to seventeen views: four LinearLayouts, a CardView, a
 * FloatingActionButton, two ImageViews, a RelativeLayout, a NativeAdLayout from the Facebook ads
 * library, a LuvTemplateView, a ProgressBar, two RecyclerViews, a plain View, a Toolbar and a
 * TextView. A subclass constructor supplies them once. The class adds no behaviour beyond storing
 * them, so any showing, hiding or filling happens in code that holds the binding.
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

public abstract class MainScreenBaseBinding extends ViewDataBinding {
  public final LinearLayout layoutRoot;

  public final LinearLayout layoutTop;

  public final CardView cardHeader;

  public final FloatingActionButton fabAdd;

  public final ImageView ivBack;

  public final ImageView ivShare;

  public final RelativeLayout layoutAlbumBar;

  public final LinearLayout layoutImages;

  public final LinearLayout layoutAlbums;

  public final NativeAdLayout adContainer;

  public final LuvTemplateView nativeTemplate;

  public final ProgressBar pbLoading;

  public final RecyclerView rvPhotos;

  public final RecyclerView rvAlbums;

  public final View separator;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  /**
   * Four LinearLayouts, two ImageViews and two RecyclerViews share types, so only argument
   * position separates, for example, rvPhotos from rvAlbums or ivBack from ivShare. A subclass
   * must pass them in exactly this order.
   */
  protected MainScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, LinearLayout layoutTop, CardView cardHeader,
      FloatingActionButton fabAdd, ImageView ivBack, ImageView ivShare,
      RelativeLayout layoutAlbumBar, LinearLayout layoutImages, LinearLayout layoutAlbums,
      NativeAdLayout adContainer, LuvTemplateView nativeTemplate, ProgressBar pbLoading,
      RecyclerView rvPhotos, RecyclerView rvAlbums, View separator, Toolbar toolbar,
      TextView tvTitle) {
    // separator is typed as a plain View, so any view class passed in that position is accepted
    // without a cast error.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.cardHeader = cardHeader;
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutAlbumBar = layoutAlbumBar;
    this.layoutImages = layoutImages;
    this.layoutAlbums = layoutAlbums;
    this.adContainer = adContainer;
    this.nativeTemplate = nativeTemplate;
    this.pbLoading = pbLoading;
    this.rvPhotos = rvPhotos;
    this.rvAlbums = rvAlbums;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
