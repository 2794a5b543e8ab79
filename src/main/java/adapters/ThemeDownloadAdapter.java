/*
 * Grid of themes whose images load from baseUrl plus each theme's file name, with a save and a
 * share button per cell. A theme counts as downloaded when a file of the same name exists in the
 * quotes directory. That file path is built the same way in binding, startDownload and shareFile.
 * Save and share first check storage permissions. If any is missing, the intent goes into
 * pendingAction and pendingPosition and permissions are requested with code 1234. Otherwise
 * startDownload runs a PRDownloader transfer behind a full-screen progress dialog. On completion
 * the row is refreshed and, for a pending "Share", shareFile sends the file through a chooser. The
 * dialog, its binding, downloadId and the pending fields hold one download's state at a time.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.dashboardmodel.Theme;

import app.databinding.AbstractImageGridBinding;
import app.databinding.FrameGridBinding;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;

import rolex.video.status.maker.R;

public class ThemeDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<Theme> themes;
    /**
     * Joined to the file name with no separator, so it must end with one, e.g. "themes/" and
     * "a.png" give "themes/a.png".
     */
    private String baseUrl;

    public ThemeDownloadAdapter(String imageDir, ArrayList<Theme> themesList, Activity activity) {
        this.themes = themesList;
        this.activity = activity;
        this.baseUrl = imageDir;
    }
    @Override
    public int getItemCount() {
        return themes.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractImageGridBinding imageGridBinding = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.row_layout_liked_quotes, parent, false);
        return new ThemeViewHolder(imageGridBinding);
    }
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        AbstractImageGridBinding binding;
        ThemeViewHolder(AbstractImageGridBinding abstractImageGridBinding) {
            super(abstractImageGridBinding.getRoot());
            this.binding = abstractImageGridBinding;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThemeViewHolder) {
            final Theme currentTheme = themes.get(position);
            final AbstractImageGridBinding gridBinding = ((ThemeViewHolder) holder).binding;
            // The spinner shows until the listener hides it on either outcome; image3 appears on
            // failure and layout1 on success, and returning false lets Glide still deliver the
            // result or error to image1.
            gridBinding.progress.setVisibility(View.VISIBLE);
            Glide.with(activity).load(baseUrl + currentTheme.getFileName()).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    try {
                        gridBinding.progress.setVisibility(View.GONE);
                        gridBinding.image3.setVisibility(View.VISIBLE);
                        gridBinding.layout1.setVisibility(View.GONE);
                        return false;
                    } catch (Exception e2) {
                        return false;
                    }
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        gridBinding.progress.setVisibility(View.GONE);
                        gridBinding.image3.setVisibility(View.GONE);
                        gridBinding.layout1.setVisibility(View.VISIBLE);
                        return false;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }).into(gridBinding.image1);
            // The same directory-plus-name path that startDownload writes and shareFile reads, so
            // the icon reflects whether that file is present.
            final File file = new File(LuvGlobals.getQuotesDirectory(activity)+currentTheme.getFileName());
            if (file.exists()){
                gridBinding.image4.setImageResource(R.drawable.ic_downloaded_file);
            }else {
                gridBinding.image4.setImageResource(R.drawable.download);
            }
            // The lambdas capture this row's file and holder; the holder's position is read only
            // when the button is tapped.
            gridBinding.image4.setOnClickListener(view -> onSaveClick(holder, file, view));
            gridBinding.image5.setOnClickListener(view -> onShareClick(holder, file, view));
        }
    }
    /**
     * Replaced on each startDownload and used afterwards by the progress, completion, error and
     * cancel callbacks.
     */
    private Dialog downloadDialog;
    private FrameGridBinding dialogBinding;

    private void updateProgress(Progress progress) {
        // Multiplying by 100L before dividing keeps the scale in long arithmetic. For example, currentBytes =
        // 250 and totalBytes = 1000 gives 25000 / 1000 = 25.
        long current_prog = progress.currentBytes * 100L / progress.totalBytes;
        // Values run 0 to 100 while currentBytes is at most totalBytes.
        dialogBinding.loadingBar.setProgress((int) current_prog);
    }

    /**
     * Cancels the running download, so no completion or error arrives for it.
     */
    private void onCancelClick(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        // Clearing pendingAction here means a later save or share starts from no pending intent.
        pendingAction = "";
        PRDownloader.cancel(downloadId);
        downloadDialog.dismiss();
        Toast.makeText(activity, "Download canceled!", Toast.LENGTH_SHORT).show();
    }

    private void resetProgress() {
        // Posted one second after the dialog appears by startDownload.
        dialogBinding.loadingBar.setProgress(5);
    }

    /**
     * Holds "", "Save" or "Share"; only "Share" changes what happens after a download completes.
     */
    private String pendingAction = "";
    /**
     * Adapter position taken when the button was tapped; startDownload, the completion callback
     * and shareFile all read it.
     */
    private int pendingPosition=0;
    /**
     * Id returned by PRDownloader, kept so onCancelClick can cancel that transfer.
     */
    private int downloadId;

    /**
     * Reads pendingPosition, so the caller must set it first, as onSaveClick and onShareClick do;
     * public so a caller outside this class can resume after permissions are granted. Each call
     * inflates a fresh, non-cancelable dialog.
     */
    public void startDownload() {
        Theme currentWallpaper1 = themes.get(pendingPosition);
        final String path_url = LuvGlobals.getQuotesDirectory(activity)+currentWallpaper1.getFileName();

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        dialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_download_file, null, false);
        downloadDialog = new Dialog(activity, R.style.FullScreenDialog);
        downloadDialog.setCancelable(false);

        downloadDialog.setContentView(dialogBinding.getRoot());

        downloadDialog.show();
        dialogBinding.frameThree.setOnClickListener(null);
        dialogBinding.frameTwo.setVisibility(View.GONE);
        // The no-argument Handler posts to the current thread's Looper, here the UI thread that
        // showed the dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                resetProgress();
            }
        }, 1000);
        // PRDownloader receives the directory and file name separately and reports each progress
        // update to updateProgress.
        downloadId = PRDownloader.download(baseUrl + currentWallpaper1.getFileName(), LuvGlobals.getQuotesDirectory(activity), currentWallpaper1.getFileName())
                .build().setOnProgressListener(downloadProgress -> updateProgress(downloadProgress)).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    LuvGlobals.scanMediaFile(activity, new File(path_url));
                    if (downloadDialog!=null) downloadDialog.dismiss();
                    // Rebinding the row re-runs the file.exists() check, so its icon switches to
                    // the downloaded one.
                    notifyItemChanged(pendingPosition);
                    // shareFile clears pendingAction itself, so only the non-share path clears it
                    // here.
                    if (pendingAction.equals("Share")) {
                        shareFile();
                    } else {
                        pendingAction = "";
                        Toast.makeText(activity, "Download successful", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                    // Any exception is only printed; the dialog may already be dismissed at that
                    // point.
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                if (downloadDialog!=null) downloadDialog.dismiss();
                // Failure drops the pending intent, so a later tap has to start again.
                pendingAction = "";
                Toast.makeText(activity, "Download failed!", Toast.LENGTH_SHORT).show();
            }
        });
        // Set after start() returns, so downloadId already holds this transfer's id whenever
        // cancel can run.
        dialogBinding.linearFour.setOnClickListener(this::onCancelClick);
    }

    private void shareFile() {
        pendingAction = "";
        Theme currentWallpaper2 = themes.get(pendingPosition);
        String filePath = LuvGlobals.getQuotesDirectory(activity)+currentWallpaper2.getFileName();
        File file = new File(filePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_text) + "\n\nClick here to install:\n" + activity.getResources().getString(R.string.app_playstore_path) + "\n");
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
    }

    /**
     * Three outcomes: missing permission records "Save" and requests it, a missing file starts the
     * download, and an existing file only shows a toast.
     */
    private void onSaveClick(RecyclerView.ViewHolder holder, File file, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        if(!hasPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS)) {
            pendingAction = "Save";
            pendingPosition = holder.getAdapterPosition();
            ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
        } else {
            if (!file.exists()) {
                pendingAction = "Save";
                pendingPosition = holder.getAdapterPosition();
                startDownload(); // Save file
            } else {
                Toast.makeText(activity, "Already downloaded!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same permission and file checks as onSaveClick, but an existing file is shared at once
     * instead of being reported.
     */
    private void onShareClick(RecyclerView.ViewHolder holder, File file, View v) {
        LuvGlobals.playSound(activity, R.raw.water);
        if (!hasPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS)) {
            pendingAction = "Share";
            pendingPosition = holder.getAdapterPosition();
            ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
        } else {
            if (!file.exists()) {
                pendingAction = "Share";
                pendingPosition = holder.getAdapterPosition();
                startDownload(); // Save file
            } else {
                shareFile();
            }
        }
    }

    /**
     * Returns false at the first permission not equal to 0 (PERMISSION_GRANTED); a null context,
     * null array or empty array returns true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            String[] permissionArray = permissions;
            int permissionCounts = permissions.length;
            for(int i = 0; i < permissionCounts; ++i) {
                String permission = permissionArray[i];
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
