/*
 * Shows an Audience Network native ad as a full-size card in a RecyclerView row. bind resets the
 * card's layout params, switches between the placeholder and content layouts according to whether
 * the ad has loaded, and then calls bindAdViews. bindAdViews fills the text views and registers
 * the footer, media views and clickable views with the ad.
 */
package ui.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;

import app.databinding.NativeAdCardBinding;

import java.util.ArrayList;
import java.util.List;

public class FacebookAdViewHolder extends RecyclerView.ViewHolder {

  public NativeAdCardBinding binding;

  public FacebookAdViewHolder(NativeAdCardBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  private void bindAdViews(final NativeAd ad, NativeAdCardBinding binding) {
    // Unregister last ad
    ad.unregisterView();
    // Set the Text.
    new AdOptionsView(this.binding.getRoot().getContext(), ad, binding.nativeAdLayout);
    binding.tvSponsored.setText(ad.getAdvertiserName());

    // The ad body text goes into tvHeadline and the social context into tvBody. Only tvSponsored
    // and the call-to-action button are clickable.
    binding.tvHeadline.setText(ad.getAdBodyText());
    binding.tvBody.setText(ad.getAdSocialContext());
    binding.btnCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    binding.btnCallToAction.setText(ad.getAdCallToAction());
    binding.tvSocialContext.setText(ad.getSponsoredTranslation());
    // Create a list of clickable views
    final List<View> clickableViews = new ArrayList<>();
    clickableViews.add(binding.tvSponsored);
    clickableViews.add(binding.btnCallToAction);
    ad.registerViewForInteraction(
        binding.llFooter, binding.mediaViewCover, binding.mediaViewIcon, clickableViews);
    binding.llFooter.setVisibility(View.VISIBLE);
  }

  public void bind(NativeAd ad) {
    LinearLayout.LayoutParams fbImageParam = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    fbImageParam.setMargins(13, 13, 13, 13);
    binding.cardView.setLayoutParams(fbImageParam);
    binding.cardView.setRadius(0);
    binding.cardView.setLayoutParams(fbImageParam);
    binding.relativeContent.setVisibility(View.VISIBLE);
    // relativeContent is made visible just above, and this check then overrides that for ads that
    // have not loaded.
    if (ad.isAdLoaded()) {
      binding.relativeFirst.setVisibility(View.GONE);
      binding.relativeContent.setVisibility(View.VISIBLE);
    } else {
      binding.relativeFirst.setVisibility(View.VISIBLE);
      binding.relativeContent.setVisibility(View.GONE);
    }
    // Views are filled and registered whether or not the ad has loaded; isAdLoaded only decides
    // which layout is visible.
    bindAdViews(ad, binding);
  }
}
