/*
 * Shows the media files saved under a fixed folder in the public Downloads directory as a
 * two-column staggered grid, with ad slots mixed into the list. loadFiles starts a
 * LoadDownloadsTask that reads the folder off the main thread, sorts it newest first and builds
 * ModelSD entries sized from each image or video. onPostExecute hands the result to addItems,
 * which appends it to the shared items list that both the adapter and AdMixAdapter use. Two
 * broadcast receivers registered in onCreateView call refresh on save and delete events, and
 * onDestroyView unregisters them.
 */
package app.category;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import ads.AdMixAdapter;

import adapters.DownloadedMediaAdapter;

import app.databinding.AbstractRecyclerBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rolex.video.status.maker.R;

public class DownloadedFragment extends Fragment {
    /**
     * Public counter that nothing in this class reads or writes.
     */
    public int count = 0;
    private AbstractRecyclerBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private Activity activity;
    private BroadcastReceiver saveReceiver, deleteReceiver;

    /**
     * Backing list passed to DownloadedMediaAdapter, so every change here must be followed by an
     * adapter notify call; ad entries are placed through adMixAdapter against this same list.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public DownloadedMediaAdapter adapter;
    AdMixAdapter adMixAdapter;
    /**
     * Only the latest load task is kept so that a new load can cancel the one before it.
     */
    private LoadDownloadsTask loadTask;

