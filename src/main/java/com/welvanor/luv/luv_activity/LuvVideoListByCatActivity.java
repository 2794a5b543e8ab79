/*
 * Shows one category's video templates in a two-column staggered grid, fetched page by page with
 * Volley POST requests and appended to the items list that VideoListAdapter2 renders. items mixes
 * template objects, null slots awaiting native ads and the loaded ads, while videoIds holds only
 * template ids, which are joined and sent back with each request for a further page. The flags
 * isLoading, loadingMore, hasMore and sortChanged gate the scroll listener, so a next-page load
 * starts only when none is running, a full page came back last time and no sort reset is pending.
 * When ads are on, a 500 ms timer loads interstitials, and back presses and any other caller of
 * showInterstitialAd reach handleClickAction either at once or after the shown ad closes or fails
 * to show.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoCat;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_model.LuvModel_Video_List;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.databinding.GridCardsBinding;
import app.databinding.ActivityVideoListByCatBinding;

import adapters.VideoListAdapter2;

import app.category.SearchDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import rolex.video.status.maker.R;

/**
 * The public fields mClickButton, clickPosition and strSearch are read by handleClickAction, so
 * they must already hold the intended action when showInterstitialAd runs.
 */
public class LuvVideoListByCatActivity extends AppCompatActivity {

    ActivityVideoListByCatBinding binding;
    private VideoListAdapter2 adapter;
    SearchDialogFragment searchFragment;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * List shared with the adapter: it holds LuvModelVideoList templates, null placeholders where
     * a native ad is awaited, and loaded native ads of either ad library, so every change must be
     * followed by the matching adapter notify call.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Ids of loaded templates only, in load order, so it is shorter than items whenever ad slots
     * exist; getLoadedIds joins it for the next request and it is cleared together with items.
     */
    private ArrayList<Integer> videoIds = new ArrayList<>();

    /**
     * Set by refreshForSortChange and cleared only after a successful load; while set, the scroll
     * listener starts no load-more and resets the list once position 0 is the first visible item.
     */
    private boolean sortChanged = false;
    /**
     * Cleared after every response, error and offline attempt; the scroll listener starts no
     * load-more while it is true.
     */
    private boolean isLoading = false;
    /**
     * True from the moment the scroll listener starts a next-page request until that request ends;
     * the response handlers use it to tell a failed next page from a failed first page.
     */
    private boolean loadingMore = false;
    /**
     * Starts false and is recomputed from each successful page, so no load-more can start before a
     * first page has arrived full.
     */
    private boolean hasMore = false;

    /**
     * Category from the CatID extra, 0 when absent, sent as cat_id in every request.
     */
    private int categoryId = 0;
    /**
     * Sort key sent as sort_by; it starts as newest and is replaced by the sort dialog handlers.
     */
    public String mSortBy = "newest";
    /**
     * Page length taken once from the first successful response; 0 means it is not yet known.
     */
    private int pageSize = 0;

    /**
     * Index read by handleClickAction: into categoryArrayList for a VideoCat action, otherwise
     * into items; -1 skips both index branches.
     */
    public int clickPosition = 0;
    public String strSearch = "";

    private AdView bannerAdView;
    private InterstitialAd fbInterstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * True from when the timer starts an interstitial load until an ad is shown or the load fails,
     * so a loaded but unshown ad also keeps further loads from starting.
     */
    private boolean interstitialPending = false;
    /**
     * Set by onBackPressed; once true, handleClickAction finishes the activity instead of
     * navigating.
     */
    private boolean exiting = false;
    /**
     * Follows onPause and onResume so the timer starts no interstitial load while the activity is
     * in the background.
     */
    private boolean paused = false;

    /**
     * Action name read by handleClickAction, compared ignoring case: resume, SearchVid or
     * VideoCat, each of which clears it when handled.
     */
    public String mClickButton = "";

