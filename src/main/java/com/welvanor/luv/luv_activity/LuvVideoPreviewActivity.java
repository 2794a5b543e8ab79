/*
 * Plays an exported video as a looping preview and shares it through chooser intents, with banner,
 * timed interstitial and rewarded ads around navigation and sharing. When the launch intent
 * carries a watermarked output path and an ffmpeg argument list, a rewarded-ad flow ends in
 * runCommand. That method runs the arguments asynchronously and shows progress in a ring, or in a
 * notification while the screen is in the background; on success the player switches to the new
 * file. The fields mClickButton, isProcessing, isPaused and the reward flags are shared by click
 * handlers, ad callbacks and ffmpeg callbacks, so the order of their writes decides which dialog,
 * ad or navigation comes next. While isProcessing is true, share buttons only shake a status view,
 * and home and back become a cancel prompt.
 */
package com.welvanor.luv.luv_activity;

import android.animation.Animator;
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
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.util.Util;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.databinding.AbstractDialogBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.RatingBinding;
import app.databinding.RewardDialogBinding;
import app.databinding.ActivityVideoPreviewBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.source.ads.AdsLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rolex.video.status.maker.R;

import com.google.android.exoplayer2.upstream.DataSource;

public class LuvVideoPreviewActivity extends AppCompatActivity {
    /**
     * Names the action to take after an interstitial closes or is skipped. "home" and "back"
     * navigate in handleNavigationAfterAd, "resume" and "" do nothing there, and "rewardedadshow"
     * sends showInterstitialAd down the reward-success path instead. onResume also checks for
     * "shareToStory" and "shareToFeeds".
     */
    public String mClickButton="";
    /**
     * Path played by the player and shared by the story and generic shares. setupPlayer replaces
     * it only when it builds a new player, so after a successful watermark removal it points at
     * the new output file.
     */
    private String filePath;
    private DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Position in milliseconds, saved on every pause and restored by seekTo on every play. Setting
     * it to 0 makes the next play start from the beginning.
     */
    private long playbackPosition=0;
    /**
     * Built only in runCommand. The ffmpeg statistics and result callbacks reuse it and
     * notificationManager, so both rely on runCommand having run first.
     */
    NotificationCompat.Builder notificationBuilder;
    NotificationManagerCompat notificationManager;
    /**
     * Set once the prepared media first reaches the ready state. Taps on the video are ignored
     * until then.
     */
    private boolean playerReady=false;
    private Bitmap thumbnail;
    private AdsLoader overlayAd;
    private BroadcastReceiver instaCropReceiver;
    private RewardDialogBinding removeWatermarkDialogBinding;
    private LottieBaseBinding successRewardBinding;
    private Dialog watermarkDialog;
    private Dialog successRewardDialog;
    /**
     * True between a rewarded ad closing with a reward and the next onResume, so that resume skips
     * its automatic play call once.
     */
    private boolean returnFromRewardAd = false;
    private InterstitialAd facebookResultInterstitialAd;
    private AdView bannerAdView;
    private InterstitialAd facebookInterstitialAd;

    private String watermarkedFilePath="";
    /**
     * Denominator of the progress percentage. A value of 0 turns progress reporting off entirely.
     */
    private int watermarkDuration=0;
    /**
     * ffmpeg arguments from the launch intent, run as one command by runCommand.
     */
    ArrayList<String> watermarkCommands = new ArrayList<>();


    /**
     * True from just before the ffmpeg run starts until its result callback. While it is set, play
     * requests are refused unless a reward dialog is showing, and the share, home and back actions
     * change behaviour.
     */
    private boolean isProcessing = false;
    /**
     * Launch-time file path. It is kept apart from filePath so that the success handler can delete
     * it even after filePath has moved to the new output.
     */
    private String originalFilePath;
    private ActivityVideoPreviewBinding binding;

    /**
     * Id returned by FFmpeg.executeAsync. A value of 0 means no run was started, and the exit
     * dialogs check that before cancelling.
     */
    long ffmpegExecutionId=0L;

    /**
     * Handshake between the yes tap and the rewarded-ad load callback. Whichever of the two
     * arrives first sets it; the second finds it set and acts, either showing the loaded ad or
     * falling back to an interstitial.
     */
    private boolean rewardPending;
    /**
     * Set by the reward listener. onRewardAdClosed reads it to decide whether the removal starts.
     */
    private boolean rewardEarned;
    private boolean rewardFlowActive;
    private com.google.android.gms.ads.interstitial.InterstitialAd shareInterstitialAd;
    private String fileName;
    boolean isOpenedFromOutside=false;
    boolean isActionPending = false;
    RewardedAd rewardedAd;

