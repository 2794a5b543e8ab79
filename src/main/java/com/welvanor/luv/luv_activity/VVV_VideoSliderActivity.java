/*
 * Plays a list of videos passed in the launching intent in a vertical pager, one page at a time,
 * and shows a banner ad and interstitial ads when the stored ad preferences allow them. onCreate
 * reads the list and start index and wires the pager. Its scroll callback moves the adapter's
 * shared player onto the visible page. A 500 ms timer preloads the exit interstitial once the
 * stored ad interval is nearly over. Back press stores the current page as the result, then either
 * shows the loaded exit ad and finishes when it closes, or finishes at once. A share interstitial
 * is loaded on request and shown when request 100 returns.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import adapters.SavedVideoAdapter;

import app.databinding.AbstractViewPagerAdBinding;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;

import rolex.video.status.maker.R;

import player.ExoPlayerManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class VVV_VideoSliderActivity extends AppCompatActivity {

    AbstractViewPagerAdBinding binding;
    Activity activity;
    public SavedVideoAdapter savedVideoAdapter;
    /**
     * Lets the first scroll callback bind a page even though lastPosition already equals it, e.g.
     * start page 0 with lastPosition 0.
     */
    public boolean isFirst = true;
    /**
     * Last page handled by onPageChanged; onBackPressed returns it to the caller as the "position"
     * extra.
     */
    int lastPosition = 0;
    public int position = 0;
    public boolean flagDeletedImage = false;
    public boolean isOnce = true;
    public boolean isRePost = true;
    public boolean isseekbar = true;
    public boolean isFromDownloaded = false;
    public ArrayList<Object> arrayList = new ArrayList<>();
    private com.google.android.gms.ads.interstitial.InterstitialAd exitInterstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd shareInterstitialAd;
    private InterstitialAd facebookExitAd;
    private InterstitialAd facebookShareAd;
    private AdView bannerAdView;
    public ExoPlayerManager exoPlayerManager;
    private Timer slideTimer;
    /**
     * Set when an exit ad load starts and cleared on load failure or after the ad is shown, so the
     * 500 ms timer does not start overlapping loads.
     */
    private boolean interstitialPending = false;
    /**
     * Set only by onBackPressed; until then finishOnBack does nothing, so ad callbacks cannot
     * close the screen on their own.
     */
    private boolean finishRequested = false;
    private boolean adInProgress = false;
    private boolean isActive = true;

    // Preloads the exit interstitial shortly before the ad interval has elapsed
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer's thread every 500 ms. Example: ad duration 30000 ms and last ad
            // at time 0 gives a threshold of 20500 ms, so the load starts on the first tick after
            // 20.5 s. showInterstitialAd uses the same threshold, so a preloaded ad becomes
            // showable at that same moment.
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity) > LuvAppPreferences.getAdDuration(activity) - 9500 && !interstitialPending && !adInProgress) {
                    interstitialPending = true;
                    loadExitInterstitial();
                }
            }
        }
    };

    /**
     * Builds an adaptive banner as wide as the screen; the view is added to adZone only once an ad
     * has loaded, and the container is hidden if loading fails.
     */
    private void loadBannerAd() {
                    AdRequest adRequest =  new AdRequest.Builder().build();
                    final AdView adView = new AdView(this);
                    bannerAdView = adView;
                    adView.setAdUnitId(getString(R.string.gl_PartyVideoSliderActivity_banner));
                    adView.setAdSize(getAdSize());
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            VVV_VideoSliderActivity.this.binding.lladzone.setVisibility(View.GONE);
                            VVV_VideoSliderActivity.this.binding.adZone.removeAllViews();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            VVV_VideoSliderActivity.this.binding.adZone.removeAllViews();
                            VVV_VideoSliderActivity.this.binding.adZone.addView(adView);
                            VVV_VideoSliderActivity.this.binding.lladzone.setVisibility(View.VISIBLE);
                        }
                    });

    }

    /**
     * Runs only when ads are enabled and not removed; the timer's first run is after 500 ms, then
     * every 500 ms until onDestroy cancels it.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) ) {
                loadBannerAd();
            slideTimer = new Timer("VideoSliderActivity");
            slideTimer.schedule(adTimerTask, 500,500);
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive size, e.g. 1080 px at density
     * 2.625 gives 411 dp.
     */
    private  AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Stops the player and closes the screen, but only after a back press has been requested.
     */
    private void finishOnBack() {
        if (finishRequested){
            exoPlayerManager.stopPlayer();
            activity.finish();
        }
    }




    /**
     * onPageScrolled calls this many times per swipe, so repeated calls for the page already
     * handled return at once.
     */
    private void onPageChanged(int position) {
        if (lastPosition == position && !isFirst) {
            return;
        }
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0; the view holder for the
        // page is looked up there.
        RecyclerView recyclerView = (RecyclerView) binding.vpVideoSlider2.getChildAt(0);
        exoPlayerManager.stopPlayer();
        SavedVideoAdapter.VideoViewHolder videoHolder = ((SavedVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position));
        // The holder is null if the page is not laid out yet. Then nothing is bound; while isFirst
        // is still true a later callback tries again.
        if (videoHolder != null) {
            savedVideoAdapter.onBindVideoHolder(videoHolder);
            isFirst = false;
            // Clearing the view first makes it attach the adapter's shared player again, even if
            // the view already held it.
            videoHolder.binding.playerView.setPlayer(null);
            videoHolder.binding.playerView.setPlayer(savedVideoAdapter.player);
            savedVideoAdapter.player.setPlayWhenReady(true);
        }
        lastPosition = position;
    }


    /**
     * Posted to the UI thread because the timer calls this from its own thread.
     * interstitialPending is reset on failure, so the timer tries again.
     */
    private void loadExitInterstitial() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest =
                            new AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, getResources().getString(R.string.gl_PartyVideoSliderActivity_inter),
                            adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    exitInterstitialAd = null;
                                    interstitialPending = false;
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    exitInterstitialAd = interstitialAd;

                                    // Dismissal or a failure to show runs finishOnBack, so the
                                    // screen closes after the ad. Each path clears the reference
                                    // so the same ad is not shown twice.
                                    exitInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            finishOnBack();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            exitInterstitialAd = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            exitInterstitialAd = null;
                                            finishOnBack();
                                        }
                                    });
                                }
                            });
                }
            });

    }


    public boolean isOnce() {
        return isOnce;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 shows the share ad, preferring the AdMob ad over the Facebook one. If neither
        // is ready, it returns without touching the last-ad time.
        if (requestCode == 100) {
            if (shareInterstitialAd != null) {
                shareInterstitialAd.show(this);
            } else if (facebookShareAd != null && facebookShareAd.isAdLoaded()){
                facebookShareAd.show();
            } else {
                return;
            }
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        } else if (requestCode == 89) {
            Intent intent = new Intent("com.welvanor.luv.luv_activity.BR_DELETE_VIDEO");
            sendBroadcast(intent);
            onBackPressed();
        }

    }

    /**
     * The result code is LuvGlobals.requestCodeCamera, with lastPosition in the extra; closing the
     * screen is left to showInterstitialAd or the ad's callbacks.
     */
    @Override
    public void onBackPressed() {
        finishRequested = true;
        Intent intent = new Intent();
        intent.putExtra("position", lastPosition);
        setResult(LuvGlobals.requestCodeCamera, intent);
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the display awake while videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_slider);
        activity = this;
        // The caller must pass the list as a serializable ArrayList under "VideoObject"; if the
        // extra is absent the adapter receives null.
        arrayList = ((ArrayList<Object>) getIntent().getSerializableExtra("VideoObject"));

        position = getIntent().getIntExtra("Position", 0);

        isFromDownloaded = getIntent().getBooleanExtra("isDownloadScreen", false);

        exoPlayerManager = new ExoPlayerManager(this);

        // isrepost and isseekbar stay true unless the caller passes them.
        if (getIntent().hasExtra("isrepost")) {
            isRePost = getIntent().getBooleanExtra("isrepost", true);
        }

        if (getIntent().hasExtra("isseekbar")) {
            isseekbar = getIntent().getBooleanExtra("isseekbar", true);
        }


        binding.vpVideoSlider2.setVisibility(View.VISIBLE);

        savedVideoAdapter = new SavedVideoAdapter(arrayList, this);
        binding.vpVideoSlider2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.vpVideoSlider2.setAdapter(savedVideoAdapter);
        // Keeps one page on each side created, so neighbouring holders exist while a swipe is in
        // progress.
        binding.vpVideoSlider2.setOffscreenPageLimit(1);
        // Jumps to the start page without animation before the callback is registered.
        binding.vpVideoSlider2.setCurrentItem(position, false);
        binding.vpVideoSlider2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Receives the top visible page on every scroll step; onPageChanged filters out the
            // repeats.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                onPageChanged(position);
            }


        });

        binding.ibBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        startAdTimer();


    }


    /**
     * Cancels the timer so its task stops running after the screen is gone, frees the ad views,
     * then releases the adapter's player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (facebookExitAd != null) {
                facebookExitAd.destroy();
            }
            if (facebookShareAd != null) {
                facebookShareAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleExoPlayer videoPlayer = savedVideoAdapter.player;
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
            videoPlayer.release();
        }

    }

    /**
     * Pauses both the manager's player and the adapter's shared player; onResume restarts both in
     * the reverse order.
     */
    @Override
    protected void onPause() {
        exoPlayerManager.pausePlayer();
        SimpleExoPlayer videoPlayer = savedVideoAdapter.player;
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        SimpleExoPlayer videoPlayer = savedVideoAdapter.player;
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
        }
        exoPlayerManager.resumePlayer();
        super.onResume();
    }


    /**
     * Loads the share interstitial on the UI thread when ads are allowed. The reference is cleared
     * once the ad is shown, so a later request 100 finds nothing until this is called again.
     */
    public void requestNewInterstitial2() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdRequest adRequest =
                                new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, getResources().getString(R.string.gl_Party_share_inter),
                                adRequest, new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {
                                        shareInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        shareInterstitialAd = interstitialAd;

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
                                });
                    }
                });

        }

    }


    /**
     * Shows the exit ad only when ads are allowed, the interval threshold has passed and an ad is
     * loaded. Showing it clears interstitialPending so the timer can preload the next ad, and
     * stores the current time as the new last-ad time. Otherwise it falls through to finishOnBack.
     */
    public void showInterstitialAd() {
        long timeDiff = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity);
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && timeDiff > LuvAppPreferences.getAdDuration(activity) - 9500
                && exitInterstitialAd != null) {
                exitInterstitialAd.show(this);
                interstitialPending = false;
                LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
        }
        finishOnBack();
    }

}
