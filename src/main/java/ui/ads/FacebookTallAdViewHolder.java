/*
 * Shows an Audience Network native ad as a tall grid card. The constructor sizes the card once, to
 * half the screen width minus a margin, at a 9:16 shape. bind fills and registers the ad's views
 * through bindAdViews first, then shows the header when the ad has loaded or the placeholder
 * layout when it has not.
 */
package ui.ads;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.welvanor.luv.luv_globals.LuvGlobals;

import app.databinding.AbstractNativeAdBinding;

import java.util.ArrayList;
import java.util.List;

public class FacebookTallAdViewHolder extends RecyclerView.ViewHolder {

  public AbstractNativeAdBinding binding;

  public FacebookTallAdViewHolder(AbstractNativeAdBinding binding) {
    super(binding.getRoot());
    this.binding = binding;

    // For example, a 1080 px screen and a LuvGlobals.dpToPx(35.0) result of 100 give a card of 440
    // by 7040 / 9 = 782 px. The margins are 13 raw pixels on each side.
    int sw = Resources.getSystem().getDisplayMetrics().widthPixels; // Screen width
    int width = sw / 2 - LuvGlobals.dpToPx(35.0);
    LinearLayout.LayoutParams fbImageParam = new LinearLayout.LayoutParams(
            width,
            width * 16 / 9);
    fbImageParam.setMargins(13, 13, 13, 13);
    binding.cardView.setLayoutParams(fbImageParam);
  }

  /**
   * unregisterView clears any earlier registration of this ad before registerViewForInteraction
   * ties it to footerLayout, mediaView, iconMediaView and the two clickable views. The body text
   * fills titleText and the social context fills bodyText.
   */
  private void bindAdViews(final NativeAd ad, AbstractNativeAdBinding binding) {
    // Unregister last ad
    ad.unregisterView();
    // Set the Text.
    new AdOptionsView(this.binding.getRoot().getContext(), ad, binding.adLayout);
    binding.sponsoredText.setText(ad.getAdvertiserName());

    binding.titleText.setText(ad.getAdBodyText());
    binding.bodyText.setText(ad.getAdSocialContext());
    binding.callToActionButton.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    binding.callToActionButton.setText(ad.getAdCallToAction());
    binding.socialText.setText(ad.getSponsoredTranslation());
    // Create a list of clickable views
    final List<View> clickableViews = new ArrayList<>();
    clickableViews.add(binding.sponsoredText);
    clickableViews.add(binding.callToActionButton);
    ad.registerViewForInteraction(
        binding.footerLayout, binding.mediaView, binding.iconMediaView, clickableViews);
    binding.footerLayout.setVisibility(View.VISIBLE);
  }

  public void bind(NativeAd ad) {
    // The ad is bound before the loaded check, so its views are filled even when isAdLoaded is
    // false and only the placeholder layout shows.
    bindAdViews(ad, binding);
    if (ad.isAdLoaded()) {
      binding.firstRelativeLayout.setVisibility(View.GONE);
      binding.headerLayout.setVisibility(View.VISIBLE);
    } else {
      binding.firstRelativeLayout.setVisibility(View.VISIBLE);
      binding.headerLayout.setVisibility(View.GONE);
    }
  }
}
