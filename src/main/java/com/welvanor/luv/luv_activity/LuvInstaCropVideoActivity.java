/*
 * Plays a local video on a loop in an ExoPlayer view. When the user asks for a crop, it runs an
 * ffmpeg command that places the video on a white square canvas and writes the result into the
 * app's Downloads folder. onCreate reads the file path, the file name and a JSON video model from
 * the intent, measures the duration and starts the player. onCropClick either reuses an existing
 * output file or calls startCrop, whose statistics callback drives the progress bar and whose
 * completion callback reaches onFfmpegComplete. The skip and share paths both send the
 * BR_INSTA_CROP broadcast with a ShareToFeeds flag and leave through onBackPressed, while
 * isProcessing blocks playback and back during encoding.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.util.Util;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import app.databinding.PlayerBaseBinding;

import com.google.android.exoplayer2.source.ads.AdsLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rolex.video.status.maker.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.exoplayer2.upstream.DataSource;

public class LuvInstaCropVideoActivity extends AppCompatActivity {

    /**
     * Data-bound views of dialog_insta_crop_video: ivThumb is the back control, overlay is the
     * play/pause area, and tvCurrentTime and tvDuration act as the skip and crop buttons.
     */
    PlayerBaseBinding binding;

    private Activity activity;

    private String filePath, fileName;
    /**
     * Length of the source in ms, or 0 when MediaPlayer cannot open the file. It sets the ffmpeg
     * -t limit and is the denominator of the progress percentage, which is not computed while it
     * is 0.
     */
    private long durationMs = 0L;
    private LuvModelVideoList videoModel;

    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;
    /**
     * Saved when playback pauses and sought to when it resumes. It is reset to 0 when the video
     * ends, so playback restarts from the beginning.
     */
    private long playbackPosition = 0L;
    private SimpleExoPlayer player;

    private AdsLoader overlayController;

    /**
     * Starts true so the first onResume after onCreate only clears it, since initPlayer has
     * already started playback. After that, onPause pauses the player and onResume resumes it.
     */
    private boolean skipNextResume = true;
    /**
     * True from startCrop until ffmpeg succeeds or fails. While set, back and the play/pause area only
     * shake the status views.
     */
    private boolean isProcessing = false;
    /**
     * Id returned by FFmpeg.executeAsync for the crop command that is running.
     */
    long ffmpegExecutionId = 0L;

    @Override
    public void onBackPressed() {
        // sendShareBroadcast and sendNoShareBroadcast also finish the screen through this method,
        // so whether they leave depends on isProcessing at that moment.
        if (!isProcessing) {
            super.onBackPressed();
        } else if (!isFinishing()) {
            shakeErrorView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_insta_crop_video);

        activity = this;

        binding.pbProgress.setProgress(1);
        binding.pbProgress.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_bar_fill, null));
        binding.pbProgress.post(new Runnable() {
            @Override
            public void run() {
                binding.pbProgress.setProgress(1);
            }
        });

        dataSourceFactory = createDataSourceFactory();
        playerView = binding.playerView;

        filePath = getIntent().getStringExtra("FilePath");
        Gson gson = new Gson();
        videoModel = gson.fromJson(getIntent().getStringExtra("video_object"), LuvModelVideoList.class);
        fileName = getIntent().getStringExtra("FileName");

        durationMs = getVideoDurationMs(filePath);

        binding.ivThumb.setOnClickListener(this::onBackClick);
        binding.overlay.setOnClickListener(this::onPlayClick);
        binding.tvCurrentTime.setOnClickListener(this::onSkipShareClick);
        binding.tvDuration.setOnClickListener(this::onCropClick);

        initPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!skipNextResume) {
            playPausePlayer(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While encoding runs, returning to the screen leaves the player paused, as startCrop left
        // it.
        if (skipNextResume || isProcessing) {
            skipNextResume = false;
        } else {
            playPausePlayer(true);
        }
    }

    /**
     * Opens the file with a temporary MediaPlayer only to read its duration and releases it at
     * once. Returns 0 if MediaPlayer.create cannot open the file.
     */
    private int getVideoDurationMs(String filepath) {
        MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.fromFile(new File(filepath)));
        if (mediaPlayer == null) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    private void initPlayer() {
        // The player and its listener are built only on the first call. Every call prepares the
        // source again.
        if (player == null) {
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(activity);
            player = playerBuilder.build();

            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.WHITE);
            playerView.setUseController(false);

            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // playback states: 1 idle, 2 buffering, 3 ready, 4 ended
                    if (playbackState == Player.STATE_ENDED) {
                        binding.pbBuffering.setVisibility(View.GONE);

                        // Resetting the saved position first makes the seekTo in
                        // playPausePlayer(true) jump back to 0, so the video plays again from the
                        // start.
                        playbackPosition = 0;
                        playPausePlayer(true);
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        binding.pbBuffering.setVisibility(View.VISIBLE);
                    } else if (playbackState == Player.STATE_READY || playbackState == Player.STATE_IDLE) {
                        binding.pbBuffering.setVisibility(View.GONE);
                    }
                }
            });
            // playWhenReady is set before the source is prepared, so playback begins as soon as
            // preparePlayerSource has prepared it.
            playPausePlayer(true);
        }
        preparePlayerSource();
    }

    private void startCrop() {
        // Playback is paused and isProcessing is set before the command is built, so from here on
        // play clicks and back only shake the views.
        playPausePlayer(false);
        isProcessing = true;

        binding.pbProgress.setProgress(1);

        // The bar shows 1 at once and 5 after 500 ms. Statistics percentages below 5 are ignored,
        // so the bar does not fall back under that value.
        new Handler().postDelayed(this::setInitialProgress, 500);

        int heightLength = videoModel.getHeight();
        // Builds a square canvas whose side is the video height and centres the video across it.
        // Example: a 720x1280 video gives a 1280x1280 white canvas and centerPoint (1280 - 720) /
        // 2 = 280, so the video is overlaid at x 280, y 0.
        int centerPoint = (videoModel.getHeight() - videoModel.getWidth()) / 2;

        List<String> cmdList = new ArrayList<>();
        // -y lets ffmpeg overwrite an existing output file without asking.
        cmdList.add("-y");

        // input file
        cmdList.add("-i");
        cmdList.add(filePath);

        // use the overlay filter
        cmdList.add("-filter_complex");
        cmdList.add("color=color=white:size=" + heightLength + "x" + videoModel.getHeight() + "[over];"
                + "[over][0]overlay=" + centerPoint + ":0[out]");

        // audio stream
        cmdList.add("-map");
        // The trailing ? makes the audio mapping optional, so inputs without audio still encode.
        // The video comes from the filter output [out].
        cmdList.add("0:a?");
        cmdList.add("-map");
        cmdList.add("[out]");

        // limit the output duration
        cmdList.add("-t");
        // Seconds as a float string, e.g. 15500 ms becomes "15.5", so the output is no longer than
        // the measured source.
        cmdList.add("" + (durationMs / 1000f));

        // custom output configuration
        cmdList.add("-qscale:v");
        cmdList.add("3");
        // This is the same path that onCropClick checks. The directory string ends with a
        // separator, so the name is appended directly.
        cmdList.add(getSaveDirectory(activity) + fileName);

        Log.i("FFMPEG>>>", "Height: " + videoModel.getHeight() + " Width: " + videoModel.getWidth() + " CenterPoint: " + centerPoint + " Length(seconds): " + (durationMs / 1000f));
        try {
            String[] cmd = cmdList.toArray(new String[0]);

            Config.enableLogCallback(LuvInstaCropVideoActivity::logFfmpegMessage);

            // Statistics arrive while ffmpeg runs, and the bar update is posted to the main thread
            // through runOnUiThread.
            Config.enableStatisticsCallback(new StatisticsCallback() {
                public void apply(Statistics statistics) {
                    Log.d("mobile-ffmpeg", String.format("frame: %d, time: %d",
                            statistics.getVideoFrameNumber(), statistics.getTime()));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // statistics.getTime() is set against durationMs, so both are taken in
                            // ms. The percentage is time * 100 / durationMs, rounded half up to a
                            // whole number; e.g. 5000 against 20000 gives "25".
                            int framesProcessed = statistics.getTime();
                            if (framesProcessed > 0 && durationMs != 0L) {
                                int totalFrames = (int) durationMs;
                                String progressPercentage = new BigDecimal(framesProcessed)
                                        .multiply(new BigDecimal(100))
                                        .divide(new BigDecimal(totalFrames), 0, BigDecimal.ROUND_HALF_UP).toString();

                                if (Integer.parseInt(progressPercentage) >= 5) {
                                    binding.pbProgress.setProgress(Integer.parseInt(progressPercentage));
                                }
                                Log.e("FFMPEG>>>", String.format("Encoding video: %% %s", progressPercentage));
                            }
                        }
                    });
                }
            });

            // executeAsync returns at once, and the callback delivers the return code when the
            // command ends.
            ffmpegExecutionId = FFmpeg.executeAsync(cmd, new ExecuteCallback() {
                @Override
                public void apply(final long executionId, final int returnCode) {
                    onFfmpegComplete(executionId, returnCode);
                }
            });
        } catch (Exception e) {
            Log.e("FFMPEG>>>", Log.getStackTraceString(e));
        }
    }

    private void setInitialProgress() {
        binding.pbProgress.setProgress(5);
    }

    private static void logFfmpegMessage(LogMessage message) {
        Log.e("mobile-ffmpeg", message.getText());
    }

    /**
     * isProcessing must be false before sendShareBroadcast. Otherwise its onBackPressed call would
     * only shake the views instead of finishing.
     */
    private void onCropFinished() {
        binding.pbProgress.setVisibility(View.GONE);
        isProcessing = false;
        sendShareBroadcast();
    }

    /**
     * Called from ffmpeg's completion callback, with UI work posted through runOnUiThread. Success
     * finishes and shares. A cancel only logs and returns. Any other code hides the progress bar,
     * shows the skip and crop buttons again and shows a toast.
     */
    private void onFfmpegComplete(final long ffmpegExecutionId, final int returnCode) {
        Runnable runnable;
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i("FFMPEG>>>", "FFMPEG finished!");
            runnable = this::onCropFinished;
        } else {
            if (returnCode == Config.RETURN_CODE_CANCEL) {
                Log.e("mobile-ffmpeg", "Command execution cancelled by user.");
                return;
            }
            Log.e("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));

            runnable = new Runnable() {
                public void run() {
                    isProcessing = false;
                    binding.pbProgress.setVisibility(View.GONE);
                    binding.tvCurrentTime.setVisibility(View.VISIBLE);
                    binding.tvDuration.setVisibility(View.VISIBLE);
                    LuvGlobals.showToast(activity, "Something went wrong!");
                }
            };
        }
        runOnUiThread(runnable);
    }

    private void onBackClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onPlayClick(View view) {
        if (!isProcessing) {
            if (player != null) {
                playPausePlayer(!player.getPlayWhenReady());
            }
        } else {
            shakeErrorView();
        }
    }

    private void onSkipShareClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        sendNoShareBroadcast();
    }

    private void onCropClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        // An existing output file counts as already cropped: encoding is skipped and the share
        // broadcast is sent at once.
        File checkFile = new File(getSaveDirectory(activity) + fileName);
        if (!checkFile.exists()) {
            // Switches to the encoding view. It sets the title, loads a frame of the source into
            // ivPause through Glide with both caches off, and shows the progress bar after 500 ms.
            binding.tvTitle.setText("Crafting video...");
            binding.ivPause.setVisibility(View.VISIBLE);
            try {
                Glide.with(activity)
                        .asBitmap()
                        .load(filePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivPause);
            } catch (Exception ignored) {
            }

            binding.pbProgress.setProgress(1);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.pbProgress.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 500L);

            // With skip and crop gone, no second command can be started from these buttons while
            // this one runs.
            binding.tvCurrentTime.setVisibility(View.GONE);
            binding.tvDuration.setVisibility(View.GONE);
            startCrop();
        } else {
            sendShareBroadcast();
        }
    }

    private void preparePlayerSource() {
        mediaSource = buildMediaSource(Uri.parse(filePath));
        // resetPosition true starts the source from its default position. Playback then follows
        // the playWhenReady value set by playPausePlayer.
        player.prepare(mediaSource, true, false);
    }

    /**
     * Releases the ads loader and empties the player's overlay frame. requireNonNull throws if the
     * view has no overlay frame.
     */
    private void releaseOverlay() {
        if (overlayController != null) {
            overlayController.release();
            overlayController = null;
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayFrameLayout).removeAllViews();
        }
    }

    /**
     * One animation instance is run on both ivPlay and tvTitle. It is posted to the main thread,
     * and any exception is dropped.
     */
    private void shakeErrorView() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                    binding.ivPlay.startAnimation(shakeAnimation);
                    binding.tvTitle.startAnimation(shakeAnimation);
                }
            });
        } catch (Exception ignore) {
        }
    }

    private void sendShareBroadcast() {
        // Receivers of BR_INSTA_CROP get ShareToFeeds true. onBackPressed runs before
        // sendBroadcast, so the activity is already finishing when the broadcast goes out.
        Intent intent = new Intent("com.welvanor.luv.BR_INSTA_CROP");
        intent.putExtra("ShareToFeeds", true);

        onBackPressed();
        sendBroadcast(intent);
    }

    /**
     * Same broadcast with ShareToFeeds false, sent from the skip button.
     */
    private void sendNoShareBroadcast() {
        Intent intent = new Intent("com.welvanor.luv.BR_INSTA_CROP");
        intent.putExtra("ShareToFeeds", false);
        onBackPressed();

        sendBroadcast(intent);
    }

    /**
     * true seeks to playbackPosition, plays, and hides the play icon and the buffering spinner.
     * false stores the current position, pauses and shows the play icon. Both do nothing when
     * there is no player.
     */
    private void playPausePlayer(boolean status) {
        if (player != null) {
            if (status) {
                player.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
                player.getPlaybackState();

                binding.ivPlay.setVisibility(View.GONE);
                binding.pbBuffering.setVisibility(View.GONE);
            } else {
                playbackPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
                player.getPlaybackState();

                binding.ivPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from onDestroy. It keeps the last position, releases the player, drops the source and
     * then releases the overlay.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
            mediaSource = null;

            Log.i("Player>>>", "Player released");
        }
        if (overlayController != null) {
            releaseOverlay();
        }
    }

    /**
     * Data sources come from the factory built by the application object.
     */
    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Util.inferContentType decides from the URI. HLS gets an HlsMediaSource with chunkless
     * preparation, TYPE_OTHER (such as a plain file path) gets a ProgressiveMediaSource, and any
     * other type throws IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri) {
        // content type: 2 is HLS, 4 is a progressive file
        int type = Util.inferContentType(uri, null);
        if (type != C.TYPE_HLS) {
            if (type != C.TYPE_OTHER) {
                throw new IllegalStateException("Unsupported type: " + type);
            }
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
        return new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(uri);
    }

    /**
     * Returns Downloads/<app_name_for_save>/ with a trailing separator and creates the folder
     * first if it is missing. The mkdirs result is not checked.
     */
    private String getSaveDirectory(Context context) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + File.separator + context.getResources().getString(R.string.app_name_for_save));
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        return myDir.getAbsolutePath() + File.separator;
    }
}
