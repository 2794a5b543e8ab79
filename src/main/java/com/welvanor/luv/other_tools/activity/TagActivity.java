/*
 * Shows a three-column grid of posts for the hashtag passed in the launching intent, fetched page
 * by page from a remote service through Retrofit, with pull-to-refresh, a tap-to-retry panel,
 * infinite scrolling and a favorite checkbox stored with LitePal. gethashtag loads the first page
 * and gethashtagmore each following page; both share one call slot, the cursor and the state flags
 * isRefreshing, isLoadingMore, initialLoadPending and hasNextPage, which their callbacks reset.
 * Banner and interstitial ads run only when preferences allow ads and they have not been removed.
 * A timer requests the interstitial in the background, and the back and history buttons show it
 * first when one is loaded, acting only after it closes or fails to show.
 */
package com.welvanor.luv.other_tools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.welvanor.luv.bean.HashtagModel;
import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.InfiniteScrollListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.AbstractProfileBinding;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import rolex.video.status.maker.R;

import statuses.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters2.HashtagAdapter;

/**
 * The InfiniteScrollListener calls onLoadMore on this activity when the grid scrolls near its end.
 */
public class TagActivity extends AppCompatActivity implements InfiniteScrollListener.OnLoadMoreListener {
    public AbstractProfileBinding mBinding;
    Context context;

    /**
     * The "tag" extra in lower case, used both as the query value and as the userName key of
     * favorite rows.
     */
    String tagName;
    /**
     * Backing list shared with HashtagAdapter; each change to it below is followed by a notify
     * call, so the adapter's view of the list stays in step.
     */
    ArrayList<HashtagModel.Edge> mediaEdges = new ArrayList<>();

    /**
     * Parsed from the optional "Hashta" JSON extra; read only when the favorite box is checked,
     * for its id and picture URL.
     */
    SearchTagModel.Hashtag_ hashtagInfo;

    HashtagAdapter adapter;
    GridLayoutManager gridLayoutManager;
    InfiniteScrollListener scrollListener;

    /**
     * Cursor for the next page; reset to "" before every first-page load and on every successful
     * response, and set again only when the server reports another page.
     */
    String endCursor = "";
    /**
     * True while a first-page load started by swipe or retry is in flight; the existing items are
     * cleared only when such a load returns media.
     */
    boolean isRefreshing = false;
    /**
     * True while a next-page request started by onLoadMore is in flight; it blocks further
     * onLoadMore calls and a swipe refresh uses it to drop the loading footer.
     */
    boolean isLoadingMore = false;
    /**
     * Starts true so the first scroll can page; each successful response overwrites it.
     */
    boolean hasNextPage = true;
    /**
     * Chooses what the retry panel does: true reloads the first page, false fetches the next one.
     * Refresh failures set it true and next-page failures set it false.
     */
    boolean initialLoadPending = true;
    /**
     * Stays true from the moment an interstitial is requested until one is shown or the load
     * fails, so the timer asks for only one ad at a time.
     */
    public boolean flagAdRequest = false;

    /**
     * Set when an interstitial loads and cleared when it is shown, fails to show or fails to load,
     * so a non-null value means an ad is ready.
     */
    public InterstitialAd mInterstitialAd;
    private AdView bannerAdView;

    private Timer admobTimerTask;
    /**
     * "back" or "history", held while the interstitial is on screen; handlePendingClick acts on it
     * and resets it to "".
     */
    public String strClickButton = "";
    /**
     * Toggled by onPause and onResume so the timer does not request ads while the screen is
     * hidden.
     */
    private boolean isActivityShow = true;
    /**
     * Counts interstitials shown and not yet dismissed; secondLayout stays hidden until it drops
     * back to zero.
     */
    int adReqCount = 0;
    /**
     * One slot for the current request; both fetch methods cancel what it holds before replacing
     * it, so only the latest request updates the grid.
     */
    private Call<HashtagModel> hashtagCall;

