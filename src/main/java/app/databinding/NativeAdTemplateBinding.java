/*
 * Holds final references to the ad row's views: the layouts around the card and the asset views
 * inside the NativeAdView. A concrete subclass resolves each view and passes them all, in
 * parameter order, to the protected constructor. That constructor forwards the root and local
 * field count to ViewDataBinding and stores the rest. No view is read or changed here, and the
 * class keeps no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base binding of the full-size AdMob native ad row: the 9:16 card, the placeholder and ad sides, and the ad asset views.
 */
public abstract class NativeAdTemplateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView advertiserText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final RatingBar starRating;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView storeText;

    @NonNull
    public final Button callToActionButton;

    protected NativeAdTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, CardView cardContainer, LinearLayout leftLayout, LinearLayout rightLayout, NativeAdView nativeAdView, MediaView mediaView, LinearLayout adContainer, ImageView iconImage, TextView headlineText, TextView advertiserText, TextView bodyText, RatingBar starRating, TextView priceText, TextView storeText, Button callToActionButton) {
        // Must come first; ViewDataBinding takes the root and the count of observable local fields
        // the subclass declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.cardContainer = cardContainer;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.advertiserText = advertiserText;
        this.bodyText = bodyText;
        this.starRating = starRating;
        this.priceText = priceText;
        this.storeText = storeText;
        this.callToActionButton = callToActionButton;
    }
}
