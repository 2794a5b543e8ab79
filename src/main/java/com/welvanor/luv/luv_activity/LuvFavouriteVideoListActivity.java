/*
 * Shows the user's liked video templates in a two-column grid, fetched from the server by id and
 * ordered by the local list of likes, with native ads mixed in and interstitial and banner ads
 * around navigation. onCreate wires up the list and buttons, starts the ad timer and calls
 * loadFavourites. Its Volley callbacks go to onFavouritesResponse or onFavouritesError, and
 * results pass through applyFavouriteOrder and, when list ads are on, appendItems into the shared
 * items list the adapter draws. A background timer preloads an interstitial, and
 * showInterstitialAd shows it when one is ready; openVideoPlayer then runs from the ad callbacks,
 * or at once when no ad is ready, and either opens the item at clickPosition or finishes the
 * activity when exiting. The flags isLoading, isLoadingMore, needsReset and hasMore gate
 * scroll-triggered loads, and onDestroy releases the timer, request queue and ad objects.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.welvanor.luv.luv_globals.LuvGlobals;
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
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.databinding.HomeScreenBinding;

import java.util.ArrayList;
import java.util.Collections;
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

import adapters.VideoListAdapter2;

import org.json.JSONException;
import org.json.JSONObject;

import rolex.video.status.maker.R;

public class LuvFavouriteVideoListActivity extends AppCompatActivity {
    HomeScreenBinding binding;
    /**
     * Backing list shared with the adapter. It holds LuvModelVideoList rows, null placeholders
     * reserved for native ads, and loaded native ad objects, and each change to it is followed by
     * a matching adapter notify call.
     */
    private ArrayList<Object> items = new ArrayList<>();

    /**
     * Marked nullable but assigned in onCreate before the scroll listener that reads it can fire.
     */
    @Nullable
    private StaggeredGridLayoutManager layoutManager;
    private VideoListAdapter2 adapter;
    /**
     * needsReset makes a scroll back to the top clear and reload the list, and it blocks
     * load-more. isLoading and isLoadingMore block overlapping requests. hasMore must be true for
     * the scroll listener to request more.
     */
    private boolean needsReset = false,
            isLoading = false,
            isLoadingMore = false,
            hasMore = false;

    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    private RequestQueue requestQueue;
    /**
     * Index into items of the entry to open after an interstitial; openVideoPlayer checks it
     * against the list size and the item type before using it.
     */
    public int clickPosition = 0;

    /**
     * interstitialPending is read and written from both the timer thread and the UI thread.
     * exiting makes openVideoPlayer finish the activity instead of opening a video. paused stops
     * preloading while the activity is in the background.
     */
    private boolean interstitialPending = false, exiting = false, paused = false;

    Activity activity;

    // Preloads an interstitial once the minimum interval since the last one has almost elapsed
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                // Preloading starts 9.5 seconds before the interval ends. With an interval of
                // 60000 ms, loading begins once more than 50500 ms have passed since the last
                // interstitial was shown.
                if ((System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity)) > (LuvAppPreferences.getAdDuration(activity) - 9500) && !interstitialPending) {
                    // The task runs every 500 ms on the Timer thread, so this check simply repeats
                    // until the activity is resumed.
                    if (!paused) {
                        // This flag stops the 500 ms ticks from starting another load. It is
                        // cleared in showInterstitialAd once an ad is shown, or when a load fails.
                        interstitialPending = true;
                        showInterstitial();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        // The binding must exist before anything below, since every view reference goes through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favourite_video_list);
        activity = this;

        binding.emptyText.setText("Favorites");

        binding.imageView.setOnClickListener(this::onBackClicked);

        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        adapter = new VideoListAdapter2(items, activity);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(adapter);
        binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With two spans these arrays hold one entry per column; only the first column's
                // positions are used.
                int[] first_items = layoutManager.findFirstVisibleItemPositions(null);
                int[] last_items = layoutManager.findLastVisibleItemPositions(null);

                // The scroll-to-top button appears once the first column's top visible position
                // passes 5.
                if (first_items[0] > 5)
                    binding.fabPrimary.show();
                else
                    binding.fabPrimary.hide();

                if (first_items[0] == 0 && needsReset)
                    resetList();

                // Load-more fires when the last visible position is within six of the end; with 30
                // items, a last visible position of 25 qualifies. isLoadingMore is set first so
                // later scroll events don't send a second request.
                if (last_items[0] > (adapter.getItemCount() - (2 * 3) ) && !needsReset && !isLoadingMore && !isLoading && hasMore) {
                    isLoadingMore = true;
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    loadFavourites();
                }
            }
        });

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.fabPrimary.setOnClickListener(this::scrollToTop);
        binding.fabSecondary.setOnClickListener(this::onTapClicked);

        // Starting ads before the first load lets the banner and the preload timer run alongside
        // the network request.
        startAdTimer();

        loadFavourites();

        // Tapping the overlay card goes through onBackPressed, so it takes the same
        // interstitial-then-finish path as the back arrow.
        binding.progressOverlay.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(LuvFavouriteVideoListActivity.this, R.raw.button_tap);
                onBackPressed();
            }
        });
    }

    /**
     * Keeps only the server templates whose id is in the liked-id list, puts them in that list's
     * order, then reverses them. Likes [4, 9, 12] with server results [12, 4] give [4, 12], then
     * [12, 4]. Liked ids with no matching template are skipped. If the liked list is null, the
     * size call throws inside the try and no rows are matched.
     */
    private void applyFavouriteOrder(List<LuvModelVideoList> items2){
        List<LuvModelVideoList> items1 = new ArrayList<>();
        List<Integer> favouriteList = LuvAppPreferences.getLikedVideos(this);
        try{
            for(int i= 0; i < favouriteList.size(); i++){
                for(int j=0; j < items2.size(); j++){
                    int id2 = items2.get(j).getVideoId();
                    // id2 is an int, so the Integer from the list is unboxed and compared by
                    // value, not by reference.
                    if(id2==favouriteList.get(i)){
                        items1.add(items2.get(j));
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Collections.reverse(items1);
        // With list ads on, appendItems adds ad placeholders; otherwise the rows are appended
        // directly and only the new range is notified.
        if (LuvAppPreferences.getListAdShow(activity))
            appendItems(new ArrayList<>(items1));
        else {
            int start = items.size();
            items.addAll(new ArrayList<>(items1));
            adapter.notifyItemRangeInserted(start, items1.size());
        }
    }
    /**
     * Favourite ids are joined with commas, so [4,9,12] becomes "4,9,12". When the list is null or
     * empty, no request is sent and the loading state is cleared.
     */
    private void loadFavourites(){
        // With no network, the refresh spinner stops and a retry view is shown instead of sending
        // a request.
        if (LuvGlobals.isNetworkAvailable(activity)) {

            int i=0;
            String favIds="";
            // getLikedVideos is read again at each use here rather than once.
            if(LuvAppPreferences.getLikedVideos(this)!=null && LuvAppPreferences.getLikedVideos(this).size()>0){
                for(i=0; i < LuvAppPreferences.getLikedVideos(this).size() ; i++){
                    if(i==0){
                        favIds = favIds+""+LuvAppPreferences.getLikedVideos(this).get(i)+"";
                    }else{
                        favIds = favIds +","+LuvAppPreferences.getLikedVideos(this).get(i)+"";
                    }
                }

                // The copy is needed because favIds is reassigned in the loop, and the anonymous
                // request class below can only capture effectively final locals.
                String str_ids = favIds;
                // Volley delivers the response and error callbacks on the main thread, so the
                // handlers can touch views directly.
                StringRequest myReq = new StringRequest(Request.Method.POST,
                        LuvAppPreferences.getBaseUrl(this) +  "/api/v1/get-favorite-templates",
                        response -> onFavouritesResponse(response), error -> onFavouritesError(error)) {
                    @Override
                    protected Map<String, String> getParams() {

                        Map<String, String> params = new HashMap<>();
                        String responsestringObj = "smilely";
                        params.put("app_name",responsestringObj);
                        params.put("favorite_template_ids", str_ids);
                        return params;
                    }
                };

                // The queue is created on first use and reused for every later request, then
                // stopped in onDestroy.
                if (requestQueue == null)
                    requestQueue = Volley.newRequestQueue(activity);
                requestQueue.add(myReq);
            } else {
                if (binding.swipeRefresh.isRefreshing())
                    binding.swipeRefresh.setRefreshing(false);
                // The chained assignments evaluate to false, so this clears both flags and hides
                // both progress bars in one step.
                setLoading(isLoading = isLoadingMore = false);
            }
        } else {
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);

            setLoading(isLoading = false);
            showRetryView(false);
        }
    }

    /**
     * Runs after an interstitial closes or fails to show, or directly when none is ready. A
     * pendingAction of "resume" is consumed by one call, and that call opens nothing.
     */
    private void openVideoPlayer() {
        if (!exiting) {
            if (pendingAction.equalsIgnoreCase("resume"))
                pendingAction = "";
            else if (clickPosition < items.size() && items.get(clickPosition) instanceof LuvModelVideoList) {
                LuvModelVideoList itemData = (LuvModelVideoList) items.get(clickPosition);
                Intent intent = new Intent(activity, LuvPlayVideoActivityss.class);
                // CLEAR_TOP reuses a player activity already in the task, closing whatever sits
                // above it, rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The item is serialized to JSON so the player can rebuild it from a string extra.
                intent.putExtra("video_object", new Gson().toJson(itemData));
                activity.startActivity(intent);
            }
        } else {
            activity.finish();
        }
    }

    /**
     * The body is parsed twice: once as a JSONObject to read status, then by Gson into the full
     * model. Malformed JSON or a missing status throws JSONException, which is handled like a
     * network error.
     */
    private void onFavouritesResponse(String response1) {
        try {
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);

            JSONObject responseObject = new JSONObject(response1);
            boolean status = responseObject.getBoolean("status");
            if (status) {
                Gson gson = new Gson();
                LuvModel_Video_List response = gson.fromJson(response1, LuvModel_Video_List.class);

                List<LuvModelVideoList> items0 = response.getData().getTemplates();

                applyFavouriteOrder(items0);


                setLoading(isLoading = isLoadingMore = false);

                // needsReset is cleared only after a successful load, which stops repeated resets
                // and unblocks load-more.
                if (needsReset)
                    needsReset = false;

            } else {
                if (binding.swipeRefresh.isRefreshing())
                    binding.swipeRefresh.setRefreshing(false);

                // A failed load-more only drops its flag; a failed first load shows the footer
                // retry view.
                if (isLoadingMore)
                    isLoadingMore = false;
                else
                    showRetryView(true);
                isLoading = false;
                setLoading(isLoading);
            }
        } catch (JSONException e) {
            onFavouritesError(new VolleyError(e));
        }
    }

    /**
     * Mirrors the failure branch of onFavouritesResponse: it stops the spinner, clears isLoading,
     * and either drops the load-more flag or shows the retry view.
     */
    private void onFavouritesError(VolleyError error) {
        if (binding.swipeRefresh.isRefreshing())
            binding.swipeRefresh.setRefreshing(false);
        isLoading = false;
        setLoading(isLoading);
        if (isLoadingMore)
            isLoadingMore = false;
        else
            showRetryView(true);
    }

    private void onBackClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Pull-to-refresh empties the list first so the new results are not appended after the old
     * ones.
     */
    private void onRefresh() {
        items.clear();
        adapter.notifyDataSetChanged();
        loadFavourites();
    }

    private void scrollToTop(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.itemList.scrollToPosition(0);
    }

    private void onTapClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
    }

    /**
     * Each retry handler hides the retry view it was bound to in showRetryView, then reloads.
     */
    private void onRetryFirstClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.searchBar.container.setVisibility(View.GONE);
        setLoading(true);
        loadFavourites();
    }

    private void onRetryMoreClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.actionButtons.layoutText.setVisibility(View.GONE);
        setLoading(true);
        loadFavourites();
    }

    private void onRetryFooterClicked(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.listHeader.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        loadFavourites();
    }

    /**
     * Loads a native ad for the null placeholder at position. The ad fills the slot only if that
     * index still holds null, so slots that were cleared or filled in the meantime are left alone.
     * If the activity is finishing or changing configuration, the ad is destroyed at once.
     */
    private void loadNativeAd(Context context, final Integer position) {
        new AdLoader.Builder(activity, this.activity.getResources().getString(R.string.gl_native_Videolist))
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                        Log.e("nativeads","loaded");
                        if (LuvFavouriteVideoListActivity.this.isFinishing() || LuvFavouriteVideoListActivity.this.isChangingConfigurations()) {
                            unifiedNativeAd.destroy();
                            return;
                        }


                        try {
                            if (position != -1 && position < items.size() && items.get(position) == null) {
                                items.set(position, unifiedNativeAd);
                                adapter.notifyItemChanged(position);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e("nativeads","Failed "+adError.getMessage());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * The load is posted to the UI thread because the timer calls this from its own thread, and
     * the ads SDK expects loads on the main thread. After a successful load the ad is held until
     * showInterstitialAd shows it, and interstitialPending stays true meanwhile, so the timer
     * starts no further loads.
     */
    private void showInterstitial(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(
                        activity,
                        activity.getResources().getString(R.string.gl_PartyFavouriteVideoListActivity_inter),
                        adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                interstitialAd = null;
                                interstitialPending = false;
                            }

                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                                interstitialAd = interstitialAd1;
                                // Both dismissal and a failed show continue to openVideoPlayer, so
                                // the pending navigation or exit still happens. The reference is
                                // dropped once the ad is shown, because an interstitial can be
                                // shown only once.
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        openVideoPlayer();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        openVideoPlayer();
                                    }
                                });
                            }
                        }
                );
            }
        });
    }

    /**
     * Setting exiting makes openVideoPlayer finish the activity, whether it runs after the
     * interstitial closes or runs directly.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        showInterstitialAd();
    }

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner size is computed
     * from; 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * The banner is added to rootLayout only after it loads. On failure the container is emptied
     * and the divider hidden, so no blank space is left.
     */
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyFavouriteVideoListActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("check_error",adError.getMessage()+"");
                binding.dividerView.setVisibility(View.GONE);
                binding.rootLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.rootLayout.removeAllViews();
                binding.rootLayout.addView(adView);
                binding.dividerView.setVisibility(View.VISIBLE);
            }
        });
    }

    Timer refreshTimer;

    /**
     * The banner and the preload timer start only when ads are on and not removed; otherwise
     * refreshTimer stays null, which onDestroy checks. The first tick comes after 500 ms, then one
     * every 500 ms.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            refreshTimer = new Timer("VideoByCatActivity");
            refreshTimer.schedule(adTimerTask, 500, 500);
        }
    }

    /**
     * During a load-more the list header is shown. Otherwise the first-page view is shown when
     * footer is false, or the footer view when it is true. All three retry listeners are bound
     * again on each call.
     */
    private void showRetryView(boolean footer) {
        View retryView = isLoadingMore ? binding.listHeader : (!footer ? binding.searchBar.container : binding.actionButtons.layoutText);
        retryView.setVisibility(View.VISIBLE);

        binding.searchBar.retryButton.setOnClickListener(this::onRetryFirstClicked);
        binding.actionButtons.cvCategory.setOnClickListener(this::onRetryMoreClicked);

        binding.countText.setOnClickListener(this::onRetryFooterClicked);
    }

    /**
     * Destroys native ads from both SDKs before clearing, since clearing drops the references this
     * list holds to them. setLoading(true) is skipped when a load is already marked in progress.
     */
    private void resetList() {
        try {
            if (!isLoading)
                setLoading(true);


            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }

            items.clear();
            adapter.notifyDataSetChanged();

            loadFavourites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing affects only refreshBar. loadingBar is shown by the scroll listener and the footer
     * retry, and both bars are hidden here when loading ends.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            binding.refreshBar.setVisibility(View.VISIBLE);
        } else {
            binding.refreshBar.setVisibility(View.GONE);
            binding.loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Numbering starts from the current list size, so placeholders keep their spacing across
     * calls. Appending 10 rows to an empty list puts rows at 0 to 8, a null at 9 with an ad
     * request for 9, and the tenth row at 10; the next placeholder goes at 18. A null argument
     * appends nothing and notifies an empty range.
     */
    void appendItems(@Nullable List<Object> items1) {
        List<Object> newItems = new ArrayList<>();

        if (items1 != null) {
            int currentIndex = items.size();
            for (Object item : items1) {
                // Every ninth slot is reserved for a native ad
                if (currentIndex != 0 && currentIndex % 9 == 0) {
                    newItems.add(null);
                    // The post-increment passes the placeholder's own index to loadNativeAd, then
                    // moves past it for the next row.
                    loadNativeAd(activity, currentIndex++);
                }
                newItems.add(item);
                currentIndex++;
            }
        }

        int start = items.size();
        items.addAll(newItems);
        adapter.notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Cancelling the timer stops further ad ticks, and stopping the queue halts Volley's
     * dispatchers. Native ads still in the list are destroyed, checking for both SDK types.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null)
            refreshTimer.cancel();
        if (requestQueue != null)
            requestQueue.stop();
        if (bannerAdView != null)
            bannerAdView.destroy();

        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the flag read by the timer task changes; the timer itself keeps ticking while
        // paused.
        paused = true;
    }

    /**
     * Read and cleared by openVideoPlayer, where the value "resume" makes one call skip opening a
     * video.
     */
    String pendingAction = "";

    @Override
    protected void onResume() {
        super.onResume();
        // On return, the row at clickPosition is redrawn if it is still within the list.
        paused = false;
        try {
            if (adapter!=null && clickPosition <items.size()){
                adapter.notifyItemChanged(clickPosition);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With ads removed, navigation happens at once. Otherwise a preloaded ad is shown and the time
     * is saved, which restarts the interval the timer waits on, and openVideoPlayer then runs from
     * the ad's dismissal callback. With no ad ready, navigation happens at once.
     */
    public void showInterstitialAd() {
        if (LuvAppPreferences.getRemoveAds(activity)) {
            openVideoPlayer();
            return;
        }


        if(interstitialAd!=null) {
            interstitialAd.show(this);
            interstitialPending = false;
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        }else{
            openVideoPlayer();
        }
    }
}
