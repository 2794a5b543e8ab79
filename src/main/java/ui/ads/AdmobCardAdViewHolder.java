/*
 * Shows a Google native ad as a grid card sized from the screen width at 9:16, with a blurred copy
 * of the ad's main image loaded by Glide into the iconImage view. The constructor maps the asset
 * views onto the NativeAdView and sizes the card. bind either blurs the image, fills the assets
 * through populateAdView and shows the footer, or, with no ad, shows the call-to-action layout
 * instead. populateAdView reaches the views only through the NativeAdView getters, so it depends
 * on the constructor's mapping.
 */
package ui.ads;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvanor.luv.luv_globals.LuvGlobals;

import app.databinding.NativeAdRowBinding;

import statuses.AppUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rolex.video.status.maker.R;

public class AdmobCardAdViewHolder extends RecyclerView.ViewHolder {

  public NativeAdRowBinding binding;

  public AdmobCardAdViewHolder(NativeAdRowBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    binding.nativeAdView.setMediaView(binding.mediaView);
    // The headline asset is shown in the view bound as advertiser, and the advertiser asset in the
    // view bound as headline.
    binding.nativeAdView.setHeadlineView(binding.advertiser);
    binding.nativeAdView.setBodyView(binding.body);
    binding.nativeAdView.setCallToActionView(binding.callToAction);
    binding.nativeAdView.setIconView(binding.roundImage);
    binding.nativeAdView.setPriceView(binding.priceText);
    binding.nativeAdView.setStarRatingView(binding.ratingBar);
    binding.nativeAdView.setStoreView(binding.storeText);
    binding.nativeAdView.setAdvertiserView(binding.headline);

    // The card width is half the screen width minus the value of LuvGlobals.dpToPx(35.0), and its
    // height is width * 16 / 9 in integer math. For example, a 1080 px screen and a result of 100
    // give a width of 440 and a height of 7040 / 9 = 782. Resources.getSystem() gives the whole
    // display's metrics rather than the row's own size.
    int sw = Resources.getSystem().getDisplayMetrics().widthPixels; // Screen width
    int width = sw / 2 - LuvGlobals.dpToPx(35.0);
    LinearLayout.LayoutParams fbImageParam = new LinearLayout.LayoutParams(
            width,
            width * 16 / 9);
    // Margins are raw pixels, not dp, so each side gets 13 px at any screen density.
    fbImageParam.setMargins(13, 13, 13, 13);
    binding.imageCard.setLayoutParams(fbImageParam);

  }

  /**
   * Sets the full text in white, then, after layout, cuts text longer than two lines to those two
   * lines plus a white bold-italic " ...". Text of one or two lines is kept whole, and any
   * exception leaves the full text in place.
   */
  private void setEllipsizedBody(TextView textView, final String text) {
    textView.setText(text);
    textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
    textView.post(
            new Runnable() {
              @Override
              public void run() {

                try {
                  SpannableStringBuilder content = new SpannableStringBuilder(" ...");
                  int color = ContextCompat.getColor(binding.getRoot().getContext(), R.color.white);
                  content.setSpan(
                          new ForegroundColorSpan(color), 0, content.length(), 0);
                  content.setSpan(
                          new StyleSpan(Typeface.BOLD_ITALIC), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                  // Trace: if the second line ends at offset 60, the first 56 characters are kept
                  // so the four characters of " ..." fit on that line. An offset of 5 or less is
                  // not reduced.
                  if (textView.getLineCount() > 2) {
                    int lineEndIndex = textView.getLayout().getLineEnd(1);

                    if (lineEndIndex > 5) {
                      lineEndIndex = lineEndIndex - 4;
                    }
                    SpannableStringBuilder newText = new SpannableStringBuilder();
                    newText.append(new SpannableString(textView.getText().toString().substring(0, lineEndIndex)));
                    newText.append(content);

                    textView.setText(newText, TextView.BufferType.SPANNABLE);
                  } else if (textView.getLineCount() < 2) {
                    textView.setText(text);
                    textView.setText(text);
                  } else {
                    textView.setText(text);
                    textView.setText(text);
                  }
                } catch (Exception ignored) {
                }
              }
            });
  }

  /**
   * Fills the mapped views from the ad, hides views whose optional asset is null, and hands the ad
   * to the view with setNativeAd last. Any exception ends filling at that point and is ignored.
   */
  private void populateAdView(final NativeAd nativeAd, NativeAdView adView) {
    try {


      ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

      // The body is still filled and ellipsized here, then set to GONE, so it does not take space
      // in the card.
      if (nativeAd.getBody() != null && adView.getBodyView() != null) {
        setEllipsizedBody(((TextView) adView.getBodyView()), nativeAd.getBody());
        adView.getBodyView().setVisibility(View.GONE);
      }

      NativeAd.Image icon = nativeAd.getIcon();
      if (nativeAd.getMediaContent() != null) {
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
      }

      if (icon == null) {
        adView.getIconView().setVisibility(View.GONE);
      } else {
        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
        adView.getIconView().setVisibility(View.VISIBLE);
      }

      if (nativeAd.getPrice() == null) {
        adView.getPriceView().setVisibility(View.GONE);
      } else {
        adView.getPriceView().setVisibility(View.GONE);
        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
      }

      if (nativeAd.getStore() == null) {
        adView.getStoreView().setVisibility(View.GONE);
      } else {
        adView.getStoreView().setVisibility(View.GONE);
        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
      }

      // The Double rating becomes a float through its string form; for example, 4.0 becomes "4.0"
      // and then 4.0f.
      if (nativeAd.getStarRating() == null) {
        adView.getStarRatingView().setVisibility(View.GONE);
      } else {
        ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
        adView.getStarRatingView().setVisibility(View.VISIBLE);
      }

      if (nativeAd.getAdvertiser() == null) {
        adView.getAdvertiserView().setVisibility(View.GONE);
      } else {
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(View.VISIBLE);
      }

      // This method tells the Google Mobile Ads SDK that you have finished populating your
      // native ad view with this native ad.
      adView.setNativeAd(nativeAd);
    } catch (Exception ignored) {
    }
  }

  public void bind(NativeAd nativeAd) {

    if (nativeAd != null) {
      // The main image is blurred by BlurTransformation, which receives AppUtils.retryLimit and
      // AppUtils.gridSpan as its two arguments. The load runs before populateAdView, and the
      // footer is shown only after both.
      Glide.with(binding.getRoot().getContext())
              .load(nativeAd.getMediaContent().getMainImage())
              .apply(RequestOptions.bitmapTransform(new BlurTransformation(AppUtils.retryLimit, AppUtils.gridSpan)))
              .into(binding.iconImage);
      populateAdView(nativeAd, binding.nativeAdView);
      binding.footerLayout.setVisibility(View.VISIBLE);
      binding.ctaLayout.setVisibility(View.GONE);
    } else {
      binding.footerLayout.setVisibility(View.GONE);
      binding.ctaLayout.setVisibility(View.VISIBLE);
    }
  }
}
