/*
 * Holds the views of a Google Mobile Ads native ad layout: media view, headline, body, advertiser,
 * call-to-action, icon and image cards, price and rating. It can also inflate that layout itself.
 * inflate picks the default binding component and calls inflateWithObject, which asks
 * ViewDataBinding to inflate the row layout with no parent and without attaching it. The protected
 * constructor stores sixteen views in parameter order after ViewDataBinding takes the binding
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import rolex.video.status.maker.R;

public abstract class NativeGoogleAdBinding extends ViewDataBinding {

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView advertiser;

    @NonNull
    public final Button callToAction;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final CardView iconCard;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final LinearLayout endLayout;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RelativeLayout mediaLayout;

    @NonNull
    public final RelativeLayout adBody;

    protected NativeGoogleAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MediaView mediaView, TextView headline, TextView body, TextView advertiser
        , Button callToAction, CardView imageCard, CardView iconCard, ImageView iconImage
        , RelativeLayout contentLayout, LinearLayout startLayout, LinearLayout endLayout
        , NativeAdView nativeAdView, TextView priceText, RatingBar ratingBar
        , RelativeLayout mediaLayout, RelativeLayout adBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaView = mediaView;
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
        this.imageCard = imageCard;
        this.iconCard = iconCard;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.nativeAdView = nativeAdView;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.mediaLayout = mediaLayout;
        this.adBody = adBody;
    }

    @Deprecated
    @NonNull
    public static NativeGoogleAdBinding inflateWithObject(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NativeGoogleAdBinding>inflateInternal(inflater, R.layout.row_gallery_native_google,
            null, false, component);
    }

    @NonNull
    public static NativeGoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

}
