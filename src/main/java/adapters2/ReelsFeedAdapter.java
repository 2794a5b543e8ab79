/*
 * Feeds a RecyclerView from a mixed list of items: Node posts, a LoadingModel footer, Facebook
 * NativeAdLayout objects, and Google native ads for anything else. getItemViewType() maps each
 * item's class to a type value, onCreateViewHolder() picks a layout and holder from that value,
 * and onBindViewHolder() checks both the holder's class and the item's class before filling it. Ad
 * rows are finished later by runnables posted to a card view, and AdBindUiRunnable calls back into
 * populateNativeAd(). addLoadingItem() and removeLoadingItem() add and drop a footer at the end of
 * the list, and are meant to be called in that order.
 */
package adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvanor.luv.bean.LoadingModel;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.feed.Node;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.AbstractProgressBinding;
import app.databinding.CheckableItemBaseBinding;
import app.databinding.GalleryNativeAdRowBinding;
import app.databinding.NativeGoogleAdBinding;
import app.databinding.NewStatusLayoutBinding;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class ReelsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds objects of several classes, told apart only with instanceof. AdBindUiRunnable reads it
     * directly with package access.
     */
    ArrayList<Object> items;
    /**
     * The four type values must stay distinct, because onCreateViewHolder() matches viewType against them to choose
     * a holder.
     */
    public int fbAdType = 3;
    public int admobAdType = 4;
    Context context;
    User user;
    /**
     * Reels and progress rows take 1 and 2, next to 3 and 4 for the two ad kinds.
     */
    int reelsType = 1;
    int progressType = 2;
    NewStatusLayoutBinding callback;

    public ReelsFeedAdapter(ArrayList<Object> items, Context context, User user, NewStatusLayoutBinding binding) {

        this.items = items;

        this.context = context;
        this.user = user;
        this.callback = binding;

    }


    /**
     * Copies the Google ad's assets into the slot views that NativeAdHolder registered on adView,
     * then calls setNativeAd() last, after the slots are filled. Headline and call to action are
     * set without null checks. The body is set only when both the text and its view exist, and
     * media content only when present. A star rating such as 4.5 goes through its string form
     * "4.5" to 4.5f, and only then is the bar shown. Any exception is printed and skips the
     * remaining steps, including setNativeAd().
     */
    final void populateNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            if (!(nativeAd.getBody() == null || adView.getBodyView() == null)) {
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
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(
                        Float.parseFloat(nativeAd.getStarRating() + ""));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addLoadingItem(){
        // The footer goes at the end, and only that new position is announced. For example, with
        // 10 items it lands at index 10.
        items.add(new LoadingModel());
        notifyItemInserted(items.size()-1);

    }

    public void removeLoadingItem(){
        // Removes the last item, whatever it is. For example, with 11 items, index 10 is removed
        // and the new size, 10, is the position to notify.
        items.remove(items.size()-1);
        notifyItemRemoved(items.size());

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, with 0 for an empty list.
        if (items.size() > 0) {
            return items.size();
        }
        return 0;
    }
    public class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(AbstractProgressBinding binding) {
            super(binding.getRoot());

        }
    }
    @Override
    public int getItemViewType(int position) {
        // The checks run in order: LoadingModel, then NativeAdLayout, then Node. Every other
        // object, including a Google NativeAd, reports admobAdType.
        Object obj = items.get(position);
        if (obj instanceof LoadingModel) {
            return progressType;
        }
        else if (obj instanceof NativeAdLayout) {
            return fbAdType;
        }
        else if (obj instanceof Node) {
            return reelsType;
        }
        return admobAdType;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder view, final int position) {
        // Each branch checks the item's class again, so a holder whose item changed class binds
        // nothing or shows its fallback card.
        if (view instanceof ReelHolder) {
            CheckableItemBaseBinding binding = ((ReelHolder) view).binding;
            if (items.get(position) instanceof Node) {
                Node item = (Node) items.get(position);
                // GraphSidecar gets ic_group, a non-video gets no badge, and a video gets
                // ic_video.
                if ("GraphSidecar".equals(item.getTypename())) {
                    binding.ivBadge.setBackgroundResource(R.drawable.ic_group);
                    binding.ivBadge.setVisibility(View.VISIBLE);
                } else {
                    if (!item.getIsVideo()) {
                        binding.ivBadge.setVisibility(View.GONE);
                    } else {
                        binding.ivBadge.setBackgroundResource(R.drawable.ic_video);
                        binding.ivBadge.setVisibility(View.VISIBLE);
                    }
                }
                // The selection checkbox is always hidden in this feed.
                binding.cbSelect.setVisibility(View.GONE);
                // portrait media at 9:16 or narrower gets the reels badge
                float ratio= (((float) item.getDimensions().getWidth()/item.getDimensions().getHeight()));
                // Example: 720x1280 gives 0.5625, which passes and swaps in reels_icon. A wider
                // frame keeps the earlier badge. Only the drawable changes, so a hidden badge
                // stays hidden.
                if (ratio<=0.563){
                    binding.ivBadge.setBackgroundResource(R.drawable.reels_icon);

                }
                // Clone, edit and apply forces ivThumb to 9:16 inside layoutItem on every bind,
                // whatever the media's own ratio is.
                androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
                set.clone(binding.layoutItem);
                set.setDimensionRatio(binding.ivThumb.getId(), "9:16");
                set.applyTo(binding.layoutItem);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(item.getDisplayUrl())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .placeholder(R.drawable.reels_placeholder)).skipMemoryCache(false)).into(binding.ivThumb);
                // Narrowed with intValue() before formatting, so a value above Integer.MAX_VALUE
                // would wrap.
                binding.tvName.setText(GlobalConstant.getRelativeTime(context, item.getTakenAtTimestamp().intValue()));
                binding.layoutOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("clickevents", "reelsclicked");
                        // Clicks do nothing unless the context is a UserInformationActivity. Then
                        // the activity gets the marker and the bind-time position before
                        // showExitInterstitialAd() runs.
                        if (context instanceof UserInformationActivity) {


                            ((UserInformationActivity) context).strClickButton = "click";
                            ((UserInformationActivity) context).click_pos = position;

                            ((UserInformationActivity) context).showExitInterstitialAd();
                        }

                    }
                });
            }
        } else if (view instanceof NativeAdHolder) {

            // View.post() runs the AdBindRunnable later on the UI thread. Any other item shows
            // imageCard and hides iconCard.
            if (items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {

                ((NativeAdHolder) view).binding.iconCard.post(new AdBindRunnable(this, view, position));
            } else {
                NativeAdHolder viewHolder = (NativeAdHolder) view;
                viewHolder.binding.imageCard.setVisibility(View.VISIBLE);
                viewHolder.binding.iconCard.setVisibility(View.GONE);
            }
        } else if (view instanceof FbAdHolder) {

            GalleryNativeAdRowBinding rowBinding = ((FbAdHolder) view).binding;
            // A NativeAdLayout item is handed to a NativeAdAttachRunnable posted to rightCard. Any
            // other item shows the left card and hides the right one.
            if (items.get(position) instanceof NativeAdLayout) {

                rowBinding.rightCard.post(
                        new NativeAdAttachRunnable(this,
                                rowBinding, position));
            } else {
                rowBinding.leftCard.setVisibility(View.VISIBLE);
                rowBinding.rightCard.setVisibility(View.GONE);
            }
        }

    }

    class NativeAdHolder extends RecyclerView.ViewHolder {
        NativeGoogleAdBinding binding;
        NativeAdView nativeAdView;

        /**
         * Registers each slot view with nativeAdView once per holder, so populateNativeAd() can
         * reach them through the view's getters.
         */
        NativeAdHolder(NativeGoogleAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            nativeAdView = binding.nativeAdView;
            nativeAdView.setMediaView(binding.mediaView);
            nativeAdView.setHeadlineView(binding.priceText);
            nativeAdView.setBodyView(binding.advertiser);
            nativeAdView.setCallToActionView(binding.callToAction);
            nativeAdView.setPriceView(binding.headline);
            nativeAdView.setStarRatingView(binding.ratingBar);
            nativeAdView.setStoreView(binding.body);
        }
    }
    class FbAdHolder extends RecyclerView.ViewHolder {
        GalleryNativeAdRowBinding binding;
        CardView adContainer;
        CardView mediaContainer;

        /**
         * adContainer and mediaContainer point to the same right and left cards as the binding.
         */
        FbAdHolder(GalleryNativeAdRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            adContainer = binding.rightCard;
            mediaContainer = binding.leftCard;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 inflate with the parent but without attaching it. The ad layouts inflate
        // with no parent, so their root's XML layout params are not applied. Any viewType other
        // than 1, 2 or fbAdType gets the Google ad holder.
        if (viewType == reelsType) {
            CheckableItemBaseBinding binding = (CheckableItemBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.reels_item, parent, false);
            return new ReelHolder(binding);
        } else if (viewType == progressType) {
            AbstractProgressBinding binding=(AbstractProgressBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_progress, parent, false);
            return new ProgressHolder(binding);
        } else {
            int fbAdType=this.fbAdType;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == fbAdType) {
                GalleryNativeAdRowBinding binding = GalleryNativeAdRowBinding.inflate(layoutInflater);
                return new FbAdHolder(binding);
            } else {
                NativeGoogleAdBinding binding = NativeGoogleAdBinding.inflate(layoutInflater);
                return new NativeAdHolder(binding);
            }
        }
    }

    public class ReelHolder extends RecyclerView.ViewHolder {
        CheckableItemBaseBinding binding;

        public ReelHolder(CheckableItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
