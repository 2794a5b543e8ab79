/*
 * Shows the profile picture of a user passed as JSON in the "UserData" extra, and lets it be saved
 * to the picture directory or shared. The picture URL comes from up to three requests in turn:
 * requestProfileInfo, then search1 on any failure, then search2 with stored cookies. Each reads
 * user.hd_profile_pic_url_info.url and hands it to LoadImg, and an empty URL ends the chain with a
 * "Login Required!" toast. A 500 ms Timer preloads an interstitial ad, which the back button shows
 * before finishing. imageUrl, fileName, downloadAction and downloading are shared state linking
 * the image load, the PRDownloader download and sharing.
 */
package com.welvanor.luv.luv_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.databinding.ToolbarScreenBinding;

import statuses.AppUtils;
import statuses.CryptoHelper;
import statuses.ToastHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import rolex.video.status.maker.R;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

public final class DpViewActivity extends AppCompatActivity {

    /**
     * Runs adCheckTask on its own background thread; it is only created when ads are enabled and
     * is cancelled in onDestroy.
     */
    private Timer adTimer;
    /**
     * Created lazily by getRequestQueue and shared by all three profile requests.
     */
    private RequestQueue requestQueue;
    /**
     * Non-null only between a successful load and the moment the ad is shown or fails to show;
     * showExitInterstitialAd shows it only while it is non-null.
     */
    public InterstitialAd mInterstitialAd;
    private AdView bannerAdView;

    /**
     * Per-attempt timeout for the two GET requests; search1 uses its own 10000 ms instead.
     */
    int timeoutMs = 5000;
    Context context;
    private User user;
    String imageUrl;
    String fileName;
    /**
     * Either "download" or "share"; "share" makes onDownloadComplete call shareImage, and
     * shareImage resets it to "".
     */
    String downloadAction = "";
    ToolbarScreenBinding binding;
    boolean downloadComplete = false;
    /**
     * Volatile because the Timer thread reads and sets it while the main thread resets it. It
     * stays true while an interstitial is loading or loaded but not yet shown, which stops the
     * Timer from starting a second load.
     */
    public volatile boolean flagAdRequest = false;
    /**
     * Read by the Timer thread, so it is volatile; onPause and onResume set it.
     */
    private volatile boolean paused = false;
    /**
     * Holds "back" while a back press is waiting for the interstitial to close, so that the ad
     * callbacks know to finish the activity.
     */
    public String strClickButton = "";
    /**
     * Guards both buttons against starting a second download while one is still running.
     */
    boolean downloading = false;

