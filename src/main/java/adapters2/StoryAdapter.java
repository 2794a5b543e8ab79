/*
 * Shows stories in a list that mixes StoryDetails.Item entries with native ads, and picks a view
 * type from the runtime class of each element. Story rows get a 9:16 thumbnail, a video badge when
 * needed, a relative time and a tap that asks the hosting StoryHighlightActivity to show an
 * interstitial. Ad rows are filled later: bind posts an AdMobBindRunnable or FbBindRunnable to a
 * card view, which moves to the UI thread and reads the ad from items at the stored position.
 * populateAdMobView copies AdMob assets into the views that AdMobViewHolder registers.
 */
package adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.story.StoryDetails.Item;
import com.welvanor.luv.other_tools.activity.StoryHighlightActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.CheckableItemBaseBinding;
import app.databinding.GalleryNativeAdRowBinding;
import app.databinding.NativeGoogleAdBinding;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position in AdMobBindAction and FbBindAction when they run. Elements are Item, a
     * com.facebook.ads NativeAdLayout, or any other object, which is treated as an AdMob slot.
     */
    ArrayList<Object> items;
    /**
     * The bind runnables cast this to Activity, and story taps cast it to StoryHighlightActivity.
     */
    Context context;
    User user;
    int storyViewType = 1;
    public int fbAdViewType = 2;
    public int adMobViewType = 3;

    public StoryAdapter(ArrayList<Object> items, Context context, User user) {
        this.items = items;
        this.context = context;
        this.user = user;
    }


    /**
     * Fills the headline and the call to action, the body only when both the text and its view
     * exist, and the media when present. Any exception, such as a view of the wrong class, is
     * printed and the remaining steps are skipped, setNativeAd among them.
     */
    final void populateAdMobView(@NonNull com.google.android.gms.ads.nativead.NativeAd nativeAd, @NonNull NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getBody() != null && adView.getBodyView() != null) {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            nativeAd.getIcon();

            if (nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }

            // Price and store views stay hidden even when the ad provides them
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

            // The Double rating goes through a string to a float, e.g. 4.5 becomes "4.5" and then
            // 4.5f.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Called last so the ad is tied to a view whose assets are already set.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order; any element that is neither NativeAdLayout nor Item, null
        // included, gets adMobViewType.
        if (items.get(position) instanceof com.facebook.ads.NativeAdLayout) {
            return fbAdViewType;
        } else if (items.get(position) instanceof Item) {
            return storyViewType;
        } else {
            return adMobViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof StoryViewHolder) {
            CheckableItemBaseBinding mBinding = ((StoryViewHolder) viewHolder).binding;
            if (items.get(position) instanceof Item) {
                Item storyModel = (Item) items.get(position);
                // The ratio is applied again on every bind, so each thumbnail is 9:16 whatever the
                // layout's own constraints say.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(mBinding.layoutItem);
                constraintSet.setDimensionRatio(mBinding.ivThumb.getId(), "9:16");
                constraintSet.applyTo(mBinding.layoutItem);
                // Type 1 loads without a badge; type 2 shows the video badge.
                if (storyModel.getMediaType() == 1) {

                    mBinding.ivBadge.setVisibility(View.GONE);

                    // Falls back to the second candidate when the first is null, so the candidate
                    // list needs at least one entry, and two when the first is null.
                    if (storyModel.getImageVersions2().getCandidates().get(0) == null) {
                        Glide.with(context)
                                .load(storyModel.getImageVersions2().getCandidates().get(1).getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.reels_placeholder)
                                .skipMemoryCache(false)
                                .into(mBinding.ivThumb);
                    } else {
                        Glide.with(context)
                                .load(storyModel.getImageVersions2().getCandidates().get(0).getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.reels_placeholder)
                                .skipMemoryCache(false)
                                .into(mBinding.ivThumb);
                    }

                } else if (storyModel.getMediaType() == 2) {
                    mBinding.ivBadge.setBackgroundResource(R.drawable.ic_video);
                    mBinding.ivBadge.setVisibility(View.VISIBLE);

                    if (storyModel.getImageVersions2().getCandidates().get(0) == null) {
                        Glide.with(context)
                                .load(storyModel.getImageVersions2().getCandidates().get(1).getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.reels_placeholder)
                                .skipMemoryCache(false)
                                .into(mBinding.ivThumb);
                    } else {
                        Glide.with(context)
                                .load(storyModel.getImageVersions2().getCandidates().get(0).getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.reels_placeholder)
                                .skipMemoryCache(false)
                                .into(mBinding.ivThumb);
                    }

                }

                mBinding.tvName.setText(GlobalConstant.getRelativeTime(context, storyModel.getTakenAt()));

                // position is captured at bind time. The tap stores it in click_pos along with the
                // click marker before showExitInterstitialAd runs.
                mBinding.layoutOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((StoryHighlightActivity) context).strClickButton = "click";
                        ((StoryHighlightActivity) context).click_pos = position;
                        ((StoryHighlightActivity) context).showExitInterstitialAd();
                    }
                });

            }

        } else if (viewHolder instanceof AdMobViewHolder) {
            // AdMob rows holding a NativeAd are filled after a post on iconCard; any other object
            // in an AdMob slot shows the image card instead.
            if (items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                AdMobViewHolder adMobViewHolder = (AdMobViewHolder) viewHolder;
                // The runnable reads items at position when it runs, not at this moment.
                adMobViewHolder.binding.iconCard.post(new AdMobBindRunnable(StoryAdapter.this, viewHolder, position));
            } else {
                AdMobViewHolder adMobViewHolder = (AdMobViewHolder) viewHolder;
                adMobViewHolder.binding.imageCard.setVisibility(View.VISIBLE);
                adMobViewHolder.binding.iconCard.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof FbAdViewHolder) {
            GalleryNativeAdRowBinding binding = ((FbAdViewHolder) viewHolder).binding;

            // Same pattern for NativeAdLayout: post to rightCard, otherwise show the left card.
            if (items.get(position) instanceof com.facebook.ads.NativeAdLayout) {
                binding.rightCard.post(new FbBindRunnable(StoryAdapter.this, binding, position));
            } else {
                binding.leftCard.setVisibility(View.VISIBLE);
                binding.rightCard.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == storyViewType) {
            // Story rows inflate against the parent without attaching. The ad bindings below
            // inflate with no parent, so RecyclerView supplies their root layout params when the
            // row is added.
            CheckableItemBaseBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.reels_item, viewGroup, false);
            viewHolder = new StoryViewHolder(mBinding);
        } else if (viewType == fbAdViewType) {
            GalleryNativeAdRowBinding binding = GalleryNativeAdRowBinding.inflate(inflater);
            viewHolder = new FbAdViewHolder(binding);
        } else {
            NativeGoogleAdBinding binding = NativeGoogleAdBinding.inflate(inflater);
            viewHolder = new AdMobViewHolder(binding);
        }
        return viewHolder;
    }


    class FbAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Aliases for rightCard and leftCard.
         */
        CardView cardView, secondaryCard;
        GalleryNativeAdRowBinding binding;

        FbAdViewHolder(@NonNull GalleryNativeAdRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.cardView = binding.rightCard;
            this.secondaryCard = binding.leftCard;
        }
    }


    class AdMobViewHolder extends RecyclerView.ViewHolder {
        NativeGoogleAdBinding binding;
        NativeAdView nativeAdView;

        AdMobViewHolder(@NonNull NativeGoogleAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            nativeAdView = binding.nativeAdView;
            // Registers binding views as the NativeAdView's asset views. populateAdMobView reads
            // them back through the getters, so this mapping decides where each asset lands, e.g.
            // getHeadlineView returns priceText and the headline text is written there.
            nativeAdView.setMediaView(binding.mediaView);
            nativeAdView.setHeadlineView(this.binding.priceText);
            nativeAdView.setBodyView(this.binding.advertiser);
            nativeAdView.setCallToActionView(this.binding.callToAction);
            nativeAdView.setPriceView(this.binding.headline);
            nativeAdView.setStarRatingView(this.binding.ratingBar);
            nativeAdView.setStoreView(this.binding.body);
        }
    }


    public class StoryViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBaseBinding binding;

        public StoryViewHolder(@NonNull CheckableItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
