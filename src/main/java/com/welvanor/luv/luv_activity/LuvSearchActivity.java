/*
 * Shows search results for a term in a two-column staggered grid, fetched page by page with POST
 * requests, with native ad slots mixed into the list and an interstitial timed by a background
 * timer. onCreate binds the grid and its scroll listener, starts the ad timer, sends the first
 * request and then sets up the search view, whose non-empty text changes restart the search
 * through resetList. Each response passes a generation check before onSearchResponse or
 * onSearchError appends to the shared items list, adjusts currentPage and loadingMore, and
 * switches the loading, retry and no-result views. Back presses go through showInterstitialAd, and
 * openClickedVideo then either opens the video at clickPosition or finishes the activity once
 * exiting is set.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.SearchToolbarBinding;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_model.LuvModel_Search;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import adapters.SearchTemplateAdapter;
import adapters.VideoListAdapter2;

import org.json.JSONException;
import org.json.JSONObject;

import rolex.video.status.maker.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LuvSearchActivity extends AppCompatActivity {

    private SearchToolbarBinding binding;

    /**
     * Backing list shared with the grid adapter; it holds video models, null placeholders for
     * native ads still loading, and loaded native ads, so every change here must be followed by a
     * matching adapter notify call.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Suggestion terms parsed from the "SearchList" intent extra in onCreate and matched by
     * filterSuggestions.
     */
    private ArrayList<String> searchList = new ArrayList<>();
    private Activity activity;
    private VideoListAdapter2 videoAdapter;
    private SearchTemplateAdapter suggestionAdapter;
    /**
     * Interstitial ready to show, or null when none is loaded; it is cleared once it is shown or
     * fails to show, so each loaded ad is shown at most once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private AdView bannerAdView;
    private InterstitialAd facebookInterstitial;
    private Timer adTimer;
    private RequestQueue requestQueue;
    /**
     * Incremented by resetList; each request captures the value when sent and its callbacks are
     * ignored if it has changed, so results for an earlier term never land in the new list.
     */
    private int searchGeneration = 0;
    /**
     * True from the moment the timer starts an interstitial load until the ad is shown or fails to
     * load, which keeps the timer from starting a second load meanwhile.
     */
    private boolean adShowing = false;
    /**
     * Set in onPause and cleared in onResume; the timer starts no interstitial load while it is
     * true.
     */
    private boolean paused = false;
    /**
     * Set by onBackPressed so that openClickedVideo finishes the activity instead of opening a
     * video.
     */
    private boolean exiting = false;
    /**
     * Current term sent as the "string" parameter; it starts from the "SearchText" intent extra
     * and is replaced by every non-empty query change.
     */
    public String searchText = "";
    /**
     * Index into items read by openClickedVideo and refreshed in onResume; it is public so it can
     * be set from outside the class.
     */
    public int clickPosition = 0;
    /**
     * One-based page number sent with each request; the scroll listener advances it and failed
     * next-page loads roll it back.
     */
    private int currentPage = 1;
    private boolean loadingMore = false;
    private boolean hasMorePages = false;
    /**
     * Read once from the first successful response and kept across resetList; 0 means not read
     * yet.
     */
    private int pageSize = 0;
    /**
     * When it equals "resume" ignoring case, the next openClickedVideo call only clears it and
     * opens nothing.
     */
    String OPENING = "";
    /**
     * Runs every 500 ms on the timer's own thread, so it only reads preferences and flags and
     * leaves the ad load to loadInterstitialAd, which moves to the UI thread.
     */
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(activity)) {
                if (!LuvAppPreferences.getRemoveAds(activity)) {
                    long millIs = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity);
                    // The interstitial is requested 9.5 s before the configured duration since the
                    // last shown ad runs out, so it can be ready when due. Example: a duration of
                    // 60000 ms starts loading 50500 ms after the last ad. adShowing blocks further
                    // loads until showInterstitialAd or a failed load clears it.
                    if (millIs > (LuvAppPreferences.getAdDuration(activity) - 9500L) && !adShowing && !paused) {
                        adShowing = true;
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    /**
     * Converts the screen width from pixels to dp for the adaptive banner size; for example 1080
     * px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sends the term with the current page to the base URL from preferences; without a network it
     * stops the spinners and shows retry views, with setupRetryViews picking the load-more view
     * when loadingMore is set.
     */
    private void requestSearch(String data) {
        if (LuvGlobals.isNetworkAvailable(activity)) {
            // Snapshot of the generation at send time; the callbacks compare it with the field to
            // drop responses made stale by resetList.
            final int generation = searchGeneration;
            StringRequest searchRequest = new StringRequest(Request.Method.POST, LuvAppPreferences.getBaseUrl(activity) + "/api/v1/search",
                    response -> { if (generation == searchGeneration) onSearchResponse(data,response); },
                    error -> { if (generation == searchGeneration) onSearchError(data,error); }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("string", data);
                    params.put("app_name", "smilely");
                    params.put("page", "" + currentPage);
                    return params;
                }
            };
            // The queue is created on the first request, reused afterwards and stopped in
            // onDestroy.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(activity);
            }
            requestQueue.add(searchRequest);
        } else {
            setLoading(false);
            setupRetryViews(false);
        }
    }

    /**
     * Runs after an interstitial is dismissed or fails to show, or directly from
     * showInterstitialAd when none is ready; it finishes the activity when exiting, consumes a
     * pending "resume" marker, or opens the entry at clickPosition.
     */
    private void openClickedVideo() {
        if(!exiting) {
            if ( OPENING.equalsIgnoreCase("resume")) {
                OPENING = "";
            } else if (items.get(clickPosition) != null && items.get(clickPosition) instanceof LuvModelVideoList) {
                LuvModelVideoList vid = (LuvModelVideoList) items.get(clickPosition);
                if (vid != null) {
                    Intent videoIntent = new Intent(activity, LuvPlayVideoActivityss.class);
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The video travels to the player as a Gson JSON string under "video_object";
                    // CLEAR_TOP reuses an existing player instance in the task rather than
                    // stacking another.
                    videoIntent.putExtra("video_object", new Gson().toJson(vid));
                    activity.startActivity(videoIntent);
                }
            }
        }else{
            activity.finish();
        }
    }

    /**
     * Parses the body with org.json first, so a missing or non-boolean "status" throws
     * JSONException and lands in the catch; only a true status maps the whole body onto
     * LuvModel_Search.
     */
    private void onSearchResponse(String searchText,String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("status")) {
                LuvModel_Search model = new Gson().fromJson(response, LuvModel_Search.class);

                // With ads enabled and not removed the videos go through appendResults, which adds
                // native ad slots; otherwise they are appended as they are.
                if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                    appendResults(new ArrayList<>(model.getVideos()));
                } else {
                    int start = items.size();
                    items.addAll(model.getVideos());
                    videoAdapter.notifyItemRangeInserted(start, model.getVideos().size());
                }
                if (pageSize == 0) {
                    pageSize = Integer.parseInt(model.getPageSize());
                }
                // More pages are expected only when the page came back full: with pageSize 20, 20
                // or 40 videos keep hasMorePages true, while 15 videos (not above 19) or 30 videos
                // (30 % 20 is 10) set it false.
                hasMorePages = model.getVideos().size() > (pageSize - 1);
                if (model.getVideos().size() % pageSize != 0) {
                    hasMorePages = false;
                }
                setLoading(false);
                loadingMore = false;
                // Hides the no-result layout because results have arrived.
                binding.layoutAlbums.setVisibility(View.GONE);
            } else {
                if(!loadingMore) { // this is only to check if user is fetching more data.
                    showNoResult(searchText);
                }
                setLoading(false);
            }
        } catch (JSONException e) {
            // a malformed response ends loading without adding results
            setLoading(false);
            // A malformed body during a next-page load rolls the page back, so the next scroll
            // near the end asks for the same page again.
            if (loadingMore) {
                loadingMore = false;
                currentPage -= 1;
            }
        }
    }

    /**
     * On the first page the no-result message with the term is shown; during a next-page load the
     * page is rolled back and loadingMore cleared so scrolling can retry it.
     */
    private void onSearchError(String searchText,VolleyError error) {
        setLoading(false);
        if(!loadingMore) { // this is only to check if user is fetching more data.
            showNoResult(searchText);
        } else {
            loadingMore = false;
            currentPage -= 1;
        }
    }

    /**
     * Goes through onBackPressed so the button and the system back share the
     * interstitial-then-finish path.
     */
    private void onBackClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onScrollTopClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.rvPhotos.scrollToPosition(0);
    }

    /**
     * Close listener for the search view: clears the stored term but leaves the results, and
     * returning false lets the SearchView run its default close handling.
     */
    private boolean clearSearchText () {
        if(!TextUtils.isEmpty(searchText)) {
            searchText = "";
        }
        return false;
    }

    /**
     * Retry from the toolbar container view: hides it, shows the main spinner and resends the
     * current term and page.
     */
    private void onRetryClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.toolbarInclude.container.setVisibility(View.GONE);
        setLoading(true);
        requestSearch(searchText);
    }

    /**
     * Retry from the secondary try-again text: same request as the primary retry, hiding its own
     * view first.
     */
    private void onRetrySecondaryClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.tryAgainLayout.layoutText.setVisibility(View.GONE);
        setLoading(true);
        requestSearch(searchText);
    }

    /**
     * Retry for a failed next-page load: hides layoutAd, the view setupRetryViews shows while
     * loadingMore is set, and uses the bottom progress indicator instead of the main one.
     */
    private void onRetryAfterErrorClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.layoutAd.setVisibility(View.GONE);
        binding.progressLoading.setVisibility(View.VISIBLE);
        requestSearch(searchText);
    }

    /**
     * Loads one native ad meant for the null placeholder at position; the ad is stored only if
     * that slot still exists and is still null, and is destroyed otherwise so no unused ad is left
     * alive.
     */
    private void loadNativeAd(final Context context, final Integer position) {
        new AdLoader.Builder(activity, activity.getResources().getString(R.string.gl_native_Videolist)).forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd UnifiedNativeAd) {
                Log.e("nativeads", "loaded");
                // An ad arriving while the activity is finishing or being recreated is destroyed,
                // because the list it was meant for is going away.
                if (isFinishing() || isChangingConfigurations()) {
                    UnifiedNativeAd.destroy();
                    return;
                }
                try {
                    if (position != -1 && position < items.size() && items.get(position) == null) {
                        items.set(position, UnifiedNativeAd);
                        videoAdapter.notifyItemChanged(position);
                    } else {
                        UnifiedNativeAd.destroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only logs, leaving the null placeholder in items.
                Log.e("nativeads", "Failed " + loadAdError.getMessage());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Called from the timer thread, so the load is posted to the UI thread; a failed load clears
     * adShowing so a later timer tick can try again.
     */
    private void loadInterstitialAd() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_PartySearchActivity_inter), adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        adShowing = false;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                        // The callback's parameter shadows the field, so the outer instance is
                        // named explicitly to store the ad.
                        LuvSearchActivity.this.interstitialAd = interstitialAd;
                        // Both dismissal and a failed show continue to openClickedVideo, so the
                        // pending navigation or exit still happens whatever the ad does.
                        LuvSearchActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                openClickedVideo();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                LuvSearchActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                LuvSearchActivity.this.interstitialAd = null;
                                openClickedVideo();
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * The AdView is kept in bannerAdView for onDestroy and is added to adZone, with the separator,
     * only once it has loaded; a failed load empties the zone and hides the separator.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartySearchActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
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
     * Binds the suggestion list to rvAlbums, limits the search view to the screen width minus 56
     * dp, and styles its inner text view found by id; a styling failure is swallowed, leaving the
     * default look.
     */
    private void setupSearchView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        suggestionAdapter = new SearchTemplateAdapter(searchList, activity);
        binding.rvAlbums.setLayoutManager(linearLayoutManager);
        binding.rvAlbums.setAdapter(suggestionAdapter);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        binding.searchView.setMaxWidth(displayMetrics.widthPixels - LuvGlobals.dpToPx(56.0));
        int searchPlateId = rolex.video.status.maker.R.id.search_src_text;
        AutoCompleteTextView textView = (AutoCompleteTextView) binding.searchView.findViewById(searchPlateId);
        try {
            textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.raleway_bold));
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black_light));
            textView.setTextSize(14);
        } catch (Exception ignored) {

        }

        ImageView closeButton = (ImageView) binding.searchView.findViewById(rolex.video.status.maker.R.id.search_close_btn);
        closeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.black_light), PorterDuff.Mode.SRC_ATOP);

        // The query listener is attached only after this, so putting the initial term into the
        // field fires no onQueryTextChange and no second search.
        binding.searchView.setQuery(searchText, false);
        binding.searchView.setIconified(false);


        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s.length() > 0) {
                    binding.rvAlbums.setVisibility(View.VISIBLE);
                    filterSuggestions(s);
                } else {
                    binding.rvAlbums.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.length() > 0) {
                    searchText = s;
                    binding.rvAlbums.setVisibility(View.GONE);
                    resetList();
                }
                return false;
            }
        });

        binding.searchView.setOnCloseListener(this::clearSearchText);
    }

    /**
     * Runs only when ads are enabled and not removed: loads the banner and checks every 500 ms,
     * after a 500 ms delay, whether an interstitial should be loaded; onDestroy cancels the timer.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity)) {
            if (!LuvAppPreferences.getRemoveAds(activity)) {
                loadBannerAd();
                adTimer = new Timer("VideoByCatActivity");
                adTimer.schedule(adCheckTask, 500L, 500L);
            }
        }
    }

    /**
     * Shows one retry view: layoutAd while loadingMore is set, else the try-again text when
     * setupSecondary is true, else the toolbar container; click listeners for all three retry
     * handlers are attached each time.
     */
    private void setupRetryViews(boolean setupSecondary) {
        View secondaryView = binding.tryAgainLayout.layoutText;
        View primaryView = binding.toolbarInclude.container;
        if (setupSecondary) {
            primaryView = secondaryView;
        }
        if (loadingMore) {
            primaryView = binding.layoutAd;
        }

        primaryView.setVisibility(View.VISIBLE);
        binding.toolbarInclude.retryButton.setOnClickListener(v -> onRetryClicked(v));
        binding.tryAgainLayout.cvCategory.setOnClickListener((v) -> onRetrySecondaryClicked(v));
        binding.tvSubtitle.setOnClickListener(v -> onRetryAfterErrorClicked(v));
    }

    /**
     * The term is HTML-escaped before it is put into the markup, so tags typed into the search box
     * show as plain text; String.valueOf turns a null term into the text "null".
     */
    private void showNoResult(String data) {
        binding.layoutAlbums.setVisibility(View.VISIBLE);
        String html = "<html><body><p>No result found for term <span style=\"color:#00C56A\"><b>" + TextUtils.htmlEncode(String.valueOf(data)) + "</b></span> please try again with different search term.</p></body></html>";

        binding.tvTitle.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Case-insensitive substring match over searchList using the default locale; for example
     * "Love" matches "love songs" and "glove". With no match, both lists are hidden and the
     * no-result message shows the typed text.
     */
    private void filterSuggestions(String newText) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (String name : searchList) {
            if (name != null && name.toLowerCase().contains(newText.toLowerCase())) {
                filteredList.add(name);
            }
        }
        if (filteredList.size() > 0) {
            binding.rvAlbums.setVisibility(View.VISIBLE);
            binding.layoutAlbums.setVisibility(View.GONE);
            binding.rvPhotos.setVisibility(View.VISIBLE);
            suggestionAdapter.updateSearch(filteredList, newText);
        } else {
            binding.rvAlbums.setVisibility(View.GONE);
            binding.rvPhotos.setVisibility(View.GONE);
            this.showNoResult(newText);
        }
    }

    /**
     * Showing only turns on the main spinner, but hiding turns off both it and the bottom
     * load-more indicator.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.progressLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a page, inserting a null slot and starting a native ad load whenever the running
     * count is a non-zero multiple of 9. From an empty list, 20 videos give 22 entries with slots
     * at 9 and 18; the positions passed to loadNativeAd are final because everything is appended
     * after the current end.
     */
    void appendResults(List<Object> catalogItems) {

        ArrayList<Object> toAppend = new ArrayList<>();

        if (catalogItems != null) {

            int totalItems = items.size();

            for (Object item : catalogItems) {

                // every ninth slot is reserved for a native ad
                if (totalItems != 0 && totalItems % 9 == 0) {
                    toAppend.add(null);
                    loadNativeAd(activity, totalItems);
                    totalItems++;
                }

                toAppend.add(item);
                totalItems++;
            }
        }

        int start = items.size();
        items.addAll(toAppend);
        videoAdapter.notifyItemRangeInserted(start, toAppend.size());
    }

    /**
     * Hides the suggestion list; public so it can be called from outside the class.
     */
    public void closeSearch() {
        binding.rvAlbums.setVisibility(View.GONE);
    }

    /**
     * The default back handling is not called; the activity finishes in openClickedVideo, after an
     * interstitial if one is ready or at once otherwise.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_back_color));
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_search);
        activity = this;
        // The term and the suggestion list come from intent extras; a missing or malformed
        // "SearchList" makes the parse throw inside the try, leaving searchList empty.
        searchText = getIntent().getStringExtra("SearchText");
        String json = getIntent().getStringExtra("SearchList");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        if (type != null) {
            try {
                searchList.addAll(new Gson().fromJson(json, type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.backButton.setOnClickListener(this::onBackClicked);

        // Two vertical columns; the position arrays read in the scroll listener have one entry per
        // column, and the code reads index 0.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoAdapter = new VideoListAdapter2(items, activity);
        binding.rvPhotos.setLayoutManager(layoutManager);
        binding.rvPhotos.setAdapter(videoAdapter);

        binding.rvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passing null lets the layout manager allocate the position arrays itself.
                int[] firstVisibleItems = null;
                int[] firstCompletelyVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(firstVisibleItems);
                // The scroll-to-top button appears once the first column's first visible position
                // passes 5.
                if (firstCompletelyVisibleItems[0] > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
                // this is to check if we are reaching last 6 items
                if (videoAdapter.getItemCount() > 6 && lastVisibleItems[0] > videoAdapter.getItemCount() - 6 && !loadingMore && hasMorePages) {
                    // loadingMore is set and the page advanced before the request, so the request
                    // asks for the next page and later scroll events do not start another one.
                    // A completed request or resetList clears loadingMore.
                    loadingMore = true;
                    currentPage += 1;
                    binding.progressLoading.setVisibility(View.VISIBLE);
                    requestSearch(searchText);
                }
            }
        });

        binding.fab.setOnClickListener(this::onScrollTopClicked);
        startAdTimer();
        requestSearch(searchText);
        setupSearchView();
    }

    /**
     * Releases the timer, stops the request queue, destroys the banner and any Facebook
     * interstitial, and destroys native ads of both SDKs still held in items.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        try {
            if (facebookInterstitial != null) {
                facebookInterstitial.destroy();
                facebookInterstitial = null;
            }
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Clears the pause flag so the timer may load ads again, and redraws the entry at
     * clickPosition when it is within the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        try {
            if (videoAdapter != null) {
                if (clickPosition < items.size()) {
                    videoAdapter.notifyItemChanged(clickPosition);
                }
            }
        } catch (Exception ignored) {
        }
        OPENING.isEmpty();
    }

    /**
     * Destroys the native ads of the old list, resets paging, bumps the generation so requests
     * still in flight are ignored, empties the grid and asks for page one of the current term.
     */
    public void resetList() {
        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }

            // The page number restarts and loadingMore is cleared; pageSize keeps its value.
            currentPage = 1;
            loadingMore = false;
            searchGeneration++;
            items.clear();
            videoAdapter.notifyDataSetChanged();
            setLoading(true);
            requestSearch(searchText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the stored term into the search field without submitting it, removes focus and hides
     * the suggestions.
     */
    public void setSearchText() {
        binding.searchView.setQuery(searchText, false);
        binding.searchView.clearFocus();
        binding.rvAlbums.setVisibility(View.GONE);
    }

    /**
     * With an ad ready and ads not removed, shows it, lets the timer load the next one and records
     * the show time, which the timer measures the ad duration from; navigation then waits for the
     * full-screen callback, otherwise openClickedVideo runs at once.
     */
    public void showInterstitialAd() {
        if (!LuvAppPreferences.getRemoveAds(activity)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                adShowing = false;
                LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
            }
        }
        openClickedVideo();
    }
}
