/*
 * Shows one user's profile, read from the JSON "UserData" extra, with a three-page ViewPager
 * (feed, reels, stories) built by ProfilePagerAdapter. Back, history and item-open actions are
 * first stored in strClickButton, and showExitInterstitialAd then either shows a ready
 * interstitial, whose dismissal or show failure runs handleClickAction, or runs that action at
 * once. A Timer fires every 500 ms on a background thread and starts an interstitial load when the
 * time since the last shown ad nears the stored ad duration. flagAdRequest, paused and the
 * LuvAppPreferences ad settings gate those loads. A bottom banner is loaded in onCreate only when
 * ads are enabled and not removed.
 */
package com.welvanor.luv.other_tools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.luv_activity.DpViewActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.utils.Transformations;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adapters2.ProfilePagerAdapter;

import app.databinding.TabsLayoutBinding;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import rolex.video.status.maker.R;

public class UserInformationActivity extends AppCompatActivity {

    Context activityContext;

    public InterstitialAd interstitialAd;
    public ProfilePagerAdapter userInformationAdapter;
    public TabsLayoutBinding mBinding;


    int lastPageIndex = 0;
    public int tabIndex = 0;
    /**
     * Index of the selected ViewPager page, updated in onPageSelected; it picks which fragment
     * list handleClickAction reads and which adapter item receives onActivityResult.
     */
    public int page_pos = 0;
    /**
     * Index into the current page's item list, read by handleClickAction; it must be below that
     * list's size because only emptiness is checked there.
     */
    public int click_pos = 0;
    /**
     * Non-null only from a successful load until the ad starts showing or fails to show, so
     * showExitInterstitialAd uses null to mean no ad is ready.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private AdView bannerAdView;

    /**
     * Set true by the timer task when it starts a load, and cleared when the load fails or an ad
     * is shown, so each tick does not start another load while one is pending.
     */
    public boolean flagAdRequest = false;
    private Timer adTimer;


    /**
     * Pending action: "back", "history" or "click". Each handled branch resets it to "" so a later
     * callback does not repeat the action; an empty value means nothing is pending.
     */
    public String strClickButton = "";

    private boolean paused = false;
    private User userData;

    boolean backPressed = false;
    /**
     * Set true before feedFragment.onLoadMore so the page listener does not start another load
     * while it stays true.
     */
    boolean loadingMore = false;

    public static final int CODE_OK = 0;
    public static final int CODE_DOWNLOAD_FAILED = -1;
    public static final int CODE_DOWNLOAD_CANCELED = 100;



