/*
 * Lists the device's songs by album, lets the user search and preview them, and lets the user pick
 * a start point before the chosen audio is broadcast back and the activity finishes. onCreate
 * wires the views and adapters, then a background LoadAlbumsTask builds an "ALL" album plus the
 * loaded albums, and setSongAlbum swaps the songs shown. One shared MediaPlayer plays previews.
 * While the trim dialog is open, two Handlers loop playback: seekScheduler waits audioGap seconds
 * and posts seekRunnable, which seeks back to seekPosition one second later and re-arms
 * seekScheduler. The flags editing, resultsShown and albumsExpanded decide what back, search close
 * and the album toggle show.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSongAlbum;
import com.welvanor.luv.luv_model.ModelSongList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import app.databinding.MusicPickerBinding;
import app.databinding.TrimDialogBinding;

import java.lang.ref.WeakReference;
import java.util.Vector;

import adapters.SongAlbumAdapter;
import adapters.SongAdapter;

import statuses.SongAlbumLoader;
import statuses.SongItemAnimator;

import rolex.video.status.maker.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LuvSongListActivity extends AppCompatActivity {

	private SongAdapter songAdapter;
	private SongAlbumAdapter albumAdapter;
	private MusicPickerBinding binding;
	/**
	 * Both handlers are created in onCreate on the main thread; gapHandler only ever carries
	 * seekScheduler and seekHandler only ever carries seekRunnable.
	 */
	private Handler gapHandler, seekHandler;
	private MediaPlayer mediaPlayer;
	private Activity context;
	private AdView bannerAdView;

	/**
	 * Songs of the album currently shown; filterSongs searches only this list, not every album.
	 */
	private Vector<ModelSongList> songList = new Vector<>();
	private Vector<ModelSongAlbum> albumList = new Vector<>();

	private boolean editing = false, resultsShown = false, albumsExpanded = false;
	/**
	 * seekPosition is the trim start in milliseconds, taken from the seek bar's left thumb;
	 * audioGap is the clip length in seconds from the "audio_gap" extra; gapEndValue is passed on
	 * in the result broadcast.
	 */
	private long seekPosition = 0L, gapEndValue = 0L, audioGap = 0L;
	private String searchTerm = "";

	/**
	 * Jumps back to the trim start and arms the next cycle. Example: audioGap 30 and seekPosition
	 * 12000 play from 12 s, and 31 s later (30 s wait plus the 1 s delay below) playback returns
	 * to 12 s. Exceptions are swallowed, for instance when the player is no longer prepared.
	 */
	final Runnable seekRunnable = new Runnable() {
		@Override public void run() {
			try {
				mediaPlayer.seekTo((int) seekPosition);
				gapHandler.removeCallbacks(seekScheduler);
				gapHandler.postDelayed(seekScheduler, audioGap * 1000L);
			} catch (Exception e) {
				/*do nothing*/
			}
		}
	};

	/**
	 * Removing pending callbacks first keeps at most one seekRunnable queued, however often the
	 * cycle is re-armed.
	 */
	final Runnable seekScheduler = new Runnable() {
		@Override public void run() {
			try {
				seekHandler.removeCallbacks(seekRunnable);
				seekHandler.postDelayed(seekRunnable, 1000L);
			} catch (Exception e) {
				/*do nothing*/
			}
		}
	};

	@Override
	public void onBackPressed() {
		// While search results are shown, back restores the album or song view instead of leaving
		// the screen.
		if (resultsShown)
			resetUi();
		else
			super.onBackPressed();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));

		binding = DataBindingUtil.setContentView(LuvSongListActivity.this, R.layout.activity_song_list);
		binding.titleText.setText(getString(R.string.music_list));

		binding.backButton.setOnClickListener(this::onBackClicked);

		gapHandler = new Handler();
		seekHandler = new Handler();
		mediaPlayer = new MediaPlayer();
		// A missing extra gives 0, which makes the loop re-seek about every second and lets the
		// seek bar thumbs meet.
		audioGap = getIntent().getLongExtra("audio_gap", 0L);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		songAdapter = new SongAdapter(songList, context, audioGap);
		albumAdapter = new SongAlbumAdapter(albumList, context);
		binding.songRecycler.setLayoutManager(layoutManager);

		SongItemAnimator songItemAnimator = new SongItemAnimator();
		binding.songRecycler.setItemAnimator(songItemAnimator);
		binding.songRecycler.setAdapter(songAdapter);
		binding.albumRecycler.setLayoutManager(new LinearLayoutManager(context));
		binding.albumRecycler.setAdapter(albumAdapter);
		// Setting any click listener, even null, makes the view clickable, so taps on the album
		// overlay are consumed instead of reaching the song list beneath it.
		binding.albumLayout.setOnClickListener(null);
		binding.albumToggle.setOnClickListener(this::onAlbumToggle);
		setupSearchView();

		// The progress bar stays visible until LoadAlbumsTask.onPostExecute calls
		// setLoading(false).
		setLoading(true);
		maybeShowAd();
		loadAlbums();
	}

	@Override protected void onPause() {
		super.onPause();
		// Stops without releasing, so previews still work after resume; the player is released
		// only in confirmEdit.
		if (songAdapter != null) {
			songAdapter.clearPlaying();
			stopPlayer();
		}
	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		if (bannerAdView != null) bannerAdView.destroy();
	}

	/**
	 * getSongDuration acts as a probe: unreadable metadata or a non-numeric duration throws here,
	 * and the toast appears instead of the dialog. Exceptions thrown by showEditDialog also land
	 * in this catch.
	 */
	public void editSong(String title, String audioPath) {
		try {
			getSongDuration(context, audioPath);
			showEditDialog(title, audioPath);
		} catch (Exception e) {
			LuvGlobals.showToast(context, "Sorry, this music file is corrupted!");
		}
	}

	public void hideAlbums() {
		albumsExpanded = false;
		binding.albumLayout.setVisibility(View.GONE);
		binding.songRecycler.setVisibility(View.VISIBLE);
		binding.arrowImage.setImageResource(R.drawable.ic_down_arrow);
	}

	/**
	 * reset() makes setDataSource valid from any player state. prepare() is synchronous and blocks
	 * the main thread until the file is ready. Failures are swallowed, so nothing plays.
	 */
	public void playSong(String audioPath) {
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(audioPath);
			mediaPlayer.prepare();
			mediaPlayer.start();
			if (editing) {
				gapHandler.removeCallbacks(seekScheduler);
				gapHandler.postDelayed(seekScheduler, audioGap * 1000L);
			}
		} catch (Exception ignored) {
		}
	}

	public void stopPlayer() {
		try {
			mediaPlayer.stop();
			gapHandler.removeCallbacks(seekScheduler);
		} catch (Exception ignored) {
		}
	}

	/**
	 * After release() the player cannot be used again, so this runs only right before the activity
	 * finishes.
	 */
	public void releasePlayer() {
		mediaPlayer.release();
		gapHandler.removeCallbacks(seekScheduler);
	}

	/**
	 * updateSongs receives the incoming vector before the flags are set; the flags are written to
	 * the same song objects afterwards. The songs are then copied into this.songList, which search
	 * filters.
	 */
	public void setSongAlbum(Vector<ModelSongList> songList, String albumTitle) {
		binding.titleText.setText(albumTitle);
		this.songList.clear();
		if (songList.size() > 0)
			binding.emptyLayout.setVisibility(View.GONE);
		else
			binding.emptyLayout.setVisibility(View.VISIBLE);

		binding.noResultLayout.setVisibility(View.GONE);
		songAdapter.updateSongs(songList, "");
		// every eighth song is flagged
		for (int i = 0; i < songList.size(); i++) {
			// Counting from 1, so with 20 songs the items at indexes 7 and 15 get the flag.
			int position = i + 1;
			int rem = position % 8;
			if (rem == 0) {
				songList.get(i).setAdSlot(true);
			} else {
				songList.get(i).setAdSlot(false);
			}
		}
		this.songList.addAll(songList);
		binding.songRecycler.smoothScrollToPosition(0);
	}

	/**
	 * Restores whichever of album overlay or song list showed before the search, based on
	 * albumsExpanded; the empty state depends on albumList, not on the current songs.
	 */
	private void resetUi() {
		resultsShown = false;
		stopPlayer();
		songAdapter.clearPlaying();
		if (albumsExpanded) {
			binding.albumLayout.setVisibility(View.VISIBLE);
			binding.songRecycler.setVisibility(View.GONE);
		} else {
			binding.albumLayout.setVisibility(View.GONE);
			binding.songRecycler.setVisibility(View.VISIBLE);
		}

		binding.noResultLayout.setVisibility(View.GONE);
		if (albumList.size() > 0) {
			binding.emptyLayout.setVisibility(View.GONE);
		} else {
			binding.noResultLayout.setVisibility(View.GONE);
			binding.emptyLayout.setVisibility(View.VISIBLE);
		}

		// With text in the box, the first setIconified(true) clears the query and the second
		// collapses the view; collapsing also triggers onSearchClosed.
		binding.searchView.setIconified(true);
		binding.searchView.setIconified(true);
	}

	/**
	 * Resets the trim start, then opens a non-cancelable dialog, so only its close, cancel and
	 * done buttons leave it. Playback starts at once from 0.
	 */
	private void showEditDialog(String title, String audioPath) {
		editing = true;
		seekPosition = 0L;
		gapEndValue = 0L;
		final TrimDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_layout_edit_music, null, false);
		final Dialog dialog = new Dialog(context, R.style.MyAlertDialog);
		dialog.setContentView(dialogBinding.getRoot());
		dialog.setCancelable(false);
		if (!dialog.isShowing()) {
			dialog.show();
		}

		try {
			Glide.with(context).load(R.drawable.music_visualizer).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(dialogBinding.visualizerImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialogBinding.visualizerImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));

		dialogBinding.closeButton.setOnClickListener(v -> cancelEdit(dialog, v));

		dialogBinding.cancelButton.setOnClickListener(v -> cancelEditWithSound(dialog, v));

		// The range is 0 to the duration in milliseconds, and the thumbs must stay audioGap
		// seconds apart. Example: a 180000 ms song with audioGap 30 gives max 180000 and gap
		// 30000.
		dialogBinding.rangeSeekbar.setMinValue(0F).setMaxValue(getSongDuration(context, audioPath)).setGap(
				audioGap * 1000L).setLeftThumbDrawable(R.drawable.ic_left_thumb_music).setLeftThumbHighlightDrawable(R.drawable.ic_left_thumb_music).setRightThumbDrawable(R.drawable.ic_right_thumb_music).setRightThumbHighlightDrawable(
				R.drawable.ic_right_thumb_music).setDataType(2).apply();
		playSong(audioPath);
		dialogBinding.startText.setText(LuvGlobals.formatDuration(0L));
		dialogBinding.durationText.setText(LuvGlobals.formatDuration(getSongDuration(context, audioPath)));
		dialogBinding.selectedStartText.setText(LuvGlobals.formatDuration(0L));
		// The end label starts at one clip length, matching the minimum thumb gap.
		dialogBinding.selectedEndText.setText(LuvGlobals.formatDuration(audioGap * 1000L));

		// Dragging only updates the labels; playback moves when the thumb is released, in
		// onRangeFinalValue.
		dialogBinding.rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> onRangeChanged(dialogBinding, minValue, maxValue));

		dialogBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener(this::onRangeFinalValue);

		dialogBinding.doneButton.setOnClickListener(x -> confirmEdit(title, audioPath, dialog, x));
	}

	/**
	 * Converts the screen width to dp for the adaptive banner. Example: 1080 px at density 2.75
	 * gives 392 dp.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * METADATA_KEY_DURATION is a millisecond string; if it is absent, parseInt throws
	 * NumberFormatException. The retriever is released in finally whether or not the parse
	 * succeeds.
	 */
	private int getSongDuration(Activity activity, String audioPath) {
		Uri uri = Uri.parse(audioPath);
		MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
		try {
			metaRetriever.setDataSource(activity, uri);
			return Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} finally {
			try {
				metaRetriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Albums load off the main thread; the results arrive in LoadAlbumsTask.onPostExecute.
	 */
	private void loadAlbums() {
		final LoadAlbumsTask albumsTask = new LoadAlbumsTask(LuvSongListActivity.this);
		albumsTask.execute();
	}

	/**
	 * The close button dismisses without a sound, while the cancel button below plays a tap. Both
	 * stop the player without releasing it, so another song can still be previewed.
	 */
	private void cancelEdit(Dialog dialog, @SuppressWarnings("unused") View view) {
		dialog.dismiss();
		stopPlayer();
		songAdapter.clearPlaying();
	}

	private void cancelEditWithSound(Dialog dialog, @SuppressWarnings("unused") View view) {
		LuvGlobals.playSound(context, R.raw.button_tap);
		dialog.dismiss();
		stopPlayer();
		songAdapter.clearPlaying();
	}

	/**
	 * The seek bar reports Integer values (data type 2), so they are read with longValue().
	 * Nothing here catches an exception, unlike in onRangeFinalValue.
	 */
	private static void onRangeChanged(TrimDialogBinding dialogBinding, Number minValue, Number maxValue) {
		dialogBinding.selectedStartText.setText(LuvGlobals.formatDuration(minValue.longValue()));
		dialogBinding.selectedEndText.setText(LuvGlobals.formatDuration(maxValue.longValue()));
	}

	/**
	 * When a thumb is released, playback restarts at the left thumb and the gap timer restarts, so
	 * the loop is timed from the new start. Failures are reported to Crashlytics instead of being
	 * dropped.
	 */
	private void onRangeFinalValue(Number minValue, Number maxValue) {
		try {
			seekPosition = minValue.longValue();
			gapEndValue = minValue.longValue();
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}

			mediaPlayer.seekTo((int) seekPosition);
			gapHandler.removeCallbacks(seekScheduler);
			gapHandler.postDelayed(seekScheduler, audioGap * 1000L);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * The loop timer is cancelled and the player released before the broadcast, so nothing keeps
	 * playing after finish(). seek_pos is in milliseconds and audio_cut_value is the same value
	 * formatted.
	 */
	private void confirmEdit(String title, String audioPath, Dialog dialog, View v) {
		LuvGlobals.playSound(context, R.raw.button_tap);

		gapHandler.removeCallbacks(seekScheduler);
		releasePlayer();
		Intent intent = new Intent("com.welvanor.luv.luv_activity.BROADCAST_AUDIO_FILE");
		intent.putExtra("audio_title", title);
		intent.putExtra("audio_path", audioPath);
		intent.putExtra("seek_pos", seekPosition);
		intent.putExtra("gap_end_value", gapEndValue);
		intent.putExtra("audio_cut_value", LuvGlobals.formatDuration(seekPosition));

		dialog.dismiss();
		sendBroadcast(intent);
		finish();
	}

	private void onBackClicked(View v) {
		LuvGlobals.playSound(context, R.raw.button_tap);
		onBackPressed();
	}

	/**
	 * Does nothing until LoadAlbumsTask has filled albumList; opening the album overlay stops any
	 * preview.
	 */
	private void onAlbumToggle(View v) {
		if (albumList.size() > 0) {
			LuvGlobals.playSound(context, R.raw.button_tap);
			if (binding.albumLayout.getVisibility() == View.GONE) {
				albumsExpanded = true;
				stopPlayer();
				songAdapter.clearPlaying();
				binding.albumRecycler.scrollToPosition(0);
				binding.albumLayout.setVisibility(View.VISIBLE);
				binding.songRecycler.setVisibility(View.GONE);
				binding.arrowImage.setImageResource(R.drawable.ic_up_arrow);
			} else {
				hideAlbums();
			}
		}
	}

	/**
	 * Search always runs over the song list, so the album overlay is hidden. albumsExpanded is
	 * left unchanged so that resetUi can bring the overlay back.
	 */
	private void onSearchOpened(View v) {
		stopPlayer();
		songAdapter.clearPlaying();
		binding.songRecycler.setVisibility(View.VISIBLE);
		binding.albumLayout.setVisibility(View.GONE);
		resultsShown = true;
	}

	/**
	 * Puts the full current album back into the adapter. Returning false lets the SearchView go on
	 * to collapse itself.
	 */
	private boolean onSearchClosed() {
		if (!TextUtils.isEmpty(searchTerm))
			searchTerm = "";
		stopPlayer();
		songAdapter.clearPlaying();
		if (songList.size() > 0) {
			binding.noResultLayout.setVisibility(View.GONE);
			binding.emptyLayout.setVisibility(View.GONE);
		} else {
			binding.noResultLayout.setVisibility(View.GONE);
			binding.emptyLayout.setVisibility(View.VISIBLE);
		}
		resultsShown = false;
		songAdapter.updateSongs(songList, "");
		return false;
	}

	/**
	 * The ad view is added to the container only once an ad has loaded, and the ad area is hidden
	 * on failure. It is kept in bannerAdView so onDestroy can destroy it.
	 */
	private void loadBannerAd() {
		final AdRequest adRequest = new AdRequest.Builder().build();
		final AdView adView = new AdView(this);
		bannerAdView = adView;
		final String Ad_ID = getString(R.string.gl_PartyMyVideoActivity_banner);
		adView.setAdUnitId(Ad_ID);
		adView.setAdSize(getAdSize());
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);

				binding.adLayout.setVisibility(View.GONE);
				binding.adContainer.removeAllViews();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				binding.adContainer.removeAllViews();
				binding.adContainer.addView(adView);
				binding.adLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	private void setupSearchView() {
		// Caps the expanded search box at the screen width minus 56 dp.
		binding.searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - LuvGlobals.dpToPx(56));
		AutoCompleteTextView autoTextView = binding.searchView.findViewById(rolex.video.status.maker.R.id.search_src_text);
		try {
			autoTextView.setTextColor(ContextCompat.getColor(context, R.color.black_light));
		} catch (Exception e) {
			/*ignored*/
		}
		ImageView imageView = binding.searchView.findViewById(rolex.video.status.maker.R.id.search_close_btn);
		imageView.setColorFilter(ContextCompat.getColor(context, R.color.black_light), PorterDuff.Mode.SRC_ATOP);
		binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			// Filtering happens only on submit; onQueryTextChange returns false without filtering.
			@Override public boolean onQueryTextSubmit(String query) {
				stopPlayer();
				filterSongs(query);
				return false;
			}

			@Override public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		binding.searchView.setOnSearchClickListener(this::onSearchOpened);
		binding.searchView.setOnCloseListener(this::onSearchClosed);
	}

	private void maybeShowAd() {
		// A banner is requested only when the ad-show preference is on and the remove-ads
		// preference is off.
		if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
			loadBannerAd();
		}
	}

	/**
	 * Matches are case-insensitive substrings of the title within the current album. The flags are
	 * renumbered over the results, so of 10 matches only the 8th is flagged, whatever its place in
	 * the album.
	 */
	private void filterSongs(String query) {
		final Vector<ModelSongList> songs = new Vector<>();
		for (ModelSongList song : songList) {
			if (song.getTitle().toLowerCase().contains(query.toLowerCase())) {
				songs.add(song);
			}
		}
		if (songs.size() == 0) {
			@SuppressWarnings("StringBufferReplaceableByString") final StringBuilder info = new StringBuilder();
			info.append("<html>");
			info.append("<body>");
			info.append("<p>");
			info.append("No result found for term ");
			// htmlEncode keeps characters such as < in the term from being read as markup by
			// Html.fromHtml.
			info.append("<span style=\"color:#5558ff\"><b>").append(TextUtils.htmlEncode(query)).append("</b></span>");
			info.append(" please try again with different search term.");
			info.append("</p>");
			info.append("</body>");
			info.append("</html>");

			binding.noResultLayout.setVisibility(View.VISIBLE);
			binding.emptyLayout.setVisibility(View.GONE);
			binding.noResultText.setText(Html.fromHtml(info.toString(), Html.FROM_HTML_MODE_COMPACT));
		} else {
			binding.noResultLayout.setVisibility(View.GONE);
			binding.emptyLayout.setVisibility(View.GONE);
		}
		for (int i = 0; i < songs.size(); i++) {
			int position = i + 1;
			int rem = position % 8;
			ModelSongList m = songs.get(i);
			if (rem == 0) {
				m.setAdSlot(true);
			} else {
				m.setAdSlot(false);
			}
		}
		if (songs.size() > 0) {
			binding.emptyLayout.setVisibility(View.GONE);
			binding.noResultLayout.setVisibility(View.GONE);
		} else {
			binding.emptyLayout.setVisibility(View.GONE);
			binding.noResultLayout.setVisibility(View.VISIBLE);
		}
		songAdapter.updateSongs(songs, query);
	}

	private void setLoading(boolean show) {
		binding.progressBar.setVisibility(show? View.VISIBLE : View.GONE);
	}
/* ///////////////////////////////////////////////////////////////////////////
// Static internal helper classes.
/////////////////////////////////////////////////////////////////////////// */

	private static class LoadAlbumsTask extends AsyncTask<Void, Void, Vector<ModelSongAlbum>> {

		/**
		 * The task holds the activity only weakly, so a finished activity is not kept alive;
		 * songAlbums defaults to an empty vector, so a collected activity yields an empty result
		 * rather than null.
		 */
		Vector<ModelSongAlbum> songAlbums = new Vector<>();
		WeakReference<LuvSongListActivity> audioListActivityWeakReference;

		LoadAlbumsTask(LuvSongListActivity audioListActivity) {
			audioListActivityWeakReference = new WeakReference<>(audioListActivity);
		}

		@Override protected Vector<ModelSongAlbum> doInBackground(@SuppressWarnings("unused") Void... params) {
			LuvSongListActivity audioListActivity = audioListActivityWeakReference.get();
			if (audioListActivity != null)
				songAlbums = SongAlbumLoader.getSongAlbums(audioListActivity, audioListActivity.audioGap);
			return songAlbums;
		}

		/**
		 * Builds the "ALL" album by joining every album's songs in order, shows it, and puts it
		 * first in albumList. Example: albums of 3 and 5 songs give an ALL album of 8 and an
		 * albumList of size 3. An empty result still adds an empty ALL album, so albumList then
		 * holds one entry.
		 */
		@Override protected void onPostExecute(Vector<ModelSongAlbum> aVector) {
			super.onPostExecute(aVector);

			LuvSongListActivity audioListActivity = audioListActivityWeakReference.get();
			if (audioListActivity != null) {
				audioListActivity.setLoading(false);
				if (aVector.size() == 0) {
					audioListActivity.binding.emptyLayout.setVisibility(View.VISIBLE);
					audioListActivity.binding.noResultLayout.setVisibility(View.GONE);
				} else {
					audioListActivity.binding.noResultLayout.setVisibility(View.GONE);
					audioListActivity.binding.emptyLayout.setVisibility(View.GONE);
				}
				Vector<ModelSongList> songList = new Vector<>();
				for (ModelSongAlbum modelSongAlbum : aVector) {
					songList.addAll(modelSongAlbum.getSongs());
				}
				audioListActivity.setSongAlbum(songList, "ALL");
				audioListActivity.albumList.add(new ModelSongAlbum("ALL", songList));
				audioListActivity.albumList.addAll(aVector);
				audioListActivity.albumAdapter.notifyDataSetChanged();
			}
		}

	}

}
