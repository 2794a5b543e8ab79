/*
 * Shows the signed-in user's saved media in a three-column grid, fetched page by page through
 * Retrofit, with pull-to-refresh and load-more handled by getsaved and getsavedmore. Both fetches
 * share saveCall, so each new request cancels the one in flight. The flags isRefreshing,
 * isLoadingMore, hasMorePages and canRefresh, plus paginationCursor, keep the refresh layout, the
 * empty-state title and the toolbar retry card in step. When ads are enabled, a banner goes into
 * headerLayout, and a 500 ms Timer preloads an interstitial as the ad interval nears its end. The
 * back and album buttons record their target in strClickButton and call showExitInterstitialAd;
 * navigateAfterAd then carries out that navigation once the ad closes, fails to show, or is not
 * loaded.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welvanor.luv.bean.Save.SaveList;
import com.welvanor.luv.bean.feed.Edge;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.RefreshableListBaseBinding;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import statuses.ToastHelper;

import adapters2.ImageGridAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserSavedActivity extends AppCompatActivity {


    /**
     * Binding for the activity_saved layout, set first thing in onCreate; every view access in
     * callbacks and timers goes through it.
     */
    public RefreshableListBaseBinding mBinding;
    /**
     * Loaded interstitial ready to show. It is non-null only between onAdLoaded and the ad being
     * shown or failing to show, and showExitInterstitialAd tests it to choose between showing and
     * navigating directly.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public InterstitialAd interstitialAd;
    /**
     * Kept so onDestroy can destroy the banner it created.
     */
    private AdView bannerAdView;
    ImageGridAdapter adapter;
    /**
     * End cursor of the last page received, passed to getsavedmore. It is reset to empty on every
     * response and on refresh, and set again only when the server reports a next page.
     */
    String paginationCursor = "";
    /**
     * True from the start of a refresh until its response or failure; while set, a successful
     * response first clears savedItems.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;
    /**
     * Starts true so the first load-more can run; after that it mirrors the hasNextPage flag of
     * the latest response.
     */
    boolean hasMorePages = true;
    /**
     * Chooses what the toolbar retry card does: true reloads the first page, false asks for the
     * next page. Failure handlers set it so the card retries whichever action just failed.
     */
    boolean canRefresh = true;
    /**
     * Backing list shared with ImageGridAdapter; every change is followed by a matching adapter
     * notify call.
     */
    ArrayList<Edge> savedItems = new ArrayList<>();
    public boolean flagAdRequest = false;
    private Context context;
    /**
     * The single outstanding fetch; getsaved and getsavedmore cancel it before replacing it, so
     * only one page request runs at a time.
     */
    private Call<SaveList> saveCall;
    private Timer refreshTimer;
    /**
     * Set by onPause and cleared by onResume; read on the Timer thread so no ad load starts while
     * the activity is in the background.
     */
    private boolean isPaused = false;

    /**
     * Pending navigation, either "back" or "history"; empty means nothing is pending.
     */
    public String strClickButton = "";
    /**
     * Number of interstitials shown but not yet dismissed; layoutBottom stays hidden while it is
     * above zero.
     */
    int pendingAdCount = 0;

    // Starts loading an interstitial shortly before the configured ad interval has elapsed.
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread, which is why loadInterstitialAd moves its
            // work onto the UI thread.
            if (LuvAppPreferences.getAdShow(UserSavedActivity.this) && !LuvAppPreferences.getRemoveAds(context)) {
                // Example: with an ad duration of 60000 ms, loading starts once more than 50500 ms
                // have passed since the last shown ad, about 9.5 s before the interval ends.
                if ((System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(UserSavedActivity.this)) > (LuvAppPreferences.getAdDuration(UserSavedActivity.this) - 9500)) {
                    // flagAdRequest keeps the 500 ms ticks from starting a new load on every pass.
                    // It is cleared in showExitInterstitialAd, when an ad is actually shown, or when a load fails.
                    if (!flagAdRequest && !isPaused) {
                        flagAdRequest = true;
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back does not leave at once: it records the intent and lets the interstitial, if one is
        // loaded, appear first.
        strClickButton = "back";

        showExitInterstitialAd();
    }


    /**
     * strClickButton is cleared before acting, so a second ad callback finds it empty and does
     * nothing. The back case calls super.onBackPressed rather than the override, which would start
     * the ad flow again.
     */
    private void navigateAfterAd() {
        if (strClickButton.equals("back")) {
            strClickButton = "";
            super.onBackPressed();

        } else if (strClickButton.equals("history")) {
            strClickButton = "";

            Intent intent = new Intent(UserSavedActivity.this, HistoryActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example, 1080 px at
     * density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Paired with markAdResolved through the counter, so overlapping show and dismiss events
     * restore layoutBottom only after the last one.
     */
    private void markAdPending() {
        pendingAdCount++;
        mBinding.layoutBottom.setVisibility(View.GONE);
    }

    /**
     * Rechecks the ad preferences because they may have changed since the timer tick that called
     * this.
     */
    private void loadInterstitialAd() {

        if (!LuvAppPreferences.getAdShow(this) || LuvAppPreferences.getRemoveAds(context)) {
            return;
        }
        // Called from the Timer thread, so the ad request is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {



                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(context, getResources().getString(R.string.gl_PartyVideoListByCatActivity_inter), adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the flag lets the next 500 ms tick try again.
                        mInterstitialAd = null;
                        flagAdRequest = false;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Restores the bottom layout before navigating, so it is visible
                                // again if the activity stays on screen.
                                markAdResolved();

                                navigateAfterAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Dropped as soon as it is shown, so the same ad cannot be shown
                                // twice and showExitInterstitialAd falls through to direct
                                // navigation.
                                mInterstitialAd = null;
                                markAdPending();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The user's back or album action still happens when the ad cannot
                                // be shown.
                                mInterstitialAd = null;
                                navigateAfterAd();
                            }
                        });
                    }


                });

            }

        });


    }

    /**
     * The AdView is only added to headerLayout after it loads; until then the header holds nothing
     * from this method, and a failed load also hides the separator.
     */
    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoListByCatActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mBinding.separator.setVisibility(View.GONE);
                mBinding.headerLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Cleared first so a repeated load event cannot add the same view twice.
                mBinding.headerLayout.removeAllViews();
                mBinding.headerLayout.addView(adView);
                mBinding.separator.setVisibility(View.VISIBLE);
            }
        });

    }

    private void markAdResolved() {
        // Uses <= 0 so the layout is still shown if the count drops below zero.
        pendingAdCount--;
        if (pendingAdCount <= 0) mBinding.layoutBottom.setVisibility(View.VISIBLE);
    }


    /**
     * Fetches the first page, 35 items, and either appends it or, during a refresh, replaces the
     * list with it. The centre progress bar is skipped during pull-to-refresh because the refresh
     * header already shows progress.
     */
    public void getsaved() {


        if (GlobalConstant.isNetworkAvailable(context)) {
            if (!isRefreshing) {
                mBinding.pbLoading.setVisibility(View.VISIBLE);
            }

            RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            if (saveCall != null) {
                saveCall.cancel();
            }
            // The cast to Activity holds because context is always this activity, set in onCreate.
            saveCall = retrofitInterfaces.fetchSavedList(LuvAppPreferences.getSaveKey(context), LuvAppPreferences.getUserId(context), "35", LuvAppPreferences.getCookies((Activity) context), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");

            saveCall.enqueue(new Callback<SaveList>() {
                @Override
                public void onFailure(Call<SaveList> call, Throwable t) {
                    // A cancelled call was replaced by a newer request, which now owns the UI
                    // state, so it returns without touching anything.
                    if (call.isCanceled()) {
                        return;
                    }
                    mBinding.pbLoading.setVisibility(View.GONE);
                    // After a failed refresh the retry card reloads the first page; after a failed
                    // load-more it asks for the next page again.
                    if (isRefreshing) {
                        canRefresh = true;
                        mBinding.refreshLayout.finishRefresh();
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        canRefresh = false;
                        mBinding.refreshLayout.finishLoadMore();
                        isLoadingMore = false;
                    }
                    // Shows the toolbar container so the retry card is reachable after a failure.
                    mBinding.includedToolbar.containerLayout.setVisibility(View.VISIBLE);
                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(t));
                    }
                }

                @Override
                public void onResponse(Call<SaveList> call, Response<SaveList> response) {
                    mBinding.pbLoading.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {

                        // The cursor is reset first and set again only if there is a next page, so
                        // getsavedmore never reuses a stale cursor.
                        paginationCursor = "";
                        hasMorePages = response.body().getData().getUser().getEdgeSavedMedia().getPageInfo().getHasNextPage();
                        if (hasMorePages) {
                            paginationCursor = response.body().getData().getUser().getEdgeSavedMedia().getPageInfo().getEndCursor();
                        }

                        // An empty first page shows the tvTitle placeholder instead of the grid.
                        if (response.body().getData().getUser().getEdgeSavedMedia().getEdges().size() > 0) {
                            if (isRefreshing) {
                                savedItems.clear();

                                adapter.notifyDataSetChanged();
                            }
                            if (response.body().getData().getUser().getEdgeSavedMedia().getEdges().size() != 0) {

                                mBinding.tvTitle.setVisibility(View.GONE);
                                // Example: with 35 items already listed and 35 new ones, this
                                // notifies an insert at position 35 with a count of 35.
                                int insertStart = savedItems.size();
                                savedItems.addAll(response.body().getData().getUser().getEdgeSavedMedia().getEdges());
                                adapter.notifyItemRangeInserted(insertStart, savedItems.size() - insertStart);
                            } else {
                                mBinding.tvTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.tvTitle.setVisibility(View.VISIBLE);
                        }

                        if (isRefreshing) {
                            mBinding.refreshLayout.finishRefresh();
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            mBinding.refreshLayout.finishLoadMore();
                            isLoadingMore = false;
                        }
                        // On success the retry container is hidden again.
                        mBinding.includedToolbar.containerLayout.setVisibility(View.GONE);
                    } else {
                        // A non-success HTTP status or an empty body leaves the list as it was; it
                        // only ends the spinners and shows an error toast.
                        if (isRefreshing) {
                            mBinding.refreshLayout.finishRefresh();
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            mBinding.refreshLayout.finishLoadMore();
                            isLoadingMore = false;
                        }

                        ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.get_data_error));


                    }
                }
            });


        } else {
            // Offline: nothing is requested, but the active refresh or load-more animation is
            // ended so the layout does not spin forever.
            if (isRefreshing) {
                canRefresh = true;
                mBinding.refreshLayout.finishRefresh();
                isRefreshing = false;
            }
            if (isLoadingMore) {
                canRefresh = false;
                mBinding.refreshLayout.finishLoadMore();
                isLoadingMore = false;
            }
            ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.toast_network_error));
        }

    }

    /**
     * Fetches the page after paginationCursor and appends it; it passes the current item count and
     * the cursor instead of the fixed 35 used by getsaved.
     */
    public void getsavedmore() {


        if (GlobalConstant.isNetworkAvailable(context)) {
            RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            if (saveCall != null) {
                saveCall.cancel();
            }
            saveCall = retrofitInterfaces.fetchSavedListPaged(LuvAppPreferences.getSaveKey(context), LuvAppPreferences.getUserId(context), "" + savedItems.size(), paginationCursor, LuvAppPreferences.getCookies((Activity) context), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");


            saveCall.enqueue(new Callback<SaveList>() {
                @Override
                public void onFailure(Call<SaveList> call, Throwable t) {

                    // Unlike getsaved, this does not return early on cancellation; it only skips
                    // the log for cancelled calls.
                    if (isRefreshing) {
                        canRefresh = true;
                        mBinding.refreshLayout.finishRefresh();
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        canRefresh = false;
                        mBinding.refreshLayout.finishLoadMore();
                        isLoadingMore = false;
                    }
                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(t));
                    }
                    mBinding.includedToolbar.containerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(Call<SaveList> call, Response<SaveList> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        paginationCursor = "";
                        hasMorePages = response.body().getData().getUser().getEdgeSavedMedia().getPageInfo().getHasNextPage();
                        if (hasMorePages) {
                            paginationCursor = response.body().getData().getUser().getEdgeSavedMedia().getPageInfo().getEndCursor();
                        }

                        // If a refresh started while this page was loading, the old items are
                        // dropped before the new page is appended.
                        if (isRefreshing) {
                            savedItems.clear();

                            adapter.notifyDataSetChanged();
                        }
                        // An empty page adds nothing and, unlike getsaved, leaves the empty-state
                        // title as it was.
                        if (response.body().getData().getUser().getEdgeSavedMedia().getEdges().size() > 0) {

                            int insertStart = savedItems.size();
                            savedItems.addAll(response.body().getData().getUser().getEdgeSavedMedia().getEdges());
                            adapter.notifyItemRangeInserted(insertStart, savedItems.size() - insertStart);
                        }
                        if (isRefreshing) {
                            mBinding.refreshLayout.finishRefresh();
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            mBinding.refreshLayout.finishLoadMore();
                            isLoadingMore = false;
                        }
                        mBinding.includedToolbar.containerLayout.setVisibility(View.GONE);
                    } else {
                        if (isRefreshing) {
                            mBinding.refreshLayout.finishRefresh();
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            mBinding.refreshLayout.finishLoadMore();
                            isLoadingMore = false;
                        }

                        ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.get_data_error));


                    }
                }
            });


        } else {
            if (isRefreshing) {
                mBinding.refreshLayout.finishRefresh();
                isRefreshing = false;
            }
            if (isLoadingMore) {
                canRefresh = false;
                mBinding.refreshLayout.finishLoadMore();
                isLoadingMore = false;
            }
            ToastHelper.showErrorToast(context, "" + getResources().getString(R.string.toast_network_error));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here, because the ad setup and the adapter
        // both use its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_saved);
        context = this;
        // With ads off or removed, the banner header and native ad slot are hidden and no banner
        // is requested.
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(context)) {

            loadBannerAd();
        } else {

            mBinding.headerLayout.setVisibility(View.GONE);
            mBinding.nativeTemplate.setVisibility(View.GONE);
        }

        // Three columns; the adapter is attached before the first getsaved so response callbacks
        // can notify it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mBinding.rvItems.setLayoutManager(gridLayoutManager);
        adapter = new ImageGridAdapter(savedItems, context);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rvItems.setAdapter(adapter);


        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the grid at once and resets the cursor, so the refresh starts from the
                // first page.
                if (GlobalConstant.isNetworkAvailable(context)) {
                    isRefreshing = true;
                    canRefresh = true;
                    paginationCursor = "";

                    savedItems.clear();
                    adapter.notifyDataSetChanged();
                    getsaved();
                } else {
                    // Offline: only the refresh animation is ended; the list is kept.
                    refreshLayout.finishRefresh();
                }
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // When the last response reported no next page, the footer is switched to its
                // no-more-data state instead of fetching.
                if (hasMorePages) {
                    // Skips overlapping fetches: a load-more during a refresh or another load-more
                    // just ends the footer animation.
                    if (!isLoadingMore && !isRefreshing) {
                        canRefresh = false;
                        isLoadingMore = true;
                        getsavedmore();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });

        mBinding.includedToolbar.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same retry card either repeats a full refresh or asks for the next page,
                // depending on which kind of fetch last failed.
                if (canRefresh) {
                    if (GlobalConstant.isNetworkAvailable(context)) {
                        isRefreshing = true;
                        canRefresh = true;
                        paginationCursor = "";

                        savedItems.clear();
                        adapter.notifyDataSetChanged();
                        getsaved();
                    } else {
                        mBinding.refreshLayout.finishRefresh();
                    }
                } else {
                    if (hasMorePages) {
                        if (!isLoadingMore && !isRefreshing) {
                            canRefresh = false;
                            getsavedmore();
                        } else {
                            mBinding.refreshLayout.finishLoadMore();
                        }
                    } else {
                        mBinding.refreshLayout.setNoMoreData(true);
                    }
                }

            }
        });

        // The first page is requested once the list, adapter and listeners are in place.
        getsaved();

        mBinding.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strClickButton = "history";
                showExitInterstitialAd();
            }
        });
        // ivBack is shown only when the history count is above zero; onResume repeats this check
        // so a return from another screen updates it.
        if (LuvAppPreferences.getHistoryCount(UserSavedActivity.this) > 0) {
            mBinding.ivBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBack.setVisibility(View.GONE);
        }
        // Started last, after the binding exists, because adCheckTask can reach mBinding through
        // the ad callbacks.
        refreshTimer = new Timer();
        // The Timer is created here and runs adCheckTask every 500 ms until onDestroy.
        refreshTimer.schedule(adCheckTask, 500, 500);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops adCheckTask from loading ads for a destroyed activity.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by adCheckTask so no new interstitial load starts while the activity is not in the
        // foreground.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Guards against onResume running before the binding is set.
        if (mBinding != null) {
            if (LuvAppPreferences.getHistoryCount(UserSavedActivity.this) > 0) {
                mBinding.ivBack.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivBack.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the loaded interstitial if there is one, otherwise navigates straight away. Saving the
     * show time makes adCheckTask wait almost a full interval before it loads the next ad.
     */
    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            flagAdRequest = false;
            LuvAppPreferences.setLastDateForAds(UserSavedActivity.this, System.currentTimeMillis());
            mInterstitialAd.show(this);

        } else {
            navigateAfterAd();
        }

    }


}
