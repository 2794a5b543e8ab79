package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.VVV_VideoSliderActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;

import app.databinding.ThumbCardBinding;

import java.util.ArrayList;
import java.util.Arrays;

import statuses.MediaFileUtils;

import rolex.video.status.maker.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows each status entry as a circular thumbnail, choosing image or video handling from the URL's
 * file extension. A tap opens VVV_VideoSliderActivity with the whole list and the tapped index.
 * Selection markers depend on the static selectionMode and selectionState, which every instance
 * shares, together with this instance's selectedPosition.
 */
public class WhatsAppStatusAdapter extends RecyclerView.Adapter<WhatsAppStatusAdapter.StatusViewHolder> {
    /**
     * Static, so a change affects every adapter instance. Rows already on screen show the change
     * only after they are bound again.
     */
    public static boolean selectionMode = false;
    private ArrayList<ModelSD> items;
    private Activity activity;
    /**
     * Starts at 0, so in selection mode the first item gets the marker.
     */
    private int selectedPosition = 0;
    /**
     * Only 1 and 2 have meaning in onBindViewHolder; the default is 0.
     */
    public static int selectionState;

    public WhatsAppStatusAdapter(ArrayList<ModelSD> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        // A position of -1 or one past the end returns without touching the views, so a recycled
        // holder keeps its old content.
        if (position==-1 || items.size()<=position)
            return;
        ThumbCardBinding binding = holder.binding;
        ModelSD statusModel = items.get(position);
        String imgURL = statusModel.getUrl();
        String extension = MediaFileUtils.getFileExtension(imgURL);
        // The extension is checked against MediaFileUtils' image list first, then its video list.
        // An extension in neither list leaves the image and play icon as the recycled holder had
        // them.
        if (Arrays.asList(MediaFileUtils.imageExtensions).contains(extension)) {
            try {
                // Caching is off, so each bind reads the file again, and circleCrop clips the
                // image to a circle.
                com.bumptech.glide.RequestBuilder<?> load = com.bumptech.glide.Glide.with(activity).load(statusModel.getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop();
                load.into(binding.ivRight);
            } catch (Exception e) {
            }
            binding.playIcon.setVisibility(View.GONE);
        } else if (Arrays.asList(MediaFileUtils.videoExtensions).contains(extension)) {
            try {
                // asBitmap makes Glide decode a still image from the video file for the thumbnail.
                com.bumptech.glide.RequestBuilder<?> load = com.bumptech.glide.Glide.with(activity).asBitmap().load(statusModel.getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop();
                load.into(binding.ivRight);
            } catch (Exception e) {
            }
            binding.playIcon.setVisibility(View.VISIBLE);
            // Only video entries show the play icon; image entries hide it.
            binding.playIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (selectionMode) {
            if (selectedPosition == position) {
                binding.ivLeft.setVisibility(View.VISIBLE);
            }
            // 1 shows the marker on every item, 2 hides it, any other state leaves it as it is
            if (selectionState == 1) {
                binding.ivLeft.setVisibility(View.VISIBLE);
            } else if (selectionState == 2) {
                binding.ivLeft.setVisibility(View.GONE);
            }
        } else {
            // Outside selection mode, the marker is hidden on every item.
            binding.ivLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbCardBinding binding = (ThumbCardBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_whatsappstatus, parent, false);
        return new StatusViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ThumbCardBinding binding;

        StatusViewHolder(ThumbCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The sound plays before the position check, so even a tap that is ignored still plays
            // it.
            LuvGlobals.playSound(activity, R.raw.button_tap);
            // When getBindingAdapterPosition() returns -1, no activity is started.
            if (getBindingAdapterPosition() != -1) {
                Intent intent = new Intent(activity, VVV_VideoSliderActivity.class);
                // CLEAR_TOP: if the slider activity is already in the task, the activities above
                // it are closed and that instance receives the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Position", getBindingAdapterPosition());
                intent.putExtra("isDownloadScreen", false);
                // The full list is sent, and Position indexes into it; tapping the fourth
                // thumbnail sends 3.
                intent.putExtra("VideoObject", items);
                intent.putExtra("isFromWAStatus", true);
                activity.startActivity(intent);
            }
        }
    }
}