    /**
     * Runs on the Timer thread. The actual ad load is posted to the UI thread inside
     * showInterstitialAd.
     */
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (!LuvAppPreferences.getAdShow(DpViewActivity.this) || LuvAppPreferences.getRemoveAds(context))
                return;
            // Starts loading 9500 ms before the configured gap has passed, so the ad can be ready
            // when it is due. With a 60000 ms gap, loading begins once 50500 ms have passed since
            // the last showing. flagAdRequest blocks repeat loads until an ad is shown or a
            // load fails, and nothing loads while paused.
            if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(context) > LuvAppPreferences.getAdDuration(DpViewActivity.this) - 9500L && !flagAdRequest && !paused) {
                // Set before the load starts, so the next tick 500 ms later sees a request already
                // in flight.
                flagAdRequest = true;
                showInterstitialAd();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dp_view);

        // Without this extra user stays null, and the check below leaves the screen.
        if (getIntent().hasExtra("UserData")) {
            user = new Gson().fromJson(getIntent().getStringExtra("UserData"), User.class);
            Log.e("check_user", "getUsername : " + user.getUsername());
            Log.e("check_user", "getPk : " + user.getUserId());
        }

        context = this;

        binding.backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        if (this.user != null) {
            binding.titleText.setText(user.getUsername());
        } else {
            // mInterstitialAd is still null this early, so the back path finishes right away. The
            // return keeps getdp from reading user.getUserId() on a null user.
            onBackPressed();
            return;
        }

        getdp();
        setupAds();

        // After a permission request nothing is started here, so the user has to tap again once
        // access is granted.
        binding.llAdZone.setOnClickListener(view -> {
            if (hasPermissions(LuvGlobals.STORAGE_PERMISSIONS)) {
                if (!downloading) {
                    downloadAction = "download";
                    startDownload(imageUrl);
                } else {
                    ToastHelper.showErrorToast(DpViewActivity.this, "Downloading Progress..");
                }
            } else {
                ActivityCompat.requestPermissions(DpViewActivity.this, AppUtils.STORAGE_PERMISSIONS, 1234);
            }
        });
        // Shares the file from the latest download if it exists. Otherwise it downloads first with
        // "share" queued, or refetches the picture when no URL has loaded yet.
        binding.imageView.setOnClickListener(view -> {
            if (hasPermissions(AppUtils.STORAGE_PERMISSIONS)) {
                if (new File(LuvGlobals.getDpSaverDirectory(context) + fileName).exists()) {
                    shareImage();
                } else {
                    if (TextUtils.isEmpty(imageUrl)) {
                        downloadAction = "share";
                        getdp();
                    } else {
                        if (!downloading) {
                            downloadAction = "share";
                            startDownload(imageUrl);
                        } else {
                            ToastHelper.showErrorToast(DpViewActivity.this, "Downloading Progress..");
                        }
                    }
                }
            } else {
                ActivityCompat.requestPermissions(DpViewActivity.this, AppUtils.STORAGE_PERMISSIONS, 1234);
            }
        });
    }

    @Override
    protected void onPause() {
        // Keeps adCheckTask from starting ad loads while the activity is in the background.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer thread and the Volley dispatchers, and releases the banner, so none of
        // them outlive the activity.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * All requests share one queue, so that onDestroy can stop everything in a single place.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    public void onBackPressed() {
        // The flag must be set before showExitInterstitialAd. Either its immediate path or the
        // ad's dismiss or fail callback then finishes the activity.
        strClickButton = "back";
        showExitInterstitialAd();
        AppUtils.hideKeyboard(this);
    }

    private void setupAds() {
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
            adTimer = new Timer();
            // The first check runs after 500 ms and then every 500 ms.
            adTimer.schedule(adCheckTask, 500L, 500L);
        } else {
            binding.container.setVisibility(View.GONE);
            binding.nativeTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flag before finishing, so that a second callback for the same ad cannot call
     * finish again.
     */
    private void finishIfBackClicked() {
        if (strClickButton.equals("back")) {
            strClickButton = "";
            finish();
        }
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to dp, truncating. For example, 1080 px at density 2.75
        // gives 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for the current screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * To check if the app has the required permissions
     *
     * @param permissions The permissions that need to be checked
     * @return true if all the permissions are granted otherwise
     * false
     */
    private boolean hasPermissions(String... permissions) {
        // Returns true when context or the array is null, or when the array is empty.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Nothing is granted or started here. The loop only stops at the first denied result.
            case 1234: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            break;
                        }
                    }
                }
            }
            break;
        }
    }

    private void updateProgress(Progress progress) {
        // Multiplying before dividing keeps the integer result: with currentBytes = 3 and totalBytes = 4 this gives
        // 75, while dividing first would give 0.
        long progressPercent = progress.currentBytes * 100L / progress.totalBytes;

        binding.subtitleText.setText(progressPercent + "%");
    }

    private void showInterstitialAd() {

        // Checks the same ad switches again, because they can change between a timer tick and this
        // call.
        if (!LuvAppPreferences.getAdShow(this) || LuvAppPreferences.getRemoveAds(context))
            return;

        // The ad SDK requires the load call on the main thread, and this method is called from the
        // Timer thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, getResources().getString(R.string.gl_PartyMainActivity_inter), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        // Clearing the flag lets a later timer tick try again, once the time
                        // condition still holds.
                        flagAdRequest = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Finishes only if the ad was shown because of a back press.
                                finishIfBackClicked();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown, so a later back press cannot show the same
                                // ad twice.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                finishIfBackClicked();
                            }

                        });

                    }

                });
            }
        });
    }

    // ----------------------------- Banner Ads Code ----------------------------------------
    private void loadBannerAd() {
        // The banner is added to the container only after it loads. On failure the divider is
        // hidden and the container is left empty.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyMainActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.divider.setVisibility(View.GONE);
                binding.container.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.container.removeAllViews();
                binding.container.addView(adView);
                binding.divider.setVisibility(View.VISIBLE);
            }
        });
    }


    private void requestProfileInfo() {

        String url = "";
        try {
            // If toHost throws, url stays "" and the request still goes out with it.
            url = GlobalConstant.toHost("https://i.instagram.com/api/v1/users/" + user.getUserId() + "/info");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request<String> stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // A non-JSON body or any missing key on the path user,
                            // hd_profile_pic_url_info, url throws here and falls through to
                            // search1.
                            org.json.JSONObject jsonObject = new JSONObject(response);
                            JSONObject userJsonObject = jsonObject.getJSONObject("user");
                            JSONObject hdProfilePicUrlInfoJSONObject = userJsonObject.getJSONObject("hd_profile_pic_url_info");
                            String url = hdProfilePicUrlInfoJSONObject.getString("url");

                            LoadImg(url);

                        } catch (Exception ex) {
                            search1();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts also move on to search1.
                        search1();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("User-Agent", LuvAppPreferences.USER_AGENT);
                params.put("Charset", "UTF-8");
                params.put("Accept", "application/json");
                return params;
            }
        };

        // One retry is allowed, and Volley adds timeout times the multiplier for it. So the first
        // attempt waits 5000 ms and the retry waits 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
        getRequestQueue().add(stringRequest);

    }

    private void shareImage() {
        // Reset so that a later download started from the other button does not share by itself.
        downloadAction = "";

        File file = new File(LuvGlobals.getDpSaverDirectory(context) + fileName);
        // Returns quietly when the file is missing, for example after a failed download.
        if (!file.exists()) {
            return;
        }
        Intent share = new Intent();
        share.setType("image/*");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setAction(Intent.ACTION_SEND);
        // FileProvider gives the receiving app a content URI to read the file through. The
        // authority built here must match the provider's declared authority.
        Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivityForResult(Intent.createChooser(share, getResources().getString(R.string.app_name)), 100);
    }

    public void LoadImg(String url) {
        // The empty string is the failure signal that search2 sends at the end of the chain.
        if (url.equals("")) {
            ToastHelper.showErrorToast(this, "Login Required!");
            return;
        }

        try {

            // Picasso loads in the background. imageUrl is set only on success, so download and
            // share get a URL only for a picture that actually displayed.
            Picasso.get().load(url)
                    .into(binding.photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onError(Exception e) {
                            binding.progressBar.setVisibility(View.GONE);
                            ToastHelper.showErrorToast(DpViewActivity.this, "Image Load Failed!");
                        }

                        @Override
                        public void onSuccess() {
                            imageUrl = url;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.llAdZone.setVisibility(View.VISIBLE);
                            binding.imageView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception exc) {
        }

    }

    public void getdp() {
        // Without a network connection no request is made, and the spinner is hidden.
        if (AppUtils.isNetworkAvailable(this)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            requestProfileInfo();
        } else {
            binding.progressBar.setVisibility(View.GONE);
            ToastHelper.showErrorToast(this, getResources().getString(R.string.toast_network_error));
        }
    }

    public void search1() {
        String url = "";
        try {
            // The endpoint comes from preferences. If reading it throws, url stays "".
            url = LuvAppPreferences.getGetProfile(this);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // Sends the user id and username along with the two CryptoHelper values. If encryption
        // throws, the body is sent without "a".
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("p", "" + user.getUserId());
            jsonBody.put("u", "" + user.getUsername());
            jsonBody.put("v1", CryptoHelper.packageKey());
            jsonBody.put("v2", CryptoHelper.signatureHash(this));

            try {
                // "a" is the encryption of the user id followed directly by the username.
                jsonBody.put("a", new CryptoHelper().encrypt(user.getUserId() + user.getUsername()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException ex) {
        }

        // This POST returns JSON with the same user, hd_profile_pic_url_info, url path. A missing
        // key or any request error falls through to search2.
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject jsonObject = response;
                            JSONObject userJsonObject = jsonObject.getJSONObject("user");
                            JSONObject hdProfilePicUrlInfoJSONObject = userJsonObject.getJSONObject("hd_profile_pic_url_info");
                            String url = hdProfilePicUrlInfoJSONObject.getString("url");
                            LoadImg(url);

                        } catch (Exception ex) {
                            search2();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        search2();
                    }
                }
        );

        // A 10000 ms timeout with one retry at multiplier 1.0 gives the retry 20000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1, 1.0f));
        getRequestQueue().add(jsonObjectRequest);
    }

    public void search2() {
        String strCookie = LuvAppPreferences.getCookies(this);

        // No stored cookie means there is no session to try, so the chain ends at once with "Login
        // Required!".
        if (strCookie.equals("")) {
            LoadImg("");
        } else {

            String url = "";
            try {
                // Same endpoint as requestProfileInfo. The difference is the cookie header sent in
                // getHeaders.
                url = GlobalConstant.toHost("https://i.instagram.com/api/v1/users/" + user.getUserId() + "/info");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Request<String> stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                org.json.JSONObject jsonObject = new JSONObject(response);
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                JSONObject hdProfilePicUrlInfoJSONObject = userJsonObject.getJSONObject("hd_profile_pic_url_info");
                                String url = hdProfilePicUrlInfoJSONObject.getString("url");
                                LoadImg(url);

                            } catch (Exception ex) {
                                // Every failure in this last step ends the chain with the "Login
                                // Required!" toast.
                                LoadImg("");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LoadImg("");
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("cookie", LuvAppPreferences.getCookies(DpViewActivity.this));
                    params.put("User-Agent", LuvAppPreferences.USER_AGENT);
                    params.put("Charset", "UTF-8");
                    params.put("Accept", "application/json");
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
            getRequestQueue().add(stringRequest);

        }


    }

    public void showExitInterstitialAd() {
        // With ads removed or nothing loaded, the activity finishes at once instead of waiting for
        // an ad callback.
        if (LuvAppPreferences.getRemoveAds(context) || mInterstitialAd == null)
            finishIfBackClicked();
        else {
            mInterstitialAd.show(this);
            // Records the show time, which adCheckTask measures the next gap from. With a 60000 ms
            // duration, preloading starts again 50500 ms after this.
            flagAdRequest = false;
            LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
        }
    }

    public void startDownload(String url) {
        // Each download gets a new name. For example, user "anna" on day 05 at 14:03:09 gets
        // "anna05_140309.jpg", and the share button checks for that latest name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd_HHmmss");
        String format = dateFormat.format(new Date());
        fileName = user.getUsername() + format + ".jpg";
        downloading = true;
        PRDownloader.download(url, LuvGlobals.getDpSaverDirectory(context), fileName)
                .build().setOnProgressListener(progress -> updateProgress(progress))
                .start(new OnDownloadListener() {
                    @Override
                    public void onError(com.downloader.Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the flag lets either button start the download again,
                                // and the label goes back to the download text.
                                downloading = false;
                                binding.subtitleText.setText(getResources().getString(R.string.download));
                            }
                        });
                    }

                    @Override
                    public void onDownloadComplete() {
                        downloading = false;
                        downloadComplete = true;
                        ToastHelper.showTopSuccessToast(DpViewActivity.this, getResources().getString(R.string.dp_downloaded_success));
                        binding.shareButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_green));
                        binding.subtitleText.setText(getResources().getString(R.string.download_complete));
                        binding.llAdZone.setBackground(getResources().getDrawable(R.drawable.download_bg));
                        binding.subtitleText.setTextColor(getResources().getColor(R.color.white));
                        binding.shareButton.setColorFilter(ContextCompat.getColor(DpViewActivity.this, R.color.white));
                        // Opens the share chooser only when the download was started from the
                        // share button.
                        if (downloadAction.equals("share")) {
                            shareImage();
                        }
                    }
                });
    }
}