    /**
     * Created only when ads are shown; it runs adTimerTask on its own background thread, not the
     * UI thread.
     */
    private Timer refreshTimer;
    /**
     * Created by the first online loadVideos call and stopped in onDestroy, after which queued
     * requests are no longer dispatched.
     */
    private RequestQueue requestQueue;
    /**
     * Categories passed in through the CategoryObject extra and forwarded both to the search
     * dialog and to a new instance of this activity.
     */
    public ArrayList<LuvModelVideoCat> categoryArrayList = new ArrayList<>();
    public ArrayList<String> searchArrayList = new ArrayList<>();
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list_by_cat);
        activity = this;
        categoryId = getIntent().getIntExtra("CatID", 0);
        String categoryName = getIntent().getStringExtra("CatName");

        // Only popular is taken from the SortBy extra; any other value leaves the default newest.
        if (getIntent().hasExtra("SortBy")) {
            String temp = getIntent().getStringExtra("SortBy");
            if (temp.equalsIgnoreCase("popular"))
                mSortBy = temp;
        }

        // The category list is optional: without the extra, categoryArrayList stays empty and the
        // search button does nothing.
        Gson gson = new Gson();
        String categoryObject = getIntent().getStringExtra("CategoryObject");
        if (categoryObject != null) {
            Type type = new TypeToken<ArrayList<LuvModelVideoCat>>() {}.getType();
            categoryArrayList.addAll(gson.fromJson(categoryObject, type));
        }

        // The search terms arrive as a JSON array of strings and handleClickAction passes them on
        // unchanged.
        String jsonComments = getIntent().getStringExtra("SearchList");
        Type type1 = new TypeToken<ArrayList<String>>() {}.getType();
        Gson gson2 = new Gson();
        searchArrayList.addAll(gson2.fromJson(jsonComments, type1));

        binding.toolbarTitle.setText(categoryName);
        binding.ibBack.setOnClickListener(this::onBackClick);
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryArrayList.size() > 0) {
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    searchDialog();
                }

            }
        });
        // Two vertical spans, so the position arrays read in the scroll listener hold one entry
        // per span, and only the first span's entry is used.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new VideoListAdapter2(items, LuvVideoListByCatActivity.this);
        binding.rvVideoList.setLayoutManager(layoutManager);
        binding.rvVideoList.setAdapter(adapter);

        binding.rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                int[] lastVisibleItemPostions = layoutManager.findLastVisibleItemPositions(null);

                // The scroll-to-top button appears once the first span has scrolled past position
                // 5 and hides again at or above it.
                if (firstVisibleItemPositions[0] > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }

                // Reaching the top completes a sort change that refreshForSortChange left pending
                // while the list scrolled up.
                if (firstVisibleItemPositions[0] == 0) {
                    if (sortChanged) {
                        resetList();
                    }
                }

                // Load-more starts once the first span's last visible position is within 6 of
                // adapter.getItemCount(). For example, with getItemCount() at 40 it fires from position 35 on.
                if (!(lastVisibleItemPostions[0] > adapter.getItemCount() - 6))
                    return;
                if (sortChanged || loadingMore || isLoading || !hasMore) {
                    return;
                }

                // loadingMore is set before the request so further scroll events inside the
                // threshold return early; the request carries the joined ids of every template
                // loaded so far.
                loadingMore = true;
                binding.pbLoadMore.setVisibility(View.VISIBLE);
                loadVideos(mSortBy, getLoadedIds());
            }
        });

        binding.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.swipeVideoList.setOnRefreshListener(this::onRefresh);
        binding.fab.setOnClickListener(this::onScrollToTopClick);
        binding.fabSort.setOnClickListener(this::onSortClick);
        // The ad timer starts before the first page request, which sends an empty id list.
        startAdTimer();
        loadVideos(mSortBy, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If an interstitial is ready it is shown first, and the finish then happens from its
        // dismiss or show-failure callback; otherwise handleClickAction finishes at once.
        exiting = true;
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the timer, the request queue and every ad this screen holds.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
            }
            // Native ads are found by type among items, since templates and null slots share the
            // same list.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) items.get(i);
                    nativeAd.destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    NativeAd nativeAd2 = (NativeAd) items.get(i);
                    nativeAd2.destroy();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        paused = false;

        try {

            // Rebinds the cell at clickPosition on return, as long as that index is still below
            // items.size().
            if (adapter != null && clickPosition < items.size()) {
                adapter.notifyItemChanged(clickPosition);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the categories to SearchDialogFragment in the same JSON form this activity receives;
     * the fragment is kept so closeSearch can dismiss it.
     */
    public void searchDialog() {
        searchFragment = new SearchDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CategoryObject",
                new Gson().toJson(categoryArrayList));
        searchFragment.setArguments(bundle);
        searchFragment.show(getSupportFragmentManager(), "SearchTemplate");
    }

    public void closeSearch() {
        if (searchFragment != null) {
            searchFragment.dismiss();
        }
    }

    /**
     * Runs after an interstitial closes or fails to show, or at once when none is shown. Without
     * exiting it acts on mClickButton: resume only clears it, SearchVid opens the search screen,
     * VideoCat replaces this screen with the chosen category, and otherwise a template at
     * clickPosition opens the player.
     */
    private void handleClickAction() {
        if (!exiting) {
            if (mClickButton.equalsIgnoreCase("resume")) {
                mClickButton = "";
            } else if (mClickButton.equalsIgnoreCase("SearchVid")) {
                mClickButton = "";
                Intent intent = new Intent(activity,
                        LuvSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SearchText", strSearch);
                Type type = new TypeToken<ArrayList<String>>() {}.getType();
                Gson gson = new Gson();

                intent.putExtra("SearchList",
                        gson.toJson(searchArrayList, type));
                activity.startActivity(intent);

            } else if (clickPosition != -1 && clickPosition < categoryArrayList.size() && mClickButton.equalsIgnoreCase("VideoCat")) {
                mClickButton = "";
                final LuvModelVideoCat obj = categoryArrayList.get(clickPosition);
                Intent intent = new Intent(activity,
                        LuvVideoListByCatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CatID", obj.getCatId());
                intent.putExtra("CatName", obj.getCatName());
                intent.putExtra("SortBy", obj.getSortBy());
                Type type = new TypeToken<ArrayList<String>>() {}.getType();
                Gson gson = new Gson();

                intent.putExtra("SearchList",
                        gson.toJson(searchArrayList, type));
                Bundle bundle;
                bundle = new Bundle();
                Gson gsonCat = new Gson();
                bundle.putString("CategoryObject",
                        gsonCat.toJson(categoryArrayList));
                intent.putExtras(bundle);
                activity.startActivity(intent);
                finish();
            } else if (clickPosition != -1 && clickPosition < items.size() && items.get(clickPosition) instanceof LuvModelVideoList) {
                LuvModelVideoList obj = (LuvModelVideoList) items.get(clickPosition);
                Intent intent = new Intent(activity, LuvPlayVideoActivityss.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("video_object", new Gson().toJson(obj));
                activity.startActivity(intent);
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Posts the category, sort key and loaded ids as form fields; an empty videoLoadedIds asks for
     * the first page. Volley delivers the result on the main thread to onVideosLoaded or
     * onVideosError.
     */
    private void loadVideos(String sortBy, String videoLoadedIds) {
        if (LuvGlobals.isNetworkAvailable(activity)) {
            // method 1 is POST
            StringRequest request = new StringRequest(Request.Method.POST,
                    LuvAppPreferences.getBaseUrl(activity) + "/api/v1/get-cat-templates-pagination", this::onVideosLoaded, this::onVideosError) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> body = new HashMap<>();
                    body.put("sort_by", sortBy);
                    body.put("app_name", "smilely");
                    body.put("cat_id", "" + categoryId);
                    body.put("video_loaded_ids", videoLoadedIds);

                    return body;
                }
            };
            // Created lazily on this activity's context and reused for every later page.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            requestQueue.add(request);
        } else {
            // With no network no request is made: the spinners stop, and showErrorState(false)
            // shows the try-more strip if a load-more was running, else the connection-problem
            // layout.
            if (binding.swipeVideoList.isRefreshing()) {
                binding.swipeVideoList.setRefreshing(false);
            }
            setLoading(false);
            isLoading = false;
            showErrorState(false);
        }
    }

    private void onVideosLoaded(String response) {
        try {
            if (binding.swipeVideoList.isRefreshing()) {
                binding.swipeVideoList.setRefreshing(false);
            }
            // The status flag is read with JSONObject before the full Gson parse, so a false
            // status skips model parsing, and a missing status field ends in onVideosError through
            // the JSONException.
            boolean status = new JSONObject(response).getBoolean("status");
            if (status) {
                LuvModel_Video_List responseBody = new Gson().fromJson(response, LuvModel_Video_List.class);

                // With ads on, the page goes through addItemsWithAds, which adds placeholder
                // slots; otherwise the templates are appended and announced as one inserted range.
                if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                    addItemsWithAds(new ArrayList<>(responseBody.getData().getTemplates()));
                } else {
                    int start = items.size();
                    items.addAll(new ArrayList<>(responseBody.getData().getTemplates()));
                    adapter.notifyItemRangeInserted(start, items.size() - start);
                }

                if (pageSize == 0) {
                    pageSize = Integer.parseInt(responseBody.getData().getPageSize());
                }
                // hasMore needs a full page: with pageSize 20, 20 templates give true, 19 give
                // false, and 40 pass both tests; any count that is not a multiple of pageSize
                // clears it.
                hasMore = (responseBody.getData().getTemplates().size() > (pageSize - 1));
                if (responseBody.getData().getTemplates().size() % pageSize != 0) {
                    hasMore = false;
                }
                // Ids are added after the items, so videoIds covers every template in items, ad
                // slots excluded.
                for (LuvModelVideoList obj : responseBody.getData().getTemplates()) {
                    videoIds.add(Integer.valueOf(obj.getVideoId()));
                }
                setLoading(false);
                isLoading = false;
                loadingMore = false;
                // Clearing sortChanged re-enables load-more and stops the scroll listener from
                // resetting again at the top.
                if (sortChanged) {
                    sortChanged = false;
                }
            } else {
                if (binding.swipeVideoList.isRefreshing()) {
                    binding.swipeVideoList.setRefreshing(false);
                }
                // A failed next page only clears its flag and keeps the loaded list on screen; a
                // failed first page shows the no-internet layout.
                if (loadingMore) {
                    loadingMore = false;
                } else {
                    showErrorState(true);
                }
                isLoading = false;
                setLoading(false);
            }
        } catch (JSONException e) {
            // A response that is not valid JSON is handled like a network error.
            onVideosError(new VolleyError(e));
        }
    }

    /**
     * Same recovery as a false status: spinners stop, and only a failure outside load-more shows
     * an error layout.
     */
    private void onVideosError(VolleyError error) {
        if (binding.swipeVideoList.isRefreshing()) {
            binding.swipeVideoList.setRefreshing(false);
        }
        isLoading = false;
        setLoading(false);
        if (loadingMore) {
            loadingMore = false;
        } else {
            showErrorState(true);
        }
    }

    /**
     * index counts positions as the new entries will sit in items, so slots fall on positions 9,
     * 18, 27 and so on across pages. With items empty and 20 templates: templates at 0 to 8, null
     * at 9, templates at 10 to 17, null at 18, templates at 19 to 21, so 22 entries are added and
     * two ads requested. No slot follows a page's last template, so a page ending at position 8
     * leaves slot 9 to the next page.
     */
    void addItemsWithAds(List<Object> pagingItems) {
        List<Object> mergedList = new ArrayList<>();

        if (pagingItems != null) {
            int index = items.size();
            for (Object item : pagingItems) {
                // every ninth slot gets a placeholder that a native ad fills later
                if (index != 0 && index % 9 == 0) {
                    mergedList.add(null);
                    // The ad is requested with the slot's final position, and loadNativeAd fills
                    // it only if that slot still holds null.
                    loadNativeAd(activity, index);
                    index += 1;
                }
                mergedList.add(item);
                index += 1;
            }
        }

        int start = items.size();
        items.addAll(mergedList);
        adapter.notifyItemRangeInserted(start, mergedList.size());
    }

    /**
     * Picks one layout: try-more while loadingMore is still set, otherwise no-internet for
     * showPrimary and connection-problem for false; the three retry listeners are attached on
     * every call.
     */
    private void showErrorState(boolean showPrimary) {
        if (loadingMore) {
            binding.layoutTryMore.setVisibility(View.VISIBLE);
        } else if (showPrimary) {
            binding.layoutNoInternet.layoutText.setVisibility(View.VISIBLE);

        } else {
            binding.layoutConnectionProblem.container.setVisibility(View.VISIBLE);
        }

        binding.layoutConnectionProblem.retryButton.setOnClickListener(this::onRetryClick);
        binding.layoutNoInternet.cvCategory.setOnClickListener(this::onRetrySecondaryClick);
        binding.tvRetryMore.setOnClickListener(this::onLoadMoreRetryClick);
    }

    /**
     * Shows the full loader, destroys native ads before dropping them, and empties items and
     * videoIds together so the next request sends no ids, then loads page one with the current
     * sort. sortChanged stays set until that load succeeds.
     */
    private void resetList() {
        try {
            if (!isLoading) {
                setLoading(true);
            }

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) items.get(i);
                    nativeAd.destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    NativeAd nativeAd2 = (NativeAd) items.get(i);
                    nativeAd2.destroy();
                }
            }
            items.clear();
            videoIds.clear();
            adapter.notifyDataSetChanged();
            loadVideos(mSortBy, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides any error layout and marks a sort change, then resets either at once or after the list
     * has scrolled to the top.
     */
    private void refreshForSortChange() {
        if (binding.layoutConnectionProblem.container.getVisibility() == View.VISIBLE) {
            binding.layoutConnectionProblem.container.setVisibility(View.GONE);
        }

        if (binding.layoutNoInternet.layoutText.getVisibility() == View.VISIBLE) {
            binding.layoutNoInternet.layoutText.setVisibility(View.GONE);
        }
        sortChanged = true;
        if (items.size() > 0) {
            // Reset happens here only if the list is already at the top. Otherwise
            // rvVideoList.smoothScrollToPosition(0) runs, and the scroll listener calls resetList once position 0 is
            // the first visible item while sortChanged is set.
            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
            if (firstVisible > 0) {
                binding.rvVideoList.smoothScrollToPosition(0);
            } else {
                resetList();
            }
        } else {
            // An empty list has nothing to scroll, so it reloads at once.
            resetList();
        }
    }

    /**
     * ArrayList.toString gives [12, 15, 20]; removing the brackets yields 12, 15, 20, the form
     * sent as video_loaded_ids. An empty list gives the empty string of a first-page request.
     */
    private String getLoadedIds() {
        if (!videoIds.isEmpty()) {
            return videoIds.toString().replace("[", "").replace("]", "").trim();
        } else {
            return "";
        }
    }

    /**
     * Hiding clears both the full-screen loader and the load-more bar; showing affects only the
     * full-screen loader.
     */
    private void setLoading(boolean show) {
        if (show) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            binding.pbLoading.setVisibility(View.GONE);
            binding.pbLoadMore.setVisibility(View.GONE);
        }
    }


    private void onBackClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Pull-to-refresh path: the same clearing as resetList but without showing pbLoading, and the
     * swipe spinner is stopped by whichever handler receives the result.
     */
    private void onRefresh() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
            } else if (items.get(i) instanceof NativeAd) {
                ((NativeAd) items.get(i)).destroy();
            }
        }
        items.clear();
        videoIds.clear();
        adapter.notifyDataSetChanged();
        loadVideos(mSortBy, "");
    }

    /**
     * Jumps to the top without animation, unlike the smooth scroll used for a sort change.
     */
    private void onScrollToTopClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.rvVideoList.scrollToPosition(0);
    }

    private void onSortClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        showSortByDialog();
    }

    /**
     * Both full-screen retries hide their layout and request the first page again, with no ids and
     * the current sort.
     */
    private void onRetryClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.layoutConnectionProblem.container.setVisibility(View.GONE);
        setLoading(true);
        loadVideos(mSortBy, "");
    }

    private void onRetrySecondaryClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.layoutNoInternet.layoutText.setVisibility(View.GONE);
        setLoading(true);
        loadVideos(mSortBy, "");
    }

    /**
     * Retries only the next page: the loaded ids are sent again and the items already shown stay
     * in place.
     */
    private void onLoadMoreRetryClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.layoutTryMore.setVisibility(View.GONE);
        binding.pbLoadMore.setVisibility(View.VISIBLE);
        loadVideos(mSortBy, getLoadedIds());
    }

    /**
     * Closes the sort dialog when the area around its content is tapped.
     */
    private static void dismissDialog(Dialog sortDialog, android.view.View view) {
        sortDialog.dismiss();
    }

    /**
     * Each sort handler stores its key and starts the reset, even when that key was already
     * selected.
     */
    private void onPopularSortSelected(Dialog sortDialog, android.view.View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        sortDialog.dismiss();
        mSortBy = "popular";
        refreshForSortChange();
    }

    private void onNewestSortSelected(Dialog sortDialog, android.view.View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        sortDialog.dismiss();
        mSortBy = "newest";
        refreshForSortChange();
    }

    private void onOldestSortSelected(Dialog sortDialog, android.view.View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        sortDialog.dismiss();
        mSortBy = "oldest";
        refreshForSortChange();
    }

    private void onRandomSortSelected(Dialog sortDialog, android.view.View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        sortDialog.dismiss();
        mSortBy = "random";
        refreshForSortChange();
    }

    /**
     * Requests one native ad for the slot at pos. The callback can come after the list was cleared
     * or refilled, so the ad goes in only if pos is still inside items and holds null; a failed
     * load leaves the null slot in place.
     */
    private void loadNativeAd(Context context, Integer pos) {

        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.gl_native_Videolist));
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull com.google.android.gms.ads.nativead.NativeAd ads) {
                Log.e("nativeads", "loaded");
                // An ad that arrives while the activity is going away is passed to ads.destroy() and
                // never stored in items.
                if (isFinishing() || isChangingConfigurations()) {
                    ads.destroy();
                    return;
                }
                try {
                    if (pos != -1 && pos < items.size() && items.get(pos) == null) {
                        items.set(pos, ads);
                        adapter.notifyItemChanged(pos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("nativeads", "Failed " + loadAdError.getMessage());
            }
        });
        AdLoader adLoader = builder.withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }


    /**
     * Shows a loaded interstitial, clears interstitialPending and records the show time that
     * adTimerTask measures from; handleClickAction then runs from the ad's dismiss or show-failure
     * callback. With ads removed or no ad loaded, handleClickAction runs straight away.
     */
    public void showInterstitialAd() {
        if (!LuvAppPreferences.getRemoveAds(activity)) {
            if (interstitialAd != null) {
                interstitialAd.show(LuvVideoListByCatActivity.this);
                interstitialPending = false;
                LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                handleClickAction();
            }
        } else {
            handleClickAction();
        }


    }

    /**
     * Called from the timer thread, so the load is posted to the UI thread. A loaded ad is stored
     * with callbacks that null the reference once it shows, so each ad is shown at most once, and
     * that run handleClickAction when it closes or fails to show.
     */
    private void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest request = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_PartyVideoListByCatActivity_inter), request,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                LuvVideoListByCatActivity.this.interstitialAd = interstitialAd;
                                LuvVideoListByCatActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        handleClickAction();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        LuvVideoListByCatActivity.this.interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        LuvVideoListByCatActivity.this.interstitialAd = null;
                                        handleClickAction();
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A failed load clears interstitialPending so a later timer tick
                                // can try again.
                                interstitialAd = null;
                                interstitialPending = false;
                            }
                        });
            }
        });

    }

    /**
     * Builds an adaptive banner and puts it into adZone only after it loads, replacing any earlier
     * view; on failure adZone is emptied and the separator hidden. bannerAdView keeps it for
     * pause, resume and destroy.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        final AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoListByCatActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.separator.setVisibility(View.GONE);
                binding.adZone.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.adZone.removeAllViews();
                binding.adZone.addView(adView);
                binding.separator.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Converts the display width from pixels to dp for the adaptive banner size: 1080 px at
     * density 2.75 gives 392 dp after truncation.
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
     * Runs only when ads are enabled and not removed: the banner loads once and adTimerTask runs
     * every 500 ms after a 500 ms delay. A TimerTask can be scheduled only once, so this must not
     * run twice on one instance.
     */
    private void startAdTimer() {

        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            refreshTimer = new Timer("VideoByCatActivity");
            refreshTimer.schedule(adTimerTask, 500, 500);
        }

    }

    /**
     * Inflates the four-card sort dialog and highlights the card for the current sort: popular is
     * cardBottomLeft, newest cardTopLeft, oldest cardTopRight and random cardBottomRight, each
     * paired with its own text and icon. Tapping outside the content closes it without a change.
     */
    public void showSortByDialog() {

        GridCardsBinding bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_layout_sortby_list, null, false);

        final Dialog sortDialog = new Dialog(activity, R.style.MyAlertDialog);
        sortDialog.setContentView(bindingDialog.getRoot());
        sortDialog.show();
        bindingDialog.frameContainer.setOnClickListener(view -> dismissDialog(sortDialog, view));
        // Setting a click listener, even null, makes layoutContent clickable, so taps inside the
        // panel are consumed and do not reach the dismiss on frameContainer.
        bindingDialog.layoutContent.setOnClickListener(null);

        // Each branch colours the chosen card with app_main_color and the other three light; a
        // sort key outside these four keeps the layout's own colours.
        if (mSortBy.equalsIgnoreCase("popular")) {
            bindingDialog.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textThird.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.textSecond.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textFirst.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textFourth.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.imageThird.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            bindingDialog.imageFirst.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageSecond.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageFourth.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));

        } else if (mSortBy.equalsIgnoreCase("newest")) {
            bindingDialog.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textThird.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textSecond.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.textFirst.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textFourth.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.imageThird.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageFirst.setColorFilter(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.imageSecond.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageFourth.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));

        } else if (mSortBy.equalsIgnoreCase("oldest")) {
            bindingDialog.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textThird.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textSecond.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textFirst.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.textFourth.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.imageThird.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageFirst.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageSecond.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            bindingDialog.imageFourth.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));

        } else if (mSortBy.equalsIgnoreCase("random")) {
            bindingDialog.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.textThird.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textSecond.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textFirst.setTextColor(ContextCompat.getColor(activity, R.color.app_light_white_color));
            bindingDialog.textFourth.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
            bindingDialog.imageThird.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageFirst.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageSecond.setColorFilter(ContextCompat.getColor(activity, R.color.app_back_color));
            bindingDialog.imageFourth.setColorFilter(ContextCompat.getColor(activity, R.color.app_light_white_color));

        }

        // This card-to-sort mapping must match the highlighting above, or the dialog would mark
        // one sort and apply another.
        bindingDialog.cardBottomLeft.setOnClickListener(view -> onPopularSortSelected(sortDialog, view));
        bindingDialog.cardTopLeft.setOnClickListener(view -> onNewestSortSelected(sortDialog, view));
        bindingDialog.cardTopRight.setOnClickListener(view -> onOldestSortSelected(sortDialog, view));
        bindingDialog.cardBottomRight.setOnClickListener(view -> onRandomSortSelected(sortDialog, view));
    }

    /**
     * Runs on the Timer thread every 500 ms. The threshold is the ad duration minus 9500 ms,
     * compared in milliseconds: with a duration of 30000, a load starts once more than 20500 ms
     * have passed since the last shown interstitial.
     */
    private final TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity)
                        > (LuvAppPreferences.getAdDuration(activity) - 9500)) {
                    // interstitialPending stops the 500 ms ticks from starting a second load. It is
                    // cleared when showInterstitialAd shows an ad or when a load fails.
                    if (!interstitialPending && !paused) {
                        interstitialPending = true;
                        showInterstitial();
                    }
                }
            }
        }
    };
}
