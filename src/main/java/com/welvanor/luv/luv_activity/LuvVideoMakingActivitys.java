/*
 * Previews a video template, lets the user swap its images, text and music, and renders the result
 * with mobile-ffmpeg into a video file. onCreate reads the template model from the intent and
 * derives the template folder, and a background task parses that folder's python.json into
 * pythonJson, the image list, textArray and gapSeconds; meanwhile ExoPlayer plays
 * templateVideoPath. Picker screens report edits by broadcast, which sets flagChanges so the next
 * preview or export runs ffmpeg again. An export runs startExport, startVideoExport and
 * onFfmpegFinished, then copyAndExport and copyFile into the Downloads folder, and finally
 * showInterstitialOrProceed and handlePendingAction open the preview screen. The shared string
 * nextScreen tells handlePendingAction where to go, while a timer preloads interstitial ads and a
 * watermark dialog offers a rewarded ad.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelCommandImages;
import com.welvanor.luv.luv_model.LuvModelStaticInputs;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import adapters.ImageListAdapter;

import app.databinding.AbstractDialogBinding;
import app.databinding.GalleryBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.RewardDialogBinding;
import app.databinding.ThreeRowLayoutBinding;
import app.databinding.TrimDialogBinding;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import statuses.RecyclerItemClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rolex.video.status.maker.R;

import com.google.android.exoplayer2.upstream.DataSource;

public class LuvVideoMakingActivitys extends AppCompatActivity {
    /**
     * Together with seekToStartRunnable this loops the song preview. The restart runnable waits
     * one second on seekHandler; the seek runnable then jumps audioPlayer back to songStartMs and
     * posts the restart again after gapSeconds * 1000 ms on mainHandler. With gapSeconds = 15, the
     * first jump comes 16 s after playSong starts, and then every 16 s after that. Both runnables
     * use handlers that are created in onCreate, so neither may be posted before onCreate runs.
     */
    final Runnable restartPlaybackRunnable;
    final Runnable seekToStartRunnable;
    /**
     * startAdTimer schedules this task every 500 ms on the Timer's own thread. The ad load it
     * triggers is therefore moved to the UI thread inside showInterstitialAd.
     */
    private final TimerTask progressTask;
    /**
     * selectedImageIndex keeps the tapped image position across a permission request.
     * videoDuration is the denominator for the export percentage, and progress is shown only while
     * it is non-zero.
     */
    private int selectedImageIndex, videoDuration;
    private Handler mainHandler;
    /**
     * Holds the text entries from the template's "texts" array. The load task adds replaced_value
     * and date fields to each entry, and the whole array is replaced when the text picker
     * broadcasts new values.
     */
    private JSONArray textArray;
    /**
     * Path of the first static input. Its duration is taken as the full length of the render when
     * computing progress.
     */
    private String firstStaticInputName;
    RewardDialogBinding removeWatermarkBinding;
    private PythonJsonLoadTask jsonLoadTask;
    private BroadcastReceiver audioReceiver, actionReceiver;
    /**
     * watermarkDialog asks whether to watch an ad to remove the watermark. The ad callbacks
     * dismiss it only when it is showing and the activity is not finishing. rewardDialog holds the
     * success animation shown after the reward.
     */
    Dialog watermarkDialog, rewardDialog;
    Activity activity;
    /**
     * videoPath holds the last rendered file, or "" when there is none. outputFileName and
     * instaFileName share one millisecond timestamp, as in Luv_<millis>.mp4 and
     * Luv_Insta<millis>.mp4.
     */
    String videoPath,outputFileName,instaFileName;
    private LottieBaseBinding rewardBinding;
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;

    NotificationManagerCompat notificationManager;
    NotificationCompat.Builder notificationBuilder;
    private Timer adTimer;
    /**
     * Set from the moment startVideoExport launches ffmpeg until the run finishes, fails or
     * cancelExport runs. While it is true, edits ask for confirmation and export taps only shake
     * the status view.
     */
    boolean isExporting;
    /**
     * skipFirstResume makes the onResume that directly follows onCreate do nothing, because
     * onCreate already set up the player. isInBackground is set in onPause and cleared in
     * onResume; while it is set, export progress and results go to the notification instead of the
     * screen.
     */
    private boolean skipFirstResume, isInBackground;
    private boolean exportAfterReward;
    /**
     * Set when the screen was launched from the download notification as the task root. In that
     * case going back opens the main screen first, so the app is not left.
     */
    private boolean openedFromNotification;


    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;

    /**
     * The source that ExoPlayer plays. It starts as the template's output.mp4, becomes the
     * rendered file after a successful run, or takes the path sent with a watermark-removal
     * broadcast.
     */
    String templateVideoPath;
    /**
     * The parsed python.json, filled by PythonJsonLoadTask. Both command builders read their
     * argument arrays from it.
     */
    private JSONObject pythonJson;

    private MediaPlayer audioPlayer;
    /**
     * audioCutValue is the formatted song start that is passed to ffmpeg after -ss. An empty
     * audioPath means the render has no music input.
     */
    private String audioPath, folderName, tempOutputPath, audioCutValue;
    GalleryBinding binding;
    private SimpleExoPlayer exoPlayer;
    private PlayerView playerView;
    /**
     * Remembers which edit, change_music or change_image, started a storage permission request, so
     * onRequestPermissionsResult can continue it.
     */
    private String pendingAction;
    /**
     * buildFfmpegArgs fills this with the watermark-free command. The list is handed to the
     * preview screen under "commnadwatermark" while the watermark is still present.
     */
    private ArrayList<String> ffmpegArgs;
    /**
     * Set after any image, text or music edit. While it is true, preview and export render again
     * instead of reusing videoPath, and back asks for confirmation before leaving.
     */
    public boolean flagChanges;
    /**
     * The execution id returned by FFmpeg.executeAsync. A value of 0 means no run has been
     * started, and cancelExport then skips the cancel call.
     */
    long ffmpegId;

    boolean rewardShown;
    /**
     * Decides whether onResume restarts playback. The pause tap and the start of an export both
     * clear it.
     */
    private boolean shouldPlay, rewardDismissed;
    private LuvModelVideoList videoModel;
    boolean needsReload;
    private ImageListAdapter imageAdapter;
    private ArrayList<LuvModelCommandImages> commandImages;
    /**
     * nextScreen selects the branch in handlePendingAction: "back", "rewardedadshow",
     * "VideoPreviewActivity", or anything else, which only clears it. "other" is set before
     * opening pickers so that onResume clears the route instead of acting on it. pendingAfterAd
     * carries the action to run once an interstitial closes.
     */
    String nextScreen, pendingAfterAd;
    private ArrayList<LuvModelStaticInputs> staticInputs;
    /**
     * watermarkRemoved decides whether the watermark input and the "i" argument array go into the
     * command. isWatchingAd is cleared whenever the watermark dialog is closed without watching.
     */
    boolean watermarkRemoved, isWatchingAd;

    RewardedAd rewardedAd;
    private Bitmap thumbnail;
    /**
     * These are millisecond positions for the song preview and for ExoPlayer, except gapSeconds.
     * gapSeconds holds whole seconds from the template's video duration and is multiplied by 1000
     * wherever a delay or a trim width is needed.
     */
    private long songStartMs, audioSeekPos, audioGapEnd, audioDurationMs, gapSeconds, playerPosition;
    private Handler seekHandler;
    private com.google.android.exoplayer2.source.ads.AdsLoader overlayHandle;
    /**
     * Set when the timer starts an interstitial load, and cleared when the load fails or when a
     * due ad is shown. This stops the timer from requesting another load while one is outstanding.
     */
    private boolean interstitialPending;
    /**
     * Static, so every instance shares one Volley queue. The queue is created lazily from the
     * application context.
     */
    private static RequestQueue requestQueue;

    /**
     * Strings start as "" rather than null because the code compares them with equals and
     * equalsIgnoreCase. The two runnables are built here so that they can be final fields.
     */
    public LuvVideoMakingActivitys() {
        videoPath = "";
        shouldPlay = true;
        ffmpegId = 0L;
        flagChanges = false;
        selectedImageIndex = 0;
        videoDuration = 0;
        pendingAction = "";
        folderName = "";
        audioCutValue = "";
        isExporting = false;
        pendingAfterAd = "";
        commandImages = new ArrayList<>();
        staticInputs = new ArrayList<>();
        templateVideoPath = "";
        audioPath = "";
        skipFirstResume = true;
        isInBackground = false;
        needsReload = false;
        songStartMs = 0;
        audioDurationMs = 0;
        gapSeconds = 0;
        audioSeekPos = 0;
        audioGapEnd = 0;
        playerPosition = 0;
        rewardDismissed = false;
        interstitialPending = false;
        nextScreen = "";
        watermarkRemoved = false;
        isWatchingAd = false;
        exportAfterReward = false;
        openedFromNotification = false;
        ffmpegArgs = new ArrayList<>();
        rewardShown = false;

        progressTask = new TimerTask() {
            @Override public void run() {
                // The timer checks twice a second and starts loading an interstitial 9.5 seconds
                // before the ad interval runs out. For example, an interval of 60,000 ms starts
                // loading 50,500 ms after the last ad was shown. interstitialPending stops repeat
                // loads until an ad is actually shown or a load fails.
                if (LuvAppPreferences.getAdShow(activity)
                        && !LuvAppPreferences.getRemoveAds(activity)
                        && System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity)
                        > LuvAppPreferences.getAdDuration(activity) - 9_500L
                        && !interstitialPending && !isInBackground) {
                    interstitialPending = true;
                    showInterstitialAd();
                }
            }
        };

        restartPlaybackRunnable = new Runnable() {
            @Override public void run() {
                // Removing the pending seek before posting keeps only one seek queued, even if the
                // restart runs twice.
                seekHandler.removeCallbacks(seekToStartRunnable);
                seekHandler.postDelayed(seekToStartRunnable, 1000);
            }
        };

        seekToStartRunnable = new Runnable() {
            @Override public void run() {
                // A seek that throws is ignored, and the next restart is still scheduled.
                try { audioPlayer.seekTo((int) songStartMs); } catch (Exception ignored) {}
                // The restart runs on mainHandler while the seek runs on seekHandler. Removing the
                // restart first keeps only one of them pending.
                mainHandler.removeCallbacks(restartPlaybackRunnable);
                mainHandler.postDelayed(restartPlaybackRunnable, gapSeconds * 1000);
            }
        };
    }

    /**
     * Opens the file with a temporary MediaPlayer to read its length in milliseconds, then
     * releases that player at once. An empty path, or any failure, yields 0; this includes create
     * returning null for a file it cannot play.
     */
    private int getMediaDuration(String path) {
        try {
            if (!path.isEmpty()) {
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.fromFile(new File(path)));
                int duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                return duration;
            }
        } catch (Exception ignored) {}
        return 0;
    }

    /**
     * Expands the template's placeholder tokens into ffmpeg filter names; for example, "{pythono}"
     * becomes "overlay". It then swaps each text entry's replace_key for its replaced_value.
     * {folder_path} becomes the template folder with a trailing separator, but that substitution
     * sits inside the loop, so it happens only when textArray holds at least one entry. A
     * malformed entry is logged and skipped. This method is called only for the "r" and "i"
     * arrays.
     */
    private String replacePythonTokens(String input) {
        String out = input;
        out = out.replace("{pythoncomplex}", "filter_complex");
        out = out.replace("{pythonmerge}", "alphamerge");
        out = out.replace("{pythono}", "overlay");
        out = out.replace("{pythonz}", "zoom");
        if (textArray != null) {
            for (int i = 0; i < textArray.length(); i++) {
                try {
                    JSONObject textObj = textArray.getJSONObject(i);
                    out = out.replace(textObj.getString("replace_key"), textObj.getString("replaced_value"));
                    out = out.replace("{folder_path}", getZipDirectory(activity) + folderName + File.separator);
                } catch (JSONException e) {
                    Log.e("textJson>>>", Log.getStackTraceString(e));
                }
            }
        }
        return out.replace("{pythonf}", "fade");
    }

    /**
     * Returns a private working folder under the app's files dir, creating it on demand. ffmpeg
     * writes each render here first, and cleanTempFiles later deletes everything in the folder
     * except the current output. The trailing separator lets callers append a file name directly.
     */
    private String getInternalSaveDir(Activity act) {
        File dir = new File(act.getFilesDir().getAbsolutePath() + File.separator
                + act.getResources().getString(R.string.app_name_for_save));
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Loads an interstitial on the UI thread, because the caller is the timer thread. The ad is
     * kept in interstitialAd until showInterstitialOrProceed shows it. When the ad is closed, or
     * fails to show, the watermark dialog is dismissed and pendingAfterAd continues through
     * handlePendingAction.
     */
    private void showInterstitialAd() {
        LuvVideoMakingActivitys.this.runOnUiThread(new Runnable() {
            @Override public void run() {
                AdRequest req = new AdRequest.Builder().build();
                InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_PartyVideoMakingActivitys_inter), req,
                        new InterstitialAdLoadCallback() {
                            // Clearing interstitialPending lets the next timer tick, 500 ms later,
                            // try again if an ad is due.
                            @Override public void onAdFailedToLoad(LoadAdError err) { interstitialAd = null; interstitialPending = false; }
                            @Override public void onAdLoaded(InterstitialAd ia) {
                                interstitialAd = ia;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override public void onAdDismissedFullScreenContent() {
                                        if (watermarkDialog != null && watermarkDialog.isShowing() && !isFinishing())
                                            watermarkDialog.dismiss();
                                        // The route comes from nextScreen. pendingAfterAd is only
                                        // passed through as the action for the reward animation.
                                        handlePendingAction(pendingAfterAd);
                                        pendingAfterAd = "";
                                    }
                                    // A shown interstitial is not shown again, so the reference is
                                    // dropped. Later calls take the no-ad path until the timer
                                    // loads a new ad.
                                    @Override public void onAdShowedFullScreenContent() { interstitialAd = null; }
                                    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        if (watermarkDialog != null && watermarkDialog.isShowing() && !isFinishing())
                                            watermarkDialog.dismiss();
                                        handlePendingAction(pendingAfterAd);
                                        pendingAfterAd = "";
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Returns the root folder of extracted templates, creating it on demand. Each template lives
     * in a subfolder named by folderName that holds python.json, output.mp4, images and static
     * inputs. The watermark file sits at the root.
     */
    private String getZipDirectory(Context ctx) {
        File dir = new File(ctx.getFilesDir().getAbsolutePath() + File.separator
                + ctx.getResources().getString(R.string.zip_directory));
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Starts loading a rewarded ad as soon as the watermark dialog opens. RewardedLoadCallback
     * receives this activity and the action to resume afterwards.
     */
    private void showRewardedAd(final String actionAfterReward) {
        AdRequest req = new AdRequest.Builder().build();
        RewardedAd.load(this, activity.getResources().getString(R.string.gl_rewarded_premium_inter), req, new RewardedLoadCallback(this, actionAfterReward));
    }

    /**
     * Central router that runs after ads and copies; the branch is taken from nextScreen. The back
     * branch, the fallback branch and the foreground preview branch clear nextScreen. The
     * background preview branch keeps "VideoPreviewActivity" so that onResume can call back here.
     * "back" finishes the screen, "rewardedadshow" shows the reward animation and hands the action
     * to its listener, and "VideoPreviewActivity" opens the preview with the rendered file.
     */
    private void handlePendingAction(String action) {
        pendingAfterAd = "";
        if (nextScreen.equalsIgnoreCase("back")) {
            nextScreen = "";
            // The screen was launched from the notification as the only activity of its task, so
            // finishing alone would leave the app. The main screen is started first.
            if (openedFromNotification && isTaskRoot()) {
                Intent intent = new Intent(activity, LuvMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        } else if (nextScreen.equalsIgnoreCase("rewardedadshow")) {
            if (watermarkDialog != null && watermarkDialog.isShowing() && !isFinishing()) watermarkDialog.dismiss();
            playPausePlayer(false);
            rewardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
            rewardDialog = new Dialog(activity, R.style.MyAlertDialog);
            rewardDialog.setContentView(rewardBinding.getRoot());
            rewardDialog.setCancelable(true);
            rewardBinding.layoutContent.setOnClickListener(null);
            rewardBinding.lottieView.setAnimation(R.raw.ads_reward);
            rewardBinding.lottieView.setRepeatCount(2);
            rewardBinding.tvMessage.setVisibility(View.VISIBLE);
            rewardBinding.tvMessage.setText("Awesome, you did it!");
            rewardBinding.lottieView.addAnimatorListener(new AnimationListener(this, action));
            if (!rewardDialog.isShowing()) {
                playPausePlayer(false);
                if (!isFinishing()) rewardDialog.show();
            }
        } else if (nextScreen.equalsIgnoreCase("VideoPreviewActivity")) {
            // Keeps the route so that onResume, seeing "VideoPreviewActivity", calls this method
            // again once the user returns.
            if (isInBackground) {
                nextScreen = "VideoPreviewActivity";
                return;
            }
            // Exported videos are counted only until the user has been flagged as having rated the
            // app.
            if (!LuvAppPreferences.getIsRateUs(this)) LuvAppPreferences.setVideoCount(this, LuvAppPreferences.getVideoCount(this) + 1);
            if (watermarkDialog != null && watermarkDialog.isShowing() && !isFinishing()) watermarkDialog.dismiss();
            nextScreen = "";
            if (notificationManager != null) notificationManager.cancel(1101);
            LuvGlobals.logAnalyticsEvent(activity, "video_exported");

            Intent intent = new Intent(activity, LuvVideoPreviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("FilePath", videoPath);
            intent.putExtra("video_object", new Gson().toJson(videoModel));
            intent.putExtra("FileName", instaFileName);
            // While the watermark is still present, the preview also receives the watermark-free
            // command from buildFfmpegArgs, that command's output path tempOutputPath, and
            // videoDuration.
            if (!watermarkRemoved) {
                intent.putExtra("FileNameWaterMark", tempOutputPath);
                intent.putExtra("duration", videoDuration);
                intent.putExtra("commnadwatermark", ffmpegArgs);
            }
            startActivity(intent);
        } else {
            nextScreen = "";
        }
    }

    /**
     * The banner is attached to the layout only after it loads. On failure the container is
     * emptied and its divider hidden. The view is kept in bannerAdView so that onDestroy can
     * destroy it.
     */
    private void loadBannerAd() {
        AdRequest req = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoMakingActivitys_banner));
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(req);
        adView.setAdListener(new AdListener() {
            @Override public void onAdFailedToLoad(LoadAdError err) {
                super.onAdFailedToLoad(err);
                binding.dividerView.setVisibility(View.GONE);
                binding.layoutContainer.removeAllViews();
            }
            @Override public void onAdLoaded() {
                super.onAdLoaded();
                binding.layoutContainer.removeAllViews();
                binding.layoutContainer.addView(adView);
                binding.dividerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns true only if every listed permission is granted. A missing activity or a missing
     * array counts as granted.
     */
    private boolean hasPermissions(String... perms) {
        if (activity == null || perms == null) return true;
        for (String p : perms)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    /**
     * Publishes a rendered file into the Downloads subfolder under outputFileName. When that file
     * is absent it is copied, and copyFile continues to the preview route for an export. When the
     * file already exists nothing is copied: an export goes straight to the interstitial check and
     * the preview screen, while a preview does nothing.
     */
    final void copyAndExport(String filePath, String state) {
        File outFile = new File(getDownloadSaveDir(activity) + outputFileName);
        if (!outFile.exists()) {
            copyExportedFile(filePath, outFile.getPath(), state);
            LuvAppPreferences.setIsSaved(activity, true);
        } else if (state.equalsIgnoreCase("export")) {
            nextScreen = "VideoPreviewActivity";
            showInterstitialOrProceed(state);
        }
    }

    /**
     * Creates the player only when none exists, but always prepares the source again. This way a
     * changed templateVideoPath shows after releasePlayer and setupPlayer. A new player starts
     * playing only when neither the watermark dialog nor the reward dialog is on screen.
     */
    private void setupPlayer() {
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(activity).build();
            playerView.setPlayer(exoPlayer);
            playerView.setBackgroundColor(Color.BLACK);
            playerView.setUseController(false);
            exoPlayer.addListener(new Player.EventListener() {
                // Reaching the end resets the saved position and calls playPausePlayer(true),
                // which seeks to 0, so the preview loops.
                @Override public void onPlayerStateChanged(boolean ready, int state) {
                    // 4 = ended, 2 = buffering, 3 = ready, 1 = idle
                    if (state == Player.STATE_ENDED)       { binding.progressBar.setVisibility(View.GONE); playerPosition = 0; playPausePlayer(true); }
                    else if (state == Player.STATE_BUFFERING) binding.progressBar.setVisibility(View.VISIBLE);
                    else if (state == Player.STATE_READY || state == Player.STATE_IDLE) binding.progressBar.setVisibility(View.GONE);
                }
            });
            if (watermarkDialog == null || !watermarkDialog.isShowing()) {
                if (rewardDialog == null || !rewardDialog.isShowing()) playPausePlayer(true);
                else playPausePlayer(false);
            } else playPausePlayer(false);
        }
        preparePlayerSource();
    }

    /**
     * Runs only when ads are enabled and have not been removed. It loads the banner and starts the
     * interstitial timer with a 500 ms delay and a 500 ms period.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            adTimer = new Timer("VideoMakingActivity");
            adTimer.schedule(progressTask, 500, 500);
        }
    }

    /**
     * Stops a running render by its id. mobile-ffmpeg reports a cancelled run with return code
     * 255, which onFfmpegFinished turns into a notification update. The progress UI is then reset
     * and the player is rebuilt from templateVideoPath.
     */
    final void cancelExport() {
        try {
            Log.d("killExportProg", "id " + ffmpegId);
            if (ffmpegId != 0) FFmpeg.cancel(ffmpegId);
        } catch (Exception ignored) {}
        binding.includedBinding.circleProgress.setProgress(0);
        binding.includedBinding.layoutProgress.setVisibility(View.GONE);
        binding.includedRowBinding.container.setVisibility(View.VISIBLE);
        releasePlayer();

        setupPlayer();
        pendingAfterAd = "";
        isExporting = false;
        if (notificationManager != null) notificationManager.cancel(1101);
    }

    /**
     * Decides whether an interstitial goes in front of the action. An ad counts as due when more
     * than the ad interval minus 9.5 s has passed since the last one. With an interval of 60,000
     * ms and the last ad at 0, a call at 51,000 ms is due and a call at 50,000 ms is not. The
     * rewarded route may show a loaded ad regardless of timing, but only while the watermark
     * dialog is showing.
     */
    final void showInterstitialOrProceed(String action) {
        boolean adDueByTime   = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity) > LuvAppPreferences.getAdDuration(activity) - 9_500L;
        boolean rewardedCase  = nextScreen.equalsIgnoreCase("rewardedadshow");
        boolean canShowAd     = LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity);

        if ((canShowAd && adDueByTime) || (canShowAd && rewardedCase)) {
            if (interstitialAd != null) {
                if (rewardedCase) {
                    if (watermarkDialog != null && watermarkDialog.isShowing()) {
                        pendingAfterAd = action;
                        // the ad's dismiss callback continues with the pending action
                        interstitialAd.show(this);
                    }
                    return;
                }
                // This path records the show time and clears interstitialPending, which lets the
                // timer preload the next ad.
                interstitialAd.show(this);
                interstitialPending = false;
                LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
            } else if (rewardedCase) {
                rewardDismissed = false;
                if (watermarkDialog == null || !watermarkDialog.isShowing()) return;
                if (!isFinishing()) watermarkDialog.dismiss();
            }
        } else if (rewardedCase) {
            rewardDismissed = false;
            if (watermarkDialog == null || !watermarkDialog.isShowing()) return;
            if (!isFinishing()) watermarkDialog.dismiss();
        }
        // only reached when no interstitial was shown
        handlePendingAction(action);
    }

    private void dismissAndResume(Dialog d, View v) {
        d.dismiss();
        playPausePlayer(true);
    }

    /**
     * Builds the dialog that offers an ad to remove the watermark, and starts loading the rewarded
     * ad at once. The description chooses the dismiss label: the watermark prompt, compared
     * trimmed and ignoring case, gets "Cancel", and any other text gets "Skip". Yes goes to
     * WatchAdClickListener. No and close behave alike: for an export they count the dismissal,
     * then either copy the unchanged render or run ffmpeg again, or shake the status view if a
     * render is already running.
     */
    private void showWatermarkDialog(final String actionString, String desc) {
        rewardedAd = null;

        playPausePlayer(false);
        removeWatermarkBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_remove_water_mark_ask, null, false);
        removeWatermarkBinding.tvDescription.setText(desc);
        if (desc.trim().equalsIgnoreCase("Watch video to remove watermark"))
            removeWatermarkBinding.tvNo.setText("Cancel");
        else
            removeWatermarkBinding.tvNo.setText("Skip");
        watermarkDialog = new Dialog(activity, R.style.MyAlertDialog);
        watermarkDialog.setContentView(removeWatermarkBinding.getRoot());
        watermarkDialog.setCancelable(false);
        showRewardedAd(actionString);

        watermarkDialog.setOnDismissListener(dlg -> onWatermarkDismissed(dlg));

        removeWatermarkBinding.cvYes.setOnClickListener(new WatchAdClickListener(this, actionString));
        removeWatermarkBinding.cvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) watermarkDialog.dismiss();
                isWatchingAd = false;
                // Only the export action does anything after dismissal; other actions just close
                // the dialog.
                if (actionString.equalsIgnoreCase("export")) {
                    int count = LuvAppPreferences.getRemoveWaterMarkDialog(activity);
                    LuvAppPreferences.setRemoveWaterMarkDialog(activity, count + 1);
                    binding.includedBinding.tvPercent.setText("Crafting your video… Please wait a moment!");
                    if (!isExporting) {
                        // An existing render with no edits since it was made is reused instead of
                        // being rendered again.
                        if (!videoPath.equals("") && new File(videoPath).exists() && !flagChanges) {
                            copyAndExport(videoPath, "export");
                        } else {
                            startExport(actionString);
                        }
                    } else {
                        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                        binding.includedBinding.layoutStatus.startAnimation(shake);
                    }
                }
            }
        });
        removeWatermarkBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) watermarkDialog.dismiss();
                isWatchingAd = false;
                if (actionString.equalsIgnoreCase("export")) {
                    int count = LuvAppPreferences.getRemoveWaterMarkDialog(activity);
                    LuvAppPreferences.setRemoveWaterMarkDialog(activity, count + 1);
                    binding.includedBinding.tvPercent.setText("Crafting your video… Please wait a moment!");
                    if (!isExporting) {
                        if (!videoPath.equals("") && new File(videoPath).exists() && !flagChanges) {
                            copyAndExport(videoPath, actionString);
                        } else {
                            startExport(actionString);
                        }
                    } else {
                        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                        binding.includedBinding.layoutStatus.startAnimation(shake);
                    }
                }
            }
        });
        if (!isFinishing()) {
            playPausePlayer(false);
            watermarkDialog.show();
        }
    }

    private void dismissAndResumeWithSound(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
        playPausePlayer(true);
    }

    /**
     * Posts the template's video_id as a form field to the increment-created-count endpoint under
     * the stored base URL. The request is skipped when no network is available, and both response
     * handlers do nothing.
     */
    private void incrementCreatedCount(final int videoId) {
        if (!LuvGlobals.isNetworkAvailable(activity)) return;
        StringRequest req = new StringRequest(Request.Method.POST,
                LuvAppPreferences.getBaseUrl(activity) + "/api/v1/increment-created-count",
                response -> onIncrementSuccess(response),
                error -> onIncrementError(error)) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> m = new HashMap<>();
                m.put("video_id", videoId + "");
                return m;
            }
        };
        // The queue is built from the application context, so it is not tied to this screen.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        requestQueue.add(req);
    }

    private void dismissAndEditMusic(Dialog d, View v) {
        d.dismiss();
        LuvGlobals.playSound(activity, R.raw.button_tap);
        showEditMusicDialog();
    }

    /**
     * Passes gapSeconds as "audio_gap"; the chosen song comes back through audioReceiver. Setting
     * nextScreen to "other" makes onResume clear the route instead of acting on it.
     */
    private void openSongList(Dialog d, View v) {
        d.dismiss();
        LuvGlobals.playSound(activity, R.raw.button_tap);
        nextScreen = "other";
        Intent intent = new Intent(activity, LuvSongListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("audio_gap", gapSeconds);
        startActivity(intent);
    }

    /**
     * With audioPath empty, the next command has no music input and no -map options. flagChanges
     * forces that render.
     */
    private void clearMusic(Dialog d, View v) {
        audioPath = "";
        flagChanges = true;
        binding.titleText.setText(getString(R.string.change_music));
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    /**
     * Stops the song and the pending restart. audioSeekPos and audioCutValue stay unchanged, so
     * the range chosen in the dialog is not committed.
     */
    private void stopSongPreview(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
        audioPlayer.stop();
        mainHandler.removeCallbacks(restartPlaybackRunnable);
    }

    private static void updateRangeLabels(TrimDialogBinding b, Number lo, Number hi) {
        b.selectedStartText.setText(LuvGlobals.formatShortDuration(lo.longValue()));
        b.selectedEndText.setText(LuvGlobals.formatShortDuration(hi.longValue()));
    }

    /**
     * Runs when a thumb is released. The preview restarts at the left value and the loop is
     * rescheduled; the right value is not used.
     */
    private void applySongRange(Number lo, Number hi) {
        songStartMs = lo.longValue();
        audioGapEnd  = songStartMs;
        if (!audioPlayer.isPlaying()) audioPlayer.start();
        try { audioPlayer.seekTo((int) songStartMs); } catch (Exception ignored) {}
        mainHandler.removeCallbacks(restartPlaybackRunnable);
        mainHandler.postDelayed(restartPlaybackRunnable, gapSeconds * 1000);
    }

    /**
     * Commits the trim: songStartMs becomes the -ss value for the next render and the start of the
     * next song preview.
     */
    private void confirmSongRange(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
        audioPlayer.stop();
        mainHandler.removeCallbacks(restartPlaybackRunnable);
        audioCutValue = LuvGlobals.formatDuration(songStartMs);
        audioSeekPos = songStartMs;
        flagChanges = true;
    }

    private static void logFfmpegMessage(LogMessage msg) { Log.e("mobile-ffmpeg", msg.getText()); }

    /**
     * Shows 5 % half a second after a render starts, because statistics updates only move the ring
     * for values above 5.
     */
    private void bumpExportProgress() { binding.includedBinding.circleProgress.setProgress(5); }

    /**
     * Receives mobile-ffmpeg's completion callback off the main thread, so each branch posts its
     * UI work. Return code 0 means success, 255 means a cancelled run, and anything else is a
     * failure.
     */
    private void onFfmpegFinished(final String[] cmd, final String reso, final String state, long execId, int rc) {
        if (rc == 0) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    Log.d("mobile-ffmpeg", "Finished command : ffmpeg " + Arrays.toString(cmd));
                    binding.layoutRight.setEnabled(true);
                    binding.layoutRight.setVisibility(View.GONE);
                    // While the watermark has not been removed, the overlay that offers removal is
                    // shown over the finished video.
                    if (!watermarkRemoved) { binding.layoutOverlay.setVisibility(View.VISIBLE); binding.layoutOverlay.setEnabled(true); }
                    else binding.layoutOverlay.setVisibility(View.GONE);

                    File old = new File(getDownloadSaveDir(activity) + instaFileName);
                    if (old.exists()) old.delete();
                    binding.includedBinding.layoutProgress.setVisibility(View.GONE);
                    binding.includedBinding.circleProgress.setProgress(0);
                    thumbnail = ThumbnailUtils.createVideoThumbnail(reso, MediaStore.Video.Thumbnails.MINI_KIND);
                    // A previous render in the private folder is deleted before reso takes its
                    // place as both videoPath and the player source.
                    if (videoPath != null && videoPath.startsWith(getInternalSaveDir(activity)) && new File(videoPath).exists()) new File(videoPath).delete();
                    videoPath = ""; videoPath = reso; templateVideoPath = reso;
                    playerPosition = 0L;
                    releasePlayer();
                    setupPlayer();
                    // cleanTempFiles keeps only outputFileName, the file just written, in the
                    // private folder.
                    cleanTempFiles(); flagChanges = false; isExporting = false;

                    // After 20 ms the notification either becomes a "ready" message, when the
                    // screen is in the background, or is removed.
                    new Handler().postDelayed(() -> runOnUiThread(() -> {
                        if (isInBackground) {
                            notificationBuilder.setSmallIcon(R.drawable.ic_baseline_check_24);
                            notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
                            notificationBuilder.setOngoing(false);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setContentTitle("Wow, your video is Ready!");
                            notificationBuilder.setContentText("Tap here to watch.");
                            notificationBuilder.setProgress(0, 0, false);
                            notificationManager.notify(1101, notificationBuilder.build());
                        } else {
                            notificationManager.cancel(1101);
                        }
                    }), 20);


                    // A preview just resumes playback. An export that finishes in the foreground
                    // continues to copyAndExport. One that finishes in the background parks the
                    // route in nextScreen for onResume.
                    if (state.equalsIgnoreCase("preview")) {
                        if (!isInBackground) { playPausePlayer(true); shouldPlay = true; }
                        else { playPausePlayer(false); }
                    } else {
                        if (!isInBackground) { shouldPlay = true; copyAndExport(reso, state); }
                        else { nextScreen = "VideoPreviewActivity"; playPausePlayer(false); }
                    }
                }
            });
        } else if (rc == 255) {
            // After a cancel, a backgrounded screen gets a "cancelled" notification one second
            // later. cancelExport has already cleared isExporting by then, so the check can pass.
            mainHandler.postDelayed(() -> {
                if (isInBackground && !isExporting) {
                    notificationBuilder.setOngoing(false);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setContentTitle("Downloading Cancel");
                    notificationBuilder.setContentText(videoModel.getTitle());
                    notificationBuilder.setProgress(0, 0, false);
                    notificationManager.notify(1101, notificationBuilder.build());
                } else {
                    notificationManager.cancel(1101);
                }
            }, 1000);
        } else {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    Log.e("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", rc));
                    LuvGlobals.showToast(activity, "Something went wrong!");
                    // On failure the player falls back to the template's output.mp4, the partial
                    // output is deleted and videoPath is cleared, so the next export renders
                    // again.
                    templateVideoPath = getZipDirectory(activity) + folderName + File.separator + "output.mp4";
                    releasePlayer();
                    setupPlayer();
                    isExporting = false;
                    new File(reso).delete();
                    videoPath = "";
                    binding.includedBinding.layoutProgress.setVisibility(View.GONE);
                    binding.includedBinding.circleProgress.setProgress(0);
                    if (isInBackground) {
                        notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                        notificationBuilder.setOngoing(false);
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setContentTitle("Failed to Craft Video");
                        notificationBuilder.setContentText(videoModel.getTitle());
                        notificationBuilder.setProgress(0, 0, false);
                        notificationManager.notify(1101, notificationBuilder.build());
                    } else {
                        notificationManager.cancel(1101);
                    }
                }
            });
        }
    }

    private static void dismissDialogOnly(Dialog d, View v) { d.dismiss(); }

    private void dismissExitDialogWithSound(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    private void dismissOtherDialogWithSound(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    /**
     * Discards the current render and exits. super.onBackPressed skips this class's override, so
     * neither the ad check nor the confirmation runs again.
     */
    private void discardAndExit(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
        cancelExport();
        new File(videoPath).delete();
        videoPath = "";
        super.onBackPressed();
    }

    /**
     * The on-screen back image takes the same path as the system back key.
     */
    private void onBackButtonClick(View v) { LuvGlobals.playSound(activity, R.raw.button_tap); onBackPressed(); }

    private static void dismissChangeImageDialog(Dialog d, View v) { d.dismiss(); }

    private static void dismissChangeMusicDialog(Dialog d, View v) { d.dismiss(); }

    private void dismissWithSoundKeepProgress(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    private void dismissWithSoundCancel(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    /**
     * A running render is cancelled before the music changes. With music already chosen, the
     * change/trim/clear dialog opens; otherwise the song list opens.
     */
    private void confirmChangeMusic(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
        if (isExporting) cancelExport();
        if (!audioPath.equals("")) {
            showChangeMusicDialog();
        } else {
            nextScreen = "other";
            Intent intent = new Intent(activity, LuvSongListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("audio_gap", gapSeconds);
            startActivity(intent);
        }
    }

    /**
     * Storage permission is requested first with request code 1234, and onRequestPermissionsResult
     * finishes the job using pendingAction. With permission granted and no render running, the
     * music dialog opens if music is chosen, and the song list opens otherwise. During a render a
     * confirmation dialog appears first.
     */
    private void onChangeMusicClick(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        pendingAction = "change_music";
        if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
            ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
        } else if (!audioPath.equals("") && !isExporting) {
            showChangeMusicDialog();
        } else if (!isExporting) {
            nextScreen = "other";
            Intent intent = new Intent(activity, LuvSongListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("audio_gap", gapSeconds);
            startActivity(intent);
        } else {
            AbstractDialogBinding db = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_screen, null, false);
            Dialog dlg = new Dialog(activity, R.style.MyAlertDialog);
            dlg.setCancelable(true);
            dlg.setContentView(db.getRoot());
            dlg.show();
            db.tvAlert.setText("Changing music will stop current progress.");
            db.layoutIcon.setOnClickListener(v1 -> dismissChangeMusicDialog(dlg, v1));
            db.layoutMain.setOnClickListener(null);
            db.ivClose.setOnClickListener(v1 -> dismissWithSoundKeepProgress(dlg, v1));
            db.cvNo.setOnClickListener(v1 -> dismissWithSoundCancel(dlg, v1));
            db.btnYes.setOnClickListener(v1 -> confirmChangeMusic(dlg, v1));
        }
    }

    /**
     * Tapping the progress panel during a render only plays the tap sound and shakes the status
     * view.
     */
    private void shakeExportButton(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
        binding.includedBinding.layoutStatus.startAnimation(shake);
    }

    /**
     * Clearing shouldPlay keeps playback paused across onResume, which then shows the thumbnail.
     */
    private void onPauseClick(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        shouldPlay = false;
        playPausePlayer(false);
    }

    /**
     * With edits pending, a render runs in "preview" state. pendingAfterAd is set so that a later
     * watermark tap continues with a preview. With no edits, playback just resumes.
     */
    private void onPreviewClick(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        if (flagChanges) {
            binding.includedBinding.tvPercent.setText("Crafting your video… Please wait a moment!");
            if (!watermarkRemoved) {
                pendingAfterAd = "preview";
            }
            startExport("preview");
        } else {
            shouldPlay = true;
            playPausePlayer(true);
        }
    }

    /**
     * Chooses between reusing a render and running a new one. An existing render with no edits is
     * copied. With no render, a removed watermark and no edits, fresh names are made and the file
     * at templateVideoPath is copied directly. Every other case, including an existing render with
     * edits, starts a new ffmpeg run.
     */
    private void onExportClick(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        if (!isExporting) {
            binding.includedBinding.tvPercent.setText("Crafting your video… Please wait a moment!");
            String exportPath = "";
            if (!videoPath.equals("") && new File(videoPath).exists()) {
                if (!flagChanges) {
                    exportPath = videoPath;
                    copyAndExport(exportPath, "export");
                    return;
                }
            } else {
                if (watermarkRemoved) {
                    if (!flagChanges) {
                        if (videoPath.equals("") || !new File(videoPath).exists()) {
                            // Both names share one timestamp, matching what startExport produces.
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            outputFileName = "Luv_" + timestamp + ".mp4";
                            instaFileName = "Luv_Insta" + timestamp + ".mp4";
                            videoPath = new File(getDownloadSaveDir(activity) + outputFileName).getAbsolutePath();
                        }
                        exportPath = templateVideoPath;
                        copyAndExport(exportPath, "export");
                        return;
                    }
                }
            }
            startExport("export");
        } else {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.includedBinding.layoutStatus.startAnimation(shake);
        }
    }

    private void dismissWatermarkPrompt(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    private void dismissGalleryPrompt(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    private void openGalleryFromDialog(Dialog d, int pos, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
        if (isExporting) cancelExport();
        Intent intent = new Intent(activity, LuvGalleryAlbumActivity.class);
        intent.putExtra("ImageList", new Gson().toJson(commandImages));
        intent.putExtra("ImagePos", pos);
        intent.putExtra("TemplateVideo", templateVideoPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissTextPrompt(Dialog d, View v) { d.dismiss(); }

    private void dismissTextPromptWithSound(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    private void cancelTextPrompt(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        d.dismiss();
    }

    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    private void openTextPicker(Dialog d, View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        if (!isFinishing()) d.dismiss();
        if (isExporting) cancelExport();
        playPausePlayer(false);
        Intent i = new Intent(activity, LuvTextPickerActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("TextJSON", textArray.toString());
        startActivity(i);
    }

    /**
     * The server count, nextScreen and the preview step run only after transferTo returns without
     * throwing. A failed copy is logged and reported, its partial file is removed and the export
     * stops there.
     */
    private void copyFile(File src, File dst, String state) {
        try {
            try (FileInputStream in = new FileInputStream(src);
                 FileOutputStream out = new FileOutputStream(dst);
                 FileChannel srcCh = in.getChannel();
                 FileChannel dstCh = out.getChannel()) {
                srcCh.transferTo(0, srcCh.size(), dstCh);
            } catch (Exception e) {
                Log.e("copyFile>>>", Log.getStackTraceString(e));
                dst.delete();
                LuvGlobals.showToast(activity, "Something went wrong!");
                return;
            }
            if (state.equalsIgnoreCase("export")) {
                incrementCreatedCount(videoModel.getVideoId());
                nextScreen = "VideoPreviewActivity";
                showInterstitialOrProceed(state);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Handles a tap on the image strip; a position of -1 or beyond the list is ignored. The "text"
     * item opens the text picker with textArray. Any other item opens the album picker with the
     * full list and this index. Both ask for confirmation during a render. Image changes also need
     * storage permission first, and the index is remembered for onRequestPermissionsResult.
     */
    private void onImageItemClick(View v, int pos) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        if (pos == -1 || pos >= commandImages.size()) return;
        Intent intent;
        if (!commandImages.get(pos).getName().equals("text")) {
            selectedImageIndex = pos;
            pendingAction = "change_image";
            String[] perms = LuvGlobals.STORAGE_PERMISSIONS;
            if (!hasPermissions(perms)) {
                ActivityCompat.requestPermissions(activity, perms, 1234);
                return;
            }
            if (isExporting) {
                AbstractDialogBinding db = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_screen, null, false);
                Dialog dlg = new Dialog(activity, R.style.MyAlertDialog);
                dlg.setCancelable(true);
                dlg.setContentView(db.getRoot());
                dlg.show();
                db.tvAlert.setText("Changing an image will stop current progress.");
                db.layoutIcon.setOnClickListener(v1 -> dismissChangeImageDialog(dlg, v1));
                db.layoutMain.setOnClickListener(null);
                db.ivClose.setOnClickListener(v1 -> dismissWatermarkPrompt(dlg, v1));
                db.cvNo.setOnClickListener(v1 -> dismissGalleryPrompt(dlg, v1));
                db.btnYes.setOnClickListener(v1 -> openGalleryFromDialog(dlg, pos, v1));
                return;
            }
            intent = new Intent(activity, LuvGalleryAlbumActivity.class);
            intent.putExtra("ImageList", new Gson().toJson(commandImages));
            intent.putExtra("ImagePos", pos);
            intent.putExtra("TemplateVideo", templateVideoPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // No text entries were loaded, so there is nothing to edit.
            if (textArray == null) return;
            if (isExporting) {
                AbstractDialogBinding db = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_screen, null, false);
                Dialog dlg = new Dialog(activity, R.style.MyAlertDialog);
                dlg.setCancelable(true);
                dlg.setContentView(db.getRoot());
                dlg.show();
                db.tvAlert.setText("Editing text will stop current progress.");
                db.layoutIcon.setOnClickListener(v1 -> dismissTextPrompt(dlg, v1));
                db.layoutMain.setOnClickListener(null);
                db.ivClose.setOnClickListener(v1 -> dismissTextPromptWithSound(dlg, v1));
                db.cvNo.setOnClickListener(v1 -> cancelTextPrompt(dlg, v1));
                db.btnYes.setOnClickListener(v1 -> openTextPicker(dlg, v1));
                return;
            }
            playPausePlayer(false);
            intent = new Intent(activity, LuvTextPickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("TextJSON", textArray.toString());
        }
        startActivity(intent);
    }

    /**
     * Playing seeks back to playerPosition before resuming, and pausing stores the current
     * position there. The preview button container is shown only while paused with no render
     * running, and is hidden otherwise. Calls made before the player exists do nothing.
     */
    final void playPausePlayer(boolean play) {
        if (exoPlayer == null) return;
        if (play) {
            binding.imageFirst.setVisibility(View.GONE);
            try { exoPlayer.seekTo(playerPosition); } catch (Exception ignored) {}
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.getPlaybackState();
        } else {
            try { playerPosition = exoPlayer.getCurrentPosition(); }
            catch (Exception e) {
                // On IllegalStateException the song player is reset and the position read again,
                // up to two times, stopping at the first positive value.
                if (e instanceof IllegalStateException) {
                    boolean go = true;
                    int attempts = 0;
                    for (int j = 0; j < 2; j++) {
                        if (go) {
                            audioPlayer.reset();
                            playerPosition = exoPlayer.getCurrentPosition();
                            if (playerPosition > 0) { attempts++; go = false; }
                        } else if (attempts == 0) { throw e; }
                    }
                }
            }
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.getPlaybackState();
            if (!isExporting) {
                binding.includedRowBinding.container.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.includedRowBinding.container.setVisibility(View.GONE);
    }

    /**
     * reset returns the MediaPlayer to the idle state that setDataSource requires, and prepare
     * loads the song synchronously. Playback then starts at audioSeekPos and the restart loop is
     * armed. Any failure leaves the song not playing, with no message.
     */
    private void playSong(String path) {
        try {
            audioPlayer.reset();
            audioPlayer.setDataSource(path);
            audioPlayer.prepare();
            try { audioPlayer.seekTo((int) audioSeekPos); } catch (Exception ignored) {}
            audioPlayer.start();

            // cancel any existing loop before starting new one
            mainHandler.removeCallbacks(restartPlaybackRunnable);
            mainHandler.postDelayed(restartPlaybackRunnable, gapSeconds * 1000);
        } catch (Exception ignored) {}
    }

    /**
     * Registers a low-importance channel, with contents hidden on the lock screen, before
     * returning a builder for it. Registering an existing channel id again does not create a
     * second channel.
     */
    private NotificationCompat.Builder createDownloadNotification(String channelId) {
        String appName = getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_LOW);
        channel.setLightColor(Color.RED);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.createNotificationChannel(channel);
        return new NotificationCompat.Builder(this, channelId);
    }

    private static void onWatermarkDismissed(DialogInterface di) {}

    /**
     * The JSON load is cancelled first. With no edits and no render running, back goes through the
     * interstitial check with nextScreen set to "back", which finishes the screen. Otherwise the
     * discard confirmation opens.
     */
    @Override
    public void onBackPressed() {
        if (jsonLoadTask != null) jsonLoadTask.cancel(true);
        if (!flagChanges && !isExporting) {
            nextScreen = "back";
            showInterstitialOrProceed("preview");
        } else {
            showExitConfirmDialog();
        }
    }

    /**
     * Deletes every entry in the private folder except the current outputFileName, compared
     * ignoring case.
     */
    private void cleanTempFiles() {
        File tempDir = new File(getInternalSaveDir(activity));
        if (tempDir.isDirectory()) {
            for (String name : tempDir.list()) {
                File f = new File(tempDir, name);
                if (!outputFileName.equalsIgnoreCase(f.getName())) f.delete();
            }
        }
    }

    private static void onIncrementSuccess(String response) {}

    /**
     * Android 13 and later require receivers registered at run time to declare whether other apps
     * may send to them. These receivers are marked not exported.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * The order of steps matters. The binding must exist before the player view and the listeners.
     * videoModel is parsed before its watermark position and size are used. folderName is derived
     * before the JSON and template paths are built, and setupPlayer runs only after
     * templateVideoPath is set.
     */
    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        activity = this;
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_video_making);

        dataSourceFactory = createDataSourceFactory();
        playerView = binding.playerView;

        // The back image takes the same path as the system back key.
        binding.imageSecond.setOnClickListener(v -> onBackButtonClick(v));

        audioPlayer = new MediaPlayer();
        mainHandler = new Handler();
        seekHandler = new Handler();

        // videoModel is assigned just below, so on a fresh instance this check reduces to the
        // notification extra and the task-root test.
        if (getIntent().hasExtra("isDownloadNotification") && isTaskRoot() && videoModel == null)
            openedFromNotification = true;

        videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"), LuvModelVideoList.class);
        imageAdapter = new ImageListAdapter(activity, commandImages);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(imageAdapter);
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity,
                (v, pos) -> onImageItemClick(v, pos)));

        // Users who removed ads never see the watermark badge, and their renders leave out the
        // watermark input.
        if (LuvAppPreferences.getRemoveAds(activity)) {
            watermarkRemoved = true;
            binding.layoutRight.setVisibility(View.GONE);
        } else {
            // Positions the watermark badge. Two-corner names use the rules of their first corner;
            // for example, RIGHT_BOTTOM_TO_LEFT_TOP aligns bottom and end. The exception is
            // RIGHT_TOP_TO_LEFT_BOTTOM, which adds only end alignment. Unknown names keep the
            // layout's own placement.
            String pos = videoModel.getWatermarkPosition();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutRight.getLayoutParams();
            switch (pos) {
                case "LEFT_BOTTOM_TO_RIGHT_BOTTOM":
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    break;
                case "RIGHT_BOTTOM_TO_LEFT_BOTTOM":
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    break;
                case "RIGHT_TOP_TO_LEFT_TOP":
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    break;
                case "LEFT_TOP_TO_RIGHT_TOP":
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    break;
                case "RIGHT_BOTTOM_TO_LEFT_TOP":
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    break;
                case "LEFT_BOTTOM_TO_RIGHT_TOP":
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    break;
                case "RIGHT_TOP_TO_LEFT_BOTTOM":
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    break;
                case "BOTTOM_LEFT":
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    break;
                case "BOTTOM_RIGHT":
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    break;
                case "TOP_LEFT":
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    break;
                case "TOP_RIGHT":
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    break;
                default:
                    break;
            }
        }

        binding.layoutFooter.setOnClickListener(v -> onChangeMusicClick(v));
        binding.includedBinding.layoutProgress.setOnClickListener(v -> shakeExportButton(v));

        // folderName is the zip name without its last extension: "party.zip" gives "party" and
        // "a.b.zip" gives "a.b". A name without a dot, or one starting with a dot, leaves
        // folderName as "".
        if (videoModel != null && videoModel.getZipFile() != null && !videoModel.getZipFile().isEmpty()) {
            if (videoModel.getZipFile().indexOf(".") > 0)
                folderName = videoModel.getZipFile().substring(0, videoModel.getZipFile().lastIndexOf("."));
        }

        String jsonPath = getZipDirectory(activity) + folderName + File.separator + "python.json";
        // python.json is parsed off the main thread, and the image strip fills when the parse
        // finishes.
        jsonLoadTask = (PythonJsonLoadTask) new LuvVideoMakingActivitys.PythonJsonLoadTask().execute(jsonPath);

        // Until a render succeeds, the player shows the template's own preview video.
        templateVideoPath = getZipDirectory(activity) + folderName + File.separator + "output.mp4";

        ConstraintSet cs = new ConstraintSet();
        cs.clone(binding.layoutConstraint);
        // Sets the card's aspect ratio from the template size, for example "720:1280" for a
        // portrait template.
        cs.setDimensionRatio(binding.cardSecondary.getId(), videoModel.getWidth() + ":" + videoModel.getHeight());
        cs.applyTo(binding.layoutConstraint);

        setupPlayer();
        binding.overlayView.setOnClickListener(v -> onPauseClick(v));

        // Receives the song chosen in the song list: its path, the trim start used for -ss, the
        // seek position and the gap end. The duration is measured here for the trim dialog, and
        // flagChanges forces the next render.
        audioReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context ctx, Intent intent) {
                audioPath = intent.getStringExtra("audio_path");
                audioCutValue = intent.getStringExtra("audio_cut_value");
                audioSeekPos = intent.getLongExtra("seek_pos", 0);
                audioGapEnd = intent.getLongExtra("gap_end_value", 0);
                String title = intent.getStringExtra("audio_title");
                binding.titleText.setText(title);
                audioDurationMs = LuvGlobals.getVideoDuration(activity, audioPath);
                flagChanges = true;
            }
        };
        registerAppReceiver(audioReceiver, new IntentFilter("com.welvanor.luv.luv_activity.BROADCAST_AUDIO_FILE"));

        // Handles two actions. The watermark-removal broadcast hides both watermark views and may
        // replace the player source with the file path it carries. Any other broadcast carries
        // either new text values or an updated image list, and both mark the template as changed.
        actionReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context ctx, Intent intent) {
                if (intent != null && "com.welvanor.luv.luv_activity.BR_REMOVE_WATERMARK".equals(intent.getAction())) {
                    watermarkRemoved = true;
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            binding.layoutRight.setVisibility(View.GONE);
                            binding.layoutOverlay.setVisibility(View.GONE);
                        }
                    });
                    if (intent.hasExtra("filepath"))
                        templateVideoPath = intent.getStringExtra("filepath");
                } else if (intent != null) {
                    flagChanges = true;
                    boolean isTextPicker = intent.getBooleanExtra("IsTextPicker", false);
                    if (!isTextPicker) {
                        String json = intent.getStringExtra("ImageList");
                        Type listType = new TypeToken<ArrayList<LuvModelCommandImages>>() {}.getType();
                        ArrayList<LuvModelCommandImages> list = new Gson().fromJson(json, listType);
                        // Only entries flagged as changed are taken. Each one replaces the item at
                        // the same index, or is appended when the current list is shorter. An
                        // empty list changes nothing.
                        if (list.size() > 0) {
                            needsReload = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isChanged()) {
                                    if (commandImages.size() > i) {
                                        commandImages.set(i, list.get(i));
                                        imageAdapter.notifyItemChanged(i);
                                    } else {
                                        commandImages.add(list.get(i));
                                        imageAdapter.notifyItemInserted(i);
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            // Text picker results replace textArray as a whole. Malformed JSON is
                            // logged and the old values stay.
                            textArray = new JSONArray(intent.getStringExtra("TextValues"));
                            needsReload = false;
                        } catch (JSONException e) {
                            Log.e("textJson>>>", Log.getStackTraceString(e));
                        }
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welvanor.luv.luv_activity.BR_NEW_IMAGE_CHANGE");
        intentFilter.addAction("com.welvanor.luv.luv_activity.BR_REMOVE_WATERMARK");
        registerAppReceiver(actionReceiver, intentFilter);

        startAdTimer();
        // Thumbnail of the template video, shown in place of the player while edits are pending or
        // playback is paused.
        thumbnail = ThumbnailUtils.createVideoThumbnail(templateVideoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        // The preview button renders again or resumes playback, and the primary card starts an
        // export.
        binding.includedRowBinding.container.setOnClickListener(v -> onPreviewClick(v));
        binding.cardPrimary.setOnClickListener(v -> onExportClick(v));
        // Tapping the watermark badge continues with pendingAfterAd, or with "preview" when
        // nothing is pending. With ads active it asks the user to watch an ad; otherwise it goes
        // straight to removal.
        binding.layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                    showWatermarkDialog(
                            pendingAfterAd != null && !pendingAfterAd.isEmpty() ? pendingAfterAd : "preview",
                            "Watch video to remove watermark");
                } else {
                    skipWatermarkAndProceed(
                            pendingAfterAd != null && !pendingAfterAd.isEmpty() ? pendingAfterAd : "preview");
                }
            }
        });
        binding.layoutOverlay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                    showWatermarkDialog(
                            pendingAfterAd != null && !pendingAfterAd.isEmpty() ? pendingAfterAd : "preview",
                            "Watch video to remove watermark");
                } else {
                    skipWatermarkAndProceed(
                            pendingAfterAd != null && !pendingAfterAd.isEmpty() ? pendingAfterAd : "preview");
                }
            }
        });

        if (!videoPath.isEmpty()) videoDuration = getMediaDuration(videoPath);

        // The watermark image is copied from the app's assets into the template root once, when it
        // is not there yet.
        String watermarkPath = getZipDirectory(activity) + getString(R.string.watermark);
        if (!new File(watermarkPath).exists()) {
            try { copyWatermarkAsset(); } catch (IOException e) { e.printStackTrace(); }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the song player, ad timer, banner and load task, then removes the progress
        // notification and both receivers. Failures to unregister are ignored.
        if (audioPlayer != null) audioPlayer.release();
        if (adTimer != null) adTimer.cancel();
        if (bannerAdView != null) bannerAdView.destroy();
        if (jsonLoadTask != null) jsonLoadTask.cancel(true);
        try {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1101);
            unregisterReceiver(audioReceiver);
            unregisterReceiver(actionReceiver);
        } catch (Exception ignored) {}
        try { unregisterReceiver(actionReceiver); } catch (Exception ignored) {}
    }

    /**
     * Applies only when the new intent came from the download notification and no
     * model is loaded yet.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("isDownloadNotification") && isTaskRoot() && videoModel == null) {
            openedFromNotification = true;
            // The model from the notification replaces the empty one, so the steps that read its
            // title and id have data.
            if (intent.hasExtra("video_object"))
                videoModel = new Gson().fromJson(intent.getStringExtra("video_object"), LuvModelVideoList.class);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as backgrounded so that render progress and results go to the
        // notification. The player is released here and rebuilt in onResume, with its position
        // kept in playerPosition.
        isInBackground = true;

        playPausePlayer(false);
        releasePlayer();
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] perms, int[] results) {
        super.onRequestPermissionsResult(code, perms, results);
        // Continues only when the code is 1234, the first two results are granted and an edit is
        // pending. The edit then resumes exactly as a tap would, and pendingAction is cleared.
        if (code == 1234 && results[0] == PackageManager.PERMISSION_GRANTED
                && results[1] == PackageManager.PERMISSION_GRANTED && !pendingAction.equals("")) {
            Intent intent;
            String action = pendingAction;
            switch (action) {
                case "change_music":
                    nextScreen = "other";
                    intent = new Intent(activity, LuvSongListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("audio_gap", gapSeconds);
                    startActivity(intent);
                    pendingAction = "";
                    break;
                case "change_image":
                    intent = new Intent(activity, LuvGalleryAlbumActivity.class);
                    intent.putExtra("ImageList", new Gson().toJson(commandImages));
                    intent.putExtra("ImagePos", selectedImageIndex);
                    intent.putExtra("TemplateVideo", templateVideoPath);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    pendingAction = "";
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInBackground = false;
        // The first resume follows onCreate, which has already prepared the player.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        // With edits pending, the shown video no longer matches them, so the thumbnail covers the
        // player and playback is not resumed. Otherwise playback resumes according to shouldPlay,
        // and the player is rebuilt when no render is running.
        if (flagChanges) {
            binding.imageFirst.setVisibility(View.VISIBLE);
            binding.imageFirst.setImageBitmap(thumbnail);
            if (!isExporting) {
                if (notificationManager != null) notificationManager.cancel(1101);
                binding.includedRowBinding.container.setVisibility(View.VISIBLE);
            }
            Log.i("VideoPlayer>>>", "flagChanges");
        } else {
            Log.i("VideoPlayer>>>", "not flagChanges");
            if (!shouldPlay) {
                binding.imageFirst.setVisibility(View.VISIBLE);
                binding.imageFirst.setImageBitmap(thumbnail);
            }
            playPausePlayer(shouldPlay);
            if (!isExporting) {
                if (notificationManager != null) notificationManager.cancel(1101);
                setupPlayer();
                if (!shouldPlay) playPausePlayer(false);
            }
        }
        // A route parked while in the background resumes here once no render is running.
        // "VideoPreviewActivity" opens the preview, either directly or through the interstitial
        // check when exportAfterReward is set. Any other route is cleared.
        if (nextScreen.equalsIgnoreCase("VideoPreviewActivity")) {
            if (!exportAfterReward) {
                if (!isExporting) handlePendingAction("nothing");
            } else {
                if (!isExporting) showInterstitialOrProceed("export");
            }
        } else {
            nextScreen = "";
        }
    }

    /**
     * Saves the playback position before releasing, so setupPlayer and playPausePlayer can seek
     * back to it. mediaSource is dropped together with the player, and overlay views are removed
     * if an overlay handle exists.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            try { playerPosition = exoPlayer.getCurrentPosition(); }
            catch (Exception e) {
                if (e instanceof IllegalStateException) {
                    boolean go = true;
                    int attempts = 0;
                    for (int i = 0; i < 2; i++) {
                        if (go) {
                            audioPlayer.reset();
                            playerPosition = exoPlayer.getCurrentPosition();
                            if (playerPosition > 0) { attempts++; go = false; }
                        } else if (attempts == 0) {
                            throw e;
                        }
                    }
                }
            }
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }
        if (overlayHandle != null) removeOverlayViews();
    }

    /**
     * Offers three choices for existing music: the first row opens the song list, the second opens
     * the trim dialog and the third clears the music. The player is paused and the preview button
     * shown behind the dialog.
     */
    private void showChangeMusicDialog() {
        playPausePlayer(false);
        binding.includedRowBinding.container.setVisibility(View.VISIBLE);
        ThreeRowLayoutBinding db = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_change_music, null, false);
        Dialog dlg = new Dialog(activity, R.style.MyAlertDialog);
        dlg.setContentView(db.getRoot());
        // The dialog cannot be cancelled with back or an outside tap; only its own controls close
        // it.
        dlg.setCancelable(false);
        if (!dlg.isShowing()) dlg.show();
        db.divider.setOnClickListener(v -> dismissAndResume(dlg, v));
        db.labelText.setOnClickListener(v -> dismissAndResumeWithSound(dlg, v));
        db.secondRow.setOnClickListener(v -> dismissAndEditMusic(dlg, v));
        db.firstRow.setOnClickListener(v -> openSongList(dlg, v));
        db.thirdRow.setOnClickListener(v -> clearMusic(dlg, v));
    }

    private static void onIncrementError(VolleyError err) {}

    /**
     * Opens the trim dialog: a range bar over the whole song, with a gap equal to the template
     * length, starting at audioSeekPos, while the song previews in a loop.
     */
    private void showEditMusicDialog() {
        TrimDialogBinding trimDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_edit_music, null, false);
        Dialog dlg = new Dialog(activity, R.style.MyAlertDialog);
        dlg.setContentView(trimDialogBinding.getRoot());
        dlg.setCancelable(false);
        if (!dlg.isShowing()) dlg.show();
        trimDialogBinding.visualizerImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
        try {
            Glide.with(activity).load(R.drawable.music_visualizer).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(trimDialogBinding.visualizerImage);
        } catch (Exception ignored) {}

        trimDialogBinding.cancelButton.setOnClickListener(v -> stopSongPreview(dlg, v));

        // Computes the initial right thumb. When the saved start is exactly the last possible
        // window, the end is pulled back by 100 ms: a 60,000 ms song with a 15 s gap and a start
        // of 45,000 gives 59,900. Otherwise a start of 10,000 gives 25,000.
        long end = (audioSeekPos == audioDurationMs - gapSeconds * 1000)
                ? audioSeekPos - 100 + gapSeconds * 1000
                : audioSeekPos + gapSeconds * 1000;
        // The loop seeks back to songStartMs, so the preview starts where the last confirmed trim
        // began.
        songStartMs = audioSeekPos;

        trimDialogBinding.rangeSeekbar.setMinValue(0f).setMaxValue(audioDurationMs).setGap(gapSeconds * 1000)
                .setMaxStartValue(end).setLeftThumbDrawable(R.drawable.ic_left_thumb_music).setLeftThumbHighlightDrawable(R.drawable.ic_left_thumb_music)
                .setRightThumbDrawable(R.drawable.ic_right_thumb_music).setRightThumbHighlightDrawable(R.drawable.ic_right_thumb_music)
                .setDataType(2).apply();

        trimDialogBinding.startText.setText(LuvGlobals.formatShortDuration(0));
        trimDialogBinding.durationText.setText(LuvGlobals.formatShortDuration(audioDurationMs));
        trimDialogBinding.selectedStartText.setText(LuvGlobals.formatShortDuration(audioSeekPos));
        trimDialogBinding.selectedEndText.setText(LuvGlobals.formatShortDuration(audioGapEnd * 1000));

        playSong(audioPath);
        trimDialogBinding.rangeSeekbar.setOnRangeSeekbarChangeListener((minVal, maxVal) -> updateRangeLabels(trimDialogBinding, minVal, maxVal));
        trimDialogBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener((minVal, maxVal) -> applySongRange(minVal, maxVal));
        trimDialogBinding.doneButton.setOnClickListener(v -> confirmSongRange(dlg, v));
    }

    /**
     * Builds the same command as startVideoExport but without the watermark input, using the "r"
     * filter array in place of "i". The result goes to ffmpegArgs, with a timestamped output in
     * the Downloads subfolder. The list is cleared first so repeated exports start from nothing.
     * Arguments follow a fixed order: "e"; per-image prefix, path and postfix; static inputs;
     * audio; "m", "r", "n", "g", "c", "d", "s"; the audio maps; fixed flags; and the output. Any
     * JSON error is logged and leaves the list partly built.
     */
    private void buildFfmpegArgs() {
        tempOutputPath = getDownloadSaveDir(activity) + "Luv_" + System.currentTimeMillis() + "1.mp4";
        ffmpegArgs.clear();
        try {
            JSONArray paramE = pythonJson.getJSONArray("e");
            if (paramE.length() != 0)
                for (int i = 0; i < paramE.length(); i++) ffmpegArgs.add(replaceTemplateTokens(paramE.getString(i)));

            for (int i = 0; i < commandImages.size(); i++) {
                if (!commandImages.get(i).getName().equals("text")) {
                    if (commandImages.get(i).getPrefix().length() != 0)
                        for (int k = 0; k < commandImages.get(i).getPrefix().length(); k++)
                            ffmpegArgs.add(replaceTemplateTokens(commandImages.get(i).getPrefix().getString(k)));
                    // A picked image takes the place of the template's own file. Text items add
                    // nothing to the command.
                    if (commandImages.get(i).getSelectedImagePath() == null) ffmpegArgs.add(commandImages.get(i).getImagePath());
                    else ffmpegArgs.add(commandImages.get(i).getSelectedImagePath());
                    if (commandImages.get(i).getPostfix().length() != 0)
                        for (int k = 0; k < commandImages.get(i).getPostfix().length(); k++)
                            ffmpegArgs.add(replaceTemplateTokens(commandImages.get(i).getPostfix().getString(k)));
                }
            }

            JSONArray statics = pythonJson.getJSONArray("static_inputs");
            for (int i = 0; i < statics.length(); i++) {
                JSONObject se = statics.getJSONObject(i);
                String sPath = getZipDirectory(activity) + folderName + File.separator + se.getString("name");
                staticInputs.add(new LuvModelStaticInputs(se.getString("name"), sPath, se.getJSONArray("prefix"), se.getJSONArray("postfix")));
                // Reset to the first static input's path on every pass.
                firstStaticInputName = staticInputs.get(0).getPath();
                if (staticInputs.get(i).getPrefix().length() != 0)
                    for (int k = 0; k < staticInputs.get(i).getPrefix().length(); k++)
                        ffmpegArgs.add(replaceTemplateTokens(staticInputs.get(i).getPrefix().getString(k)));
                ffmpegArgs.add(staticInputs.get(i).getPath());
                if (staticInputs.get(i).getPostfix().length() != 0)
                    for (int k = 0; k < staticInputs.get(i).getPostfix().length(); k++)
                        ffmpegArgs.add(replaceTemplateTokens(staticInputs.get(i).getPostfix().getString(k)));
            }

            if (!audioPath.equals("")) {
                // Placing -ss before -i seeks within the music input itself, so the song starts at
                // the chosen trim point.
                if (!audioCutValue.equals("")) { ffmpegArgs.add("-ss"); ffmpegArgs.add(audioCutValue); }
                ffmpegArgs.add("-i");
                ffmpegArgs.add(audioPath);
            }

            JSONArray inputM = pythonJson.getJSONArray("m");
            if (inputM.length() != 0)
                for (int i = 0; i < inputM.length(); i++) ffmpegArgs.add(replaceTemplateTokens(inputM.getString(i)));

            JSONArray paramR = pythonJson.getJSONArray("r");
            if (paramR.length() != 0)
                for (int i = 0; i < paramR.length(); i++) ffmpegArgs.add(replacePythonTokens(paramR.getString(i)));

            JSONArray paramN = pythonJson.getJSONArray("n");
            if (paramN.length() != 0)
                for (int i = 0; i < paramN.length(); i++) ffmpegArgs.add(replaceTemplateTokens(paramN.getString(i)));

            JSONArray paramG = pythonJson.getJSONArray("g");
            if (paramG.length() != 0)
                for (int i = 0; i < paramG.length(); i++) ffmpegArgs.add(replaceTemplateTokens(paramG.getString(i)));

            JSONArray paramC = pythonJson.getJSONArray("c");
            if (paramC.length() != 0)
                for (int i = 0; i < paramC.length(); i++) ffmpegArgs.add(replaceTemplateTokens(paramC.getString(i)));

            JSONArray paramD = pythonJson.getJSONArray("d");
            if (paramD.length() != 0)
                for (int i = 0; i < paramD.length(); i++) ffmpegArgs.add(replaceTemplateTokens(paramD.getString(i)));

            JSONArray paramS = pythonJson.getJSONArray("s");
            if (paramS.length() != 0)
                for (int i = 0; i < paramS.length(); i++) ffmpegArgs.add(replaceTemplateTokens(paramS.getString(i)));

            if (!audioPath.equals("")) {
                int watermarkOffset = 0;
                JSONArray images = pythonJson.getJSONArray("images");
                JSONArray staticArr = pythonJson.getJSONArray("static_inputs");
                // The audio input is counted as coming after the template's images and static
                // inputs, so its index is their total: 3 images and 2 static inputs map the audio
                // as 5:a:0?. The trailing ? lets ffmpeg continue if that input has no audio
                // stream.
                int totalInputs = watermarkOffset + images.length() + staticArr.length();
                Log.e("ffmpeg", "input_count :==> " + totalInputs);
                ffmpegArgs.add("-map"); ffmpegArgs.add("0:v:0");
                ffmpegArgs.add("-map"); ffmpegArgs.add(totalInputs + ":a:0?");
            }

            ffmpegArgs.add("-flags");
            ffmpegArgs.add("+global_header");
            ffmpegArgs.add("-qscale:v");
            ffmpegArgs.add("3");
            ffmpegArgs.add(tempOutputPath);
        } catch (Exception e) {
            Log.e("FFMPEG>>>", Log.getStackTraceString(e));
        }
    }

    /**
     * Sets up the progress notification, builds the ffmpeg command for the current edits and runs
     * it asynchronously. Tapping the notification relaunches this activity with the model and the
     * notification extra; SINGLE_TOP with CLEAR_TOP brings an existing instance forward through
     * onNewIntent. The notification is posted at once only if the screen is already in the
     * background; later progress callbacks post or cancel it as the screen moves.
     */
    private void startVideoExport(String outputPath, String state) {
        Intent notifIntent = new Intent(this, getClass());
        notifIntent.putExtra("video_object", new Gson().toJson(videoModel));
        notifIntent.putExtra("isDownloadNotification", true);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Android 12 and later require every PendingIntent to state whether it is mutable.
        int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pi = PendingIntent.getActivity(this, 1101, notifIntent, piFlags);

        notificationManager = NotificationManagerCompat.from(this);
        notificationBuilder = createDownloadNotification("downloader_channel");
        notificationBuilder.setContentIntent(pi);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(R.drawable.ic_loading);
        notificationBuilder.setContentTitle("Crafting your video.....");
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        if (isInBackground) notificationManager.notify(1101, notificationBuilder.build());

        binding.layoutOverlay.setEnabled(true);
        binding.includedBinding.circleProgress.setProgress(0);

        // A fresh list for each run, so earlier commands never leak into this one.
        ArrayList<String> cmdList = new ArrayList<>();
        try {
            JSONArray paramE = pythonJson.getJSONArray("e");
            if (paramE.length() != 0)
                for (int i = 0; i < paramE.length(); i++) cmdList.add(replaceTemplateTokens(paramE.getString(i)));

            for (int i = 0; i < commandImages.size(); i++) {
                if (!commandImages.get(i).getName().equals("text")) {
                    if (commandImages.get(i).getPrefix().length() != 0)
                        for (int k = 0; k < commandImages.get(i).getPrefix().length(); k++)
                            cmdList.add(replaceTemplateTokens(commandImages.get(i).getPrefix().getString(k)));
                    if (commandImages.get(i).getSelectedImagePath() == null) cmdList.add(commandImages.get(i).getImagePath());
                    else cmdList.add(commandImages.get(i).getSelectedImagePath());
                    if (commandImages.get(i).getPostfix().length() != 0)
                        for (int k = 0; k < commandImages.get(i).getPostfix().length(); k++)
                            cmdList.add(replaceTemplateTokens(commandImages.get(i).getPostfix().getString(k)));
                }
            }

            JSONArray statics = pythonJson.getJSONArray("static_inputs");
            for (int i = 0; i < statics.length(); i++) {
                JSONObject se = statics.getJSONObject(i);
                String sPath = getZipDirectory(activity) + folderName + File.separator + se.getString("name");
                staticInputs.add(new LuvModelStaticInputs(se.getString("name"), sPath, se.getJSONArray("prefix"), se.getJSONArray("postfix")));
                firstStaticInputName = staticInputs.get(0).getPath();
                if (staticInputs.get(i).getPrefix().length() != 0)
                    for (int k = 0; k < staticInputs.get(i).getPrefix().length(); k++)
                        cmdList.add(replaceTemplateTokens(staticInputs.get(i).getPrefix().getString(k)));
                cmdList.add(staticInputs.get(i).getPath());
                if (staticInputs.get(i).getPostfix().length() != 0)
                    for (int k = 0; k < staticInputs.get(i).getPostfix().length(); k++)
                        cmdList.add(replaceTemplateTokens(staticInputs.get(i).getPostfix().getString(k)));
            }

            // The watermark file is added as one more input after the static inputs, which raises
            // the audio input's index by one.
            if (!watermarkRemoved) {
                cmdList.add("-ignore_loop");
                cmdList.add("0");
                cmdList.add("-i");
                cmdList.add(getZipDirectory(activity) + getString(R.string.watermark));
            }

            if (!audioPath.equals("")) {
                if (!audioCutValue.equals("")) { cmdList.add("-ss"); cmdList.add(audioCutValue); }
                cmdList.add("-i");
                cmdList.add(audioPath);
            }

            JSONArray inputM = pythonJson.getJSONArray("m");
            if (inputM.length() != 0)
                for (int i = 0; i < inputM.length(); i++) cmdList.add(replaceTemplateTokens(inputM.getString(i)));

            // The watermark state picks the filter array: "i" with the watermark and "r" without
            // it. Both go through replacePythonTokens so that text values are filled in.
            if (!watermarkRemoved) {
                JSONArray paramI = pythonJson.getJSONArray("i");
                if (paramI.length() != 0)
                    for (int i = 0; i < paramI.length(); i++) cmdList.add(replacePythonTokens(paramI.getString(i)));
            } else {
                JSONArray paramR = pythonJson.getJSONArray("r");
                if (paramR.length() != 0)
                    for (int i = 0; i < paramR.length(); i++) cmdList.add(replacePythonTokens(paramR.getString(i)));
            }

            JSONArray paramN = pythonJson.getJSONArray("n");
            if (paramN.length() != 0)
                for (int i = 0; i < paramN.length(); i++) cmdList.add(replaceTemplateTokens(paramN.getString(i)));

            JSONArray paramG = pythonJson.getJSONArray("g");
            if (paramG.length() != 0)
                for (int i = 0; i < paramG.length(); i++) cmdList.add(replaceTemplateTokens(paramG.getString(i)));

            JSONArray paramC = pythonJson.getJSONArray("c");
            if (paramC.length() != 0)
                for (int i = 0; i < paramC.length(); i++) cmdList.add(replaceTemplateTokens(paramC.getString(i)));

            JSONArray paramD = pythonJson.getJSONArray("d");
            if (paramD.length() != 0)
                for (int i = 0; i < paramD.length(); i++) cmdList.add(replaceTemplateTokens(paramD.getString(i)));

            JSONArray paramS = pythonJson.getJSONArray("s");
            if (paramS.length() != 0)
                for (int i = 0; i < paramS.length(); i++) cmdList.add(replaceTemplateTokens(paramS.getString(i)));

            if (!audioPath.equals("")) {
                // With the watermark, 3 images, 2 static inputs and the watermark put the audio at
                // 6:a:0?.
                int watermarkOffset = watermarkRemoved ? 0 : 1;
                JSONArray images = pythonJson.getJSONArray("images");
                JSONArray staticArr = pythonJson.getJSONArray("static_inputs");
                int totalInputs = watermarkOffset + images.length() + staticArr.length();
                Log.e("ffmpeg", "input_count :==> " + totalInputs);
                cmdList.add("-map"); cmdList.add("0:v:0");
                cmdList.add("-map"); cmdList.add(totalInputs + ":a:0?");
            }

            cmdList.add("-flags");
            cmdList.add("+global_header");
            cmdList.add("-qscale:v");
            cmdList.add("3");
            cmdList.add(outputPath);
        } catch (Exception e) {
            Log.e("FFMPEG>>>", Log.getStackTraceString(e));
        }

        final String[] cmd = cmdList.toArray(new String[0]);
        final String resolvedPath = outputPath;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cmdList.size(); i++) {
            sb.append(cmdList.get(i));
            sb.append(" ");
        }
        Log.e("command_lists", sb.toString());

        try {
            // Progress is measured against the first static input's duration: a stats time of
            // 12,000 against a duration of 30,000 gives 40 %.
            videoDuration = LuvGlobals.getVideoDuration(activity, firstStaticInputName);
            needsReload = true;
            playPausePlayer(false);
            // Both callbacks are registered globally on Config and replace any earlier ones.
            Config.enableLogCallback(LuvVideoMakingActivitys::logFfmpegMessage);
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override public void apply(Statistics stats) {
                    Log.d("mobile-ffmpeg", String.format("frame: %d, time: %d", stats.getVideoFrameNumber(), stats.getTime()));
                    LuvVideoMakingActivitys.this.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            int timeVal = stats.getTime();
                            if (timeVal > 0 && videoDuration != 0) {
                                int denvar = videoDuration;
                                // The percent is time × 100 / duration, rounded to a whole number
                                // with BigDecimal rounding mode 4, which is half-up. For example,
                                // 12,345 against 30,000 gives 41.15, shown as 41. The non-zero
                                // check keeps the division from failing.
                                String percent = new BigDecimal(timeVal).multiply(new BigDecimal(100)).divide(new BigDecimal(denvar), 0, 4).toString();
                                LuvVideoMakingActivitys.this.runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        if (binding.progressBar.getVisibility() == View.VISIBLE)
                                            binding.progressBar.setVisibility(View.GONE);
                                        if (isInBackground) {
                                            notificationBuilder.setContentText(percent + "%");
                                            notificationBuilder.setProgress(100, Integer.parseInt(percent), false);
                                            notificationManager.notify(1101, notificationBuilder.build());
                                        } else {
                                            notificationManager.cancel(1101);
                                        }
                                    }
                                });
                                // The ring only moves for values from 6 to 99. Values up to 5 are
                                // left to the start animation, and completion hides the panel.
                                if (Integer.parseInt(percent) > 5 && Integer.parseInt(percent) < 100)
                                    binding.includedBinding.circleProgress.setProgress(Integer.parseInt(percent));
                                Log.i("FFMPEG>>>", String.format("Encoding video: %% %s", percent));
                            }
                        }
                    });
                }
            });

            // Export state is set before the run starts, so any tap during the render sees
            // isExporting.
            shouldPlay = false;
            isExporting = true;
            playPausePlayer(false);
            binding.includedRowBinding.container.setVisibility(View.GONE);
            binding.includedBinding.circleProgress.setProgress(1);
            new Handler().postDelayed(() -> bumpExportProgress(), 500);
            binding.includedBinding.layoutProgress.setVisibility(View.VISIBLE);

            // The returned id is kept for cancelExport. Completion lands in onFfmpegFinished with
            // the command, the output path and the state.
            ffmpegId = FFmpeg.executeAsync(cmd, (execId, rc) -> onFfmpegFinished(cmd, resolvedPath, state, execId, rc));
        } catch (Exception e) {
            Log.e("FFMPEG>>>", Log.getStackTraceString(e));
        }
    }

    /**
     * When ads are switched off and removal was not bought, the watermark counts as removed. The
     * watermark views are then hidden, export is enabled, and the action goes through
     * handlePendingAction with nextScreen set to "rewardedadshow", which shows the success
     * animation. If the watermark is still present, the dialog is only closed.
     */
    final void skipWatermarkAndProceed(String action) {
        rewardedAd = null;
        if (!watermarkRemoved && !LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity))
            watermarkRemoved = true;

        if (watermarkRemoved) {
            binding.layoutRight.setVisibility(View.GONE);
            binding.layoutOverlay.setVisibility(View.GONE);
            binding.cardPrimary.setEnabled(true);

            pendingAfterAd = "";
            nextScreen = "rewardedadshow";
            handlePendingAction(action);
        } else {
            if (watermarkDialog != null && watermarkDialog.isShowing() && !isFinishing())
                watermarkDialog.dismiss();
        }
    }

    /**
     * Confirms discarding edits or a running render. Only yes cancels the render, deletes
     * videoPath and exits.
     */
    private void showExitConfirmDialog() {
        AbstractDialogBinding db = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_screen, null, false);
        Dialog dlg = new Dialog(activity, R.style.MyAlertDialog);
        dlg.setContentView(db.getRoot());
        dlg.setCancelable(true);
        if (!dlg.isShowing() && !isFinishing()) dlg.show();
        db.layoutIcon.setOnClickListener(v -> dismissDialogOnly(dlg, v));
        db.ivClose.setOnClickListener(v -> dismissExitDialogWithSound(dlg, v));
        db.layoutMain.setOnClickListener(null);
        db.cvNo.setOnClickListener(v -> dismissOtherDialogWithSound(dlg, v));
        db.btnYes.setOnClickListener(v -> discardAndExit(dlg, v));
    }

    /**
     * Builds a progressive source for the local templateVideoPath and prepares the player without
     * resetting its position or state. The player must already exist, which setupPlayer ensures.
     */
    private void preparePlayerSource() {
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(templateVideoPath));
        exoPlayer.prepare(mediaSource, false, false);
    }

    /**
     * Gives the render fresh timestamped names and renders into the private folder in the given
     * state. It then builds the watermark-free command that is passed to the preview screen.
     */
    final void startExport(String state) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        outputFileName = "Luv_" + timestamp + ".mp4";
        instaFileName = "Luv_Insta" + timestamp + ".mp4";
        String outPath = getInternalSaveDir(activity) + outputFileName;
        File outFile = new File(outPath);
        startVideoExport(outPath, state);
        buildFfmpegArgs();
    }

    /**
     * Reads the file line by line and joins the lines with no separators. A read error returns "",
     * which then fails to parse in the load task.
     */
    private String readFileText(String filePath) {
        String result = "";
        try (InputStream is = new FileInputStream(new File(filePath))) {
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) sb.append(line);
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * After copying, the file is announced to the media scanner so that other apps can find it.
     */
    private void copyExportedFile(String srcPath, String dstPath, String state) {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        try {
            copyFile(src, dst, state);
            scanMediaFile(activity, dst);
        } catch (Exception ignored) {}
    }

    private void scanMediaFile(Activity act, File f) {
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(Uri.fromFile(f));
        act.sendBroadcast(scanIntent);
    }

    /**
     * Copies the watermark asset into the template root in 1 KB chunks until read returns no more
     * bytes. The streams are closed in finally blocks, and any failure is rethrown as a single
     * IOException.
     */
    private void copyWatermarkAsset() throws IOException {
        String destPath = getZipDirectory(activity) + getString(R.string.watermark);
        try {
            InputStream in = getAssets().open(getString(R.string.watermark));
            try {
                FileOutputStream out = new FileOutputStream(destPath);
                try {
                    byte[] buf = new byte[1024];
                    while (true) {
                        int len = in.read(buf);
                        if (len <= 0) break;
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IOException("Could not open robot png", e);
        }
    }

    /**
     * Releases the overlay handle and empties the player's overlay frame. Calling it when there is
     * no handle does nothing.
     */
    private void removeOverlayViews() {
        if (overlayHandle != null) {
            overlayHandle.release();
            overlayHandle = null;
            FrameLayout overlayRoot = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayRoot).removeAllViews();
        }
    }

    /**
     * Returns a public Downloads subfolder named by app_name_for_save, created on demand and given
     * a trailing separator. Finished videos are copied here.
     */
    final String getDownloadSaveDir(Context ctx) {
        String base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File dir = new File(base + File.separator
                + ctx.getResources().getString(R.string.app_name_for_save));
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Performs the same placeholder expansion as replacePythonTokens, but without text values or
     * {folder_path}. It is used for every argument array except the "r" and "i" filter arrays.
     */
    private String replaceTemplateTokens(String input) {
        String out = input;
        out = out.replace("{pythoncomplex}", "filter_complex");
        out = out.replace("{pythonmerge}", "alphamerge");
        out = out.replace("{pythono}", "overlay");
        out = out.replace("{pythonz}", "zoom");
        out = out.replace("{pythonf}", "fade");
        return out;
    }

    /**
     * Parses python.json in doInBackground and adds the collected image items to commandImages in
     * onPostExecute, which runs on the main thread, so the adapter is only touched there.
     * loadedImages is filled off the main thread and read once afterwards.
     */
    private class PythonJsonLoadTask extends AsyncTask<String, String, String> {
        private final ArrayList<LuvModelCommandImages> loadedImages = new ArrayList<>();
        private PythonJsonLoadTask() {}

        @Override protected void onPreExecute() { super.onPreExecute(); }

        /**
         * Runs off the main thread and fills pythonJson, gapSeconds and textArray, collecting the
         * image entries that onPostExecute adds to commandImages.
         * An unreadable or malformed file returns early, leaving the image list empty and
         * gapSeconds at 0.
         */
        @Override protected String doInBackground(String... args) {
            String raw;
            try {
                raw = readFileText(args[0]);
                Log.e("JsonParser : response", raw);
                pythonJson = new JSONObject(raw);

                JSONArray imagesArr = pythonJson.getJSONArray("images");
                for (int i = 0; i < imagesArr.length(); i++) {
                    JSONObject imgObj = imagesArr.getJSONObject(i);
                    String imgPath = getZipDirectory(activity) + folderName + File.separator + imgObj.getString("name");
                    // Each image item keeps its name, width, height, full path in the template
                    // folder, and its prefix and postfix argument arrays.
                    loadedImages.add(new LuvModelCommandImages(imgObj.getString("name"), imgObj.getInt("w"),
                            imgObj.getInt("h"), imgPath, imgObj.getJSONArray("prefix"), imgObj.getJSONArray("postfix")));
                }

                JSONObject videoObj = pythonJson.getJSONObject("video");
                // The template length is read as a decimal string and truncated to whole seconds:
                // "15.6" gives 15.
                gapSeconds = (long) Double.parseDouble(videoObj.getString("duration"));
            } catch (Exception e) {
                Log.e("JSONParser>>>", Log.getStackTraceString(e));
                return null;
            }

            try {
                textArray = pythonJson.getJSONArray("texts");
                if (textArray != null && textArray.length() > 0) {
                    // All texts share one strip item named "text", added after the images; tapping
                    // it opens the text picker.
                    LuvModelCommandImages textImg = new LuvModelCommandImages("text", textArray);
                    loadedImages.add(textImg);
                    for (int i = 0; i < textArray.length(); i++) {
                        // Each text starts with an empty replaced_value and zeroed date and time
                        // fields, so an unedited placeholder is replaced by "" in
                        // replacePythonTokens.
                        textArray.getJSONObject(i).put("replaced_value", "");
                        textArray.getJSONObject(i).put("date", 0);
                        textArray.getJSONObject(i).put("month", 0);
                        textArray.getJSONObject(i).put("year", 0);
                        textArray.getJSONObject(i).put("hour", 0);
                        textArray.getJSONObject(i).put("minutes", 0);
                    }
                }
            } catch (Exception ignored) {}
            return null;
        }

        /**
         * Runs even when parsing failed; in that case it adds an empty list and the strip stays
         * empty.
         */
        @Override protected void onPostExecute(String result) {
            commandImages.addAll(loadedImages);
            LuvVideoMakingActivitys.this.imageAdapter.notifyDataSetChanged();
        }
    }
}