    /**
     * Appends loaded files to items, asking adMixAdapter for an ad slot whenever the running index
     * is a non-zero multiple of 9 and ads are enabled and not removed. The index starts at 0 on
     * each call and skips one value after each ad: with 20 files, ads are requested at 9 and 18.
     * Null input changes nothing.
     */
    private void addItems(List<Object> objects) {
        List<Object> temp = new ArrayList<>();
        if (objects != null) {
            // Taken before the loop so the range notification below covers exactly the rows added,
            // ads included.
            int start = adapter.getItemCount();
            int index = 0;
            for (Object o : objects) {
                if (LuvAppPreferences.getAdShow(activity)) {
                    if (!LuvAppPreferences.getRemoveAds(activity)) {
                        if (index != 0) {
                            if (index % 9 == 0) {
                                //   Native Ad
                                adMixAdapter.insertAd(index);
                                // The ad takes this index, so the current file moves one position
                                // on.
                                index++;
                            }
                        }
                    }
                }

                items.add(o);
                index++;
            }
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);

            // When the host dashboard is on page 1 and its slider is open, the slider is reloaded
            // from the new data and dismissed if it ends up empty.
            if (activity instanceof VVV_DashboardSDActivity) {
                if (((VVV_DashboardSDActivity) activity).dfWhatsAppSlider != null) {
                    if (((VVV_DashboardSDActivity) activity).adapterDashFragments.getExistingFragment(1) != null) {
                        if (((VVV_DashboardSDActivity) activity).mBinding.viewPager.getCurrentItem() == 1) {
                            ((VVV_DashboardSDActivity) activity).dfWhatsAppSlider.reloadAdapter();

                            if (((VVV_DashboardSDActivity) activity).dfWhatsAppSlider.items.size() == 0) {
                                ((VVV_DashboardSDActivity) activity).dfWhatsAppSlider.dismiss();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets items and ad slots, then starts a fresh background load.
     */
    private void loadFiles() {
        items.clear();
        adMixAdapter.clearAds();
        if (loadTask != null) {
            // Passing false lets a running doInBackground finish, but a cancelled AsyncTask calls
            // onCancelled rather than onPostExecute, so a stale result is not appended.
            loadTask.cancel(false);
        }
        loadTask = new LoadDownloadsTask(activity, this);
        loadTask.execute();
    }

    private void scrollToTop(View view) {
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Clears and notifies first so the old rows disappear while the new load runs; loadFiles
     * clears again, which is harmless.
     */
    public void refresh() {
        items.clear();
        adMixAdapter.clearAds();
        adapter.notifyDataSetChanged();
        loadFiles();
    }

    public void resetLayout() {
        adapter.notifyDataSetChanged();
        layoutManager.onSaveInstanceState();
    }

    /**
     * Posting defers the scroll until the RecyclerView has handled pending layout, so a position
     * just inserted can be reached.
     */
    public void scrollTo(int pos) {
        Log.d("list", items.toString());
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.smoothScrollToPosition(pos);
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // adMixAdapter must exist before loadFiles at the end of this method, since loadFiles
        // calls clearAds on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloaded, container, false);
        activity = getActivity();

        adMixAdapter = new AdMixAdapter((FragmentActivity) activity, 2, new AdMixAdapter.AdListener() {
            @Override
            public void onAdLoaded(int position) {
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
        });

        // Two spans, orientation 1 which is vertical.
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager = gridLayoutManager;
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadedMediaAdapter(items, activity);
        adapter.setSelectMode(true);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible position of the first span is used: the scroll-to-top button
                // appears once that is past position 5 and hides otherwise.
                if (gridLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });

        binding.fab.setOnClickListener(view -> scrollToTop(view));

        // Any broadcast that matches the save-status filter reloads the whole list.
        saveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
        activity.registerReceiver(saveReceiver, new IntentFilter("com.welvanor.luv.luv_activity.BR_SAVE_STATUS"));

        deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the delete-status action reloads the list.
                if (intent.getAction().equalsIgnoreCase("com.welvanor.luv.luv_activity.BR_DELETE_STATUS")) {
                    refresh();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welvanor.luv.luv_activity.BR_DELETE_STATUS");
        activity.registerReceiver(deleteReceiver, intentFilter);

        loadFiles();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws if a receiver is not registered; each call is wrapped
        // separately so a failure on one still lets the other be unregistered.
        try {
            activity.unregisterReceiver(deleteReceiver);
        } catch (Exception ignore) {
        }
        try {
            activity.unregisterReceiver(saveReceiver);
        } catch (Exception ignore) {
        }
    }

    /**
     * Holds the fragment weakly so a pending load does not keep it alive; if the fragment is gone,
     * the result is an empty list.
     */
    private class LoadDownloadsTask extends AsyncTask<Void, Void, ArrayList<Object>> {

        WeakReference<DownloadedFragment> fragmentRef;
        Context context;

        LoadDownloadsTask(Context context, DownloadedFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            this.context = context;
        }

        @Override
        protected ArrayList<Object> doInBackground(Void... voids) {
            DownloadedFragment fragment = fragmentRef.get();
            ArrayList<Object> temp = new ArrayList<>();
            if (fragment != null) {
                // The folder is Downloads / app name / "Status Downloader - " followed by the app
                // name, taken from string resources.
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                        File.separator +
                        fragment.activity.getResources()
                                .getString(R.string.app_name) +
                        File.separator +
                        "Status Downloader - " + fragment.activity
                        .getResources()
                        .getString(R.string.app_name);
                File file = new File(filePath);
                File[] statusFiles;
                if (file.exists()) {
                    // listFiles can return null; the length check then throws into the outer
                    // catch, and the result is an empty list.
                    statusFiles = file.listFiles();

                    try {
                        if (statusFiles.length > 0) {
                            // Newest files come first; see compareByModified.
                            Arrays.sort(statusFiles, (f1, f2) -> compareByModified(f1, f2));

                            for (File statusFile : statusFiles) {
                                // Only the extensions .jpg, .png and .gif are treated as images
                                // and .mp4 and .3gp as videos; other files are skipped.
                                if (statusFile.getName().endsWith(".jpg") ||
                                        statusFile.getName().endsWith(".png") ||
                                        statusFile.getName().endsWith(".gif")) {

                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Only the image bounds are decoded, so no bitmap is
                                    // allocated; on a decode error both sizes are set to -1 and
                                    // the file is still added.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(statusFile.getAbsolutePath(), options);

                                    int imageHeight = options.outHeight;
                                    int imageWidth = options.outWidth;

                                    temp.add(new ModelSD("whatsapp",
                                            statusFile.getName(),
                                            statusFile.getAbsolutePath(),
                                            imageHeight,
                                            imageWidth));
                                } else if (statusFile.getName().endsWith(".mp4") ||
                                        statusFile.getName().endsWith(".3gp")) {
                                    // Each video gets its own retriever, released in finally
                                    // whether reading succeeds or fails.
                                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                                    try {
                                        metaRetriever.setDataSource(statusFile.getAbsolutePath());
                                        // A missing metadata value makes parseInt throw. The catch
                                        // below then skips only that file.
                                        int videoHeight = Integer.parseInt(
                                                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                        int videoWidth = Integer.parseInt(
                                                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                        int videoRotation = Integer.parseInt(
                                                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

                                        // Check whether video orientation is 90 or 270. If yes then correct values of
                                        // width and height.
                                        if (videoRotation == 90 || videoRotation == 270) {
                                            // Swaps width and height without a third variable:
                                            // 1920 wide and 1080 high gives temp2 840, so width
                                            // becomes 1080 and height 1920.
                                            int temp2 = videoWidth - videoHeight;
                                            videoWidth -= temp2;
                                            videoHeight += temp2;
                                        }

                                        temp.add(new ModelSD("whatsapp",
                                                statusFile.getName(),
                                                statusFile.getAbsolutePath(),
                                                videoHeight,
                                                videoWidth));
                                    } catch (Exception ignore) {
                                    } finally {
                                        metaRetriever.release();
                                    }
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            return temp;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> downloads) {
            super.onPostExecute(downloads);
            DownloadedFragment fragment = fragmentRef.get();
            // Gives the ad mixer the current items list before addItems requests ad slots in it.
            adMixAdapter.setItems(items);
            addItems(downloads);
            if (fragment != null) {
                fragment.binding.progressBar.setVisibility(View.GONE);

                // The empty-state layout is shown only when the load found no files; otherwise the
                // grid is shown.
                if (downloads.size() > 0) {
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment.binding.recyclerView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar is shown on the main thread before the background read starts and
            // hidden in onPostExecute.
            DownloadedFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts newest first by comparing o2 against o1: a file modified at 200 ms sorts before one at
     * 100 ms.
     */
    private static int compareByModified(Object o1, Object o2) {
        return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
    }
}
