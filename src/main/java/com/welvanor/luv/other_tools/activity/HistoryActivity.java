/*
 * Shows the saved download records from the LitePal table as a list, newest first, and turns a
 * media link read from the clipboard on each resume, or media passed in the starting intent, into
 * a new record whose files are then downloaded. checkClipboard sends the link to a highlight,
 * story or post lookup chain of Volley and Retrofit requests; each chain stores what it finds in
 * responseModel or item and calls setdata, which saves the record, rebuilds the list and calls
 * startDownload. Download events flow from DownloadTaskListener through DownloadCallback into
 * publishProgress, which redraws the matching row, while progressReceiver does the same for
 * BR_Download broadcasts. loadNextBatch fills the list ten records at a time from allItems, with
 * placeholder slots that loadNativeAd later swaps for native ad views. The dialog shown while a
 * lookup runs, the delete dialog and the interstitials share busyCount, so the banner area stays
 * hidden while any of them is up.
 */
package com.welvanor.luv.other_tools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.welvanor.luv.bean.DetailsHighlight.DetailsHighlight;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.graph.Edge;
import com.welvanor.luv.bean.graph.EdgeSidecarToChildren;
import com.welvanor.luv.bean.graph.InstaContent;
import com.welvanor.luv.bean.graph.Node;
import com.welvanor.luv.bean.graph.Owner;
import com.welvanor.luv.bean.graph.ResponseModel;
import com.welvanor.luv.bean.graph.ShortcodeMedia;
import com.welvanor.luv.bean.story.StoryDetails.Candidate;
import com.welvanor.luv.bean.story.StoryDetails.ImageVersions2;
import com.welvanor.luv.bean.story.StoryDetails.Item;
import com.welvanor.luv.bean.story.StoryDetails.StoryDetails;
import com.welvanor.luv.bean.story.StoryDetails.VideoVersion;
import com.welvanor.luv.bean.story.StorydownloadModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SaveModelShare;
import com.welvanor.luv.other_tools.NewModels.SavedPostDetails;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.CheckingDialogClass;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import adapters2.HistoryAdapter;

import app.databinding.HistoryLayoutBinding;
import app.fragments.LoginPromptFragment;
import app.media.fetch.Base64Decoder;
import app.media.fetch.CipherHelper;
import app.media.fetch.PostErrorHandler;
import app.media.fetch.PostResponseHandler;
import app.media.fetch.StringUtils;

import statuses.AppUtils;
import statuses.MediaFileUtils;
import statuses.ShareContent;
import statuses.ToastHelper;


import dialogs.ContentDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import rolex.video.status.maker.R;

