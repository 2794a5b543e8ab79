/*
 * Shows a vertical list of story trays fetched from a web API with the user's saved cookies, with
 * swipe-to-refresh, a retry card and an empty-state view. onCreateView binds the list to the
 * shared trays list and starts the first load. loadTrays cancels any request still in flight, then
 * fills trays from the response, dropping entries without a user and ordering them by newest reel.
 * The refreshing flag links the swipe gesture to the response handler: while it is true, the
 * inline progress bar is skipped and the old trays are cleared before new ones are added.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshListBinding;

import adapters2.FollowStoryTrayAdapter;

import com.welvanor.luv.bean.story.StoryModel;
import com.welvanor.luv.bean.story.TrayModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import statuses.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowFragment extends Fragment {
    RefreshListBinding binding;
    private Context context;
    public FollowStoryTrayAdapter trayAdapter;
    /**
     * The adapter holds this same list object, so every add, clear and sort done here is what the
     * list shows once a notify call runs.
     */
    public ArrayList<TrayModel> trays = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for network checks, toasts, the HTTP client and the cookie lookup, which casts it
        // to Activity, so the host must be an Activity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_user, container, false);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With a connection, the retry container is hidden and refreshing is set before
                // loading, so the response replaces the list instead of appending to it. Without
                // one, the spinner is stopped at once because no callback would stop it.
                if(GlobalConstant.isNetworkAvailable(context)){
                    binding.includedLayout.containerLayout.setVisibility(View.GONE);
                    refreshing = true;
                    loadTrays();
                }else{
                    binding.swipeRefresh.setRefreshing(false);
                    binding.includedLayout.containerLayout.setVisibility(View.VISIBLE);
                    ToastHelper.showErrorToast(context,"" + getResources().getString(R.string.toast_network_error));
                }
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        trayAdapter = new FollowStoryTrayAdapter(trays, context);
        binding.recyclerView.setAdapter(trayAdapter);

        loadTrays();
        binding.includedLayout.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry card reloads with refreshing still false, so the progress bar is shown
                // rather than the swipe spinner.
                binding.includedLayout.containerLayout.setVisibility(View.GONE);
                loadTrays();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Set true by a swipe and reset once the response or failure is handled; read by loadTrays and
     * both callbacks.
     */
    boolean refreshing = false;
    private Call<StoryModel> storyCall;

    public void loadTrays() {

        if (GlobalConstant.isNetworkAvailable(context)) {
            if(!refreshing){
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.bringToFront();
            }
            RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            // Cancelling the previous call makes its onFailure run with isCanceled true, which
            // returns early so it cannot hide the progress bar now owned by the new call.
            if (storyCall != null) storyCall.cancel();
            storyCall = retrofitInterfaces.fetchReelsTray(LuvAppPreferences.getCookies((Activity) context), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
            storyCall.enqueue(new Callback<StoryModel>() {
                @Override
                public void onFailure(Call<StoryModel> apiCall, Throwable throwable) {
                    if (apiCall.isCanceled()) return;
                    binding.progressBar.setVisibility(View.GONE);
                    if(binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
                    if(refreshing) refreshing = false;
                    Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                }

                @Override
                public void onResponse(Call<StoryModel> apiCall, Response<StoryModel> response) {
                    binding.progressBar.setVisibility(View.GONE);
                    if(binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {

                        // Old trays are cleared only on a refresh, so a swipe replaces the list
                        // while other loads add to it.
                        if(refreshing){
                            trays.clear();
                            trayAdapter.notifyDataSetChanged();
                        }
                        if(response.body().getTray().size() > 0 ) {
                            binding.llRoot.setVisibility(View.GONE);

                            for (int i = 0; i < response.body().getTray().size(); i++){
                                if(response.body().getTray().get(i).getUser() != null){
                                    trays.add(response.body().getTray().get(i));
                                }
                            }
                            // Newest reels first
                            Collections.sort(trays, new Comparator<TrayModel>() {
                                @Override
                                public int compare(TrayModel m1, TrayModel m2) {
                                    // Sorts ascending by latest reel time, then the reverse below
                                    // flips the order. For times 100, 300 and 200 the sort gives
                                    // 100, 200, 300 and the reverse gives 300, 200, 100. The whole
                                    // list is sorted, including trays kept from earlier loads.
                                    return Long.compare(m1.getLatestReelMedia(), m2.getLatestReelMedia());
                                }
                            });
                            Collections.reverse(trays);
                            trayAdapter.notifyDataSetChanged();
                        }else{
                            binding.llRoot.setVisibility(View.VISIBLE);
                        }
                        if(refreshing) refreshing = false;
                    }
                }
            });
        }else{
            // Without a connection no request is made; the retry container is shown so the user
            // can tap its card.
            binding.includedLayout.containerLayout.setVisibility(View.VISIBLE);
        }
    }

}
