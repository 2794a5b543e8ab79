/*
 * Declares final references to the views of a screen with an app bar, back and share buttons, a
 * progress bar, plain and zoomable image views, and title and subtitle text. It also holds
 * LinearLayouts for a banner and an ad zone plus two native ad views. A concrete subclass supplies
 * each view once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract  class ToolbarScreenBinding extends ViewDataBinding {
    /**
     * Arguments are stored by position. Three LinearLayouts share a type, as do three ImageViews
     * and two TextViews, so swapped arguments compile but bind the wrong views.
     */
    protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, AppBarLayout appBar, ImageView backButton, ImageView shareButton, LinearLayout llAdZone, LinearLayout llBanner, NativeAdLayout nativeAdLayout, LuvTemplateView nativeTemplate, ProgressBar progressBar, View divider, ImageView imageView, TextView titleText, TextView subtitleText, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
         this.container = container;
         this.appBar = appBar;
         this.backButton = backButton;
         this.shareButton = shareButton;
         this.llAdZone = llAdZone;
         this.llBanner = llBanner;
         this.nativeAdLayout = nativeAdLayout;
         this.nativeTemplate = nativeTemplate;
         this.progressBar = progressBar;
         this.divider = divider;
         this.imageView = imageView;
         this.titleText = titleText;
         this.subtitleText = subtitleText;
         this.photoView = photoView;
    }
    public final LinearLayout container;
    public final AppBarLayout appBar;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final LinearLayout llAdZone;
    public final LinearLayout llBanner;
    /**
     * nativeAdLayout and nativeTemplate are two different view types, NativeAdLayout and
     * LuvTemplateView, and are filled independently.
     */
    public final NativeAdLayout nativeAdLayout;
    public final LuvTemplateView nativeTemplate;
    public final ProgressBar progressBar;
    public final View divider;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final PhotoView photoView;
}
