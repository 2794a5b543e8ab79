/*
 * Shows a two-column staggered grid of video templates for one category, fetched page by page over
 * Retrofit, with Google native ads placed in the list when the ad preferences allow. The fragment
 * can start from a list passed to its constructor. onCreateView builds the adapter over the items
 * list, and a scroll listener calls loadVideos for the next page, passing the ids already loaded.
 * Responses are appended through addItemsWithAds or a plain append, and loadNativeAd later fills
 * the reserved null slots. Choosing a sort in the dialog scrolls to the top, then refreshVideos
 * clears everything and reloads.
 */
package app.category;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.NativeAd;
import com.google.gson.Gson;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_model.LuvModel_Video_List;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.luvretrofit.LuvRetrofitClient;
import com.welvanor.luv.luvretrofit.LuvRetrofitInterfaces;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.databinding.GridCardsBinding;
import app.databinding.ListScreenBinding;

import java.util.ArrayList;
import java.util.List;

import adapters.VideoListAdapter;

import statuses.AppUtils;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFragment extends Fragment {

    Context context;
    ListScreenBinding binding;
    /**
     * Position of the row the player should open; openVideoPlayer reads it and onResume rebinds
     * that row. It is public, so code outside the fragment can set it before calling
     * openVideoPlayer.
     */
    public int currentPosition = 0;
    /**
     * Category sent with every page request; it is 0 unless a constructor sets it.
     */
    private int categoryId = 0;
    /**
     * Page size reported by the server. It stays 0 until the first successful response sets it,
     * and is then kept for all later pages, including after a re-sort.
     */
    private int pageSize = 0;
    /**
     * Checked before a page load and in refreshVideos; every finished request clears it.
     */
    private boolean isLoading = false;
    /**
     * True while a scroll-triggered next-page request is in flight, so the scroll listener won't
     * start a second one; it also decides whether a failure shows a retry view.
     */
    private boolean isLoadingMore = false;
    /**
     * Set by applySort and cleared by the next successful response. While it is true the scroll
     * listener skips paging and refreshes once the list reaches the top.
     */
    private boolean isSorting = false;
    /**
     * Whether the server may have another page; it is recomputed from each response's size against
     * pageSize.
     */
    private boolean hasMore = false;
    /**
     * Sort key sent to the server and matched by showSortDialog: popular, newest, oldest or
     * random.
     */
    public String sortBy = "newest";
    private VideoListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Rows for the adapter: video models, null placeholders reserved for native ads, and loaded
     * native ad objects. It is passed to the adapter in onCreateView, and each change here is
     * followed by a matching notify call.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Ids of every video loaded so far. joinVideoIds joins them for next-page requests, and
     * refreshVideos clears them.
     */
    private ArrayList<Integer> videoIds = new ArrayList<>();
    /**
     * The request in flight; loadVideos cancels it before starting another, and onFailure ignores
     * the cancelled one.
     */
    private Call<LuvModel_Video_List> currentCall;
    /**
     * Receiver for the remove-ads broadcast, registered in onCreateView and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver;
    /**
     * Initial videos from the list constructor, copied into items when the view is created.
     */
    ArrayList<LuvModelVideoList> videoList = new ArrayList<>();

    public CategoryFragment() {

    }


    public CategoryFragment(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Seeds the first page: the given list becomes videoList, and 20 or more entries set hasMore
     * so scrolling can fetch more. Every id is recorded, so the first next-page request carries
     * them. A null list becomes empty.
     */
    public CategoryFragment(List<LuvModelVideoList> retrofitResponse, int category) {
        try {
            if (retrofitResponse != null) {
                this.videoList = (ArrayList<LuvModelVideoList>) retrofitResponse;
            } else {
                this.videoList = new ArrayList<>();
            }
            this.categoryId = category;
            if (videoList.size() >= 20) {
                hasMore = true;
            }
            for (LuvModelVideoList model : videoList) {
                videoIds.add(model.getVideoId());
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logEvent(requireActivity(), "Fragment_Category " + e.getMessage());
        }
    }

    /**
     * Builds the id string from the list's toString without brackets, e.g. ids [12, 7] give "12,
     * 7". Returns an empty string when nothing is loaded.
     */
    private String joinVideoIds() {
        if (!videoIds.isEmpty()) {
            return videoIds.toString().replace("[", "").replace("]", "").trim();
        }
        return "";
    }

    /**
     * Requests a page for categoryId with the given sort and ids, or reports offline. On success
     * the templates are appended, with ad slots when ads are on, and hasMore, videoIds and the
     * loading flags are updated. On a bad response or a failure, a retry view appears only for a
     * first load; a failed next-page load just clears isLoadingMore.
     */
    private void loadVideos(String sortBy, String ids) {
        if (LuvGlobals.isNetworkAvailable(context)) {
            LuvRetrofitInterfaces apiService = LuvRetrofitClient.createRetrofit(context).create(LuvRetrofitInterfaces.class);
            // Cancelling matters because the scroll listener can call refreshVideos several times
            // while the list sits at the top during a sort; only the newest request should append.
            if (currentCall != null) {
                currentCall.cancel();
            }
            currentCall = apiService.getCatTemplatesPagination("smilely", sortBy, categoryId, ids);
            currentCall.enqueue(new Callback<LuvModel_Video_List>() {
                @Override
                public void onResponse(Call<LuvModel_Video_List> call, Response<LuvModel_Video_List> response) {
                    // A false status is handled like a failed response, in the else branch.
                    if (response.body() != null && response.body().getStatus()) {
                        if (response.body().getData().getTemplates() != null) {
                            // Ad slots are used only when the ad preference is on and the
                            // remove-ads preference is off.
                            if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
                                addItemsWithAds(new ArrayList<>(response.body().getData().getTemplates()));
                            } else {
                                // start is the old size, so the notify covers exactly the new
                                // rows: 22 rows plus 20 templates notify positions 22 to 41.
                                int start = items.size();
                                items.addAll(new ArrayList<>(response.body().getData().getTemplates()));
                                adapter.notifyItemRangeInserted(start, items.size() - start);
                            }
                            if (pageSize == 0) {
                                pageSize = Integer.parseInt(response.body().getData().getPageSize());
                            }
                            // A full page keeps hasMore and any other size ends paging. With
                            // pageSize 20, 20 templates give 20 > 19 and 20 % 20 == 0, so true; 40
                            // also give true; 15 or 0 templates give false.
                            hasMore = response.body().getData().getTemplates().size() > (pageSize - 1);
                            if (response.body().getData().getTemplates().size() % pageSize != 0) {
                                hasMore = false;
                            }
                            for (LuvModelVideoList model : response.body().getData().getTemplates()) {
                                videoIds.add(model.getVideoId());
                            }
                        }
                        setProgressVisible(false);
                        isLoading = false;
                        isLoadingMore = false;
                        // Clearing isSorting here lets scroll paging resume once the re-sorted
                        // first page has arrived.
                        if (isSorting) {
                            isSorting = false;
                        }
                    } else {
                        // A failed next-page load keeps the list as it is; only a first load shows
                        // the header retry view.
                        if (isLoadingMore) {
                            isLoadingMore = false;
                        } else {
                            showRetryView(true);
                        }
                        isLoading = false;
                        setProgressVisible(false);
                    }
                }

                @Override
                public void onFailure(Call<LuvModel_Video_List> call, Throwable t) {
                    // Cancelled calls come from loadVideos replacing them, so they leave the flags
                    // and views to the newer request.
                    if (!call.isCanceled()) {
                        isLoading = false;
                        setProgressVisible(false);
                        if (isLoadingMore) {
                            isLoadingMore = false;
                        } else {
                            showRetryView(true);
                        }
                    }
                }
            });
        } else {
            // Offline: clears the flags and shows the includeItem retry container, whose button
            // calls onFirstRetryClick.
            setProgressVisible(false);
            isLoadingMore = false;
            isLoading = false;
            showRetryView(false);
        }
    }

    /**
     * Scrolls back to the first row. It is bound to fabTryNow, which the scroll listener shows
     * once the first visible position passes 5.
     */
    private void onTopButtonClick(View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        binding.rvCategories.scrollToPosition(0);
    }

    private void onSortButtonClick(View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        showSortDialog();
    }

    /**
     * Retry for the offline container: hides it and reloads the first page with no ids.
     */
    private void onFirstRetryClick(View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        binding.includeItem.container.setVisibility(View.GONE);
        setProgressVisible(true);
        loadVideos(sortBy, "");
    }

    /**
     * Retry for the header error view: reloads the first page with no ids, as onFirstRetryClick
     * does.
     */
    private void onSecondRetryClick(View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        binding.headerView.layoutText.setVisibility(View.GONE);
        setProgressVisible(true);
        loadVideos(sortBy, "");
    }

    /**
     * Retry for a next-page load: shows the progress bar and sends the ids already loaded, as the
     * scroll listener's next-page request does.
     */
    private void onLoadByIdsClick(View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        binding.llAddFrame4.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        loadVideos(sortBy, joinVideoIds());
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Each sort handler dismisses the dialog, stores the new sort key and lets applySort scroll up
     * and reload. The four differ only in the key.
     */
    private void onPopularSelected(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
        sortBy = "popular";
        applySort();
    }

    private void onNewestSelected(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
        sortBy = "newest";
        applySort();
    }

    private void onOldestSelected(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
        sortBy = "oldest";
        applySort();
    }

    private void onRandomSelected(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
        sortBy = "random";
        applySort();
    }

    /**
     * Requests one Google native ad for the null slot at position, which is the slot reserved by
     * addItemsWithAds.
     */
    private void loadNativeAd(Context context, final Integer position) {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.context.getResources().getString(R.string.gl_native_Videolist));
            builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                            Log.e("nativeads", "loaded");
                            // The ad may arrive after the fragment is detached; in that case it is
                            // destroyed instead of being placed.
                            if (!isAdded()) {
                                unifiedNativeAd.destroy();
                                return;
                            }

                            try {
                                // The slot is filled only if it still exists and still holds null.
                                // After refreshVideos clears items, a late ad for an old index is
                                // dropped unless a new placeholder sits at that same position.
                                if (position != -1) {
                                    if (position < items.size()) {
                                        if (items.get(position) == null) {
                                            items.set(position, unifiedNativeAd);
                                            adapter.notifyItemChanged(position);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // A failed load leaves the null placeholder in place.
                            Log.e("nativeads", "Failed " + adError.getMessage());
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(new AdManagerAdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads from the first page. Native ads in items are destroyed before the list and ids are
     * cleared, then loadVideos runs with no ids and the current sortBy.
     */
    private void refreshVideos() {
        try {
            if (!isLoading) {
                setProgressVisible(true);
            }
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
            loadVideos(sortBy, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the progress bar when passed false; code that shows the bar sets its visibility
     * directly.
     */
    private void setProgressVisible(boolean flag) {
        if (!flag) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the retry view: isLoadingMore selects the bottom llAddFrame4, false selects the
     * includeItem container used when offline, and true selects the header text used after a
     * server failure. All three retry click handlers are attached each time, whichever view is
     * shown.
     */
    private void showRetryView(boolean shouldReplaceProgressBar) {
        View view;
        if (isLoadingMore) {
            view = binding.llAddFrame4;
        } else if (!shouldReplaceProgressBar) {
            view = binding.includeItem.container;
        } else {
            view = binding.headerView.layoutText;
        }
        view.setVisibility(View.VISIBLE);
        binding.includeItem.retryButton.setOnClickListener(view1 -> onFirstRetryClick(view1));
        binding.headerView.cvCategory.setOnClickListener(view12 -> onSecondRetryClick(view12));
        binding.viewsTv.setOnClickListener(view13 -> onLoadByIdsClick(view13));
    }

    /**
     * Hides any retry views and sets isSorting. If the list is scrolled away from the top, it
     * smooth-scrolls up, and the scroll listener refreshes once the first position is 0; otherwise
     * it refreshes at once. With an empty list it only sets isSorting.
     */
    private void applySort() {
        if (binding.includeItem.container.getVisibility() == View.VISIBLE)
            binding.includeItem.container.setVisibility(View.GONE);
        if (binding.headerView.layoutText.getVisibility() == View.VISIBLE)
            binding.headerView.layoutText.setVisibility(View.GONE);
        isSorting = true;
        if (items.size() > 0) {
            // Passing null makes the layout manager allocate the array; index 0 is the first
            // column.
            if (layoutManager.findFirstCompletelyVisibleItemPositions(null)[0] > 0)
                binding.rvCategories.smoothScrollToPosition(0);
            else refreshVideos();
        }
    }

    /**
     * Appends videos, reserving a null slot and starting an ad load wherever the absolute position
     * is a nonzero multiple of 9. Counting starts at items.size(), so the pattern continues across
     * pages. From an empty list, 20 videos give 22 rows with placeholders at 9 and 18; a later
     * page starting at 22 gets its first placeholder at 27.
     */
    void addItemsWithAds(List<Object> videos) {
        ArrayList<Object> results = new ArrayList<>();
        if (videos != null) {
            int index = items.size();
            for (Object obj : videos) {
                // reserve a slot for a native ad after every 9 items
                if (index != 0 && index % 9 == 0) {
                    results.add(null);
                    loadNativeAd(context, index);
                    index++;
                }
                results.add(obj);
                index++;
            }
        }
        items.addAll(results);
        // The insert range starts at the old size, which is the first new row.
        adapter.notifyItemRangeInserted(items.size() - results.size(), results.size());
    }

    /**
     * Opens the player for the row at currentPosition if it is a video model, passing the model as
     * JSON under "video_object". Placeholders, ads and out-of-range positions do nothing.
     */
    public void openVideoPlayer() {
        if (currentPosition != -1)
            if (currentPosition < items.size()) {
                if ((items.get(currentPosition) instanceof LuvModelVideoList)) {
                    LuvModelVideoList videoList = (LuvModelVideoList) items.get(currentPosition);
                    Intent player = new Intent(context, LuvPlayVideoActivityss.class);
                    // If the player is already in the back stack, CLEAR_TOP closes the activities
                    // above it instead of stacking another copy.
                    player.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.putExtra("video_object", new Gson().toJson(videoList));
                    context.startActivity(player);
                }
            }
    }

    /**
     * Shows the sort dialog with the card for the current sortBy highlighted in the main color:
     * popular is cardBottomLeft, newest is cardTopLeft, oldest is cardTopRight and random is
     * cardBottomRight. Any other value leaves the layout's default colors.
     */
    public void showSortDialog() {
        GridCardsBinding layoutBind = (GridCardsBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_layout_sortby_list, null, false);
        final Dialog dialog = new Dialog(context, R.style.MyAlertDialog);
        dialog.setContentView(layoutBind.getRoot());
        dialog.show();
        // Tapping the outer frame dismisses the dialog.
        layoutBind.frameContainer.setOnClickListener(view -> dismissDialog(dialog, view));
        // Setting a listener, even null, makes the content view clickable, so taps inside it are
        // consumed instead of reaching the frame that dismisses.
        layoutBind.layoutContent.setOnClickListener(null);
        if (sortBy.equalsIgnoreCase("popular")) {
            layoutBind.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_main_color));
            layoutBind.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));

            layoutBind.textThird.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
            layoutBind.textSecond.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textFourth.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textFirst.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));

            layoutBind.imageThird.setColorFilter(ContextCompat.getColor(context, R.color.white));
            layoutBind.imageFirst.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageSecond.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageFourth.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
        } else if (sortBy.equalsIgnoreCase("newest")) {
            layoutBind.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_main_color));
            layoutBind.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));

            layoutBind.textThird.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textSecond.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
            layoutBind.textFourth.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textFirst.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));

            layoutBind.imageThird.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageFirst.setColorFilter(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.imageSecond.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageFourth.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
        } else if (sortBy.equalsIgnoreCase("oldest")) {
            layoutBind.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_main_color));
            layoutBind.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));

            layoutBind.textThird.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textSecond.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textFourth.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
            layoutBind.textFirst.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));

            layoutBind.imageThird.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageFirst.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageSecond.setColorFilter(ContextCompat.getColor(context, R.color.white));
            layoutBind.imageFourth.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
        } else if (sortBy.equalsIgnoreCase("random")) {
            layoutBind.cardBottomLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardTopLeft.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardTopRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.cardBottomRight.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_main_color));

            layoutBind.textThird.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textSecond.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textFourth.setTextColor(ContextCompat.getColor(context, R.color.app_light_white_color));
            layoutBind.textFirst.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));

            layoutBind.imageThird.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageFirst.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageSecond.setColorFilter(ContextCompat.getColor(context, R.color.app_back_color));
            layoutBind.imageFourth.setColorFilter(ContextCompat.getColor(context, R.color.app_light_white_color));
        }
        layoutBind.cardBottomLeft.setOnClickListener(view -> onPopularSelected(dialog, view));
        layoutBind.cardTopLeft.setOnClickListener(view -> onNewestSelected(dialog, view));
        layoutBind.cardTopRight.setOnClickListener(view -> onOldestSelected(dialog, view));
        layoutBind.cardBottomRight.setOnClickListener(view -> onRandomSelected(dialog, view));
    }


    /**
     * Builds the grid and adapter, loads the constructor's videos into items, and wires the scroll
     * listener, the remove-ads receiver and the two floating buttons. The first page gets ad slots
     * only when the ad preferences allow and the network is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (ListScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        // Methods below use this field, so they rely on onCreateView having run first.
        context = requireActivity();

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new VideoListAdapter(items, this);
        binding.rvCategories.setLayoutManager(layoutManager);
        binding.rvCategories.setAdapter(adapter);
        if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context) && LuvGlobals.isNetworkAvailable(context)) {
            addItemsWithAds(new ArrayList<>(videoList));
        } else {
            items.addAll(new ArrayList<>(videoList));
            adapter.notifyItemRangeInserted(adapter.getItemCount(), items.size());
        }
        binding.rvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first column's positions are used; null arrays let the layout manager
                // allocate them.
                int[] firstVisibleItems = null;
                firstVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                int[] lastVisibleItems = null;
                lastVisibleItems = layoutManager.findLastVisibleItemPositions(lastVisibleItems);
                if (firstVisibleItems[0] > 5) {
                    binding.fabTryNow.show();
                } else {
                    binding.fabTryNow.hide();
                }
                // Completes a sort started while scrolled down: once the top is reached, the list
                // is cleared and reloaded.
                if (firstVisibleItems[0] == 0 && isSorting) {
                    Log.e("check_call", "isSorting : " + isSorting);
                    refreshVideos();
                }
                Log.e("check_call", "hasMore : " + hasMore);
                // Requests the next page when the last visible row is within 5 of the end, e.g. at
                // position 17 or later with 22 rows, unless a sort, another load or the end of the
                // data blocks it.
                if (lastVisibleItems[0] > adapter.getItemCount() - 6) {
                    if (!isSorting) {
                        if (!isLoadingMore && !isLoading && hasMore) {
                            isLoadingMore = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            loadVideos(sortBy, joinVideoIds());
                        }
                    }
                }
            }
        });

        // A receiver left from an earlier view of this fragment is unregistered before a new one
        // replaces it.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        // registering BroadcastReceiver
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When ads are turned off at runtime, the adapter's removeNonVideoItems is called.
                if (intent.getAction().equalsIgnoreCase("com.welvanor.luv.BR_REMOVE_ADS")) {
                    adapter.removeNonVideoItems();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welvanor.luv.BR_REMOVE_ADS");
        context.registerReceiver(receiver, filter);

        binding.fabTryNow.setOnClickListener(view -> onTopButtonClick(view));
        binding.fabTryNow2.setOnClickListener(view -> onSortButtonClick(view));
        return binding.getRoot();
    }

    /**
     * Destroys every native ad still in items, then unregisters the receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
            // unregistering BroadcastReceiver
            context.unregisterReceiver(receiver);
            receiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebinds the row at currentPosition when the fragment resumes; adapter stays null
            // until onCreateView runs.
            if (adapter != null) {
                if (currentPosition < items.size())
                    adapter.notifyItemChanged(currentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
