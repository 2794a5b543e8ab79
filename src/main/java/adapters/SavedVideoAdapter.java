/*
 * Shows a mixed list where each item is an AdMob NativeAd, a Facebook NativeAd or a ModelSD,
 * mapped by getItemViewType and onCreateViewHolder to three holders. onBindViewHolder binds only
 * the ad holders; media rows are filled in onViewAttachedToWindow, which shows a Glide image or
 * the player view for .mp4 and .3gp files and wires share and delete buttons. One SimpleExoPlayer
 * in player is rebuilt by onBindVideoHolder and paused or resumed by the delete dialog. The
 * context is cast to Activity and AppCompatActivity, so it must be an AppCompatActivity.
 */
package adapters;


import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.jiaozivideoplayer.JZVideoPlayer;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;

import statuses.MediaCacheHolder;

import ui.ads.AdmobAdViewHolder;
import ui.ads.FacebookAdViewHolder;

import app.databinding.AbstractCardGridBinding;
import app.databinding.NativeAdCardBinding;
import app.databinding.NativeAdTemplateBinding;
import app.databinding.RowSavedVideoBinding;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import rolex.video.status.maker.R;

public class SavedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null entry is typed 2 by getItemViewType and so gets an AdMob ad row.
     */
    List<Object> items;
    Context context;
    /**
     * The one player shared by all rows; onBindVideoHolder releases and replaces it, and the
     * dialog's cancel and outside-tap handlers check it for null before resuming.
     */
    public SimpleExoPlayer player = null;
    int currentPosition = 0;
    RecyclerView recyclerView;
    /**
     * Upstream factory from the application; buildMediaSource wraps it in a cache layer for each
     * new source.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Holds the binding of the most recently created media row, overwritten by every type 3
     * onCreateViewHolder call.
     */
    RowSavedVideoBinding binding;

    public SavedVideoAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        dataSourceFactory = createDataSourceFactory();
    }

    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Chooses the source by the type ExoPlayer infers from the URI: an .m3u8 address gives
     * TYPE_HLS, while a file path or .mp4 URL gives TYPE_OTHER and a progressive source. Both read
     * through a CacheDataSourceFactory over MediaCacheHolder's cache, so repeated plays of one URI
     * can come from that cache. DASH and SmoothStreaming URIs reach the default branch and throw
     * IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri) {

        CacheDataSourceFactory factory = new CacheDataSourceFactory(MediaCacheHolder.getMediaCache(context), dataSourceFactory);
        int type = Util.inferContentType(uri, null);
        switch (type) {
            case C.TYPE_HLS: // HLS
                // Chunkless preparation lets the HLS source prepare from the playlist without
                // first downloading media segments.
                HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(factory)
                        .setAllowChunklessPreparation(true).createMediaSource(uri);
                return hlsMediaSource;
            case C.TYPE_OTHER:
                MediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
                return progressiveMediaSource;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Takes an adapter position; that item must be a ModelSD and player must be set, since it is
     * paused without a null check.
     */
    private void showDeleteDialog(int path) {
        final ModelSD sdObj = (ModelSD) items.get(path);
        player.pause();
        // Only the .3gp and .mp4 suffixes count as video; every other file goes through the Images
        // collection if the media store is needed.
        final boolean isVideo = sdObj.getUrl().endsWith(".3gp") || sdObj.getUrl().endsWith(".mp4");
        LuvGlobals.playSound(context, R.raw.button_tap);
        JZVideoPlayer.releaseAll();
        AbstractCardGridBinding abstractCardGridBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_close_screen, null, false);
        final Dialog dialog = new Dialog(context, R.style.MyAlertDialog);
        dialog.setCancelable(true);
        dialog.setContentView(abstractCardGridBinding.getRoot());
        dialog.show();
        abstractCardGridBinding.firstText.setText("Delete");
        abstractCardGridBinding.thirdText.setText("Do you want to delete this file?");
        // Tapping frameContainer, imageView or secondText all cancel: each dismisses the dialog
        // and resumes the player if one exists, while thirdCard has its listener cleared.
        abstractCardGridBinding.frameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (player!=null)
                    player.setPlayWhenReady(true);
            }
        });
        abstractCardGridBinding.thirdCard.setOnClickListener(null);
        abstractCardGridBinding.imageView.setOnClickListener(view -> {
                    if (player!=null)
                        player.setPlayWhenReady(true);
                    LuvGlobals.playSound(context, R.raw.button_tap);
                    dialog.dismiss();
                }
        );
        abstractCardGridBinding.secondText.setOnClickListener(view ->{
            LuvGlobals.playSound(context, R.raw.button_tap);
            if (player!=null)
                player.setPlayWhenReady(true);
            dialog.dismiss();
        }
        );
        // fourthText confirms. A File is built from the URL, so nothing happens when that path
        // does not exist, and any exception in these steps is only printed.
        abstractCardGridBinding.fourthText.setOnClickListener(view -> {
                    LuvGlobals.playSound(context, R.raw.button_tap);
                    dialog.dismiss();
                    File file = new File(sdObj.getUrl());
                    try {
                        if (file.exists()) {
                            Log.d("testwhich",""+file.getAbsolutePath());
                            // The success steps in the else branch run only when File.delete
                            // really removed the file; the media store branch shows no toast and
                            // sends no broadcast, leaving the outcome to the request
                            // deleteFromMediaStore may start.
                            file.delete();
                            // still present: ask the media store to remove it
                            if (file.exists()) {
                                // getMediaStoreId returns 0 when no row matches, so the built uri
                                // then carries id 0.
                                long id = getMediaStoreId(file.getAbsolutePath(), context);
                                Uri contentUri;
                                Uri itemUri = null;
                                if (isVideo) {
                                    contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                                    itemUri = ContentUris.withAppendedId(contentUri,
                                            id);
                                } else {
                                    contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                                    itemUri = ContentUris.withAppendedId(contentUri,
                                            id);
                                }
                                deleteFromMediaStore(itemUri);
                            } else {
                                Toast.makeText(context, "Deleted Successfully!", Toast.LENGTH_SHORT).show();
                                LuvGlobals.scanMediaFile(context, file);
                                Intent intent = new Intent("com.welvanor.luv.luv_activity.BR_DELETE_VIDEO");
                                context.sendBroadcast(intent);
                                ((Activity) context).onBackPressed();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    private String getDownloadDirectory() {

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+File.separator+context.getResources().getString(R.string.app_name)+File.separator+"Status Downloader - "+context.getResources().getString(R.string.app_name)+File.separator;
        File folder = new File(path);

        //create directory if not exist
        if (!folder.exists()){
            try {
                // createDirectories also makes a missing <app_name> parent. An IOException is
                // only printed, and the path is still returned.
                Files.createDirectories(Paths.get(folder.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // new File drops the trailing separator of path, so one is appended again and shareVideo
        // can add a file name directly, giving Downloads/<app_name>/Status Downloader -
        // <app_name>/<name>.
        return folder.getPath()+File.separator;

    }

    private void shareVideo(int path) {
        final ModelSD sdObj = (ModelSD) items.get(path);
        final  boolean isVideo = sdObj.getUrl().endsWith(".3gp") || sdObj.getUrl().endsWith(".mp4");
        LuvGlobals.playSound(context, R.raw.water);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + context.getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, LuvGlobals.getShareText(context));
        shareIntent.setType(isVideo ? "video/*" : "image/*");
        Uri data =null;
        File file = null;

        // A URL containing STORAGE_AUTHORITY is treated as a content uri. On API 30 (R) and above
        // it is copied into the download directory under getPath(), and a file already there is
        // reused without copying; below API 30 the URL itself is used as a file path.
        if (sdObj.getUrl().contains(LuvGlobals.STORAGE_AUTHORITY)){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                // copy the content uri into a real file so it can be shared through the FileProvider
                String filePath = getDownloadDirectory()+sdObj.getPath();
                file = new File(filePath);
                if (!file.exists()){
                    LuvGlobals.copyUriToFile(Uri.parse(sdObj.getUrl()),new File(filePath),context);
                    LuvGlobals.scanMediaFile(context,file);
                }
                data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            }else {
                file = new File(sdObj.getUrl());
                data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            }
        }else {
            file = new File(sdObj.getUrl());
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

        }
        // The chooser is started for result with request code 100 on the host, which is why
        // context must be an AppCompatActivity; the result arrives in that activity's
        // onActivityResult.
        shareIntent.putExtra(Intent.EXTRA_STREAM, data);
        ((AppCompatActivity) context).startActivityForResult(Intent.createChooser(shareIntent, context.getResources().getString(R.string.app_name)), 100);

    }

    /**
     * Tries a direct delete first. On SecurityException, API 30 and above build a user-consent
     * delete request for this one uri, and API 29 (Q) uses the action from a
     * RecoverableSecurityException; the request is launched with code 89, so the host learns the
     * outcome in onActivityResult. Below API 29, or for a plain SecurityException on 29, nothing
     * further happens. Other exceptions are not caught here and reach the caller.
     */
    public void deleteFromMediaStore(Uri uri) {

        ContentResolver resolver = context.getContentResolver();
        PendingIntent pendingIntent = null;
        try {
            resolver.delete(uri, null, null);
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(uri);
                pendingIntent = MediaStore.createDeleteRequest(resolver, uris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
            }
            if (pendingIntent != null) {
                IntentSender sender = pendingIntent.getIntentSender();
                try {
                    ((AppCompatActivity) context).startIntentSenderForResult(sender, 89, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        }

    }

    /**
     * Finds the external Files row whose DATA column equals the path and returns its _ID. With
     * several matches the last row read wins; with none, or a null cursor, the result is 0. The
     * context parameter is used, not the field.
     */
    public long getMediaStoreId(String path, Context context) {
        ContentResolver resolver = context.getContentResolver();
        long id = 0L;
        Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = new String[]{path};
        String[] projection = new String[]{MediaStore.MediaColumns._ID};
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                id = Long.parseLong(cursor.getString(idIndex));
            }
            cursor.close();
        }
        return id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return 2;
        } else if (recyclerViewItem instanceof com.facebook.ads.NativeAd) {
            return 1;
        } else if (recyclerViewItem!=null){
            return 3;
        }
        return 2;
    }

    /**
     * Rebuilds the shared player for the holder's current position: the loader is shown, hidden
     * again for non-video items, any previous player is stopped and released, and a new one is
     * prepared on the item's URL and set to repeat all. Only one player exists at a time, so
     * calling this for another row ends playback of the previous one.
     */
    public void onBindVideoHolder(VideoViewHolder holder) {
        if (holder.binding.pbLoading.getVisibility()==View.GONE){
            holder.binding.pbLoading.setVisibility(View.VISIBLE);
        }
        int position = holder.getAdapterPosition();

        try {
            ModelSD model = (ModelSD) items.get(position);
            boolean isVideo = (model.getUrl().endsWith(".3gp") || model.getUrl().endsWith(".mp4"));
            if (!isVideo) {
                holder.binding.pbLoading.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        if (player!=null){
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
        // After the release above, player is null here on every call, so a fresh player is built
        // each time.
        if (player == null) {
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            player = new SimpleExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(factory)).build();
            player.setMediaSource(buildMediaSource(Uri.parse(((ModelSD) items.get(position)).getUrl())));
            player.prepare();
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // hide the loader once ready, show it again while buffering
                if (state == Player.STATE_READY) {
                    holder.binding.pbLoading.setVisibility(View.GONE);
                }
                if (state == Player.STATE_BUFFERING){
                    holder.binding.pbLoading.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("called","");
        if (holder instanceof FacebookAdViewHolder) {
            FacebookAdViewHolder facebookItemHolder = (FacebookAdViewHolder) holder;
            com.facebook.ads.NativeAd currentAd = (com.facebook.ads.NativeAd) items.get(position);
            facebookItemHolder.bind(currentAd);
        } else if (holder instanceof AdmobAdViewHolder) {
            AdmobAdViewHolder admobItemHolder = (AdmobAdViewHolder) holder;
            com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) items.get(position);
            admobItemHolder.bind(nativeAd);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.recyclerView = (RecyclerView) parent;
        switch (viewType) {
            case 1:
                NativeAdCardBinding nativeAdCardBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_list_fb_native_ad_full, parent, false);
                return new FacebookAdViewHolder(nativeAdCardBinding);
            case 3:
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_saved_video, parent, false);
                return new VideoViewHolder(binding);
            case 2:
            default:
                NativeAdTemplateBinding nativeAdTemplateBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_video_list_native_ad_full, parent, false);
                return new AdmobAdViewHolder(nativeAdTemplateBinding);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ModelSD model = (ModelSD) items.get(holder.getAdapterPosition());
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            boolean isVideo = (model.getUrl().endsWith(".3gp") || model.getUrl().endsWith(".mp4"));
            if (isVideo) {
                videoViewHolder.binding.pbLoading.setVisibility(View.VISIBLE);
                videoViewHolder.binding.playerView.setVisibility(View.VISIBLE);
                videoViewHolder.binding.ivFullscreen.setVisibility(View.GONE);
            } else {
                videoViewHolder.binding.pbLoading.setVisibility(View.GONE);
                Glide.with(context).load(model.getUrl()).into(videoViewHolder.binding.ivFullscreen);
                videoViewHolder.binding.playerView.setVisibility(View.GONE);
                videoViewHolder.binding.ivFullscreen.setVisibility(View.VISIBLE);
            }
            // ivReplay (ib_share_item) shares and ivCover (ib_delete_item) opens the delete dialog. Both read the holder's position
            // at click time, so they follow the row if it moves.
            videoViewHolder.binding.ivReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareVideo(holder.getAdapterPosition());
                }
            });
            videoViewHolder.binding.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof VideoViewHolder){
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.binding.playerView.setPlayer(null);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RowSavedVideoBinding binding;

        public VideoViewHolder(RowSavedVideoBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