    /**
     * Runs the action stored in strClickButton. For "click", page 0 uses feedFragment.feedItems
     * and page 1 uses reelsFragment.feedItems, each sent as a JSON "Node" extra. Page 2 uses
     * storyFragment.nativeAds, sent as "Item". All three also send the user as "User". With
     * page_pos 1 and click_pos 3, reelsFragment.feedItems.get(3) is serialized into "Node"; a null
     * fragment or empty list returns without starting anything.
     */
    private void handleClickAction() {
        if (strClickButton.equals("back")) {
            strClickButton = "";
            // Calls the superclass directly, because this class's onBackPressed would set "back"
            // again and re-enter the ad flow.
            super.onBackPressed();
        } else if (strClickButton.equals("history")) {
            strClickButton = "";
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (strClickButton.equals("click")) {
            // Cleared before the page checks, so an early return still leaves no pending action.
            strClickButton = "";
            Intent intent = null;

            if (page_pos == 0) {
                if (userInformationAdapter.feedFragment == null || userInformationAdapter.feedFragment.feedItems.size() <= 0) {
                    return;
                }
                intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("Node", new Gson().toJson(userInformationAdapter.feedFragment.feedItems.get(click_pos)));
                intent.putExtra("User", new Gson().toJson(userData));
                startActivity(intent);
            } else if (page_pos == 1) {
                strClickButton = "";

                if (userInformationAdapter.reelsFragment == null || userInformationAdapter.reelsFragment.feedItems.size() <= 0) {
                    return;
                }
                intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("Node", new Gson().toJson(userInformationAdapter.reelsFragment.feedItems.get(click_pos)));
                intent.putExtra("User", new Gson().toJson(userData));
                startActivity(intent);
            } else if (page_pos == 2) {
                strClickButton = "";
                if (userInformationAdapter.storyFragment == null || userInformationAdapter.storyFragment.nativeAds.size() <= 0) {
                    return;
                }
                intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("Item", new Gson().toJson(userInformationAdapter.storyFragment.nativeAds.get(click_pos)));
                intent.putExtra("User", new Gson().toJson(userData));
                startActivity(intent);
            }
        }
    }


    /**
     * Builds an adaptive banner sized to the screen width and starts loading it; the listener puts
     * it into llContainer only after a successful load.
     */
    private void loadBannerAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        final AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoPreviewActivity_banner));
        adView.setAdSize(createAdSize());
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            // 在广告准备就绪时由Admob调用。
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing first keeps the container holding a single banner if onAdLoaded runs
                // again, for example on a refresh.
                mBinding.llContainer.removeAllViews();
                mBinding.llContainer.addView(adView);
                mBinding.separatorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure the separator is hidden and any previous banner is dropped, so the
                // bottom area collapses.
                mBinding.separatorView.setVisibility(View.GONE);
                mBinding.llContainer.removeAllViews();
            }
        });
    }
    /**
     * Converts the screen width from pixels to dp for the anchored adaptive size: 1080 px at
     * density 2.625 gives 411.43, truncated to 411.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Counts a hide request and hides the bottom layout while a full-screen ad is up.
     */
    private void hideAdPlaceholder() {
        adPlaceholderVisibleRequest++;
        mBinding.layoutBottom.setVisibility(View.GONE);
    }

    /**
     * Undoes one hide request; the layout returns only when no requests remain, so after two hides
     * and one show the count is 1 and it stays hidden.
     */
    private void showAdPlaceholderWhenIdle() {
        adPlaceholderVisibleRequest--;
        if (adPlaceholderVisibleRequest <= 0) {
            mBinding.layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    private int adPlaceholderVisibleRequest = 0;

    /**
     * True when at least one installed activity can handle the intent under the given query flags.
     */
    private boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0x10000);
        if (resolveInfo.size() <= 0) {
            return false;
        }
        return true;
    }



    /**
     * Returns early when ads are off or removed; otherwise the load runs on the UI thread, because
     * the caller is the Timer thread.
     */
    private void loadInterstitialAd() {
        if (!LuvAppPreferences.getAdShow(this) || LuvAppPreferences.getRemoveAds(activityContext)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest fullScreenAdRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(
                        UserInformationActivity.this.activityContext,
                        UserInformationActivity.this.getResources().getString(R.string.gl_PartyMyVideoActivity_inter),
                        fullScreenAdRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Clearing flagAdRequest lets the timer's next tick try a new
                                // load.
                                UserInformationActivity.this.mInterstitialAd = null;
                                flagAdRequest = false;
                            }

                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                UserInformationActivity.this.mInterstitialAd = ad;
                                UserInformationActivity.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        showAdPlaceholderWhenIdle();
                                        UserInformationActivity.this.handleClickAction();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Dropping the reference once shown means
                                        // showExitInterstitialAd cannot show the same ad twice.
                                        UserInformationActivity.this.mInterstitialAd = null;
                                        hideAdPlaceholder();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // The pending action still runs so the user's press is not
                                        // lost; no hide was counted, so no show call is needed
                                        // here.
                                        UserInformationActivity.this.mInterstitialAd = null;
                                        UserInformationActivity.this.handleClickAction();
                                    }

                                });
                            }
                        });
            }
        });
    }

    /**
     * Runs on the Timer thread every 500 ms. A new interstitial is requested once the time since
     * the last shown ad exceeds the ad duration minus 9500 ms. With a 60000 ms duration, loading
     * starts after 50500 ms, about 9.5 s before the ad is due. flagAdRequest keeps it to one
     * request until an ad is shown or the load fails, and paused stops requests while the
     * activity is in the background.
     */
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            // The preferences are re-read on each tick, so turning ads off or removing them stops
            // further loads without restarting the timer.
            if (!LuvAppPreferences.getAdShow(UserInformationActivity.this) || LuvAppPreferences.getRemoveAds(activityContext)) {
                return;
            }
            long now = System.currentTimeMillis();
            long TIME_NEAR_TO_ZERO = 9500;
            if ((now - LuvAppPreferences.getLastDateForAds(UserInformationActivity.this))
                    > (LuvAppPreferences.getAdDuration(UserInformationActivity.this) - TIME_NEAR_TO_ZERO)) {
                if (!flagAdRequest) {
                    if (!paused) {
                        flagAdRequest = true;
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    /**
     * With an ad ready, the current time is saved as the last ad time, restarting the timer's
     * countdown, and the action runs later from the ad callbacks. Without an ad it runs
     * immediately.
     */
    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            flagAdRequest = false;
            LuvAppPreferences.setLastDateForAds(activityContext, System.currentTimeMillis());
            mInterstitialAd.show(this);
        } else {
            handleClickAction();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the adapter item for the current page, so a result arriving after a
        // page change goes to the newly selected page.
        userInformationAdapter.getItem(page_pos).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the ad flow; handleClickAction later calls the superclass back
        // handling.
        backPressed = true;
        strClickButton = "back";
        showExitInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadBannerAd, whose listener writes to mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_information);
        activityContext = this;
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(activityContext)) {
            loadBannerAd();
        } else {
            // With ads off, the banner container and template view are removed from the layout.
            mBinding.llContainer.setVisibility(View.GONE);
            mBinding.luvTemplateView.setVisibility(View.GONE);
        }

        // First tick after 500 ms, then every 500 ms, on the Timer's own thread until onDestroy
        // cancels it.
        adTimer = new Timer();
        adTimer.schedule(adCheckTask, 500, 500);
        if (getIntent().hasExtra("UserData")) {
            // Without the extra, userData stays null and the header keeps its layout values.
            userData = new Gson().fromJson(getIntent().getStringExtra("UserData"), User.class);
        }
        if (userData != null) {
            mBinding.tvTitle.setText(userData.getFullName());
            mBinding.tvSubtitle.setText(userData.getUsername());
            Transformations.loadImage(this, userData.getProfilePicUrl(), mBinding.ivThird);
        }

        // The history badge shows only when at least one history entry exists; onResume repeats
        // this check.
        if (LuvAppPreferences.getHistoryCount(this) > 0) {
            mBinding.ivFirst.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivFirst.setVisibility(View.GONE);
        }
        userInformationAdapter = new ProfilePagerAdapter(getSupportFragmentManager(),
                this, userData);
        mBinding.viewPager.setAdapter(userInformationAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false);

        // Keeps up to three pages on each side of the current one, so none of the three pages is
        // torn down by swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                page_pos = position;
                lastPageIndex = position;

                // Outside story mode, opening the reels tab loads more feed items while few reels are present
                if((getIntent().hasExtra("isstory") && !getIntent().getStringExtra("isstory").equals("true")))

                    if(!loadingMore){
                        if(page_pos==1){
                            if(userInformationAdapter.feedFragment!=null &&
                            userInformationAdapter.feedFragment.hasMore){
                                // With 10 or more reels already present, no more feed items are
                                // requested.
                                if(userInformationAdapter.reelsFragment.feedItems.size()>9){
                                    return;
                                }
                                loadingMore=true;
                                userInformationAdapter.feedFragment.onLoadMore();

                            }
                        }
                    }
            }

        });
        mBinding.ivSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("clickevents", "back");
                onBackPressed();
            }
        });

        // In story mode the third page (index 2) opens first; the listener is already set, so
        // page_pos becomes 2.
        if (getIntent().hasExtra("isstory") && getIntent().getStringExtra("isstory").equals("true")) {
            mBinding.viewPager.setCurrentItem(2);
        }
        mBinding.ivFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history badge is hidden at once, before any ad shows.
                mBinding.ivFirst.setVisibility(View.GONE);
                strClickButton = "history";
                showExitInterstitialAd();
            }
        });
        mBinding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the app-style "_u/" link limited to the Instagram package. If no activity
                // resolves it, the plain profile link without a package is used, so any handler
                // such as a browser can open it.
                Uri uri = Uri.parse("http://instagram.com/_u/" + userData.getUsername());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");
                Activity activity = null;
                if (canResolveIntent(UserInformationActivity.this.activityContext, likeIng)) {
                    activity = UserInformationActivity.this;
                } else {
                    activity = UserInformationActivity.this;
                    likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + userData.getUsername()));
                }
                activity.startActivity(likeIng);

            }
        });
        mBinding.ivThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dpViewIntent = new Intent(UserInformationActivity.this, DpViewActivity.class);
                // If DpViewActivity is already in the task, the activities above it are cleared
                // instead of stacking a new copy on top.
                dpViewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dpViewIntent.putExtra("UserData", new Gson().toJson(userData));
                startActivity(dpViewIntent);

            }
        });
        // Tapping the tab row opens the same picture view as tapping the profile image.
        mBinding.llTabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dpViewIntent = new Intent(UserInformationActivity.this, DpViewActivity.class);
                dpViewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dpViewIntent.putExtra("UserData", new Gson().toJson(userData));
                startActivity(dpViewIntent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the timer task starts no loads; a ready ad is kept.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;

        if (mBinding != null) {
            if (LuvAppPreferences.getHistoryCount(this) > 0) {
                mBinding.ivFirst.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivFirst.setVisibility(View.GONE);
            }
        }

        if (userInformationAdapter != null) {
            // Pages are refreshed on each return, so data changed in other screens is redrawn.
            userInformationAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so adCheckTask cannot start loads against a destroyed
        // activity; the banner is destroyed to release its resources.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }


}