    private Timer previewTimer;
    private boolean isPaused = false;
    LuvModelVideoList videoModel;
    private String shareTarget="";
    private Activity activity;
    /**
     * True from the moment adCheckTask starts loading an interstitial until that load fails or the
     * ad is shown. This keeps the 500 ms timer from stacking loads.
     */
    private boolean interstitialPending = false;
    /**
     * Makes onResume skip the pending-share dispatch on the first resume after onCreate.
     */
    private boolean firstResume = true;
    private com.google.android.gms.ads.interstitial.InterstitialAd resultInterstitialAd;

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.app_back_color));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity=this;
        // The binding must be assigned before any view access below, including the listeners that
        // setupPlayer installs.
        this.binding = (ActivityVideoPreviewBinding) DataBindingUtil.setContentView(this,R.layout.activity_video_preview);
        dataSourceFactory = createDataSourceFactory();
        // A "WhichActivity" extra marks a launch that carries only a FilePath. No model with
        // dimensions is available in that case, so the caption, top card and copy button are
        // hidden and the card gets a fixed 540:960 shape.
        if(getIntent().hasExtra("WhichActivity")) {
            isOpenedFromOutside=true;
            this.filePath = getIntent().getStringExtra("FilePath");
            binding.captionText.setVisibility(View.GONE);
            binding.topCard.setVisibility(View.GONE);
            binding.copyButton.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.contentLayout);
            constraintSet.setDimensionRatio(binding.bottomCard.getId(), "540:960");
            constraintSet.applyTo(binding.contentLayout);
        }else {
            isOpenedFromOutside=false;
            // In-app launch. The video model arrives as JSON, and its width and height set the
            // card ratio; for example, 720 and 1280 give "720:1280".
            this.fileName = getIntent().getStringExtra("FileName");
            this.filePath = getIntent().getStringExtra("FilePath");
            this.originalFilePath =  getIntent().getStringExtra("FilePath");
            this.videoModel =  new Gson().fromJson(getIntent().getStringExtra("video_object"), LuvModelVideoList.class);
            binding.captionText.setText(Html.fromHtml("<b><font color='#f7931e'>Click Here</font></b> To Save Without Watermark "));
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.contentLayout);
            constraintSet.setDimensionRatio(binding.bottomCard.getId(), "" + videoModel.getWidth() + ":" + videoModel.getHeight());
            constraintSet.applyTo(binding.contentLayout);
        }

        playerView =binding.videoPlayer;
        binding.backButton.setOnClickListener((View v) -> {onBackClick(v);});
        binding.topCard.setOnClickListener((View v) -> {onHomeClick(v);});
        // Starts preparing and playing at once. The watermark extras read next matter only later,
        // to runCommand.
        setupPlayer(this.filePath);

        // The watermark extras come as a set: the output path, the duration used as the progress
        // denominator, and the ffmpeg arguments.
        if(getIntent().hasExtra("FileNameWaterMark")) {
            binding.captionText.setVisibility(View.VISIBLE);
            this.watermarkedFilePath=getIntent().getStringExtra("FileNameWaterMark");
             this.watermarkDuration=getIntent().getIntExtra("duration",0);
             this.watermarkCommands=getIntent().getStringArrayListExtra("commnadwatermark");
        }else {
            binding.captionText.setVisibility(View.GONE);
        }

        // A user who removed ads never sees the remove-watermark offer, whatever the extras say.
        if (LuvAppPreferences.getRemoveAds(LuvVideoPreviewActivity.this)) {
            binding.captionText.setVisibility(View.GONE);
        }
        binding.captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.logAnalyticsEvent(activity,"share_screen_remove_watermark_click");
                // During processing, a tap only plays the error sound and shakes the status view,
                // so a second reward flow cannot start.
                if (isProcessing) {
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                    binding.adHeader.layoutStatus.startAnimation(animShake);
                }else {
                    showWatermarkDialog("Watch video to remove watermark");
                }
            }
        });
        // The view ids do not describe the actions. Each of these four buttons starts a share to a
        // different target through the handlers below.
        binding.saveButton.setOnClickListener((View v) -> {onWhatsAppClick(v);});
        binding.deleteButton.setOnClickListener((View v) -> {onFacebookClick(v);});
        binding.copyButton.setOnClickListener((View v) -> {onInstagramClick(v);});
        binding.repostButton.setOnClickListener((View v) -> {onOtherShareClick(v);});

        // Loads the banner and starts the interstitial check only when ads are enabled and not
        // removed.
        startAdTimer();

        // The crop screen reports back through this broadcast. ShareToFeeds true shares the saved
        // copy to the feed after a 500 ms post; any other intent shares filePath to the story.
        instaCropReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent!=null){
                    if(intent.getBooleanExtra("ShareToFeeds",false)){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shareToInstagramFeed();
                            }
                        }, 500);
                    }else {
                        shareToInstagramStory();
                    }
                }
            }
        };
        // Registered for the whole activity lifetime; onDestroy unregisters it and ignores any
        // exception. From API 33 a receiver of app broadcasts must say whether it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(instaCropReceiver, new IntentFilter("com.welvanor.luv.BR_INSTA_CROP"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(instaCropReceiver, new IntentFilter("com.welvanor.luv.BR_INSTA_CROP"));
        }
    }

    /**
     * Builds the player and its listeners only when none exists, then prepares videoUrl on every
     * call. Because releasePlayer nulls the player, the next call after it builds a fresh player
     * with the loop and tap behaviour.
     */
    private void setupPlayer(String videoUrl) {
        if (player == null) {
            this.filePath = videoUrl;
            player = new SimpleExoPlayer.Builder(activity).build();
            playerView.setPlayer(player);
            playerView.setUseController(false);
            // A tap toggles playback: when playback has ended it restarts from 0, when playing it
            // pauses, and when paused it plays. Taps before the first ready state do nothing, and
            // during processing they only shake the status view.
            binding.bottomDivider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_viewmain_click");
                    if (isProcessing){
                        LuvGlobals.playSound(activity, R.raw.button_tap);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                        binding.adHeader.layoutStatus.startAnimation(animShake);
                    }else {
                        if (playerReady) {
                            // 4: playback ended
                            if (player.getPlaybackState() == Player.STATE_ENDED) {
                                binding.sliderImage.setVisibility(View.GONE);
                                player.seekTo(0L);
                            } else if (player.getPlayWhenReady()) {
                                playPausePlayer(false);
                            } else {
                                playPausePlayer(true);
                            }
                        }
                    }
                }
            });

            // Reaching the end resets the saved position to 0 and plays again, so the preview
            // loops.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 4: ended, 2: buffering, 3: ready, 1: idle
                    if (playbackState == Player.STATE_ENDED) {
                        binding.progressBar.setVisibility(View.GONE);
                        playbackPosition = 0L;
                        playPausePlayer(true);
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else if (playbackState == Player.STATE_READY) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.sliderImage.setVisibility(View.GONE);
                        playerReady = true;
                        // Preparation can finish after onPause. Pausing here keeps a backgrounded
                        // screen from starting playback.
                        if (isPaused) {
                            playPausePlayer(false);
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // Asks for playback before preparation has run. The player starts once the media is
            // ready.
            playPausePlayer(true);
        }
        preparePlayer(videoUrl);
    }

    private void onBackClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_back_click");
        onBackPressed();
    }

    /**
     * When idle, this shows the rating prompt if the user has not rated and more than 3 videos
     * were counted (4 or more); otherwise it goes home behind a possible interstitial. During
     * processing it asks whether to cancel.
     */
    private void onHomeClick(View view) {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_back_home_click");
        if (!isProcessing) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            if (!LuvAppPreferences.getIsRateUs(activity) && LuvAppPreferences.getVideoCount(activity) > 3) {
                rateUsDialog();
            } else {
                mClickButton="home";
                showInterstitialAd();
            }
        }
        else {
            final AbstractDialogBinding exitBinding = (AbstractDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_exit_screen, null, false);
            final Dialog exitDialog = new Dialog(this, R.style.MyAlertDialog);
            exitDialog.setContentView(exitBinding.getRoot());
            exitDialog.setCancelable(true);
            if (!exitDialog.isShowing())
                exitDialog.show();

            exitBinding.layoutIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backhomedialog_mainlayout_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                }
            });
            exitBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backhomedialog_close_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                }
            });
            exitBinding.cvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backhomedialog_no_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                }
            });
            exitBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backhomedialog_yes_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                    try{
                        // An id of 0 means nothing was started, so there is nothing to cancel.
                        if(ffmpegExecutionId!=0L){
                            FFmpeg.cancel(ffmpegExecutionId);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Goes home after the cancel, through the same interstitial gate as an idle
                    // tap.
                    mClickButton="home";
                    showInterstitialAd();
                }
            });
            exitBinding.tvAlert.setText("Cancel remove watermark process?");
            exitBinding.layoutMain.setOnClickListener(null);
        }
    }

    private static void onDialogDismissed(DialogInterface dialog) {
    }

    /**
     * Runs on the UI thread after the rewarded ad is dismissed. With a reward, the offer is hidden
     * and the success dialog starts the removal, and returnFromRewardAd stays true so the next
     * onResume does not auto-play. Without a reward, the flag is cleared and the offer dialog, if
     * still up, is closed.
     */
    private void onRewardAdClosed() {
        rewardedAd = null;
        if (rewardEarned) {
            binding.captionText.setVisibility(View.GONE);
            mClickButton = "rewardedadshow";
            showRewardSuccessDialog();
        } else {
            returnFromRewardAd = false;
            if (watermarkDialog != null && watermarkDialog.isShowing()) {
                watermarkDialog.dismiss();
            }
        }
    }

    /**
     * Single entry point for play and pause, used by lifecycle methods, dialogs and player events.
     * Playing seeks to the saved position first, so a pause followed by a play resumes where it
     * stopped, and a position reset to 0 restarts the video.
     */
    private void playPausePlayer(boolean play) {
        if (player != null) {
            // While processing, play is refused unless the offer dialog or the success dialog is
            // showing.
            if (play && (!isProcessing || ((watermarkDialog != null && watermarkDialog.isShowing()) || (successRewardDialog != null && successRewardDialog.isShowing())))) {
                binding.thumbnailImage.setVisibility(View.GONE);
                player.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                binding.sliderImage.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
            } else {
                try {
                    // On IllegalStateException, the position is read again up to twice, stopping
                    // at the first positive value. A throw from a re-read propagates; any other
                    // exception keeps the old saved position.
                    playbackPosition = player.getCurrentPosition();
                } catch (Exception e4) {
                    if (e4 instanceof IllegalStateException) {
                        boolean canceling = true;
                        int retry = 0;
                        for (int retry2 = 0; retry2 < 2; retry2++) {
                            if (canceling) {
                                playbackPosition = player.getCurrentPosition();
                                if (playbackPosition > 0) {
                                    canceling = false;
                                    retry++;
                                }
                            } else if (retry == 0) {
                                throw e4;
                            }
                        }
                    }
                }
                player.setPlayWhenReady(false);
                player.getPlaybackState();
                // sliderImage is shown on every pause outside processing and hidden on every play
                // and ready state. During processing it stays hidden behind the thumbnail.
                if (!isProcessing) {
                    binding.sliderImage.setVisibility(View.VISIBLE);
                } else {
                    binding.sliderImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Converts the screen width to dp for an anchored adaptive banner. For example, 1080 px at
     * density 2.625 gives 411.4, which is truncated to 411.
     */
    private AdSize getBannerAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) outMetrics.widthPixels) / outMetrics.density));
    }

    /**
     * An interstitial is eligible once more than adDuration minus 9500 ms has passed since the
     * last recorded ad; with a 30000 ms duration, 20501 ms qualifies. The reward path skips that
     * interval. With no ad loaded, it moves straight from the offer dialog to the success dialog;
     * every other path navigates according to mClickButton.
     */
    public void showInterstitialAd() {
        boolean shouldShowInterstitial = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity) > LuvAppPreferences.getAdDuration(activity) - 9500L;
        if ((LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && shouldShowInterstitial) || (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && mClickButton.equalsIgnoreCase("rewardedadshow"))) {
            if (shareInterstitialAd != null) {
                // A loaded ad on the reward path is shown only while the offer dialog is up, and
                // this path does not record the ad time.
                if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                    if (watermarkDialog != null && watermarkDialog.isShowing()) {
                        interstitialPending = false;
                        shareInterstitialAd.show(this);
                    }
                } else {
                    // After a shown ad, navigation waits for the dismissal callback installed in
                    // loadShareInterstitial, which checks the offer dialog and then calls
                    // handleNavigationAfterAd.
                    shareInterstitialAd.show(this);
                    interstitialPending = false;
                    LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }
            } else if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardFlowActive = false;
                        try {
                            if (watermarkDialog != null && watermarkDialog.isShowing()) {
                                watermarkDialog.dismiss();
                                showRewardSuccessDialog();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                handleNavigationAfterAd();
            }
        } else if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardFlowActive = false;
                    try {
                        if (watermarkDialog != null && watermarkDialog.isShowing()) {
                            watermarkDialog.dismiss();
                            showRewardSuccessDialog();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            handleNavigationAfterAd();
        }
    }

    /**
     * Consumes mClickButton. "home" opens the main screen, clearing activities above it, and
     * finishes this one; "back" only finishes; "resume" is cleared. Any other value, including
     * "rewardedadshow", is left unchanged.
     */
    private void handleNavigationAfterAd() {
        if (mClickButton.equalsIgnoreCase("resume")) {
            mClickButton = "";
        } else if (mClickButton.equalsIgnoreCase("home")) {
            mClickButton = "";
            Intent mIntent = new Intent(this, LuvMainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            finish();
        } else if (mClickButton.equalsIgnoreCase("back")) {
            mClickButton = "";
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_onbackpressed");
        if (!isProcessing) {
            if (!LuvAppPreferences.getIsRateUs(this) && LuvAppPreferences.getVideoCount(this) > 3) {
                rateUsDialog();
            } else {
                LuvGlobals.logAnalyticsEvent(activity,"share_screen_onback_intersititial_ad");
                mClickButton = "back";
                showInterstitialAd();
            }

        } else {
            final AbstractDialogBinding exitBinding = (AbstractDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_exit_screen, null, false);
            final Dialog exitDialog = new Dialog(this, R.style.MyAlertDialog);
            exitDialog.setContentView(exitBinding.getRoot());
            exitDialog.setCancelable(true);
            if (!exitDialog.isShowing())
                exitDialog.show();
            exitBinding.layoutIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backdialog_mainlayout_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                }
            });
            exitBinding.cvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backdialog_no_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                }
            });
            exitBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backdialog_close_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                }
            });
            exitBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_backdialog_yes_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    exitDialog.dismiss();
                    try{
                        // Cancels the running ffmpeg execution before leaving. A cancelled run
                        // reports RETURN_CODE_CANCEL to handleFfmpegResult.
                        if(ffmpegExecutionId!=0L){
                            FFmpeg.cancel(ffmpegExecutionId);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mClickButton="back";
                    showInterstitialAd();
                }
            });
            exitBinding.tvAlert.setText("Cancel remove watermark process?");
            exitBinding.layoutMain.setOnClickListener(null);
        }

    }

    /**
     * Pauses while the dialog is up and plays again on any dismissal. Both close controls reset
     * the video count to 0, so the prompt returns only after more than 3 new videos. The rating
     * prompt only dismisses itself; it does not navigate, so the user must press again to leave.
     */
    public void rateUsDialog() {
        playPausePlayer(false);
        final RatingBinding binding = (RatingBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_layout_ratting, null, false);
        final Dialog rateDialog = new Dialog(this, R.style.MyAlertDialog);
        rateDialog.setContentView(binding.getRoot());
        rateDialog.show();
        rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                playPausePlayer(true);
            }
        });
        binding.tvFourth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LuvAppPreferences.setVideoCount(LuvVideoPreviewActivity.this, 0);
                rateDialog.dismiss();
            }
        });
        binding.relativeLayout.setOnClickListener(null);
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LuvAppPreferences.setVideoCount(LuvVideoPreviewActivity.this, 0);
                rateDialog.dismiss();
            }
        });
        binding.tvSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                float rating = binding.ratingBar.getRating();
                // A rating of 0 keeps the dialog open with a warning. From 1 to 3 the app thanks
                // the user and resets the count. Above 3 it starts the in-app review flow.
                if (((double) rating) == 0.0d) {
                    Toast.makeText(activity, getResources().getString(R.string.empty_rating_warning), Toast.LENGTH_SHORT).show();
                } else if (((double) rating) > 3.0d) {
                    final ReviewManager manager = ReviewManagerFactory.create(LuvVideoPreviewActivity.this);
                    manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                        @Override
                        public void onComplete(Task<ReviewInfo> task) {
                            // If the review request fails, nothing happens and the dialog stays
                            // open. Once a launched flow completes, the user is marked as rated,
                            // which stops future prompts.
                            if (task.isSuccessful()) {
                                manager.launchReviewFlow(LuvVideoPreviewActivity.this, task.getResult()).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> flowTask) {
                                        Toast.makeText(LuvVideoPreviewActivity.this, getResources().getString(R.string.rating_success), Toast.LENGTH_SHORT).show();
                                        LuvAppPreferences.setIsRateUs(LuvVideoPreviewActivity.this, true);
                                        rateDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    Toast.makeText(LuvVideoPreviewActivity.this, getResources().getString(R.string.rating_success), Toast.LENGTH_SHORT).show();
                    LuvAppPreferences.setVideoCount(LuvVideoPreviewActivity.this, 0);
                    rateDialog.dismiss();
                }
            }
        });
    }

    /**
     * Expects the watermark extras to be loaded. Tapping the notification reopens this activity
     * with SINGLE_TOP and every extra needed to rebuild the screen. The video id serves as both
     * the PendingIntent request code and the notification id, so runs for different videos keep
     * separate entries.
     */
    public void runCommand(){

        Intent intent = new Intent(this, this.getClass());
        intent.putExtra("isDownloadNotification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FilePath", filePath);
        intent.putExtra("FileName", fileName);
        intent.putExtra("video_object",  new Gson().toJson(videoModel));
        intent.putExtra("FileNameWaterMark", watermarkedFilePath);
        intent.putExtra("duration", watermarkDuration);
        intent.putExtra("commnadwatermark", watermarkCommands);
        int mutableFlag;
        // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing pending intent with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mutableFlag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            mutableFlag =  PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, videoModel.getVideoId(), intent, mutableFlag);
        notificationManager = NotificationManagerCompat.from(this);
        notificationBuilder = createDownloadNotification("downloader_channel");

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(R.drawable.ic_loading);
        notificationBuilder.setContentTitle("Crafting your video.....");
        notificationBuilder.setContentText(0 + "%");
        notificationBuilder.setProgress(100, 0, false);
        // The progress notification is posted only while the screen is in the background. In the
        // foreground, the ring shows progress instead.
        if(isPaused) {
            notificationManager.notify(videoModel.getVideoId(), notificationBuilder.build());
        }

        binding.captionText.setEnabled(true);
        binding.adHeader.circleProgress.setProgress(0);
        mClickButton="";
        playPausePlayer(false);
        binding.thumbnailImage.setVisibility(View.VISIBLE);
        binding.sliderImage.setVisibility(View.GONE);


        // Copies the arguments into an array for the executor.
        String[] commands = watermarkCommands.toArray(new String[0]);
         binding.adHeader.tvPercent.setText("Removing watermark....Please wait a moment!");
            binding.adHeader.circleProgress.setProgress(0);
           // While processing, tapping the progress layout only shakes the status view.
           binding.adHeader.layoutProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_exoprtprocesslayout_click");
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                    binding.adHeader.layoutStatus.startAnimation(animShake);
                }
            });
            try {

                // Both callbacks are registered on the global ffmpeg config and stay in place
                // after this run ends.
                Config.enableLogCallback(message -> logFfmpegMessage(message));

                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        Log.d("mobile-ffmpeg", String.format("frame: %d, time: %d", statistics.getVideoFrameNumber(), statistics.getTime()));
                        // The percentage is time × 100 / duration, rounded half up to a whole
                        // number. For example, time 2345 with duration 10000 gives 23.45, shown as
                        // "23"; time 50 with duration 1000 gives exactly 5.
                        int time = statistics.getTime();
                        if (time > 0) {
                            int totalDuration = watermarkDuration;
                            if (totalDuration!=0){
                                String calculatedPer = new BigDecimal(time).multiply(new BigDecimal(100)).divide(new BigDecimal(totalDuration), 0, BigDecimal.ROUND_HALF_UP).toString();
                                if(isPaused) {
                                    notificationBuilder.setContentText(calculatedPer + "%");
                                    notificationBuilder.setProgress(100, Integer.parseInt(calculatedPer), false);
                                    notificationManager.notify(videoModel.getVideoId(), notificationBuilder.build());
                                }else {
                                    // In the foreground, each statistics update cancels all of
                                    // this app's notifications, so no progress notification
                                    // lingers.
                                    notificationManager.cancelAll();
                                }
                                // The ring starts at 5 below and is moved only for values 6 to 99,
                                // so it never drops under its start and never shows 100 before the
                                // result arrives.
                                if(Integer.parseInt(calculatedPer) >5 && Integer.parseInt(calculatedPer) <100 ) {
                                    binding.adHeader.circleProgress.setProgress(Integer.parseInt(calculatedPer));
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(binding.progressBar.getVisibility() == View.VISIBLE){
                                            binding.progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                // Set before the run starts so that buttons and playback stay locked for the whole
                // run.
                isProcessing = true;
                playPausePlayer(false);
                binding.bottomBarInclude.container.setVisibility(View.GONE);
                binding.adHeader.circleProgress.setProgress(5);
                // The progress layout appears 500 ms after the start, posted on this thread's
                // handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.adHeader.layoutProgress.setVisibility(View.VISIBLE);
                    }
                }, 500);
                // The id is kept so that the exit dialogs can cancel this run. The completion
                // callback goes to handleFfmpegResult with the return code.
                ffmpegExecutionId = FFmpeg.executeAsync(commands, (executionId, returnCode) -> handleFfmpegResult(executionId, returnCode));

            } catch (Exception e) {
                Log.e("ExecutionalFailed>>>>", Log.getStackTraceString(e));
            }
    }


    /**
     * Runs on a timer thread, first after 500 ms and then every 500 ms until onDestroy cancels it.
     * No timer exists when ads are off or removed.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            previewTimer = new Timer("PreviewActivity");
            previewTimer.schedule(adCheckTask, 500, 500);
        }
    }

    /**
     * Runs off the UI thread. It only raises the flag and hands the load to loadShareInterstitial.
     * Its conditions are the same interval as showInterstitialAd, plus no load in flight and the
     * screen in the foreground.
     */
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)
                    && System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity) > LuvAppPreferences.getAdDuration(activity) - 9500L
                    && !interstitialPending && !isPaused) {
                interstitialPending = true;
                loadShareInterstitial();
            }
        }
    };

    /**
     * The ad load is posted to the UI thread. When the ad is dismissed or fails to show, an open
     * offer dialog leads to the success dialog; otherwise navigation follows mClickButton.
     * onAdShowed clears the reference, so each loaded ad is shown once.
     */
    private void loadShareInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_Party_share_inter), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        shareInterstitialAd = null;
                        // Clearing the flag lets the timer try again on its next 500 ms tick.
                        interstitialPending = false;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        shareInterstitialAd = interstitialAd;
                        shareInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (watermarkDialog != null && watermarkDialog.isShowing()) {
                                    watermarkDialog.dismiss();
                                    showRewardSuccessDialog();
                                } else {
                                    handleNavigationAfterAd();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                shareInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                shareInterstitialAd = null;
                                if (watermarkDialog != null && watermarkDialog.isShowing()) {
                                    watermarkDialog.dismiss();
                                    showRewardSuccessDialog();
                                } else {
                                    handleNavigationAfterAd();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The banner view is kept for pause, resume and destroy. It is added to the container only
     * after it loads; a failed load empties the container and hides the separator.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        final AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoPreviewActivity_banner));
        adView.setAdSize(getBannerAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.separatorView.setVisibility(View.GONE);
                binding.containerLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.containerLayout.removeAllViews();
                binding.containerLayout.addView(adView);
                binding.separatorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * setRepeatCount(2) plays the animation three times in total. Its end dismisses the dialog and
     * calls runCommand, so the removal starts only after the animation finishes.
     */
    private void showRewardSuccessDialog() {
        if (watermarkDialog != null && watermarkDialog.isShowing()) {
            watermarkDialog.dismiss();
        }
        playPausePlayer(false);
        successRewardBinding = (LottieBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
        successRewardDialog = new Dialog(activity, R.style.MyAlertDialog);
        successRewardDialog.setContentView(successRewardBinding.getRoot());
        successRewardDialog.setCancelable(true);
        successRewardBinding.layoutContent.setOnClickListener(null);
        successRewardBinding.lottieView.setAnimation(R.raw.ads_reward);
        successRewardBinding.lottieView.setRepeatCount(2);
        successRewardBinding.tvMessage.setVisibility(View.VISIBLE);
        successRewardBinding.tvMessage.setText("Awesome, you did it!");
        playPausePlayer(false);
        successRewardBinding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Log.e("Animation:", "cancel");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.e("Animation:", "end");
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LuvGlobals.logAnalyticsEvent(activity, "party_reward_watermark_removed_share_screen");
                            successRewardDialog.dismiss();
                            runCommand();
                        }
                    });
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.e("Animation:", "repeat");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Log.e("Animation:", "start");
                playPausePlayer(false);
            }
        });
        if (!successRewardDialog.isShowing()) {
            playPausePlayer(false);
            successRewardDialog.show();
        }
    }

    /**
     * Loads a fresh rewarded ad as the dialog opens, so the ad may be ready by the yes tap. The
     * exact "Watch video to remove watermark" text gives the negative button the label Cancel; any
     * other text gives Skip. The dialog is not cancelable, so only its buttons or code close it.
     */
    private void showWatermarkDialog(String s) {
        rewardedAd = null;
        loadRewardedAd();
        playPausePlayer(false);
        removeWatermarkDialogBinding = (RewardDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_remove_water_mark_ask, null, false);
        removeWatermarkDialogBinding.tvDescription.setText(s);
        if (s.trim().equalsIgnoreCase("Watch video to remove watermark")){
            removeWatermarkDialogBinding.tvNo.setText("Cancel");
        }else {
            removeWatermarkDialogBinding.tvNo.setText("Skip");
        }
        watermarkDialog = new Dialog(activity, R.style.MyAlertDialog);
        watermarkDialog.setContentView(removeWatermarkDialogBinding.getRoot());
        watermarkDialog.setCancelable(false);
        watermarkDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));

        removeWatermarkDialogBinding.cvYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LuvGlobals.logAnalyticsEvent(activity,"share_screen_watermarkdialog_yes_click");
                if(LuvGlobals.isNetworkAvailable(activity)){
                    // Yes disables itself and the negative and close controls, so one tap starts
                    // exactly one flow. From then on, the offer closes only through the ad,
                    // interstitial or success path.
                    removeWatermarkDialogBinding.cvYes.setEnabled(false);
                    mClickButton = "rewardedadshow";
                    removeWatermarkDialogBinding.tvNo.setTextColor(getResources().getColor(R.color.separator_color));
                    removeWatermarkDialogBinding.cvNo.setClickable(false);
                    removeWatermarkDialogBinding.ivClose.setClickable(false);
                    // When the ad is already loaded, the offer closes and the ad is shown; closing
                    // the ad leads to onRewardAdClosed on the UI thread.
                    if(rewardedAd!=null){
                        if(!isFinishing()) {
                            watermarkDialog.dismiss();
                        }
                        rewardPending = false;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        rewardedAd = null;
                                        returnFromRewardAd = true;
                                        onRewardAdClosed();
                                    }
                                });
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                rewardedAd = null;
                                Log.e("onRewardedAdFailedTo","onRewardedAdFailedToShow");
                                mClickButton = "rewardedadshow";
                                showInterstitialAd();
                            }
                        });
                        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardEarned =true;
                            }
                        });
                        if (watermarkDialog != null&& watermarkDialog.isShowing()) {
                            watermarkDialog.dismiss();
                        }
                    }else {
                        removeWatermarkDialogBinding.progressBarReward.setVisibility(View.VISIBLE);
                        if (rewardPending) {
                            rewardPending = false;
                            mClickButton = "rewardedadshow";
                            showInterstitialAd();
                        } else {
                            rewardPending = true;
                        }
                    }
                }
                else {
                    // Without a network connection, the dialog stays open with a toast and the
                    // controls stay enabled.
                    Toast.makeText(activity,"No internet connection!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        removeWatermarkDialogBinding.cvNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LuvGlobals.logAnalyticsEvent(activity,"share_screen_watermarkdialog_no_click");
                // Declining clears the handshake and resumes playback.
                watermarkDialog.dismiss();
                rewardPending = false;
                playPausePlayer(true);
            }
        });

        removeWatermarkDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LuvGlobals.logAnalyticsEvent(activity,"share_screen_watermarkdialog_close_click");
                watermarkDialog.dismiss();
                rewardPending = false;
                playPausePlayer(true);
            }
        });
        if (!isFinishing()) {
            playPausePlayer(false);
            watermarkDialog.show();
        }
    }

    /**
     * Resets the handshake before loading. On failure, if the yes tap already came, the flow falls
     * back to the reward-path interstitial; otherwise the failure is marked so the later tap falls
     * back. On success the ad is kept, and it is shown here only if the tap came first.
     */
    private void loadRewardedAd() {
        rewardPending = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, activity.getResources().getString(R.string.gl_rewarded_remove_watermark_inter), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        rewardedAd = null;
                        if (rewardPending) {
                            mClickButton = "rewardedadshow";
                            rewardPending = false;
                            showInterstitialAd();
                        } else {
                            rewardPending = true;
                        }
                    }
                });
            }

            @Override
            public void onAdLoaded(final RewardedAd rewardedAd2) {
                rewardedAd = rewardedAd2;
                binding.progressBar.setVisibility(View.GONE);
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (rewardedAd != null) {
                            if (rewardPending) {
                                rewardPending = false;
                                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                returnFromRewardAd = true;
                                                onRewardAdClosed();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        rewardedAd = null;
                                        mClickButton = "rewardedadshow";
                                        showInterstitialAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                if (rewardedAd != null) {
                                    rewardedAd.show(LuvVideoPreviewActivity.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            rewardEarned = true;
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Loaded at the start of each share so that it is ready when the share chooser returns to
     * onActivityResult. It is shown once, and its dismissal records the ad time.
     */
    private void requestNewInterstitial2() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_PartyVideoListByCatActivity_inter), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            resultInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            resultInterstitialAd = interstitialAd;
                            resultInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    resultInterstitialAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            if (resultInterstitialAd != null) {
                resultInterstitialAd.show(this);
            } else {
                if (facebookResultInterstitialAd == null || !facebookResultInterstitialAd.isAdLoaded()) {
                    return;
                }
                facebookResultInterstitialAd.show();
            }
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        }
    }

    /**
     * Any package lookup that throws NameNotFoundException counts as not installed.
     */
    private boolean isPackageInstalled(String str) {
        try {
            activity.getPackageManager().getApplicationInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Returns the app folder under the public Downloads directory, creating it if missing. The
     * path ends with a separator, so callers append a file name, as in ".../Download/" + folder +
     * "/" + fileName. The result of mkdirs is not checked.
     */
    private String getSaveDirectory(Context context) {
        File appFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        StringBuilder sb = new StringBuilder();
        sb.append(appFolder.toString());
        String str = File.separator;
        sb.append(str);
        File imgFolder = new File(sb.toString() + context.getResources().getString(R.string.app_name_for_save));
        if (!imgFolder.exists()) {
            imgFolder.mkdirs();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(imgFolder.getAbsolutePath());
        sb2.append(str);
        return sb2.toString();
    }

    /**
     * The target is recorded before permissions are requested, so onRequestPermissionsResult can
     * resume the same share after the grant. The other share buttons follow the same pattern.
     */
    private void onWhatsAppClick(View view) {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_whatsapp_click");
        if (isProcessing) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.adHeader.layoutStatus.startAnimation(animShake);
        } else {
            shareTarget = "whatsapp";
            LuvGlobals.playSound(activity, R.raw.button_tap);
            LuvGlobals.logAnalyticsEvent(activity, "exported_video_share_whatsapp");
            if (!hasStoragePermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
            }
            else {
                shareToApp("whatsapp");
            }
        }
    }

    /**
     * Shares the copy in the save directory rather than filePath, through a FileProvider uri with
     * the authority "<package>.provider". The chooser is limited to the target package and started
     * with code 100 for the post-share ad.
     */
    private void shareToInstagramFeed() {
        requestNewInterstitial2();
        File mediaStorageDir = new File(getSaveDirectory(activity) + fileName);
        Intent mIntent = new Intent();
        mIntent.setType("video/*");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", mediaStorageDir));
        mClickButton="";
        mIntent.setPackage("com.instagram.android");
        startActivityForResult(Intent.createChooser(mIntent, this.activity.getResources().getString(R.string.app_name)), 100);
    }

    private void onInstagramClick(View view) {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_insta_click");
        if (isProcessing) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.adHeader.layoutStatus.startAnimation(animShake);
        } else {
            shareTarget = "instagram";
            LuvGlobals.playSound(activity, R.raw.button_tap);
            LuvGlobals.logAnalyticsEvent(activity, "exported_video_share_instagram");
            if (!hasStoragePermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
            } else if (isPackageInstalled("com.instagram.android")) {
                // A portrait video, one with height greater than width (for example 720x1280),
                // needs the saved copy. If that copy is missing, the crop screen opens and later
                // answers through the broadcast registered in onCreate. Square and landscape
                // videos go straight to the story share with filePath.
                if (videoModel.getHeight() > videoModel.getWidth()) {
                    File mediaStorageDir = new File(getSaveDirectory(activity) + fileName);
                    boolean exists = mediaStorageDir.exists();
                    if (!exists) {
                        openInstaCropActivity();
                    } else {
                        shareToInstagramFeed();
                    }
                } else {
                    shareToInstagramStory();
                }
            } else {
                LuvGlobals.showToast(activity, "Instagram not installed!");
            }
        }
    }

    private void shareToInstagramStory() {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_share_to_story");
        requestNewInterstitial2();
        File mediaStorageDir = new File(filePath);
        Intent mIntent_instagram_story = new Intent();
        mIntent_instagram_story.setType("video/*");
        mIntent_instagram_story.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent_instagram_story.setAction(Intent.ACTION_SEND);
        mIntent_instagram_story.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", mediaStorageDir));
        mClickButton="";
        mIntent_instagram_story.setPackage("com.instagram.android");
        startActivityForResult(Intent.createChooser(mIntent_instagram_story, this.activity.getResources().getString(R.string.app_name)), 100);
    }

    /**
     * For the two named targets, the chooser is limited to that package, or a toast is shown and
     * nothing is shared. Any other value opens an unrestricted chooser. Every branch shares
     * filePath, which after a removal is the new output file.
     */
    private void shareToApp(final String targetApp) {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_sahre_file_video");
        requestNewInterstitial2();
        File mediaStorageDir = new File(filePath);
        Intent mIntent = new Intent();
        mIntent.setType("video/*");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", mediaStorageDir));
        switch (targetApp) {
            case "facebook":
                if (isPackageInstalled("com.facebook.katana")) {
                    mIntent.setPackage("com.facebook.katana");
                    activity.startActivityForResult(Intent.createChooser(mIntent, this.activity.getResources().getString(R.string.app_name)), 100);
                    return;
                } else {
                    LuvGlobals.showToast(activity, "Facebook not installed!");
                }
                break;
            case "whatsapp":
                if (isPackageInstalled("com.whatsapp")) {
                    mIntent.setPackage("com.whatsapp");
                    activity.startActivityForResult(Intent.createChooser(mIntent, this.activity.getResources().getString(R.string.app_name)), 100);
                    return;
                } else {
                    LuvGlobals.showToast(activity, "Whatsapp not installed!");
                }
                break;
            default:
                activity.startActivityForResult(Intent.createChooser(mIntent, this.activity.getResources().getString(R.string.app_name)), 100);
                break;
        }

    }

    private void onOtherShareClick(View view) {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_share_other_click");
        if (isProcessing) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.adHeader.layoutStatus.startAnimation(animShake);
        } else {
            shareTarget = "other";
            LuvGlobals.logAnalyticsEvent(activity, "exported_video_share_other");
            LuvGlobals.playSound(activity, R.raw.button_tap);
            if (!hasStoragePermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
            }
            else {
                shareToApp("other");
            }
        }
    }

    private void onFacebookClick(View view) {
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_fb_click");
        if (isProcessing) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.adHeader.layoutStatus.startAnimation(animShake);
        } else {
            shareTarget = "facebook";
            LuvGlobals.playSound(activity, R.raw.button_tap);
            LuvGlobals.logAnalyticsEvent(activity, "exported_video_share_facebook");
            if (!hasStoragePermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
            }
            else {
                shareToApp("facebook");
            }
        }
    }

    /**
     * Pauses first, then passes the crop screen the same path, model JSON and file name.
     */
    private void openInstaCropActivity() {
        playPausePlayer(false);
        LuvGlobals.logAnalyticsEvent(activity,"share_screen_crop_insta_dialog");
        Intent intent = new Intent(activity, LuvInstaCropVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FilePath", filePath);
        intent.putExtra("video_object",  new Gson().toJson(videoModel));
        intent.putExtra("FileName", fileName);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Continues only for code 1234 with at least two results, both of the first two granted (0
        // is PERMISSION_GRANTED). The share named by shareTarget is replayed and the target is
        // then cleared; a denial does nothing.
        if (requestCode == 1234 && grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
            switch (shareTarget) {
                case "facebook":
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_onback_facebook_share");
                    shareToApp("facebook");
                    shareTarget = "";
                    break;
                case "instagram":
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_onback_insta_share");
                    if (isPackageInstalled("com.instagram.android")) {
                        if (videoModel.getHeight() > videoModel.getWidth()) {
                            File mediaStorageDir = new File(getSaveDirectory(activity) + fileName);
                            boolean exists = mediaStorageDir.exists();
                            if (!exists) {
                                openInstaCropActivity();
                            } else {
                                shareToInstagramFeed();
                            }
                        } else {
                            shareToInstagramStory();
                        }
                    } else {
                        LuvGlobals.showToast(activity, "Instagram not installed!");
                    }
                    shareTarget = "";
                    break;
                case "whatsapp":
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_onback_whatsapp_share");
                    shareToApp("whatsapp");
                    shareTarget = "";
                    break;
                case "other":
                    LuvGlobals.logAnalyticsEvent(activity,"share_screen_onback_ohter_share");
                    shareToApp("other");
                    shareTarget = "";
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (!returnFromRewardAd) {
            playPausePlayer(true);
        } else {
            returnFromRewardAd = false;
        }
        if (firstResume) {
            firstResume = false;
        }
        else {
            if (mClickButton.equals("shareToStory")) {
                shareToInstagramStory();
            }else if (mClickButton.equals("shareToFeeds")) {
                shareToInstagramFeed();
            }
        }

        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        binding.sliderImage.setVisibility(View.GONE);
        if (thumbnail != null){
           binding.thumbnailImage.setImageBitmap(thumbnail);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        playPausePlayer(false);
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    /**
     * Success broadcasts the new path, deletes both the saved Downloads copy and originalFilePath
     * and rescans each, then takes a mini thumbnail (kind 1) of the new file. It then resets the
     * position and flag and rebuilds the player on the new file, which also becomes filePath.
     * Twenty milliseconds later, the notification becomes a tappable completion in the background
     * or is cleared in the foreground.
     */
    private void handleFfmpegResult(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
           runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.sliderImage.setVisibility(View.VISIBLE);
                    binding.captionText.setVisibility(View.GONE);
                    Intent intent = new Intent("com.welvanor.luv.luv_activity.BR_REMOVE_WATERMARK");
                    intent.putExtra("isRemoveWatermark", true);
                    intent.putExtra("filepath", watermarkedFilePath);
                    sendBroadcast(intent);
                    File originalFile = new File(getSaveDirectory(activity) + fileName);
                    if (originalFile.exists()) {
                        originalFile.delete();
                        LuvGlobals.scanMediaFile(activity, originalFile);
                    }

                    File mediaStorageDir = new File(originalFilePath);
                    if (mediaStorageDir.exists()) {
                        mediaStorageDir.delete();
                        LuvGlobals.scanMediaFile(activity, mediaStorageDir);
                    }
                    binding.adHeader.layoutProgress.setVisibility(View.GONE);
                    binding.adHeader.circleProgress.setProgress(0);
                    thumbnail = ThumbnailUtils.createVideoThumbnail(watermarkedFilePath, 1);
                    playbackPosition = 0L;
                    isProcessing = false;
                    releasePlayer();
                    setupPlayer(watermarkedFilePath);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isPaused) {
                                notificationBuilder.setSmallIcon(R.drawable.ic_baseline_check_24);
                                notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
                                notificationBuilder.setOngoing(false);
                                notificationBuilder.setAutoCancel(true);
                                notificationBuilder.setContentTitle("Wow, your video is Ready!");
                                notificationBuilder.setContentText("Tap here to watch.");
                                notificationBuilder.setProgress(0, 0, false);
                                notificationManager.notify(videoModel.getVideoId(), notificationBuilder.build());
                            }else {
                                notificationManager.cancelAll();
                            }
                        }
                    }, 20);
                }
            });
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            // On cancel, the player is rebuilt on the unchanged filePath and the progress UI is
            // reset.
            isProcessing = false;
            Log.e("mobile-ffmpeg", "Command execution cancelled by user.");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    releasePlayer();
                    setupPlayer(filePath);
                    isProcessing = false;
                    binding.sliderImage.setVisibility(View.VISIBLE);
                    binding.adHeader.layoutProgress.setVisibility(View.GONE);
                    binding.adHeader.circleProgress.setProgress(0);
                }
            });

            // Posted to the main looper explicitly. After 100 ms, it turns the notification into a
            // closable cancel notice in the background or clears it in the foreground.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isPaused) {
                        notificationBuilder.setOngoing(false);
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setContentTitle("Remove Watermark Cancel");
                        notificationBuilder.setContentText(videoModel.getTitle());
                        notificationBuilder.setProgress(0, 0, false);
                        notificationManager.notify(videoModel.getVideoId(), notificationBuilder.build());
                    } else {
                        notificationManager.cancelAll();
                    }
                }
            }, 100);
        } else {
            // Any other return code is treated as a failure: a toast, the same restore as a
            // cancel, and a failure notification while in the background.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LuvGlobals.showToast(activity,"Something went wrong!");
                    releasePlayer();
                    setupPlayer(filePath);
                    isProcessing = false;
                    binding.sliderImage.setVisibility(View.VISIBLE);
                    binding.adHeader.layoutProgress.setVisibility(View.GONE);
                    binding.adHeader.circleProgress.setProgress(0);
                    if (isPaused) {
                        notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                        notificationBuilder.setOngoing(false);
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setContentTitle("Failed to Craft Video");
                        notificationBuilder.setContentText(videoModel.getTitle());
                        notificationBuilder.setProgress(0, 0, false);
                        notificationManager.notify(videoModel.getVideoId(), notificationBuilder.build());
                    }else {
                        notificationManager.cancelAll();
                    }

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (facebookInterstitialAd != null) {
                this.facebookInterstitialAd.destroy();
            }
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (facebookResultInterstitialAd != null) {
                facebookResultInterstitialAd.destroy();
            }
        } catch (Exception e) {
        }
        try{
            unregisterReceiver(instaCropReceiver);
        }catch (Exception e){
        }
        if (previewTimer != null) {
            previewTimer.cancel();
        }
    }

    /**
     * All media sources built here read through the factory provided by the application instance.
     */
    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * A null path is skipped. Otherwise the player is prepared with resetPosition true and
     * resetState false.
     */
    private void preparePlayer( String videoUrl) {
        if (videoUrl != null) {
            Uri uri = Uri.parse(videoUrl);
            mediaSource = buildMediaSource(uri);
            player.prepare(mediaSource,true, false);
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // inferContentType reads the path's extension. ".m3u8" is prepared as HLS from playlist
        // data without loading media chunks first. DASH and SmoothStreaming manifests reach the
        // default branch and throw, which propagates out of setupPlayer.
        int type = Util.inferContentType(uri, null);
        // only content types 2 (HLS) and 4 are supported
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent!=null) {
            if (isTaskRoot() && videoModel == null) {
                if (intent.hasExtra("video_object")) {
                    videoModel = new Gson().fromJson(intent.getStringExtra("video_object"), LuvModelVideoList.class);
                }
            }
        }

    }

    /**
     * Every ffmpeg log line goes to the error level under the "mobile-ffmpeg" tag.
     */
    private static void logFfmpegMessage(LogMessage message) {
        Log.e("mobile-ffmpeg", message.getText());
    }

    /**
     * NotificationChannel needs API 26 or later. LOW importance posts without sound, and the
     * returned builder is bound to the channel id.
     */
    private NotificationCompat.Builder createDownloadNotification(final String newChannelId) {
        String channelName = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(newChannelId, channelName, importance);
        mChannel.setLightColor(Color.RED);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return new NotificationCompat.Builder(this,newChannelId);
    }

    /**
     * Saves the position with the same retry as playPausePlayer, then releases the player and
     * nulls it and the source, so the next setupPlayer builds a new player.
     */
    private void releasePlayer() {
        if (player != null) {
            try{
                playbackPosition = player.getCurrentPosition();
            }catch (Exception e){
                if(e instanceof IllegalStateException){
                    //recall again to avoid the exception
                    boolean recallAgain=true;
                    int recall =0;
                    int count =2;

                    for(int i=0;i< count;i++){
                        if(recallAgain){
                            playbackPosition = player.getCurrentPosition();
                            if(playbackPosition >0){
                                recallAgain =false;
                                recall++;
                            }
                        }else {
                            if(recall ==0){
                                throw e;
                            }
                        }
                    }
                }
            }
            player.release();
            player = null;
            mediaSource = null;
            Log.i("Player>>>","Player released");
        }

        if(overlayAd!=null){
            releaseOverlayAd();
        }
    }

    /**
     * requireNonNull throws if the player view has no overlay frame; otherwise the overlay's child
     * views are removed.
     */
    private void releaseOverlayAd() {
        if(overlayAd!= null){
            overlayAd.release();
            overlayAd=null;
            FrameLayout overlayFrameLayout = this.playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayFrameLayout);
            overlayFrameLayout.removeAllViews();
        }
    }

    /**
     * Returns true when there is no context or the list is null or empty. Otherwise it returns
     * false at the first permission that is not granted.
     */
    private boolean hasStoragePermissions(String... permissions) {
        Context context = this.activity;
        if (!(context == null || permissions == null)) {
            for (String checkSelfPermission : permissions) {
                if (ContextCompat.checkSelfPermission(context, checkSelfPermission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
