/*
 * Plays a preview of a video template and offers three actions: save the MP4 to the public
 * Downloads folder, share it, or download and unzip a template archive before opening the
 * video-making screen. Premium templates are gated behind a rewarded ad or a subscription, and
 * interstitial ads are placed between steps. Two strings carry intent across ad callbacks:
 * downloadType ("create", "share", "save") and pendingAction ("back", "rewardedadshow"). The usual
 * path is a click, then onCreateVideoRequested, a permission check, performDownloadAction, a
 * download, and then showInterstitialAd, which ends in handlePendingAction. isPaused decides
 * whether download progress goes to a notification or to the in-app dialog, and whether finished
 * work acts now or waits for onResume.
 */
package com.welvanor.luv.luv_activity;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractSliderBinding;
import app.databinding.AbstractSplashBinding;
import app.databinding.FrameGridBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.ActivityEditorTemplateBinding;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.luv_utils.LuvZipFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import rolex.video.status.maker.R;

import statuses.BillingManager;
import statuses.MediaCacheHolder;

/**
 * Single-instance screen whose flags and ad references live across lifecycle callbacks; most
 * behaviour depends on the order in which onCreate, ad callbacks, download callbacks and onResume
 * update these fields.
 */
public class LuvPlayVideoActivityss extends AppCompatActivity {

    /**
     * Next step to run once an interstitial or rewarded ad closes or is skipped: "back" finishes
     * the screen, "rewardedadshow" grants the premium unlock, and "" defers to downloadType.
     */
    String pendingAction = "";

    /**
     * Set by the click handlers before onCreateVideoRequested runs. It selects the branch in
     * performDownloadAction, handlePendingAction and onResume; shareVideo clears it so a share is
     * not repeated on the next resume.
     */
    private String downloadType = "";
    /**
     * True once the MP4 exists in the download directory, either found in onCreate or set when a
     * save download completes; performDownloadAction then checks the file instead of downloading
     * again.
     */
    boolean isSaved = false;
    /**
     * Raised when a save or share download starts and cleared on completion, error or cancel;
     * onResume only acts on a finished save while this is false.
     */
    boolean isSaving = false;
    /**
     * Records whether the last save finished while the activity was paused (true) or in the
     * foreground (false).
     */
    boolean isSavedInBackground = false;
    /**
     * Playback position in milliseconds, captured on pause and on release and restored by
     * playPausePlayer(true) after the player is rebuilt; reset to 0 at end of stream so the video
     * loops from the start.
     */
    private long playbackPosition = 0;
    boolean isAdDismissed = false;
    private Activity activity;
    private ActivityEditorTemplateBinding binding;
    /**
     * Handshake between the premium-dialog tap and the rewarded-ad load callback: whichever of the
     * two happens first sets it to true, and whichever happens second sees true and acts (shows
     * the ad or falls back to an interstitial).
     */
    boolean isRewardAdRequested = false;
    /**
     * Zip file name with its extension removed; used as the folder that the archive unzips into
     * under the zip directory.
     */
    private String videoFilePath = "";
    /**
     * Full path of output.mp4 inside the unzipped template folder; it is set whether or not the
     * file exists yet, and it is played when isDownloaded is true.
     */
    private String outputPath = "";
    /**
     * True while a template zip is downloading. playPausePlayer refuses to start playback while it
     * is set, and the permission and reward paths check it before starting another download.
     */
    private boolean isDownloading = false;
    /**
     * Set when unzipping finishes or handlePendingAction runs while paused, so that onResume
     * performs the navigation to the video-making screen instead.
     */
    private boolean pendingCreateNavigation = false;
    private boolean isPaused = false;
    /**
     * True when the unzipped output.mp4 exists; the player then reads the local file, and the
     * create action skips the download.
     */
    private boolean isDownloaded = false;
    /**
     * False after the user paused with a tap, true after they resumed playback.
     */
    private boolean isPlaybackRequested = true;

    /**
     * onCreate already calls initPlayer, so the first onResume skips rebuilding the player; later
     * resumes rebuild it because onPause released it.
     */
    private boolean isFirstResume = true;

    private Dialog premiumDialog, downloadDialog;
    boolean openedFromNotification = false;
    /**
     * Set on STATE_READY and cleared in onPause; taps on the overlay are ignored until the rebuilt
     * player is ready again.
     */
    private boolean isPlayerReady = false;
    private SimpleExoPlayer videoPlayer;
    private PlayerView playerView;
    NativeAdView nativeAdView;
    /**
     * Premium unlock for this activity instance. It is set by an earned reward, a purchase, or ads
     * being disabled, and once set onCreateVideoRequested skips the premium dialog.
     */
    boolean isAdShown = false;
    NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    private AbstractSplashBinding premiumDialogBinding;

    /**
     * Interstitial shown when the share chooser returns (request code 100); preloaded by
     * shareVideo and cleared once shown or on load failure.
     */
    InterstitialAd shareInterstitialAd;

    private com.google.android.exoplayer2.source.ads.AdsLoader adOverlay;
    private RewardedAd rewardedAd;
    /**
     * Drives progressTimerTask every 500 ms on its own thread; created in setupAds and cancelled
     * in onDestroy.
     */
    private Timer timer;

    /**
     * Created in onCreate before initPlayer, because both media source builders read it.
     */
    private DataSource.Factory dataSourceFactory;
    BillingManager billingHelper;
    private LuvModelVideoList video;
    private MediaSource mediaSource;
    /**
     * Absolute path of the downloaded zip; DownloadTask unzips from it and onPostExecute deletes
     * it afterwards.
     */
    private String downloadPath;
    /**
     * Kept so that onBackPressed can cancel an unzip that is still running.
     */
    private DownloadTask downloadTask;
    /**
     * Inflated once in onCreate and reused by every download; its frameOne hosts the native ad and
     * its loadingBar shows progress.
     */
    private FrameGridBinding downloadDialogBinding;

    /**
     * True from the timer's load request until showInterstitialAd shows the ad or the load fails.
     * Stops the timer
     * from starting another load.
     */
    private boolean isInterstitialPending = false;

    /**
     * When false, onResume runs the pending step directly instead of going through
     * showInterstitialAd; shareVideo resets it to false.
     */
    private boolean isAdShownOnResume = false;
    private boolean isBackgroundFlag = false;

