/*
 * Binds a list of LuvModelCommandImages to cards in a RecyclerView, choosing one of two looks per
 * item by its type. Image items show checkIcon, loaded through Glide from a local path or a URL.
 * "text" items show imageOne with labelText on the black_light background. Item ids are the
 * positions themselves, with stable ids turned on in the constructor.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.welvanor.luv.luv_model.LuvModelCommandImages;

import app.databinding.PhotoCardBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import rolex.video.status.maker.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>{

    private ArrayList<LuvModelCommandImages> images;
    private Activity activity;
    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        PhotoCardBinding binding = holder.binding;
        // "text" entries show the label card instead of an image
        if (position != -1 && !images.get(position).getType().equals("text")){
            binding.checkIcon.setVisibility(View.VISIBLE);
            binding.imageTwo.setVisibility(View.VISIBLE);
            binding.imageOne.setVisibility(View.GONE);
            binding.labelText.setVisibility(View.GONE);
            binding.cardRoot.setCardBackgroundColor(Color.parseColor("#EEEEEE"));
            // With no local path the image comes from the URL and imageTwo stays visible over it;
            // once a local path is set, that file is loaded instead and imageTwo is hidden. Both
            // loads skip Glide's memory and disk caches, so every bind reads the source again, and
            // corners are rounded with radius 10.
            if (images.get(position).getLocalPath() == null){
                Glide.with(activity).load(images.get(position).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new RoundedCorners(10)).into(binding.checkIcon);
                binding.imageTwo.setVisibility(View.VISIBLE);
            }else {
                Glide.with(activity).load(images.get(position).getLocalPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new RoundedCorners(10)).into(binding.checkIcon);
                binding.imageTwo.setVisibility(View.GONE);
            }
        }else {
            binding.checkIcon.setVisibility(View.GONE);
            binding.imageTwo.setVisibility(View.GONE);
            binding.imageOne.setVisibility(View.VISIBLE);
            binding.labelText.setVisibility(View.VISIBLE);
            binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.black_light));
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoCardBinding cardBinding =DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_image_list, null, false);
        return new ImageViewHolder(cardBinding);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder{
        PhotoCardBinding binding;

        ImageViewHolder(PhotoCardBinding photoCardBinding) {
            super(photoCardBinding.getRoot());
            binding = photoCardBinding;
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public ImageListAdapter(Activity activity,ArrayList<LuvModelCommandImages> images){
        this.activity = activity;
        this.images = images;
        // Stable ids let RecyclerView match rows across notify calls by getItemId, which returns
        // the position, so an item moved to another index takes that index's id.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
