/*
 * Binds a mixed list of story items and native ads as 9:16 thumbnails and ad rows. getItemViewType
 * sorts each element by its runtime class, onCreateViewHolder picks a holder per type, and
 * onBindViewHolder branches again on the holder class. Story items get a thumbnail, badge and
 * relative time; Facebook NativeAdLayout views are moved into a card; AdMob NativeAd objects are
 * handed to an AdPostRunnable posted on the card, and AdPopulateRunnable, built from one, fills
 * them through populateAdView. A tap on a story records its position on UserInformationActivity
 * and asks it for an interstitial ad.
 */
package adapters2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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

import app.databinding.CheckableItemBaseBinding;
import app.databinding.GalleryNativeAdRowBinding;
import app.databinding.FragmentStoryBinding;
import app.databinding.NativeGoogleAdBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.story.StoryDetails.Item;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class ReelsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds story Items, Facebook NativeAdLayout views, AdMob NativeAd objects and possibly other
     * objects; the element's class alone decides its view type.
     */
    ArrayList<Object> items;
    Context context;
    int reelsViewType = 1;
    User user;
    FragmentStoryBinding callbacks;

    /**
     * adViewType is used for Facebook NativeAdLayout items and gets an FbAdViewHolder;
     * fallbackViewType covers everything else that is not an Item, including AdMob ads, and gets
     * an AdMobViewHolder.
     */
    public int adViewType = 2,fallbackViewType = 3;

    public ReelsAdapter(ArrayList<Object> stories, Context context, User user, FragmentStoryBinding callbacks) {
        this.items = stories;
        this.context = context;
        this.user = user;
        this.callbacks = callbacks;

    }

    /**
     * Fills the AdMob asset views registered in AdMobViewHolder from the ad; any
     * ClassCastException or missing view along the way is caught and printed, leaving the
     * remaining assets unset.
     */
    final void populateAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Body text is optional on both sides, so it is set only when the ad has one and the
            // view was registered.
            if (nativeAd.getBody() != null && adView.getBodyView() != null) {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            nativeAd.getIcon();
            if (nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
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
            // The rating bar is shown only for ads that carry a star rating.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat("" + nativeAd.getStarRating()));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Comes last, after every asset view has its content.
            adView.setNativeAd(nativeAd);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (items.size() > 0) return items.size();
        return 0;
    }

    /**
     * Example: a Facebook NativeAdLayout returns 2, an Item returns 1, and an AdMob NativeAd
     * matches neither check and returns 3.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof NativeAdLayout) return adViewType;
        if (item instanceof Item) return reelsViewType;
        else return fallbackViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReelsViewHolder) {
            CheckableItemBaseBinding binding = ((ReelsViewHolder) holder).binding;
            if (items.get(position) instanceof Item) {
                Item item = (Item) items.get(position);

                // The thumbnail's 9:16 ratio is reapplied on every bind by cloning the row's
                // constraints, changing the ratio and applying them back.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.layoutItem);
                constraintSet.setDimensionRatio(binding.ivThumb.getId(), "9:16");
                constraintSet.applyTo(binding.layoutItem);

                // Media type 1 hides the badge and type 2 shows the video badge; any other type
                // leaves the badge and thumbnail as the recycled holder had them.
                if (item.getMediaType() == 1) {
                    binding.ivBadge.setVisibility(View.GONE);
                    // The first candidate is preferred; the second is used only when that slot
                    // holds null, and an empty candidate list throws here.
                    if (item.getImageVersions2().getCandidates().get(0) == null) {
                        Glide.with(context).load(item.getImageVersions2().getCandidates().get(1).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.reels_placeholder).skipMemoryCache(false).into(binding.ivThumb);
                    } else {
                        Glide.with(context).load(item.getImageVersions2().getCandidates().get(0).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.reels_placeholder).skipMemoryCache(false).into(binding.ivThumb);
                    }
                } else if (item.getMediaType() == 2) {
                    binding.ivBadge.setBackgroundResource(R.drawable.ic_video);
                    binding.ivBadge.setVisibility(View.VISIBLE);
                    if (item.getImageVersions2().getCandidates().get(0) == null) {
                        Glide.with(context).load(item.getImageVersions2().getCandidates().get(1).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.reels_placeholder).skipMemoryCache(false).into(binding.ivThumb);
                    } else {
                        Glide.with(context).load(item.getImageVersions2().getCandidates().get(0).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.reels_placeholder).skipMemoryCache(false).into(binding.ivThumb);
                    }
                }
                binding.cbSelect.setVisibility(View.GONE);
                // tvName shows how long ago the item was taken, not a name.
                binding.tvName.setText(GlobalConstant.getRelativeTime(context, item.getTakenAt()));
                binding.layoutOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("clickevents", "storysclicked");
                        // Clicks do nothing unless the adapter's context is a
                        // UserInformationActivity; the position stored is the one captured when
                        // this row was bound.
                        if (context instanceof UserInformationActivity) {
                            ((UserInformationActivity) context).strClickButton = "click";
                            ((UserInformationActivity) context).click_pos = position;
                            ((UserInformationActivity) context).showExitInterstitialAd();
                        }

                    }
                });
            }
        }
        else if (holder instanceof AdMobViewHolder) {
            // Only an AdMob NativeAd gets the icon card; the work is posted to the card, so it
            // runs on the UI thread after this bind returns.
            if (items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                ((AdMobViewHolder) holder).binding.iconCard.post(new AdPostRunnable(this, holder, position));
            } else {
                ((AdMobViewHolder) holder).binding.imageCard.setVisibility(View.VISIBLE);
                ((AdMobViewHolder) holder).binding.iconCard.setVisibility(View.GONE);
            }
        } else if (holder instanceof FbAdViewHolder) {
            GalleryNativeAdRowBinding fbBinding = ((FbAdViewHolder) holder).binding;
            if (items.get(position) instanceof NativeAdLayout) {
                // Both the post and the runOnUiThread call land on the main thread; the context
                // must be an Activity for the cast to succeed.
                fbBinding.rightCard.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A view can have only one parent, so the card is emptied
                                    // first; if the ad layout is still attached elsewhere, addView
                                    // throws and the catch prints it instead of updating the
                                    // cards.
                                    fbBinding.rightCard.removeAllViews();
                                    fbBinding.rightCard.addView((NativeAdLayout) items.get(position));
                                    fbBinding.leftCard.setVisibility(View.GONE);
                                    fbBinding.rightCard.setVisibility(View.VISIBLE);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                    }
                });
            } else {
                // Items that are not a NativeAdLayout show the left card only.
                fbBinding.leftCard.setVisibility(View.VISIBLE);
                fbBinding.rightCard.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // reelsViewType gets the reels_item layout, adViewType gets the Facebook row, and every
        // other type falls through to the AdMob row.
        if (viewType == reelsViewType) {
            CheckableItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.reels_item, parent, false);
            return new ReelsViewHolder(binding);
        }  else {
            GalleryNativeAdRowBinding fb;
            NativeGoogleAdBinding google;
            if (viewType == this.adViewType) {
                fb = GalleryNativeAdRowBinding.inflate(LayoutInflater.from(parent.getContext()));
                return new FbAdViewHolder(fb);
            }
            google = NativeGoogleAdBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new AdMobViewHolder(google);
        }
    }

    /**
     * adCardView and mediaCardView are aliases for the right and left cards that the Facebook
     * branch of onBindViewHolder toggles.
     */
    class FbAdViewHolder extends RecyclerView.ViewHolder {
        GalleryNativeAdRowBinding binding;
        CardView adCardView;
        CardView mediaCardView;

        FbAdViewHolder(@NonNull GalleryNativeAdRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adCardView = binding.rightCard;
            this.mediaCardView = binding.leftCard;
        }
    }

    class AdMobViewHolder extends RecyclerView.ViewHolder {
        NativeGoogleAdBinding binding;
        NativeAdView nativeAdView;

        /**
         * Registers each binding view with the NativeAdView under the asset role that
         * populateAdView later reads back through its getters, so the role a view gets here
         * decides what text lands in it.
         */
        AdMobViewHolder(@NonNull NativeGoogleAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.nativeAdView = binding.nativeAdView;
            this.nativeAdView.setMediaView(binding.mediaView);
            this.nativeAdView.setHeadlineView(binding.priceText);
            this.nativeAdView.setBodyView(binding.advertiser);
            this.nativeAdView.setCallToActionView(binding.callToAction);
            this.nativeAdView.setPriceView(binding.headline);
            this.nativeAdView.setStarRatingView(binding.ratingBar);
            this.nativeAdView.setStoreView(binding.body);
        }
    }

    public class ReelsViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBaseBinding binding;

        public ReelsViewHolder(@NonNull CheckableItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