public class HistoryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent as the User-Agent header on every FileDownloader task that startDownload builds.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2";
    /**
     * Passed by DownloadTaskListener.error to onFailed. CODE_DOWNLOAD_CANCELED and CODE_OK share
     * their values with the literal statuses 100 and 0 that paused and completed report to
     * onStatusChanged.
     */
    public static final int CODE_DOWNLOAD_FAILED = -1;
    public static final int CODE_DOWNLOAD_CANCELED = 100;
    public static final int CODE_OK = 0;
    /**
     * showInterstitial loads interstitialAd and showExitInterstitialAd shows it on back press.
     * requestNewInterstitial2 loads shareInterstitialAd and onActivityResult shows it for request
     * code 100. Each field is set to null as soon as its ad has been shown.
     */
    InterstitialAd interstitialAd, shareInterstitialAd;
    /**
     * Kept only so onDestroy can destroy the banner created in loadBannerAd.
     */
    AdView bannerAdView;
    /**
     * Action of the broadcast that reloadReceiver handles by rebuilding the whole list from the
     * database; onActivityResult sends it for request code 89.
     */
    public static final String BR_RELOAD_VIDEO = "storysaverforinstagram.storydownloader.instastorysave.Br_Reload_Video";
    /**
     * Action of the progress broadcast handled by progressReceiver, which reads the extras
     * pageURL, progress and complete.
     */
    public static final String BR_Download = "storysaverforinstagram.storydownloader.instastorysave.Br_Download";
    /**
     * These calls are kept so that a newer lookup cancels the older one of the same kind, and so
     * that cancelPendingRequests can cancel the story calls when the wait dialog closes. A
     * cancelled call still reaches onFailure, where isCanceled is checked before any error toast.
     */
    private Call<StoryDetails> storyDetailsCall;
    private Call<DetailsHighlight> highlightCall;
    private Call<StorydownloadModel> storyDownloadCall;
    private Call<ResponseModel> responseCall;
    /**
     * Holds the dialog from the latest showLoadingDialog call. The response callbacks dismiss it
     * when an answer arrives, and each dismissal runs cancelPendingRequests.
     */
    public CheckingDialogClass exitAppDialog;
    HistoryLayoutBinding binding;
    /**
     * Rows handed to HistoryAdapter: ReelsSavePostModel records, null placeholders for native ads
     * still loading, and NativeAdView objects once populateGoogleNativeAdView has filled a
     * placeholder. Ad slots sit between records, so code that reads a row as a record must check
     * its type first.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Every saved record, newest first; loadNextBatch copies from here into items starting at
     * index loadedCount.
     */
    private ArrayList<Object> allItems = new ArrayList<>();
    Context context;
    private HistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BroadcastReceiver reloadReceiver;
    private BroadcastReceiver progressReceiver;
    /**
     * Adapter index of the row that progressReceiver or publishProgress last matched by post URL.
     * When no row matches, it keeps its previous value, which starts at 0.
     */
    int progressPosition = 0;
    /**
     * Parsed from the clipboard link in checkClipboard. shortCode is the path segment after the
     * type segment, postType is "p", "tv" or "stories", and storyId is the item number from a
     * story link, which is compared with each returned item's pk.
     */
    String shortCode = "";
    String postType = "";
    String storyId = "";
    /**
     * Runs adTimerTask1 every 500 ms after a 500 ms delay. onCreate creates it only when ads are
     * enabled, and onDestroy cancels it.
     */
    private Timer refreshTimer;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy, so Volley requests still
     * pending at that point are not delivered.
     */
    private RequestQueue requestQueue;
    /**
     * Set when the timer starts loading an interstitial. showExitInterstitialAd or a failed load
     * clears it.
     */
    public boolean flagAdRequest = false;
    /**
     * True between onPause and onResume, so the timer does not start an interstitial load while
     * the screen is hidden.
     */
    private boolean isPaused = false;
    /**
     * Story or highlight item chosen from a response or passed in the intent. setdata with type
     * "Item" reads it, so it must be set before that call.
     */
    public Item item;
    /**
     * Makes onResume request storage permissions on its first run only.
     */
    private boolean firstResume = true;
    /**
     * Decides what handleClickAction does once an interstitial closes, or at once when none is
     * loaded: "back" leaves the screen and "click" opens the row at click_pos in PreviewActivity.
     * onBackPressed sets "back".
     */
    public String strClickButton = "";
    /**
     * Index into items of the row to open for "click". It must point at a record and not an ad
     * slot, because handleClickAction casts that row to ReelsSavePostModel.
     */
    public int click_pos = 0;
    /**
     * Set by SuccessTask once a download completes and cleared again by onBackPressed.
     */
    boolean pendingExit = false;
    /**
     * Count of allItems entries already copied into items; the next batch starts at this index. It
     * is reset to 0 whenever the list is rebuilt.
     */
    private int loadedCount = 0;
    /**
     * Records added since the last ad slot. loadNextBatch inserts a slot when the count passes 4,
     * so an ad follows every fifth record: after records 1 to 5 it reads 5, a null slot is added
     * and the count returns to 0.
     */
    private int batchCount = 0;
    private LoginPromptFragment loginFragment = new LoginPromptFragment();
    /**
     * Number of overlays on screen among the wait dialog, the delete dialog and the interstitials.
     * incrementBusy hides the banner area, and decrementBusy shows it again once the count falls
     * to 0 or below.
     */
    int busyCount = 0;
    /**
     * Handler bound to the thread that creates the activity, used for list edits. Message 0
     * removes the ReelsSavePostModel in msg.obj from items if it is there. Message 1, which
     * deleteSelectItems sends after each deletion, clears the selection and leaves selection mode
     * once the list is empty.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ReelsSavePostModel items1 = (ReelsSavePostModel) msg.obj;
                // indexOf compares with equals and returns -1 when the object is not in the list;
                // the next check skips that case.
                int pos = HistoryActivity.this.items.indexOf(items1);
                if (pos > -1) {
                    HistoryActivity.this.adapter.notifyItemRemoved(pos);
                    HistoryActivity.this.items.remove(pos);
                }
            } else if (msg.what == 1) {
                HistoryActivity.this.adapter.clearSelection();
                if (HistoryActivity.this.items.size() == 0) {
                    HistoryActivity.this.adapter.exitSelectionMode();
                }
            }
        }
    };
    /**
     * Post data last resolved by the Retrofit post lookup, a response listener or the
     * "ShortcodeMedia" intent extra; setdata with type "ShortcodeMedia" builds the record from it.
     */
    public ShortcodeMedia responseModel;
    /**
     * clipUrl is the link text read from the clipboard. The highlight, story and post callbacks
     * pass it to setdata, so it becomes the saved posturl that later duplicate checks compare
     * against. mediaUrl and thumbnailUrl are overwritten for each media entry while a record is
     * built.
     */
    String clipUrl, mediaUrl, thumbnailUrl;
    /**
     * Set from the "User" intent extra in onCreate and passed on by the Retrofit post lookup.
     * setdata ignores it for "ShortcodeMedia" and builds the owner from responseModel instead.
     */
    User user;
    /**
     * Runs on the Timer thread, so it only checks preferences and flags here and leaves the ad
     * load to showInterstitial, which switches to the UI thread.
     */
    private TimerTask adTimerTask1 = new TimerTask() {
        @Override
        public void run() {
            // Load the interstitial shortly before the ad interval has passed.
            if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
                long diff = System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(HistoryActivity.this);
                // Worked example: with an ad duration of 60000 ms the threshold is 50500 ms, so
                // loading starts once 50.5 s have passed since the last ad was shown, which leaves
                // the load about 9.5 s before the interval ends. A duration under 9500 ms makes
                // the threshold negative, and then any elapsed time passes.
                long duration = LuvAppPreferences.getAdDuration(HistoryActivity.this) - 9500L;
                if (diff > duration) {
                    // flagAdRequest stays set while a load is pending and after it succeeds.
                    // Because of this, the 500 ms ticks start no second load until the ad is shown
                    // or the load fails.
                    if (!flagAdRequest && !isPaused) {
                        flagAdRequest = true;
                        showInterstitial();
                    }
                }
            }
        }
    };

    /**
     * Appends the next page of up to ten records from allItems to items, notifying the adapter for
     * each row. With ads on, it also inserts a null slot after every fifth record and requests a
     * native ad for it. Example with 23 records and ads on: the first call adds records 0 to 9
     * plus two slots (items has 12), the second adds 10 to 19 plus two slots (24), and the third
     * adds 20 to 22 and leaves batchCount at 3 (27). Without ads the sizes are 10, 20 and 23.
     */
    private void loadNextBatch() {
        int loadItem = 10;
        // Does nothing once every record has been copied. With an empty allItems it also does
        // nothing, because 0 <= -1 fails.
        if (loadedCount <= allItems.size() - 1) {
            int s = items.size();
            int k = 0;
            // k counts records only, so ad slots do not use up the ten rows of a page.
            for (int i = loadedCount; k < loadItem && i < allItems.size(); i++) {
                items.add(allItems.get(i));
                batchCount += 1;
                k++;
                adapter.notifyItemInserted(items.size() - 1);
                loadedCount += 1;
                if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
                    int cnt = batchCount;
                    if (cnt > 4) {
                        batchCount = 0;
                        items.add(null);
                        adapter.notifyItemInserted(items.size() - 1);
                        // The slot index is passed along so that the ad, when it arrives, replaces
                        // this very entry.
                        loadNativeAd(context, items.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * Computes the banner width in dp from the screen width so the adaptive banner spans the
     * display; for example, 1080 px at density 2.75 gives 392 dp after the int cast.
     */
    private AdSize buildAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int widthPixels = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthPixels);
    }

    /**
     * Reads the clipboard 400 ms after onResume calls it. If the clipboard holds an accepted link
     * that is not yet saved, it starts the matching lookup: highlight links go through a page
     * request and loadHighlight, story links through a page request and loadStory, and other
     * accepted links through getPost. A highlight or story link that is already saved gives a
     * toast and clears the clipboard instead, so the next resume does not pick it up again.
     */
    private void checkClipboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String pasteData = "";
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                        ClipData clipdata = clipboard.getPrimaryClip();
                        if (clipdata != null) {
                            // pasteData, the first item coerced to text, is used for the URL
                            // check, while the raw text of the same item becomes clipUrl. Items
                            // without plain text are skipped.
                            pasteData = clipdata.getItemAt(0).coerceToText(getApplicationContext()).toString();
                            ClipData.Item items = clipdata.getItemAt(0);
                            if (items.getText() != null) {
                                if (!TextUtils.isEmpty(items.getText().toString())) {
                                    if (isInstagramUrl(pasteData)) {
                                        clipUrl = items.getText().toString();
                                        if (!clipUrl.isEmpty() && clipUrl.equalsIgnoreCase(items.getText().toString())) {
                                            if (ishighlite(clipUrl) || isstory(clipUrl)) {
                                                if (ishighlite(clipUrl)) {
                                                    // Compares the clipboard text with saved posturl
                                                    // values. The highlight and story callbacks save
                                                    // under clipUrl, so a highlight copied twice matches
                                                    // its earlier record. The pattern has no wildcards,
                                                    // so this LIKE works as a whole-value match.
                                                    List<ReelsSavePostModel> list = LitePal.where("posturl like ?", items.getText().toString()).find(ReelsSavePostModel.class);
                                                    if (list.size() == 0) {
                                                        if (GlobalConstant.isNetworkAvailable(HistoryActivity.this)) {
                                                            showLoadingDialog();
                                                            StringRequest stringRequest = new StringRequest(Request.Method.GET, GlobalConstant.toHost(gethighlightcode(clipUrl)), html -> {
                                                                loadHighlight(html);
                                                            }, error -> {
                                                                onHighlightError(error);
                                                            }) {
                                                                @Override
                                                                public Map<String, String> getHeaders() {
                                                                    Map<String, String> headers = new HashMap<>();
                                                                    // The page request carries the stored session cookie
                                                                    // and a fixed mobile user agent.
                                                                    headers.put("Cookie", LuvAppPreferences.getCookies(HistoryActivity.this));
                                                                    headers.put("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
                                                                    return headers;
                                                                }
                                                            };
                                                            getRequestQueue().add(stringRequest);
                                                        }
                                                    } else {
                                                        ToastHelper.showSuccessToast(HistoryActivity.this, getResources().getString(R.string.lib_have_download));
                                                        clearclip();
                                                    }
                                                    // The highlight path ends here; the result arrives
                                                    // later through loadHighlight or onHighlightError.
                                                    return;
                                                } else {
                                                    if (isstory(clipUrl)) {
                                                        if (isstory(clipUrl)) {
                                                            String[] parts = clipUrl.replace("https://instagram.com/stories/", "").split("/");
                                                            if (parts != null && parts.length > 1) {
                                                                String shortCode = parts[0];
                                                                // Drops any query string left on the first segment.
                                                                String[] shortCodeParts = parts[0].split("\\?");
                                                                if (shortCodeParts != null && shortCodeParts.length > 0) {
                                                                    shortCode = shortCodeParts[0];
                                                                }

                                                                // Stored in the field because the request URL below
                                                                // and the fallback in loadStory both read it from
                                                                // there.
                                                                HistoryActivity.this.shortCode = shortCode;
                                                                storyId = getstorycode(parts[1]);
                                                                HistoryActivity.this.postType = "stories";
                                                                List<ReelsSavePostModel> list = LitePal.where("posturl like ?", items.getText().toString()).find(ReelsSavePostModel.class);
                                                                if (list.size() == 0) {
                                                                    if (GlobalConstant.isNetworkAvailable(HistoryActivity.this)) {
                                                                        showLoadingDialog();
                                                                        // Requests the page for the link's first path
                                                                        // segment. loadStory reads the owner from that page
                                                                        // and then looks up the stories.
                                                                        StringRequest stringRequest = new StringRequest(Request.Method.GET, GlobalConstant.toHost("https://instagram.com/stories/" + HistoryActivity.this.shortCode), html -> {
                                                                            loadStory(html);
                                                                        }, error -> {
                                                                            onStoryError(error);
                                                                        }) {
                                                                            @Override
                                                                            public Map<String, String> getHeaders() {
                                                                                Map<String, String> headers = new HashMap<>();
                                                                                headers.put("Cookie", LuvAppPreferences.getCookies(HistoryActivity.this));
                                                                                headers.put("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
                                                                                return headers;
                                                                            }
                                                                        };
                                                                        getRequestQueue().add(stringRequest);
                                                                    }
                                                                } else {
                                                                    ToastHelper.showSuccessToast(HistoryActivity.this, getResources().getString(R.string.lib_have_download));
                                                                    clearclip();
                                                                }
                                                            } else {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        if (clipUrl.contains("/p/")) {
                                                            Log.e("sourcecode ", clipUrl.split("/p/")[1].split("/")[0]);
                                                            shortCode = clipUrl.split("/p/")[1].split("/")[0];
                                                            shortCode = shortCode.trim();
                                                            postType = "p";
                                                        } else if (clipUrl.contains("/reel/")) {
                                                            Log.e("sourcecode ", clipUrl.split("/reel/")[1].split("/")[0]);
                                                            shortCode = clipUrl.split("/reel/")[1].split("/")[0];
                                                            shortCode = shortCode.trim();
                                                            postType = "p";
                                                        } else if (clipUrl.contains("/tv/")) {
                                                            shortCode = clipUrl.split("/tv/")[1].split("/")[0];
                                                            shortCode = shortCode.trim();
                                                            postType = "tv";
                                                        }
                                                    }
                                                }
                                                // For stories the request was already queued above,
                                                // so the "stories" check returns here without a
                                                // second lookup.
                                                if (!shortCode.isEmpty()) {
                                                    if (GlobalConstant.isNetworkAvailable(HistoryActivity.this)) {
                                                        if (postType.equals("stories")) {
                                                            return;
                                                        } else {
                                                            List<ReelsSavePostModel> list = LitePal.where("posturl like ?", "https://i.instagram.com/" + postType + "/" + shortCode).find(ReelsSavePostModel.class);
                                                            if (list.size() != 0) {
                                                                ToastHelper.showSuccessToast(HistoryActivity.this, getResources().getString(R.string.lib_have_download));
                                                                clearclip();
                                                                return;
                                                            } else {
                                                                showLoadingDialog();
                                                                Retrofit retrofit = RetrofitClient.createInstagramClient(HistoryActivity.this);
                                                                RetrofitInterfaces apiInterface = retrofit.create(RetrofitInterfaces.class);

                                                                // Only one request of this kind is in flight at a
                                                                // time. A newer link cancels the older request, and
                                                                // onFailure then does nothing for the cancelled
                                                                // call.
                                                                if (responseCall != null) {
                                                                    responseCall.cancel();
                                                                }
                                                                // Passes the post type, the short code, the stored
                                                                // cookie and a fixed user agent to the Retrofit
                                                                // endpoint.
                                                                responseCall = apiInterface.fetchMediaInfo(postType, shortCode, LuvAppPreferences.getCookies(HistoryActivity.this), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
                                                                responseCall.enqueue(new Callback<ResponseModel>() {
                                                                    @Override
                                                                    public void onResponse(Call<ResponseModel> call, retrofit2.Response<ResponseModel> response) {
                                                                        if (exitAppDialog != null) {
                                                                            exitAppDialog.dismiss();
                                                                        }
                                                                        // A non-success status shows the login_btn_desc
                                                                        // toast; a success without graphql data shows the
                                                                        // get_data_error toast.
                                                                        if (response.isSuccessful()) {
                                                                            if (response.body() != null && response.body().getGraphql() != null) {

                                                                                responseModel = response.body().getGraphql().getShortcodeMedia();
                                                                                setdata("https://i.instagram.com/" + postType + "/" + shortCode, user, "ShortcodeMedia");
                                                                            } else {
                                                                                ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.get_data_error));
                                                                            }
                                                                        } else {
                                                                            ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.login_btn_desc));
                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<ResponseModel> call, Throwable error) {
                                                                        if (call.isCanceled()) {
                                                                            return;
                                                                        }
                                                                        if (exitAppDialog != null) {
                                                                            exitAppDialog.dismiss();
                                                                        }
                                                                        ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_network_error));
                                                                        Log.e("WebAPI>>>", Log.getStackTraceString(error));
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    } else {
                                                        ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_network_error));
                                                    }
                                                } else {
                                                    ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.link_expired));
                                                }
                                            } else {
                                                getPost(clipUrl);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A Volley failure of the story page request shows the toast_404 message.
                    private void onStoryError(VolleyError error) {
                        ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_404));
                    }

                    // Reads the owner from the story page, fetches that user's current stories and
                    // keeps the item whose pk equals storyId. If the page gives no username, it
                    // falls back to fetchPostInfo with shortCode on the web client to get the
                    // owner, and then makes the same stories request. When no pk matches, no
                    // record is saved and no message is shown.
                    private void loadStory(String html) {
                        try {
                            // gethighlightuser returns a User even when the page cannot be parsed,
                            // so a null username is the sign of failure checked here.
                            final User user1 = gethighlightuser(html);
                            if (user1 != null && user1.getUsername() != null) {
                                Retrofit retrofit = RetrofitClient.createInstagramClient(HistoryActivity.this);
                                RetrofitInterfaces apiInterface = retrofit.create(RetrofitInterfaces.class);

                                if (storyDetailsCall != null) {
                                    storyDetailsCall.cancel();
                                }
                                storyDetailsCall = apiInterface.fetchUserStories(user1.getUserId() + "", LuvAppPreferences.getCookies(HistoryActivity.this), "Instagram 9.5.2 " + "(iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit" + "/420+");
                                storyDetailsCall.enqueue(new Callback<StoryDetails>() {
                                    @Override
                                    public void onResponse(Call<StoryDetails> call, retrofit2.Response<StoryDetails> response) {
                                        if (exitAppDialog != null) {
                                            exitAppDialog.dismiss();
                                        }
                                        // A non-success status opens LoginPromptFragment through
                                        // showlogin.
                                        if (response.isSuccessful()) {

                                            // On a successful response the body is read without a
                                            // null check.
                                            if (response.body().getItems().size() > 0) {
                                                for (int i = 0; i < response.body().getItems().size(); i++) {
                                                    // storyId comes from getstorycode. If the link had
                                                    // no '?', it is empty and no item matches here.
                                                    if (String.valueOf(response.body().getItems().get(i).getPk()).equals(storyId)) {
                                                        item = response.body().getItems().get(i);
                                                        setdata(clipUrl, user1, "Item");
                                                        break;
                                                    }
                                                }
                                            }

                                        } else {
                                            showlogin();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<StoryDetails> call, Throwable error) {
                                        if (exitAppDialog != null) {
                                            exitAppDialog.dismiss();
                                        }
                                        if (!call.isCanceled()) {
                                            Log.e("WebAPI>>>", Log.getStackTraceString(error));

                                        }
                                    }
                                });
                            } else {
                                // checkClipboard sets postType to "stories" before queuing the
                                // story page request, so this fallback runs for story links.
                                if (postType.equals("stories")) {
                                    Retrofit retrofit = RetrofitClient.createWebClient();
                                    RetrofitInterfaces apiInterface = retrofit.create(RetrofitInterfaces.class);
                                    if (storyDownloadCall != null) {
                                        storyDownloadCall.cancel();
                                    }
                                    storyDownloadCall = apiInterface.fetchPostInfo(shortCode, LuvAppPreferences.getCookies(HistoryActivity.this), "Instagram 9.5.2 " + "(iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit" + "/420+");
                                    storyDownloadCall.enqueue(new Callback<StorydownloadModel>() {
                                        @Override
                                        public void onResponse(Call<StorydownloadModel> call, retrofit2.Response<StorydownloadModel> response) {
                                            if (response.isSuccessful()) {
                                                if (response.body() != null) {
                                                    final User user = new User();
                                                    // Builds the owner from the web response; its id
                                                    // string must parse as a long.
                                                    user.setUserId(Long.parseLong(response.body().getGraphql().getUser().getId()));
                                                    user.setProfilePicUrl(response.body().getGraphql().getUser().getProfilePicUrl());
                                                    user.setUsername(response.body().getGraphql().getUser().getUsername());
                                                    user.setFullName(response.body().getGraphql().getUser().getFullName());

                                                    Retrofit retrofit = RetrofitClient.createInstagramClient(HistoryActivity.this);
                                                    RetrofitInterfaces apiInterface = retrofit.create(RetrofitInterfaces.class);
                                                    if (storyDetailsCall != null) {
                                                        storyDetailsCall.cancel();
                                                    }
                                                    storyDetailsCall = apiInterface.fetchUserStories(response.body().getGraphql().getUser().getId() + "", LuvAppPreferences.getCookies(HistoryActivity.this), "Instagram 9.5.2 " + "(iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit" + "/420+");
                                                    storyDetailsCall.enqueue(new Callback<StoryDetails>() {
                                                        @Override
                                                        public void onResponse(Call<StoryDetails> call, retrofit2.Response<StoryDetails> response2) {
                                                            if (exitAppDialog != null) {
                                                                exitAppDialog.dismiss();
                                                            }
                                                            if (response2.isSuccessful()) {

                                                                // Same pk match as the first story path; a
                                                                // non-success status here only closes the dialog.
                                                                if (response2.body().getItems().size() > 0) {
                                                                    for (int i = 0; i < response2.body().getItems().size(); i++) {
                                                                        if (String.valueOf(response2.body().getItems().get(i).getPk()).equals(storyId)) {
                                                                            item = response2.body().getItems().get(i);
                                                                            setdata(clipUrl, user, "Item");
                                                                            break;
                                                                        }
                                                                    }
                                                                }

                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<StoryDetails> call, Throwable error) {
                                                            if (exitAppDialog != null) {
                                                                exitAppDialog.dismiss();
                                                            }
                                                            if (!call.isCanceled()) {
                                                                Log.e("WebAPI>>>", Log.getStackTraceString(error));
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.get_data_error));
                                                }
                                            } else {

                                                ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.login_btn_desc));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<StorydownloadModel> call, Throwable error) {
                                            if (exitAppDialog != null) {
                                                exitAppDialog.dismiss();
                                            }
                                            if (!call.isCanceled()) {
                                                ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_network_error));
                                                Log.e("WebAPI>>>", Log.getStackTraceString(error));
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A Volley failure of the highlight page request shows the toast_404 message.
                    private void onHighlightError(VolleyError error) {
                        ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_404));
                    }

                    // Takes the highlight id and the owner from the highlight page, fetches the
                    // reels media for "highlight:" plus that id, and saves the item whose pk
                    // equals the number in the link's story_media_id. A page that cannot be parsed
                    // gives an empty id, so the request is then sent for "highlight:" alone.
                    private void loadHighlight(String html) {
                        try {
                            String highlightId = gethighlightid(html);
                            final User user = gethighlightuser(html);
                            Retrofit retrofit = RetrofitClient.createInstagramClient(HistoryActivity.this);
                            RetrofitInterfaces apiInterface = retrofit.create(RetrofitInterfaces.class);

                            if (highlightCall != null) {
                                highlightCall.cancel();
                            }

                            // The reel id sent to the API is the highlight id with the
                            // "highlight:" prefix.
                            highlightCall = apiInterface.fetchReelsMedia("highlight:" + highlightId, LuvAppPreferences.getCookies(HistoryActivity.this), "Instagram 9.5.2 " + "(iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit" + "/420+");
                            highlightCall.enqueue(new Callback<DetailsHighlight>() {
                                @Override
                                public void onResponse(Call<DetailsHighlight> call, retrofit2.Response<DetailsHighlight> response) {
                                    if (exitAppDialog != null) {
                                        exitAppDialog.dismiss();
                                    }
                                    // Only the first reel of the answer is searched; a non-success
                                    // status shows the toast_404 message.
                                    if (response.isSuccessful()) {
                                        if (response.body().getReelsMedia().size() > 0) {
                                            if (response.body().getReelsMedia().get(0).getItems().size() > 0) {
                                                for (int i = 0; i < response.body().getReelsMedia().get(0).getItems().size(); i++) {
                                                    // splithight returns an empty string for links
                                                    // without story_media_id, and then no item matches.
                                                    if (String.valueOf(response.body().getReelsMedia().get(0).getItems().get(i).getPk()).equals(splithight(clipUrl))) {
                                                        item = response.body().getReelsMedia().get(0).getItems().get(i);
                                                        setdata(clipUrl, user, "Item");
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_404));
                                    }
                                }

                                @Override
                                public void onFailure(Call<DetailsHighlight> call, Throwable error) {
                                    if (exitAppDialog != null) {
                                        exitAppDialog.dismiss();
                                    }
                                    if (!call.isCanceled()) {
                                        ToastHelper.showErrorToast(HistoryActivity.this, getResources().getString(R.string.toast_404));
                                        Log.e("WebAPI>>>", Log.getStackTraceString(error));

                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 400);
    }

    /**
     * Returns false as soon as one permission is not granted. It returns true when all are
     * granted, when the list is empty, and when context or the list is null.
     */
    private boolean hasPermissions(String... permissionList) {
        if (context != null && permissionList != null) {
            for (String permission : permissionList) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hides the banner area while an overlay is up. Each call must be matched by one
     * decrementBusy, as showLoadingDialog, Permitiondialog and the interstitial callbacks do.
     */
    private void incrementBusy() {
        busyCount++;
        binding.layoutAd.setVisibility(View.GONE);
        binding.separator.setVisibility(View.GONE);
    }

    private boolean isInstagramUrl(String url) {
        try {
            if (url.contains("instagram.com") && (url.contains("/s/")
                    || url.contains("/stories/") || url.contains("/p/")
                    || url.contains("/tv/") || url.contains("/reel/"))) {
                URL url1 = new URL(url);
                if (URLUtil.isValidUrl(String.valueOf(url1))
                        && Patterns.WEB_URL.matcher(String.valueOf(url1)).matches()) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs on every dismissal of the wait dialog, whether a callback closes it or the user cancels
     * it. It first releases the busy count taken in onShow, then cancels the story calls when
     * postType is "stories"; highlight and post requests are left to finish.
     */
    private void cancelPendingRequests(DialogInterface dialog) {
        decrementBusy();
        try {
            if (postType.equals("stories")) {
                if (storyDownloadCall != null) {
                    storyDownloadCall.cancel();
                }
                if (storyDetailsCall != null) {
                    storyDetailsCall.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad through the Mobile Ads AdLoader for the list slot at position. A
     * loaded ad fills the slot through populateGoogleNativeAdView; a failed load is only logged,
     * and the slot stays null.
     */
    private void loadNativeAd(Context context, final Integer position) {
        AdLoader.Builder builder = new AdLoader.Builder(this.context, this.context.getResources().getString(R.string.gl_native_Videolist));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            // Drops the ad when the activity is going away.
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("nativeads", "loaded");
                // destroy releases the ad's resources instead of attaching the ad to a screen that
                // is being torn down.
                if (isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                try {
                    // Guards against a list that was cleared and refilled shorter while the ad was
                    // loading.
                    if (position != -1 && items.size() > position) {
                        HistoryActivity.this.populateGoogleNativeAdView(nativeAd, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.e("nativeads", "Failed " + i.getMessage());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Switches to the UI thread because adTimerTask1 calls this from the Timer thread. A loaded ad
     * is kept in interstitialAd for showExitInterstitialAd. A failed load clears both the ad and
     * flagAdRequest, so a later timer tick retries.
     */
    private void showInterstitial() {
        if (LuvAppPreferences.getAdShow(this) &&
                !LuvAppPreferences.getRemoveAds(context)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, getResources().getString(R.string.gl_PartyVideoPreviewActivity_inter), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                            interstitialAd = null;
                            flagAdRequest = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                // On dismissal the busy count is released first, and then the
                                // pending action runs; for "back", the screen is left only after
                                // the ad closes.
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    decrementBusy();
                                    handleClickAction();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared as soon as the ad shows, so the next
                                    // showExitInterstitialAd goes straight to handleClickAction
                                    // unless a new ad has loaded.
                                    interstitialAd = null;
                                    incrementBusy();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // If the ad cannot show, the pending action runs at once; no
                                    // busy count was taken, so none is released.
                                    interstitialAd = null;
                                    handleClickAction();
                                }
                            });

                        }

                    });
                }
            });
        }
    }

    /**
     * Returns the single queue of this activity, creating it on the first call.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    /**
     * Builds an adaptive banner sized by buildAdSize and adds it to adZone only once it has
     * loaded, replacing any earlier child. A failed load empties adZone and hides the separator.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        final AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoPreviewActivity_banner));
        adView.setAdSize(buildAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                super.onAdFailedToLoad(error);
                binding.separator.setVisibility(View.GONE);
                binding.adZone.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.adZone.removeAllViews();
                binding.adZone.addView(adView);
                binding.separator.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the banner area again once no overlay remains. The check is <= 0, so an extra call,
     * such as a dismissal without a matching onShow, still restores it.
     */
    private void decrementBusy() {
        busyCount--;
        if (busyCount <= 0) {
            binding.layoutAd.setVisibility(View.VISIBLE);
            binding.separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a fresh cancelable dialog and stores it in exitAppDialog. Showing it raises the busy
     * count. Any dismissal, by a callback or by the user backing out, calls cancelPendingRequests.
     * A dialog from an earlier call is replaced in the field but not closed here.
     */
    private void showLoadingDialog() {
        exitAppDialog = new CheckingDialogClass(this);
        exitAppDialog.setCancelable(true);
        exitAppDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                incrementBusy();
            }

        });
        if (!exitAppDialog.isShowing()) {
            exitAppDialog.show();
        }

        exitAppDialog.setOnDismissListener(dialog -> {
            cancelPendingRequests(dialog);
        });
    }

    /**
     * Carries out the action saved in strClickButton, either after the exit ad or at once when
     * none is loaded. For "back" it clears the clipboard and the flag and then calls the parent
     * back handler directly, so this class's onBackPressed does not show the ad again. For "click"
     * it copies the record and some of the owner's fields into JSON extras and opens
     * PreviewActivity.
     */
    private void handleClickAction() {
        if (strClickButton.equals("back")) {
            clearclip();
            strClickButton = "";
            super.onBackPressed();
        } else if (strClickButton.equals("click")) {

            ReelsSavePostModel items =
                    (ReelsSavePostModel) HistoryActivity.this.items.get(click_pos);
            // Both saved details are stored as JSON text on the record and read back with Gson.
            SavedPostList savedPostDetails = new Gson().fromJson(items.getPostSavedDetails(), SavedPostList.class);
            User user = new Gson().fromJson(items.getUserSavedDetails(), User.class);
            User obj = new User();
            obj.setUserId(user.getUserId());
            obj.setUsername(user.getUsername());
            obj.setFullName(user.getFullName());
            obj.setProfilePicUrl(user.getProfilePicUrl());
            obj.setBiography(user.getBiography());
            obj.setLatestReelMedia(user.getLatestReelMedia());
            SaveModelShare saveModelShare = new SaveModelShare();
            saveModelShare.setPosturl(items.getPosturl());
            saveModelShare.setCaption(items.getCaption());
            saveModelShare.setTotalComments(items.getTotalComments());
            saveModelShare.setTotalLikes(items.getTotalLikes());
            saveModelShare.setPostcount(items.getPostcount());
            saveModelShare.setPostSavedDetails(items.getPostSavedDetails());
            saveModelShare.setUserSavedDetails(items.getUserSavedDetails());
            Intent intent = new Intent(context, PreviewActivity.class);
            intent.putExtra("User", new Gson().toJson(obj));
            intent.putExtra("SaveModelShare", new Gson().toJson(saveModelShare));
            context.startActivity(intent);
        }
    }

    public static boolean ishighlite(String string) {
        return string.startsWith("https://www.instagram.com/s/");
    }

    public static String splithight(String string) {
        if (ishighlite(string)) {
            String[] parts = string.split("story_media_id=");
            if (parts != null && parts.length > 1) {
                parts = parts[1].split("_")[0].split("_");
                return parts[0];
            }
            return "";
        }
        return "";
    }

    public static boolean isstory(String string) {
        return string.startsWith("https://instagram.com/stories/");
    }

    /**
     * Sets up the toolbar, ads, list and both receivers, then acts on the starting intent. A
     * "ShortcodeMedia" extra or an "Item" extra, each sent with "posturl", is saved as a new
     * record and downloaded at once; with neither extra, the saved records are just shown. Both
     * receivers are unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_nav_history);
        setSupportActionBar(binding.toolbarInformation);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.nav_history));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        context = this;
        // With ads off, the banner zone and the native template are hidden and no timer is
        // created.
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
            refreshTimer = new Timer();
            refreshTimer.schedule(adTimerTask1, 500, 500);
        } else {
            binding.adZone.setVisibility(View.GONE);
            binding.nativeTemplate.setVisibility(View.GONE);
        }
        // The toolbar arrow goes through onBackPressed, so it leaves selection mode or shows the
        // exit ad in the same way as the back key.
        binding.toolbarInformation.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Resets the stored history count to 0 when this screen opens.
        LuvAppPreferences.setHistoryCount(this, 0);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new HistoryAdapter(items, this);

        binding.videoHistoryList.setLayoutManager(layoutManager);
        binding.videoHistoryList.setAdapter(adapter);
        // Appends the next page in two cases: every time scrolling comes to rest, whatever the
        // position, and while scrolling down once the last row is on screen.
        binding.videoHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (allItems.size() > 0) {
                        loadNextBatch();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (allItems.size() > 0) {
                        if (layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                            loadNextBatch();
                        }
                    }
                }
            }
        });
        // Rebuilds the list from the database. It clears both lists and the counters and reloads
        // every record in reversed order, then shows the first page. When there are no records, it
        // shows the empty text and rebuilds the menu so the delete action disappears.
        reloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                items.clear();
                adapter.notifyDataSetChanged();
                allItems.clear();
                batchCount = 0;
                loadedCount = 0;
                // This local list shadows the items field for the rest of the method.
                List<ReelsSavePostModel> items = LitePal.findAll(ReelsSavePostModel.class);
                if (items.size() > 0) {
                    binding.tvEmpty.setVisibility(View.GONE);
                    Collections.reverse(items);
                    Log.d("aaaaadd", "1");
                    allItems.addAll(new ArrayList<>(items));
                    loadNextBatch();
                } else {
                    supportInvalidateOptionsMenu();
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        };
        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so broadcasts
        // from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(reloadReceiver, new IntentFilter(BR_RELOAD_VIDEO), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(reloadReceiver, new IntentFilter(BR_RELOAD_VIDEO));
        }

        // Updates one row for a BR_Download broadcast, and the progress value picks the look. 404
        // shows the error icon and 0 shows a started state with an empty bar. Any other value
        // finishes the row when complete is true, calling refreshGallery and then scanMediaFile
        // for each saved file path, and otherwise shows the percentage.
        progressReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent2) {
                final String pageURL = intent2.getStringExtra("pageURL");
                final int i = intent2.getIntExtra("progress", 0);
                final boolean complete = intent2.getBooleanExtra("complete", false);
                for (int l = 0; l < items.size(); l++) {
                    if (pageURL.equals(((ReelsSavePostModel) items.get(l)).getPosturl())) {
                        progressPosition = l;
                        break;
                    }
                }
                // Posted to the list so it runs after pending layout.
                // findViewHolderForAdapterPosition returns null for a row that is not on screen,
                // and then nothing is updated.
                binding.videoHistoryList.post(new Runnable() {
                    public void run() {
                        RecyclerView.ViewHolder holders = binding.videoHistoryList.findViewHolderForAdapterPosition(progressPosition);
                        if (holders instanceof HistoryAdapter.VideoHolder) {
                            HistoryAdapter.VideoHolder viewHolder = (HistoryAdapter.VideoHolder) holders;
                            if (viewHolder != null) {
                                Log.d("showprogresper", "s : " + i);
                                if (i == 404) {
                                    viewHolder.binding.statusIcon.setVisibility(View.VISIBLE);
                                    viewHolder.binding.statusIcon.setImageResource(R.drawable.ic_error_black_24dp);
                                    viewHolder.binding.progressView.setProgress(0);
                                    viewHolder.binding.progressView.setVisibility(View.GONE);
                                    viewHolder.binding.countText.setVisibility(View.GONE);
                                } else if (i == 0) {

                                    viewHolder.binding.coverImage.setVisibility(View.GONE);
                                    viewHolder.binding.statusIcon.setVisibility(View.VISIBLE);
                                    viewHolder.binding.statusIcon.setImageResource(R.drawable.bg_trans_cir);
                                    viewHolder.binding.progressView.setProgress(0);
                                    viewHolder.binding.progressView.setVisibility(View.VISIBLE);
                                } else {
                                    if (complete) {
                                        viewHolder.binding.progressView.setProgress(0);
                                        viewHolder.binding.statusIcon.setVisibility(View.GONE);
                                        viewHolder.binding.progressView.setVisibility(View.GONE);
                                        viewHolder.binding.countText.setVisibility(View.GONE);
                                        try {
                                            GlobalConstant.refreshGallery(HistoryActivity.this);
                                            List<ReelsSavePostModel> success = LitePal.where("posturl like ?",
                                                    pageURL).find(ReelsSavePostModel
                                                    .class);
                                            if (success.size() > 0) {
                                                SavedPostList savedFilePathList = new Gson().fromJson(success.get(0).getPostSavedDetails(), SavedPostList.class);
                                                for (int j = 0; j < savedFilePathList.getSavedPostDetails().size(); j++) {
                                                    GlobalConstant.scanMediaFile(HistoryActivity.this, savedFilePathList.getSavedPostDetails().get(j).localfilepath);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        viewHolder.binding.statusIcon.setVisibility(View.VISIBLE);
                                        viewHolder.binding.statusIcon.setImageResource(R.drawable.bg_trans_cir);
                                        viewHolder.binding.progressView.setVisibility(View.VISIBLE);
                                        viewHolder.binding.progressView.setProgress(i);
                                        viewHolder.binding.countText.setVisibility(View.VISIBLE);
                                        viewHolder.binding.countText.setText(i + "%");
                                    }
                                }

                            } else {
                                Log.d("showprogresper", "null");
                            }

                        }
                    }
                });
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.progressReceiver, new IntentFilter(BR_Download), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.progressReceiver, new IntentFilter(BR_Download));
        }

        // Same build as setdata for "ShortcodeMedia": the post arrives as JSON in the intent, is
        // saved under the given posturl, is shown at the top of the reloaded list and is
        // downloaded.
        if (getIntent().hasExtra("ShortcodeMedia")) {
            responseModel = new Gson().fromJson(getIntent().getStringExtra("ShortcodeMedia"), ShortcodeMedia.class);
            String posturl = getIntent().getStringExtra("posturl");
            ReelsSavePostModel items = new ReelsSavePostModel();
            items.setPosturl(posturl);
            User obj = new User();
            obj.setUserId(Long.parseLong(responseModel.getOwner().getId()));
            obj.setProfilePicUrl(responseModel.getOwner().getProfilePicUrl());
            obj.setUsername(responseModel.getOwner().getUsername());
            obj.setFullName(responseModel.getOwner().getFullName());
            items.setUserSavedDetails(new Gson().toJson(obj));
            // The caption is stored only when the first caption edge has non-empty text.
            if (responseModel.getEdgeMediaToCaption() != null) {
                if (responseModel.getEdgeMediaToCaption().getEdges().size() > 0) {
                    String text = "";
                    if (!TextUtils.isEmpty(responseModel.getEdgeMediaToCaption().getEdges().get(0).getNode().getText())) {
                        text = responseModel.getEdgeMediaToCaption().getEdges().get(0).getNode().getText();
                        items.setCaption(text);
                    }
                }
            }
            ArrayList<InstaContent> instaContents = new ArrayList<>();
            // A sidecar yields one entry per child, taking the video URL for videos and the
            // display URL otherwise, with the display URL as thumbnail. Any other type yields a
            // single entry built the same way.
            if (responseModel.getTypename().equals("GraphSidecar")) {
                for (int i = 0; i < responseModel.getEdgeSidecarToChildren().getEdges().size(); i++) {
                    boolean videoState = responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().isVideo();
                    mediaUrl = videoState ? responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().getVideoUrl() : responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    thumbnailUrl = responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    instaContents.add(new InstaContent(mediaUrl, videoState, thumbnailUrl));
                }
            } else {
                boolean videoState = responseModel.isVideo();
                mediaUrl = videoState ? responseModel.getVideoUrl() : responseModel.getDisplayUrl();
                thumbnailUrl = responseModel.getDisplayUrl();
                instaContents.add(new InstaContent(mediaUrl, videoState, thumbnailUrl));
            }
            // postcount is the number of media entries, for example 3 for a sidecar with three
            // children.
            items.setPostcount(instaContents.size());
            SavedPostList savedFilePathList = new SavedPostList();
            List<SavedPostDetails> savedFilePaths = new ArrayList<>();
            for (int i = 0; i < instaContents.size(); i++) {
                // The local path comes from MediaFileUtils.combinePath, given the download
                // directory and stripExtension of the media URL; the file name is the last part of
                // that path.
                String filepath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context), MediaFileUtils.stripExtension(instaContents.get(i).url));
                SavedPostDetails savedFilePath = new SavedPostDetails();
                savedFilePath.setFilename(new File(filepath).getName());
                savedFilePath.setIsVideo(instaContents.get(i).isVideo);
                savedFilePath.setLocalfilepath(filepath);
                savedFilePath.setThumbnailUrl(instaContents.get(i).videoThumbnailUrl);
                savedFilePath.setMainurl(instaContents.get(i).url);
                savedFilePaths.add(savedFilePath);
            }

            savedFilePathList.setSavedPostDetails(savedFilePaths);
            items.setPostSavedDetails(new Gson().toJson(savedFilePathList));
            // The record is saved before the reload, so it appears first in the reversed list and
            // the download callbacks can find it by posturl.
            items.save();
            List<ReelsSavePostModel> saveItems = LitePal.findAll(ReelsSavePostModel.class);
            Collections.reverse(saveItems);
            batchCount = 0;
            loadedCount = 0;
            this.items.clear();
            adapter.notifyDataSetChanged();
            allItems.addAll(saveItems);
            loadNextBatch();
            binding.tvEmpty.setVisibility(View.GONE);
            startDownload(items);
        } else if (getIntent().hasExtra("Item")) {
            // Same build as setdata for "Item"; the optional "User" extra becomes the saved owner
            // and is left out when absent.
            item = new Gson().fromJson(getIntent().getStringExtra("Item"), Item.class);
            if (getIntent().hasExtra("User")) {
                user = new Gson().fromJson(getIntent().getStringExtra("User"), User.class);
            }
            String posturl = getIntent().getStringExtra("posturl");
            ReelsSavePostModel items = new ReelsSavePostModel();
            items.setPosturl(posturl);

            if (user != null) {
                items.setUserSavedDetails(new Gson().toJson(user));
            }
            SavedPostList savedFilePathList = new SavedPostList();
            ArrayList<InstaContent> instaContents = new ArrayList<>();
            InstaContent content = null;
            // Media type 1 is saved as an image and type 2 as a video. Both take candidate 1 as
            // thumbnail when there are at least two candidates and it is non-null, and candidate 0
            // otherwise. Any other type leaves the entry list empty, so postcount is 0 and
            // startDownload queues no task.
            if (item.getMediaType() == 1) {
                thumbnailUrl = item.getImageVersions2().getCandidates().size() > 1 ? item.getImageVersions2().getCandidates().get(1) != null ?
                        item.getImageVersions2().getCandidates().get(1).getUrl() :
                        item.getImageVersions2().getCandidates().get(0).getUrl() :
                        item.getImageVersions2().getCandidates().get(0).getUrl();
                mediaUrl = thumbnailUrl;
                content = new InstaContent(mediaUrl, false, thumbnailUrl);
                instaContents.add(content);
            } else if (item.getMediaType() == 2) {
                thumbnailUrl = item.getImageVersions2().getCandidates().size() > 1 ? item.getImageVersions2().getCandidates().get(1) != null ?
                        item.getImageVersions2().getCandidates().get(1).getUrl() :
                        item.getImageVersions2().getCandidates().get(0).getUrl() :
                        item.getImageVersions2().getCandidates().get(0).getUrl();
                // The first video version is the one that gets downloaded.
                mediaUrl = item.getVideoVersions().get(0).getUrl();
                content = new InstaContent(mediaUrl, true, thumbnailUrl);
                instaContents.add(content);
            }
            List<SavedPostDetails> savedFilePaths = new ArrayList<>();
            for (int i = 0; i < instaContents.size(); i++) {
                String filepath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context), MediaFileUtils.stripExtension(instaContents.get(i).url));
                SavedPostDetails savedFilePath = new SavedPostDetails();
                savedFilePath.setFilename(new File(filepath).getName());
                savedFilePath.setIsVideo(instaContents.get(i).isVideo);
                savedFilePath.setLocalfilepath(filepath);
                savedFilePath.setThumbnailUrl(instaContents.get(i).videoThumbnailUrl);
                savedFilePath.setMainurl(instaContents.get(i).url);
                savedFilePaths.add(savedFilePath);
            }
            savedFilePathList.setSavedPostDetails(savedFilePaths);
            items.setPostSavedDetails(new Gson().toJson(savedFilePathList));
            items.setCaption("");
            items.setPostcount(instaContents.size());
            items.save();
            batchCount = 0;
            loadedCount = 0;
            this.items.clear();
            adapter.notifyDataSetChanged();
            List<ReelsSavePostModel> saveItems = LitePal.findAll(ReelsSavePostModel.class);
            Collections.reverse(saveItems);
            allItems.addAll(saveItems);
            loadNextBatch();
            binding.tvEmpty.setVisibility(View.GONE);
            startDownload(items);
        } else {
            // With no starting extra, the saved records are shown newest first, or the empty text
            // when there are none.
            List<ReelsSavePostModel> items = LitePal.findAll(ReelsSavePostModel.class);

            if (items.size() == 0) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                if (items.size() > 1) {
                    Collections.reverse(items);
                }
                batchCount = 0;
                loadedCount = 0;
                this.items.clear();
                adapter.notifyDataSetChanged();
                allItems.clear();
                Log.d("aaaaadd", "4");
                allItems.addAll(items);
                binding.tvEmpty.setVisibility(View.GONE);
            }

            // Runs in both cases; with no records, loadNextBatch does nothing.
            loadNextBatch();
        }
    }

    /**
     * Builds the toolbar actions for the current mode. Outside selection mode, item 1 (delete)
     * appears only when the list has rows. In selection mode, items 6 (cancel), 4 (select all) and
     * 5 (delete selected) appear. The supportInvalidateOptionsMenu calls elsewhere rebuild the
     * menu after a mode change.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem itemDelete;
        // items.size counts ad slots too.
        if (!isSelectMode()) {
            if (items.size() > 0) {
                // Titles are shown in lower case.
                itemDelete = menu.add(0, 1, 0, getString(R.string.history_item_delete).toLowerCase());
                itemDelete.setIcon(R.drawable.ic_delete_sweep_day);
                itemDelete.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        } else {

            MenuItem cancelDeleteMode = menu.add(0, 6, 0, getString(R.string.cancel).toLowerCase());
            cancelDeleteMode.setIcon(R.drawable.ic_undo_black_24dp);
            cancelDeleteMode.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem selectAll = menu.add(0, 4, 0, getString(R.string.select_all).toLowerCase());
            selectAll.setIcon(R.drawable.ic_select_all_black_24dp);
            selectAll.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem deleteAllSelectedItems = menu.add(0, 5, 0, getString(R.string.history_item_delete).toLowerCase());
            deleteAllSelectedItems.setIcon(R.drawable.ic_delete);
            deleteAllSelectedItems.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    /**
     * Stops the ad timer and the Volley queue, destroys the banner and unregisters both receivers.
     * The try catches the exception that unregisterReceiver throws for a receiver that is not
     * registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        try {
            unregisterReceiver(reloadReceiver);
            unregisterReceiver(progressReceiver);
            Glide.get(this).clearMemory();
        } catch (Exception e) {
        }
    }

    /**
     * Turns the lookup result into a saved record and starts its download. Type "ShortcodeMedia"
     * reads responseModel and "Item" reads item, so the matching field must be set first; any
     * other type does nothing. posturl becomes the record key used by duplicate checks and by
     * progress updates to find the row. The user argument is stored only for "Item", and nothing
     * is stored when it is null.
     */
    public void setdata(String posturl, User user, String type) {
        if (type.equals("ShortcodeMedia")) {
            ReelsSavePostModel items = new ReelsSavePostModel();
            items.setPosturl(posturl);
            User obj = new User();
            // The owner id must parse as a long.
            obj.setUserId(Long.parseLong(responseModel.getOwner().getId()));
            obj.setProfilePicUrl(responseModel.getOwner().getProfilePicUrl());
            obj.setUsername(responseModel.getOwner().getUsername());
            obj.setFullName(responseModel.getOwner().getFullName());
            items.setUserSavedDetails(new Gson().toJson(obj));
            // Only the first caption edge is used, and an empty caption is not stored.
            if (responseModel.getEdgeMediaToCaption() != null) {
                if (responseModel.getEdgeMediaToCaption().getEdges().size() > 0) {
                    if (!TextUtils.isEmpty(responseModel.getEdgeMediaToCaption().getEdges().get(0).getNode().getText())) {
                        items.setCaption(responseModel.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                    }
                }
            }
            ArrayList<InstaContent> instaContents = new ArrayList<>();
            if (responseModel.getTypename().equals("GraphSidecar")) {
                for (int i = 0; i < responseModel.getEdgeSidecarToChildren().getEdges().size(); i++) {
                    boolean videoState = responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().isVideo();
                    mediaUrl = videoState ? responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().getVideoUrl() : responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    thumbnailUrl = responseModel.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    instaContents.add(new InstaContent(mediaUrl, videoState, thumbnailUrl));
                }
            } else {
                boolean videoState = responseModel.isVideo();
                mediaUrl = videoState ? responseModel.getVideoUrl() : responseModel.getDisplayUrl();
                thumbnailUrl = responseModel.getDisplayUrl();
                instaContents.add(new InstaContent(mediaUrl, videoState, thumbnailUrl));
            }
            items.setPostcount(instaContents.size());
            SavedPostList savedFilePathList = new SavedPostList();
            List<SavedPostDetails> savedFilePaths = new ArrayList<>();
            for (int i = 0; i < instaContents.size(); i++) {
                String filepath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context), MediaFileUtils.stripExtension(instaContents.get(i).url));
                SavedPostDetails savedFilePath = new SavedPostDetails();
                savedFilePath.setFilename(new File(filepath).getName());
                savedFilePath.setIsVideo(instaContents.get(i).isVideo);
                savedFilePath.setLocalfilepath(filepath);
                savedFilePath.setThumbnailUrl(instaContents.get(i).videoThumbnailUrl);
                savedFilePath.setMainurl(instaContents.get(i).url);
                savedFilePaths.add(savedFilePath);
            }
            savedFilePathList.setSavedPostDetails(savedFilePaths);
            items.setPostSavedDetails(new Gson().toJson(savedFilePathList));
            // After saving, the list is cleared and reloaded from the database so the new record
            // shows first; then the download of that record starts.
            items.save();
            batchCount = 0;
            loadedCount = 0;
            this.items.clear();
            adapter.notifyDataSetChanged();
            allItems.clear();
            List<ReelsSavePostModel> saveItems = LitePal.findAll(ReelsSavePostModel.class);
            Collections.reverse(saveItems);
            Log.d("aaaaadd", "5");
            allItems.addAll(new ArrayList<>(saveItems));
            loadNextBatch();
            binding.tvEmpty.setVisibility(View.GONE);
            startDownload(items);
        } else if (type.equals("Item")) {
            ReelsSavePostModel items = new ReelsSavePostModel();
            items.setPosturl(posturl);
            if (user != null) {
                items.setUserSavedDetails(new Gson().toJson(user));
            }
            SavedPostList savedFilePathList = new SavedPostList();
            ArrayList<InstaContent> instaContents = new ArrayList<>();
            InstaContent content;
            if (item.getMediaType() == 1) {
                // Example: with candidates [A, B, C] the thumbnail is B; with [A] it is A. For
                // images, the thumbnail URL is also the file that gets downloaded.
                thumbnailUrl = item.getImageVersions2().getCandidates().size() > 1 && item.getImageVersions2().getCandidates().get(1) != null ?
                        item.getImageVersions2().getCandidates().get(1).getUrl() :
                        item.getImageVersions2().getCandidates().get(0).getUrl();
                mediaUrl = thumbnailUrl;
                content = new InstaContent(mediaUrl, false, thumbnailUrl);
                instaContents.add(content);
            } else if (item.getMediaType() == 2) {
                thumbnailUrl = item.getImageVersions2().getCandidates().size() > 1 && item.getImageVersions2().getCandidates().get(1) != null ?
                        item.getImageVersions2().getCandidates().get(1).getUrl() :
                        item.getImageVersions2().getCandidates().get(0).getUrl();
                mediaUrl = item.getVideoVersions().get(0).getUrl();
                content = new InstaContent(mediaUrl, true, thumbnailUrl);
                instaContents.add(content);
            }
            List<SavedPostDetails> savedFilePaths = new ArrayList<>();
            for (int i = 0; i < instaContents.size(); i++) {
                String filepath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context), MediaFileUtils.stripExtension(instaContents.get(i).url));
                SavedPostDetails savedFilePath = new SavedPostDetails();
                savedFilePath.setFilename(new File(filepath).getName());
                savedFilePath.setIsVideo(instaContents.get(i).isVideo);
                savedFilePath.setLocalfilepath(filepath);
                savedFilePath.setThumbnailUrl(instaContents.get(i).videoThumbnailUrl);
                savedFilePath.setMainurl(instaContents.get(i).url);
                savedFilePaths.add(savedFilePath);
            }
            savedFilePathList.setSavedPostDetails(savedFilePaths);
            items.setPostSavedDetails(new Gson().toJson(savedFilePathList));
            // Story and highlight records are saved with an empty caption.
            items.setCaption("");
            items.setPostcount(instaContents.size());
            items.save();
            batchCount = 0;
            loadedCount = 0;
            this.items.clear();
            adapter.notifyDataSetChanged();
            allItems.clear();
            List<ReelsSavePostModel> saveItems = LitePal.findAll(ReelsSavePostModel.class);
            Collections.reverse(saveItems);
            Log.d("aaaaadd", "6");
            allItems.addAll(new ArrayList<>(saveItems));
            loadNextBatch();
            binding.tvEmpty.setVisibility(View.GONE);
            startDownload(items);
        }
    }

    /**
     * Starts the post lookup chain after turning a /reel/ path into a /p/ path and opening the
     * wait dialog. When the stored cookie string is empty, it sends one InstagramStringRequest for
     * the link, cut at its first '?' and joined with "?__a=1" by StringUtils.concat, and leaves
     * the result to PostResponseHandler and PostErrorHandler. Otherwise it goes on to getPost0.
     */
    public void getPost(String postUrl) {
        String url = postUrl.replace("/reel/", "/p/");
        showLoadingDialog();
        if (LuvAppPreferences.getCookies(this).equals("")) {
            String apiUrl = StringUtils.concat(url.contains("?") ? url.substring(0, url.indexOf("?")) : url, "?__a=1");
            Request<String> request = new InstagramStringRequest(this, Request.Method.GET, GlobalConstant.toHost(apiUrl), new PostResponseHandler(this, url, postUrl), new PostErrorHandler(this, url));
            // Times out after 5 s with one retry; the backoff multiplier of 1 keeps the retry at 5
            // s too.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
            getRequestQueue().add(request);
            return;
        }
        getPost0(url);
    }

    /**
     * Requests the link, cut at its first '?' and joined with "?__a=1", with the headers of
     * CookieStringRequest. PostPageResponseListener parses the answer and falls back to getPost1
     * when it cannot; a request error also goes to getPost1.
     */
    public void getPost0(String postUrl) {
        String apiUrl = StringUtils.concat(postUrl.contains("?") ? postUrl.substring(0, postUrl.indexOf("?")) : postUrl, "?__a=1");
        Request<String> request = new CookieStringRequest(Request.Method.GET, GlobalConstant.toHost(apiUrl), new PostPageResponseListener(postUrl), new Post1FallbackListener(postUrl));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    public void getPost1(String postUrl) {
        // Requests the link, cut at its first '?' and joined with "embed/" by StringUtils.concat.
        // ShortcodeStringResponseListener parses the answer, and a request error opens
        // LoginPromptFragment.
        Request<String> request = new StringRequest(Request.Method.GET, GlobalConstant.toHost(StringUtils.concat(postUrl.contains("?") ? postUrl.substring(0, postUrl.indexOf("?")) : postUrl, "embed/")),
                new ShortcodeStringResponseListener(postUrl), new LoginErrorListener(postUrl));
        // 10 s timeout with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * Posts the link to the endpoint stored under getGetPostUrl. The JSON body holds q (the link),
     * v1 and v2 from preferences, and a, the result of CipherHelper.encryptAes on the link.
     * ShortcodeJsonResponseListener reads the answer, and an error goes to getPost3. An exception
     * while reading the endpoint leaves the URL empty.
     */
    public void getPost2(String postUrl) {
        String apiUrl;
        try {
            apiUrl = LuvAppPreferences.getGetPostUrl(this);
        } catch (Exception e) {
            e.printStackTrace();
            apiUrl = "";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("q", postUrl);
            params.put("v1", LuvAppPreferences.getPostv1(this));
            params.put("v2", LuvAppPreferences.getPostv2(this));
            try {
                // If encryption throws, the body is sent without "a".
                params.put("a", new CipherHelper().encryptAes(postUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // The request is sent with whatever could be added.
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, apiUrl, params, new ShortcodeJsonResponseListener(postUrl), new Post3FallbackListener(postUrl));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * Same body as getPost2, sent to the endpoint from getPosts. Both outcomes lead to getPost0: a
     * response goes through PullCookieResponseListener, which may first store a value under
     * "pull2", and an error goes through Post0FallbackListener.
     */
    public void getPost3(String postUrl) {
        String apiUrl;
        try {
            apiUrl = LuvAppPreferences.getPosts(this);
        } catch (Exception e) {
            e.printStackTrace();
            apiUrl = "";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("q", postUrl);
            params.put("v1", LuvAppPreferences.getPostv1(this));
            params.put("v2", LuvAppPreferences.getPostv2(this));
            try {
                params.put("a", new CipherHelper().encryptAes(postUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // The request is sent with whatever could be added.
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, apiUrl, params, new PullCookieResponseListener(postUrl), new Post0FallbackListener(postUrl));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * Closes the wait dialog and opens LoginPromptFragment; exceptions from either step are
     * swallowed.
     */
    public void dismissAndShowLogin() {
        try {
            if (exitAppDialog != null) {
                exitAppDialog.dismiss();
            }
            showlogin();
        } catch (Exception e) {
        }
    }

    /**
     * Parses the getPost1 answer. Text holding {"shortcode_media" is cut out and parsed into a
     * ShortcodeMedia, saved as type "ShortcodeMedia". Text holding {"items" is parsed as JSON, and
     * its first item is saved as type "Item". Any parse failure, or text holding neither, ends in
     * the login prompt. Both kinds of record are saved under clipUrl rather than postUrl.
     */
    public class ShortcodeStringResponseListener implements Response.Listener<String> {
        public final String postUrl;

        public ShortcodeStringResponseListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onResponse(String html) {
            String json = null;
            try {
                if (html.contains("{\"shortcode_media\"")) {
                    // Cut the object out of the page and drop trailing unmatched braces.
                    int jsonStart = html.indexOf("{\"shortcode_media\"");
                    json = html.substring(jsonStart);
                    int right = org.apache.commons.lang3.StringUtils.countMatches(json, "}");
                    int left = org.apache.commons.lang3.StringUtils.countMatches(json, "{");
                    // Example: if the cut text is {"shortcode_media":{"id":1}}}; it has 2 '{' and
                    // 3 '}', so one pass removes the last '}' and everything after it, leaving
                    // {"shortcode_media":{"id":1}}. Braces inside string values are counted too.
                    int dif = right - left;
                    if (dif > 0) {
                        for (int i = 0; i < dif; i++) {
                            int sub = json.lastIndexOf("}");
                            json = json.substring(0, sub);
                        }
                    }
                } else if (html.contains("{\"items\"")) {
                    JSONObject js = new JSONObject(html);
                    User user = new User();

                    // Only the first item is used.
                    js = js.getJSONArray("items").getJSONObject(0);

                    // Without a "user" object, the record is saved with an empty User.
                    if (js.has("user")) {
                        final JSONObject userObj = new JSONObject(js.getString("user"));
                        user.setUserId(Long.parseLong(userObj.getString("pk")));
                        user.setUsername(userObj.getString("username"));
                        user.setFullName(userObj.getString("full_name"));
                        user.setProfilePicUrl(userObj.getString("profile_pic_url"));
                        // Boolean.valueOf gives true only for the text "true", ignoring case.
                        user.setPrivate(Boolean.valueOf(userObj.getString("is_private")));

                    }
                    Item responseModel = new Item();
                    responseModel.setTakenAt(Long.parseLong(js.getString("taken_at")));
                    responseModel.setPk(Long.parseLong(js.getString("pk")));
                    responseModel.setMediaType(Integer.valueOf(js.getString("media_type")));
                    responseModel.setCode(js.getString("code"));

                    // Candidates and video versions are read from their string forms, so each
                    // number must be text that parses as an int.
                    final JSONArray candidates = new JSONObject(js.getString("image_versions2")).getJSONArray("candidates");
                    ImageVersions2 image_versions21 = new ImageVersions2();
                    List<Candidate> candidates1 = new ArrayList<>();
                    for (int i = 0; i < candidates.length(); i++) {
                        Candidate candidate = new Candidate();
                        candidate.setHeight(Integer.valueOf(candidates.getJSONObject(i).getString("height")));
                        candidate.setWidth(Integer.valueOf(candidates.getJSONObject(i).getString("width")));
                        candidate.setUrl(candidates.getJSONObject(i).getString("url"));
                        candidates1.add(candidate);
                    }
                    image_versions21.setCandidates(candidates1);
                    responseModel.setImageVersions2(image_versions21);
                    // A missing video_versions (an image item) gives an empty list.
                    final JSONArray video_versions = js.has("video_versions") ? js.getJSONArray("video_versions") : new JSONArray();
                    List<VideoVersion> videoVersion1 = new ArrayList<>();
                    for (int i = 0; i < video_versions.length(); i++) {
                        VideoVersion videoVersion = new VideoVersion();
                        videoVersion.setHeight(Integer.valueOf(video_versions.getJSONObject(i).getString("height")));
                        videoVersion.setWidth(Integer.valueOf(video_versions.getJSONObject(i).getString("width")));
                        videoVersion.setUrl(video_versions.getJSONObject(i).getString("url"));
                        videoVersion.setType(Integer.valueOf(video_versions.getJSONObject(i).getString("type")));
                        videoVersion1.add(videoVersion);
                    }
                    responseModel.setVideoVersions(videoVersion1);
                    if (exitAppDialog != null) {
                        exitAppDialog.dismiss();
                    }
                    item = responseModel;
                    setdata(clipUrl, user, "Item");
                    return;
                }
            } catch (Exception e) {
                dismissAndShowLogin();
                return;
            }
            if (json != null) {
                try {
                    JSONObject data = new JSONObject(json);
                    data = data.getJSONObject("shortcode_media");
                    String displayUrl = data.getString("display_url");
                    String typenames = data.getString("__typename");
                    ShortcodeMedia responseModel = new ShortcodeMedia();
                    responseModel.setTypename(typenames);
                    responseModel.setDisplayUrl(displayUrl);
                    // Caption errors are caught here, so a post without caption data is still
                    // saved.
                    try {
                        ShortcodeMedia.EdgeMediaToCaption edgeMediaToCaption = new ShortcodeMedia.EdgeMediaToCaption();
                        List<ShortcodeMedia.Edge> edges = new ArrayList<>();
                        String captions = "";
                        JSONArray jsonArray = data.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                        if (!(jsonArray.length() == 0)) {
                            captions = jsonArray.getJSONObject(0).
                                    getJSONObject("node").getString("text");
                        }
                        if (!TextUtils.isEmpty(captions)) {
                            ShortcodeMedia.Edge edge = new ShortcodeMedia.Edge();
                            ShortcodeMedia.Node node = new ShortcodeMedia.Node();
                            node.setText(captions);
                            edge.setNode(node);
                            edges.add(edge);

                        }
                        edgeMediaToCaption.setEdges(edges);
                        responseModel.setEdgeMediaToCaption(edgeMediaToCaption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A GraphImage takes the src of its last display resource; with none, it keeps
                    // display_url.
                    if (typenames.equals("GraphImage")) {
                        JSONArray displayResources = data.getJSONArray("display_resources");
                        if (!(displayResources.length() == 0)) {
                            displayUrl = displayResources.getJSONObject(displayResources.length() - 1).getString("src");
                            responseModel.setDisplayUrl(displayUrl);
                            responseModel.setVideo(false);
                        }
                    } else if (typenames.equals("GraphVideo")) {
                        // A GraphVideo keeps display_url as its thumbnail and stores video_url as
                        // the file to download.
                        String videoUrl = data.getString("video_url");
                        responseModel.setVideoUrl(videoUrl);
                        responseModel.setVideo(true);
                    } else if (typenames.equals("GraphSidecar")) {
                        JSONArray edges = data.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                        List<Edge> edges1 = new ArrayList<>();
                        for (int i = 0; i < edges.length(); i++) {
                            Edge edge = new Edge();
                            Node responseModel12 = new Node();
                            JSONObject jNode = edges.getJSONObject(i);
                            jNode = jNode.getJSONObject("node");

                            // Every child that is not GraphImage is flagged as video, with its video URL.
                            String sliderTypes = jNode.getString("__typename");
                            // Each child also takes the src of its last display resource as its
                            // display URL.
                            JSONArray displayResourcesSlide = jNode.getJSONArray("display_resources");
                            displayUrl = displayResourcesSlide.
                                    getJSONObject(displayResourcesSlide.length() - 1).
                                    getString("src");
                            if (sliderTypes.equals("GraphImage")) {
                                responseModel12.setVideo(false);
                                responseModel12.setDisplayUrl(displayUrl);
                                edge.setNode(responseModel12);
                                edges1.add(edge);
                            } else {
                                responseModel12.setVideo(true);
                                responseModel12.setVideoUrl(jNode.getString("video_url"));
                                responseModel12.setDisplayUrl(displayUrl);
                                edge.setNode(responseModel12);
                                edges1.add(edge);
                            }
                        }
                        EdgeSidecarToChildren edg = new EdgeSidecarToChildren();
                        edg.setEdges(edges1);
                        responseModel.setEdgeSidecarToChildren(edg);
                    }
                    final JSONObject ownerObj = new JSONObject(data.getString("owner"));
                    Owner owner = new Owner();
                    owner.setId(ownerObj.getString("id"));
                    owner.setUsername(ownerObj.getString("username"));
                    // A missing full_name falls back to the username.
                    owner.setFullName(ownerObj.has("full_name") ? ownerObj.getString("full_name") : ownerObj.getString("username"));
                    owner.setProfilePicUrl(ownerObj.getString("profile_pic_url"));
                    responseModel.setOwner(owner);
                    if (exitAppDialog != null) {
                        exitAppDialog.dismiss();
                    }
                    User user = new User();
                    user.setUserId(Long.parseLong(owner.getId()));
                    user.setUsername(owner.getUsername());
                    user.setFullName(owner.getFullName());
                    user.setProfilePicUrl(owner.getProfilePicUrl());
                    HistoryActivity.this.responseModel = responseModel;
                    setdata(clipUrl, user, "ShortcodeMedia");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                dismissAndShowLogin();
            } catch (Exception e1) {
                dismissAndShowLogin();
            }
        }
    }

    /**
     * Same parsing as ShortcodeStringResponseListener, applied to the JSON answer of getPost2.
     * Every failure, including an answer with neither shape, moves on to getPost3 instead of the
     * login prompt.
     */
    public class ShortcodeJsonResponseListener implements Response.Listener<JSONObject> {
        public final String postUrl;

        public ShortcodeJsonResponseListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onResponse(JSONObject json) {
            String jsonText = null;
            try {
                // String.valueOf serializes the JSONObject, so the same text search works as for
                // pages.
                String html = String.valueOf(json);
                if (html.contains("{\"shortcode_media\"")) {
                    // Cut the object out of the response and drop trailing unmatched braces.
                    jsonText = html.substring(html.indexOf("{\"shortcode_media\""));
                    int right = org.apache.commons.lang3.StringUtils.countMatches(jsonText, "}");
                    int left = org.apache.commons.lang3.StringUtils.countMatches(jsonText, "{");
                    int dif = right - left;
                    if (dif > 0) {
                        for (int i = 0; i < dif; i++) {
                            int sub = jsonText.lastIndexOf("}");
                            jsonText = jsonText.substring(0, sub);
                        }
                    }
                } else if (json.has("items")) {
                    User user = new User();

                    // Only the first item is used; without a "user" object, the record is saved
                    // with an empty User.
                    JSONObject js = json.getJSONArray("items").getJSONObject(0);

                    if (js.has("user")) {
                        final JSONObject userObj = new JSONObject(js.getString("user"));
                        user.setUserId(Long.parseLong(userObj.getString("pk")));
                        user.setUsername(userObj.getString("username"));
                        user.setFullName(userObj.getString("full_name"));
                        user.setProfilePicUrl(userObj.getString("profile_pic_url"));
                        user.setPrivate(Boolean.valueOf(userObj.getString("is_private")));

                    }
                    Item responseModel = new Item();
                    responseModel.setTakenAt(Long.parseLong(js.getString("taken_at")));
                    responseModel.setPk(Long.parseLong(js.getString("pk")));
                    responseModel.setMediaType(Integer.valueOf(js.getString("media_type")));
                    responseModel.setCode(js.getString("code"));

                    final JSONArray candidates = new JSONObject(js.getString("image_versions2")).getJSONArray("candidates");
                    ImageVersions2 image_versions21 = new ImageVersions2();
                    List<Candidate> candidates1 = new ArrayList<>();
                    for (int i = 0; i < candidates.length(); i++) {
                        Candidate candidate = new Candidate();
                        candidate.setHeight(Integer.valueOf(candidates.getJSONObject(i).getString("height")));
                        candidate.setWidth(Integer.valueOf(candidates.getJSONObject(i).getString("width")));
                        candidate.setUrl(candidates.getJSONObject(i).getString("url"));
                        candidates1.add(candidate);
                    }
                    image_versions21.setCandidates(candidates1);
                    responseModel.setImageVersions2(image_versions21);
                    final JSONArray video_versions = js.has("video_versions") ? js.getJSONArray("video_versions") : new JSONArray();
                    List<VideoVersion> videoVersion1 = new ArrayList<>();
                    for (int i = 0; i < video_versions.length(); i++) {
                        VideoVersion videoVersion = new VideoVersion();
                        videoVersion.setHeight(Integer.valueOf(video_versions.getJSONObject(i).getString("height")));
                        videoVersion.setWidth(Integer.valueOf(video_versions.getJSONObject(i).getString("width")));
                        videoVersion.setUrl(video_versions.getJSONObject(i).getString("url"));
                        videoVersion.setType(Integer.valueOf(video_versions.getJSONObject(i).getString("type")));
                        videoVersion1.add(videoVersion);
                    }
                    responseModel.setVideoVersions(videoVersion1);
                    if (exitAppDialog != null) {
                        exitAppDialog.dismiss();
                    }
                    item = responseModel;
                    setdata(clipUrl, user, "Item");
                    return;
                }
            } catch (Exception ex) {
                getPost3(postUrl);
                return;
            }
            if (jsonText != null) {
                try {
                    JSONObject data = new JSONObject(jsonText).getJSONObject("shortcode_media");
                    String displayUrl = data.getString("display_url");
                    String typenames = data.getString("__typename");
                    ShortcodeMedia responseModel = new ShortcodeMedia();
                    responseModel.setTypename(typenames);
                    responseModel.setDisplayUrl(displayUrl);

                    try {
                        ShortcodeMedia.EdgeMediaToCaption edgeMediaToCaption = new ShortcodeMedia.EdgeMediaToCaption();
                        List<ShortcodeMedia.Edge> edges = new ArrayList<>();
                        String captions = "";
                        JSONArray jsonArray = data.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                        if (!(jsonArray.length() == 0)) {
                            captions = jsonArray.getJSONObject(0).
                                    getJSONObject("node").getString("text");
                        }
                        if (!TextUtils.isEmpty(captions)) {
                            ShortcodeMedia.Edge edge = new ShortcodeMedia.Edge();
                            ShortcodeMedia.Node node = new ShortcodeMedia.Node();
                            node.setText(captions);
                            edge.setNode(node);
                            edges.add(edge);

                        }
                        edgeMediaToCaption.setEdges(edges);
                        responseModel.setEdgeMediaToCaption(edgeMediaToCaption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (typenames.equals("GraphImage")) {
                        JSONArray displayResources = data.getJSONArray("display_resources");
                        if (!(displayResources.length() == 0)) {
                            displayUrl = displayResources.getJSONObject(displayResources.length() - 1).getString("src");
                            responseModel.setDisplayUrl(displayUrl);
                            responseModel.setVideo(false);
                        }
                    } else if (typenames.equals("GraphVideo")) {
                        String videoUrl = data.getString("video_url");
                        responseModel.setVideoUrl(videoUrl);
                        responseModel.setVideo(true);

                    } else if (typenames.equals("GraphSidecar")) {
                        JSONArray edges = data.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                        List<Edge> edges1 = new ArrayList<>();
                        for (int i = 0; i < edges.length(); i++) {
                            Edge edge = new Edge();
                            Node responseModel12 = new Node();
                            JSONObject jNode = edges.getJSONObject(i);
                            jNode = jNode.getJSONObject("node");

                            String sliderTypes = jNode.getString("__typename");
                            JSONArray displayResourcesSlide = jNode.getJSONArray("display_resources");
                            displayUrl = displayResourcesSlide.
                                    getJSONObject(displayResourcesSlide.length() - 1).
                                    getString("src");
                            if (sliderTypes.equals("GraphImage")) {
                                responseModel12.setVideo(false);
                                responseModel12.setDisplayUrl(displayUrl);
                                edge.setNode(responseModel12);
                                edges1.add(edge);
                            } else {
                                responseModel12.setVideo(true);
                                responseModel12.setVideoUrl(jNode.getString("video_url"));
                                responseModel12.setDisplayUrl(displayUrl);
                                edge.setNode(responseModel12);
                                edges1.add(edge);
                            }
                        }
                        EdgeSidecarToChildren edg = new EdgeSidecarToChildren();
                        edg.setEdges(edges1);
                        responseModel.setEdgeSidecarToChildren(edg);
                    }
                    final JSONObject ownerObj = new JSONObject(data.getString("owner"));
                    Owner owner = new Owner();
                    owner.setId(ownerObj.getString("id"));
                    owner.setUsername(ownerObj.getString("username"));
                    owner.setFullName(ownerObj.has("full_name") ? ownerObj.getString("full_name") : ownerObj.getString("username"));
                    owner.setProfilePicUrl(ownerObj.getString("profile_pic_url"));
                    responseModel.setOwner(owner);
                    if (exitAppDialog != null) {
                        exitAppDialog.dismiss();
                    }
                    User user = new User();
                    user.setUserId(Long.parseLong(owner.getId()));
                    user.setUsername(owner.getUsername());
                    user.setFullName(owner.getFullName());
                    user.setProfilePicUrl(owner.getProfilePicUrl());
                    HistoryActivity.this.responseModel = responseModel;
                    setdata(clipUrl, user, "ShortcodeMedia");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                getPost3(postUrl);
            } catch (Exception e1) {
                getPost3(postUrl);
            }
        }
    }

    /**
     * A Volley error moves on to getPost1 with the same link.
     */
    public class Post1FallbackListener implements Response.ErrorListener {
        public final String postUrl;

        public Post1FallbackListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            getPost1(postUrl);
        }
    }

    /**
     * A Volley error moves on to getPost0, so a failed getPost3 still tries the cookie request.
     */
    public class Post0FallbackListener implements Response.ErrorListener {
        public final String postUrl;

        public Post0FallbackListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            getPost0(postUrl);
        }
    }

    /**
     * Handles the getPost3 answer. A value "s" longer than one character is decoded with
     * Base64Decoder. If the decoded text is also longer than one character, it is stored trimmed
     * under "pull2" in the default preferences, where CookieStringRequest reads it. getPost0 runs
     * in every case, including when "s" is missing and getString throws.
     */
    public class PullCookieResponseListener implements Response.Listener<JSONObject> {
        public final String postUrl;

        public PullCookieResponseListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onResponse(JSONObject json) {
            try {
                String cc = json.getString("s");
                if (cc.length() > 1) {
                    Base64Decoder base64 = new Base64Decoder();
                    byte[] data = base64.decode(cc.trim());
                    cc = new String(data);
                } else {
                    cc = "";
                }
                if (cc.length() > 1) {
                    // commit writes the value synchronously before getPost0 runs.
                    PreferenceManager.getDefaultSharedPreferences(HistoryActivity.this).edit()
                            .putString("pull2", cc.trim()).commit();
                }
                getPost0(postUrl);
            } catch (Exception e) {
                getPost0(postUrl);
            }
        }
    }

    /**
     * Last step of the getPost1 path: a request error opens LoginPromptFragment.
     */
    public class LoginErrorListener implements Response.ErrorListener {
        public final String postUrl;

        public LoginErrorListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissAndShowLogin();
        }
    }

    /**
     * Plain string request with fixed headers and no cookie, used by getPost when the stored
     * cookie string is empty. The activity argument is not kept.
     */
    public class InstagramStringRequest extends StringRequest {
        public InstagramStringRequest(Activity activity2, int i, String str, Response.Listener listener1, Response.ErrorListener errorListener1) {
            super(i, str, listener1, errorListener1);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> params = new HashMap<>();
            params.put("X-IG-Capabilities", "3Q==");
            params.put("User-Agent", "Instagram 10.20.0 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_NZ)");
            params.put("Charset", "UTF-8");
            params.put("Content-Type", "application/json");
            params.put("Accept", "application/json");
            params.put("Accept-Language", "en-US,en");
            return params;
        }
    }

    /**
     * Handles the getPost0 answer with the same two shapes as ShortcodeStringResponseListener.
     * Every failure, or an answer with neither shape, moves on to getPost1 with the same link.
     */
    public class PostPageResponseListener implements Response.Listener<String> {
        public final String postUrl;

        public PostPageResponseListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onResponse(String html) {
            String json = null;
            try {
                if (html.contains("{\"shortcode_media\"")) {
                    // Cut the object out of the page and drop trailing unmatched braces.
                    int jsonStart = html.indexOf("{\"shortcode_media\"");
                    json = html.substring(jsonStart);
                    int right = org.apache.commons.lang3.StringUtils.countMatches(json, "}");
                    int left = org.apache.commons.lang3.StringUtils.countMatches(json, "{");
                    int dif = right - left;
                    if (dif > 0) {
                        for (int i = 0; i < dif; i++) {
                            int sub = json.lastIndexOf("}");
                            json = json.substring(0, sub);
                        }
                    }
                } else if (html.contains("{\"items\"")) {
                    JSONObject js = new JSONObject(html);
                    User user = new User();

                    js = js.getJSONArray("items").getJSONObject(0);

                    if (js.has("user")) {
                        final JSONObject userObj = new JSONObject(js.getString("user"));
                        user.setUserId(Long.parseLong(userObj.getString("pk")));
                        user.setUsername(userObj.getString("username"));
                        user.setFullName(userObj.getString("full_name"));
                        user.setProfilePicUrl(userObj.getString("profile_pic_url"));
                        user.setPrivate(Boolean.valueOf(userObj.getString("is_private")));

                    }
                    Item responseModel = new Item();
                    responseModel.setTakenAt(Long.parseLong(js.getString("taken_at")));
                    responseModel.setPk(Long.parseLong(js.getString("pk")));
                    responseModel.setMediaType(Integer.valueOf(js.getString("media_type")));
                    responseModel.setCode(js.getString("code"));

                    final JSONArray candidates = new JSONObject(js.getString("image_versions2")).getJSONArray("candidates");
                    ImageVersions2 image_versions21 = new ImageVersions2();
                    List<Candidate> candidates1 = new ArrayList<>();
                    for (int i = 0; i < candidates.length(); i++) {
                        Candidate candidate = new Candidate();
                        candidate.setHeight(Integer.valueOf(candidates.getJSONObject(i).getString("height")));
                        candidate.setWidth(Integer.valueOf(candidates.getJSONObject(i).getString("width")));
                        candidate.setUrl(candidates.getJSONObject(i).getString("url"));
                        candidates1.add(candidate);
                    }
                    image_versions21.setCandidates(candidates1);
                    responseModel.setImageVersions2(image_versions21);
                    final JSONArray video_versions = js.has("video_versions") ? js.getJSONArray("video_versions") : new JSONArray();
                    List<VideoVersion> videoVersion1 = new ArrayList<>();
                    for (int i = 0; i < video_versions.length(); i++) {
                        VideoVersion videoVersion = new VideoVersion();
                        videoVersion.setHeight(Integer.valueOf(video_versions.getJSONObject(i).getString("height")));
                        videoVersion.setWidth(Integer.valueOf(video_versions.getJSONObject(i).getString("width")));
                        videoVersion.setUrl(video_versions.getJSONObject(i).getString("url"));
                        videoVersion.setType(Integer.valueOf(video_versions.getJSONObject(i).getString("type")));
                        videoVersion1.add(videoVersion);
                    }
                    responseModel.setVideoVersions(videoVersion1);
                    if (exitAppDialog != null) {
                        exitAppDialog.dismiss();
                    }
                    item = responseModel;
                    setdata(clipUrl, user, "Item");
                    return;
                }
            } catch (Exception e) {
                getPost1(postUrl);
                return;
            }
            if (json != null) {
                try {
                    JSONObject data = new JSONObject(json);
                    data = data.getJSONObject("shortcode_media");
                    String displayUrl = data.getString("display_url");
                    String typenames = data.getString("__typename");
                    ShortcodeMedia responseModel = new ShortcodeMedia();
                    responseModel.setTypename(typenames);
                    responseModel.setDisplayUrl(displayUrl);

                    try {
                        ShortcodeMedia.EdgeMediaToCaption edgeMediaToCaption = new ShortcodeMedia.EdgeMediaToCaption();
                        List<ShortcodeMedia.Edge> edges = new ArrayList<>();
                        String captions = "";
                        JSONArray jsonArray = data.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                        if (!(jsonArray.length() == 0)) {
                            captions = jsonArray.getJSONObject(0).
                                    getJSONObject("node").getString("text");
                        }
                        if (!TextUtils.isEmpty(captions)) {
                            ShortcodeMedia.Edge edge = new ShortcodeMedia.Edge();
                            ShortcodeMedia.Node node = new ShortcodeMedia.Node();
                            node.setText(captions);
                            edge.setNode(node);
                            edges.add(edge);

                        }
                        edgeMediaToCaption.setEdges(edges);
                        responseModel.setEdgeMediaToCaption(edgeMediaToCaption);
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }

                    if (typenames.equals("GraphImage")) {
                        JSONArray displayResources = data.getJSONArray("display_resources");
                        if (!(displayResources.length() == 0)) {
                            displayUrl = displayResources.getJSONObject(displayResources.length() - 1).getString("src");
                            responseModel.setDisplayUrl(displayUrl);
                            responseModel.setVideo(false);
                        }
                    } else if (typenames.equals("GraphVideo")) {
                        String videoUrl = data.getString("video_url");
                        responseModel.setVideoUrl(videoUrl);
                        responseModel.setVideo(true);

                    } else if (typenames.equals("GraphSidecar")) {
                        JSONArray edges = data.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                        List<Edge> edges1 = new ArrayList<>();
                        for (int i = 0; i < edges.length(); i++) {
                            Edge edge = new Edge();
                            Node responseModel12 = new Node();
                            JSONObject jNode = edges.getJSONObject(i);
                            jNode = jNode.getJSONObject("node");

                            String sliderTypes = jNode.getString("__typename");
                            JSONArray displayResourcesSlide = jNode.getJSONArray("display_resources");
                            displayUrl = displayResourcesSlide.
                                    getJSONObject(displayResourcesSlide.length() - 1).
                                    getString("src");
                            if (sliderTypes.equals("GraphImage")) {
                                responseModel12.setVideo(false);
                                responseModel12.setDisplayUrl(displayUrl);
                                edge.setNode(responseModel12);
                                edges1.add(edge);
                            } else {
                                responseModel12.setVideo(true);
                                responseModel12.setVideoUrl(jNode.getString("video_url"));
                                responseModel12.setDisplayUrl(displayUrl);
                                edge.setNode(responseModel12);
                                edges1.add(edge);
                            }
                        }
                        EdgeSidecarToChildren edg = new EdgeSidecarToChildren();
                        edg.setEdges(edges1);
                        responseModel.setEdgeSidecarToChildren(edg);
                    }
                    final JSONObject ownerObj = new JSONObject(data.getString("owner"));
                    Owner owner = new Owner();
                    owner.setId(ownerObj.getString("id"));
                    owner.setUsername(ownerObj.getString("username"));
                    owner.setFullName(ownerObj.has("full_name") ? ownerObj.getString("full_name") : ownerObj.getString("username"));
                    owner.setProfilePicUrl(ownerObj.getString("profile_pic_url"));
                    responseModel.setOwner(owner);
                    if (exitAppDialog != null) {
                        exitAppDialog.dismiss();
                    }
                    User user = new User();
                    user.setUserId(Long.parseLong(owner.getId()));
                    user.setUsername(owner.getUsername());
                    user.setFullName(owner.getFullName());
                    user.setProfilePicUrl(owner.getProfilePicUrl());
                    HistoryActivity.this.responseModel = responseModel;
                    setdata(clipUrl, user, "ShortcodeMedia");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                getPost1(postUrl);
            } catch (Exception e1) {
                getPost1(postUrl);
            }
        }
    }

    /**
     * String request whose cookie header is chosen in this order: the user's stored cookies when
     * not empty, else the "pull2" value from the default preferences when not empty, else no
     * cookie header. Volley reads getHeaders when it sends the request, so the latest stored
     * values are used.
     */
    public class CookieStringRequest extends StringRequest {
        public CookieStringRequest(int i, String str, Response.Listener listener1, Response.ErrorListener errorListener1) {
            super(i, str, listener1, errorListener1);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> params = new HashMap<String, String>();
            String cookies = PreferenceManager.getDefaultSharedPreferences(HistoryActivity.this).getString("pull2", "");
            if (!TextUtils.isEmpty(LuvAppPreferences.getCookies(HistoryActivity.this))) {
                cookies = LuvAppPreferences.getCookies(HistoryActivity.this);
                params.put("cookie", cookies);
            } else if (!cookies.equals("")) {
                params.put("cookie", cookies);
            }
            params.put("X-IG-Capabilities", "3Q==");
            params.put("User-Agent", "Instagram 10.20.0 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_NZ)");
            params.put("Charset", "UTF-8");
            params.put("Content-Type", "application/json");
            params.put("Accept", "application/json");
            params.put("Accept-Language", "en-US,en");
            return params;
        }
    }

    /**
     * Link between the download listener and the screen. onStatusChanged reports 0 for a finished
     * task and 100 for a paused one, onFailed reports a failure code, and onProgress reports a
     * percentage, each with the record's post URL.
     */
    public interface DownloadProgressCallback {
        void onStatusChanged(int status, String postUrl, int index, String url);

        void onFailed(int status);

        void onProgress(String postUrl, int index, String url, int progress);
    }

    /**
     * Turns listener events into row updates on the UI thread. Status 0 is success (gallery
     * refresh, scan of each saved file, then 100 for the row), 100 is cancelled and -1 failed,
     * each with its toast. A failure marks the row with the 404 error value and says the link
     * has expired.
     */
    private class DownloadCallback implements DownloadProgressCallback {
        final HistoryActivity activity;
        final ReelsSavePostModel model;

        DownloadCallback(HistoryActivity historyActivity, ReelsSavePostModel reelsSavePostModel) {
            this.activity = historyActivity;
            this.model = reelsSavePostModel;
        }

        @Override
        public void onProgress(final String str, int i, String str2, final int i2) {
            // runOnUiThread runs the task at once when already on the UI thread and posts it
            // otherwise.
            this.activity.runOnUiThread(new ProgressTask(this, i2, str));
        }

        @Override
        public void onStatusChanged(int i, final String str, int i2, String str2) {
            Resources resources;
            int i3;
            if (i == 0) {
                // Skipped while the activity is finishing, since the row and gallery work would
                // target a closing screen.
                if (this.activity.isFinishing()) {
                    return;
                }
                this.activity.runOnUiThread(new SuccessTask(this, str));
            } else if (i == 100) {
                // Statuses 100 and -1 only show a toast; the row is left as it is.
                resources = this.activity.getResources();
                i3 = R.string.lib_rate_btn_cancel;
                ToastHelper.showErrorToast(this.activity, resources.getString(i3));
            } else if (i == -1) {
                resources = this.activity.getResources();
                i3 = R.string.exo_download_failed;
                ToastHelper.showErrorToast(this.activity, resources.getString(i3));
            }
        }

        @Override
        public void onFailed(int i) {
            this.activity.runOnUiThread(new LinkExpiredTask(this));
        }

        /**
         * Forwards one percentage to publishProgress unless the activity is finishing.
         */
        class ProgressTask implements Runnable {
            final DownloadCallback downloadCallback;
            final int val$progress;
            final String val$url;

            ProgressTask(DownloadCallback downloadCallback, int progress, String url) {
                this.downloadCallback = downloadCallback;
                this.val$progress = progress;
                this.val$url = url;
            }

            @Override
            public void run() {
                Log.d("maindownloadprogress", "first :" + this.val$progress);
                if (this.downloadCallback.activity.isFinishing()) {
                    return;
                }
                this.downloadCallback.activity.publishProgress(this.val$url, this.val$progress);
            }
        }

        /**
         * Marks the record's row as finished. It calls refreshGallery, then scanMediaFile for each
         * saved file of the record found by posturl, sets pendingExit and publishes 100, which
         * hides the row's progress views.
         */
        class SuccessTask implements Runnable {
            final DownloadCallback downloadCallback;
            final String val$url;

            SuccessTask(DownloadCallback downloadCallback, String url) {
                this.downloadCallback = downloadCallback;
                this.val$url = url;
            }

            @Override
            public void run() {
                GlobalConstant.refreshGallery(this.downloadCallback.activity.context);
                List find = LitePal.where("posturl like ?", this.downloadCallback.model.posturl).find(ReelsSavePostModel.class);
                if (find.size() > 0) {
                    SavedPostList savedPostList = new Gson().fromJson(((ReelsSavePostModel) find.get(0)).getPostSavedDetails(), SavedPostList.class);
                    for (int i2 = 0; i2 < savedPostList.getSavedPostDetails().size(); i2++) {
                        GlobalConstant.scanMediaFile(this.downloadCallback.activity.context, savedPostList.getSavedPostDetails().get(i2).localfilepath);
                    }
                }
                this.downloadCallback.activity.pendingExit = true;
                this.downloadCallback.activity.publishProgress(this.val$url, 100);
            }
        }

        /**
         * Publishes 404 for the record's row, which hides its progress views, and shows the
         * link_expired toast.
         */
        class LinkExpiredTask implements Runnable {
            final DownloadCallback downloadCallback;

            LinkExpiredTask(DownloadCallback downloadCallback) {
                this.downloadCallback = downloadCallback;
            }

            @Override
            public void run() {
                this.downloadCallback.activity.publishProgress(this.downloadCallback.model.posturl, 404);
                ToastHelper.showErrorToast(this.downloadCallback.activity, this.downloadCallback.activity.getResources().getString(R.string.link_expired));
            }
        }
    }

    /**
     * Finds the row for posturl among the records in items, skipping ad slots, and updates its
     * views through the list's queue. 404 hides the progress views and the cover. 0 shows a
     * waiting icon and an empty bar. Other values move the bar only forward, up to 100: values
     * below 99 show the percentage, and 99 or 100 hide the progress views and call refreshGallery.
     * Example: with the bar at 40, 35 is ignored, 60 shows "60%" and 100 hides the bar.
     */
    public void publishProgress(String posturl, int progress) {
        ReelsSavePostModel valuesindex = new ReelsSavePostModel();
        valuesindex.posturl = posturl;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ReelsSavePostModel) {
                if (((ReelsSavePostModel) items.get(i)).posturl.equals(posturl)) {
                    progressPosition = i;
                    break;
                }
            }
        }
        binding.videoHistoryList.post(new Runnable() {
            public void run() {
                RecyclerView.ViewHolder holders = binding.videoHistoryList.findViewHolderForAdapterPosition(progressPosition);
                if (holders instanceof HistoryAdapter.VideoHolder) {
                    HistoryAdapter.VideoHolder viewHolder = (HistoryAdapter.VideoHolder) holders;
                    viewHolder.binding.statusIcon.setVisibility(View.VISIBLE);
                    viewHolder.binding.progressView.setVisibility(View.VISIBLE);
                    viewHolder.binding.countText.setVisibility(View.VISIBLE);
                    if (progress == 404) {
                        viewHolder.binding.statusIcon.setVisibility(View.GONE);
                        viewHolder.binding.coverImage.setVisibility(View.GONE);
                        viewHolder.binding.progressView.setVisibility(View.GONE);
                        viewHolder.binding.countText.setVisibility(View.GONE);
                        viewHolder.binding.progressView.setProgress(0);
                    } else {
                        if (progress == 0) {
                            viewHolder.binding.coverImage.setVisibility(View.GONE);
                            viewHolder.binding.statusIcon.setVisibility(View.VISIBLE);
                            viewHolder.binding.statusIcon.setImageResource(R.drawable.ic_watch_later_black_24dp);
                            viewHolder.binding.progressView.setProgress(0);
                            viewHolder.binding.progressView.setVisibility(View.VISIBLE);

                        } else {
                            // Each file task reports its own percentage, so with several files a
                            // lower value from another file is dropped by this check.
                            if (progress >= viewHolder.binding.progressView.getProgress() && progress <= 100) {
                                if (progress < 99) {
                                    viewHolder.binding.statusIcon.setImageResource(R.drawable.bg_trans_cir);
                                    viewHolder.binding.coverImage.setVisibility(View.GONE);
                                    viewHolder.binding.progressView.setProgress(progress);
                                    viewHolder.binding.countText.setText(progress + "%");
                                } else {
                                    viewHolder.binding.statusIcon.setVisibility(View.GONE);
                                    viewHolder.binding.coverImage.setVisibility(View.GONE);
                                    viewHolder.binding.progressView.setVisibility(View.GONE);
                                    viewHolder.binding.countText.setVisibility(View.GONE);
                                    GlobalConstant.refreshGallery(HistoryActivity.this);
                                }
                            }
                        }

                    }

                }
            }
        });
    }

    /**
     * Marks the row as waiting, clears the clipboard so the link is not read again on resume, and
     * downloads every saved file of the record through one FileDownloader queue. Each task fetches
     * the entry's main URL to its local path with USER_AGENT. The listener gets the list of local
     * paths and a DownloadCallback for this record. A record with no entries starts an empty
     * queue.
     */
    public void startDownload(ReelsSavePostModel items) {
        String posturl = items.posturl;
        publishProgress(posturl, 0);
        clearclip();
        ToastHelper.showSuccessToast(this, getResources().getString(R.string.start_downloading));

        SavedPostList list = new Gson().fromJson(items.getPostSavedDetails(), SavedPostList.class);
        List<BaseDownloadTask> requests = new ArrayList<>();
        List<String> filePathList = new ArrayList<>();
        if (list.getSavedPostDetails().size() > 0) {
            for (int i = 0; i < list.getSavedPostDetails().size(); i++) {
                filePathList.add(list.getSavedPostDetails().get(i).getLocalfilepath());
                requests.add(FileDownloader.getImpl().
                        create(list.getSavedPostDetails().get(i).getMainurl()).
                        setPath(list.getSavedPostDetails().get(i).getLocalfilepath()).
                        addHeader("User-Agent",
                                USER_AGENT));
            }
        }
        // The path list is in task order, so indexOf on a task's path gives its entry index.
        FileDownloadQueueSet queue = new FileDownloadQueueSet(new DownloadTaskListener(filePathList, new DownloadCallback(this, items), items));
        // Each task is retried once automatically before its error is reported.
        queue.setAutoRetryTimes(1);
        // downloadTogether runs the tasks in parallel rather than one after another.
        queue.downloadTogether(requests);
        queue.start();

    }

    /**
     * Receives FileDownloader events for one record and passes them to the callback together with
     * the record's post URL. urls holds the local file paths in the same order as the tasks.
     */
    public class DownloadTaskListener extends FileDownloadListener {
        public DownloadProgressCallback callback;
        ReelsSavePostModel savedPost;
        public List<String> urls;

        public DownloadTaskListener(List<String> urls2, DownloadProgressCallback callback2, ReelsSavePostModel savedPost2) {
            this.callback = callback2;
            this.urls = urls2;
            savedPost = savedPost2;
        }

        // Progress update, reported as a percentage.
        @Override
        protected void progress(BaseDownloadTask task, int progress, int total) {
            // Example: 2,500,000 of 10,000,000 bytes gives 25. With a total of 0, the double
            // division gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
            // 0; publishProgress ignores values above 100.
            if (this.callback != null) {
                this.callback.onProgress(savedPost.posturl, this.urls.indexOf(task.getPath()), task.getPath(), (int) ((((double) progress) * 100.0d) / (((double) total) * 1.0d)));
            }
        }

        // Reports status 100 for the task.
        @Override
        protected void paused(BaseDownloadTask task, int progress, int total) {
            if (this.callback != null) {
                // urls holds the local file paths, so the index is -1 when task.getPath() is not one of
                // them. DownloadCallback ignores the index either way.
                int pos = this.urls.indexOf(task.getPath());
                this.callback.onStatusChanged(100, savedPost.posturl, pos, task.getPath());
            }
        }

        // Task pending.
        @Override
        protected void pending(BaseDownloadTask task, int rangeStart, int rangeEnd) {
            Log.e("ok", "pending:" + rangeStart + ":" + rangeEnd);
        }

        // Task completed: reports status 0 and rescans the saved files.
        @Override
        protected void completed(BaseDownloadTask task) {
            // Each completed task reports status 0, so a record with several files triggers
            // SuccessTask once per file.
            if (this.callback != null) {
                int pos = this.urls.indexOf(task.getPath());
                this.callback.onStatusChanged(0, savedPost.posturl, pos, task.getPath());
            }
            // refreshGallery and scanMediaFile run here as well as in SuccessTask.
            try {
                GlobalConstant.refreshGallery(HistoryActivity.this);
                List<ReelsSavePostModel> success = LitePal.where("posturl like ?",
                        this.savedPost.posturl).find(ReelsSavePostModel
                        .class);
                if (success.size() > 0) {
                    SavedPostList savedFilePathList = new Gson().fromJson(success.get(0).getPostSavedDetails(), SavedPostList.class);
                    for (int i = 0; i < savedFilePathList.getSavedPostDetails().size(); i++) {
                        GlobalConstant.scanMediaFile(HistoryActivity.this, savedFilePathList.getSavedPostDetails().get(i).localfilepath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Task failed.
        @Override
        protected void error(BaseDownloadTask task, Throwable throwable) {
            // Each failing task reports CODE_DOWNLOAD_FAILED, which DownloadCallback turns into
            // the 404 state and the link_expired toast for the whole record.
            if (this.callback != null) {
                this.urls.indexOf(task.getPath());
                this.callback.onFailed(HistoryActivity.CODE_DOWNLOAD_FAILED);
            }
        }

        // Task warning.
        @Override
        protected void warn(BaseDownloadTask task) {
            Log.e("ok", "warn:" + task.getStatus());
        }
    }

    /**
     * A Volley error moves on to getPost3 with the same link.
     */
    public class Post3FallbackListener implements Response.ErrorListener {
        public final String postUrl;

        public Post3FallbackListener(String postUrl) {
            this.postUrl = postUrl;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            getPost3(postUrl);
        }
    }

    /**
     * Extracts the highlight id from the JSON assigned to window._sharedData in the page. The
     * regex takes the text up to the first ";</script>", and the id is read from
     * entry_data.StoriesPage[0].highlight.id. Any missing part or parse error gives an empty
     * string.
     */
    public synchronized String gethighlightid(String html) {
        try {
            Matcher matcher = Pattern.compile("window._sharedData = (.*?);</script>").matcher(html);

            if (matcher.find()) {
                JSONObject json = new JSONObject(matcher.group(1)).optJSONObject("entry_data")
                        .getJSONArray("StoriesPage").optJSONObject(0).optJSONObject("highlight");
                // optJSONObject returns null for a missing key, so this turns a missing highlight
                // into the same empty result as the other failures.
                if (json == null) throw new JSONException("NO DATA");

                return json.getString("id");

            } else {
                return "";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Reads the page owner from the same window._sharedData JSON, at
     * entry_data.StoriesPage[0].user. It returns a User in every case; on failure, the fields set
     * so far stay, which is why loadStory checks the username to tell success.
     */
    public synchronized User gethighlightuser(String html) {
        User user = new User();
        try {
            Matcher matcher = Pattern.compile("window._sharedData = (.*?);</script>").matcher(html);
            if (matcher.find()) {
                JSONObject json = new JSONObject(matcher.group(1)).optJSONObject("entry_data")
                        .getJSONArray("StoriesPage").optJSONObject(0).optJSONObject("user");

                if (json == null) throw new JSONException("NO DATA");

                user.setUserId(Long.parseLong(json.getString("id")));
                user.setProfilePicUrl(json.getString("profile_pic_url"));
                user.setUsername(json.getString("username"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return user;
    }

    public static String gethighlightcode(String storyUrl) {
        try {
            return storyUrl.substring(0, storyUrl.indexOf("?")) + "/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the text before its first '?'; for example, "3141?x=1" gives "3141". "3141" with no
     * '?' gives an empty string, and then no story item matches in loadStory.
     */
    public static String getstorycode(String storyUrl) {
        try {
            return storyUrl.substring(0, storyUrl.indexOf("?"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * On versions after P the clip is cleared. Older versions replace it with a text clip that has
     * no content, which the isEmpty check in checkClipboard skips.
     */
    public void clearclip() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * Inflates the native ad layout, binds its views to the ad, and puts the view into items at po
     * in place of the null placeholder, notifying the adapter. Headline, media, body, call to
     * action and icon are shown when present. The price, store, star rating and advertiser views
     * are hidden even when the ad has values for them.
     */
    public void populateGoogleNativeAdView(NativeAd nativeAd, final int po) {
        final NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.gallery_native_google, null);
        final TextView headlinehidden = (TextView) adView.findViewById(R.id.ad_headlinehidden);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        final LinearLayout llNativeParent = (LinearLayout) adView.findViewById(R.id.lladview);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        if (nativeAd != null) {
            if (nativeAd.getHeadline() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
            if (nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }
            if (headlinehidden != null) {
                // Posted so that the hidden headline view has been laid out. Its width caps the
                // visible headline, and 100 dp is used while the width is still 0.
                headlinehidden.post(new Runnable() {
                    public void run() {
                        int headlineColumnWidth = headlinehidden.getWidth();
                        if (headlineColumnWidth > 0) {
                            ((TextView) adView.getHeadlineView()).setMaxWidth(headlineColumnWidth);
                        } else {
                            headlineColumnWidth = headlinehidden.getWidth();
                            if (headlineColumnWidth > 0) {
                                ((TextView) adView.getHeadlineView()).setMaxWidth(headlineColumnWidth);
                            } else {
                                ((TextView) adView.getHeadlineView()).setMaxWidth(AppUtils.convertDpToPx(100.0));
                            }
                        }
                    }
                });
            }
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
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            nativeAd.getPrice();
            adView.getPriceView().setVisibility(View.GONE);
            nativeAd.getStarRating();
            adView.getStoreView().setVisibility(View.GONE);
            if (nativeAd.getStarRating() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
            }
            adView.getStarRatingView().setVisibility(View.GONE);
            if (nativeAd.getAdvertiser() != null) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            }
            adView.getAdvertiserView().setVisibility(View.GONE);
            llNativeParent.setVisibility(View.VISIBLE);
            adView.setNativeAd(nativeAd);
        } else {
            // With no ad, the content area is made invisible but keeps its space.
            llNativeParent.setVisibility(View.INVISIBLE);
        }
        // Replaces the slot that loadNativeAd passed in after checking that it was still inside
        // the list.
        items.set(po, adView);
        adapter.notifyItemChanged(po);
    }

    /**
     * Shows the delete confirmation ContentDialog with the tip, delete_sure, cancel and action_ok
     * texts. It raises the busy count while the dialog is open and lowers it on dismissal.
     * Exceptions while building or showing the dialog are printed and ignored.
     */
    public void Permitiondialog() {
        try {
            ShareContent content = new ShareContent(this);
            content.setFourthValue(getResources().getString(R.string.tip));
            content.setFirstValue(getResources().getString(R.string.delete_sure));
            content.setSecondValue(getResources().getString(R.string.cancel));
            content.setThirdValue(getResources().getString(R.string.action_ok));

            Dialog dialog1 = new ContentDialog(this, content);
            dialog1.show();
            incrementBusy();

            dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    decrementBusy();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each selected record from the adapter's list and from the database by exact posturl,
     * notifying the adapter for each row. After each removal, message 1 clears the selection and,
     * once the list is empty, leaves selection mode.
     */
    public void deleteSelectItems() {
        for (ReelsSavePostModel items : adapter.getSelectedPosts()) {
            int pos = this.items.indexOf(items);
            adapter.items.remove(pos);
            adapter.notifyItemRemoved(pos);
            // Every stored row with that posturl is deleted, including duplicates.
            LitePal.deleteAll(ReelsSavePostModel.class, "posturl=?", items.posturl);
            messageHandler.sendEmptyMessage(1);
        }
    }


    /**
     * Item 1 enters selection mode, or asks for confirmation when already in it. Item 4 selects
     * all. Item 5 asks for confirmation only when HistoryAdapter.selectedPosts holds at least one
     * post. Item 6 leaves selection mode. Only item 1, when it enters the mode, and item 6 reach
     * the menu rebuild below. Unknown ids, including the home button, return true without action;
     * the toolbar has its own navigation listener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                if (!isSelectMode()) {
                    adapter.enterSelectionMode();

                } else {
                    Permitiondialog();
                    return true;

                }
                break;

            case 2:
                return true;

            case 4:
                selectAll();
                return true;

            case 5:
                if (HistoryAdapter.selectedPosts.size() == 0) {
                    ToastHelper.showErrorToast(HistoryActivity.this, getString(R.string.select_least_one));
                    return true;
                }
                Permitiondialog();
                return true;

            case 6:
                quitSelectMode();
                break;

            default:
                return true;
        }

        supportInvalidateOptionsMenu();
        return true;
    }

    public boolean isSelectMode() {
        return adapter != null && adapter.isSelectionMode();
    }

    public void quitSelectMode() {
        if (adapter != null) {
            adapter.exitSelectionMode();
        }
    }

    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // adTimerTask1 reads this and starts no ad load while the screen is paused.
        isPaused = true;
    }

    /**
     * Every resume checks the clipboard for a new link; storage permission is requested once, on
     * the first resume, with request code 1234.
     */
    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();
        checkClipboard();
        if (firstResume) {
            firstResume = false;
            if (!hasPermissions(AppUtils.STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, AppUtils.STORAGE_PERMISSIONS, 1234);
            }
        }
    }

    /**
     * Request code 100 shows the share interstitial if one has loaded and records the time for the
     * ad interval; request code 89 sends BR_RELOAD_VIDEO so reloadReceiver rebuilds the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (shareInterstitialAd != null) {
                shareInterstitialAd.show(this);
                LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
            }
        } else if (requestCode == 89) {
            sendBroadcast(new Intent(BR_RELOAD_VIDEO));
        }
    }

    public LoginPromptFragment getLoginFragment() {
        return this.loginFragment;
    }

    public void setLoginFragment(LoginPromptFragment loginFragment1) {
        this.loginFragment = loginFragment1;
    }

    /**
     * Shows a new LoginPromptFragment unless the current one is visible, so repeated failures do
     * not stack prompts. Exceptions, such as showing after the state has been saved, are printed.
     */
    public final void showlogin() {
        try {
            if (!getLoginFragment().isVisible()) {
                setLoginFragment(new LoginPromptFragment());
                getLoginFragment().show(getSupportFragmentManager(), "TAG");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * In selection mode, back leaves the mode, rebuilds the menu and clears the clipboard without
     * leaving the screen. Otherwise it sets the "back" action and goes through
     * showExitInterstitialAd, which leaves at once when no ad is loaded, or after the ad is
     * dismissed.
     */
    @Override
    public void onBackPressed() {

        if (isSelectMode()) {
            quitSelectMode();
            supportInvalidateOptionsMenu();
            clearclip();
        } else {
            if (pendingExit) {
                pendingExit = false;
            }

            strClickButton = "back";
            showExitInterstitialAd();
        }
    }

    /**
     * With an ad loaded, it clears flagAdRequest so the timer may load the next ad, and records
     * the time so the next load waits a full interval. handleClickAction then runs from the ad's
     * dismiss or show-failure callback.
     */
    public void showExitInterstitialAd() {
        if (interstitialAd == null) {
            handleClickAction();
        } else {
            flagAdRequest = false;
            LuvAppPreferences.setLastDateForAds(this, System.currentTimeMillis());
            interstitialAd.show(this);
        }
    }

    /**
     * Loads the interstitial that onActivityResult shows for request code 100. A failed load
     * leaves the field null. Showing the ad raises the busy count and clears the field, and
     * dismissal lowers the count.
     */
    public void requestNewInterstitial2() {
        if (LuvAppPreferences.getAdShow(context) &&
                !LuvAppPreferences.getRemoveAds(context)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, getResources().getString(R.string.gl_Party_share_inter), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                            shareInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            shareInterstitialAd = ad;
                            shareInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    decrementBusy();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                    shareInterstitialAd = null;
                                    incrementBusy();
                                }
                            });
                        }

                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

    }
}
