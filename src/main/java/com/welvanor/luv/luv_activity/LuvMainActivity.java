/*
 * Runs the app's home screen. It loads stored endpoint settings, refreshing them from a Firestore
 * document when any is missing, then fetches a dashboard of categories into swipeable tabs and
 * routes drawer and header taps to other screens. Most navigation goes through strClickButton: a
 * tap stores a key, and showInterstitialAd either shows a loaded interstitial, whose dismiss
 * callback later calls navigateByClickAction, or calls navigateByClickAction at once. A background
 * timer loads interstitials as the configured ad interval nears its end, while banner and native
 * ads fill the header and the exit dialog. Subscriptions are queried and bought through Play
 * Billing, and a purchase sets the remove-ads preference that the ad paths check. Remote Config
 * and Play in-app updates adjust stored settings and show a restart banner.
 */
package com.welvanor.luv.luv_activity;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.tooltip.Tooltip;

import adapter.CategoryPagerAdapter;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.LuvMyApplication;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelSearchJsonArray;
import com.welvanor.luv.luv_model.LuvModelVideoCat;
import com.welvanor.luv.luv_model.dashboard.Dashboard;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.luv_utils.LuvNotificationClearService;

import app.databinding.AbstractSliderBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.NavigationDrawerBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.category.CategoryFragment;
import app.category.SearchDialogFragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import rolex.video.status.maker.R;

import statuses.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own billing listener, so one instance receives purchase updates as well as
 * connection setup and disconnect events from billingClient.
 */
