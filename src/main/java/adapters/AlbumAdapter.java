/*
 * Shows one row per album folder: the folder's first file as the icon, the folder name as subtitle
 * and the file count as title. Tapping a row hands that folder's files and name to the hosting
 * activity and then asks it to hide the album list. Because openAlbum casts the activity to
 * LuvGalleryAlbumActivity, the adapter only works inside that activity.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.LuvGalleryAlbumActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvAlbumFile;
import com.welvanor.luv.luv_model.LuvAlbumFolder;

import app.databinding.ItemIconTitleSubtitleBinding;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import rolex.video.status.maker.R;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    private ArrayList<LuvAlbumFolder> albums;
    private Activity activity;

    public AlbumAdapter(ArrayList<LuvAlbumFolder> albums, Activity activity) {
        this.albums = albums;
        this.activity = activity;
    }
    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through data binding without being attached to parent, because the
        // RecyclerView attaches rows itself.
        ItemIconTitleSubtitleBinding binding = (ItemIconTitleSubtitleBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_gallery_albums, parent, false);
        return new AlbumViewHolder(binding);
    }
    private void openAlbum(int position, View v) {
        // A position of -1 skips the tap entirely: no sound plays and the activity is left
        // unchanged.
        if (position != -1) {
            LuvGlobals.playSound(this.activity, R.raw.button_tap);
            ((LuvGalleryAlbumActivity) activity).setAlbumImages(albums.get(position).getFiles(), albums.get(position).getName());
            ((LuvGalleryAlbumActivity) activity).hideAlbums();
        }
    }
    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        ItemIconTitleSubtitleBinding binding = holder.binding;
        try {
            // Memory and disk caching are both off, so every bind reads the file again. An empty
            // folder makes get(0) throw, and the catch then leaves the icon untouched.
            com.bumptech.glide.Glide.with(activity).load(((LuvAlbumFile) albums.get(position).getFiles().get(0)).getPath()).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.iconImage);
        } catch (Exception e) {
        }
        binding.subtitleText.setText(albums.get(position).getName());
        // The count becomes text by appending an empty string, so a folder of 12 files shows "12".
        binding.titleText.setText(albums.get(position).getFiles().size()+"");
        // The listener keeps the position from this bind, not the holder's current adapter
        // position.
        binding.container.setOnClickListener(view -> openAlbum(position, view));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ItemIconTitleSubtitleBinding binding;

        AlbumViewHolder(ItemIconTitleSubtitleBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
