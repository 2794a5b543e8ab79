/*
 * Shows a CategoryFragment's video templates as cards, each half the screen width less margins,
 * mixed with AdMob and Facebook native ads in one list of Object. getItemViewType maps each entry
 * to one of the type fields, onCreateViewHolder inflates the matching row, and onBindViewHolder
 * fills video rows with size, title, badge, premium marker, favorite state and thumbnail. Tapping
 * a thumbnail writes the row position into the fragment's currentPosition. It then either hands
 * the fragment to LuvMainActivity for its interstitial ad or calls the fragment's openVideoPlayer
 * directly. removeNonVideoItems strips each non-video entry from the shared list.
 */
package adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import ui.ads.AdmobCardAdViewHolder;
import ui.ads.FacebookTallAdViewHolder;

import app.databinding.AbstractNativeAdBinding;
import app.databinding.LottieCardBinding;
import app.databinding.NativeAdRowBinding;

import app.category.CategoryFragment;

import java.util.ArrayList;

import rolex.video.status.maker.R;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<Object> items;
    /**
     * These are the type numbers shared by getItemViewType and onCreateViewHolder.
     */
    private int typeVideo = 1;
    private int typeAdMob = 2;
    private int typeFacebookAd = 3;
    private int typeHeader = 4;
    CategoryFragment fragment;
    /**
     * These start at 540 by 300 and are overwritten with computed sizes whenever a video row is
     * bound.
     */
    int thumbWidth = 540;
    int thumbHeight = 300;
    private boolean autoPlay = true;

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LottieCardBinding binding;

        VideoViewHolder(LottieCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivIcon.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            // The fragment's currentPosition is set in both branches, before either the
            // interstitial ad or openVideoPlayer runs.
            if (getBindingAdapterPosition() != -1) {
                if (activity instanceof LuvMainActivity) {
                    fragment.currentPosition = getBindingAdapterPosition();
                    ((LuvMainActivity)activity).fragment_category = fragment;
                    ((LuvMainActivity) activity).strClickButton = "rvVideoList";
                    ((LuvMainActivity) activity).showInterstitialAd();
                } else {
                    Log.e("check_call", "rvVideoList goNextScreen");
                    fragment.currentPosition = getBindingAdapterPosition();
                    fragment.openVideoPlayer();
                }
            }
        }
    }

    public VideoListAdapter(ArrayList<Object> items, CategoryFragment fragment) {
        this.items = items;
        this.fragment = fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // adapter has to be built after attachment.
        activity = fragment.requireActivity();
    }

    /**
     * Stepping i back after each removal re-checks the entry that shifted into slot i. For [adA,
     * adB, video], both ads are removed and the video stays at index 0. Each removal is reported
     * with notifyItemRemoved at the index it had at that moment.
     */
    public void removeNonVideoItems(){
        if(activity != null && items.size() > 0){
            for(int i = 0; i < items.size(); i++){
                Object obj = items.get(i);
                // null is not a LuvModelVideoList, so null items are removed here as well
                if(!(obj instanceof LuvModelVideoList)){
                    items.remove(i);
                    notifyItemRemoved(i);
                    i--;
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Any entry that is not an ad or a video model, null included, falls back to typeAdMob.
        Object obj = items.get(position);
        if (obj instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return typeAdMob;
        }
        if (obj instanceof NativeAd) {
            return typeFacebookAd;
        }
        if (obj instanceof LuvModelVideoList) {
            return typeVideo;
        }
        return this.typeAdMob;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            LottieCardBinding binding = ((VideoViewHolder) holder).binding;
            // A video holder bound to a non-video entry is left as it was.
            if (items.get(position) instanceof LuvModelVideoList) {
                LuvModelVideoList o = (LuvModelVideoList) items.get(position);

                binding.tvDuration.setText(o.getTitle());

                // The card width is half of the screen width left after dpToPx(60.0), and the
                // height keeps the video's aspect. For a 1080-pixel screen where dpToPx(60.0) is
                // 180, the width is 450, and a 540 by 960 video gives 450 * 960 / 540 = 800. A
                // stored width of 0 would throw ArithmeticException.
                int tempWidth = (Resources.getSystem().getDisplayMetrics().widthPixels - LuvGlobals.dpToPx(60.0)) / 2;
                int cardHeight = tempWidth * o.getHeight() / o.getWidth();

                if (position == 0) {
                    thumbWidth = tempWidth;
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tempWidth, cardHeight);
                params.setMarginEnd(LuvGlobals.dpToPx(10.0));
                params.setMarginStart(LuvGlobals.dpToPx(10.0));
                params.bottomMargin = LuvGlobals.dpToPx(10.0);
                params.topMargin = LuvGlobals.dpToPx(10.0);
                binding.cardView.setLayoutParams(params);

                // thumbHeight uses a fixed 540 by 960 shape, not the video's own size; with a
                // thumbWidth of 450 it comes to 800.
                thumbWidth = (Resources.getSystem().getDisplayMetrics().widthPixels - LuvGlobals.dpToPx(60.0)) / 2;
                thumbHeight = thumbWidth * 960 / 540;

                //set titleText
                binding.tvDuration.setText(o.getTitle());

                // Hot wins over New when both flags are set, and with neither flag set the badge
                // is hidden.
                if (o.isHot()) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvTitle.setBackgroundResource(R.drawable.bg_hot);
                    binding.tvTitle.setText("Hot");
                } else if (o.isNew()) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvTitle.setBackgroundResource(R.drawable.bg_new);
                    binding.tvTitle.setText("New");
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                }

                if(o.getPremium() == 1){
                    binding.lottieView.setVisibility(View.VISIBLE);
                } else {
                    binding.lottieView.setVisibility(View.GONE);
                }

                if (LuvGlobals.containsId(activity, o.getVideoId())) {
                    binding.ivThumb.setImageResource(R.drawable.ic_favorite_red);
                } else {
                    binding.ivThumb.setImageResource(R.drawable.ic_favorite_border_white);
                }

                binding.ivThumb.bringToFront();
                binding.ivThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LuvGlobals.playSound(activity, R.raw.water);
                        // The liked state is read again on each tap instead of being captured at
                        // bind time, so repeated taps alternate between adding and removing the
                        // id.
                        if (LuvGlobals.containsId(activity, o.getVideoId())) {
                            LuvAppPreferences.removeLikedVideo(activity, o.getVideoId());
                            binding.ivThumb.setImageResource(R.drawable.ic_favorite_border_white );
                        } else {
                            LuvAppPreferences.addLikedVideo(activity, o.getVideoId());
                            binding.ivThumb.setImageResource(R.drawable.ic_favorite_red);
                        }
                    }
                });

                try {
                    // For WebP items, optionalTransform applies the rounding only when Glide
                    // decodes a WebpDrawable, wrapping it in WebpDrawableTransformation so each
                    // frame is rounded. Other thumbnails get a plain RoundedCorners(10) transform.
                    if(o.getIsWebp() == 1){
                        RoundedCorners multi = new RoundedCorners(10);
                        Glide.with(activity)
                                .load(o.getWebpUrl())
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(multi))
                                .into(binding.ivIcon);
                    } else {
                        Glide.with(activity)
                                .load(o.getThumbUrl())
                                .transform(new RoundedCorners(10))
                                .into(binding.ivIcon);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof AdmobCardAdViewHolder) {
            ((AdmobCardAdViewHolder) holder).bind((com.google.android.gms.ads.nativead.NativeAd) items.get(position));
        } else if (holder instanceof FacebookTallAdViewHolder) {
            ((FacebookTallAdViewHolder) holder).bind((NativeAd) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // typeVideo and typeFacebookAd get their own layouts, and every other type, typeAdMob
        // included, gets the AdMob row.
        if (viewType == typeVideo) {
            LottieCardBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_video_list, parent, false);
            return new VideoViewHolder(inflate);
        } else if (viewType == typeFacebookAd) {
            AbstractNativeAdBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad, parent, false);
            return new FacebookTallAdViewHolder(inflate);
        } else {
            NativeAdRowBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad, parent, false);
            return new AdmobCardAdViewHolder(inflate);
        }
    }
}
