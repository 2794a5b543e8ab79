/*
 * Holds references to a link-entry dialog's views: a header LinearLayout, a title TextView, an
 * AppCompatEditText with an AppCompatImageView, three further ImageViews, a download TextView and
 * the root RelativeLayout. The abstract constructor forwards the base arguments to ViewDataBinding
 * and stores each view in parameter order. That order matches the field order, so
 * InsLinkDialogBindingImpl must pass the views in that sequence.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class InsLinkDialogBinding extends ViewDataBinding {

  public final ImageView diaDownloadInsLinkClose;

  public final TextView diaDownloadInsLinkDownload;

  public final AppCompatEditText diaDownloadInsLinkEt;

  public final LinearLayout diaDownloadInsLinkHead;

  public final ImageView diaDownloadInsLinkHowTo;

  public final ImageView diaDownloadInsLinkIns;

  public final AppCompatImageView diaDownloadInsLinkIvClear;

  public final TextView diaDownloadInsLinkTitle;

  /**
   * rootView is filled from slot 0 of the mapped array, which is the inflated root itself.
   */
  public final RelativeLayout rootView;

  protected InsLinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView diaDownloadInsLinkClose, TextView diaDownloadInsLinkDownload,
        AppCompatEditText diaDownloadInsLinkEt, LinearLayout diaDownloadInsLinkHead,
        ImageView diaDownloadInsLinkHowTo, ImageView diaDownloadInsLinkIns,
        AppCompatImageView diaDownloadInsLinkIvClear, TextView diaDownloadInsLinkTitle,
        RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diaDownloadInsLinkClose = diaDownloadInsLinkClose;
    this.diaDownloadInsLinkDownload = diaDownloadInsLinkDownload;
    this.diaDownloadInsLinkEt = diaDownloadInsLinkEt;
    this.diaDownloadInsLinkHead = diaDownloadInsLinkHead;
    this.diaDownloadInsLinkHowTo = diaDownloadInsLinkHowTo;
    this.diaDownloadInsLinkIns = diaDownloadInsLinkIns;
    this.diaDownloadInsLinkIvClear = diaDownloadInsLinkIvClear;
    this.diaDownloadInsLinkTitle = diaDownloadInsLinkTitle;
    this.rootView = rootView;
  }
}
