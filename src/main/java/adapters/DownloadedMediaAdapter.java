/*
 * Shows a list of saved images and videos mixed with AdMob and Facebook native ads, all held in
 * one list of Object. getItemViewType maps each entry to an integer type, onCreateViewHolder
 * inflates the matching row for that integer, and onBindViewHolder fills the row by checking the
 * holder class. Media rows size their thumbnail to the stored width and height and load it
 * straight from the file. A tap on a media row hands the row position to the dashboard activity
 * before that activity's interstitial ad is shown.
 */
package adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.NativeAd;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;

import ui.ads.AdmobCardAdViewHolder;
import ui.ads.FacebookTallAdViewHolder;

import app.databinding.AbstractNativeAdBinding;
import app.databinding.DownloadedItemBinding;
import app.databinding.NativeAdRowBinding;

import statuses.MediaFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import rolex.video.status.maker.R;

public class DownloadedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<Object> items;
    /**
     * This flag only decides the play icon on video rows. A change reaches visible rows only once
     * they are bound again, because setSelectMode does not notify the adapter.
     */
    private boolean selectMode = false;

    class DownloadedMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DownloadedItemBinding binding;

        DownloadedMediaViewHolder(DownloadedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the thumbnail card gets a listener from this holder; taps on the rest of the
            // row do nothing here.
            binding.thumbCard.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            // The sound plays on every tap, but the row acts only when getBindingAdapterPosition() is not -1.
            if (getBindingAdapterPosition() != -1) {
                // Only VVV_DashboardSDActivity reacts. Both fields are written before
                // showInterstitialAd is called, so they already hold this tap's target when it
                // runs. In any other host the tap only plays the sound.
                if (activity instanceof VVV_DashboardSDActivity) {
                    ((VVV_DashboardSDActivity) activity).strClickButton = "OpenFile";
                    ((VVV_DashboardSDActivity) activity).clickPosition = getBindingAdapterPosition();
                    ((VVV_DashboardSDActivity) activity).showInterstitialAd();
                }
            }
        }
    }

    public DownloadedMediaAdapter(ArrayList<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // These type numbers are shared with onCreateViewHolder: 2 for an AdMob ad and also for a
        // null entry, 1 for a Facebook ad, and 3 for any other non-null object, which is then
        // bound as a ModelSD.
        Object o = items.get(position);
        if (o instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return 2;
        }
        if (o instanceof NativeAd) {
            return 1;
        }
        if (o != null) {
            return 3;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadedMediaViewHolder) {
            DownloadedMediaViewHolder viewHolder = (DownloadedMediaViewHolder) holder;
            DownloadedItemBinding binding = viewHolder.binding;
            // The item is read with holder.getAdapterPosition(), not with the position argument, and cast without a
            // check.
            ModelSD modelSD = (ModelSD) items.get(holder.getAdapterPosition());

            //set FileUrl
            String fileUrl = modelSD.getUrl();

            // The constraints are copied from the container, the thumbnail's ratio is set to the
            // media's width:height (a width of 1080 and a height of 1920 give "1080:1920"), and
            // the constraints are applied back, so each card's height follows its file's shape.
            androidx.constraintlayout.widget.ConstraintSet cs = new androidx.constraintlayout.widget.ConstraintSet();
            cs.clone(viewHolder.binding.downloadedContainer);
            cs.setDimensionRatio(viewHolder.binding.selectedIcon.getId(), modelSD.getWidth() + ":" + modelSD.getHeight());
            cs.applyTo(viewHolder.binding.downloadedContainer);

            //getFileExtension
            String extension = MediaFileUtils.getFileExtension(fileUrl);
            // The extension picks the loader. A file that matches neither list gets no new image,
            // and its row keeps the play icon state from its last use.
            if (Arrays.asList(MediaFileUtils.imageExtensions).contains(extension)) {
                try {
                    // Caching is off both in memory and on disk, so each bind reads the file
                    // again, and a file rewritten at the same path shows its current content.
                    Glide.with(activity)
                            .load(Uri.fromFile(new File(modelSD.getUrl())))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.selectedIcon);
                } catch (Exception e){
                    e.printStackTrace();
                }
                binding.playIcon.setVisibility(View.INVISIBLE);
            } else if (Arrays.asList(MediaFileUtils.videoExtensions).contains(extension)) {
                try {
                    // asBitmap makes Glide decode a single frame of the local video to use as the
                    // thumbnail.
                    Glide.with(activity)
                            .asBitmap()
                            .load(Uri.fromFile(new File(modelSD.getUrl())))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.selectedIcon);
                } catch(Exception e){
                    e.printStackTrace();
                }
                //showPlayIcon
                if(selectMode){
                    binding.playIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.playIcon.setVisibility(View.INVISIBLE);
                }

                binding.playIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else if (holder instanceof FacebookTallAdViewHolder) {
            ((FacebookTallAdViewHolder) holder).bind((NativeAd) items.get(position));
        } else if (holder instanceof AdmobCardAdViewHolder) {
            ((AdmobCardAdViewHolder) holder).bind((com.google.android.gms.ads.nativead.NativeAd) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch matches a number from getItemViewType, and type 3 falls to the media row.
        // The AdMob row is inflated with a null parent, unlike the other two.
        if (viewType == 2) {
            NativeAdRowBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad, null, false);
            return new AdmobCardAdViewHolder(inflate);
        } else if (viewType == 1) {
            AbstractNativeAdBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad, parent, false);
            return new FacebookTallAdViewHolder(inflate);
        } else {
            DownloadedItemBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_downloaded_images_videos, parent, false);
            return new DownloadedMediaViewHolder(inflate);
        }
    }
}
