/*
 * Shows one media item: either a video played by ExoPlayer through a disk cache, or a photo loaded
 * by Glide, with actions that copy the caption or its hashtags. initializePlayer builds the player
 * on view creation and on resume, and releasePlayer releases it on pause. playbackPosition carries
 * the position across that cycle, because releasePlayer saves it and setPlaying seeks back to it.
 * initializePlayer prepares media through buildMediaSource. Once the player has reported ready,
 * onVideoClick toggles pause and play. Photo pages never create a player.
 */
package app.fragments;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.bean.graph.InstaContent;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.VideoCache;

import app.databinding.StatusDetailBinding;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import statuses.ToastHelper;

import rolex.video.status.maker.R;

public class VideoPreviewFragment extends Fragment {

    private MediaSource mediaSource;
    private AdsLoader overlayHelper;
    InstaContent content;
    String caption;

    public StatusDetailBinding binding;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    /**
     * Milliseconds. It is written on pause, on release and at the end of playback, and read by
     * setPlaying(true).
     */
    private long playbackPosition = 0L;
    private boolean isLooping = false;
    private boolean isMuted = false;
    private boolean resumeOnReady = false;
    private boolean playing = true;
    private boolean showControls = true;
    /**
     * Set when the player first reaches the ready state; onVideoClick ignores taps until then.
     */
    private boolean playerReady = false;




    public VideoPreviewFragment() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets content and dataSourceFactory. A fragment recreated through the
     * empty constructor has no content and shows an empty page.
     */
    public  VideoPreviewFragment( InstaContent content, String caption ) {
        this.content = content;
        this.caption = caption;
        this.dataSourceFactory = createDataSourceFactory();
    }

    private DataSource.Factory createDataSourceFactory() {
        return LuvMyApplication.getInstance().buildDataSourceFactory(null);
    }

    private MediaSource buildMediaSource(Uri uri) {

        // Reads go through the shared video cache first and fall back to the factory built in the
        // constructor.
        CacheDataSourceFactory factorys = new CacheDataSourceFactory(VideoCache.getCache( this.requireActivity() ), this.dataSourceFactory);
        // With a null override extension, the type is inferred from the URI itself, for example a
        // path ending in .m3u8 for HLS.
        int type = Util.inferContentType( uri, null);
        // Type 2 builds an HLS source and type 4 goes through ProgressiveMediaSource. Type 3 and every other value
        // throw, and prepareMedia catches and logs the throw, so the player gets no media.
        switch (type) {
            case C.TYPE_HLS:
                // Chunkless preparation lets HLS start from the playlist data without first
                // downloading media segments.
                return new HlsMediaSource.Factory(factorys).setAllowChunklessPreparation(true).createMediaSource(uri);
            case 3:
            default:
                throw new IllegalStateException("Unsupported type: " + type);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(factorys).createMediaSource(uri);
        }

    }

    private void initializePlayer() {
        // The player is built only while none exists; a call with a live player only prepares the
        // media again.
        if (player == null) {
            DefaultLoadControl.Builder loadControl = new DefaultLoadControl.Builder();
            // Playback starts after 1 s of buffer, or after 5 s following a rebuffer, and the
            // buffer is kept between 5 s and 50 s.
            loadControl.setBufferDurationsMs( 5000, 50000, 1000, 5000);

            DefaultRenderersFactory config = new DefaultRenderersFactory(this.requireActivity());
            config.setExtensionRendererMode(2);
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(requireActivity(), config);
            builder.setLoadControl(loadControl.build());
            player = builder.build();
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.BLACK);
            // The built-in controls are off; taps on the divider view go to onVideoClick instead.
            playerView.setUseController(false);
            binding.divider.setOnClickListener(v -> onVideoClick(v));
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 4: finished, start again from the beginning
                    if (playbackState == Player.STATE_ENDED) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Resetting to 0 before setPlaying(true) makes the seek go to the start,
                        // so the video loops.
                        playbackPosition = 0;
                        setPlaying(true);
                    // 2: loading
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    // 3: ready to play
                    } else if (playbackState == Player.STATE_READY) {
                        binding.progressBar.setVisibility(View.GONE);
                        // imageView is hidden once playback is ready, and onVideoClick shows it
                        // again while paused.
                        binding.imageView.setVisibility(View.GONE);
                        playerReady = true;
                        playerView.setBackgroundColor(Color.BLACK);
                        if (resumeOnReady) {
                            setPlaying(false);
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        playerView.setBackgroundColor(Color.BLACK);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });

