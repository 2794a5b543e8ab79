/*
 * Lists the .mp4 and .3gp files in the app's Downloads folder, newest first, in a two-column
 * staggered grid, and runs banner and interstitial ads around it. onCreate binds the views,
 * registers a receiver whose BR_DELETE_VIDEO broadcasts rescan the folder, starts LoadVideosTask
 * for the first scan and starts the ad timer. The timer preloads an interstitial once the ad
 * interval has nearly passed, and onBackPressed shows it if one is loaded. continueAfterAd then
 * either finishes the activity or, when strClickButton is "PlayVideo", opens
 * VVV_VideoSliderActivity at lastClicked. No ad loads unless getAdShow is true and getRemoveAds is
 * false.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.AbstractCardListBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import adapters.DownloadedVideosAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import rolex.video.status.maker.R;

public class LuvMyVideoActivity extends AppCompatActivity {

    private AbstractCardListBinding binding;
    private Activity activity;
    /**
     * Backing list of the grid, shared with the adapter and passed whole to
     * VVV_VideoSliderActivity. LoadVideosTask replaces its contents on the main thread.
     */
    public ArrayList<ModelSD> arrayList = new ArrayList<>();
    private BroadcastReceiver deleteReceiver;
    private DownloadedVideosAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Together with strClickButton, read by continueAfterAd after an ad closes: "PlayVideo" opens
     * the slider at this position. Both fields are public, and here they are only read or cleared.
     */
    public int lastClicked = 0;
    public String strClickButton = "";

    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    private Timer refreshTimer;

    /**
     * Set when the timer starts a load and cleared when a load fails or an ad is shown, so the
     * timer does not start another load meanwhile.
     */
    private boolean adPending = false;
    /**
     * Set by onBackPressed. It tells continueAfterAd to finish instead of acting on a pending
     * click.
     */
    private boolean isExiting = false;
    /**
     * Set in onPause and cleared in onResume; the timer starts no load while it is true.
     */
    private boolean isPaused = false;
    /**
     * The value "resume" makes continueAfterAd only clear it and do nothing more.
     */
    String pendingAction = "";

    /**
     * Runs every 500 ms while ads are enabled. It loads an interstitial once the time since the
     * last shown ad is within 9.5 s of the ad duration; e.g. a 60000 ms duration triggers after
     * 50500 ms. adPending stops repeat loads until an ad is shown or a load fails, and nothing
     * loads while paused.
     */
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Preferences are read again on the Timer thread at every tick, so turning ads off
            // stops further loads without cancelling the timer.
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                long currentTime = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(activity);
                if (currentTime > (LuvAppPreferences.getAdDuration(activity) - 9500) && !adPending && !isPaused) {
                    adPending = true;
                    loadInterstitialAd();
                }
            }
        }
    };

    private void loadInterstitialAd() {
        // The timer calls this off the main thread, so the ad request is posted to the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, activity.getResources().getString(R.string.gl_PartyMyVideoActivity_inter), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        adPending = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        LuvMyVideoActivity.this.interstitialAd = interstitialAd;
                        LuvMyVideoActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                continueAfterAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                LuvMyVideoActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                LuvMyVideoActivity.this.interstitialAd = null;
                                continueAfterAd();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * A TimerTask can be scheduled only once, so this must run once per activity instance;
     * onCreate is its only caller here. The first tick comes after 500 ms.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            refreshTimer = new Timer("MyVideoActivity");
            refreshTimer.schedule(adTimerTask, 500, 500);
        }
    }

    /**
     * The AdView joins frameContainer only after it has loaded. On failure the ad area is hidden
     * and cleared. bannerAdView is kept so onDestroy can destroy it.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyMyVideoActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.adLayout.setVisibility(View.GONE);
                binding.frameContainer.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.frameContainer.removeAllViews();
                binding.frameContainer.addView(adView);
                binding.adLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The adaptive banner width in dp is the screen width in pixels divided by the density; e.g.
     * 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(LuvMyVideoActivity.this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_video);

        binding.titleText.setText(getString(R.string.my_video));
        binding.imageView.setOnClickListener(this::onBackArrowClick);
        binding.cardView.setOnClickListener(this::onBackButtonClick);

        // Two vertical columns. This same layoutManager object is detached and attached again in
        // onPostExecute.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        layoutManager = linearLayoutManager;

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadedVideosAdapter(arrayList, activity);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findFirstVisibleItemPositions gives one position per span. When the first
                // visible item of column 0 is past position 5, the scroll-to-top button shows.
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPositions(null)[0];
                if (pastVisibleItems > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });

        binding.fab.setOnClickListener(this::onScrollTopClick);

        try {
            deleteReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.e("checkdelete", "onReceive");
                    reloadVideos();
                }
            };
            Log.e("checkdelete", "register");
            // Each delete broadcast clears the list and rescans the folder. The receiver is
            // unregistered in onDestroy.
            // From API 33 a receiver of app broadcasts must say whether it is exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(deleteReceiver, new IntentFilter("com.welvanor.luv.luv_activity.BR_DELETE_VIDEO"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(deleteReceiver, new IntentFilter("com.welvanor.luv.luv_activity.BR_DELETE_VIDEO"));
            }
        } catch (Exception ignored) {
        }

        // The scan and the ad timer both start here, and the grid stays empty until the scan ends.
        new LoadVideosTask(this).execute();
        startAdTimer();
    }

    private void onBackArrowClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onBackButtonClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onScrollTopClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Scans the save folder in the background and fills the grid in onPostExecute. The weak
     * reference keeps a running task from holding a closed activity, and each step returns early
     * once the activity has been collected.
     */
    private static class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<LuvMyVideoActivity> activityRef;
        private final ArrayList<ModelSD> found = new ArrayList<>();

        LoadVideosTask(LuvMyVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LuvMyVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                activity.binding.tryMoreLayout.setVisibility(View.GONE);
                activity.binding.recyclerView.setVisibility(View.GONE);
            }
        }

        /**
         * Sorts newest first: file2 is compared with file1, so the larger lastModified comes
         * first. Example: times 100 and 200 sort as 200, 100.
         */
        private static int compareByLastModified(Object file1, Object file2) {
            return Long.compare(((File) file2).lastModified(), ((File) file1).lastModified());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            LuvMyVideoActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            // Runs on the background thread and creates the folder if needed. listFiles returns
            // null when the folder cannot be read, which leaves found empty.
            File myDir = new File(activity.getSaveDirectory(activity.activity));
            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            File[] files = myDir.listFiles();

            if (files != null) {
                Arrays.sort(files, LoadVideosTask::compareByLastModified);
            }

            try {
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (file != null && !file.getAbsolutePath().isEmpty()) {
                            try {
                                // Only names ending in .mp4 or .3gp are read; every other file is
                                // skipped.
                                if (file.getName().endsWith(".mp4") || file.getName().endsWith(".3gp")) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    try {
                                        retriever.setDataSource(file.getAbsolutePath());
                                        // If a metadata value is missing, Integer.parseInt throws
                                        // on null and the inner catch skips only that file. The
                                        // finally block still releases the retriever.
                                        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                        int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                                        // Example of the swap: width 1920 and height 1080 give
                                        // tempDim 840, then height becomes 1920 and width becomes
                                        // 1920 - 840 = 1080.
                                        if (rotation == 90 || rotation == 270) {
                                            // swap width and height for portrait-rotated videos
                                            int tempDim = width - height;
                                            height += tempDim;
                                            width = height - tempDim;
                                        }
                                        // ModelSD takes height before width.
                                        ModelSD modelClass = new ModelSD("download", file.getName(), file.getAbsolutePath(), height, width);
                                        // The scan collects into its own list. onPostExecute
                                        // replaces the shown list with it.
                                        found.add(modelClass);
                                    } finally {
                                        retriever.release();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LuvMyVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.binding.progressBar.setVisibility(View.GONE);
            // An empty result shows tryMoreLayout and hides the grid. Otherwise the grid is shown
            // and tryMoreLayout hidden.
            activity.arrayList.clear();
            activity.arrayList.addAll(found);
            if (activity.arrayList.size() == 0) {
                activity.adapter.notifyDataSetChanged();
                activity.binding.tryMoreLayout.setVisibility(View.VISIBLE);
                activity.binding.recyclerView.setVisibility(View.GONE);
            } else {
                // Detaching and reattaching the adapter and layout manager makes the grid build
                // its item views again from the new list.
                activity.binding.recyclerView.setAdapter(null);
                activity.binding.recyclerView.setLayoutManager(null);
                activity.adapter.notifyDataSetChanged();
                activity.binding.recyclerView.setLayoutManager(activity.layoutManager);
                activity.binding.recyclerView.setAdapter(activity.adapter);

                activity.binding.tryMoreLayout.setVisibility(View.GONE);
                activity.binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same folder as the crop screen writes to: Downloads/<app_name_for_save>/ with a trailing
     * separator, created if missing.
     */
    private String getSaveDirectory(Context context) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + File.separator + context.getResources().getString(R.string.app_name_for_save));
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        return myDir.getAbsolutePath() + File.separator;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, for example when
        // registration failed in onCreate, and the catch absorbs that. Cancelling the timer stops
        // the ad task.
        try {
            activity.unregisterReceiver(deleteReceiver);
        } catch (Exception ignored) {
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    private void reloadVideos() {
        // The list is cleared at once. The scan refills it when it finishes.
        arrayList.clear();
        adapter.notifyDataSetChanged();
        new LoadVideosTask(this).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onBackPressed() {
        isExiting = true;
        showInterstitialAd();
    }

    public void showInterstitialAd() {
        // With ads removed or no ad loaded, continueAfterAd runs at once. Otherwise clearing
        // adPending and storing the show time restart the timer's wait from now.
        if (LuvAppPreferences.getRemoveAds(activity) || interstitialAd == null) {
            continueAfterAd();
        } else {
            interstitialAd.show(LuvMyVideoActivity.this);
            adPending = false;
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        }
    }

    /**
     * Runs when no ad is shown, or after an ad is dismissed or fails to show. An exit finishes the
     * activity. Otherwise a "resume" action is only cleared, and a "PlayVideo" click opens the
     * slider with CLEAR_TOP, the whole list and position lastClicked.
     */
    private void continueAfterAd() {
        if (!isExiting) {
            if (pendingAction.equalsIgnoreCase("resume")) {
                pendingAction = "";
            } else if (strClickButton.equalsIgnoreCase("PlayVideo")) {
                strClickButton = "";
                Intent intent = new Intent(activity, VVV_VideoSliderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Position", lastClicked);
                intent.putExtra("isDownloadScreen", true);
                intent.putExtra("isrepost", false);
                intent.putExtra("isseekbar", false);
                intent.putExtra("VideoObject", arrayList);
                startActivity(intent);
            }
        } else {
            activity.finish();
        }
    }
}
