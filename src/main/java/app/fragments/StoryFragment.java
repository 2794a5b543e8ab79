/*
 * Shows one user's current stories in a three-column grid with native ads placed between them, and
 * that user's highlight trays in a horizontal row. With no saved cookies only a login prompt is
 * shown, and a successful login restarts the host activity so the fragment is rebuilt. Otherwise
 * setupViews builds both lists and, unless the account is private and not followed, starts the
 * highlight and story requests side by side. Stories pass through addStories, which appends them
 * to nativeAds, the list the grid adapter reads, and inserts null slots that loadNativeAd later
 * fills with loaded ads.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentStoryBinding;

import adapters2.HighlightTrayAdapter;
import adapters2.ReelsAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.welvanor.luv.bean.Highlight.Highlight;
import com.welvanor.luv.bean.Highlight.Tray;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.story.StoryDetails.StoryDetails;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import statuses.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryFragment extends Fragment {
    FragmentStoryBinding binding;
    /**
     * Set only by the one-argument constructor; with the no-argument one it stays null and
     * onCreateView skips all setup.
     */
    User user;
    /**
     * Mixed list the grid adapter reads: story items plus null slots reserved for ads, each slot
     * replaced by a native ad object once one loads.
     */
    public ArrayList<Object> nativeAds = new ArrayList<>();
    public ReelsAdapter storyAdapter;
    HighlightTrayAdapter highlightAdapter;
    /**
     * Highlight trays shared with the horizontal adapter; the code here only ever appends to it.
     */
    public ArrayList<Tray> trays = new ArrayList<>();
    private String loginUrl = GlobalConstant.toHost("https://www.instagram.com/accounts/login/");
    int pageIndex = 0;

    private final String webkitVersion = "537.36";
    private final String chromeVersion = "80.0.3987.163";
    private Context context;

    public StoryFragment() {

    }

    public StoryFragment(User user) {
        this.user = user;
    }

    private void setupViews() {
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.horizontalListView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        storyAdapter = new ReelsAdapter(nativeAds, getContext(), user, binding);
        binding.horizontalListView.setAdapter(storyAdapter);

        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        highlightAdapter = new HighlightTrayAdapter(trays, getContext());
        binding.listView.setAdapter(highlightAdapter);


        // View types 2 and 3 span the whole row, other items take one cell
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (storyAdapter.getItemViewType(position) == 3 || storyAdapter.getItemViewType(position) == 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        // A private account the viewer does not follow gets the buttons layout and no requests. A
        // null in the friendship data falls to the else branch, so the loads also run when the
        // status is unknown.
        if (user.getFriendshipStatus() != null && !user.getFriendshipStatus().getFollowing() && user.getFriendshipStatus().getIsPrivate() != null && user.getFriendshipStatus().getIsPrivate()) {
            binding.emptyStateLayout.buttonsLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            loadHighlights();
            loadStories();
        }
    }

    private void openLogin(View v) {
        Intent i = new Intent(context, LoginUserActivity.class);
        // Request code 987 is matched in onActivityResult, which also expects 987 as the result
        // code.
        startActivityForResult(i, 987);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void loadNativeAd(Context context, Integer postion) {
        AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.gl_native_Videolist)).forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                Log.e("nativeads", "loaded");
                try {
                    // The ad arrives asynchronously. An index of -1 or one at or past the list end
                    // is dropped, and a slot already holding an ad is left alone, so only a
                    // reserved null slot is filled and only that cell is redrawn.
                    if(postion == -1 || postion >= nativeAds.size()) return;
                    if( nativeAds.get(postion) == null){
                        nativeAds.set(postion, unifiedNativeAd);
                        storyAdapter.notifyItemChanged(postion);
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load is only logged; the slot keeps its null.
                Log.e("nativeads", "Failed " + adError.getMessage());

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Both counters live on the fragment, so the ad spacing continues across calls. Starting from
     * an empty nativeAds, adIndex equals the position of the next entry, which is where each null
     * placeholder lands.
     */
    private int storiesSinceAd = 0, adIndex = 0;

    void addStories(List<Object> stories) {
        // Responses can arrive after the fragment is detached, when getActivity would return null
        // for the ad preference lookups.
        if(!isAdded()) return;
        ArrayList<Object> arrayList = new ArrayList<>();
        if (stories != null) {
            for (Object item : stories) {
                arrayList.add(item);
                storiesSinceAd++;
                adIndex++;
                // Reserve a slot for a native ad after every 9 stories
                if (LuvAppPreferences.getAdShow(getActivity()) && !LuvAppPreferences.getRemoveAds(getActivity())) {
                    // For example, with ads on and a fresh fragment, 20 stories place stories at 0
                    // to 8, a null at 9 (loadNativeAd with 9), stories at 10 to 18, a null at 19,
                    // and stories at 20 and 21, leaving storiesSinceAd at 2 for the next call.
                    if (storiesSinceAd == 9) {
                        storiesSinceAd = 0;
                        arrayList.add(null);
                        loadNativeAd(context, adIndex);
                        adIndex++;
                    }
                }
            }
            nativeAds.addAll(arrayList);

            // The insert range starts at the list size before the append, so the grid animates
            // only the new entries.
            storyAdapter.notifyItemRangeInserted(nativeAds.size() - arrayList.size(), arrayList.size());
        }
    }

    private Call<Highlight> highlightCall;

    public void loadHighlights() {
        if (GlobalConstant.isNetworkAvailable(context)) {
            RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            // Cancelling the earlier highlight request stops two responses from both appending to
            // trays; its onFailure then sees isCanceled and logs nothing.
            if (highlightCall != null) highlightCall.cancel();
            highlightCall = retrofitInterfaces.fetchHighlightsTray(user.getUserId() + "", LuvAppPreferences.getCookies((Activity) context), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
            highlightCall.enqueue(new Callback<Highlight>() {
                @Override
                public void onFailure(Call<Highlight> apiCall, Throwable throwable) {
                    if (!apiCall.isCanceled())
                        Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                }

                @Override
                public void onResponse(Call<Highlight> apiCall, Response<Highlight> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getTray().size() > 0) {
                            binding.titleText.setVisibility(View.VISIBLE);
                            binding.listView.setVisibility(View.VISIBLE);

                            // Trays are appended to the existing ones and the notification covers
                            // only the new range; finding highlights also hides the empty-state
                            // subtitle.
                            trays.addAll(response.body().getTray());
                            highlightAdapter.notifyItemRangeInserted(trays.size() - response.body().getTray().size(), response.body().getTray().size());
                            binding.subtitleText.setVisibility(View.GONE);
                        } else {
                            binding.titleText.setVisibility(View.GONE);
                            binding.listView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    }

    private Call<StoryDetails> storyCall;

    public void loadStories() {
        if (GlobalConstant.isNetworkAvailable(context)) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
            RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

            if (storyCall != null) storyCall.cancel();
            storyCall = retrofitInterfaces.fetchUserStories(user.getUserId() + "", LuvAppPreferences.getCookies((Activity) context), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
            storyCall.enqueue(new Callback<StoryDetails>() {
                @Override
                public void onFailure(Call<StoryDetails> apiCall, Throwable throwable) {
                    // A cancelled call has been replaced by a newer request, which now owns the
                    // progress indicator, so only a real failure hides it.
                    if (!apiCall.isCanceled()) {
                        binding.loadingProgress.setVisibility(View.GONE);
                        Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                    }
                }

                @Override
                public void onResponse(Call<StoryDetails> apiCall, Response<StoryDetails> response) {
                    binding.loadingProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().getItems().size() > 0) {
                            addStories(new ArrayList<Object>(response.body().getItems()));
                            binding.subtitleText.setVisibility(View.GONE);
                        } else {
                            // Highlights and stories load at the same time, so either arrival
                            // order ends the same way: the subtitle shows here only if no
                            // highlight trays have arrived, and a later highlight response hides
                            // it again.
                            if (trays.size() <= 0)
                                binding.subtitleText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // Unlike loadHighlights, a missing connection here shows a toast.
            ToastHelper.showErrorToast(context,getString(R.string.no_net));
        }
    }

    private AlertDialog dialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false);
        if (user == null) return binding.getRoot();

        // No stored cookies means no requests: the login prompt replaces the story layout, and its
        // row opens the login screen.
        if (LuvAppPreferences.getCookies(context).isEmpty()) {
            binding.topLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            final RelativeLayout rlLogin = binding.topSeparator.findViewById(R.id.rlLogin);
            rlLogin.setOnClickListener(v -> {
                openLogin(v);
            });
        } else {
            setupViews();
        }
        return binding.getRoot();
    }

    private Boolean isLoading = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restart the host activity after the login screen reports success
        if (requestCode == 987 && resultCode == 987) {
            // Relaunching with the activity's own intent keeps its extras, so the new instance
            // opens the same screen and onCreateView reads the cookies again.
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        }
    }

    private Boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();

    }


}