            // On a new player this seeks to playbackPosition: after a pause at 12,000 ms, the
            // video resumes at 12,000 ms once prepared.
            setPlaying(true);
        }
        prepareMedia();
    }

    /**
     * Acts only after the player is ready. An ended video restarts from 0, a playing one pauses
     * with imageView shown, and a paused one resumes from its saved position.
     */
    private void onVideoClick(View v) {
        if (playerReady && player != null) {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                binding.imageView.setVisibility(View.GONE);
                player.seekTo(0);
                playing = true;
            } else if (player.getPlayWhenReady()) {
                setPlaying(false);
                binding.imageView.setVisibility(View.VISIBLE);
                playing = false;
            } else {
                setPlaying(true);
                binding.imageView.setVisibility(View.GONE);
                playing = true;
            }

        }
    }

    private void prepareMedia() {
        try {

            if (content != null && content.url != null) {
                mediaSource = buildMediaSource(Uri.parse(content.url));
                // With both flags false, prepare keeps the position set earlier, including the
                // seek from setPlaying. Any exception here, an unsupported type included, is only
                // logged, and the player stays without media.
                player.prepare(mediaSource, false, false);
            }
        }catch (Exception e){
            Log.d("checkerror",""+ e.getMessage());
            e.printStackTrace();
        }

    }



    /**
     * Releases the ads loader and empties the player's overlay frame; requireNonNull throws if the
     * view has no overlay frame.
     */
    private void clearOverlay() {
        if (overlayHelper != null) {
            overlayHelper.release();
            overlayHelper = null;
            FrameLayout overlayContainer = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayContainer);
            overlayContainer.removeAllViews();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The position is saved before release so the next initializePlayer can seek back to
            // it.
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }
        if (overlayHelper != null) {
            clearOverlay();
        }
    }

    /**
     * Keeps only the hashtags: each '#' followed by non-space characters becomes " #tag". For
     * "Sunny day #sun #beach!" the result is " #sun #beach!", with a leading space. Null or empty
     * input gives "". "#a#b" is a single match and gives " #a#b".
     */
    public String formatHashtags(String txt){
        String formatted = "";
        if (TextUtils.isEmpty(txt)) {
            return formatted;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            Matcher matcher = Pattern.compile("#(\\S+)").matcher(txt);
            while (matcher.find()) {
                stringBuffer.append(" #" + matcher.group(1));
            }
            return stringBuffer.toString();
        }
    }

    /**
     * Playing seeks to playbackPosition and then plays; pausing saves the current position first.
     * With no player, a play request builds one, and initializePlayer calls back here once it is
     * built.
     */
    public void setPlaying(boolean isPlay) {
        if (player != null) {
            if (isPlay) {
                player.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
            } else {
                playbackPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
            }
            player.getPlaybackState();
        } else if (isPlay) {
            initializePlayer();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        this.binding = (StatusDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_preview, container, false);
        this.playerView = binding.playerView;
        // No content means the empty constructor was used, so only the bare layout is shown.
        if (content == null) {
            return binding.getRoot();
        }
        if(content.isVideo) {
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.photoView.setVisibility(View.GONE);
            initializePlayer();
        }else{

            binding.photoView.setVisibility(View.VISIBLE);
            binding.layoutTop.setVisibility(View.GONE);

            // For photos, the tags row is hidden when the caption contains no hashtags.
            if(TextUtils.isEmpty(formatHashtags(caption))){
                binding.dateText.setVisibility(View.GONE);
            }
            // Photos show videoThumbnailUrl, cached on disk, with a placeholder shown while it
            // loads.
            Glide.with( requireActivity()).load(content.videoThumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_error_s_day).into(binding.photoView);

        }

        binding.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the thumbnail toggles the description view.
                binding.descriptionText.toggle();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the full caption, while the tags row copies only formatHashtags(caption).
                GlobalConstant.copyToClipboard(requireActivity(), "title", caption);
                ToastHelper.showCopiedToast(requireActivity());
            }
        });

        binding.dateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GlobalConstant.copyToClipboard(requireActivity(), "tags", formatHashtags(caption));
                ToastHelper.showCopiedToast(requireActivity());
            }
        });



        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only video pages own a player, so photo pages skip both release and rebuild.
        if(content != null && content.isVideo) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(content != null && content.isVideo) {
            initializePlayer();
        }
    }

}
