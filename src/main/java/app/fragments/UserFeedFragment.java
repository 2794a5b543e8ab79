/*
 * Shows one user's media posts in a three-column grid with full-width native ad slots.
 * Portrait-shaped posts are also passed to a reels fragment of the hosting
 * UserInformationActivity. With no stored cookies, onCreateView shows a login prompt. Otherwise
 * setupFeed builds the grid and listeners and calls loadFeed for the first page, unless the
 * account is private and not followed. loadFeed and loadMoreFeed share the call field and
 * endCursor; InfiniteScrollListener triggers onLoadMore, which sets loadingMore and calls
 * loadMoreFeed. Both send each page's nodes to appendFeed, which adds them to feedItems with null
 * ad slots that loadNativeAd fills later.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.feed.FeedTimeline;
import com.welvanor.luv.bean.feed.Node;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.InfiniteScrollListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.databinding.NewStatusLayoutBinding;

import adapters2.FeedAdapter;

import statuses.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFeedFragment extends Fragment implements InfiniteScrollListener.OnLoadMoreListener
{
    /**
     * Public and passed to FeedAdapter along with feedItems.
     */
    public NewStatusLayoutBinding binding;
    public FeedAdapter adapter;
    private Context context;
    /**
     * Set only by the one-argument constructor; while it is null, onCreateView returns the bare
     * layout without a feed.
     */
    User user;
    /**
     * Scratch list holding only the nodes of the latest response; it is cleared each time and a
     * copy goes to appendFeed.
     */
    public ArrayList<Object> feedNodes = new ArrayList<>();
    /**
     * The grid's content, shared with FeedAdapter. It holds post nodes, null ad slots and the
     * NativeAd objects placed into those slots.
     */
    public ArrayList<Object> feedItems = new ArrayList<>();
    GridLayoutManager layoutManager;
    InfiniteScrollListener scrollListener;
    /**
     * Cursor for the next page from the last response; it is empty when the server reported no
     * next page.
     */
    String endCursor = "";
    private Call<FeedTimeline> call;
    public boolean loadingMore = false;
    /**
     * From the last response's page info; onLoadMore does nothing while it is false.
     */
    public boolean hasMore = true;
    /**
     * Chooses what a tap on the toolbar container does: true reloads from the start, false asks
     * for the next page again.
     */
    public boolean canRefresh = true;

    /**
     * Posts added since the last ad slot. It carries across pages, so 5 at the end of one page
     * continues at 6 on the next.
     */
    private int itemsSinceAd = 0;
    /**
     * Index in feedItems that the next entry will take, counting posts and ad slots. loadNativeAd
     * uses it as the slot's position.
     */
    private int feedPosition = 0;

    public ArrayList<Node> reelNodes = new ArrayList<>();

    public UserFeedFragment()
    {

    }

    public UserFeedFragment (User user)
    {
        this.user = user;
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_post, container, false);
        // Without a user there is nothing to request, so the layout is returned empty.
        if (user == null) return binding.getRoot();

        // Stored cookies decide between the feed and the login prompt; the requests send those
        // cookies.
        if (!LuvAppPreferences.getCookies(context).isEmpty()) {
            setupFeed ();
        }
        else
        {
            binding.rootLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            // The login button is found inside the topDivider view.
            RelativeLayout rlLogin = binding.topDivider.findViewById(R.id.rlLogin);

            rlLogin.setOnClickListener(view -> {
                openLogin(view);
            });
        }

        return binding.getRoot();
    }

    private void setupFeed ()
    {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);

        // Three columns; the span lookup below lets some rows fill all three.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        scrollListener = new InfiniteScrollListener(layoutManager, this);
        scrollListener.resetLoading ();
        binding.itemList.addOnScrollListener(scrollListener);
        binding.itemList.setLayoutManager(layoutManager);
        adapter = new FeedAdapter(feedItems, context, user, binding);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Swipe refresh is switched off; the code only ever clears its spinner.
        binding.swipeRefresh.setEnabled(false);
        binding.itemList.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // view types 2, 3 and 4 take the whole row
            @Override
            public int getSpanSize(int position) {
                // Example: a type 0 cell gets 1 of 3 columns, so three share a row; a type 3 row
                // gets all 3.
                if (adapter.getItemViewType(position) != 2 && adapter.getItemViewType(position) != 3 && adapter.getItemViewType(position) != 4) {
                    return 1;
                }
                return 3;
            }
        });
        binding.toolbarInclude.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container is shown after failures, so this tap acts as a retry: a full
                // reload when canRefresh is true, otherwise a next-page load.
                if (canRefresh) {
                    if (GlobalConstant.isNetworkAvailable(context)) {
                        canRefresh = true;
                        // The cursor and items are cleared before loadFeed so the first page
                        // replaces the grid.
                        endCursor = "";
                        feedItems.clear();
                        loadFeed();
                        return;
                    }
                    // Offline reload only stops the spinner; no toast is shown here.
                    if (binding.swipeRefresh.isRefreshing()) {
                        binding.swipeRefresh.setRefreshing(false);
                    }
                } else if (!loadingMore) {
                    canRefresh = false;
                    loadMoreFeed();
                }
            }
        });
        binding.emptyState.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile in the Instagram app when an activity can take the intent,
                // otherwise as a web address in any viewer.
                Uri uri = Uri.parse("http://instagram.com/_u/" + user.getUsername());
                Intent likeIng = new Intent("android.intent.action.VIEW", uri);
                likeIng.setPackage("com.instagram.android");
                if (canResolveIntent(getActivity(), likeIng))
                {
                    startActivity(likeIng);
                } else {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/" + user.getUsername())));
                }
            }
        });

        // The load is skipped only when the status says not followed and private. Then the
        // empty-state buttons are shown instead; an unknown status or privacy flag still loads.
        if (user.getFriendshipStatus() == null || user.getFriendshipStatus ().getFollowing ()) {}
        else
        {
            if (user.getFriendshipStatus().getIsPrivate() == null || !user.getFriendshipStatus().getIsPrivate()) {
            } else {
                binding.emptyState.buttonsLayout.setVisibility(View.VISIBLE);
                return;
            }
        }

        loadFeed ();
    }

    private boolean canResolveIntent(Context context, Intent intent)
    {
        // True when at least one activity matches with MATCH_DEFAULT_ONLY.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void openLogin(View view) {
        Intent intent = new Intent(context, LoginUserActivity.class);
        // Request code 987 is matched in onActivityResult.
        startActivityForResult(intent, 987);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 987 for request 987 counts as a login. The host activity is finished and
        // started again with its own intent so the feed is built with the new cookies.
        if (requestCode == 987 && resultCode == 987) {

            Intent intent = getActivity().getIntent();
            getActivity().finish();//finishing activity
            startActivity(intent);
        }
    }



    /**
     * Requests one native ad for the null slot at position. When the ad arrives it is stored only
     * if the fragment is attached, the index is in range and the slot is still null; otherwise it
     * is dropped.
     */
    private void loadNativeAd(Context context, final Integer position)
    {

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, context.getResources().getString(R.string.gl_native_Videolist));
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("nativeads", "loaded");
                try {
                    // The slot may have moved or been filled by a reload before the ad arrived,
                    // hence the range and null checks.
                    if (isAdded() && position != -1 && position < feedItems.size()) {
                        if (feedItems.get(position) == null)
                        {
                            feedItems.set(position, nativeAd);
                            adapter.notifyItemChanged(position);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("nativeads", "Failed " + error.getMessage());
            }

        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdManagerAdRequest.Builder().build());

    }

    private void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the nodes into a batch, inserts ad slots, appends the batch to feedItems and notifies
     * only the inserted range. Nothing happens when the fragment is detached or the list is null.
     */
    void appendFeed(List<Object> mediaNodes) {

        if (isAdded()) {

            ArrayList<Object> result = new ArrayList<>();

            if (mediaNodes != null) {

                for (Object data : mediaNodes) {

                    result.add(data);
                    itemsSinceAd += 1;
                    feedPosition += 1;

                    // every ninth item gets a null slot that a native ad fills once loaded
                    if (LuvAppPreferences.getAdShow(getActivity()) && !LuvAppPreferences.getRemoveAds(getActivity())) {
                        // Ad slots are added only when ads are enabled and not removed. Example:
                        // with itemsSinceAd at 7 and a page of 5, the batch becomes post, post,
                        // null, post, post, post.
                        if (itemsSinceAd == 9) {
                            itemsSinceAd = 0;
                            result.add(null);
                            // feedPosition already counts the ninth post, so it equals the index
                            // of the null: from 0, nine posts make it 9, the null sits at 9, and
                            // the counter then moves to 10.
                            loadNativeAd(context, feedPosition);

                            feedPosition += 1;
                        }
                    }

                }

                // Example: with 18 entries and a batch of 6, entries 18..23 are notified.
                int start = adapter.getItemCount();
                feedItems.addAll(result);

                adapter.notifyItemRangeInserted(start,
                        result.size () );
            }


        }

    }

    /**
     * Requests the first page of up to 50 posts and appends them through appendFeed. It also hands
     * that page's portrait posts to the reels fragment.
     */
    public void loadFeed ()
    {
        Log.d("checkrequest", "" + LuvAppPreferences.getFeedKey(context));
        Log.d("checkrequest", "" + user.getUserId());

        if (GlobalConstant.isNetworkAvailable(context)) {
            binding.progressBar.setVisibility(View.VISIBLE);

            RetrofitInterfaces apiService =
                    RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            // A cancelled call reaches onFailure with isCanceled true and is not logged.
            if (call != null) {
                call.cancel();
            }

            // Sends the stored feed key, the user id as text, the page size, the cookies (context
            // cast to Activity) and a fixed user-agent header.
            call = apiService.fetchFeedTimeline(LuvAppPreferences.getFeedKey (context), user.getUserId() + "", "50",
                    LuvAppPreferences.getCookies((Activity) context),
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");

            call.enqueue(new Callback<FeedTimeline> () {
                @Override
                public void onFailure(Call<FeedTimeline> call, Throwable throwable) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (loadingMore) {
                        canRefresh = false;
                        setProgressVisible(false);
                        loadingMore = false;

                    }

                    // Showing the container lets the user tap it to retry.
                    binding.toolbarInclude.containerLayout.setVisibility(View.VISIBLE);

                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                    }
                }

                @Override
                public void onResponse(Call<FeedTimeline> call, Response<FeedTimeline> response) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // The cursor is cleared first, so it stays empty when there is no next
                        // page and onLoadMore stops.
                        endCursor = "";

                        hasMore = response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getPageInfo().getHasNextPage();
                        if (hasMore) {
                            endCursor = response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getPageInfo().getEndCursor();
                        }

                        if (loadingMore) {
                            setProgressVisible(false);
                            loadingMore = false;
                        }

                        // Hiding the container on success removes the retry option.
                        binding.toolbarInclude.containerLayout.setVisibility(View.GONE);

                        // An empty page leaves feedItems as they are and shows the no-feed
                        // message.
                        if (response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().size() > 0) {
                            feedNodes.clear();
                            Log.d("checkrequest", "feed " + response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().size());
                            ArrayList<Node> reels = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().size(); i++) {
                                // Example: 1080x1920 gives 0.5625 and counts as a reel; 1080x1350
                                // gives 0.8 and does not. A zero height gives Infinity or NaN, and
                                // both fail the test.
                                Node change = response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().get(i).getNode();

                                // portrait media (about 9:16 or narrower) also go to the reels list
                                if ((float) change.getDimensions().getWidth().intValue() / change.getDimensions().getHeight().intValue() <= 0.56300)
                                {
                                    reels.add(change);
                                }

                                // Every node goes into the grid, whether or not it is also a reel.
                                feedNodes.add(change);
                            }

                            // A copy is passed so clearing feedNodes on the next response cannot
                            // change what appendFeed received.
                            appendFeed(new ArrayList<> (feedNodes));

                            // The reels fragment gets only this page's reels, and only if the
                            // host's adapter and fragment exist.
                            if (((UserInformationActivity) context).userInformationAdapter != null) {
                                if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                                    Log.d("checkrequest", "reels " + reels.size());
                                    ((UserInformationActivity) context).userInformationAdapter.reelsFragment.setReels(reels);
                                }
                            }
                        } else {
                            binding.titleText.setText("This user has no feed yet.");
                            binding.titleText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // Offline, any pending page load is undone, canRefresh goes false, and a toast is
            // shown.
            if (loadingMore) {
                canRefresh = false;
                setProgressVisible(false);
                loadingMore = false;
            }
            ToastHelper.showErrorToast(context, getString(R.string.toast_network_error));

        }

    }

    /**
     * Requests the page after endCursor and appends it like loadFeed. It also removes the loading
     * rows that onLoadMore added here and in the reels fragment.
     */
    public void loadMoreFeed ()
    {
        Log.d("checkrequest", "load more request");

        if (GlobalConstant.isNetworkAvailable(context)) {
            RetrofitInterfaces apiService =
                    RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            if (call != null) {
                call.cancel();
            }

            // The count argument is feedItems.size(), which includes ad slots and ads as well as
            // posts.
            call = apiService.fetchFeedTimelinePaged(LuvAppPreferences.getFeedKey (context), user.getUserId() + "", feedItems.size() + "", endCursor,
                    LuvAppPreferences.getCookies((Activity) context),
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");

            call.enqueue(new Callback<FeedTimeline> () {
                @Override
                public void onFailure(Call<FeedTimeline> call, Throwable throwable) {
                    // Cleanup runs only for a load started by onLoadMore: loading rows are removed
                    // and scroll listeners reset in both grids, and canRefresh goes false so a tap
                    // retries the page.
                    if (loadingMore) {
                        canRefresh = false;
                        setProgressVisible(false);
                        loadingMore = false;

                        if (context instanceof UserInformationActivity) {
                            if (((UserInformationActivity) context).userInformationAdapter != null) {
                                if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                                    ((UserInformationActivity) context).userInformationAdapter.reelsFragment.adapter.removeLoadingItem();
                                    ((UserInformationActivity) context).userInformationAdapter.reelsFragment.scrollListener.resetLoading();
                                }
                            }
                        }

                        adapter.removeLoadingItem();
                        scrollListener.resetLoading();
                    }

                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                    }

                    // The container is shown for every failure, cancelled ones included, so a
                    // retry is always offered.
                    binding.toolbarInclude.containerLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onResponse(Call<FeedTimeline> call, Response<FeedTimeline> response) {
                    if (response.isSuccessful()) {
                        endCursor = "";

                        // A false value here stops onLoadMore from asking again.
                        hasMore = response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getPageInfo().getHasNextPage();
                        if (hasMore) {
                            endCursor = response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getPageInfo().getEndCursor();
                        }

                        Log.d("checkrequest", "feed " + response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().size());

                        // Loading rows are removed before appendFeed so the new posts follow the
                        // last real entry.
                        if (loadingMore) {
                            if (context instanceof UserInformationActivity) {
                                if (((UserInformationActivity) context).userInformationAdapter != null) {
                                    if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                                        ((UserInformationActivity) context).userInformationAdapter.reelsFragment.adapter.removeLoadingItem();
                                        ((UserInformationActivity) context).userInformationAdapter.reelsFragment.scrollListener.resetLoading();
                                    }
                                }
                            }

                            adapter.removeLoadingItem();
                            scrollListener.resetLoading();
                        }

                        ArrayList<Node> reels = new ArrayList<>();
                        reels.clear();
                        feedNodes.clear();
                        for (int i = 0; i < response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().size(); i++) {
                            Node change = response.body().getData().getUser().getEdgeOwnerToTimelineMedia().getEdges().get(i).getNode();

                            // portrait media (about 9:16 or narrower) also go to the reels list
                            if ((float) change.getDimensions().getWidth().intValue() / change.getDimensions().getHeight().intValue() <= 0.56300)
                            {
                                reels.add(change);
                            }

                            feedNodes.add(change);
                        }



                        // Appended after the loading row is gone; the counters in appendFeed carry
                        // on from the previous page.
                        appendFeed(new ArrayList<> (feedNodes));

                        if (((UserInformationActivity) context).userInformationAdapter != null) {
                            if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                                Log.d("checkrequest", "reels " + reels.size());
                                ((UserInformationActivity) context).userInformationAdapter.reelsFragment.setReels(reels);
                            }
                        }

                        // loadingMore is cleared only after the page is in place, so no further
                        // scroll load can start in between.
                        if (loadingMore) {
                            setProgressVisible(false);
                            loadingMore = false;
                        }

                        binding.toolbarInclude.containerLayout.setVisibility(View.GONE);

                    } else {
                        // An unsuccessful response undoes the pending load like a failure and
                        // shows the container for a retry.
                        if (loadingMore) {
                            canRefresh = false;
                            setProgressVisible(false);
                            loadingMore = false;

                            if (context instanceof UserInformationActivity) {
                                if (((UserInformationActivity) context).userInformationAdapter != null) {
                                    if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                                        ((UserInformationActivity) context).userInformationAdapter.reelsFragment.adapter.removeLoadingItem();
                                        ((UserInformationActivity) context).userInformationAdapter.reelsFragment.scrollListener.resetLoading();
                                    }
                                }
                            }

                            adapter.removeLoadingItem();
                            scrollListener.resetLoading();
                        }

                        binding.toolbarInclude.containerLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline cleanup matches the failure path, followed by a toast.
            if (loadingMore) {
                canRefresh = false;
                setProgressVisible(false);
                loadingMore = false;

                if (context instanceof UserInformationActivity) {
                    if (((UserInformationActivity) context).userInformationAdapter != null) {
                        if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                            ((UserInformationActivity) context).userInformationAdapter.reelsFragment.adapter.removeLoadingItem();
                            ((UserInformationActivity) context).userInformationAdapter.reelsFragment.scrollListener.resetLoading();
                        }
                    }
                }

                adapter.removeLoadingItem();
                scrollListener.resetLoading();
            }
            ToastHelper.showErrorToast(context, getString(R.string.toast_network_error));

        }

    }



    @Override
    public void onLoadMore()
    {
        // Runs only while no page load is pending and the last response reported a next page.
        // Loading rows are added to both grids before loadingMore is set, and canRefresh goes
        // false so a toolbar tap retries the page.
        if (!loadingMore && hasMore) {
            adapter.addLoadingItem();

            if (context instanceof UserInformationActivity) {
                if (((UserInformationActivity) context).userInformationAdapter != null) {
                    if (((UserInformationActivity) context).userInformationAdapter.reelsFragment != null) {
                        ((UserInformationActivity) context).userInformationAdapter.reelsFragment.adapter.addLoadingItem();
                    }
                }
            }

            loadingMore = true;
            canRefresh = false;
            loadMoreFeed ();
        }

    }


}
