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

import com.bumptech.glide.i_2;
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

/**
 * Mixed feed adapter. Node posts, LoadingModel placeholders and Facebook NativeAdLayout views each
 * get their own row type. Any other object is treated as a Google native ad.
 */
public class FeedAdapter2 extends RecyclerView.h_2<RecyclerView.e0_2> {
    ArrayList<Object> items;
    /**
     * The four type values must stay distinct, because u() matches viewType against them to choose
     * a holder.
     */
    public int fbAdType = 3;
    public int admobAdType = 4;
    Context context;
    User user;
    int reelsType = 1;
    int progressType = 2;
    NewStatusLayoutBinding callback;

    /**
     * The list is stored as given, not copied, so the caller's edits and the adapter's own add and
     * remove act on the same list.
     */
    public FeedAdapter2(ArrayList<Object> items, Context context, User user, NewStatusLayoutBinding binding) {

        this.items = items;

        this.context = context;
        this.user = user;
        this.callback = binding;

    }


    /**
     * Fills each asset view registered on adView and then attaches the ad. Any exception, such as
     * a failed cast or a missing view, is printed and stops the fill before setNativeAd.
     */
    final void populateNativeAd(com.google.android.gms.ads.nativead.a_2 nativeAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
            // The body text is set only when both the value and the view are present.
            if (!(nativeAd.c() == null || adView.getBodyView() == null)) {
                ((TextView) adView.getBodyView()).setText(nativeAd.c());
            }
            nativeAd.f();
            if (nativeAd.g() != null) {
                adView.getMediaView().setMediaContent(nativeAd.g());
            }
            if (nativeAd.h() == null) {
                adView.getPriceView().setVisibility(8);
            } else {
                adView.getPriceView().setVisibility(8);
                ((TextView) adView.getPriceView()).setText(nativeAd.h());
            }
            if (nativeAd.k() == null) {
                adView.getStoreView().setVisibility(8);
            } else {
                adView.getStoreView().setVisibility(8);
                ((TextView) adView.getStoreView()).setText(nativeAd.k());
            }
            // The rating goes through a string and back, so a value whose string form is not a
            // number throws and skips setNativeAd. For example, 4.5 becomes "4.5" and then 4.5f.
            if (nativeAd.j() == null) {
                adView.getStarRatingView().setVisibility(8);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(
                        Float.parseFloat(nativeAd.j() + ""));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // This comes last, after every asset view has been given its value.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the placeholder at the end. removeLoadingItem relies on it still being the last
     * item.
     */
    public void addLoadingItem(){
        items.add(new LoadingModel());
        n(items.size()-1);

    }

    /**
     * Removes whatever item is last and throws on an empty list. The index passed afterward is the
     * removed item's old position: with size 11, index 10 is removed and 10 is passed.
     */
    public void removeLoadingItem(){
        items.remove(items.size()-1);
        q(items.size());

    }

    @Override
    public int g() {
        if (items.size() > 0) {
            return items.size();
        }
        return 0;
    }
    public class ProgressHolder extends RecyclerView.e0_2 {
        public ProgressHolder(AbstractProgressBinding binding) {
            super(binding.n());

        }
    }
    /**
     * An object that is not LoadingModel, NativeAdLayout or Node falls through to admobAdType, so
     * an unexpected item is bound as a Google ad row.
     */
    @Override
    public int i(int position) {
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
    public void s(final RecyclerView.e0_2 view, final int position) {
        // position is captured by the click listener and by the posted runnables, so they use the
        // bind-time index even if items shift later.
        if (view instanceof ReelHolder) {
            CheckableItemBaseBinding binding = ((ReelHolder) view).binding;
            if (items.get(position) instanceof Node) {
                Node item = (Node) items.get(position);
                // Badge order is group first, then video, otherwise hidden. The reels icon below
                // only swaps the background, so a hidden non-video portrait item stays hidden.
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
                binding.cbSelect.setVisibility(View.GONE);
                // portrait media at 9:16 or narrower gets the reels badge
                float ratio= (((float) item.getDimensions().getWidth()/item.getDimensions().getHeight()));
                if (ratio<=0.563){
                    binding.ivBadge.setBackgroundResource(R.drawable.reels_icon);

                }
                androidx.constraintlayout.widget.c_2 set = new androidx.constraintlayout.widget.c_2();
                set.p(binding.layoutItem);
                set.R(binding.ivThumb.getId(), "9:16");
                set.i(binding.layoutItem);
                ((i_2) ((i_2) ((i_2) com.bumptech.glide.b_2.v(context).t(item.getDisplayUrl())
                        .g(s2.j_2.a))
                        .i0(R.drawable.reels_placeholder)).u0(false)).M0(binding.ivThumb);
                binding.tvName.setText(GlobalConstant.getRelativeTime(context, item.getTakenAtTimestamp().intValue()));
                binding.layoutOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("clickevents", "reelsclicked");
                        // Clicks do nothing unless the context is a UserInformationActivity. The
                        // position is stored on it before showExitInterstitialAd runs.
                        if (context instanceof UserInformationActivity) {


                            ((UserInformationActivity) context).strClickButton = "click";
                            ((UserInformationActivity) context).click_pos = position;

                            ((UserInformationActivity) context).showExitInterstitialAd();
                        }

                    }
                });
            }
        } else if (view instanceof NativeAdHolder) {

            // Google ads are filled later through a posted runnable. A slot whose item is not a
            // Google ad shows imageCard instead.
            if (items.get(position) instanceof com.google.android.gms.ads.nativead.a_2) {

                ((NativeAdHolder) view).binding.iconCard.post(new AdBindRunnable(this, view, position));
            } else {
                NativeAdHolder viewHolder = (NativeAdHolder) view;
                viewHolder.binding.imageCard.setVisibility(View.VISIBLE);
                viewHolder.binding.iconCard.setVisibility(View.GONE);
            }
        } else if (view instanceof FbAdHolder) {

            GalleryNativeAdRowBinding rowBinding = ((FbAdHolder) view).binding;
            // Facebook ad views are attached to rightCard later. Otherwise leftCard is shown.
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

    /**
     * populateNativeAd writes by slot, so displayed text follows this mapping: headline goes to
     * priceText, price to headline, body to advertiser, and store to body.
     */
    class NativeAdHolder extends RecyclerView.e0_2 {
        NativeGoogleAdBinding binding;
        NativeAdView nativeAdView;

        NativeAdHolder(NativeGoogleAdBinding binding) {
            super(binding.n());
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
    class FbAdHolder extends RecyclerView.e0_2 {
        GalleryNativeAdRowBinding binding;
        CardView adContainer;
        CardView mediaContainer;

        FbAdHolder(GalleryNativeAdRowBinding binding) {
            super(binding.n());
            this.binding = binding;
            adContainer = binding.rightCard;
            mediaContainer = binding.leftCard;
        }
    }


    /**
     * Any type other than reels, progress or fbAdType gets a Google ad holder. Ad rows are
     * inflated without the parent, unlike the other two.
     */
    @Override
    public RecyclerView.e0_2 u(ViewGroup parent, int viewType) {
        if (viewType == reelsType) {
            CheckableItemBaseBinding binding = (CheckableItemBaseBinding) androidx.databinding.f_2.e(LayoutInflater.from(parent.getContext()),
                    R.layout.reels_item, parent, false);
            return new ReelHolder(binding);
        } else if (viewType == progressType) {
            AbstractProgressBinding binding=(AbstractProgressBinding) androidx.databinding.f_2.e(LayoutInflater.from(parent.getContext()),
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

    public class ReelHolder extends RecyclerView.e0_2 {
        CheckableItemBaseBinding binding;

        public ReelHolder(CheckableItemBaseBinding binding) {
            super(binding.n());
            this.binding = binding;
        }
    }
}
