/*
 * Feeds a two-column grid of video templates (LuvModelVideoList) mixed with Google and Facebook
 * native ads, picking a view type from each item's class. Each video card is sized to half the
 * screen width minus 60dp of padding, with a height that keeps the video's own aspect ratio. A
 * card shows the title, a Hot or New badge, a premium animation and a favourite heart saved
 * through LuvAppPreferences. Tapping the thumbnail stores the row position on whichever of three
 * host activities owns the list and asks it to show an interstitial.
 */
package adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvanor.luv.luv_activity.LuvFavouriteVideoListActivity;
import com.welvanor.luv.luv_activity.LuvSearchActivity;
import com.welvanor.luv.luv_activity.LuvVideoListByCatActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import ui.ads.AdmobCardAdViewHolder;
import ui.ads.FacebookTallAdViewHolder;

import app.databinding.AbstractNativeAdBinding;
import app.databinding.LottieCardBinding;
import app.databinding.NativeAdRowBinding;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class VideoListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<Object> items;
    /**
     * Numbered differently from SdVideoAdapter's types; each adapter only compares against its own
     * values.
     */
    private int viewTypeVideo = 1;
    private int viewTypeGoogleAd = 2;
    private int viewTypeFbAd = 3;

    public VideoListAdapter2(ArrayList<Object> itemList, Activity activity2) {
        this.items = itemList;
        this.activity = activity2;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return this.viewTypeGoogleAd;
        } else if (item instanceof com.facebook.ads.NativeAd) {
            return this.viewTypeFbAd;
        } else if (item instanceof LuvModelVideoList) {
            return this.viewTypeVideo;
        }
        // Unknown item classes fall back to the Google ad type and are cast to a Google NativeAd
        // when bound.
        return this.viewTypeGoogleAd;
    }

    /**
     * Only ivIcon opens the video; the heart gets its own listener in onBindViewHolder.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LottieCardBinding binding;

        VideoViewHolder(LottieCardBinding lottieCardBinding) {
            super(lottieCardBinding.getRoot());
            this.binding = lottieCardBinding;
            lottieCardBinding.ivIcon.setOnClickListener(this);
        }

        public void onClick(View v) {
            // -1 is NO_POSITION, so taps on a detached or repositioning holder are ignored.
            if (getBindingAdapterPosition() != -1) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                // Any other host activity gets the tap sound and nothing else.
                if (activity instanceof LuvVideoListByCatActivity) {
                    LuvVideoListByCatActivity videoListActivity = (LuvVideoListByCatActivity) activity;
                    videoListActivity.clickPosition = getBindingAdapterPosition();
                    videoListActivity.showInterstitialAd();
                } else if (activity instanceof LuvSearchActivity) {
                    LuvSearchActivity searchActivity = (LuvSearchActivity) activity;
                    searchActivity.clickPosition = getBindingAdapterPosition();
                    searchActivity.showInterstitialAd();
                } else if (activity instanceof LuvFavouriteVideoListActivity) {
                    LuvFavouriteVideoListActivity favouriteVideoListActivity = (LuvFavouriteVideoListActivity) activity;
                    favouriteVideoListActivity.clickPosition = getBindingAdapterPosition();
                    favouriteVideoListActivity.showInterstitialAd();
                }
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == this.viewTypeVideo) {
            LottieCardBinding lottieCardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_video_list, parent, false);
            viewHolder = new VideoViewHolder(lottieCardBinding);
        } else if (viewType == this.viewTypeFbAd) {
            AbstractNativeAdBinding nativeAdBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad, parent, false);
            viewHolder = new FacebookTallAdViewHolder(nativeAdBinding);
        } else {
            NativeAdRowBinding nativeAdRowBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad, parent, false);
            viewHolder = new AdmobCardAdViewHolder(nativeAdRowBinding);
        }
        return viewHolder;
    }


    int itemWidth = 540;
    int itemHeight = 300;

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            final LottieCardBinding cardBinding = ((VideoViewHolder) holder).binding;
            if (items.get(position) != null && items.get(position) instanceof LuvModelVideoList) {
                final LuvModelVideoList videoList = (LuvModelVideoList) items.get(position);
                // Uses the full display width from Resources.getSystem(), e.g. 1080px minus
                // dpToPx(60) = 180px at density 3 gives (1080 - 180) / 2 = 450; a 1920x1080 video
                // then gets h = 1920 * 450 / 1080 = 800 in integer division, and a width of 0
                // would throw ArithmeticException.
                int w = (Resources.getSystem().getDisplayMetrics().widthPixels - LuvGlobals.dpToPx(60)) / 2;
                int h = (videoList.getHeight() * w) / videoList.getWidth();
                if (position == 0) {
                    itemWidth = w;
                }
                // LinearLayout.LayoutParams, so cardView's parent in row_layout_video_list must be
                // a LinearLayout for these to apply.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                lp.setMarginEnd(LuvGlobals.dpToPx(10));
                lp.setMarginStart(LuvGlobals.dpToPx(10));
                lp.bottomMargin = LuvGlobals.dpToPx(10);
                lp.topMargin = LuvGlobals.dpToPx(10);
                cardBinding.cardView.setLayoutParams(lp);

                int screenWidth = (Resources.getSystem().getDisplayMetrics().widthPixels
                        // LEFT_RIGHT_PADDINGS
                        - LuvGlobals.dpToPx(60)) / 2; // SPAN_VALUE
                // Fixed 960:540 proportion rather than the item's own, e.g. w = 450 gives 450 *
                // 960 / 540 = 800; the local shadows the field, hence this.itemHeight below.
                int itemHeight = (w * 960) / 540; // ACTUAL_HEIGHT / ACTUAL_WIDTH
                itemWidth = screenWidth;
                this.itemHeight = itemHeight;

                cardBinding.tvDuration.setText(videoList.getTitle());
                // Hot takes precedence when both flags are set; with neither, the badge is hidden.
                if (videoList.isHot()) {
                    cardBinding.tvTitle.setVisibility(View.VISIBLE);
                    cardBinding.tvTitle.setBackgroundResource(R.drawable.bg_hot);
                    cardBinding.tvTitle.setText("Hot");
                } else if (videoList.isNew()) {
                    cardBinding.tvTitle.setVisibility(View.VISIBLE);
                    cardBinding.tvTitle.setBackgroundResource(R.drawable.bg_new);
                    cardBinding.tvTitle.setText("New");
                }  else {
                    cardBinding.tvTitle.setVisibility(View.GONE);
                }
                // Only a premium value of exactly 1 shows the animation.
                if (videoList.getPremium() == 1) {
                    cardBinding.lottieView.setVisibility(View.VISIBLE);
                } else {
                    cardBinding.lottieView.setVisibility(View.GONE);
                }
                // The heart reflects storage at bind time, and the click re-checks storage instead
                // of trusting the current drawable, so repeated taps always flip the stored state.
                if (LuvGlobals.containsId(activity, videoList.getVideoId())) {
                    cardBinding.ivThumb.setImageResource(R.drawable.ic_favorite_red);
                } else {
                    cardBinding.ivThumb.setImageResource(R.drawable.ic_favorite_border_white);
                }
                cardBinding.ivThumb.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        LuvGlobals.playSound(activity, R.raw.water);
                        if (LuvGlobals.containsId(activity, videoList.getVideoId())){
                            LuvAppPreferences.removeLikedVideo(activity, videoList.getVideoId());
                            cardBinding.ivThumb.setImageResource(R.drawable.ic_favorite_border_white);
                        } else {
                            LuvAppPreferences.addLikedVideo(activity, videoList.getVideoId());
                            cardBinding.ivThumb.setImageResource(R.drawable.ic_favorite_red);
                        }
                    }
                });

                try {
                    // Corners are rounded by 10 pixels; disk caching is automatic, while the
                    // memory cache is skipped.
                    Glide.with(activity).load(videoList.getThumbUrl())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .transform(new RoundedCorners(10))
                            .into(cardBinding.ivIcon);
                } catch (Exception ignored) {}

            }
        } else if (holder instanceof AdmobCardAdViewHolder) {
            ((AdmobCardAdViewHolder) holder).bind((com.google.android.gms.ads.nativead.NativeAd) items.get(position));
        } else if (holder instanceof FacebookTallAdViewHolder) {
            ((FacebookTallAdViewHolder) holder).bind((com.facebook.ads.NativeAd) items.get(position));
        }
    }
}
