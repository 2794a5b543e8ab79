/*
 * Shows a tabbed pager of favorites with a back button and, when ads are enabled and not removed,
 * an adaptive banner and interstitials. A Timer checks every 500 ms, on its own thread, whether
 * the ad interval is nearly up; if so, it loads an interstitial on the UI thread. A back press
 * sets strClickButton to "back". If an interstitial is ready, it is shown and navigation finishes
 * in its dismiss or show-failure callback; otherwise navigation happens at once.
 */
package com.welvanor.luv.other_tools.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import adapters2.SearchPagerAdapter;

import app.databinding.TabsAdBaseBinding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Timer;
import java.util.TimerTask;

import rolex.video.status.maker.R;

public class FavoriteActivity extends AppCompatActivity {

    SearchPagerAdapter pagerAdapter;
    Context context;
    /**
     * While true, the timer starts no further load; it is set when a load starts and cleared on
     * load failure or when an ad is shown.
     */
    public boolean flagAdRequest = false;
    private Timer timer;
    /**
     * Tracks onPause and onResume so the timer skips loads while the activity is in the
     * background.
     */
    private boolean paused = false;
    TabsAdBaseBinding binding;
    /**
     * Holds a loaded interstitial until it is shown; it is cleared on show, on a failed show and
     * on a failed load, so non-null means an ad is ready.
     */
    public InterstitialAd mInterstitialAd;
    private AdView bannerAdView;
    /**
     * Pending action for handleBackClick; only "back" triggers anything.
     */
    public String strClickButton = "";
    // Starts loading an interstitial shortly before the ad interval has elapsed
    private TimerTask adCheckTask = new TimerTask() {
        public void run() {
            // Re-reads the preferences on each tick, because they can change after onCreate
            // scheduled the timer.
            if (!LuvAppPreferences.getAdShow(context) || LuvAppPreferences.getRemoveAds(context))
                return;

            // Loads 9.5 s before the interval ends: with an ad duration of 60000 ms, loading
            // starts once more than 50500 ms have passed. flagAdRequest blocks repeat loads until
            // an ad is shown or a load fails, and paused skips loads while in the background.
            if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(FavoriteActivity.this) <= LuvAppPreferences.getAdDuration(FavoriteActivity.this) - 9500L || flagAdRequest || paused)
                return;

            // Set before loading, so the next tick 500 ms later cannot start a second load while
            // this one is in progress.
            flagAdRequest = true;
            showInterstitialAd();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite);
        context = this;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new SearchPagerAdapter(supportFragmentManager, this);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        // With autoRefresh false, the tabs are built from the adapter now and are not rebuilt if
        // the adapter's data later changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The timer exists only in this branch, which is why onDestroy checks it for null.
        if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
            timer = new Timer();
            // The first check runs after 500 ms, then every 500 ms; TimerTask runs on the Timer's
            // thread, not the UI thread.
            timer.schedule(adCheckTask, 500, 500);

        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.templateView.setVisibility(View.GONE);
        }
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyFavouriteVideoListActivity_banner));
        adView.setAdSize(buildAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.separator.setVisibility(View.GONE);
                // Removes any earlier banner and hides the separator, so no empty strip remains.
                binding.contentLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clears the container first, so a later load does not stack a second banner.
                binding.contentLayout.removeAllViews();
                binding.contentLayout.addView(adView);
                binding.separator.setVisibility(View.VISIBLE);
            }
        });
    }

    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the pixel width to dp, the unit the adaptive size expects: for example, 1080 px
        // at density 3.0 gives 360 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void showInterstitialAd() {
        if (!LuvAppPreferences.getAdShow(this) || LuvAppPreferences.getRemoveAds(context))
            return;

        // Posts the load to the UI thread because the timer thread calls this method, and the Ads
        // SDK expects load on the main thread.
        runOnUiThread(new Runnable() {
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, getResources().getString(R.string.gl_PartyFavouriteVideoListActivity_inter), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                mInterstitialAd = null;
                                // Clearing the flag lets the timer try again on a later tick while
                                // the interval is still nearly up.
                                flagAdRequest = false;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The ad is kept, not shown; it waits until showExitInterstitialAd
                                // runs on a back press.
                                mInterstitialAd = interstitialAd;

                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Completes a pending back press once the ad reports back
                                        // through onAdDismissedFullScreenContent().
                                        handleBackClick();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Dropping the reference prevents a second show, so the
                                        // next back press navigates directly.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mInterstitialAd = null;
                                        // Navigates anyway, so a failed show still completes the
                                        // pending back press.
                                        handleBackClick();
                                    }
                                });

                            }
                        });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Records the pending back press first, because navigation may finish later inside an ad
        // callback.
        strClickButton = "back";
        showExitInterstitialAd();
    }

    private void handleBackClick() {

        // Acts only while a back press is pending, and resets the value before navigating so a
        // repeated callback does nothing.
        if (strClickButton.equals("back")) {
            strClickButton = "";
            super.onBackPressed();
        }
    }

    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            flagAdRequest = false;
            // Restarts the interval: the next load begins once getAdDuration minus 9500 ms has
            // passed from now, and clearing the flag allows it.
            LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
            mInterstitialAd.show(this);
        } else {
            // No ad is ready, so navigation goes back immediately.
            handleBackClick();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops the 500 ms task, so it no longer runs against this destroyed
            // activity.
            timer.cancel();
            timer = null;
        }
        if (bannerAdView != null) {
            // Releases the banner's resources along with the activity.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

}
