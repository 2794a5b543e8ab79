/*
 * Drives a mixed feed grid from one list that holds posts, a loading marker, Facebook native ad
 * layouts and AdMob native ads, and the class of each entry picks its view type and holder. Posts
 * are bound at once with a media badge, a Glide thumbnail, a relative timestamp and a click
 * handler that passes the position to UserInformationActivity's interstitial flow. Ad rows defer
 * their work: AdPostRunnable or MediaAdPostRunnable is posted on a card view, hops to the UI
 * thread, then fills the holder from items at the captured position, with AdMob ads going through
 * populateNativeAd(). addLoadingItem() and removeLoadingItem() append and drop a trailing
 * LoadingModel while paging.
 */
package adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvanor.luv.bean.LoadingModel;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.feed.Node;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.AbstractProgressBinding;
import app.databinding.CheckItemBinding;
import app.databinding.GalleryNativeAdRowBinding;
import app.databinding.NativeGoogleAdBinding;
import app.databinding.NewStatusLayoutBinding;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ad runnables read this list by position after a post, so entries should stay at their
     * index until those runs finish.
     */
    ArrayList<Object> items;
    /**
     * Must be an Activity, because the ad runnables cast it to call runOnUiThread.
     */
    Context context;
    User user;
    NewStatusLayoutBinding callback;
    /**
     * onCreateViewHolder() maps these codes back to holders. Any code it does not recognise gets an AdMob holder.
     */
    int viewTypeNode = 1;
    int viewTypeLoading = 2;
    public int viewTypeFacebookAd = 3;
    public int viewTypeAdMob = 4;

    public FeedAdapter(ArrayList<Object> items, Context context, User user, NewStatusLayoutBinding callback) {
        this.items = items;
        this.context = context;
        this.user = user;
        this.callback = callback;
    }

    /**
     * The marker goes at the end, so it has to be removed before the next page is appended, or it
     * ends up between pages.
     */
    public void addLoadingItem() {
        items.add(new LoadingModel());
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes whatever entry is last, so it expects a prior addLoadingItem(); an empty list throws
     * IndexOutOfBoundsException. The new size equals the old last index, so with 11 entries index
     * 10 is removed and position 10 is notified.
     */
    public void removeLoadingItem() {
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    @Override
    public int getItemCount() {
        // Counts ads and the loading marker along with posts.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a LoadingModel, NativeAdLayout or Node, including a null entry,
        // falls through to the AdMob type.
        Object object = items.get(position);
        if (object instanceof LoadingModel) {
            return viewTypeLoading;
        } else if (object instanceof NativeAdLayout) {
            return viewTypeFacebookAd;
        } else if (object instanceof Node) {
            return viewTypeNode;
        } else {

            return viewTypeAdMob;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class picks the branch, and each branch checks the entry's class again before
        // casting it.
        if (holder instanceof NodeViewHolder) {

            if (items.get(position) instanceof Node) {
                CheckItemBinding binding = ((NodeViewHolder) holder).binding;
                Node streamNode = (Node) items.get(position);

                // The GraphSidecar check comes first, so a sidecar whose video flag is set still
                // shows the group badge; the literal-first equals also handles a null typename.
                if ("GraphSidecar".equals(streamNode.getTypename())) {
                    binding.linearCategory.setBackgroundResource(R.drawable.ic_group);
                    binding.linearCategory.setVisibility(View.VISIBLE);
                } else if (streamNode.getIsVideo()) {
                    binding.linearCategory.setBackgroundResource(R.drawable.ic_video);
                    binding.linearCategory.setVisibility(View.VISIBLE);
                } else {
                    binding.linearCategory.setVisibility(View.GONE);
                }

                // The check overlay from the shared item layout is always hidden in this feed.
                binding.check.setVisibility(View.GONE);

                com.bumptech.glide.Glide.with(context)
                        .load(streamNode.getDisplayUrl()) //displayurl
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_error_s_day)
                        .skipMemoryCache(false)
                        .into(binding.iconCategoryImage);

                // Width over height as a float: 1080 by 1920 gives 0.5625, which is at or below
                // 0.563, so that post gets the reels icon.
                float aspectRatio = (float) streamNode.getDimensions().getWidth().intValue() / streamNode.getDimensions().getHeight().intValue();

                // This only swaps the background after the badge choice, so a badge hidden above
                // stays hidden.
                if (aspectRatio <= 0.563) {
                    binding.linearCategory.setBackgroundResource(R.drawable.reels_icon);
                }

                // The timestamp is narrowed to int before it is formatted as relative time.
                binding.textStickerTitle.setText(GlobalConstant.getRelativeTime(context, streamNode.getTakenAtTimestamp().intValue()));

                // The click listener keeps this bind-time index.
                int finalPosition = position;
                // Posted so it runs after layout, when the measured width is known; using that
                // width for the height makes the thumbnail square, and the new params replace any
                // set in the XML.
                binding.iconCategoryImage.post(new Runnable() {
                    @Override
                    public void run() {
                        int widthImageOne = binding.iconCategoryImage.getMeasuredWidth();
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                widthImageOne, widthImageOne
                        );

                        binding.iconCategoryImage.setLayoutParams(layoutParams);
                    }
                });

                binding.layoutFrameSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("clickevents", "feedclicked");

                        // Only UserInformationActivity reacts: the index and a "click" flag are
                        // stored on it before its exit interstitial is shown, and in any other
                        // context a tap only logs.
                        if (context instanceof UserInformationActivity) {
                            ((UserInformationActivity) context).strClickButton = "click";
                            ((UserInformationActivity) context).click_pos = finalPosition;
                            ((UserInformationActivity) context).showExitInterstitialAd();
                        }

                    }
                });
            }
        } else if (holder instanceof AdMobViewHolder) {

            // An actual NativeAd is filled later through AdPostRunnable, which shows iconCard; any
            // other entry shows imageCard instead.
            if (items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                ((AdMobViewHolder) holder).binding.iconCard.post(new AdPostRunnable(this, holder, position));
            } else {
                ((AdMobViewHolder) holder).binding.imageCard.setVisibility(View.VISIBLE);
                ((AdMobViewHolder) holder).binding.iconCard.setVisibility(View.GONE);
            }

        } else if (holder instanceof FacebookAdViewHolder) {
            GalleryNativeAdRowBinding adMobViewHolder = ((FacebookAdViewHolder) holder).binding;
            if (items.get(position) instanceof NativeAdLayout) {
                // MediaAdPostRunnable moves the NativeAdLayout into rightCard on the UI thread.
                adMobViewHolder.rightCard.post(new MediaAdPostRunnable(this, adMobViewHolder, position));
            } else {
                adMobViewHolder.leftCard.setVisibility(View.VISIBLE);
                adMobViewHolder.rightCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == viewTypeNode) {
            CheckItemBinding itemBinding = (CheckItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_img_check, parent, false);
            return new NodeViewHolder(itemBinding);

        } else if (viewType == viewTypeLoading) {
            AbstractProgressBinding progressBinding = (AbstractProgressBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_progress, parent, false);
            return new LoadingViewHolder(progressBinding);
        } else if (viewType == viewTypeFacebookAd) {
            // Inflated without a parent, so RecyclerView supplies default layout params for these
            // ad rows instead of the root params from their XML.
            return new FacebookAdViewHolder(GalleryNativeAdRowBinding.inflate(layoutInflater));
        } else {
            return new AdMobViewHolder(NativeGoogleAdBinding.inflate(layoutInflater));
        }
    }

    /**
     * primaryCard and secondaryCard point at rightCard and leftCard; bind code reaches the cards
     * through binding.
     */
    class FacebookAdViewHolder extends RecyclerView.ViewHolder {
        GalleryNativeAdRowBinding binding;
        CardView primaryCard;
        CardView secondaryCard;

        FacebookAdViewHolder(GalleryNativeAdRowBinding galleryNativeAdRowBinding) {
            super(galleryNativeAdRowBinding.getRoot());
            binding = galleryNativeAdRowBinding;
            primaryCard = galleryNativeAdRowBinding.rightCard;
            secondaryCard = galleryNativeAdRowBinding.leftCard;
        }
    }

    class AdMobViewHolder extends RecyclerView.ViewHolder {

        NativeGoogleAdBinding binding;
        NativeAdView nativeAdView;

        /**
         * Registers the asset views once per holder so populateNativeAd() can reach them through
         * the adView getters; as wired here, the headline getter returns priceText, price returns
         * headline and store returns body.
         */
        AdMobViewHolder(NativeGoogleAdBinding nativeGoogleAdBinding) {
            super(nativeGoogleAdBinding.getRoot());
            binding = nativeGoogleAdBinding;
            nativeAdView = nativeGoogleAdBinding.nativeAdView;
            nativeAdView.setMediaView(nativeGoogleAdBinding.mediaView);
            nativeAdView.setHeadlineView(binding.priceText);
            nativeAdView.setBodyView(binding.advertiser);
            nativeAdView.setCallToActionView(binding.callToAction);
            nativeAdView.setPriceView(binding.headline);
            nativeAdView.setStarRatingView((binding.ratingBar));
            nativeAdView.setStoreView(binding.body);
        }
    }

    /**
     * Fills the registered asset views from the ad and attaches the ad last; any exception, such
     * as a ClassCastException from a view of another type, is printed and leaves the row partly
     * filled.
     */
    final void populateNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


            // The body is optional, so it is set only when both the text and its view exist.
            if ((nativeAd.getBody() != null) && (adView.getBodyView() != null)) {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            nativeAd.getIcon();

            // Media content is optional, and without it the media view is left as it was.
            if (nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }

            // The price and store views end up hidden in both branches, and their text is set only
            // when the value is present.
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

            // A null rating hides the bar; otherwise the Double goes through text to a float, so
            // 4.5 becomes "4.5" and then 4.5f.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {

                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat("" + nativeAd.getStarRating()));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Called after every asset view is set.
            adView.setNativeAd(nativeAd);
        } catch (java.lang.Exception e) {
            e.printStackTrace();

        }

    }

    //LoadingViewHolder
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(AbstractProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }

    //NodeViewHolder
    public class NodeViewHolder extends RecyclerView.ViewHolder {

        CheckItemBinding binding;

        public NodeViewHolder(CheckItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
