/*
 * Shows the media of one highlight tray in a three-column grid, with a favorite toggle, a history
 * shortcut, and banner, native and interstitial ads. onCreate parses the tray from the "node"
 * intent extra, starts a 500 ms Timer and calls getstory. The Retrofit response from getstory
 * feeds appendStories, which adds the items to userModelArrayList and inserts null slots that
 * loadNativeAd later fills. Back and history taps store an action in strClickButton and call
 * showExitInterstitialAd, which either shows a loaded interstitial and defers the action to its
 * callbacks, or runs it at once through runPendingClick. The timer, the ad callbacks and the
 * lifecycle methods share flagAdRequest, paused and mInterstitialAd.
 */
package com.welvanor.luv.other_tools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.welvanor.luv.bean.DetailsHighlight.DetailsHighlight;
import com.welvanor.luv.bean.Highlight.Tray;
import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.Transformations;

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

import app.databinding.ItemVideoBinding;

import adapters2.StoryAdapter;

import statuses.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryHighlightActivity extends AppCompatActivity {
    /**
     * Holds a loaded interstitial until it is shown; set to null on a failed load, once shown, or
     * when showing fails, so a shown ad is not reused.
     */
    public InterstitialAd mInterstitialAd;
    private AdView bannerAdView;
    ItemVideoBinding binding;
    /**
     * Grid data: story items from the API, null slots reserved for native ads, and NativeAd
     * objects that replace those slots once loaded; positions here match adapter positions.
     */
    public ArrayList<Object> userModelArrayList = new ArrayList<>();
    /**
     * Set by the timer task while an interstitial load is pending or a loaded ad awaits showing;
     * cleared by a failed load or by showExitInterstitialAd.
     */
    public boolean flagAdRequest = false;
    StoryAdapter adapter;
    private Tray tray;
    private Context context;
    private Timer timer;
    private boolean paused = false;
    /**
     * Pending action, "back", "history" or "click", that runPendingClick executes; an empty string
     * means nothing is pending.
     */
    public String strClickButton = "";
    /**
     * Index into userModelArrayList of the entry the "click" action opens.
     */
    public int click_pos = 0;

    /**
     * Stories appended since the last native ad slot; a slot is added when it reaches 9, and the
     * count carries over between appendStories calls.
     */
    private int itemsSinceAd = 0;
    /**
     * Position in userModelArrayList that the next appended entry will occupy, counting ad slots,
     * so it is the index handed to loadNativeAd.
     */
    private int adIndex = 0;
    /**
     * Number of interstitials currently on screen, raised by acquireLoader and lowered by
     * releaseLoader.
     */
    int loadingCount = 0;
    /**
     * API call for story data.
     */
    private Call<DetailsHighlight> storyCall;
    /**
     * Polled every 500 ms by the Timer started in onCreate, off the UI thread. It starts loading
     * an interstitial once the time since the last shown ad exceeds the ad duration minus 9500 ms.
     * With a 30000 ms duration, loading starts 20500 ms after the last ad. flagAdRequest keeps
     * this to one load until showExitInterstitialAd or a failed load clears it.
     */
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
                if ((System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(context) > LuvAppPreferences.getAdDuration(context) - 9500L)) {
                    if (!flagAdRequest && !paused) {
                        flagAdRequest = true;
                        // The timer thread only triggers the load; loadInterstitialAd itself
                        // switches to the UI thread.
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    private void releaseLoader() {
        // The message layout reappears only once the count drops to zero, e.g. one shown ad raises
        // it to 1 and its dismissal brings it back to 0.
        if (--loadingCount <= 0) {
            binding.mLlUserMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the action saved in strClickButton, then clears it so it cannot run twice. It runs
     * straight away when no interstitial is held, or later from the interstitial's onAdDismissedFullScreenContent callback.
     */
    private void runPendingClick() {
        if (strClickButton.equals("back")) {
            strClickButton = "";
            // The superclass method is called rather than this class's override, which would store
            // "back" again and pass through the ad logic once more.
            super.onBackPressed();
        } else if (strClickButton.equals("history")) {
            strClickButton = "";
            Intent intent = new Intent(this, HistoryActivity.class);
            startActivity(intent);
        } else if (strClickButton.equals("click")) {
            strClickButton = "";

            Intent intent = new Intent(context, PreviewActivity.class);
            // The selected entry and the tray owner are passed to the preview screen as JSON
            // strings under "Item" and "User".
            intent.putExtra("Item", new Gson().toJson(userModelArrayList.get(click_pos)));
            intent.putExtra("User", new Gson().toJson(tray.getUser()));
            context.startActivity(intent);
        }
    }


    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the screen width to density-independent pixels, as the adaptive banner size
        // needs; e.g. 1080 px at density 2.75 gives 392 after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void acquireLoader() {
        loadingCount++;
        binding.mLlUserMsg.setVisibility(View.GONE);

    }

    private void loadNativeAd(Context context, Integer index) {
        new AdLoader.Builder(context, context.getResources().getString(R.string.gl_native_Videolist))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e("nativeads", "loaded");
                        // A native ad that arrives while the activity is finishing or being
                        // recreated is destroyed instead of attached.
                        if (isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }

                        try {
                            // The ad only fills its own reserved null slot; if the index is out of
                            // range or the slot already holds something, the ad is not used.
                            if (index != -1 && index < userModelArrayList.size()) {
                                if (userModelArrayList.get(index) == null) {
                                    userModelArrayList.set(index, nativeAd);
                                    adapter.notifyItemChanged(index);
                                }
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("nativeads", "Failed " + adError.getMessage());
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdManagerAdRequest.Builder().build());
    }

    private void loadInterstitialAd() {

        // Same ad settings check as the timer, so a direct call also returns early when ads are
        // off or removed.
        if (!LuvAppPreferences.getAdShow(this) || LuvAppPreferences.getRemoveAds(context)) {
            return;
        }

        // The timer calls this from a background thread, so the load is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, getResources().getString(R.string.gl_PartyMyVideoActivity_inter),
                        adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                mInterstitialAd = null;
                                // Clearing the flag lets a later timer tick retry the load.
                                flagAdRequest = false;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                // acquireLoader runs in onAdShowedFullScreenContent and releaseLoader in onAdDismissedFullScreenContent, so the bottom
                                // layout stays hidden between them.
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        releaseLoader();
                                        runPendingClick();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared once on screen, so showExitInterstitialAd runs
                                        // pending actions directly until a new ad loads.
                                        mInterstitialAd = null;
                                        acquireLoader();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // No loader was acquired for a failed show, so the pending
                                        // action runs without releaseLoader.
                                        mInterstitialAd = null;
                                        runPendingClick();
                                    }
                                });
                            }
                        });
            }
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyMyVideoActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Without an ad the divider is hidden and the container emptied, so no blank
                // banner area remains.
                binding.videosListTabHr.setVisibility(View.GONE);
                binding.LlWhole.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Earlier views are removed first so the container holds only this banner.
                binding.LlWhole.removeAllViews();
                binding.LlWhole.addView(adView);
                binding.videosListTabHr.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Loads the media items of the highlight tray.
     */
    public void getstory() {
        if (!GlobalConstant.isNetworkAvailable(StoryHighlightActivity.this)) {
            ToastHelper.showSuccessToast(StoryHighlightActivity.this, getResources().getString(R.string.no_net));
            return;
        }

        binding.videoPlayProgressbar.setVisibility(View.VISIBLE);

        RetrofitInterfaces apiService = RetrofitClient.createInstagramClient(this).create(RetrofitInterfaces.class);

        // A previous request still in flight is cancelled so only the latest response appends
        // items; its onFailure then sees isCanceled and skips the log.
        if (storyCall != null) {
            storyCall.cancel();
        }
        // The tray id, the stored cookies and a fixed user-agent string are sent with the request.
        storyCall = apiService.fetchReelsMedia("" + tray.getId(), LuvAppPreferences.getCookies(StoryHighlightActivity.this), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
        storyCall.enqueue(new Callback<DetailsHighlight>() {
            @Override
            public void onFailure(Call<DetailsHighlight> call, Throwable t) {
                binding.videoPlayProgressbar.setVisibility(View.GONE);
                if (!call.isCanceled()) {
                    Log.e("WebAPI>>>", Log.getStackTraceString(t));
                }
            }

            @Override
            public void onResponse(Call<DetailsHighlight> call, Response<DetailsHighlight> response) {
                binding.videoPlayProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Only the first reels media entry is used, and nothing is appended when the
                    // entry list or its item list is empty.
                    if (!response.body().getReelsMedia().isEmpty()) {
                        if (!((DetailsHighlight.ReelsMedium) response.body().getReelsMedia().get(0)).getItems().isEmpty()) {
                            appendStories(new ArrayList<Object>(((DetailsHighlight.ReelsMedium) response.body().getReelsMedia().get(0)).getItems()));
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The action is recorded before the ad is shown, because it runs once the ad's onAdDismissedFullScreenContent callback
        // fires. If no ad is loaded, it runs at once.
        strClickButton = "back";
        showExitInterstitialAd();
        GlobalConstant.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ItemVideoBinding) DataBindingUtil.setContentView(this, R.layout.activity_story_highlight);
        binding.checkboxSelected.setBackgroundResource(R.drawable.bg_tag_selector);
        context = this;
        // With ads off, no banner is requested and the banner container and template view are
        // hidden.
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
        } else {
            binding.LlWhole.setVisibility(View.GONE);
            binding.templateView.setVisibility(View.GONE);
        }
        timer = new Timer();
        // First tick after 500 ms, then every 500 ms until onDestroy cancels the timer.
        timer.schedule(adTimerTask, 500L, 500L);

        tray = new Gson().fromJson(getIntent().getStringExtra("node"), Tray.class);
        if (tray != null) {
            binding.videosListTabTVTitile.setText(tray.getTitle());
            Transformations.loadImage(this, tray.getUser().getProfilePicUrl(), binding.civUserProfileImg);
        }
        // The stored favorite state is applied before the listener is attached, so setting it here
        // neither saves nor deletes a row.
        if (LitePal.isExist(ReelsFavoriteData.class, "nodeId=?", String.valueOf(tray.getId()))) {
            binding.checkboxSelected.setChecked(true);
        } else {
            binding.checkboxSelected.setChecked(false);
        }

        if (LuvAppPreferences.getHistoryCount(this) > 0) {
            binding.ivThumbnail.setVisibility(View.VISIBLE);
        } else {
            binding.ivThumbnail.setVisibility(View.GONE);
        }

        binding.checkboxSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.checkboxSelected.setChecked(b);
                // Checking saves a HIGHLIGHT favorite row keyed by the tray id; unchecking deletes
                // every row with that id, including any duplicates.
                if (b) {
                    ReelsFavoriteData imageUser = new ReelsFavoriteData();
                    imageUser.setUserId(String.valueOf(tray.getUser().getUserId()));
                    imageUser.setUserName(String.valueOf(tray.getUser().getUsername()));
                    imageUser.setProfilePic(String.valueOf(tray.getUser().getProfilePicUrl()));
                    imageUser.setFullName(tray.getUser().getFullName());
                    imageUser.setBio(tray.getUser().getBiography());
                    imageUser.setTitle(tray.getTitle());
                    imageUser.setType("HIGHLIGHT");
                    imageUser.setNodeId(tray.getId());
                    imageUser.setLatest_reel_media(tray.getUser().getLatestReelMedia());
                    imageUser.save();
                } else {
                    LitePal.deleteAll(ReelsFavoriteData.class, "nodeId=?", String.valueOf(tray.getId()));
                }
            }
        });

        binding.mIPlayPauseToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so this button also goes through the interstitial
                // path.
                onBackPressed();
            }
        });
        GridLayoutManager gridDashboardLayoutManager = new GridLayoutManager(this, 3);
        binding.videosListTab.setLayoutManager(gridDashboardLayoutManager);
        gridDashboardLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new StoryAdapter(userModelArrayList, this, tray.getUser());
        binding.videosListTab.setAdapter(adapter);

        // View types 2 and 3 fill the whole three-column row; every other type takes one column.
        gridDashboardLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 3) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        // Called after the adapter is set, because appendStories notifies it.
        getstory();

        binding.mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strClickButton = "history";
                showExitInterstitialAd();

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the timer task starts no new interstitial load.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // The history thumbnail's visibility is rechecked each time the screen resumes, so it
        // follows the current history count.
        if (binding != null) {
            if (LuvAppPreferences.getHistoryCount(this) > 0) {
                binding.ivThumbnail.setVisibility(View.VISIBLE);
            } else {
                binding.ivThumbnail.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops the ad timer task, which would otherwise keep polling after the
            // activity is destroyed.
            timer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            // Clearing the flag lets the timer load the next ad, and the stored time restarts the
            // interval the timer measures.
            flagAdRequest = false;
            LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
            mInterstitialAd.show(this);
        } else {
            // With no ad ready, the stored action runs immediately.
            runPendingClick();
        }
    }

    /**
     * Appends the stories to the list, reserving a slot for a native ad after every nine items.
     */
    void appendStories(List<Object> stories) {
        List<Object> arrayList = new ArrayList<>();
        if (stories != null) {
            for (Object storyResponse : stories) {
                arrayList.add(storyResponse);
                itemsSinceAd++;
                adIndex++;
                if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(this)) {
                    // Example from an empty list: after the ninth story adIndex is 9, so a null
                    // goes to position 9, loadNativeAd(9) is requested, and adIndex moves to 10
                    // for the next story.
                    if (itemsSinceAd == 9) {
                        itemsSinceAd = 0;
                        arrayList.add(null);
                        loadNativeAd(context, adIndex);
                        adIndex++;

                    }
                }
            }
            // The batch is inserted at the old end so the adapter only binds the new rows.
            int start = userModelArrayList.size();
            userModelArrayList.addAll(arrayList);
            adapter.notifyItemRangeInserted(start, arrayList.size());
        }
    }

}
