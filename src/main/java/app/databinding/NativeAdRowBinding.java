/*
 * Gathers the views of a native ad row built on the Google Mobile Ads NativeAdView: headline,
 * body, advertiser, price and store text, a call-to-action button, a rating bar, a media view, a
 * rounded icon and a rounded-corner image, plus the card and the layouts that group them. Each
 * reference is final and non-null, and comes from the protected constructor in parameter order
 * after ViewDataBinding has taken the binding component, root and observed-field count. The class
 * itself puts no ad content into any of these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvanor.luv.luv_utils.LuvRoundRectCornerImageView;

public abstract class NativeAdRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView body;

    @NonNull
    public final Button callToAction;

    @NonNull
    public final TextView advertiser;

    @NonNull
    public final LuvRoundRectCornerImageView roundImage;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView storeText;

    /**
     * In Google Mobile Ads, asset views such as the headline and call-to-action view are
     * registered on this container before an ad is set on it; this class only holds the reference.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final RoundedImageView iconImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout ratingLayout;

    @NonNull
    public final RelativeLayout ctaLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Twenty views arrive in a fixed order. Five TextViews, three LinearLayouts and five
     * RelativeLayouts share types, so a positional slip among them would still compile and bind
     * the wrong view.
     */
    protected NativeAdRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headline, TextView body, Button callToAction, TextView advertiser
        , LuvRoundRectCornerImageView roundImage, MediaView mediaView, TextView priceText
        , RatingBar ratingBar, TextView storeText, NativeAdView nativeAdView, CardView imageCard
        , RoundedImageView iconImage, LinearLayout firstLayout, LinearLayout secondLayout
        , LinearLayout thirdLayout, RelativeLayout contentLayout, RelativeLayout ratingLayout
        , RelativeLayout ctaLayout, RelativeLayout footerLayout, RelativeLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.roundImage = roundImage;
        this.mediaView = mediaView;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.storeText = storeText;
        this.nativeAdView = nativeAdView;
        this.imageCard = imageCard;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.contentLayout = contentLayout;
        this.ratingLayout = ratingLayout;
        this.ctaLayout = ctaLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
    }

}
