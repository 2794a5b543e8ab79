/*
 * Shows the accounts the logged-in user follows in a swipe-to-refresh list that loads more as it
 * scrolls. onCreateView sets up the list, adapter and listeners, then calls loadFollowing for the
 * first page. A swipe refresh or a tap on the root view starts that first-page load again. When
 * InfiniteScrollListener calls onLoadMore, the next page comes through loadFollowingPage, using
 * the pageCursor saved from the last response. Both loaders share one Retrofit call field and
 * cancel any pending request before starting another, while the refreshing and loadingMore flags
 * keep a refresh and a page load from overlapping.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.following.FollowingUserModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.InfiniteScrollListener;

import app.databinding.RefreshListBinding;

import adapters2.FollowAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import statuses.ToastHelper;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowingFragment extends Fragment implements InfiniteScrollListener.OnLoadMoreListener
{
    /**
     * Handed to FollowAdapter in onCreateView; every change made here is followed by a notify call
     * on that adapter.
     */
    public ArrayList<User> users = new ArrayList<>();
    /**
     * Set in onAttach; the loaders also cast it to Activity to read cookies, so the host must be
     * an Activity.
     */
    private Context context;
    /**
     * The single request in flight; starting either loader cancels and replaces it.
     */
    private Call<FollowingUserModel> call;
    LinearLayoutManager layoutManager;
    public FollowAdapter adapter;
    InfiniteScrollListener scrollListener;
    /**
     * Next-page id from the last successful response. onLoadMore asks for a page only when it is
     * above 0, and a refresh sets it back to 0.
     */
    int pageCursor = 0;
    /**
     * True from a swipe refresh until its request ends; it hides the progress bar in favour of the
     * swipe spinner and blocks onLoadMore.
     */
    boolean refreshing = false;
    /**
     * True from onLoadMore until the page request ends, so a second page load cannot start
     * meanwhile.
     */
    boolean loadingMore = false;
    RefreshListBinding binding;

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
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_follow_user, container, false);

        binding.swipeRefresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GlobalConstant.isNetworkAvailable(context)) {

                    binding.ivIcon.setVisibility(View.GONE);
                    // The flag is set before loadFollowing so that no progress bar is drawn. The
                    // list is cleared and notified first so old rows vanish while the request
                    // runs.
                    refreshing = true;
                    pageCursor = 0;
                    users.clear();
                    adapter.notifyDataSetChanged();
                    loadFollowing ();

                } else {
                    // Offline refresh only stops the spinner, shows the icon and a toast; the
                    // current rows are kept.
                    binding.swipeRefresh.setRefreshing(false);
                    binding.ivIcon.setVisibility (View.VISIBLE);
                    ToastHelper.showErrorToast(context, context.getResources().getString(R.string.toast_network_error));
                }
            }
        });

        binding.llRoot.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root view loads the first page again, for example after the offline
                // icon has been shown.
                loadFollowing ();
            }
        });

        layoutManager = new LinearLayoutManager(context);
        // The listener calls onLoadMore on this fragment; resetLoading clears its loading state so
        // the first scroll past the threshold triggers.
        scrollListener = new InfiniteScrollListener(layoutManager, this);
        scrollListener.resetLoading ();
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowAdapter(users, context);
        binding.recyclerView.setAdapter(adapter);

        // The first page is requested as soon as the view exists; results arrive later on the
        // callback.
        loadFollowing ();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests the first page (page 0), appends the returned users and re-sorts the whole list
     * newest reel first, so new rows mix with rows already shown.
     */
    public void loadFollowing () {
        if (GlobalConstant.isNetworkAvailable(context)) {
            binding.ivIcon.setVisibility(View.GONE);

            // During a swipe refresh the spinner is the indicator; otherwise the progress bar is
            // shown and brought above the list.
            if (!refreshing) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.bringToFront();
            }

            RetrofitInterfaces apiService =
                    RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            // A cancelled call still reaches onFailure, where isCanceled keeps it out of the log.
            if (call != null) {
                call.cancel();
            }

            // The user id, stored cookies and a fixed user-agent header go with every request.
            call = apiService.fetchFollowing(LuvAppPreferences.getUserId (context),0, LuvAppPreferences.getCookies((Activity) context),
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");


            call.enqueue(new Callback<FollowingUserModel> () {
                @Override
                public void onFailure(Call<FollowingUserModel> call, Throwable throwable) {
                    binding.progressBar.setVisibility(View.GONE);
                    // Clearing refreshing here lets onLoadMore run again after a failed refresh.
                    if (refreshing) {
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        refreshing = false;
                    }

                    if (loadingMore) {
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        loadingMore = false;
                        setProgressVisible(false);
                    }

                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                    }
                }

                @Override
                public void onResponse(Call<FollowingUserModel> call, Response<FollowingUserModel> response) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        // Saved for onLoadMore; a value of 0 stops any further page loads.
                        pageCursor = response.body().getNextMaxId();

                        users.addAll (response.body().getUsers());

                        Log.d("checklistsize", "" + users.size ());

                        // sort users by latest reel media, newest first

                        Collections.sort(users, new Comparator<User>() {
                            @Override
                            public int compare(User user1, User user2) {
                                return Long.compare(user1.getLatestReelMedia(), user2.getLatestReelMedia());
                            }
                        });

                        // Reversing the ascending sort gives newest first: reel values 5, 9, 7
                        // sort to 5, 7, 9 and reverse to 9, 7, 5.
                        Collections.reverse(users);

                        // A full-data notify is needed because the sort may move any row.
                        adapter.notifyDataSetChanged();

                        setProgressVisible(false);
                    }

                    // Runs for successful and unsuccessful responses alike, so the refresh state
                    // always ends.
                    if (refreshing) {
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                        refreshing = false;
                    }
                }
            });
        } else {
            binding.ivIcon.setVisibility (View.VISIBLE);
            ToastHelper.showErrorToast(context, context.getResources().getString(R.string.toast_network_error));
        }

    }

    /**
     * Loads the page with the given cursor and appends its users at the end without sorting, so
     * only the inserted range is notified.
     */
    public void loadFollowingPage (int page) {
        if (GlobalConstant.isNetworkAvailable(context)) {
            RetrofitInterfaces apiService =
                    RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);


            // Shares call with loadFollowing, so a page load cancels a pending first-page load and
            // the reverse.
            if (call != null) {
                call.cancel();
            }

            call = apiService.fetchFollowing(LuvAppPreferences.getUserId (context),page, LuvAppPreferences.getCookies((Activity) context),
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");

            call.enqueue(new Callback<FollowingUserModel> () {
                @Override
                public void onFailure(Call<FollowingUserModel> call, Throwable throwable) {
                    if (binding.swipeRefresh.isRefreshing()) {
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    refreshing = false;

                    setProgressVisible(false);

                    if (loadingMore) {
                        // The loading row is removed only when the last element of users is null.
                        if (!users.isEmpty() && users.get(users.size() - 1) == null) {
                            adapter.removeLoadingItem();
                            scrollListener.resetLoading();

                        }
                        loadingMore = false;
                    }

                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                    }
                }

                @Override
                public void onResponse(Call<FollowingUserModel> call, Response<FollowingUserModel> response) {
                    if (response.isSuccessful()) {
                        // removeLoadingItem runs before start is read below.
                        if (loadingMore) {
                            adapter.removeLoadingItem();
                            scrollListener.resetLoading();


                        }
                        pageCursor = 0;
                        pageCursor = response.body().getNextMaxId();
                        // Example: with 20 rows and 15 new users, start is 20 and the range 20..34
                        // is notified.
                        int start = users.size();
                        users.addAll(response.body().getUsers());


                        adapter.notifyItemRangeInserted(start, users.size() - start);

                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }

                    } else {
                        if (loadingMore) {
                            adapter.removeLoadingItem();
                            scrollListener.resetLoading();
                        }
                        if (binding.swipeRefresh.isRefreshing()) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    }

                    // Set on every response, so the next scroll can ask for another page.
                    loadingMore = false;
                    setProgressVisible(false);
                }
            });
        } else if (loadingMore) {
            // Offline, only the pending loading row is undone; no toast is shown here.
            adapter.removeLoadingItem();
            scrollListener.resetLoading();
            loadingMore = false;
        }
    }

    @Override
    public void onLoadMore()
    {
        // A page is requested only when no load or refresh is pending and the cursor is above 0.
        // The loading row is added before the flag is set.
        if (!loadingMore && !refreshing) {
            if (pageCursor > 0) {
                adapter.addLoadingItem();

                loadingMore = true;

                loadFollowingPage (pageCursor);
            }
        }

    }


}