public class LuvMainActivity extends AppCompatActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created in initAds to run adCheckTask every 500 ms, and cancelled in onDestroy.
     */
    private Timer refreshTimer;
    /**
     * Created lazily by the first fetchDashboard call, reused by later retries, and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    private NavigationDrawerBinding binding;
    /**
     * Set to this at the start of onCreate. Until then it is null, and hasPermissions returns true
     * without checking.
     */
    private Activity activity;

    /**
     * Search suggestions, filled from the cached JSON or from the network by loadSearchArray. It
     * is forwarded as a JSON array string to the search and category screens.
     */
    public ArrayList<String> searchArrayList = new ArrayList<>();

    /**
     * Index into categoryArrayList for the "VideoCat" action. A value of -1, or one past the end
     * of the list, makes navigateByClickAction skip that branch.
     */
    public int clickPosition = 0;
    /**
     * Receives openVideoPlayer when the pending action is "rvVideoList". When it is null, that
     * action is consumed without effect.
     */
    public CategoryFragment fragment_category;

    /**
     * Shared by two loaders, loadInterstitialAd and requestNewInterstitial2, so whichever load
     * finished last is the ad that showInterstitialAd and onActivityResult show. It is set to null
     * when an ad is shown, fails to show, or fails to load.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    LoadingStateBinding loadingBinding;
    Tooltip tooltip;
    private boolean isLoading = false;
    private boolean isLoadingMore = false;
    /**
     * When true, onDashboardError and handleDashboardResponse only reset it to false after a
     * failure instead of showing retry views. In showRetryViews it selects the try-more row.
     */
    private boolean isRefreshing = false;
    private boolean hasShownProDialog = false;
    private int retryCount = 0;
    /**
     * Set by adCheckTask before it requests an interstitial, so that later ticks don't start a
     * second load. It is cleared on a load failure or when showInterstitialAd shows the ad, but
     * not when the ad merely loads.
     */
    private boolean adInProgress = false;
    /**
     * Toggled by onPause and onResume so that the timer starts no interstitial load while the
     * screen is in the background.
     */
    private boolean isPaused = false;

    /**
     * Appended to, without clearing, each time a dashboard parses successfully. It is read by the
     * "VideoCat" navigation and sent as JSON to the search screens. While it is empty, the search
     * tap does nothing.
     */
    public ArrayList<LuvModelVideoCat> categoryArrayList = new ArrayList<>();

    /**
     * Key of the pending action, consumed by navigateByClickAction after an interstitial closes,
     * or at once when none is ready. That method compares it case-insensitively, but the switch in
     * onRequestPermissionsResult matches it exactly.
     */
    public String strClickButton = "";
    /**
     * Text forwarded as SearchText by the "SearchVid" branch of navigateByClickAction.
     */
    public String strSearch = "";

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Inflated once in initAds when ads are on, bound by populateNativeAdView, and moved into each
     * new exit dialog.
     */
    private NativeAdView nativeAdView;
    /**
     * The native ad currently bound into nativeAdView. Each reload destroys the previous ad before
     * replacing it.
     */
    NativeAd nativeAd;
    private NativeAd exitNativeAd;
    /**
     * Registered in setupUpdateListeners and unregistered in onDestroy, using the same listener
     * instance that is stored next.
     */
    AppUpdateManager updateManager;
    InstallStateUpdatedListener updateListener;

    Dialog dialog;
    SearchDialogFragment searchFragment;

    private BillingClient billingClient;
    /**
     * Filled with the two subscription ids by queryBillingSkus, which appends to it without
     * clearing.
     */
    ArrayList<String> skuIds = new ArrayList<>();
    /**
     * Shown in the pro dialog until queryBillingSkus replaces these with the store's formatted
     * prices.
     */
    String monthlyPrice = "99";
    String yearlyPrice = "999";
    /**
     * Both stay null until the SKU details query returns the matching ids.
     */
    SkuDetails yearlySku, monthlySku;
    /**
     * Set only when this screen launches a purchase flow, so that onPurchasesUpdated logs
     * analytics and shows the success dialog only for purchases started here. Each is cleared on
     * success, or if launching throws.
     */
    boolean yearlyPurchasePending = false;
    boolean monthlyPurchasePending = false;

    /**
     * Runs on the Timer's own thread rather than the UI thread, so it only reads preferences and
     * flags; loadInterstitialAd moves to the UI thread itself.
     */
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(LuvMainActivity.this) && !LuvAppPreferences.getRemoveAds(activity)) {
                long currentTime = System.currentTimeMillis();
                long lastAdTime = LuvAppPreferences.getLastDateForAds(activity);
                long adDuration = LuvAppPreferences.getAdDuration(LuvMainActivity.this);

                // The load starts 9.5 s before the interval ends, giving the ad time to arrive.
                // For example, with an ad duration of 30000 ms and the last ad shown at time T,
                // the first tick after T + 20500 ms starts a load, unless one is already in
                // progress or the screen is paused.
                if (currentTime - lastAdTime > adDuration - 9500 && !adInProgress && !isPaused) {
                    adInProgress = true;
                    loadInterstitialAd();
                }
            }
        }
    };

    /**
     * Requests the update info twice with separate callbacks: one may start a flexible update
     * flow, the other shows the restart banner if a download has already finished. The install
     * listener shows the same banner when a download finishes while the screen is open, and the
     * restart text completes the install.
     */
    private void setupUpdateListeners() {
        updateListener = state -> onInstallStateChanged(state);
        updateManager = AppUpdateManagerFactory.create(activity);
        updateManager.getAppUpdateInfo().addOnSuccessListener(info -> handleUpdateResult(info));
        updateManager.getAppUpdateInfo().addOnSuccessListener(info -> handleUpdateAvailability(info));
        updateManager.registerListener(updateListener);
        binding.headerInclude.restartText.setOnClickListener(view -> onUpdateBannerDismissed(view));
    }

    /**
     * Copies the watermark asset, 1 KB at a time, into the zip directory under the asset's own
     * file name. Any IOException is rethrown wrapped, with the original as its cause. Callers only
     * run it when storage permission is held and the target file is missing.
     */
    private void copyWatermark() throws IOException {
        try {
            String filePath = getZipDirectory(activity) + getString(R.string.watermark);

            try (InputStream inputStream = getAssets().open(getString(R.string.watermark))) {
                // Open the file for writing
                try (FileOutputStream fos = new FileOutputStream(filePath)) {

                    // Copy the contents of the PNG to the file
                    byte[] buffer = new byte[1024];
                    int size;
                    // read returns -1 at the end of the stream, which ends the loop. The
                    // try-with-resources blocks close both streams even when a read or write
                    // throws.
                    while ((size = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, size);
                    }
                }
            }
        } catch (IOException e) {
            throw new IOException("Could not open robot png", e);
        }
    }

    /**
     * The key is stored before the permission request, because onRequestPermissionsResult uses
     * "llMyVideoNav" to continue to the saved videos screen once storage access is granted.
     */
    private void onSavedVideosClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        strClickButton = "llMyVideoNav";
        if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
            ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
        } else {
            showInterstitialAd();
        }
    }

    /**
     * Handles the retry button in the no-internet view. When all 13 stored endpoint values are
     * non-empty, it hides the view, shows the spinner and fetches the dashboard. Otherwise it
     * first reads the values from the Firestore config/detail document. The button stays disabled
     * during that read and is enabled again on a missing document or a failed read, so the user
     * can try again.
     */
    private void onStartClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        String[] modelObjectArray = { LuvAppPreferences.getBaseUrl(this), LuvAppPreferences.getFeedKey(this), LuvAppPreferences.getHashtagKey(this), LuvAppPreferences.getIgtvKey(this), LuvAppPreferences.getInstaBase(this), LuvAppPreferences.getSaveKey(this), LuvAppPreferences.getGetProfile(this), LuvAppPreferences.getPosts(this), LuvAppPreferences.getPostv1(this), LuvAppPreferences.getPostv2(this), LuvAppPreferences.getGetPostUrl(this), LuvAppPreferences.getBaseUrlLol(this), LuvAppPreferences.getLolKey(this) };
        boolean isEmpty = false;
        for (String object : modelObjectArray) {
            if (TextUtils.isEmpty(object)) {
                isEmpty = true;
                break;
            }
        }
        if (!isEmpty) {
            binding.headerInclude.noInternetLayout.container.setVisibility(View.GONE);
            setLoading(true);
            fetchDashboard();
        } else {
            binding.headerInclude.noInternetLayout.retryButton.setEnabled(false);
            FirebaseApp.initializeApp(this);
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("config").document("detail").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document == null || !document.exists()) {
                            binding.headerInclude.noInternetLayout.retryButton.setEnabled(true);
                            Log.e("checkfirebase", "No such document");
                            return;
                        }
                        // Preferences are written only when base_url_luv is non-empty. The
                        // dashboard is fetched either way, using whatever base URL is then stored.
                        if (!TextUtils.isEmpty(document.getString("base_url_luv"))) {
                            LuvAppPreferences.setBaseUrl(activity, document.getString("base_url_luv"));
                            LuvAppPreferences.setFeedKey(activity, document.getString("feedkey"));
                            LuvAppPreferences.setHashtagKey(activity, document.getString("hashtagkey"));
                            LuvAppPreferences.setIgtvKey(activity, document.getString("igtvkey"));
                            LuvAppPreferences.setInstaBase(activity, document.getString("insta_base"));
                            LuvAppPreferences.setSaveKey(activity, document.getString("savekey"));
                            LuvAppPreferences.setGetProfile(activity, document.getString("getprofile"));
                            LuvAppPreferences.setPosts(activity, document.getString("posts"));
                            LuvAppPreferences.setPostv1(activity, document.getString("postv1"));
                            LuvAppPreferences.setPostv2(activity, document.getString("postv2"));
                            LuvAppPreferences.setGetPostUrl(activity, document.getString("getPostUrl"));
                            LuvAppPreferences.setBaseUrlLol(activity, document.getString("base_url_lol"));
                            LuvAppPreferences.setLolKey(activity, document.getString("lol_key"));
                        }
                        binding.headerInclude.noInternetLayout.container.setVisibility(View.GONE);
                        setLoading(true);
                        fetchDashboard();
                    } else {
                        binding.headerInclude.noInternetLayout.retryButton.setEnabled(true);
                        Log.e("checkfirebase", "get failed with " + task.getException().getMessage());
                    }
                }
            });
        }
    }

    /**
     * In Play Core, availability 2 is UPDATE_AVAILABLE and update type 0 is FLEXIBLE. After
     * starting the flow, the update-mode flag is cleared so that handleUpdateAvailability may show
     * the restart banner once the download ends. A failure to send the flow's intent is only
     * logged.
     */
    private void handleUpdateResult(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, LuvGlobals.UPDATE_REQUEST_CODE);
                LuvAppPreferences.setAppUpdateMode(activity, false);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Install status 11 is DOWNLOADED. The banner stays hidden while the update-mode flag is true,
     * which onUpdateBannerDismissed sets.
     */
    private void handleUpdateAvailability(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == 11 &&
                !LuvAppPreferences.getAppUpdateMode(activity)) {
            binding.headerInclude.appUpdateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener path for a download that finishes while the screen is open. Unlike
     * handleUpdateAvailability, it ignores the update-mode flag.
     */
    private void onInstallStateChanged(InstallState state) {
        if (state.installStatus() == 11) {
            binding.headerInclude.appUpdateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * completeUpdate installs the downloaded update and restarts the app. The stored flag keeps
     * the banner hidden on later launches until handleUpdateResult starts another flow.
     */
    private void onUpdateBannerDismissed(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        updateManager.completeUpdate();
        LuvAppPreferences.setAppUpdateMode(activity, true);
        binding.headerInclude.appUpdateLayout.setVisibility(View.GONE);
    }

    private void onShareClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        shareApp();
    }

    private void onPrivacyClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        openPrivacyPolicy();
    }

    /**
     * Runs when the area around the exit dialog's content is tapped. It reloads the banner that
     * showExitDialog hid, provided ads are on, and then closes the dialog.
     */
    private void onExitDialogCancel(Dialog dialog, View view) {
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
        }
        dialog.dismiss();
    }

    /**
     * Runs on every close of the exit dialog. The native ad it showed is destroyed and a new one
     * is requested, so the next exit dialog gets fresh content. If no native ad had loaded,
     * nothing is reloaded.
     */
    private void onExitDialogDismissed(DialogInterface di) {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
                loadExitNativeAd();
            }
        }
    }

    /**
     * Retry from the connection-problem view. It reloads both the search suggestions and the
     * dashboard, because either may have failed.
     */
    private void onRetryClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.headerInclude.connectionProblemLayout.layoutText.setVisibility(View.GONE);
        setLoading(true);
        loadSearchArray();
        fetchDashboard();
    }

    /**
     * POSTs app_name as a form parameter to the stored base URL. Successful responses go to
     * handleDashboardResponse and Volley errors go to onDashboardError. Without a network
     * connection it sends nothing, clears the loading state and shows the no-internet view
     * directly.
     */
    private void fetchDashboard() {
        if (LuvGlobals.isNetworkAvailable(activity)) {
            StringRequest request = new StringRequest(Request.Method.POST,
                    LuvAppPreferences.getBaseUrl(activity) + "/api/v1/get-dashboard-template",
                    this::handleDashboardResponse,
                    this::onDashboardError) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("app_name", "smilely");
                    return params;
                }
            };
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(activity);
            }
            requestQueue.add(request);
        } else {
            setLoading(false);
            isLoadingMore = false;
            binding.headerInclude.tryMoreLayout.setVisibility(View.GONE);
            showRetryViews(false);
        }
    }

    /**
     * A JSON body whose status is false is handled the same way as a network error. A body that is
     * not valid JSON, or has no boolean status, is passed to onDashboardError with a null error.
     */
    private void handleDashboardResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean status = jsonObj.getBoolean("status");
            if (status) {
                populateCategories(response);
            } else {
                setLoading(false);
                isLoadingMore = false;
                if (!isRefreshing) {
                    showRetryViews(true);
                } else {
                    isRefreshing = false;
                }
            }
        } catch (JSONException exp) {
            exp.printStackTrace();
            onDashboardError(null);
        }
    }

    /**
     * Accepts a null error, because handleDashboardResponse calls it after a JSON parse failure.
     * It clears both loading flags before choosing which retry view to show.
     */
    private void onDashboardError(VolleyError error) {
        setLoading(false);
        isLoadingMore = false;
        if (!isRefreshing) {
            showRetryViews(true);
        } else {
            isRefreshing = false;
        }
    }

    /**
     * Parses the whole response with Gson and builds one tab per category in response order, each
     * with a custom title view. Each category is also appended to categoryArrayList, which is not
     * cleared here. The adapter receives the category list and tabItems, and clears the loading
     * flags at the end.
     */
    private void populateCategories(String response) {
        Gson gson = new Gson();
        Dashboard dashboardResponse = gson.fromJson(response, Dashboard.class);
        ArrayList<String> tabsList = new ArrayList<>();
        ArrayList<TabLayout.Tab> tabItems = new ArrayList<>();
        for (int i = 0; i < dashboardResponse.getData().getCategories().size(); i++) {
            tabsList.add(dashboardResponse.getData().getCategories().get(i).getName());
            tabItems.add(new TabLayout.Tab());
            categoryArrayList.add(new LuvModelVideoCat(dashboardResponse.getData().getCategories().get(i).getCategoryId(), dashboardResponse.getData().getCategories().get(i).getName(), dashboardResponse.getData().getCategories().get(i).getSortBy(), dashboardResponse.getData().getCategories().get(i).getImageUrl()));
        }
        CategoryPagerAdapter viewPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), dashboardResponse.getData().getCategories(), tabItems, getLifecycle());
        binding.headerInclude.viewPager.setAdapter(viewPagerAdapter);

        // The true argument turns on automatic tab refresh when the adapter's data changes.
        // attach() links tab selection with page swipes and calls onConfigureTab for each
        // position, reading the matching name from tabsList.
        new TabLayoutMediator(binding.headerInclude.tabLayout, binding.headerInclude.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Custom tab container
                View customView = LayoutInflater.from(LuvMainActivity.this).inflate(R.layout.items_wallpaper, null);
                TextView tabTextView = customView.findViewById(R.id.textView1);

                tabTextView.setText(tabsList.get(position));
                tab.setCustomView(customView);
            }
        }).attach();

        setLoading(false);
        isLoadingMore = false;
        isRefreshing = false;

        if (isLoading)
            isLoading = false;
    }

    /**
     * Swaps the try-more row for the load-more spinner. setLoading(false) hides that spinner again
     * when the fetch ends, whether it succeeds or fails.
     */
    private void onRetryMoreClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.headerInclude.tryMoreLayout.setVisibility(View.GONE);
        binding.headerInclude.loadMoreProgress.setVisibility(View.VISIBLE);
        fetchDashboard();
    }

    /**
     * Returns the path of a folder under the app's internal files directory, named by the
     * zip_directory string, with a trailing separator so that callers can append a file name. The
     * folder is created on first use.
     */
    private String getZipDirectory(Context context) {
        String zipDir = context.getFilesDir()
                .getAbsolutePath() + File.separator + context.getResources()
                .getString(R.string.zip_directory);
        File file = new File(zipDir);
        // if directory doesn't exists, create it
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Consumes strClickButton: each matched branch resets it to empty and opens the matching
     * screen with CLEAR_TOP. "resume" is only cleared, and an unrecognised key stays pending and
     * opens nothing.
     */
    private void navigateByClickAction() {
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        } else if (strClickButton.equalsIgnoreCase("SearchVid")) {
            strClickButton = "";
            Intent intent = new Intent(activity, LuvSearchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SearchText", strSearch);
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            intent.putExtra("SearchList", new Gson().toJson(searchArrayList, listType));
            activity.startActivity(intent);
        } else if (strClickButton.equalsIgnoreCase("more_tools")) {
            // Records that the more-tools screen was opened, so onCreate stops creating the
            // tooltip on later launches.
            LuvAppPreferences.setTooltipShow(this, true);
            strClickButton = "";
            Intent intent = new Intent(activity, MoreToolsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (strClickButton.equalsIgnoreCase("llMyVideoNav")) {
            strClickButton = "";
            Intent intent = new Intent(activity, LuvMyVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (clickPosition != -1 && clickPosition < categoryArrayList.size() && strClickButton.equalsIgnoreCase("VideoCat")) {
            strClickButton = "";
            LuvModelVideoCat category = categoryArrayList.get(clickPosition);
            Intent intent = new Intent(activity, LuvVideoListByCatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("CatID", category.getCatId());
            intent.putExtra("CatName", category.getCatName());
            intent.putExtra("SortBy", category.getSortBy());
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            intent.putExtra("SearchList", new Gson().toJson(searchArrayList, listType));
            Bundle args = new Bundle();
            // The full category list travels as JSON under CategoryObject, the same key that
            // searchDialog uses.
            args.putString("CategoryObject", new Gson().toJson(categoryArrayList));
            intent.putExtras(args);
            activity.startActivity(intent);
        } else if (strClickButton.equalsIgnoreCase("llFavouritesNav")) {
            strClickButton = "";
            Intent intent = new Intent(activity, LuvFavouriteVideoListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (strClickButton.equalsIgnoreCase("rvVideoList")) {
            strClickButton = "";
            Log.e("check_call", "rvVideoList inter");
            if (fragment_category != null) {
                fragment_category.openVideoPlayer();
            }
        }
    }

    /**
     * Any failure to start the view intent, including no installed app able to handle the link, is
     * caught and shown as a toast.
     */
    private void openPrivacyPolicy() {
        try {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources()
                    .getString(R.string.privacy_policy_url)));
            startActivity(browse);
        } catch (Exception exe) {
            Toast.makeText(activity, "No Application Found to Open", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Starts loading the share interstitial first, then opens a share chooser with request code
     * 100. onActivityResult shows the ad when the chooser returns, if it has loaded by then. The
     * text is the share message followed by the store path string.
     */
    private void shareApp() {
        try {
            requestNewInterstitial2();
            String finalBody = getString(R.string.share_text) + "\n\n" + getResources().getString(R.string.app_playstore_path);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, finalBody);
            activity.startActivityForResult(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.app_name)), 100);
        } catch (Exception exe) {
            Toast.makeText(activity, "No Application Found to Open", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the chooser opened by shareApp. Storing the show time makes
        // adCheckTask wait a full interval before loading the next ad.
        if (requestCode == 100) {
            if (!LuvAppPreferences.getRemoveAds(activity)) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Returns false as soon as one listed permission is not granted. With a null activity or a
     * null array, it returns true without checking anything.
     */
    private boolean hasPermissions(String... permissions) {
        if (activity != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Back first closes an open drawer, and otherwise opens the exit confirmation dialog instead
     * of leaving.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            showExitDialog();
        }
    }

    /**
     * Builds a new dialog on every call. The banner is hidden while it shows. The preloaded native
     * view is removed from its previous parent before being added, since a view can have only one
     * parent. If ads are off or no native view exists, the ad frame is hidden.
     */
    private void showExitDialog() {
        AlertDialogBinding exitItemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_exit_app, null, false);
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(exitItemBinding.getRoot());
        dialog.setCancelable(true);
        if (!isFinishing()) {
            dialog.show();
        }
        hideBannerAd();
        dialog.setOnDismissListener(di -> onExitDialogDismissed(di));
        // setOnClickListener(null) still marks a view clickable, so taps on the content are
        // consumed and don't reach rootView's cancel handler set below.
        exitItemBinding.layoutMain.setOnClickListener(null);
        exitItemBinding.rootView.setOnClickListener(view -> onExitDialogCancel(dialog, view));
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            Log.e("check_native_back", "googleAdView");
            if (nativeAdView != null) {
                if (nativeAdView.getParent() != null) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                }
                exitItemBinding.admobNativeContainer.addView(nativeAdView);
            } else {
                exitItemBinding.frameAdContainer.setVisibility(View.GONE);
            }
        } else {
            exitItemBinding.frameAdContainer.setVisibility(View.GONE);
        }
        exitItemBinding.cvNo.setOnClickListener(view -> onExitCancelClick(dialog, view));
        exitItemBinding.cvYes.setOnClickListener(view -> onExitConfirmClick(dialog, view));
    }

    /**
     * Always hides the banner container. The native template view is torn down only when
     * exitNativeAd is set.
     */
    private void hideBannerAd() {
        binding.headerInclude.adZoneContainer.setVisibility(View.GONE);
        if (exitNativeAd != null) {
            binding.headerInclude.nativeTemplateView.setVisibility(View.GONE);
            binding.headerInclude.nativeTemplateView.destroyNativeAd();
            exitNativeAd.destroy();
            exitNativeAd = null;
        }
    }

    /**
     * The "No" button. It plays the tap sound, closes the dialog and reloads the hidden banner,
     * provided ads are on.
     */
    private void onExitCancelClick(Dialog dialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        if (LuvAppPreferences.getAdShow(LuvMainActivity.this) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
        }
    }

    /**
     * Clears isHomeScreen, sends the user to the launcher, finishes every activity in this task,
     * then ends the process.
     */
    private void onExitConfirmClick(Dialog dialog, View view) {
        LuvMyApplication.isHomeScreen = false;
        LuvGlobals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finishAffinity();
        System.exit(0);
    }

    /**
     * Called from the exit interstitial's dismiss path, 250 ms after the status text's fade-in
     * animation ends.
     */
    private void exitApp() {
        LuvMyApplication.isHomeScreen = false;
        finishAffinity();
        System.exit(0);
    }

    /**
     * Creates a new adaptive banner on every call and adds it to the container only after it
     * loads, replacing any earlier banner view. A failed load hides and empties the container.
     * bannerAdView tracks the newest banner so that onDestroy can release it.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyMainActivity_banner));
        adView.setAdSize(getBannerAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.headerInclude.adZoneContainer.setVisibility(View.GONE);
                binding.headerInclude.adZoneLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.headerInclude.adZoneLayout.removeAllViews();
                binding.headerInclude.adZoneLayout.addView(adView);
                binding.headerInclude.adZoneContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Starts the banner when ads are on, schedules adCheckTask (first run after 500 ms, then every
     * 500 ms), preloads the exit native ad and fetches Remote Config. The timer runs even with ads
     * off, because each tick checks the preferences again. This must run only once per instance,
     * since a TimerTask can be scheduled only once.
     */
    private void initAds() {
        if (LuvAppPreferences.getAdShow(LuvMainActivity.this) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
        } else {
            binding.headerInclude.adZoneLayout.setVisibility(View.GONE);
            binding.headerInclude.nativeTemplateView.setVisibility(View.GONE);
        }

        refreshTimer = new Timer("MainActivity");
        refreshTimer.schedule(adCheckTask, 500, 500);

        if (LuvAppPreferences.getAdShow(LuvMainActivity.this) && !LuvAppPreferences.getRemoveAds(activity)) {
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_google_download, null);
            loadExitNativeAd();
        }

        // fetch(3600) accepts cached values up to an hour old. Binding the listener to this
        // activity removes it when the activity stops, so a late result isn't applied.
        remoteConfig.fetch(3600).addOnCompleteListener(this, task -> onRemoteConfigFetched(task));
    }

    /**
     * The adaptive size takes a width in dp, so the pixel width is divided by the screen density.
     * For example, 1080 px at density 2.75 gives 392.7, which is cast to 392 dp.
     */
    private AdSize getBannerAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Initializes the Mobile Ads SDK and requests one native ad for the exit dialog. A loaded ad
     * replaces and destroys the previous one, then is bound into nativeAdView. Load failures are
     * only logged.
     */
    private void loadExitNativeAd() {
        Log.e("check_native_back", "requestAdMobNativeAd");
        MobileAds.initialize(activity);

        new AdLoader.Builder(activity, activity.getResources().getString(R.string.gl_native_exit))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        Log.e("nativeads", "loaded");
                        // A late callback after the activity is finishing only releases the ad.
                        if (isFinishing() || isChangingConfigurations()) {
                            unifiedNativeAd.destroy();
                            return;
                        }
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        populateNativeAdView(nativeAdView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        Log.e("nativeads", "Failed " + errorCode.getMessage());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAdView, then fills each one from nativeAd and hides
     * it when its asset is null; the headline is set unconditionally. setNativeAd is called last,
     * after every asset is in place. It requires a non-null nativeAd and a layout that holds each
     * id as the cast type.
     */
    private void populateNativeAdView(NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        Log.d("checkaddstatus", "" + nativeAd.getHeadline());
        Log.d("checkaddstatus", "" + nativeAd.getCallToAction());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads the main interstitial inside runOnUiThread, because its caller adCheckTask runs on the
     * timer thread. The loaded ad's callbacks drive navigation. On dismissal the pending action
     * runs; for "ExitApp", the status text fades in instead and the app exits 250 ms after the
     * animation ends.
     */
    private void loadInterstitialAd() {
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(activity)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    InterstitialAd.load(activity,
                            getResources()
                                    .getString(R.string.gl_PartyMainActivity_inter),
                            adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Clearing adInProgress lets a later timer tick try the load
                                    // again.
                                    interstitialAd = null;
                                    adInProgress = false;
                                }

                                @Override
                                public void onAdLoaded(InterstitialAd admobInterstitial) {
                                    interstitialAd = admobInterstitial;
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            if (!strClickButton.equalsIgnoreCase("ExitApp")) {
                                                navigateByClickAction();
                                            } else {
                                                strClickButton = "";
                                                // The fade-and-exit sequence runs only when both the
                                                // dialog and loadingBinding fields are set.
                                                // Otherwise the "ExitApp" key is just cleared.
                                                if (dialog != null) {
                                                    if (loadingBinding != null) {
                                                        Animation transparentToVisibleAnimation = AnimationUtils.loadAnimation(activity, R.anim.transparent_to_visible);
                                                        loadingBinding.textStatus.startAnimation(transparentToVisibleAnimation);
                                                        loadingBinding.textStatus.setVisibility(View.VISIBLE);
                                                        transparentToVisibleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                            @Override
                                                            public void onAnimationStart(Animation animation) {
                                                            }

                                                            @Override
                                                            public void onAnimationEnd(Animation animation) {
                                                                Handler handler = new Handler();
                                                                // new Handler() uses the looper of the current
                                                                // thread, here the main thread that runs the
                                                                // animation callbacks.
                                                                handler.postDelayed(() -> exitAfterDelay(LuvMainActivity.this), 250);
                                                            }

                                                            @Override
                                                            public void onAnimationRepeat(Animation animation) {
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }

                                        private void exitAfterDelay(LuvMainActivity activity) {
                                            activity.exitApp();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // The field is cleared when the ad appears, so an ad
                                            // is never shown twice. Until the timer loads another,
                                            // showInterstitialAd navigates directly.
                                            interstitialAd = null;
                                            if (strClickButton.equalsIgnoreCase("ExitApp")) {
                                                new Handler()
                                                        .postDelayed(
                                                                () -> showLayout(),
                                                                500);
                                            }
                                        }

                                        // Runs 500 ms after an "ExitApp" interstitial appears and
                                        // requires loadingBinding to be set.
                                        private void showLayout() {
                                            loadingBinding.avi.show();
                                            loadingBinding.textView6.setVisibility(View.GONE);
                                            loadingBinding.mainLayout.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // When the ad cannot be shown, the pending action
                                            // still runs, so the user's tap isn't lost.
                                            interstitialAd = null;
                                            navigateByClickAction();
                                        }
                                    });
                                }
                            });
                }
            });
        }
    }

    /**
     * Builds a cancelable tooltip anchored to the more-tools icon, with sizes converted from dp.
     * It appears 250 ms later and is dismissed 3 s after appearing.
     */
    private void createTooltip() {
        tooltip = new Tooltip.Builder(binding.headerInclude.statusSaverIcon)
                .setCancelable(true)
                .setCornerRadius(LuvGlobals.dpToPx(5))
                .setPadding(LuvGlobals.dpToPx(8))
                .setText("More Tools!")
                .setTextColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.tooltipBack))
                .build();
        Handler handler = new Handler();
        handler.postDelayed(() -> showTooltipThenHide(), 250);
    }

    private void showTooltipThenHide() {
        tooltip.show();
        new Handler().postDelayed(() -> hideTooltip(), 3000);
    }

    private void hideTooltip() {
        tooltip.dismiss();
    }

    /**
     * Subscribers see the already-purchased animation. Others get the subscription dialog with a
     * three-image slider and the current monthly and yearly price labels. The prices are read when
     * the dialog opens, so a dialog opened before the SKU details arrive shows the initial values.
     */
    private void onProClick() {
        if (LuvAppPreferences.getRemoveAds(activity)) {
            showAlreadyPurchasedDialog();
        } else {
            AbstractSliderBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_pro_in_app, null, false);
            Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setCancelable(true);
            dialog.show();

            List<SlideModel> slideModels = new ArrayList<>();
            slideModels.add(new SlideModel(R.drawable.slider_01, ScaleTypes.FIT));
            slideModels.add(new SlideModel(R.drawable.slider_02, ScaleTypes.FIT));
            slideModels.add(new SlideModel(R.drawable.slider_03, ScaleTypes.FIT));
            dialogBinding.promoVideo.setImageList(slideModels);

            dialogBinding.inappHeading.setText(Html.fromHtml(getResources().getString(R.string.inapp_heading_desc),Html.FROM_HTML_MODE_LEGACY));
            dialogBinding.txtRestore.setText(Html.fromHtml(getResources().getString(R.string.terms_privacy),Html.FROM_HTML_MODE_LEGACY));
            dialogBinding.premiumPurchaseTwo.textSecond.setText(monthlyPrice + " / Month");
            dialogBinding.premiumPurchaseThree.textSecond.setText(yearlyPrice + " / Year");
            dialogBinding.btnCloseInapp.setOnClickListener(view -> dismissProDialog(dialog, view));
            dialogBinding.premiumPurchaseTwo.frameContainer.setOnClickListener(view -> onMonthlyPurchaseClick(dialog, view));
            dialogBinding.premiumPurchaseThree.frameContainer.setOnClickListener(view -> onYearlyPurchaseClick(dialog, view));
        }
    }
    private void dismissProDialog(Dialog dialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
    }
    /**
     * Monthly tile: closes the dialog before starting the monthly subscription flow.
     */
    private void onMonthlyPurchaseClick(Dialog dialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        launchMonthlyPurchase();
    }
    private void onYearlyPurchaseClick(Dialog dialog, View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        launchYearlyPurchase();
    }
    /**
     * Marks the monthly purchase as pending before launching, so onPurchasesUpdated can recognise
     * it. Any exception while building the parameters or launching clears the flag again and is
     * logged.
     */
    private void launchMonthlyPurchase() {
        try {
            monthlyPurchasePending = true;
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(monthlySku)
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
        }catch (Exception e){
            monthlyPurchasePending = false;
            e.printStackTrace();
        }
    }
    /**
     * Yearly counterpart of launchMonthlyPurchase, using yearlySku and yearlyPurchasePending.
     */
    private void launchYearlyPurchase() {
        try {
            yearlyPurchasePending = true;
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(yearlySku)
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
        }catch (Exception e){
            yearlyPurchasePending = false;
            e.printStackTrace();
        }
    }
    /**
     * Plays the reward animation with a repeat count of 1, so it runs twice, then dismisses the
     * dialog when it ends unless the activity is finishing. The local binding shadows the
     * activity's binding field within this method.
     */
    private void showAlreadyPurchasedDialog() {
        LottieBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // A null listener makes the content clickable, so taps on it are consumed rather than
        // passed on.
        binding.layoutContent.setOnClickListener(null);
        binding.lottieView.setAnimation(R.raw.ads_reward);
        binding.lottieView.setRepeatCount(1);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.tvMessage.setText("Already, Purchased!");

        binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.e("Animation:", "start");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.e("Animation:", "cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.e("Animation:", "repeat");
            }
        });

        // Show the dialog
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }
    /**
     * After a successful fetch, it activates the values and copies the non-empty ones into
     * preferences: the base URL, the ad switch (only the exact string "true" turns ads on) and the
     * ad interval. A non-empty app status other than "true" opens the status screen with the new
     * app link.
     */
    private void onRemoteConfigFetched(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.activate().addOnCompleteListener(this, activateTask -> {
                if (!TextUtils.isEmpty(remoteConfig.getString("base_url_luv"))) {
                    LuvAppPreferences.setBaseUrl(activity, remoteConfig.getString("base_url_luv"));
                }
                if (!TextUtils.isEmpty(remoteConfig.getString("ads_show_luv"))) {
                    LuvAppPreferences.setAdShow(activity, (remoteConfig.getString("ads_show_luv").equals("true")));
                }
                if (!TextUtils.isEmpty(remoteConfig.getString("duration_luv"))) {
                    // The value must be a whole number of milliseconds, because adCheckTask
                    // compares it with elapsed currentTimeMillis time. Long.parseLong throws on
                    // anything else.
                    LuvAppPreferences.setAdDuration(activity, (Long.parseLong(remoteConfig.getString("duration_luv"))));
                }
                if (!TextUtils.isEmpty(remoteConfig.getString("app_status_luv")) && !remoteConfig.getString("app_status_luv").equals("true")) {
                    // "other" matches no branch in navigateByClickAction, so it stays pending
                    // until another tap overwrites it.
                    strClickButton = "other";
                    Intent intent = new Intent(activity, LuvAppStatusActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("AppLink", remoteConfig.getString("new_app_link"));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Sets up the window and layout, connects billing, wires the drawer and header clicks, and
     * loads or fetches the endpoint settings before requesting the dashboard. It then configures
     * Remote Config and ads, the one-time tooltip, the watermark copy, search suggestions, the
     * notification service and update checks. activity and binding are assigned before any of
     * these, since the callbacks use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setNavigationBarColor(
                ContextCompat.getColor(
                        this,R.color.app_back_color)
        );
        activity = LuvMainActivity.this;
        binding = DataBindingUtil.setContentView(LuvMainActivity.this, R.layout.activity_main);
        // isHomeScreen is set here and cleared on both exit paths, onExitConfirmClick and exitApp.
        LuvMyApplication.isHomeScreen = true;
        binding.footerText.setText("Version 1.4");
        // enablePendingPurchases is required before build. Passing this as the listener routes
        // purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(LuvMainActivity.this)
                .enablePendingPurchases()
                .setListener(LuvMainActivity.this)
                .build();
        // The result arrives in onBillingSetupFinished, which queries the SKUs. Before then,
        // monthlySku and yearlySku are null.
        billingClient.startConnection(LuvMainActivity.this);
        // A null listener marks the frame clickable, so it consumes taps instead of passing them
        // to views beneath it.
        binding.endFrame.setOnClickListener(null);
        binding.headerInclude.menuButton.setOnClickListener(view -> onMenuClick(view));
        binding.headerInclude.premiumAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                onProClick();
            }
        });
        binding.startFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                binding.drawerLayout.closeDrawers();
                onProClick();
            }
        });
        binding.logoutItem.setOnClickListener(null);
        // This switch reads and writes the sound-on preference, which it both starts from and
        // updates.
        binding.darkModeSwitch.setChecked(LuvAppPreferences.getIsSoundOn(activity));
        binding.darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LuvAppPreferences.setIsSoundOn(activity, b);
            }
        });
        binding.headerInclude.statusSaverIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                // The key is stored before the permission check, so onRequestPermissionsResult can
                // resume the more-tools navigation after a grant.
                strClickButton = "more_tools";
                if (!hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(activity, LuvGlobals.STORAGE_PERMISSIONS, 1234);
                } else {
                    showInterstitialAd();
                }
            }
        });
        binding.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                binding.drawerLayout.closeDrawers();
                openInstagram();
            }
        });
        binding.settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuvGlobals.playSound(activity, R.raw.button_tap);
                binding.drawerLayout.closeDrawers();
                // Favourites need no permission, so the interstitial, or direct navigation,
                // follows right away.
                strClickButton = "llFavouritesNav";
                showInterstitialAd();
            }
        });
        binding.aboutItem.setOnClickListener(view -> onSavedVideosClick(view));
        binding.privacyItem.setOnClickListener(view -> onPrivacyClick(view));
        binding.shareItem.setOnClickListener(view -> onShareClick(view));
        binding.rateItem.setOnClickListener(view -> onRateClick(view));
        // Same 13-value check as onStartClick. If any value is empty, the values are read from
        // Firestore first and the dashboard is requested only after that read completes.
        String[] modelObjectArray = {LuvAppPreferences.getBaseUrl(LuvMainActivity.this), LuvAppPreferences.getFeedKey(activity), LuvAppPreferences.getHashtagKey(activity), LuvAppPreferences.getIgtvKey(activity), LuvAppPreferences.getInstaBase(activity), LuvAppPreferences.getSaveKey(activity), LuvAppPreferences.getGetProfile(activity), LuvAppPreferences.getPosts(activity), LuvAppPreferences.getPostv1(activity), LuvAppPreferences.getPostv2(activity), LuvAppPreferences.getGetPostUrl(activity), LuvAppPreferences.getBaseUrlLol(activity), LuvAppPreferences.getLolKey(activity)};
        boolean isEmpty = false;
        for (String object : modelObjectArray) {
            if (TextUtils.isEmpty(object)) {
                isEmpty = true;
                break;
            }
        }
        if (!isEmpty) {
            fetchDashboard();
        } else {
            if (LuvGlobals.isNetworkAvailable(activity)) {
                FirebaseApp.initializeApp(LuvMainActivity.this);
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                db.collection("config").document("detail").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document != null && document.exists()) {
                                if (!TextUtils.isEmpty(document.getString("base_url_luv"))) {
                                    LuvAppPreferences.setBaseUrl(activity, document.getString("base_url_luv"));
                                    LuvAppPreferences.setFeedKey(activity, document.getString("feedkey"));
                                    LuvAppPreferences.setHashtagKey(activity, document.getString("hashtagkey"));
                                    LuvAppPreferences.setIgtvKey(activity, document.getString("igtvkey"));
                                    LuvAppPreferences.setInstaBase(activity, document.getString("insta_base"));
                                    LuvAppPreferences.setSaveKey(activity, document.getString("savekey"));
                                    LuvAppPreferences.setGetProfile(activity, document.getString("getprofile"));
                                    LuvAppPreferences.setPosts(activity, document.getString("posts"));
                                    LuvAppPreferences.setPostv1(activity, document.getString("postv1"));
                                    LuvAppPreferences.setPostv2(activity, document.getString("postv2"));
                                    LuvAppPreferences.setGetPostUrl(activity, document.getString("getPostUrl"));
                                    LuvAppPreferences.setBaseUrlLol(activity, document.getString("base_url_lol"));
                                    LuvAppPreferences.setLolKey(activity, document.getString("lol_key"));
                                }
                                fetchDashboard();
                            } else {
                                // A missing document is only logged here. No retry view is shown,
                                // so the screen stays as it is.
                                Log.e("checkfirebase", "No such document");
                            }
                        } else {
                            Log.e("checkfirebase", "get failed with " + task.getException().getMessage());
                            setLoading(false);
                            showRetryViews(false);
                        }
                    }
                });
            } else {
                setLoading(false);
                isLoadingMore = false;
                binding.headerInclude.tryMoreLayout.setVisibility(View.GONE);
                showRetryViews(false);
            }
        }
        // Remote Config must be assigned before initAds, which calls fetch on it; reversing the
        // order would dereference a null remoteConfig.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        initAds();
        // The tooltip is created on every launch until the more-tools action has been navigated to
        // once.
        if (!LuvAppPreferences.getTooltipShow(activity)) {
            createTooltip();
        }
        // Copies the watermark only when storage permission is already held and the file is
        // absent. Without permission, onRequestPermissionsResult makes the copy after a grant.
        boolean hasPermission = hasPermissions(LuvGlobals.STORAGE_PERMISSIONS);
        if (hasPermission) {
            String watermarkPathFile = getZipDirectory(activity) + getString(R.string.watermark);
            if (!new File(watermarkPathFile).exists()) {
                try {
                    copyWatermark();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        loadSearchArray();

        binding.headerInclude.searchLayout.setOnClickListener(view -> onSearchClick(view));
        try {
            // Any exception from starting the service is logged, and onCreate carries on.
            startService(new Intent(this, LuvNotificationClearService.class));
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // Update checks are set up last, after the binding exists, because their callbacks change
        // header views.
        setupUpdateListeners();
    }
    /**
     * Opens the profile link in the named app package. If that app is not installed,
     * ActivityNotFoundException leads to the same profile's web link in any app that can open it.
     */
    private void openInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/example_account");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_account")));
        }
    }
    /**
     * Uses the cached suggestion JSON when an install date is stored, LuvGlobals.isDateChanged
     * reports no change, and the cache is non-empty. Otherwise it downloads the suggestions in the
     * background. A cached object with no templates leaves searchArrayList unchanged. Exceptions
     * are only logged.
     */
    private void loadSearchArray() {
        try {
            if (!LuvAppPreferences.getInstallDate(activity).isEmpty() && !LuvGlobals.isDateChanged(activity) && LuvAppPreferences.getSearchJsonArray(activity) != null && !LuvAppPreferences.getSearchJsonArray(activity).isEmpty()) {
                Gson gson = new Gson();
                LuvModelSearchJsonArray modelVideoJson = gson.fromJson(LuvAppPreferences.getSearchJsonArray(activity), LuvModelSearchJsonArray.class);
                if (modelVideoJson != null && modelVideoJson.getTemplates() != null && modelVideoJson.getTemplates().size() > 0) {
                    searchArrayList.clear();
                    // The field is replaced by the parsed list object itself, so later clear and
                    // addAll calls act on that list.
                    searchArrayList = modelVideoJson.getTemplates();
                }
            } else {
                fetchJsonSearchArray();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * Downloads the suggestions file on a new thread, since HttpURLConnection blocks. Only a 200
     * response is read; for any other code the body stays empty, Gson returns null for empty
     * input, and nothing is stored. A parsed result is cached with today's date, and the list is
     * refilled on the UI thread.
     */
    public void fetchJsonSearchArray() {
        try {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (LuvGlobals.isNetworkAvailable(activity)) {
                            StringBuilder finalJsonString = new StringBuilder();
                            URL url = new URL(LuvAppPreferences.getBaseUrl(activity) + "/search-json/search-json-object.json");
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            try {
                                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    // Lines are appended without separators, which JSON parsing
                                    // does not need. The reader is closed by try-with-resources
                                    // before the connection is disconnected.
                                    try (BufferedReader r = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()), 8192)) {
                                        String sCurrentLine;
                                        while ((sCurrentLine = r.readLine()) != null) {
                                            finalJsonString.append(sCurrentLine);
                                        }
                                    }
                                }
                            } finally {
                                urlConnection.disconnect();
                            }
                            Gson gson = new Gson();
                            LuvModelSearchJsonArray modelVideoJson = gson.fromJson(finalJsonString.toString(), LuvModelSearchJsonArray.class);
                            if (modelVideoJson != null) {
                                LuvAppPreferences.setInstallDate(activity, LuvGlobals.getCurrentDate());
                                LuvAppPreferences.setSearchJsonArray(activity, gson.toJson(modelVideoJson));
                                runOnUiThread(() -> {
                                    searchArrayList.clear();
                                    if (modelVideoJson.getTemplates() != null)
                                        searchArrayList.addAll(modelVideoJson.getTemplates());
                                });
                            }
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            });
            t.start();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * Search opens only after a dashboard has supplied categories, because the dialog needs them.
     */
    private void onSearchClick(View view) {
        if (categoryArrayList.size() > 0) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            searchDialog();
        }
    }
    /**
     * Passes the categories to the dialog fragment as JSON. The fragment is kept in a field so
     * closeSearch can dismiss it later.
     */
    public void searchDialog() {
        searchFragment = new SearchDialogFragment();
        Bundle args = new Bundle();
        args.putString("CategoryObject", new Gson().toJson(categoryArrayList));
        searchFragment.setArguments(args);
        searchFragment.show(getSupportFragmentManager(), "SearchTemplate");
    }
    /**
     * Does nothing before the first search has been opened.
     */
    public void closeSearch() {
        if (searchFragment != null) {
            searchFragment.dismiss();
        }
    }

    private void onMenuClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    private void onRateClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        LuvGlobals.rateApp(activity);
    }

    /**
     * Showing turns on only the main spinner. Hiding also clears the load-more spinner that
     * onRetryMoreClick shows.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            binding.headerInclude.loadingProgress.setVisibility(View.VISIBLE);
        } else {
            binding.headerInclude.loadingProgress.setVisibility(View.GONE);
            binding.headerInclude.loadMoreProgress.setVisibility(View.GONE);
        }
    }
    /**
     * false selects the no-internet view and true the connection-problem view; while refreshing,
     * the try-more row shows instead. The three retry handlers are bound here on every call, and
     * this is the only place they are set.
     */
    private void showRetryViews(boolean showDialog) {
        if (!isRefreshing) {
            if (!showDialog) {
                binding.headerInclude.noInternetLayout.container.setVisibility(View.VISIBLE);
            } else {
                binding.headerInclude.connectionProblemLayout.layoutText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.headerInclude.tryMoreLayout.setVisibility(View.VISIBLE);
        }
        binding.headerInclude.noInternetLayout.retryButton.setOnClickListener(view -> onStartClick(view));
        binding.headerInclude.connectionProblemLayout.cvCategory.setOnClickListener(view -> onRetryClick(view));
        binding.headerInclude.retryMoreText.setOnClickListener(view -> onRetryMoreClick(view));
    }
    private static void onAcknowledged(BillingResult billingResult) {
    }
    /**
     * Runs after billing setup succeeds. It queries details for the two subscription ids to obtain
     * the SKU objects and their prices, then checks owned subscriptions. An empty list clears the
     * remove-ads flag, and any purchased monthly or yearly subscription sets it and broadcasts the
     * remove-ads intent.
     */
    private void queryBillingSkus() {
        skuIds.add("combo_monthly");
        skuIds.add("combo_yearly");
        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        skuDetailsParams.setSkusList(skuIds).setType("subs");
        billingClient.querySkuDetailsAsync(
                skuDetailsParams.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        if (list != null) {
                            for (SkuDetails skuDetails : list) {
                                // Process the skuDetails and find the monthly and annual SKUs
                                String sku = skuDetails.getSku();
                                // title holds getPrice(), the formatted price string shown in the
                                // pro dialog.
                                String title = skuDetails.getPrice();
                                Log.e("sku_type :", "sku " + sku);
                                Log.e("sku_type :", "price " + title);

                                if ("combo_yearly".equals(sku)) {
                                    yearlySku = skuDetails;
                                    yearlyPrice = title;
                                } else if ("combo_monthly".equals(sku)) {
                                    monthlySku = skuDetails;
                                    monthlyPrice = title;
                                }
                            }
                        }
                    }
                });
        try {
            billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    // The raw purchase list is stored as JSON in AppUtils.lastMessage, a static
                    // field.
                    AppUtils.lastMessage = new Gson().toJson(list);
                    // Only an empty list turns remove-ads off. A list holding only unpurchased
                    // entries leaves the flag as it was.
                    if (list.size() == 0) {
                        LuvAppPreferences.setRemoveAds(activity, false);
                    }

                    for (Purchase purchase : list) {
                        // State 1 is PurchaseState.PURCHASED; pending and unspecified purchases
                        // are skipped.
                        if (purchase.getPurchaseState() != 1) {
                            continue;
                        }
                        for (int i = 0; i < purchase.getSkus().size(); i++) {
                            Log.e("sku_type :", purchase.getSkus().get(i) + purchase.getSkus().toString());
                            switch (purchase.getSkus().get(i)) {
                                case "combo_monthly": {
                                    LuvAppPreferences.setRemoveAds(activity, true);
                                    activity.sendBroadcast(new Intent("com.welvanor.luv.BR_REMOVE_ADS"));
                                    break;
                                }

                                case "combo_yearly": {
                                    LuvAppPreferences.setRemoveAds(activity, true);
                                    activity.sendBroadcast(new Intent("com.welvanor.luv.BR_REMOVE_ADS"));
                                    break;
                                }

                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
        }
    }
    /**
     * Response code 0 is OK. On any other result the SKUs are not queried, and the prices keep
     * their initial values.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            queryBillingSkus();
        }
    }

    /**
     * Rebuilds the client and reconnects at once. On success, onBillingSetupFinished runs the SKU
     * and purchase queries again.
     */
    @Override
    public void onBillingServiceDisconnected() {
        try {
            billingClient = BillingClient.newBuilder(LuvMainActivity.this)
                    .enablePendingPurchases()
                    .setListener(LuvMainActivity.this)
                    .build();
            billingClient.startConnection(LuvMainActivity.this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the ready interstitial and records the time, so the timer waits a full interval.
     * Navigation then runs from the ad's dismiss or fail callback. With no ad loaded, or with
     * remove-ads on, the pending action runs at once. Clearing adInProgress lets the timer load
     * the next ad.
     */
    public void showInterstitialAd() {
        if (!LuvAppPreferences.getRemoveAds(activity) &&
                interstitialAd != null) {
            interstitialAd.show(this);
            adInProgress = false;
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        } else {
            navigateByClickAction();
        }
    }

    /**
     * Loads the share interstitial into the same interstitialAd field used for the timer's ad,
     * replacing it when it arrives. Its callbacks only clear the field: dismissal triggers no
     * navigation, and adInProgress is left alone.
     */
    private void requestNewInterstitial2() {
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(activity)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    InterstitialAd.load(activity,
                            activity.getResources()
                                    .getString(R.string.gl_Party_share_inter),
                            adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    interstitialAd = null;
                                }

                                @Override
                                public void onAdLoaded(InterstitialAd admobInterstitial) {
                                    interstitialAd = admobInterstitial;
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            interstitialAd = null;
                                        }
                                    });
                                }
                            });
                }
            });
        }
    }

    /**
     * Acts only for request 1234 when every storage permission is granted. After a denial,
     * strClickButton stays set and nothing happens. After a grant it copies the watermark if it is
     * missing, then resumes whichever action asked for permission. The switch is case-sensitive,
     * unlike navigateByClickAction.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234 && hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
            String watermarkPathFile = getZipDirectory(activity) + getString(R.string.watermark);
            if (!new File(watermarkPathFile).exists()) {
                try {
                    copyWatermark();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            switch (strClickButton) {
                case "llMyVideoNav":
                case "more_tools":
                case "StatusSaver":
                    showInterstitialAd();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops the ad timer, update listener, request queue, banner and native ad, so that none of
     * them keeps running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (updateManager != null) {
            updateManager.unregisterListener(updateListener);
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * On an OK result (code 0), it acknowledges each purchased item that is not yet acknowledged.
     * Then, for each SKU bought through a flow this screen launched, it logs an analytics event,
     * shows the success dialog and sets remove-ads. Code 1 is USER_CANCELED. Every other outcome,
     * including OK with a null list, shows the generic failure toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0
                && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult1 -> onAcknowledged(billingResult1));
                    }
                } else {
                    continue;
                }
                for (int i = 0; i < purchase.getSkus().size(); i++) {
                    if (purchase.getSkus().get(i).equals("combo_monthly")) {
                        if (monthlyPurchasePending) {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                            Bundle bundle = new Bundle();
                            bundle.putString("purchased_from_mainactivity", "monthly_combo_purchased");
                            mFirebaseAnalytics.logEvent("purchased_from_mainactivity", bundle);
                            showPurchaseSuccessDialog(getString(R.string.dialog_combo));
                            LuvAppPreferences.setRemoveAds(activity, true);
                            monthlyPurchasePending = false;
                        }
                    } else if (purchase.getSkus().get(i).equals("combo_yearly")) {
                        if (yearlyPurchasePending) {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                            Bundle bundle = new Bundle();
                            bundle.putString("purchased_from_mainactivity", "yearly_combo_purchased");
                            mFirebaseAnalytics.logEvent("purchased_from_mainactivity", bundle);
                            showPurchaseSuccessDialog(getString(R.string.dialog_combo));
                            LuvAppPreferences.setRemoveAds(activity, true);
                            yearlyPurchasePending = false;
                        }
                    } else {
                        continue;
                    }
                    // Reached only for the two subscription ids, since other SKUs continue past
                    // it. It hides the premium button even when the purchase was not started here.
                    binding.headerInclude.premiumAnimation.setVisibility(View.GONE);
                }
            }
        } else {
            if (billingResult.getResponseCode() == 1) {
                // Handle user cancellation
                AppUtils.showToast(activity, "Purchase canceled!");
            } else {
                // Handle other errors
                AppUtils.showToast(activity, "Purchase failed!");
            }
        }
    }
    /**
     * Shows the message in a dialog that closes on the close icon, back or an outside tap. It also
     * broadcasts the same remove-ads intent that queryBillingSkus sends.
     */
    private void showPurchaseSuccessDialog(String message) {
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(R.layout.dialog_success_in_app);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        activity.sendBroadcast(new Intent("com.welvanor.luv.BR_REMOVE_ADS"));
        TextView subscriptionDetailsTextView = dialog.findViewById(R.id.tv_dialog_success_in_app);
        ImageView closeButton = dialog.findViewById(R.id.iv_close_success_dialog);
        closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
        subscriptionDetailsTextView.setText(message);
    }
    private static void dismissDialog(Dialog dialog, View view) {

        dialog.dismiss();

    }
    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }
}
