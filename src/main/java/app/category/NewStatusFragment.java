/*
 * Shows status media found by WhatsAppStatusLoader in a two-column staggered grid, with ad slots
 * mixed into the list. checkPermissions gates loading on the target app being installed and on the
 * storage access that fits the Android version, and then loadMedia starts the loader. The loader's
 * callbacks run on the UI thread, where onRefresh clears the list and shows the loading bar and
 * onStatusesLoaded hands results to addItems. The shared items list backs both SdVideoAdapter and
 * AdMixAdapter.
 */
package app.category;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import ads.AdMixAdapter;

import adapters.SdVideoAdapter;

import app.databinding.ListBaseBinding;

import statuses.WhatsAppStatusLoader;

import java.util.ArrayList;
import java.util.List;

import rolex.video.status.maker.R;

public class NewStatusFragment extends Fragment {
    private ListBaseBinding binding;
    private Activity activity;
    public ArrayList<Object> items = new ArrayList<>();
    public ArrayList<ModelSD> mediaList = new ArrayList<>();
    private SdVideoAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Assigned here but not read anywhere in this class.
     */
    private boolean firstLoad = true;
    AdMixAdapter adMixAdapter;

    /**
     * Below API 30 the runtime storage permissions are needed; from API 30 on, a granted document
     * tree URI is needed. If the app is not installed or access is missing, nothing loads and the
     * views are left as they are.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //  Permissions for below Android 11.
            if (LuvGlobals.isWhatsAppInstalled(activity) && LuvGlobals.hasPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS)) {
                loadMedia();
            }
        } else {
            //  Permissions for Android 11 and above
            if (LuvGlobals.isWhatsAppInstalled(activity) && LuvGlobals.hasTreeUriPermission(activity)) {
                loadMedia();
            }
        }
    }

    private void loadMedia() {
        // The listener may be called off the main thread, so each callback moves its view work
        // onto the UI thread.
        new WhatsAppStatusLoader(activity, new WhatsAppStatusLoader.RefreshListener() {
            @Override
            public void onStatusesLoaded(ArrayList<ModelSD> statuses) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.loadingBar.setVisibility(View.GONE);

                            // Non-empty results replace the list and hide the empty state; an
                            // empty result leaves items as they were and shows the empty-state
                            // layout.
                            if (statuses.size() > 0) {
                                binding.contentLayout.setVisibility(View.GONE);
                                items.clear();
                                adMixAdapter.setItems(items);
                                // A copy is passed so later changes to the loader's list do not
                                // alter what addItems walks.
                                addItems(new ArrayList<>(statuses));
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                                binding.contentLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onRefresh() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.loadingBar.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
    }

    private void scrollToTop(View view) {
        binding.recyclerView.scrollToPosition(0);
    }

    private void openWhatsApp(View view) {
        launchWhatsApp();
    }

    /**
     * A null launch intent for the hard-coded package is turned into NameNotFoundException so that
     * one catch covers both the absent and the unlaunchable cases.
     */
    private void launchWhatsApp() {
        PackageManager packageManager = activity.getPackageManager();
        Intent launchIntent = null;
        try {
            launchIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
            if (launchIntent == null)
                throw new PackageManager.NameNotFoundException();
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            ((VVV_DashboardSDActivity) activity).mClickButton = "whatsapp";
            startActivity(launchIntent);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
    }

    /**
     * Unlike a fresh count, the index starts at items.size(), so ad slots keep their multiple-of-9
     * spacing across calls: with 5 items already present and 10 new ones, an ad is requested at
     * index 9 and the new items occupy the rest.
     */
    void addItems(List<Object> data) {
        List<Object> temp = new ArrayList<>();
        if (data != null) {
            int index = items.size();
            int start = adapter.getItemCount();
            for (Object o : data) {
                if (LuvAppPreferences.getAdShow(activity)) {
                    if (!LuvAppPreferences.getRemoveAds(activity)) {
                        if (index != 0) {
                            if (index % 9 == 0) {
                                //   Native Ad
                                adMixAdapter.insertAd(index);
                                index++;
                            }
                        }
                    }
                }

                items.add(o);
                index++;
            }
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
    }

    /**
     * Empties both lists and re-runs the permission gate, which reloads only if access is still
     * granted.
     */
    public void refresh() {
        mediaList.clear();
        items.clear();
        adapter.notifyDataSetChanged();
        checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new, container, false);
        activity = getActivity();

        // Notifies the adapter at the ad's position once that ad has loaded.
        adMixAdapter = new AdMixAdapter((FragmentActivity) activity, 3, new AdMixAdapter.AdListener() {
            @Override
            public void onAdLoaded(int position) {
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
        });

        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager = gridLayoutManager;
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SdVideoAdapter(items, getActivity());
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the scroll-to-top button once the first span's first visible position is
                // past 5.
                if (gridLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });

        binding.fab.setOnClickListener(view -> scrollToTop(view));

        checkPermissions();

        binding.cardView.setOnClickListener((view) -> {
            openWhatsApp((View) view);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The empty-state layout is shown only when the adapter has no rows at all, ad rows included.
     */
    public void updateEmptyView() {
        adapter.notifyDataSetChanged();
        layoutManager.onSaveInstanceState();
        binding.contentLayout.setVisibility((adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
    }

    public void scrollTo(int pos) {
        binding.recyclerView.smoothScrollToPosition(pos);
    }
}
