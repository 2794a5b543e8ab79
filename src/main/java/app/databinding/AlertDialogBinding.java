/*
 * Holds typed references to the views of an alert dialog layout: title and alert texts, yes and no
 * buttons with their labels, a warning row and three ad slots (two FrameLayouts and a
 * NativeAdLayout). The abstract constructor only forwards the binding component, root and local
 * field count to ViewDataBinding and then stores each view. A subclass must therefore look the
 * views up and pass them in the parameter order below.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class AlertDialogBinding extends ViewDataBinding {

  public final FrameLayout admobNativeContainer;

  public final CardView cvNo;

  /**
   * cvYes is a LinearLayout while cvNo is a CardView, so the two buttons cannot be handled through
   * one shared card type.
   */
  public final LinearLayout cvYes;

  public final FrameLayout frameAdContainer;

  public final LinearLayout layoutAdWarning;

  public final LinearLayout rootView;

  public final LinearLayout layoutDialogMain;

  public final CardView layoutMain;

  public final NativeAdLayout nativeAdContainer;

  public final View seprator;

  public final TextView tvAlert;

  public final TextView tvNo;

  public final TextView tvTitle;

  public final TextView tvYes;

  protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout admobNativeContainer, CardView cvNo, LinearLayout cvYes,
        FrameLayout frameAdContainer, LinearLayout layoutAdWarning, LinearLayout rootView,
        LinearLayout layoutDialogMain, CardView layoutMain, NativeAdLayout nativeAdContainer,
        View seprator, TextView tvAlert, TextView tvNo, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admobNativeContainer = admobNativeContainer;
    this.cvNo = cvNo;
    this.cvYes = cvYes;
    this.frameAdContainer = frameAdContainer;
    this.layoutAdWarning = layoutAdWarning;
    this.rootView = rootView;
    this.layoutDialogMain = layoutDialogMain;
    this.layoutMain = layoutMain;
    this.nativeAdContainer = nativeAdContainer;
    this.seprator = seprator;
    this.tvAlert = tvAlert;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }
}
