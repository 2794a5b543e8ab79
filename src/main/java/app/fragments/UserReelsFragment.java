/*
 * Shows one user's reels in a three-column grid and mixes native ad slots into the feed.
 * onCreateView shows a login header when no token is stored; otherwise setupGrid builds the grid,
 * the adapter and optional infinite scrolling. Pages of reels arrive through setReels, which
 * passes them to appendItems. appendItems adds the items to feedItems, the list given to the
 * adapter, and reserves a null slot after every nine items with an ad load that later fills that
 * slot. Logging in from the header returns to onActivityResult, which restarts the host activity.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.feed.Node;
import com.welvanor.luv.luv_activity.DpViewActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.utils.InfiniteScrollListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.databinding.NewStatusLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import rolex.video.status.maker.R;

import adapters2.ReelsFeedAdapter;

public class UserReelsFragment extends Fragment {

    /**
     * Holds only the latest page passed to setReels; feedItems is the full displayed list, ad
     * slots included.
     */
    public ArrayList<Object> reels = new ArrayList();
    public ArrayList<Object> feedItems = new ArrayList();
    User user;

    private Context context;
    public InfiniteScrollListener scrollListener;

    public NewStatusLayoutBinding binding;
    public ReelsFeedAdapter adapter;

    public UserReelsFragment() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets user; a fragment made with the empty one shows the bare layout.
     */
    public UserReelsFragment(User user) {
        this.user = user;
    }

    int pageIndex = 0;

    private void setupGrid(){
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Paging is attached only when the host is a UserInformationActivity whose adapter and
        // feedFragment both exist; otherwise the grid never requests more pages.
        if (this.context instanceof UserInformationActivity && ((UserInformationActivity) this.context).userInformationAdapter != null && ((UserInformationActivity) this.context).userInformationAdapter.feedFragment != null) {
            this.scrollListener = new InfiniteScrollListener(layoutManager, ((UserInformationActivity) this.context).userInformationAdapter.feedFragment);
            this.scrollListener.resetLoading();
            binding.itemList.addOnScrollListener(this.scrollListener);
        }

        binding.itemList.setLayoutManager(layoutManager);


        // The adapter receives feedItems. appendItems adds to that same field and then notifies
        // this adapter of the inserted range.
        this.adapter = new ReelsFeedAdapter(feedItems, context, user,binding);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.itemList.setAdapter(this.adapter);
        binding.swipeRefresh.setEnabled(false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 3 and 4 span all three columns as a full-width row; every other type
                // fills one cell.
                if (adapter.getItemViewType(position) == 3 || adapter.getItemViewType(position) == 4) {
                    return 3;
                }
                return 1;
            }
        });
        binding.emptyState.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startMain = new Intent(getActivity(), DpViewActivity.class);
                startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The user is passed to DpViewActivity as a Gson JSON string under "UserData".
                startMain.putExtra("UserData", new Gson().toJson(user));
                startActivity(startMain);
            }
        });
        // The buttons appear only when the friendship status is known, the viewer does not follow
        // the user and the account is marked private.
        if (user.getFriendshipStatus() != null && !user.getFriendshipStatus().getFollowing() && user.getFriendshipStatus().getIsPrivate() != null && user.getFriendshipStatus().getIsPrivate()) {
            binding.emptyState.buttonsLayout.setVisibility(View.VISIBLE);
        }
        // The progress bar stays visible until setReels hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void onLoginClick(View v) {
        // Request code 987 must match the check in onActivityResult.
        startActivityForResult(new Intent(context, LoginUserActivity.class), 987);
    }

    /**
     * Both counters persist across appendItems calls. itemsSinceAd counts items since the last ad
     * slot, and itemIndex tracks the feedItems position of the next entry.
     */
    private int itemsSinceAd = 0;
    private int itemIndex = 0;
    private void loadNativeAd(Context mContext,Integer position){

        AdLoader adLoader = new AdLoader.Builder( mContext,  mContext.getResources().getString(R.string.gl_native_Videolist))
                .forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                        Log.e("nativeads" , "loaded");
                        try {

                            // fill the placeholder slot reserved for this ad
                            if(isAdded() &&   position != -1 &&  position <  feedItems.size() && feedItems.get(position) == null ) {
                                feedItems.set(position, unifiedNativeAd);
                                adapter.notifyItemChanged(position);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        Log.e("nativeads" , "Failed "+adError.getMessage());

                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).
                build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());

    }

    /**
     * Does nothing when the fragment is not added or items is null. New entries are gathered in ls
     * first and added to feedItems in one step, so the adapter gets a single range notification.
     */
    void appendItems(List<Object> items) {
        if (this.isAdded()) {
            ArrayList ls = new ArrayList();
            if (items != null) {
                for (Object item : items) {
                        ls.add(item);
                        itemsSinceAd++;
                        itemIndex++;
                    if(LuvAppPreferences.getAdShow(getActivity())  && !LuvAppPreferences.getRemoveAds(getActivity()) ) {

                        // reserve a slot for a native ad after every 9 items
                        if (itemsSinceAd == 9) {
                            itemsSinceAd = 0;
                            ls.add(null);
                            loadNativeAd(context, itemIndex);
                            itemIndex++;
                        }
                    }

                }
                int start = this.feedItems.size();
                this.feedItems.addAll(ls);
                // start is the old size. With 20 entries and 11 new ones (ten reels plus one
                // slot), positions 20 to 30 are reported.
                this.adapter.notifyItemRangeInserted(start, ls.size());
            }
        }
    }

    public void setReels(ArrayList<Node> obj_data) {
        binding.progressBar.setVisibility(View.GONE);

        // An empty page leaves an existing feed unchanged; the "no reels" message appears only
        // when nothing has been shown yet.
        if (obj_data.size() > 0) {
            this.reels.clear();
            this.reels.addAll(obj_data);
            binding.titleText.setVisibility(View.GONE);
            appendItems(new ArrayList<>(this.reels));
        } else if (this.feedItems.size() == 0) {
            binding.titleText.setText("This user has no reels yet.");
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 987. The host activity is then
        // finished and restarted with its own intent, so the page reloads in the logged-in state.
        if (requestCode == 987 && resultCode == 987) {
            Intent finish = getActivity().getIntent();
            getActivity().finish();
            startActivity(finish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = (NewStatusLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_post, container, false);
        // Without a user there is nothing to load, so the layout is returned without a grid.
        if (user == null) return binding.getRoot();




        // An empty token means the user is not logged in: the grid is hidden, and the header's
        // login row starts LoginUserActivity for a result.
        if (LuvAppPreferences.getToken( this.context).isEmpty()) {
                binding.rootLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                ((RelativeLayout) binding.topDivider.findViewById(R.id.rlLogin)).setOnClickListener(new View.OnClickListener() {
                  @Override
                   public void onClick(View v) {UserReelsFragment.this.onLoginClick(v);
            }
            });
        } else {
            setupGrid();
        }


        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
