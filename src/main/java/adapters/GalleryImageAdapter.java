/*
 * Shows each album photo as a thumbnail row and passes a tapped photo to the host activity's
 * onImagePicked. The adapter keeps the caller's list, not a copy, so the caller must notify it
 * after changing that list.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvanor.luv.luv_activity.LuvGalleryAlbumActivity;
import com.welvanor.luv.luv_model.LuvAlbumFile;

import java.util.ArrayList;

import app.databinding.GalleryImageRowBinding;

import rolex.video.status.maker.R;

/**
 * Photos of the album shown in the gallery picker. A tap hands the photo to the host, which must
 * be a LuvGalleryAlbumActivity. The list is the activity's own.
 */
public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.GalleryImageViewHolder> {
    private final ArrayList<LuvAlbumFile> images;
    private final Activity activity;

    public GalleryImageAdapter(ArrayList<LuvAlbumFile> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @NonNull
    @Override
    public GalleryImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryImageRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_gallery_images, parent, false);
        return new GalleryImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryImageViewHolder holder, int position) {
        // Glide loads the file path into the thumbnail, cropped to fill and with no disk cache.
        // Any exception thrown while starting the load is swallowed, so a bad path leaves that row
        // without a new image.
        try {
            Glide.with(activity).load(images.get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(holder.binding.imageThumb);
        } catch (Exception ignored) {
        }
        holder.binding.imageThumb.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so the tap picks the
            // photo the row shows after items move. NO_POSITION, given for a row being removed or
            // not yet laid out, is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION)
                ((LuvGalleryAlbumActivity) activity).onImagePicked(images.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds the row binding, so each bind reaches imageThumb without looking views up again.
     */
    static class GalleryImageViewHolder extends RecyclerView.ViewHolder {
        final GalleryImageRowBinding binding;

        GalleryImageViewHolder(GalleryImageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
