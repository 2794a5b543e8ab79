/*
 * Renders each video entry as a card whose image keeps the entry's own proportions, and forwards
 * taps to the hosting activity. A tap stores the clicked position in lastClicked and the label
 * "PlayVideo" in strClickButton on the activity, then calls showInterstitialAd(). The activity
 * must therefore be a LuvMyVideoActivity.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.LuvMyVideoActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;

import app.databinding.CardImageBinding;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import rolex.video.status.maker.R;

public class DownloadedVideosAdapter extends RecyclerView.Adapter<DownloadedVideosAdapter.DownloadedVideoViewHolder> {
    private ArrayList<ModelSD> videos;
    private Activity activity;

    /**
     * The list is kept by reference, so outside changes show up only after the adapter is
     * notified.
     */
    public DownloadedVideosAdapter(ArrayList<ModelSD> translatedMaps, Activity activity) {
        this.videos = translatedMaps;
        this.activity = activity;
    }
    @Override
    public DownloadedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardImageBinding binding = (CardImageBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_downloaded_videos, parent, false);
        return new DownloadedVideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DownloadedVideoViewHolder holder, int index) {
        // The item is read through holder.getBindingAdapterPosition(), not the index parameter.
        final ModelSD path = videos.get(holder.getBindingAdapterPosition());
        // The ConstraintSet copies the layout's current constraints, changes only the ratio of
        // ivFirst, and writes them back. The ratio is built height first, so an entry 1920 high
        // and 1080 wide gives "1920:1080".
        ConstraintSet set = new ConstraintSet();
        set.clone(holder.binding.constraintLayout);
        set.setDimensionRatio(holder.binding.ivFirst.getId(), path.getHeight() + ":" + path.getWidth());
        set.applyTo(holder.binding.constraintLayout);
        try {
            // With caching off, each bind decodes the source again.
            com.bumptech.glide.Glide.with(activity).asBitmap().load(path.getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.binding.ivFirst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class DownloadedVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardImageBinding binding;
        DownloadedVideoViewHolder(CardImageBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // One listener is set per holder at creation, so onClick reads the position at tap
            // time instead of capturing it at bind.
            itemView.cardView.setOnClickListener(this);
        }

        public void onClick(View v) {
            // INVALID_POSITION is -1, the same value getBindingAdapterPosition returns for a
            // holder no longer tied to an item, so such taps do nothing.
            if (getBindingAdapterPosition() != AdapterView.INVALID_POSITION) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                ((LuvMyVideoActivity) activity).lastClicked = getBindingAdapterPosition();
                ((LuvMyVideoActivity) activity).strClickButton = "PlayVideo";
                ((LuvMyVideoActivity) activity).showInterstitialAd();
            }
        }
    }
}
