/*
 * Shows a Google native ad inside a RecyclerView row, with the card held to a 720:1280 portrait
 * shape. The constructor maps each asset view onto the NativeAdView once, and populateAdView later
 * reads those same views back through the ad view's getters to fill them. bind either fills the ad
 * and shows the right-hand layout, or shows the left-hand layout when no ad is given. The body
 * text is cut to two lines with a styled trailing " ..." once the TextView has been laid out.
 */
package ui.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.databinding.NativeAdTemplateBinding;

import rolex.video.status.maker.R;

public class AdmobAdViewHolder extends RecyclerView.ViewHolder {

  public NativeAdTemplateBinding binding;
  Context context;

  public AdmobAdViewHolder(NativeAdTemplateBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    this.context = binding.getRoot().getContext();

    // Registering the asset views lets the SDK track clicks and impressions on them. It is also
    // what makes getHeadlineView(), getBodyView() and the other getters in populateAdView return
    // these views, so it has to happen before bind is called.
    binding.nativeAdView.setMediaView(binding.mediaView);
    binding.nativeAdView.setHeadlineView(binding.headlineText);
    binding.nativeAdView.setBodyView(binding.bodyText);
    binding.nativeAdView.setCallToActionView(binding.callToActionButton);
    binding.nativeAdView.setIconView(binding.iconImage);
    binding.nativeAdView.setPriceView(binding.priceText);
    binding.nativeAdView.setStarRatingView(binding.starRating);
    binding.nativeAdView.setStoreView(binding.storeText);
    binding.nativeAdView.setAdvertiserView(binding.advertiserText);

    // Resize the ad template using the ConstraintSet and ConstraintLayout
    ConstraintSet set = new ConstraintSet();

    set.clone(binding.contentLayout);

    // The ratio string is width:height, so the card's height follows its width at 1280/720; for
    // example, a 360 px wide card becomes 640 px tall. clone, setDimensionRatio and applyTo must
    // run in this order, because the change only reaches the layout through applyTo.
    set.setDimensionRatio(binding.cardContainer.getId(), "720:1280");

    set.applyTo(binding.contentLayout);
  }

  /**
   * Sets the full text first so the TextView can measure it. The posted runnable runs after
   * layout, when getLineCount() and getLayout() have values, and replaces text longer than two
   * lines with its first two lines plus a bold-italic " ...". Any exception inside the runnable is
   * swallowed and leaves the full text in place.
   */
  private void setEllipsizedBody(TextView textView, final String text) {
    textView.setText(text);
    textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.app_light_white_color));
    textView.post(
            new Runnable() {
              @Override
              public void run() {

                try {
                  SpannableStringBuilder content = new SpannableStringBuilder(" ...");
                  int color = ContextCompat.getColor(binding.getRoot().getContext(), R.color.app_light_white_color);
                  content.setSpan(
                          new ForegroundColorSpan(color), 0, content.length(), 0);
                  content.setSpan(
                          new StyleSpan(Typeface.BOLD_ITALIC), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                  // Trace: if the second line (index 1) ends at offset 90, the first 86 characters
                  // are kept and " ..." is appended, giving its four characters room on that line.
                  // An offset of 5 or less is kept whole. Text of one or two lines is set back
                  // unchanged.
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
   * Fills each registered view from the ad and attaches the ad to the view last. An optional asset
   * that is null has its view hidden. Any exception stops filling at that point, setNativeAd is
   * then not reached, and bind still switches layouts.
   */
  private void populateAdView(final NativeAd nativeAd, NativeAdView adView) {
    try {

      ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

      // Both checks are needed: the ad may carry no body, and the layout may have no body view;
      // either way the body is skipped.
      if (nativeAd.getBody() != null && adView.getBodyView() != null) {
        setEllipsizedBody(((TextView) adView.getBodyView()), nativeAd.getBody());
        adView.getBodyView().setVisibility(View.VISIBLE);
      }

      NativeAd.Image icon = nativeAd.getIcon();

      // With no media content the MediaView is left as it was, which for a recycled holder is the
      // previous ad's content.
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

      // getStarRating() returns a Double; appending "" and parsing turns it into the float that
      // RatingBar takes, so 4.5 becomes "4.5" and then 4.5f.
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

  /**
   * A non-null ad is populated before its layout is shown; a null ad shows only the left-hand
   * layout.
   */
  public void bind(NativeAd ad) {
    if (ad != null) {
      populateAdView(ad, binding.nativeAdView);
      binding.rightLayout.setVisibility(View.VISIBLE);
      binding.leftLayout.setVisibility(View.GONE);
    } else {
      binding.rightLayout.setVisibility(View.GONE);
      binding.leftLayout.setVisibility(View.VISIBLE);
    }
  }
}
