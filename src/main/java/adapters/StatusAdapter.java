/*
 * Binds a mixed list of status media items and native ads to a RecyclerView, choosing a row type
 * from each element's class. Each status row's buttons are wired to download, share, caption-copy
 * and delete actions. Click handlers read the item at the holder's current adapter position, copy
 * files into a per-app folder under the public Downloads directory, and announce saves and
 * deletions through broadcasts. A single SimpleExoPlayer is shared by all rows: initPlayer
 * releases any earlier one before building a new one, the delete dialog pauses and restarts it,
 * and releasePlayer frees it. Deletion tries File.delete first and falls back to a MediaStore
 * delete whose consent result returns to the host activity.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;

import app.databinding.AbstractCardGridBinding;
import app.databinding.NativeAdCardBinding;
import app.databinding.NativeAdTemplateBinding;
import app.databinding.RowLayoutWhatsappSliderBinding;

import ui.ads.AdmobAdViewHolder;
import ui.ads.FacebookAdViewHolder;

import statuses.MediaCacheHolder;
import statuses.MediaFileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rolex.video.status.maker.R;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only one player exists at a time, and it is tied to no particular row, so resumePlayer and
     * the dismiss handler act on whatever source initPlayer last prepared.
     */
    public SimpleExoPlayer player = null;
    /**
     * Holds ModelSD status items and native ad objects from two ad libraries. getItemViewType
     * picks the row kind from each element's class, and a null element maps to type 2.
     */
    List<Object> items;
    Activity activity;
    /**
     * Recreated by each showDeleteDialog call, so every dismiss helper below acts on the newest
     * dialog.
     */
    Dialog dialog;
    /**
     * This holds whichever status row was inflated last in onCreateViewHolder, not the row being
     * acted on.
     */
    RowLayoutWhatsappSliderBinding rowBinding;
    /**
     * Set from the parent passed to onCreateViewHolder.
     */
    RecyclerView recyclerView;
    int selectedPosition = 0;
    /**
     * Built once in the constructor from the application's factory, then wrapped in a cache layer
     * for every media source.
     */
    private DataSource.Factory dataSourceFactory;

    public StatusAdapter(List<Object> pImages, Context pContext) {
        this.items = pImages;
        // The Context must be an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) pContext;
        // Stable ids pair with getItemId, which returns the position itself as the id.
        setHasStableIds(true);
        dataSourceFactory = createDataSourceFactory();
    }

    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Util.inferContentType reads the URI's path extension, so a path ending in .mp4 or .3gp comes
     * back as TYPE_OTHER and one ending in .m3u8 as TYPE_HLS. Each call builds a new
     * CacheDataSourceFactory over the shared media cache, so playback reads through that cache.
     */
    private MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri, null);
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(MediaCacheHolder.getMediaCache(activity), dataSourceFactory);

        // type 2 is played through the HLS factory, type 4 through the generic one
        switch (type) {
            case C.TYPE_HLS:
                // Chunkless preparation lets the HLS source prepare from the playlist without
                // first loading media segments.
                return new HlsMediaSource.Factory(cacheDataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
            // DASH, SmoothStreaming or any other inferred type ends here with an
            // IllegalStateException that initPlayer does not catch.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Example: with app_name "X" the result is <Downloads>/X/Status Downloader - X/ with a
     * trailing separator, so callers append item.getPath() directly. It runs on every bind and
     * click, so a folder that has gone missing is created again.
     */
    private String getDownloadPath() {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + File.separator + activity.getResources().getString(R.string.app_name) + File.separator + "Status Downloader - " + activity.getResources().getString(R.string.app_name) + File.separator);
        // Files.createDirectories creates the missing levels too. An IOException is printed and
        // the path is still returned.
        if (!myDir.exists()) {
            try {
                Files.createDirectories(Paths.get(myDir.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return myDir.getPath() + File.separator;
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package it cannot find, and that
     * exception is mapped to false.
     */
    private boolean isAppInstalled(String appPackage) {
        try {
            activity.getPackageManager().getApplicationInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only the URL suffix decides, and the test is case-sensitive: a URL ending in .MP4 counts as
     * an image here. shareToSocialApp uses MediaFileUtils' extension list instead.
     */
    private boolean isVideo(ModelSD item) {
        boolean isVideo = false;
        if (
                item.getUrl().endsWith(".3gp")
                        || item.getUrl().endsWith(".mp4")) {
            isVideo = true;
        }
        return isVideo;
    }

    /**
     * Saves the item into the download folder unless a file named item.getPath() is already there.
     * On success it broadcasts BR_SAVE_STATUS, switches the row's save icon to the downloaded
     * image and shows a toast. An IOException is only logged, with no toast and no icon change.
     */
    private void onDownloadClick(RecyclerView.ViewHolder holder, StatusViewHolder statusViewHolder, View v) {
        ModelSD item = (ModelSD) items.get(holder.getAdapterPosition());
        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.water);
        String downloadPath = getDownloadPath();

        try {
            String filePath = item.getUrl();
            File file = new File(getDownloadPath() + item.getPath());
            if (!file.exists()) {
                // On Android 11 and later, URLs containing the storage authority are parsed as
                // content URIs, and their bytes are copied through the resolver into a file named
                // item.getPath().
                if (filePath.contains(LuvGlobals.STORAGE_AUTHORITY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File destinationFileNew = new File(downloadPath + item.getPath());
                    LuvGlobals.copyUriToFile(Uri.parse(item.getUrl()), destinationFileNew, activity);
                    LuvGlobals.scanMediaFile(activity, file);
                } else {
                    // Otherwise the URL is a file path, and copyFileToDirectory keeps the source's
                    // own name. The scan target is therefore rebuilt from the text after the last
                    // '/'; for example, /a/b/c.mp4 scans <download folder>/c.mp4 rather than
                    // item.getPath().
                    org.apache.commons.io.FileUtils.copyFileToDirectory(new File(filePath), new File(downloadPath));
                    LuvGlobals.scanMediaFile(activity, new File(downloadPath + filePath.substring(filePath.lastIndexOf('/') + 1)));
                }

                Intent intent = new Intent("com.welvanor.luv.luv_activity.BR_SAVE_STATUS");
                activity.sendBroadcast(intent);
                statusViewHolder.binding.backIcon.setImageResource(rolex.video.status.maker.R.drawable.insta_story_downloaded_file);
                Toast.makeText(activity, "Downloaded successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "File already downloaded!", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException ex) {
            Log.d("Error ", "downloading");
        }
    }

    /**
     * Shares through the system chooser. For storage-authority items on Android 11 and later, it
     * first copies the item into the download folder if absent, which also saves it and flips the
     * save icon, then shares a FileProvider URI for that copy.
     */
    private void onShareClick(RecyclerView.ViewHolder holder, StatusViewHolder statusViewHolder, View v) {
        ModelSD item = (ModelSD) items.get(holder.getAdapterPosition());
        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.water);
        if (activity instanceof VVV_DashboardSDActivity) {
            ((VVV_DashboardSDActivity) activity).requestNewInterstitial2();
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(R.string.app_name));
        shareIntent.setType(isVideo(item) ? "video/*" : "image/*");

        Uri apkURI;
        if (item.getUrl().contains(LuvGlobals.STORAGE_AUTHORITY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File newFile2 = new File(getDownloadPath() + item.getPath());
            if (!newFile2.exists()) {
                LuvGlobals.copyUriToFile(Uri.parse(item.getUrl()), new File(getDownloadPath() + item.getPath()), activity);
                LuvGlobals.scanMediaFile(activity, newFile2);
                statusViewHolder.binding.backIcon.setImageResource(rolex.video.status.maker.R.drawable.insta_story_downloaded_file);
            }
            // The authority, the package name plus ".provider", must match a FileProvider declared
            // for this app, and the file must lie under one of its configured paths, or
            // getUriForFile throws IllegalArgumentException.
            apkURI = FileProvider
                    .getUriForFile(activity, activity.getPackageName() + ".provider", newFile2);
        } else {
            // Here the URL is taken as a plain file path and shared in place, without copying.
            File file = new File(item.getUrl());
            apkURI = FileProvider
                    .getUriForFile(activity, activity.getPackageName() + ".provider", file);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
        // The chooser is started for a result, so its outcome reaches the host activity's
        // onActivityResult.
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
    }

    private void shareToSocialApp(RecyclerView.ViewHolder holder, View v) {
        ModelSD item = (ModelSD) items.get(holder.getAdapterPosition());
        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.water);
        if (activity instanceof VVV_DashboardSDActivity) {
            ((VVV_DashboardSDActivity) activity).requestNewInterstitial2();
        }
        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);
        String ext = MediaFileUtils.getFileExtension(item.getUrl());

        if (Arrays.asList(MediaFileUtils.imageExtensions).contains(ext)) {
            shareIntent.setType("image/*");
        } else {
            shareIntent.setType("video/*");
        }

        Uri apkURI;
        if (item.getUrl().contains(LuvGlobals.STORAGE_AUTHORITY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File newFile2 = new File(getDownloadPath() + item.getPath());
            if (!newFile2.exists()) {
                LuvGlobals.copyUriToFile(Uri.parse(item.getUrl()), new File(getDownloadPath() + item.getPath()), activity);
                LuvGlobals.scanMediaFile(activity, newFile2);
                ((StatusViewHolder) holder).binding.backIcon.setImageResource(rolex.video.status.maker.R.drawable.insta_story_downloaded_file);
            }
            apkURI = FileProvider
                    .getUriForFile(activity, activity.getPackageName() + ".provider", newFile2);
        } else {
            File file = new File(item.getUrl());
            apkURI = FileProvider
                    .getUriForFile(activity, activity.getPackageName() + ".provider", file);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
        String packageNames[] = {"com.instagram.android", "com.facebook.katana", "com.whatsapp"};
        String title = item.getTitle();
        // Title "insta" selects the first package and "facebook" the second; every other title
        // falls to the third. A null title throws NullPointerException at the switch. When the
        // chosen app is missing, only a toast appears and nothing is launched.
        switch (title) {
            case "insta":
                if (isAppInstalled(packageNames[0])) {
                    // setPackage limits the chooser to activities of that one app.
                    shareIntent.setPackage(packageNames[0]);
                    activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
                } else {
                    LuvGlobals.showToast(activity, "Instagram not installed!");
                }
                break;
            case "facebook":
                if (isAppInstalled(packageNames[1])) {
                    shareIntent.setPackage(packageNames[1]);
                    activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
                } else {
                    LuvGlobals.showToast(activity, "Facebook not installed!");
                }
                break;
            default:
                if (isAppInstalled(packageNames[2])) {
                    shareIntent.setPackage(packageNames[2]);
                    activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
                } else {
                    LuvGlobals.showToast(activity, "Whatsapp not installed!");
                }
                break;
        }


    }

    /**
     * Runs whenever the delete dialog closes. Playback resumes only if the file still exists, so a
     * cancelled delete restarts the video while a completed direct delete does not.
     */
    private void onDeleteDialogDismissed(ModelSD item, RowLayoutWhatsappSliderBinding binding, DialogInterface dialogInterface) {
        if (new File(item.getUrl()).exists()) {
            resumePlayer(binding);
        }


    }

    private void onDismissClick(View v) {
        dialog.dismiss();
    }

    /**
     * The cancel, close and no handlers differ from onDismissClick only by the tap sound. Each
     * dismissal reaches onDeleteDialogDismissed through the listener set in showDeleteDialog.
     */
    private void onCancelClick(View v) {

        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.button_tap);
        dialog.dismiss();

    }

    private void onCloseClick(View v) {

        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.button_tap);


        dialog.dismiss();

    }

    private void onNoClick(View v) {
        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.button_tap);
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then tries a direct File.delete. If the file survives, the
     * delete goes through MediaStore instead. Only the direct branch releases the player,
     * broadcasts the two delete actions and leaves the screen. A file that is already gone leads
     * to nothing beyond the dismiss.
     */
    private void deleteStatus(ModelSD item, boolean isVideo, View v) {
        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.button_tap);
        dialog.dismiss();
        File file = new File(item.getUrl());
        if (file.exists()) {
            file.delete();
            // The return value of delete() is ignored; existence is checked again to choose which
            // path follows.
            if (file.exists()) {
                long mediaId = getMediaIdFromPath(file.getAbsolutePath(), activity);
                // isVideo chooses the video or images collection. getMediaIdFromPath yields 0 when
                // no row matches the path.
                Uri deleteUri = ContentUris.withAppendedId(isVideo ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Images.Media.getContentUri("external"), mediaId);
                deleteMediaUri(deleteUri);
            } else {
                // The shared player is released before leaving the screen, since it may still hold
                // the deleted file as its source.
                releasePlayer();
                LuvGlobals.showToast(activity, "Deleted Successfully!");
                LuvGlobals.scanMediaFile(activity, file);
                Intent deletePostIntent = new Intent("com.welvanor.luv.luv_activity.BR_DELETE_STATUS");
                activity.sendBroadcast(deletePostIntent);
                Intent deleteIntent = new Intent("com.welvanor.luv.luv_activity.BR_DELETE_VIDEO");
                activity.sendBroadcast(deleteIntent);
                activity.onBackPressed();
            }
        }


    }

    /**
     * The position argument is the one captured at bind time and goes to the dashboard's
     * restorePosition, while the item itself is read from the holder's current adapter position.
     */
    private void showDeleteDialog(RecyclerView.ViewHolder holder, int position, View v) {
        ModelSD item = (ModelSD) items.get(holder.getAdapterPosition());
        if (activity instanceof VVV_DashboardSDActivity) {
            ((VVV_DashboardSDActivity) activity).dfWhatsAppSlider.restorePosition = position;
        }
        boolean isVideo = false;
        if (
                item.getUrl().endsWith(".3gp")
                        || item.getUrl().endsWith(".mp4")) {
            isVideo = true;
        }

        // Playback is paused while the dialog is up, and onDeleteDialogDismissed restarts it if
        // the file survives.
        if (player != null)
            player.setPlayWhenReady(false);
        LuvGlobals.playSound(activity, rolex.video.status.maker.R.raw.button_tap);
        AbstractCardGridBinding dialogCloseScreenBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), rolex.video.status.maker.R.layout.dialog_close_screen, null, false);
        dialog = new Dialog(activity, rolex.video.status.maker.R.style.MyAlertDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogCloseScreenBinding.getRoot());
        dialog.show();
        // Set after show(), the listener fires on every dismissal: from a button, from the frame,
        // or from back, since the dialog is cancelable.
        dialog.setOnDismissListener(dialog -> {
            onDeleteDialogDismissed(item, ((StatusViewHolder) holder).binding, dialog);
        });
        dialogCloseScreenBinding.firstText.setText("Delete");
        dialogCloseScreenBinding.thirdText.setText("Do you want to delete this file?");
        dialogCloseScreenBinding.frameContainer.setOnClickListener(this::onDismissClick);
        // Passing null still makes the card clickable, so taps on it are consumed instead of
        // reaching frameContainer's dismiss handler.
        dialogCloseScreenBinding.thirdCard.setOnClickListener(null);
        dialogCloseScreenBinding.imageView.setOnClickListener(this::onCancelClick);
        dialogCloseScreenBinding.secondText.setOnClickListener(this::onCloseClick);
        // A view keeps only its latest click listener, so imageView ends up calling onNoClick.
        dialogCloseScreenBinding.imageView.setOnClickListener(this::onNoClick);
        // The lambda needs an effectively final copy because isVideo is reassigned above.
        boolean finalIsVideo = isVideo;
        dialogCloseScreenBinding.fourthText.setOnClickListener(viewx -> deleteStatus(item, finalIsVideo, viewx));

    }

    /**
     * Example: a clip in STATE_ENDED is sought back to 0 ms before setPlayWhenReady(true). When no
     * player exists, nothing happens, not even hiding the play button.
     */
    private void resumePlayer(RowLayoutWhatsappSliderBinding binding) {
        if (player != null) {
            int state1 = player.getPlaybackState();
            // restart from the beginning once playback has ended
            if (state1 == Player.STATE_ENDED) {
                player.seekTo(0L);
            }
            player.setPlayWhenReady(true);

            // The play button is hidden on the given row.
            binding.playButtonIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Tries a direct resolver delete first. On SecurityException, Android 11 and later build a
     * system delete-consent request for the URI, and Android 10 uses the action carried by a
     * RecoverableSecurityException. Older versions, or a non-recoverable exception on Android 10,
     * end silently with nothing deleted.
     */
    public void deleteMediaUri(Uri contentUri) {
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            contentResolver.delete(contentUri, null, null);
        } catch (SecurityException e) {
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uriList = new ArrayList<>();
                uriList.add(contentUri);
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException exception = (RecoverableSecurityException) e;
                    pendingIntent = exception.getUserAction().getActionIntent();
                }
            }
            if (pendingIntent != null) {
                IntentSender sender = pendingIntent.getIntentSender();
                try {
                    ((AppCompatActivity) activity).startIntentSenderForResult(sender, 89, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the _ID parsed from its text form, or 0 when the cursor is null or no row's DATA
     * column equals the exact path given.
     */
    public long getMediaIdFromPath(String path, Context context) {
        long mediaId = 0;
        ContentResolver resolver = context.getContentResolver();
        // Look up the media store row whose file path matches
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=?",
                new String[]{path}, null);
        // The last matching row wins
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mediaId = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)));
            }
            cursor.close();
        }
        return mediaId;
    }

    /**
     * Shows the row's progress bar and frees any earlier player. It then builds a new player for
     * the item at the holder's current adapter position, with adaptive track selection, prepares
     * it and sets REPEAT_MODE_ALL. It neither attaches the player to binding.exoPlayer nor sets it
     * to play.
     */
    public void initPlayer(StatusViewHolder statusViewHolder) {

        statusViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
        int position = statusViewHolder.getAdapterPosition();

        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }


        if (player == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = new SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector).build();
            MediaSource mediaSource = buildMediaSource(Uri.parse(((ModelSD) items.get(position)).getUrl()));

            player.setMediaSource(mediaSource);
            player.prepare();

            player.setRepeatMode(Player.REPEAT_MODE_ALL);


        }


        // The listener captures this holder, so only the row passed in here shows buffering and
        // readiness through its progress bar.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 3: ready, 2: buffering
                if (playbackState == Player.STATE_READY) {
                    statusViewHolder.binding.progressBar.setVisibility(View.GONE);
                }
                if (playbackState == Player.STATE_BUFFERING) {
                    statusViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever its position does.
        return position;
    }

    /**
     * Pauses before releasing; a second call does nothing because player is already null.
     */
    public void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }

    /**
     * Example: a Google Mobile Ads NativeAd gives 2, a com.facebook.ads NativeAd gives 1, a
     * ModelSD or any other non-null object gives 3, and null gives 2. onCreateViewHolder pairs
     * each value with its layout.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return 2;
        } else if (item instanceof NativeAd) {
            return 1;
        } else {
            return item != null ? 3 : 2;
        }
    }


    /**
     * Status rows are looked up through the holder's current adapter position rather than p and
     * are skipped when it is -1. Ad rows are bound from p.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        int statusPosition = holder.getAdapterPosition();
        if (statusPosition != -1) {
            if (items.get(statusPosition) instanceof ModelSD) {
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                ModelSD model = ((ModelSD) items.get(statusPosition));
                boolean isSaved = false;

                if (activity instanceof VVV_DashboardSDActivity) {
                    isSaved = ((VVV_DashboardSDActivity) activity).isSaved;
                }


                File newFile = new File(getDownloadPath() + ((ModelSD) items.get(statusPosition)).getPath());
                // In the dashboard's saved mode the row offers delete (createIcon) instead of
                // download. Otherwise the download icon shows whether a copy named item.getPath()
                // already exists in the download folder.
                if (isSaved) {
                    statusViewHolder.binding.backIcon.setVisibility(View.GONE);
                    statusViewHolder.binding.createIcon.setVisibility(View.VISIBLE);
                } else {
                    if (newFile.exists()) {
                        statusViewHolder.binding.backIcon.setImageResource(rolex.video.status.maker.R.drawable.insta_story_downloaded_file);

                    } else {
                        statusViewHolder.binding.backIcon.setImageResource(rolex.video.status.maker.R.drawable.ic_save);

                    }
                }


                if (isVideo((ModelSD) items.get(statusPosition))) {
                    statusViewHolder.binding.likeIcon.setVisibility(View.GONE);
                    statusViewHolder.binding.exoPlayer.setVisibility(View.VISIBLE);
                } else {
                    statusViewHolder.binding.exoPlayer.setVisibility(View.GONE);
                    statusViewHolder.binding.likeIcon.setVisibility(View.VISIBLE);
                    // Glide skips both its memory and disk caches here, so each bind reloads the
                    // image from its URL.
                    Glide.with(activity).load(((ModelSD) items.get(statusPosition)).getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusViewHolder.binding.likeIcon);
                }

                statusViewHolder.binding.playIcon.setVisibility(View.GONE);

                // Only items titled "insta", in any letter case, get the caption-copy button.
                if (model.getTitle().equalsIgnoreCase("insta")) {
                    statusViewHolder.binding.shareIcon.setVisibility(View.VISIBLE);
                } else {
                    statusViewHolder.binding.shareIcon.setVisibility(View.GONE);
                }

                statusViewHolder.binding.playButtonIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resumePlayer(statusViewHolder.binding);
                    }
                });

                // These lambdas capture the holder, not a position, so each tap reads the item at
                // the holder's position at that moment.
                statusViewHolder.binding.backIcon.setOnClickListener(view -> onDownloadClick(holder, statusViewHolder, view));
                statusViewHolder.binding.premiumIcon.setOnClickListener(view -> onShareClick(holder, statusViewHolder, view));
                statusViewHolder.binding.saveIcon.setOnClickListener(view -> shareToSocialApp(holder, view));
                statusViewHolder.binding.shareIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ModelSD item = (ModelSD) items.get(holder.getAdapterPosition());
                        // A null label produces only a toast; any non-null label, even an empty
                        // one, is copied.
                        if (item.getLabel() != null) {
                            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("caption", item.getLabel());
                            clipboardManager.setPrimaryClip(clip);
                            Toast.makeText(activity, "Caption Copied!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "This post has no caption!", Toast.LENGTH_SHORT).show();
                        }


                    }
                });

                // statusPosition is fixed at bind time and only feeds restorePosition in
                // showDeleteDialog.
                statusViewHolder.binding.createIcon.setOnClickListener(view -> showDeleteDialog(holder, statusPosition, view));

            }

        }


        // These casts expect items.get(p) to hold the ad class that getItemViewType reported for
        // this holder's type.
        if (holder instanceof FacebookAdViewHolder) {
            NativeAd ad = (NativeAd) items.get(p);
            ((FacebookAdViewHolder) holder).bind(ad);
        } else if (holder instanceof AdmobAdViewHolder) {
            com.google.android.gms.ads.nativead.NativeAd ad = (com.google.android.gms.ads.nativead.NativeAd) items.get(p);
            ((AdmobAdViewHolder) holder).bind(ad);
        }


    }


    /**
     * Type 1 builds the com.facebook.ads holder and type 3 a status row. Type 2 and any other
     * value fall through to the AdmobAdViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p) {
        // The parent is cast to RecyclerView and kept in the field.
        recyclerView = (RecyclerView) viewGroup;
        switch (p) {
            case 1:
                NativeAdCardBinding nativeAdCardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), rolex.video.status.maker.R.layout.layout_video_list_fb_native_ad_full, viewGroup, false);
                return new FacebookAdViewHolder(nativeAdCardBinding);

            case 3:
                rowBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), rolex.video.status.maker.R.layout.row_layout_whatsapp_slider, viewGroup, false);
                return new StatusViewHolder(rowBinding);

        }
        NativeAdTemplateBinding nativeAdTemplateBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), rolex.video.status.maker.R.layout.row_video_list_native_ad_full, viewGroup, false);
        return new AdmobAdViewHolder(nativeAdTemplateBinding);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Hides the row's player view and unbinds the shared player from it. The player is neither
     * paused nor released here; releasePlayer or the next initPlayer does that.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof StatusViewHolder) {
            StatusViewHolder statusViewHolder = (StatusViewHolder) holder;

            statusViewHolder.binding.exoPlayer.setVisibility(View.GONE);
            statusViewHolder.binding.exoPlayer.setPlayer(null);


        }
    }

    /**
     * Non-static inner holder, so it keeps a reference to its adapter. Its binding gives the click
     * handlers and initPlayer direct access to the row's views.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutWhatsappSliderBinding binding;

        public StatusViewHolder(RowLayoutWhatsappSliderBinding pItem) {
            super(pItem.getRoot());
            this.binding = pItem;
        }
    }




}