    private boolean isRewardAdLoading = false;


    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize createAdSize() {
        int adWidth;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the public Downloads/<app_name_for_save>/ path with a trailing separator, creating
     * the folder if it is missing, so callers can append a bare file name.
     */
    private String getDownloadDirectory(Context context) {
        String rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + context.getResources().getString(R.string.app_name_for_save) + File.separator;
        File directory = new File(rootDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath() + File.separator;
    }

    /**
     * Returns the app-private files/<zip_directory>/ path with a trailing separator, creating it
     * if needed; template zips download here and unzip in place.
     */
    private String getZipDirectory(Context context) {
        String rootDir = context.getFilesDir().getAbsolutePath() + File.separator + context.getResources().getString(R.string.zip_directory) + File.separator;
        File directory = new File(rootDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath() + File.separator;
    }

    /**
     * Both are created by the first download start. Every post and cancel uses id 1101, so each
     * update replaces a single download notification.
     */
    private NotificationManagerCompat notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Runs the deferred step after an ad closes or is skipped. pendingAction is checked before
     * downloadType, so a back press wins over a queued create.
     */
    private void handlePendingAction() {
        if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            // A notification-launched instance that is the task root has no screen beneath it, so
            // the main activity is started first to keep the user inside the app.
            if (openedFromNotification && isTaskRoot()) {
                Intent intent = new Intent(activity, LuvMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        } else if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
            LuvGlobals.logAnalyticsEvent(activity, "party_reward_premium_unlocked");
            if (premiumDialog != null && premiumDialog.isShowing()) {
                if (!LuvPlayVideoActivityss.this.isFinishing()) {
                    premiumDialog.dismiss();
                }
            }
            LottieBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
            final Dialog successDialog = new Dialog(activity, R.style.MyAlertDialog);
            successDialog.setContentView(binding.getRoot());
            successDialog.setCancelable(true);
            binding.layoutContent.setOnClickListener(null);
            binding.lottieView.setAnimation(R.raw.ads_reward);
            // Lottie counts repeats after the first run, so a repeat count of 2 plays the
            // animation three times before onAnimationEnd fires.
            binding.lottieView.setRepeatCount(2);
            binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Log.e("Animation:", "start");
                    playPausePlayer(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("Animation:", "end");
                    try {
                        LuvPlayVideoActivityss.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!LuvPlayVideoActivityss.this.isFinishing()) {
                                    successDialog.dismiss();
                                }
                                // The action is cleared before continuing, so a later ad dismissal
                                // does not run the reward grant a second time.
                                pendingAction = "";
                                isAdShown = true;
                                // Request code 1234 is not checked in onRequestPermissionsResult;
                                // any grant result leads back into performDownloadAction.
                                if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                                    ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
                                } else {
                                    // Skips starting a second zip download if one is already
                                    // running.
                                    if (!isDownloading) {
                                        performDownloadAction();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        String s = e.toString();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Log.e("Animation:", "cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Log.e("Animation:", "repeat");
                }
            });

            if (!successDialog.isShowing() && !isFinishing()) {
                playPausePlayer(false);
                successDialog.show();
            }


        } else if (downloadType.equals("create")) {
            if (!isPaused) {
                pendingAction = "";
                downloadType = "";
                if (notificationManager != null) {
                    notificationManager.cancel(1101);
                }
                Intent intent = new Intent(activity, LuvVideoMakingActivitys.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("fromBackground", true);
                // The video model is passed on as Gson JSON, the same form in which this screen
                // receives it.
                intent.putExtra("video_object", new Gson().toJson(video));
                startActivity(intent);
                pendingCreateNavigation = false;
            } else {
                pendingCreateNavigation = true;
            }
        }
    }

    /**
     * Splits by downloadType. For save or share, an existing file is reused and a missing one is
     * downloaded into the public folder. For create, an existing unzipped template goes straight
     * to the ad or reward step, and a missing one starts the zip download.
     */
    private void performDownloadAction() {
        if (!downloadType.equals("create")) {
            // isSaving also counts as saved, so a request made while a save is in progress
            // re-checks the file and, if it is absent, starts the save again from getVideoUrl.
            if (isSaved || isSaving) {
                if (downloadType.equals("share")) {
                    File file = new File(getDownloadDirectory(activity) + video.getVideo());
                    if (file.exists()) {
                        shareVideo();
                    } else {
                        isSaving = true;
                        String url = video.getVideoUrl();
                        startDownloadWithDialog(url, video.getVideo());
                    }
                } else if (downloadType.equals("save")) {
                    File file = new File(getDownloadDirectory(activity) + video.getVideo());
                    if (file.exists()) {
                        Toast.makeText(activity, "Already downloaded!", Toast.LENGTH_SHORT).show();
                    } else {
                        isSaving = true;
                        String url = video.getVideoUrl();
                        startDownloadWithDialog(url, video.getVideo());
                    }
                }
            } else {
                // First save: the file comes from getDownloadUrl, and nothing starts without a
                // network connection.
                if (LuvGlobals.isNetworkAvailable(activity)) {
                    isSaving = true;
                    String url = video.getDownloadUrl();
                    startDownloadWithDialog(url, video.getVideo());
                } else {
                    LuvGlobals.showToast(activity, "No internet connection!");
                }
            }
        } else {
            // Template already unzipped: a pending reward is granted directly, and otherwise the
            // interstitial step leads to handlePendingAction, which opens the editor.
            if (isDownloaded) {
                if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
                    handlePendingAction();
                } else {
                    showInterstitialAd();
                }
            } else {
                if (LuvGlobals.isNetworkAvailable(activity)) {
                    isDownloading = true;
                    if (video != null) {
                        // Both the archive URL and its file name are required, because the file
                        // name also becomes the unzip folder name.
                        if (video.getZipUrl() != null && video.getZipFile() != null) {
                            startDownloadWithNotification(video.getZipUrl(), video.getZipFile());
                        } else {
                            Log.e("videourl ", "null");
                            Toast.makeText(activity, "Failed to download", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        LuvGlobals.logAnalyticsEvent(activity, "null_data_video");
                        Toast.makeText(activity, "Failed to download", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    LuvGlobals.showToast(activity, "No internet connection!");
                }
            }
        }
    }

    /**
     * Returns false on the first permission that is not granted; it returns true for an empty
     * array, or when activity or the array is null.
     */
    private boolean hasPermissions(String... permissions) {
        if (activity != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Binds each asset view by id, then fills it from nativeAd and hides any optional asset the ad
     * does not supply. setNativeAd is called last, after all asset views are registered. nativeAd
     * must be non-null, and the headline is set unconditionally.
     */
    private void populateNativeAdView(NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }


    /**
     * Builds the player only when none exists, but calls preparePlayerSource on every call, so a
     * resume after onPause gets a new player and a freshly prepared source.
     */
    private void initPlayer() {
        if (videoPlayer == null) {

            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
            // Buffer sizes in milliseconds: 5 s minimum, 50 s maximum, 1 s needed before starting
            // playback, and 5 s needed after a rebuffer.
            builder.setBufferDurationsMs(5000, 50000, 1000, 5000);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
            // 2 is DefaultRenderersFactory's prefer-extension mode, which tries extension decoders
            // before the platform ones.
            renderersFactory.setExtensionRendererMode(2);
            SimpleExoPlayer.Builder videoPlayerBuilder = new SimpleExoPlayer.Builder(activity, renderersFactory);
            videoPlayerBuilder.setLoadControl(builder.build());
            videoPlayer = videoPlayerBuilder.build();
            playerView.setPlayer(videoPlayer);
            playerView.setBackgroundColor(Color.BLACK);
            playerView.setUseController(false);
            binding.overlayView.setOnClickListener(view -> onPlayPauseClicked(view));
            videoPlayer.addListener(new Player.EventListener() {

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    // At end of stream the position resets to 0 and playback resumes, so the
                    // preview loops.
                    if (playbackState == Player.STATE_ENDED) {
                        binding.progressBar.setVisibility(View.GONE);
                        playbackPosition = 0;
                        playPausePlayer(true);
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        binding.progressBar.setVisibility(View.VISIBLE);

                    } else if (playbackState == Player.STATE_READY) {
                        binding.includedBinding.container.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.imageFifth.setVisibility(View.GONE);
                        isPlayerReady = true;
                        playerView.setBackgroundColor(Color.BLACK);
                        if (isPaused || isDownloading) {
                            playPausePlayer(false);
                        }

                    } else if (playbackState == Player.STATE_IDLE) {
                        playerView.setBackgroundColor(Color.BLACK);
                        binding.progressBar.setVisibility(View.GONE);
                        showNoInternetRetry();
                    }
                }

            });
            // Does not start playback while a reward is being granted, so the video stays still
            // under the success dialog.
            if (!pendingAction.equalsIgnoreCase("rewardedadshow")) {
                playPausePlayer(true);
            }

        }
        preparePlayerSource();
    }

    /**
     * Derives the template folder from the zip name and checks for its output.mp4; for example
     * "party.zip" becomes "<zipdir>/party/output.mp4". A name with no dot, or a leading dot, keeps
     * videoFilePath's earlier value. outputPath is set even when the file is missing.
     */
    private boolean checkDownloadedFile() {
        boolean isDownloaded = false;
        if (video != null) {
            if (video.getZipFile() != null && !video.getZipFile().isEmpty()) {
                if (video.getZipFile().indexOf(".") > 0) {
                    videoFilePath = video.getZipFile().substring(0, video.getZipFile().lastIndexOf("."));
                }
                String realOutputPath = getZipDirectory(activity) + videoFilePath + File.separator + "output.mp4";
                File file = new File(realOutputPath);
                outputPath = realOutputPath;
                isDownloaded = file.exists();
            }
        }
        return isDownloaded;
    }

    /**
     * Reloads this screen through CLEAR_TOP with the same video when online; when offline it shows
     * the retry panel again.
     */
    private void onRetryConnectionClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.includedBinding.container.setVisibility(View.GONE);
        if (LuvGlobals.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, LuvPlayVideoActivityss.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            video = new Gson().fromJson(getIntent().getStringExtra("video_object"), LuvModelVideoList.class);
            if (video != null) {
                intent.putExtra("video_object", new Gson().toJson(video));
            } else {
                // If the video JSON does not parse, all original extras are copied so the new
                // instance receives the same input.
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
        } else {
            binding.includedBinding.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any dismissal of the premium dialog, whether by a reward, a close, or an ad showing, resumes
     * playback.
     */
    private void onPremiumDialogDismissed(DialogInterface dialog) {
        playPausePlayer(true);
    }

    /**
     * Posted one second after the dialog opens so the bar shows 5% before real progress arrives;
     * progress updates overwrite it only above 5.
     */
    private void showDownloadStartProgress() {
        downloadDialogBinding.loadingBar.setProgress(5);
    }

    /**
     * Percent is computed in long arithmetic, for example 3,000,000 of 12,000,000 bytes gives 25.
     * While paused it is mirrored to the notification; in the foreground the notification is
     * cancelled because the dialog already shows progress.
     */
    private void updateDownloadProgress(Progress progress) {
        long currentProgress = progress.currentBytes * 100 / progress.totalBytes;
        if (currentProgress > 5) {
            downloadDialogBinding.loadingBar.setProgress((int) currentProgress);
        }
        if (isPaused) {
            notificationBuilder.setContentText("" + currentProgress + "%");
            notificationBuilder.setProgress(100, (int) currentProgress, false);
            notificationManager.notify(1101, notificationBuilder.build());
        } else {
            notificationManager.cancel(1101);
        }
    }

    /**
     * Cancel button for the template download. isDownloading is cleared before
     * playPausePlayer(true), which would otherwise refuse to play. PRDownloader.cancelAll stops
     * every download, not only this one.
     */
    private void onCancelDownloadClicked(View view) {
        if (downloadDialogBinding != null) {
            downloadDialogBinding.loadingBar.setProgress(0);
        }
        if (!isFinishing()) {
            downloadDialog.dismiss();
        }

        isDownloading = false;
        Toast.makeText(activity, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show();
        playPausePlayer(true);
        PRDownloader.cancelAll();
        notificationBuilder.setOngoing(false);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle("Downloading Cancel");
        notificationBuilder.setContentText(video.getTitle());
        notificationBuilder.setProgress(0, 0, false);
        // The cancelled state is posted and then removed at once, so no download notification
        // remains.
        notificationManager.notify(1101, notificationBuilder.build());

        notificationManager.cancel(1101);

        // The shown native ad is destroyed and a new one is requested, so the next download dialog
        // gets a fresh ad.
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {

            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
                loadNativeAd();
            }
        }
    }

    private void showSaveStartProgress() {
        downloadDialogBinding.loadingBar.setProgress(5);
    }

    /**
     * Same percentage as updateDownloadProgress, for the save download into the public folder.
     */
    private void updateSaveProgress(Progress progress) {
        long currentProgress = progress.currentBytes * 100 / progress.totalBytes;
        if (currentProgress > 5) {
            downloadDialogBinding.loadingBar.setProgress((int) currentProgress);
        }

        if (isPaused) {
            notificationBuilder.setContentText("" + currentProgress + "%");
            notificationBuilder.setProgress(100, (int) currentProgress, false);
            notificationManager.notify(1101, notificationBuilder.build());
        } else {
            notificationManager.cancel(1101);
        }
    }

    /**
     * Cancel button for a save or share download; it also restores the footer that
     * startDownloadWithDialog hid.
     */
    private void onCancelSaveClicked(View view) {
        if (!isFinishing()) {
            downloadDialog.dismiss();
        }

        isSaving = false;
        Toast.makeText(activity, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show();
        playPausePlayer(true);
        if (downloadDialogBinding != null) {
            downloadDialogBinding.loadingBar.setProgress(0);
        }
        PRDownloader.cancelAll();
        binding.layoutFooter.setVisibility(View.VISIBLE);

        notificationBuilder.setOngoing(false);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle("Downloading Cancel");
        notificationBuilder.setContentText(video.getTitle());
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(1101, notificationBuilder.build());

        notificationManager.cancel(1101);

    }

    /**
     * Handles three states: at the end it seeks to 0 (play-when-ready is still on, so playback
     * restarts); while playing it pauses and shows the pause icon; while paused it resumes. Taps
     * are ignored until the player is ready.
     */
    private void onPlayPauseClicked(View view) {
        if (isPlayerReady && videoPlayer != null) {
            if (videoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                binding.imageFifth.setVisibility(View.GONE);
                videoPlayer.seekTo(0);
            } else if (videoPlayer.getPlayWhenReady()) {
                playPausePlayer(false);
                binding.imageFifth.setVisibility(View.VISIBLE);

                // Returns early so that the isPlaybackRequested = true line below is reached only
                // by the resume and restart paths.
                isPlaybackRequested = false;
                return;
            } else {
                playPausePlayer(true);
                binding.imageFifth.setVisibility(View.GONE);
            }
            isPlaybackRequested = true;
        }
    }

    /**
     * Goes through onBackPressed, so the back button also passes the interstitial before
     * finishing.
     */
    private void onBackButtonClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Each action handler sets downloadType first, because performDownloadAction,
     * handlePendingAction and onResume all branch on it.
     */
    private void onCreateButtonClicked(View view) {
        downloadType = "create";
        onCreateVideoRequested();
    }

    private void onCreateVideoClicked(View view) {
        downloadType = "create";
        onCreateVideoRequested();
    }

    private void onShareClicked(View view) {
        downloadType = "share";
        onCreateVideoRequested();
    }

    private void onSaveClicked(View view) {
        downloadType = "save";
        onCreateVideoRequested();
    }

    private void onDialogCancelClicked(Dialog promoDialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        promoDialog.dismiss();
    }

    /**
     * Closes the plan dialog and starts the monthly purchase. On completion the footer (banner
     * area) is hidden and the success dialog continues the download.
     */
    private void onPurchaseMonthlyClicked(Dialog promoDialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);

        promoDialog.dismiss();
        billingHelper.buyMonthly(new BillingManager.PurchaseCallback() {
            @Override
            public void onPurchaseCompleted() {
                binding.layoutFooter.setVisibility(View.GONE);
                showPurchaseSuccessDialog();
            }
        });
    }

    private void onPurchaseYearlyClicked(Dialog promoDialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);

        promoDialog.dismiss();
        billingHelper.buyYearly(new BillingManager.PurchaseCallback() {
            @Override
            public void onPurchaseCompleted() {
                binding.layoutFooter.setVisibility(View.GONE);
                showPurchaseSuccessDialog();
            }
        });
    }

    /**
     * Does nothing while billingHelper is null. Prices are read from billingHelper fields at the
     * moment the dialog opens, and the two plan rows start the monthly or yearly purchase.
     */
    private void showProDialog() {
        if (billingHelper != null) {
            AbstractSliderBinding promoBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_pro_in_app, null, false);
            final Dialog promoDialog = new Dialog(activity, R.style.MyAlertDialog);
            promoDialog.setContentView(promoBinding.getRoot());
            promoDialog.setCancelable(true);
            promoDialog.show();

            ArrayList<SlideModel> sliderDataArrayList = new ArrayList<>();
            sliderDataArrayList.add(new SlideModel(R.drawable.slider_01, ScaleTypes.FIT));
            sliderDataArrayList.add(new SlideModel(R.drawable.slider_02, ScaleTypes.FIT));
            sliderDataArrayList.add(new SlideModel(R.drawable.slider_03, ScaleTypes.FIT));

            promoBinding.promoVideo.setImageList(sliderDataArrayList);

            promoBinding.inappHeading.setText(Html.fromHtml(getResources().getString(R.string.inapp_heading_desc), Html.FROM_HTML_MODE_LEGACY));
            promoBinding.txtRestore.setText(Html.fromHtml(getResources().getString(R.string.terms_privacy), Html.FROM_HTML_MODE_LEGACY));

            promoBinding.premiumPurchaseTwo.textSecond.setText(billingHelper.monthlyPrice + " / Month");
            promoBinding.premiumPurchaseThree.textSecond.setText(billingHelper.yearlyPrice + " / Year");

            promoBinding.btnCloseInapp.setOnClickListener(view -> onDialogCancelClicked(promoDialog, view));
            promoBinding.premiumPurchaseTwo.frameContainer.setOnClickListener(view -> onPurchaseMonthlyClicked(promoDialog, view));
            promoBinding.premiumPurchaseThree.frameContainer.setOnClickListener(view -> onPurchaseYearlyClicked(promoDialog, view));
        }
    }

    /**
     * Uses the unzipped local output.mp4 when isDownloaded is true; otherwise it streams
     * getVideoUrl through the media cache. prepare resets the position to 0 and keeps state, and
     * playPausePlayer later seeks to the saved position. Builder exceptions, such as an
     * unsupported content type, are logged rather than thrown.
     */
    private void preparePlayerSource() {
        try {

            if (video != null && video.getVideoUrl() != null) {

                if (isDownloaded) {
                    mediaSource = buildCachedMediaSource(Uri.parse(outputPath));
                } else {
                    mediaSource = buildMediaSource(Uri.parse(video.getVideoUrl()));
                }

                videoPlayer.prepare(mediaSource, true, false);

            }

        } catch (Exception e) {

            Log.d("checkerror", "" + e.getMessage());

            e.printStackTrace();
        }
    }

    /**
     * Same flow as the reward success dialog, but with a purchase message; its end callback sets
     * isAdShown so the premium gate stays open for this instance.
     */
    private void showPurchaseSuccessDialog() {
        if (premiumDialog != null && premiumDialog.isShowing()) {
            if (!LuvPlayVideoActivityss.this.isFinishing()) {
                premiumDialog.dismiss();
            }
        }
        LottieBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
        final Dialog successDialog = new Dialog(activity, R.style.MyAlertDialog);
        successDialog.setContentView(binding.getRoot());
        successDialog.setCancelable(true);
        binding.tvMessage.setText("Successfully Purchased!");
        binding.layoutContent.setOnClickListener(null);
        binding.lottieView.setAnimation(R.raw.ads_reward);
        binding.lottieView.setRepeatCount(2);
        binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("Animation:", "start");
                playPausePlayer(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("Animation:", "end");
                try {
                    LuvPlayVideoActivityss.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!LuvPlayVideoActivityss.this.isFinishing()) {
                                successDialog.dismiss();
                            }
                            pendingAction = "";
                            isAdShown = true;
                            if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                                ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
                            } else {
                                if (!isDownloading) {
                                    performDownloadAction();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    String s = e.toString();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("Animation:", "cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.e("Animation:", "repeat");
            }
        });

        if (!successDialog.isShowing() && !isFinishing()) {
            playPausePlayer(false);
            successDialog.show();
        }

    }

    /**
     * Releases the ads loader and clears any views it added to the player's overlay frame.
     */
    private void removeOverlayAd() {
        if (adOverlay != null) {
            adOverlay.release();
            adOverlay = null;
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayFrameLayout);
            overlayFrameLayout.removeAllViews();
        }
    }


    /**
     * Requests a native ad. A result that arrives while the activity is finishing or changing
     * configuration is destroyed immediately. Otherwise it replaces and destroys the previous ad,
     * binds it, and inserts it into the download dialog if that dialog is already open.
     */
    private void loadNativeAd() {
        MobileAds.initialize(activity);

        AdLoader adLoader = new AdLoader.Builder(activity, activity.getResources().getString(R.string.gl_native_exit))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override

                    public void onNativeAdLoaded(NativeAd ad) {
                        if (isFinishing() || isChangingConfigurations()) {
                            ad.destroy();
                            return;
                        }
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        populateNativeAdView(nativeAdView);
                        if (downloadDialogBinding == null) {
                            return;
                        }
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                                if (nativeAdView != null) {

                                    // A view can have only one parent, so nativeAdView is detached
                                    // from any earlier container before addView.
                                    if (nativeAdView.getParent() != null) {
                                        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                                    }
                                    if (nativeAd != null) {
                                        downloadDialogBinding.frameOne.addView(nativeAdView);
                                    }
                                }
                            }
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override

                    public void onAdFailedToLoad(LoadAdError adError) {

                        Log.e("nativeads", "Failed " + adError.getMessage());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Called from the Timer thread, so the load is posted to the UI thread. On success the ad
     * waits in interstitialAd until showInterstitialAd shows it; dismissal or a failed show
     * continues with handlePendingAction.
     */
    private void loadInterstitialAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, getResources().getString(R.string.gl_PartyPlayVideoActivitys_inter), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd admobInterstitial) {
                                interstitialAd = admobInterstitial;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        if (premiumDialog != null && premiumDialog.isShowing()) {
                                            if (!isFinishing()) {
                                                premiumDialog.dismiss();
                                            }
                                        }
                                        handlePendingAction();

                                    }

                                    @Override

                                    public void onAdShowedFullScreenContent() {
                                        // The reference is cleared once shown, so the same ad
                                        // object is never shown twice and the timer can load the
                                        // next one.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        handlePendingAction();
                                    }
                                });

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                interstitialAd = null;
                                // Clearing the pending flag lets the next timer tick start a new
                                // load after a failure.
                                isInterstitialPending = false;
                            }
                        });

            }
        });


    }

    /**
     * Loads a separate interstitial that onActivityResult shows when the share chooser returns;
     * nothing is requested when ads are off or removed.
     */
    private void loadShareInterstitialAd() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_Party_share_inter), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd admobInterstitial) {
                                    shareInterstitialAd = admobInterstitial;
                                    shareInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                        }

                                        @Override

                                        public void onAdShowedFullScreenContent() {
                                            shareInterstitialAd = null;
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    shareInterstitialAd = null;
                                }
                            });

                }
            });

        }


    }

    /**
     * Loads the reward in parallel with the user's tap on the premium dialog, using
     * isRewardAdRequested to decide which side acts. On failure after a tap it falls back to an
     * interstitial that grants the reward; a failure before the tap marks the flag so that the tap
     * falls back immediately.
     */
    private void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, activity.getResources().getString(R.string.gl_rewarded_premium_inter), adRequest, new RewardedAdLoadCallback() {
            @Override

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd = null;
                        if (isRewardAdRequested) {
                            isRewardAdRequested = false;
                            binding.progressBar.setVisibility(View.GONE);
                            pendingAction = "rewardedadshow";
                            showInterstitialAd();
                        } else {
                            isRewardAdRequested = true;
                        }
                    }
                });

            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                binding.progressBar.setVisibility(View.GONE);
                if (rewardedAd != null) {
                    // The user already tapped and is waiting, so the dialog closes and the ad
                    // shows at once; otherwise the ad stays in rewardedAd for the tap handler to
                    // show.
                    if (isRewardAdRequested) {
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            if (!isFinishing()) {
                                premiumDialog.dismiss();
                            }
                        }
                        isRewardAdRequested = false;
                        if (rewardedAd != null) {
                            rewardedAd.show(LuvPlayVideoActivityss.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    isAdShown = true;
                                }
                            });
                        }
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The unlock runs only if onUserEarnedReward fired before
                                        // dismissal; closing the ad early grants nothing.
                                        if (isAdShown) {
                                            pendingAction = "rewardedadshow";
                                            handlePendingAction();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }

                        });
                    }
                }


            }
        });
    }


    /**
     * The banner is added to the footer only after it loads; on failure the footer is hidden so no
     * empty space remains.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyPlayVideoActivityss_banner));
        adView.setAdSize(createAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.layoutFooter.setVisibility(View.GONE);
                binding.layoutContainer.removeAllViews();
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.layoutContainer.removeAllViews();
                binding.layoutContainer.addView(adView);
                binding.layoutFooter.setVisibility(View.VISIBLE);
                // Code to be executed when an ad finishes loading.
            }
        });
    }

    /**
     * Shares the saved MP4 through a chooser. downloadType is cleared first so that onResume does
     * not share again, and the share interstitial is preloaded for when the chooser returns. The
     * file is exposed as a content URI from the "<package>.provider" FileProvider authority, and
     * request code 100 routes the return to onActivityResult.
     */
    private void shareVideo() {
        isAdShownOnResume = false;
        downloadType = "";
        loadShareInterstitialAd();
        File file = new File(getDownloadDirectory(activity) + video.getVideo());
        if (file.exists()) {
            Log.d("Exisat", "true");
        }
        Intent intentShare = new Intent();
        intentShare.setType("video/*");
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentShare.setAction(Intent.ACTION_SEND);
        intentShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        activity.startActivityForResult(Intent.createChooser(intentShare, this.activity.getResources().getString(R.string.app_name)), 100);
    }


    /**
     * With ads on, it loads the banner and starts the interstitial preload timer (first tick after
     * 500 ms, then every 500 ms). The native ad view for the download dialog is prepared only when
     * isDownloaded is false.
     */
    private void setupAds() {

        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {

            loadBannerAd();
            timer = new Timer("PlayVideoActivityss");
            timer.schedule(progressTimerTask, 500, 500);
            if (!isDownloaded) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_google_download, null);
                loadNativeAd();
            }

        }

    }

    /**
     * Saves the current position before release so that playPausePlayer can seek back to it after
     * initPlayer builds a new player.
     */
    private void releasePlayer() {
        if (videoPlayer != null) {
            playbackPosition = videoPlayer.getCurrentPosition();
            videoPlayer.release();
            videoPlayer = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }
        if (adOverlay != null) {
            removeOverlayAd();
        }
    }

    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Ad gate for every deferred step. An ad is eligible when ads are on and not removed, and
     * either the interval has nearly passed or a reward fallback is pending. For example, with a
     * 30000 ms duration and a last ad 25 s ago, 25000 > 30000 - 9500 = 20500, so it is eligible.
     * Whenever no ad is shown, handlePendingAction runs directly.
     */
    private void showInterstitialAd() {

        long savedMills = LuvAppPreferences.getLastDateForAds(activity);
        long timePassed = System.currentTimeMillis() - savedMills;
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && (timePassed > (LuvAppPreferences.getAdDuration(activity) - 9500)) || LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && pendingAction.equalsIgnoreCase("rewardedadshow")) {
            if (interstitialAd != null) {
                // Reward fallback: the interstitial is shown only while the premium dialog is
                // open, and its dismissal runs handlePendingAction, which grants the reward.
                if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
                    if (premiumDialog != null && premiumDialog.isShowing()) {
                        interstitialAd.show(LuvPlayVideoActivityss.this);
                        isInterstitialPending = false;
                    }
                } else {
                    interstitialAd.show(LuvPlayVideoActivityss.this);
                    isInterstitialPending = false;
                    // Only timed interstitials restart the interval; a reward fallback does not
                    // move the last-shown time.
                    LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }

            } else {

                Log.e("onRewardedAdFailed", "request fb reward");

                // Reward fallback with no ad loaded: the reward is granted only if the premium
                // dialog is still open when this runs.
                if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isRewardAdLoading = false;
                            if (premiumDialog != null && premiumDialog.isShowing()) {
                                if (!isFinishing()) {
                                    premiumDialog.dismiss();
                                }
                                pendingAction = "rewardedadshow";
                                handlePendingAction();
                            }
                        }
                    });
                } else {
                    handlePendingAction();
                }
            }

        } else {
            if (pendingAction.equalsIgnoreCase("rewardedadshow")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isRewardAdLoading = false;
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            if (!isFinishing()) {
                                premiumDialog.dismiss();
                            }
                            pendingAction = "rewardedadshow";
                            handlePendingAction();
                        }
                    }
                });
            } else {
                handlePendingAction();
            }
        }
    }


    // Preloads the interstitial shortly before the ad interval has elapsed
    private TimerTask progressTimerTask = new TimerTask() {
        @Override
        public void run() {

            // Runs on the Timer's own thread every 500 ms. isInterstitialPending keeps a single
            // load in flight until showInterstitialAd shows it or it fails. Nothing is loaded while the
            // activity is paused.
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                // With a 60000 ms ad duration, loading starts once 50500 ms have passed since the
                // last ad.
                if ((System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity)) > (LuvAppPreferences.getAdDuration(activity) - 9500)) {

                    if (!isInterstitialPending) {
                        if (!isPaused) {
                            isInterstitialPending = true;
                            loadInterstitialAd();
                        }
                    }
                }
            }


        }
    };


    /**
     * The return from the share chooser (request 100) shows the preloaded share interstitial if
     * ads are not removed and one has loaded, then restarts the ad interval.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (!LuvAppPreferences.getRemoveAds(activity)) {

                if (shareInterstitialAd != null) {
                    shareInterstitialAd.show(LuvPlayVideoActivityss.this);
                    LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }
            }

        }
    }

    /**
     * Remote playback through the shared media cache. HLS uses chunkless preparation, and
     * progressive files such as MP4 use ProgressiveMediaSource; any other inferred type throws,
     * which preparePlayerSource catches.
     */
    private MediaSource buildMediaSource(Uri mediaUri) {
        CacheDataSourceFactory mediaDataSourceFactory = new CacheDataSourceFactory(MediaCacheHolder.getMediaCache(activity), dataSourceFactory);
        @C.ContentType int type = Util.inferContentType(mediaUri, null);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setAllowChunklessPreparation(true).createMediaSource(mediaUri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaUri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Same type choice as buildMediaSource but without the cache wrapper; used for the local
     * unzipped output.mp4.
     */
    private MediaSource buildCachedMediaSource(Uri mediaUri) {
        @C.ContentType int type = Util.inferContentType(mediaUri, null);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true).createMediaSource(mediaUri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaUri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Shows the retry panel only when there is no network; other load failures leave it hidden.
     */
    private void showNoInternetRetry() {
        if (!LuvGlobals.isNetworkAvailable(activity)) {
            binding.includedBinding.container.setVisibility(View.VISIBLE);
            binding.includedBinding.retryButton.setOnClickListener(view -> onRetryConnectionClicked(view));
        }
    }


    /**
     * Does not call super. The screen finishes later through handlePendingAction("back"), after
     * the interstitial closes or is skipped. Any unzip that is still running is cancelled first.
     */
    @Override
    public void onBackPressed() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        pendingAction = "back";
        showInterstitialAd();


    }

    /**
     * Low importance keeps frequent progress updates silent. Creating a channel with an existing
     * id does not replace it, so calling this once per download is harmless. It returns a builder
     * bound to the channel.
     */
    private NotificationCompat.Builder createNotificationChannel(String NOTIFICATION_CHANNEL_ID) {
        NotificationChannel chan = null;
        String channelName = this.getString(R.string.app_name);
        chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
        chan.setLightColor(Color.RED);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(chan);
        }

        return new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
    }

    /**
     * Order matters. activity and dataSourceFactory are set before initPlayer reads them; video is
     * parsed before any use; isDownloaded is computed before initPlayer so the local file is
     * chosen; and the download dialog exists before setupAds and any download need it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        dataSourceFactory = createDataSourceFactory();
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor_template);

        billingHelper = new BillingManager(activity);
        // video has not been assigned yet at this point, so this test depends only on the extra
        // and on being the task root.
        if (getIntent().hasExtra("isDownloadNotification") && isTaskRoot() && video == null) {
            openedFromNotification = true;
        }
        video = new Gson().fromJson(getIntent().getStringExtra("video_object"), LuvModelVideoList.class);
        playerView = binding.playerView;
        if (getIntent().hasExtra("isNotification")) {
            openedFromNotification = getIntent().getBooleanExtra("isNotification", false);
            if (openedFromNotification) {
                Bundle b = new Bundle();
                b.putString("smily_notification_click", "smily_notification_click");
                FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("smily_notification_click", b);
            }
        }
        // A previously saved MP4 marks the screen as saved and swaps the save icon, so a later
        // save or share reuses the file.
        if (new File(getDownloadDirectory(activity) + video.getVideo()).exists()) {
            isSaved = true;
            binding.imageSide.setImageResource(R.drawable.ic_saved);
        }
        binding.imageFirst.setOnClickListener(view -> onBackButtonClicked(view));
        binding.textTitle.setOnClickListener(view -> onCreateButtonClicked(view));
        binding.animationView.setOnClickListener(view -> onCreateVideoClicked(view));
        binding.imageCorner.setOnClickListener(view -> onShareClicked(view));
        binding.imageSide.setOnClickListener(view -> onSaveClicked(view));
        isDownloaded = checkDownloadedFile();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutTop);
        // Sizes the preview card to the video's own aspect ratio, for example "720:1280" for
        // portrait.
        constraintSet.setDimensionRatio(binding.cardView.getId(), video.getWidth() + ":" + video.getHeight());
        constraintSet.applyTo(binding.layoutTop);
        initPlayer();

        downloadDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_download_file, null, false);
        downloadDialog = new Dialog(activity, R.style.DownloadDialog);
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(downloadDialogBinding.getRoot());
        setupAds();
        if (video != null && video.getPremium() == 1) {
            binding.animationView.setVisibility(View.VISIBLE);
        } else {
            binding.animationView.setVisibility(View.GONE);
        }

        // The favorite icon toggles the id in the liked list stored in preferences and swaps
        // between the filled and outline heart.
        if (LuvGlobals.containsId(this, video.getVideoId())) {
            binding.imageFourth.setVisibility(View.VISIBLE);
            binding.imageFourth.setImageResource(R.drawable.ic_favorite_red);
        } else {
            binding.imageFourth.setVisibility(View.VISIBLE);
            binding.imageFourth.setImageResource(R.drawable.ic_favorite_border_red);
        }
        binding.imageFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(LuvPlayVideoActivityss.this, R.raw.water);

                if (LuvGlobals.containsId(LuvPlayVideoActivityss.this, video.getVideoId())) {

                    LuvAppPreferences.removeLikedVideo(activity, video.getVideoId());
                    binding.imageFourth.setImageResource(R.drawable.ic_favorite_border_red);
                } else {

                    LuvAppPreferences.addLikedVideo(activity, video.getVideoId());
                    binding.imageFourth.setImageResource(R.drawable.ic_favorite_red);
                }


            }
        });
    }

    /**
     * Cancels every PRDownloader download, so downloads do not outlive this screen. It also stops
     * the timer thread, releases the player and ads, and removes the download notification.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("Player>>>", "onDestroy");
        PRDownloader.cancelAll();
        releasePlayer();
        if (timer != null) {
            timer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        try {
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(1101);
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A notification tap with SINGLE_TOP and CLEAR_TOP reaches a running instance here; the video
     * is adopted only when this instance has none.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("isDownloadNotification") && isTaskRoot() && video == null) {
            openedFromNotification = true;
            if (intent.hasExtra("video_object")) {
                video = new Gson().fromJson(intent.getStringExtra("video_object"), LuvModelVideoList.class);
            }
        }
    }

    /**
     * Releases the player (its position is saved) and marks the screen paused, which moves
     * download progress into the notification and defers navigation to onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
        isPaused = true;
        isPlayerReady = false;
        Log.i("Player>>>", "onPause");
    }

    /**
     * Ignores the request code: if every storage permission is now granted and no zip download is
     * running, the pending action continues. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (hasPermissions(LuvGlobals.STORAGE_PERMISSIONS) && !isDownloading) {
            performDownloadAction();
        }
    }

    // Unzips the downloaded template archive into the zip directory
    private class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                String zipFilePath = strings[0];
                LuvZipFileManager.unzip(zipFilePath, getZipDirectory(activity));
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            }
            return null;

        }

        @Override
        protected void onPostExecute(String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isDownloading = false;
                    File file = new File(downloadPath);
                    file.delete();

                    if (error != null) {

                        // The final notification is posted only while paused; in the foreground
                        // the progress notification is simply removed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isPaused) {
                                            notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                                            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                            notificationBuilder.setOngoing(false);
                                            notificationBuilder.setAutoCancel(true);
                                            notificationBuilder.setContentTitle("Failed to Download");
                                            notificationBuilder.setContentText(video.getTitle());
                                            notificationBuilder.setProgress(0, 0, false);
                                            notificationManager.notify(1101, notificationBuilder.build());
                                        } else {
                                            notificationManager.cancel(1101);
                                        }
                                    }
                                });
                            }
                        }, 0);

                        LuvGlobals.showToast(activity, "Failed to download!");
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isPaused) {
                                            notificationBuilder.setSmallIcon(R.drawable.ic_baseline_check_24);
                                            notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
                                            notificationBuilder.setOngoing(false);
                                            notificationBuilder.setAutoCancel(true);
                                            notificationBuilder.setContentTitle("Download Complete");
                                            notificationBuilder.setContentText(video.getTitle());
                                            notificationBuilder.setProgress(0, 0, false);
                                            notificationManager.notify(1101, notificationBuilder.build());
                                        } else {
                                            notificationManager.cancel(1101);
                                        }
                                    }
                                });
                            }
                        }, 0);
                        // Marks the template as ready, so a later create request skips the
                        // download and the next prepare uses the local file.
                        isDownloaded = true;

                        if (!isPaused) {
                            pendingCreateNavigation = false;
                            showInterstitialAd();
                        } else {
                            pendingCreateNavigation = true;
                        }

                    }
                    if (downloadDialogBinding != null) {
                        downloadDialogBinding.loadingBar.setProgress(0);
                    }
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        if (!activity.isFinishing()) {
                            downloadDialog.dismiss();
                        }
                    }

                }
            });


        }
    }

    /**
     * Downloads the template zip into the zip directory and then unzips it. Tapping the
     * notification reopens this screen with the same video. FLAG_MUTABLE is given on Android 12
     * and later, which require an explicit mutability flag. The notification is posted only while
     * paused, and the player is paused during the download.
     */
    private void startDownloadWithNotification(String strUrl, String strFileName) {

        Intent notificationIntent = new Intent(this, this.getClass());
        notificationIntent.putExtra("video_object", new Gson().toJson(video));
        notificationIntent.putExtra("isDownloadNotification", true);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent = PendingIntent.getActivity(this, 1101, notificationIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        notificationManager = NotificationManagerCompat.from(this);
        notificationBuilder = createNotificationChannel("downloader_channel");
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        notificationBuilder.setContentTitle("Downloading - " + video.getTitle());
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        if (isPaused) {
            notificationManager.notify(1101, notificationBuilder.build());
        }
        playPausePlayer(false);
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {

            if (nativeAdView != null) {

                if (nativeAdView.getParent() != null) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                }
                if (nativeAd != null) {
                    downloadDialogBinding.frameOne.addView(nativeAdView);
                }
            }
        } else {
            downloadDialogBinding.frameTwo.setVisibility(View.GONE);
        }
        downloadDialogBinding.messageText.setText(video.getTitle());
        if (!isFinishing()) {
            downloadDialog.show();
        }
        new Handler().postDelayed(() -> showDownloadStartProgress(), 1000);
        // Recorded before the download starts, because the unzip task reads and then deletes this
        // path.
        downloadPath = getZipDirectory(activity) + strFileName;
        PRDownloader.download(strUrl, getZipDirectory(activity), strFileName).build().setOnProgressListener(progress -> updateDownloadProgress(progress)).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {


                // The unzip runs on an AsyncTask, so the progress dialog stays open until
                // onPostExecute closes it.
                isDownloading = false;
                try {
                    downloadTask = new DownloadTask();
                    downloadTask.execute(downloadPath);


                } catch (Exception e) {
                }

            }

            @Override
            public void onError(com.downloader.Error error) {
                // On failure the notification shows the error only while paused. Playback resumes,
                // the failure is logged to analytics, and the dialog closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isPaused) {
                            notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                            notificationBuilder.setOngoing(false);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setContentTitle("Failed to Download");
                            notificationBuilder.setContentText(video.getTitle());
                            notificationBuilder.setProgress(0, 0, false);
                            notificationManager.notify(1101, notificationBuilder.build());
                        } else {
                            notificationManager.cancel(1101);
                        }
                        playPausePlayer(true);
                        LuvGlobals.logAnalyticsEvent(activity, "failed_to_download" + ((openedFromNotification) ? "_in_notification" : ""));
                        Toast.makeText(activity, getString(R.string.download_error_msg), Toast.LENGTH_SHORT).show();
                        isDownloading = false;
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            if (!isFinishing()) {
                                downloadDialog.dismiss();
                            }
                        }

                    }
                });


            }
        });
        downloadDialogBinding.linearFour.setOnClickListener(view -> onCancelDownloadClicked(view));
    }

    /**
     * Downloads the MP4 into the public download directory for save or share, with the same
     * notification and dialog setup as the zip download. The footer is hidden while the dialog is
     * open and restored on any dismissal.
     */
    private void startDownloadWithDialog(String strUrl, String strFileName) {

        Intent notificationIntent = new Intent(this, this.getClass());
        notificationIntent.putExtra("video_object", new Gson().toJson(video));
        notificationIntent.putExtra("isDownloadNotification", true);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent = PendingIntent.getActivity(this, 1101, notificationIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        notificationManager = NotificationManagerCompat.from(this);
        notificationBuilder = createNotificationChannel("downloader_channel");
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        notificationBuilder.setContentTitle("Downloading - " + video.getTitle());
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        if (isPaused) {
            notificationManager.notify(1101, notificationBuilder.build());
        }
        playPausePlayer(false);
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {

            if (nativeAdView != null) {

                if (nativeAdView.getParent() != null) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                }
                if (nativeAd != null) {
                    downloadDialogBinding.frameOne.addView(nativeAdView);
                }
            }
        } else {
            downloadDialogBinding.frameTwo.setVisibility(View.GONE);
        }
        downloadDialogBinding.messageText.setText(video.getTitle());
        if (!isFinishing()) {
            downloadDialog.show();
        }
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.layoutFooter.setVisibility(View.VISIBLE);
            }
        });
        binding.layoutFooter.setVisibility(View.GONE);
        new Handler().postDelayed(() -> showSaveStartProgress(), 1000);
        playPausePlayer(false);
        PRDownloader.download(strUrl, getDownloadDirectory(activity), strFileName).build().setOnProgressListener(progress -> updateSaveProgress(progress)).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    if (downloadDialogBinding != null) {
                        downloadDialogBinding.loadingBar.setProgress(0);
                    }
                    // Marks the file as saved whether or not the screen is visible. In the
                    // foreground, share proceeds or playback resumes immediately; in the
                    // background, onResume finds isSaved && !isSaving and continues a share.
                    isSaved = true;
                    isSaving = false;
                    binding.imageSide.setImageResource(R.drawable.ic_saved);

                    if (!isPaused) {
                        Log.d("strDownloadType", "" + downloadType);

                        isSavedInBackground = false;
                        if (downloadType.equals("share")) {
                            shareVideo();
                        } else if (downloadType.equals("save")) {
                            playPausePlayer(true);
                        }
                    } else {
                        isSavedInBackground = true;
                    }
                    // Registers the new file with the media scanner so gallery apps can see it.
                    LuvGlobals.scanMediaFile(activity, new File(getDownloadDirectory(activity) + video.getVideo()));
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        if (!isFinishing()) {
                            downloadDialog.dismiss();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPaused) {
                                notificationBuilder.setSmallIcon(R.drawable.ic_baseline_check_24);
                                notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
                                notificationBuilder.setOngoing(false);
                                notificationBuilder.setAutoCancel(true);
                                notificationBuilder.setContentTitle("Download Complete");
                                notificationBuilder.setContentText(video.getTitle());
                                notificationBuilder.setProgress(0, 0, false);
                                notificationManager.notify(1101, notificationBuilder.build());
                            } else {
                                notificationManager.cancel(1101);
                            }

                        }
                    });

                } catch (Exception e) {
                }

            }

            @Override
            public void onError(com.downloader.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadDialogBinding != null) {
                            downloadDialogBinding.loadingBar.setProgress(0);
                        }
                        if (isPaused) {
                            notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                            notificationBuilder.setOngoing(false);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setContentTitle("Failed to Download");
                            notificationBuilder.setContentText(video.getTitle());
                            notificationBuilder.setProgress(0, 0, false);
                            notificationManager.notify(1101, notificationBuilder.build());
                        } else {
                            notificationManager.cancel(1101);
                        }
                        playPausePlayer(true);
                        LuvGlobals.logAnalyticsEvent(activity, "smily_failed_to_download" + ((openedFromNotification) ? "_in_notification" : ""));
                        Toast.makeText(activity, getString(R.string.download_error_msg), Toast.LENGTH_SHORT).show();
                        isSavedInBackground = false;
                        isSaving = false;

                        if (downloadDialogBinding != null) {
                            downloadDialogBinding.loadingBar.setProgress(0);
                        }
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            if (!isFinishing()) {
                                downloadDialog.dismiss();
                            }
                        }

                    }
                });


            }
        });
        downloadDialogBinding.linearFour.setOnClickListener(view -> onCancelSaveClicked(view));
    }

    /**
     * Clears isPaused first so that the deferred navigation in handlePendingAction can run. A
     * create that finished while paused navigates now, and a share that finished while paused is
     * continued through performDownloadAction, which finds the file and calls shareVideo. After
     * the first resume, the player released in onPause is rebuilt unless a dialog is covering the
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        binding.imageFifth.setVisibility(View.GONE);
        if (downloadType.equals("create")) {
            if (pendingCreateNavigation) {
                if (notificationManager != null) {
                    notificationManager.cancel(1101);
                }
                pendingAction = "";
                if (!isAdShownOnResume) {
                    handlePendingAction();
                } else {
                    showInterstitialAd();
                }
            } else {
                if (!isPlaybackRequested) {
                    binding.imageFifth.setVisibility(View.GONE);
                }
            }
        } else {
            if (isSaved && !isSaving) {
                if (notificationManager != null) {
                    notificationManager.cancel(1101);
                }
                if (!isAdShownOnResume) {
                    if (downloadType.equals("share")) {
                        performDownloadAction();
                    }
                }

            } else {
                if (!isPlaybackRequested) {
                    binding.imageFifth.setVisibility(View.GONE);
                }
            }
        }

        Log.d("strDownloadType", "resumed");

        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // Rebuilding is skipped while the download or premium dialog is showing, so playback
            // does not restart under them.
            if (downloadDialog != null) {
                if (downloadDialog.isShowing()) {
                } else {

                    if (premiumDialog != null && premiumDialog.isShowing()) {

                    } else {
                        initPlayer();
                    }
                }
            } else {
                if (premiumDialog != null && premiumDialog.isShowing()) {
                } else {
                    initPlayer();
                }
            }


        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Play seeks to the saved position and starts playback, but falls into the pause branch while
     * isDownloading is true. With no player, a play request builds one through initPlayer, which
     * starts playback itself unless a reward is pending.
     */
    public void playPausePlayer(boolean doPlay) {
        if (videoPlayer != null) {
            if (doPlay && !isDownloading) {
                videoPlayer.seekTo(playbackPosition);
                videoPlayer.setPlayWhenReady(true);
            } else {
                playbackPosition = videoPlayer.getCurrentPosition();
                videoPlayer.setPlayWhenReady(false);
            }
            videoPlayer.getPlaybackState();
        } else if (doPlay) {
            initPlayer();
        }
    }

    /**
     * Entry point for create, share and save. A premium template that is not yet unlocked, with
     * the device online, shows the premium dialog when ads are on, or unlocks directly when ads
     * are off. Every other case checks permissions and goes straight to performDownloadAction.
     */
    private void onCreateVideoRequested() {
        LuvGlobals.logAnalyticsEvent(activity, "cv_create_video");
        if (video.getPremium() == 1 && !isAdShown && LuvGlobals.isNetworkAvailable(activity)) {

            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                // The previous reward and handshake flag are reset so that the fresh load and the
                // tap start a new race.
                rewardedAd = null;
                isRewardAdRequested = false;

                playPausePlayer(false);
                premiumDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_premium, null, false);
                premiumDialog = new Dialog(activity, R.style.MyAlertDialog);
                premiumDialog.setContentView(premiumDialogBinding.getRoot());
                premiumDialog.setCancelable(false);
                premiumDialog.setOnDismissListener(dialog -> onPremiumDialogDismissed(dialog));
                loadRewardedAd();

                // The header acts as "watch ad". It is disabled after the first tap so repeated
                // taps cannot start several ads. If the reward is already loaded it shows now;
                // otherwise the handshake with loadRewardedAd decides whether to wait or fall
                // back.
                premiumDialogBinding.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LuvGlobals.isNetworkAvailable(activity)) {
                            premiumDialogBinding.headerLayout.setEnabled(false);

                            if (rewardedAd != null) {

                                if (!isFinishing()) {
                                    premiumDialog.dismiss();
                                }
                                isRewardAdRequested = false;

                                // The callback is attached before show so that dismissal and
                                // failure are both reported.
                                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rewardedAd = null;

                                                if (isAdShown) {
                                                    pendingAction = "rewardedadshow";
                                                    handlePendingAction();
                                                }
                                            }

                                        });
                                    }

                                    // If the reward fails to show, the flow falls back to an
                                    // interstitial whose dismissal grants the reward.
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        rewardedAd = null;
                                        pendingAction = "rewardedadshow";
                                        showInterstitialAd();

                                    }

                                    @Override

                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        isAdShown = true;
                                    }
                                });
                            } else {
                                // The load already failed (the flag was set by its callback), so
                                // the flow falls back to the interstitial; otherwise the flag
                                // records the tap, and the load callback shows the ad when it
                                // arrives.
                                if (isRewardAdRequested) {
                                    isRewardAdRequested = false;
                                    premiumDialogBinding.progressBar.bringToFront();
                                    premiumDialogBinding.progressBar.setVisibility(View.VISIBLE);
                                    binding.progressBar.setVisibility(View.GONE);
                                    pendingAction = "rewardedadshow";
                                    showInterstitialAd();
                                } else {
                                    isRewardAdRequested = true;
                                    premiumDialogBinding.progressBar.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            Toast.makeText(activity, "No internet connection!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Opens the subscription dialog; pendingAction is cleared so that no reward grant
                // runs from this path.
                premiumDialogBinding.thirdText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.progressBar.setVisibility(View.GONE);
                        showProDialog();
                        pendingAction = "";
                    }
                });
                // Closes the premium dialog without unlocking; its dismiss listener resumes
                // playback.
                premiumDialogBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.progressBar.setVisibility(View.GONE);
                        isRewardAdRequested = false;
                        if (!isFinishing()) {
                            premiumDialog.dismiss();
                        }
                        pendingAction = "";
                    }
                });

                if (!isFinishing()) {
                    premiumDialog.show();
                }

                // Returns here because the download continues only from the reward or purchase
                // callbacks.
                return;
            } else {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                // Ads are off or removed, so a premium template is unlocked without an ad for the
                // rest of this screen's life.
                isAdShown = true;
                if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
                    return;
                }
            }

        } else {
            // Non-premium, already unlocked, or offline: after the permission check,
            // performDownloadAction decides and reports "No internet connection!" itself when a
            // download is needed.
            LuvGlobals.playSound(activity, R.raw.button_tap);
            if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
                return;
            }
        }

        performDownloadAction();
    }
}
