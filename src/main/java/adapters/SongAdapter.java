/*
 * Lists songs from its own copy of the list and tracks which row is playing. Row taps go to the
 * host activity's playSong and stopPlayer, and the use tap goes to editSong. A tap changes
 * playingPosition first and then rebinds the affected rows. Each bind reads playingPosition to
 * choose the play or pause icon and to show or hide the use button.
 */
package adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.LuvSongListActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSongList;

import java.util.List;
import java.util.Vector;

import app.databinding.CardItemBinding;

import rolex.video.status.maker.R;

/**
 * Songs of the music picker. A tap on a row plays it (a second tap stops it) and shows its "use"
 * button, which opens the trim dialog of LuvSongListActivity. The host must be a
 * LuvSongListActivity.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    /**
     * Filled by copying, so later changes to the caller's vector don't show here until updateSongs
     * is called.
     */
    private final Vector<ModelSongList> songs = new Vector<>();
    private final Activity activity;
    /** Template length in seconds; the trim window of the picked song. */
    private final long audioGap;
    /**
     * Adapter position of the row whose song is playing, or -1 when none is. Only that row gets
     * the pause icon and a visible use button.
     */
    private int playingPosition = -1;
    private String query = "";

    public SongAdapter(Vector<ModelSongList> songs, Activity activity, long audioGap) {
        this.songs.addAll(songs);
        this.activity = activity;
        this.audioGap = audioGap;
    }

    /** Forgets the playing row; the host stops its player itself. */
    public void clearPlaying() {
        playingPosition = -1;
        notifyDataSetChanged();
    }

    /** Shows the given songs; query is the search term they were found with ("" for none). */
    public void updateSongs(List<ModelSongList> newSongs, String query) {
        // A null query is stored as "", so the field is never null.
        this.query = query == null ? "" : query;
        // The playing mark is cleared because positions in the old list don't match the new one.
        // The host's player is not stopped here.
        playingPosition = -1;
        songs.clear();
        songs.addAll(newSongs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_song_list, parent, false);
        return new SongViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
        ModelSongList song = songs.get(position);
        CardItemBinding binding = holder.binding;
        binding.tvRight.setText(song.getTitle());
        // TextUtils.isEmpty covers both null and "", and either one makes the row show the album
        // instead of the artist.
        binding.tvLeft.setText(TextUtils.isEmpty(song.getArtist()) ? song.getAlbum() : song.getArtist());
        binding.tvCount3.setText(LuvGlobals.formatShortDuration(song.getDuration()));
        binding.tvDate2.setVisibility(View.GONE);
        boolean playing = position == playingPosition;
        binding.ivLeft.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        binding.layoutLeft.setVisibility(playing ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind and capture the holder rather than the position, so
        // the position is looked up at tap time.
        binding.layoutCenter.setOnClickListener(v -> onRowClick(holder));
        binding.ivLeft.setOnClickListener(v -> onRowClick(holder));
        binding.cardView.setOnClickListener(v -> onUseClick(holder));
    }

    private void onRowClick(SongViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        LuvSongListActivity host = (LuvSongListActivity) activity;
        // Example: row 2 is playing and row 5 is tapped. previous is 2, playingPosition becomes 5,
        // the host plays song 5, and rows 2 and 5 are rebound. Tapping row 5 again sets -1, stops
        // the host player and rebinds only row 5.
        int previous = playingPosition;
        if (previous == position) {
            playingPosition = -1;
            host.stopPlayer();
        } else {
            playingPosition = position;
            host.playSong(songs.get(position).getPath());
        }
        // previous is -1 when nothing was playing, so there is no old row to refresh.
        if (previous != -1) notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    private void onUseClick(SongViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        LuvGlobals.playSound(activity, R.raw.button_tap);
        LuvSongListActivity host = (LuvSongListActivity) activity;
        // The preview is stopped before the trim dialog opens, so the dialog and the preview don't
        // play together.
        host.stopPlayer();
        ModelSongList song = songs.get(position);
        host.editSong(song.getTitle(), song.getPath());
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class SongViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row binding, so each bind reaches the views without looking them up again.
         */
        final CardItemBinding binding;

        SongViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