    // Requests the interstitial shortly before the ad interval has elapsed
    private TimerTask restartAdTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(TagActivity.this) && !com.welvanor.luv.luv_utils.LuvAppPreferences.getRemoveAds(context)) {
                // Runs on the Timer's background thread. delTD is the time in ms since the last
                // interstitial was shown.
                long delTD = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(TagActivity.this);
                // With an ad duration of 60000 ms the request starts once more than 50500 ms have
                // passed, so the ad can load before the interval is up.
                if (delTD > (LuvAppPreferences.getAdDuration(TagActivity.this) - 9500L)) {
                    // Setting the flag here keeps later ticks, every 500 ms, from sending a second
                    // request while this one is pending.
                    if (!flagAdRequest && isActivityShow) {
                        flagAdRequest = true;
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views are then reached through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tag);
        context = this;
        // With ads off or removed, the banner is never built and both ad containers are hidden.
        if (LuvAppPreferences.getAdShow(this) && !com.welvanor.luv.luv_utils.LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.templateView.setVisibility(View.GONE);
        }

        if (getIntent() != null) {
            tagName = getIntent().getStringExtra("tag");
            // A missing or empty tag finishes the activity before the list or any request is set
            // up. Lower-casing means "Travel" is queried and stored as "travel".
            if (tagName != null && !tagName.isEmpty()) {
                tagName = tagName.toLowerCase();
                mBinding.fourthText.setText(tagName);
            } else {
                ToastHelper.showErrorToast(this, getString(R.string.get_data_error));
                finish();
                return;
            }
        }
        if (getIntent().hasExtra("Hashta")) {
            hashtagInfo = new Gson().fromJson(getIntent().getStringExtra("Hashta"), SearchTagModel.Hashtag_.class);
        }

        // The scroll listener is built on the same layout manager it watches and reset before it
        // is attached, so the first scroll can trigger a load.
        gridLayoutManager = new GridLayoutManager(this, 3);
        scrollListener = new InfiniteScrollListener(gridLayoutManager, this);
        scrollListener.resetLoading();
        mBinding.recyclerView.addOnScrollListener(scrollListener);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HashtagAdapter(mediaEdges, context);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.recyclerView.setAdapter(adapter);
        // View type 2 spans the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (adapter.getItemViewType(i) == 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh first drops any next-page footer, then resets the cursor and
                // reloads page one; the old items stay until the new page returns media. Offline,
                // the spinner stops and the retry panel shows.
                if (GlobalConstant.isNetworkAvailable(context)) {
                    if (isLoadingMore) {
                        adapter.hideLoading();
                        scrollListener.resetLoading();
                    }
                    isRefreshing = true;
                    initialLoadPending = true;
                    endCursor = "";
                    gethashtag();
                } else {
                    mBinding.refreshLayout.setRefreshing(false);
                    mBinding.itemBinding.containerLayout.setVisibility(View.VISIBLE);
                    ToastHelper.showErrorToast(context, context.getResources().getString(R.string.toast_network_error));
                }
            }
        });
        // Retries the first page or the next page, depending on what failed
        mBinding.itemBinding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a swipe, this retry clears the grid at once before reloading page one.
                if (initialLoadPending) {
                    if (GlobalConstant.isNetworkAvailable(context)) {
                        isRefreshing = true;
                        initialLoadPending = true;
                        endCursor = "";
                        mediaEdges.clear();
                        adapter.notifyDataSetChanged();
                        gethashtag();
                    } else if (mBinding.refreshLayout.isRefreshing()) {
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                } else if (hasNextPage) {
                    // This calls gethashtagmore directly, without setting isLoadingMore or showing
                    // the footer the way onLoadMore does.
                    if (!isLoadingMore && !isRefreshing) {
                        initialLoadPending = false;
                        gethashtagmore();
                    } else if (mBinding.refreshLayout.isRefreshing()) {
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                } else if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
            }
        });
        // The first load runs with isRefreshing false, so the center progress bar shows rather
        // than the swipe spinner.
        gethashtag();
        mBinding.firstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBinding.thirdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation to history happens in handlePendingClick, right away when no
                // interstitial is ready or after it is dismissed.
                strClickButton = "history";
                showExitInterstitialAd();
            }
        });
        mBinding.selectCheckBox.setBackgroundResource(R.drawable.bg_tag_selector);
        // A tag counts as a favorite when a Tags row with its name in userName exists. Tags share
        // the table with other entries and are marked with type "Tags".
        if (LitePal.isExist(ReelsFavoriteData.class, "userName=? and type=?", tagName, "Tags")) {
            mBinding.selectCheckBox.setChecked(true);
        } else {
            mBinding.selectCheckBox.setChecked(false);
        }
        mBinding.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mBinding.selectCheckBox.setChecked(b);
                if (b) {
                    ReelsFavoriteData reelsFavoriteData = new ReelsFavoriteData();
                    // Checking saves a new row built from hashtagInfo and tagName; unchecking
                    // deletes by name and type.
                    reelsFavoriteData.setUserId(String.valueOf(hashtagInfo.getId()));
                    reelsFavoriteData.setUserName(tagName);
                    reelsFavoriteData.setProfilePic(String.valueOf(hashtagInfo.getProfilePicUrl()));
                    reelsFavoriteData.setFullName("");
                    reelsFavoriteData.setBio("");
                    reelsFavoriteData.setType("Tags");
                    reelsFavoriteData.setLatest_reel_media(0L);
                    reelsFavoriteData.save();
                } else {
                    // This removes every tag row with this name, so any duplicates saved earlier
                    // are removed too.
                    LitePal.deleteAll(ReelsFavoriteData.class, "userName=? and type=?", tagName, "Tags");
                }
            }
        });
        // The ad task first runs after 500 ms and then every 500 ms until onDestroy cancels the
        // timer.
        admobTimerTask = new Timer();
        admobTimerTask.schedule(restartAdTask, 500, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only stops new interstitial requests; a loaded ad can still be shown on return.
        isActivityShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops restartAdTask from posting ad loads after the activity is
        // gone.
        if (admobTimerTask != null) {
            admobTimerTask.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once: the ad is tried first and handlePendingClick finishes the
        // step.
        strClickButton = "back";
        showExitInterstitialAd();
    }

    /**
     * Called after an ad is dismissed or fails to show, or at once when none is loaded. The string
     * is cleared before acting, so a second call does nothing. super.onBackPressed goes past the
     * override above, so it does not loop back into the ad.
     */
    private void handlePendingClick() {
        if (strClickButton.equals("back"))
        {
            strClickButton = "";
            super.onBackPressed();
        } else if (strClickButton.equals("history")) {
            strClickButton = "";
            startActivity(new Intent(TagActivity.this, HistoryActivity.class));
        }
    }

    /**
     * The banner is built in code and added to contentLayout only once it loads; a failed load
     * empties the container and hides the separator.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyPlayVideoActivityss_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mBinding.separatorView.setVisibility(View.GONE);
                mBinding.contentLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.contentLayout.removeAllViews();
                mBinding.contentLayout.addView(adView);
                mBinding.separatorView.setVisibility(View.VISIBLE);
            }
        });
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The width is converted to dp for the adaptive size: 1080 px at density 2.625 gives 411
        // dp after truncation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitialAd() {
        // Preferences are checked again because they can change between the timer check and this
        // call.
        if (!LuvAppPreferences.getAdShow(this) || com.welvanor.luv.luv_utils.LuvAppPreferences.getRemoveAds(context)) {
            return;
        }
        // The caller is the timer thread, so the load is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context,
                        getResources().getString(R.string.gl_PartyPlayVideoActivitys_inter), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Clearing the flag lets a later timer tick, 500 ms on, try again.
                                mInterstitialAd = null;
                                flagAdRequest = false;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // A loaded ad waits here until back or history calls
                                // showExitInterstitialAd.
                                mInterstitialAd = interstitialAd;
                                mInterstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // The counter goes down before the pending click
                                                // runs, so secondLayout is back before any
                                                // navigation.
                                                endInterstitialLoad();
                                                handlePendingClick();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                // A shown ad cannot be shown again, so the reference
                                                // is dropped and secondLayout hidden while it is on
                                                // screen.
                                                mInterstitialAd = null;
                                                beginInterstitialLoad();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                mInterstitialAd = null;
                                                // A failed show still runs the pending click, so
                                                // back or history is not blocked by the ad.
                                                handlePendingClick();
                                            }
                                        });
                            }
                        });
            }
        });
    }

    /**
     * Showing clears flagAdRequest so the timer may fetch the next ad, and records the show time
     * that restartAdTask measures the interval from.
     */
    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            flagAdRequest = false;
            com.welvanor.luv.luv_utils.LuvAppPreferences.setLastDateForAds(this, System.currentTimeMillis());
            mInterstitialAd.show(this);
        } else {
            handlePendingClick();
        }
    }

    /**
     * Paired with endInterstitialLoad: one call when an ad is shown, one when it is dismissed.
     */
    private void beginInterstitialLoad() {
        adReqCount++;
        mBinding.secondLayout.setVisibility(View.GONE);
    }

    private void endInterstitialLoad() {
        adReqCount--;
        if (adReqCount <= 0) {
            mBinding.secondLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Fetches the first page of 12 posts for tagName. Used by the first load, swipe refresh and
     * first-page retry, and replaces any request already running.
     */
    public void gethashtag() {
        if (GlobalConstant.isNetworkAvailable(context)) {
            // During a refresh the swipe spinner shows progress, so the center bar stays hidden.
            if (!isRefreshing) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
            RetrofitInterfaces service = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);
            if (hashtagCall != null) {
                hashtagCall.cancel();
            }
            hashtagCall = service.fetchHashtagPosts(
                    LuvAppPreferences.getHashtagKey(context),
                    "" + tagName,
                    "12",
                    LuvAppPreferences.getCookies((Activity) context),
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+"
            );
            hashtagCall.enqueue(new Callback<HashtagModel>() {
                @Override
                public void onFailure(Call<HashtagModel> call, Throwable tr) {
                    mBinding.progressBar.setVisibility(View.GONE);
                    // A cancelled call was replaced by a newer request, so it leaves refresh state
                    // and the retry panel alone.
                    if (isRefreshing && !call.isCanceled()) {
                        initialLoadPending = true;
                        if (mBinding.refreshLayout.isRefreshing()) {
                            mBinding.refreshLayout.setRefreshing(false);
                        }
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        initialLoadPending = false;
                        isLoadingMore = false;
                    }
                    if (!call.isCanceled()) {
                        mBinding.itemBinding.containerLayout.setVisibility(View.VISIBLE);
                        Log.e("WebAPI>>>", Log.getStackTraceString(tr));
                    }
                }

                @Override
                public void onResponse(Call<HashtagModel> call, Response<HashtagModel> rp) {
                    mBinding.progressBar.setVisibility(View.GONE);
                    // Any 2xx response with a body is handled here; the nested getters are read
                    // without null checks.
                    if (rp.isSuccessful() && rp.body() != null) {
                        com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(rp.body().getData().getHashtag().getProfilePicUrl())
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(mBinding.avatarImage);
                        // When there is no next page the cursor stays "", so a later page request
                        // carries no cursor.
                        endCursor = "";
                        hasNextPage = rp.body().getData().getHashtag().getEdgeHashtagToMedia().getPageInfo().getHasNextPage();
                        if (hasNextPage) {
                            endCursor = rp.body().getData().getHashtag().getEdgeHashtagToMedia().getPageInfo().getEndCursor();
                        }
                        // With no recent media, the placeholder text shows and the current items
                        // are kept, even during a refresh.
                        if (rp.body().getData().getHashtag().getEdgeHashtagToMedia().getEdges().size() > 0) {
                            // Items are cleared only now, so a refresh that fails or returns
                            // nothing leaves the grid as it was.
                            if (isRefreshing) {
                                mediaEdges.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if ((rp.body().getData().getHashtag().getEdgeHashtagToTopPosts().getEdges().size() > 0) || (rp.body().getData().getHashtag().getEdgeHashtagToMedia().getEdges().size() > 0)) {
                                mBinding.thirdText.setVisibility(View.GONE);
                                // The first page adds top posts, then recent media; for example 9
                                // top posts and 12 media into an empty list insert 21 items from
                                // position 0.
                                int insertStart = mediaEdges.size();
                                mediaEdges.addAll(rp.body().getData().getHashtag().getEdgeHashtagToTopPosts().getEdges());
                                mediaEdges.addAll(rp.body().getData().getHashtag().getEdgeHashtagToMedia().getEdges());
                                adapter.notifyItemRangeInserted(insertStart, mediaEdges.size() - insertStart);
                            } else {
                                mBinding.thirdText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.thirdText.setVisibility(View.VISIBLE);
                        }
                        if (isRefreshing) {
                            if (mBinding.refreshLayout.isRefreshing()) {
                                mBinding.refreshLayout.setRefreshing(false);
                            }
                            isRefreshing = false;
                        }
                        // Any successful response hides the retry panel.
                        mBinding.itemBinding.containerLayout.setVisibility(View.GONE);
                    } else {
                        // An error status or empty body shows a toast only; initialLoadPending and
                        // the retry panel are left as they were.
                        if (isRefreshing) {
                            if (mBinding.refreshLayout.isRefreshing()) {
                                mBinding.refreshLayout.setRefreshing(false);
                            }
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            isLoadingMore = false;
                        }
                        ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.get_data_error));
                    }
                }
            });
        } else {
            // Offline is handled like a failed call: state reset, retry panel shown, network
            // toast.
            if (isRefreshing) {
                initialLoadPending = true;
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
                isRefreshing = false;
            }
            if (isLoadingMore) {
                initialLoadPending = false;
                isLoadingMore = false;
            }
            mBinding.itemBinding.containerLayout.setVisibility(View.VISIBLE);
            ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.toast_network_error));
        }
    }

    @Override
    public void onLoadMore() {
        // The guard keeps page loads from overlapping and from starting during a refresh. It then
        // shows the footer and sets the retry panel to fetch the next page.
        if (hasNextPage && !isLoadingMore && !isRefreshing) {
            adapter.showLoading();
            initialLoadPending = false;
            isLoadingMore = true;
            gethashtagmore();
        }
    }

    /**
     * Fetches the page after endCursor. The count sent is the current item count, so 21 items give
     * "21".
     */
    public void gethashtagmore() {
        if (GlobalConstant.isNetworkAvailable(context)) {
            RetrofitInterfaces service = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);
            if (hashtagCall != null) {
                hashtagCall.cancel();
            }
            hashtagCall = service.fetchHashtagPostsPaged(
                    LuvAppPreferences.getHashtagKey(context),
                    "" + tagName,
                    "" + mediaEdges.size(),
                    endCursor,
                    LuvAppPreferences.getCookies((Activity) context),
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+"
            );
            hashtagCall.enqueue(new Callback<HashtagModel>() {
                @Override
                public void onFailure(Call<HashtagModel> call, Throwable tr) {
                    // A next-page failure removes the footer and rearms the scroll listener, so a
                    // later scroll can try again; a cancelled call does not show the retry panel.
                    if (isRefreshing && !call.isCanceled()) {
                        initialLoadPending = true;
                        if (mBinding.refreshLayout.isRefreshing()) {
                            mBinding.refreshLayout.setRefreshing(false);
                        }
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        adapter.hideLoading();
                        scrollListener.resetLoading();
                        initialLoadPending = false;
                        isLoadingMore = false;
                    }
                    if (!call.isCanceled()) {
                        mBinding.itemBinding.containerLayout.setVisibility(View.VISIBLE);
                        Log.e("WebAPI>>>", Log.getStackTraceString(tr));
                    }
                }

                @Override
                public void onResponse(Call<HashtagModel> call, Response<HashtagModel> rp) {
                    if (rp.isSuccessful() && rp.body() != null) {
                        endCursor = "";
                        hasNextPage = rp.body().getData().getHashtag().getEdgeHashtagToMedia().getPageInfo().getHasNextPage();
                        if (hasNextPage) {
                            endCursor = rp.body().getData().getHashtag().getEdgeHashtagToMedia().getPageInfo().getEndCursor();
                        }
                        // The footer is removed and the listener rearmed before new items are
                        // inserted.
                        if (isLoadingMore) {
                            adapter.hideLoading();
                            scrollListener.resetLoading();
                        }
                        if (isRefreshing) {
                            mediaEdges.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Only recent media are appended here; top posts are added by the first
                        // page alone.
                        if (rp.body().getData().getHashtag().getEdgeHashtagToMedia().getEdges().size() > 0) {
                            int insertStart = mediaEdges.size();
                            mediaEdges.addAll(rp.body().getData().getHashtag().getEdgeHashtagToMedia().getEdges());
                            adapter.notifyItemRangeInserted(insertStart, mediaEdges.size() - insertStart);
                        }
                        if (isRefreshing) {
                            if (mBinding.refreshLayout.isRefreshing()) {
                                mBinding.refreshLayout.setRefreshing(false);
                            }
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            isLoadingMore = false;
                        }
                        // A successful page hides the retry panel that an earlier failure may have
                        // shown.
                        mBinding.itemBinding.containerLayout.setVisibility(View.GONE);
                    } else {
                        if (isRefreshing) {
                            if (mBinding.refreshLayout.isRefreshing()) {
                                mBinding.refreshLayout.setRefreshing(false);
                            }
                            isRefreshing = false;
                        }
                        // As on failure, the footer goes and the listener is rearmed so scrolling
                        // can retry.
                        if (isLoadingMore) {
                            adapter.hideLoading();
                            scrollListener.resetLoading();
                            isLoadingMore = false;
                        }
                        ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.get_data_error));
                    }
                }
            });
        } else {
            // Offline, this path neither changes initialLoadPending during a refresh nor shows the
            // retry panel; it only resets flags and shows the network toast.
            if (isRefreshing) {
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
                isRefreshing = false;
            }
            if (isLoadingMore) {
                adapter.hideLoading();
                scrollListener.resetLoading();
                initialLoadPending = false;
                isLoadingMore = false;
            }
            ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.toast_network_error));
        }
    }
}
