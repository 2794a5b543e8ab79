/*
 * Shows each album of a shared list as an icon row and sends a tap back to the host activity.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills the row and attaches a
 * click listener. openAlbum looks up the holder's position when the tap happens, so a tap made
 * after the list changes still finds the right album.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.LuvSongListActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSongAlbum;

import java.util.Vector;

import app.databinding.ItemIconTitleSubtitleBinding;

import rolex.video.status.maker.R;

/**
 * Music albums of the music picker. A tap shows the album's songs and closes the album list. The
 * host must be a LuvSongListActivity. The list is the activity's own, so its changes show after
 * notifyDataSetChanged.
 */
public class SongAlbumAdapter extends RecyclerView.Adapter<SongAlbumAdapter.SongAlbumViewHolder> {
    private final Vector<ModelSongAlbum> albums;
    private final Activity activity;

    public SongAlbumAdapter(Vector<ModelSongAlbum> albums, Activity activity) {
        this.albums = albums;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SongAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIconTitleSubtitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_gallery_albums, parent, false);
        return new SongAlbumViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SongAlbumViewHolder holder, int position) {
        ModelSongAlbum album = albums.get(position);
        // Same row as the gallery folders: the name below, the count above.
        holder.binding.subtitleText.setText(album.getName());
        // The count is the size of the album's song list as text, so an album of 12 songs shows
        // "12". Adding "" avoids setText(int), which would treat the number as a resource id.
        holder.binding.titleText.setText(album.getSongs().size() + "");
        holder.binding.iconImage.setImageResource(android.R.drawable.ic_media_play);
        holder.binding.container.setOnClickListener(v -> openAlbum(holder));
    }

    private void openAlbum(SongAlbumViewHolder holder) {
        // The position is read when the tap happens, not captured at bind, so a tap still maps to
        // the current item after the list shifts.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the row is not currently in the adapter, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        LuvGlobals.playSound(activity, R.raw.button_tap);
        // The cast throws ClassCastException for any other activity type.
        LuvSongListActivity host = (LuvSongListActivity) activity;
        host.setSongAlbum(albums.get(position).getSongs(), albums.get(position).getName());
        host.hideAlbums();
    }

    @Override
    public int getItemCount() {
        // The size is read straight from the shared list, so every change to that list must be
        // followed by a notify call.
        return albums.size();
    }

    static class SongAlbumViewHolder extends RecyclerView.ViewHolder {
        final ItemIconTitleSubtitleBinding binding;

        SongAlbumViewHolder(ItemIconTitleSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
