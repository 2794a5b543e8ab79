/*
 * Drives the tools screen. It wires the bound views' click handlers, then fills three horizontal
 * lists (story tray, recently downloaded owners, messenger statuses) and a quote-theme strip, each
 * from its own source. A pasted post link runs through a chain of Volley requests that share one
 * lazily created queue and three per-download flags; each failure falls through to the next lookup
 * until a page holding a post reaches PostResponseHandler or the login prompt appears. Stories
 * need a stored token and reload when the login broadcast arrives. Statuses need the storage
 * permission below Android 11, or a folder grant from Android 11 on; onDestroy releases the
 * receiver, pending story call, queue and banner.
 */
package com.welvanor.luv.luv_activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.story.StoryModel;
import com.welvanor.luv.bean.story.TrayModel;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_model.dashboardmodel.Quote;
import com.welvanor.luv.luv_model.dashboardmodel.Theme;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.activity.HistoryActivity;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.activity.MainActivity;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.CheckingDialogClass;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import adapters.QuotesAdapter;
import adapters.WhatsAppStatusAdapter;
import adapters2.StoryTrayAdapter;
import adapters2.UserListAdapter;

import app.databinding.FragmentHomeBinding;
import app.fragments.LoginPromptFragment;
import app.media.fetch.Base64Decoder;
import app.media.fetch.CipherHelper;
import app.media.fetch.PostErrorHandler;
import app.media.fetch.PostResponseHandler;
import app.media.fetch.StringUtils;

import statuses.StatusFetcher;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The tools hub (layout activity_more_tools, bound as MainScreenBindingImpl). From top to bottom:
 * the link box, whose download button runs the post lookup chain getPost, getPost2, getPost3,
 * getPost0, getPost1 (the same requests as HistoryActivity; a found post opens HistoryActivity
 * through PostResponseHandler, story and highlight links go to HistoryActivity through the
 * clipboard); the story tray of the signed-in account and the recently downloaded users; the
 * WhatsApp status card with its storage grants (opens VVV_DashboardSDActivity); the quote themes
 * (QuotesAdapter, QuotesActivity); the profile-picture download (DpDownloadActivity); rate-us.
 * The binding's field names come from the scrambled base class; the view id of each is noted.
 */
public class MoreToolsActivity extends AppCompatActivity {

    /**
     * Sent as the User-Agent of the reels-tray request in loadStories.
     */
    private static final String STORY_USER_AGENT = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";
    /**
     * Sent as the User-Agent by postHeaders, so every request in the post chain except the pull
     * request of getPost3 carries it.
     */
    private static final String POST_USER_AGENT = "Instagram 10.20.0 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_NZ)";

    /**
     * The "checking link" dialog shown while the post chain runs; PostResponseHandler dismisses it
     * once a post is found.
     */
    public CheckingDialogClass exitAppDialog;

    /**
     * Assigned in onCreate; every listener and async callback reaches its views through it.
     */
    FragmentHomeBinding binding;
    Context context;

    // Each fallback step of the post chain runs once per download, so the chain always ends.
    private boolean post2Done = false;
    /**
     * getPost sets all three flags back to false, so each new download gets a fresh set of
     * fallbacks.
     */
    private boolean post3Done = false;
    private boolean post1Done = false;
    /**
     * Created on first use by getRequestQueue. The post chain and the quotes request share it, and
     * onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Kept so onDestroy can destroy the banner; stays null when ads are off.
     */
    private AdView bannerAdView;

    /**
     * The adapters were handed these same list objects, so the loaders clear and refill them in
     * place and then notify, rather than assigning new lists.
     */
    private final ArrayList<TrayModel> trays = new ArrayList<>();
    private final ArrayList<User> recentUsers = new ArrayList<>();
    private final ArrayList<ModelSD> statuses = new ArrayList<>();
    private StoryTrayAdapter storyAdapter;
    private UserListAdapter recentAdapter;
    private WhatsAppStatusAdapter statusAdapter;
    /**
     * The tray request in flight. loadStories cancels the previous one before starting another, so
     * only the latest response fills the tray.
     */
    private Call<StoryModel> storyCall;

    /**
     * Registered in onCreate and unregistered in onDestroy; each login broadcast reruns
     * loadStories, which now finds a token.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadStories();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of binding below, since the binding only exists after the
        // layout is inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_tools);
        context = this;

        // iv_back
        binding.imageView11.setOnClickListener(v -> onBackPressed());

        // Link box: input_url, iv_clear, btn_download; rel_main_tool_history opens the history.
        binding.imageView12.setOnClickListener(v -> binding.etSearch.setText(""));
        // Validation and routing of the typed link happen in onDownloadClicked.
        binding.backIcon.setOnClickListener(v -> onDownloadClicked());
        binding.textView20.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));

        // Stories (rvStories) and recent users (rvRecentUser).
        storyAdapter = new StoryTrayAdapter(trays, this);
        // Both recycler views scroll sideways; the adapters keep the list fields, which the
        // loaders refill later.
        binding.textView39.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.textView39.setAdapter(storyAdapter);
        recentAdapter = new UserListAdapter(recentUsers, this);
        binding.textView37.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.textView37.setAdapter(recentAdapter);
        // cvLogin, tvtryagain, insta_tvseell
        binding.dialogHowToUse3.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginUserActivity.class);
            intent.putExtra("moretools", "true");
            startActivity(intent);
        });
        // Retrying reruns the whole tray load, including the token and network checks.
        binding.tvText53.setOnClickListener(v -> loadStories());
        binding.main10.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        // LoginUserActivity announces a new login with this app-internal broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a runtime-registered receiver must say whether it is exported;
            // RECEIVER_NOT_EXPORTED limits this one to broadcasts sent from inside the app.
            registerReceiver(loginReceiver, new IntentFilter("com.welvanor.luv.BR_INSTA_LOGIN"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older versions have no export flag to pass.
            registerReceiver(loginReceiver, new IntentFilter("com.welvanor.luv.BR_INSTA_LOGIN"));
        }

        // Status card (rvStatussaver): llWhatsApp, llBWhatsApp, llGBWhatsApp pick the messenger;
        // cvGrantStoragePermission, cvGrantScopeStoragePermission ask for access; tvseell opens
        // the status saver; cv_go_wa opens WhatsApp.
        statusAdapter = new WhatsAppStatusAdapter(statuses, this);
        binding.textView38.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.textView38.setAdapter(statusAdapter);
        // Each button stores its label and reloads, so the status list and the permission cards
        // follow the chosen messenger.
        binding.llCategoriess5.setOnClickListener(v -> selectWhatsApp(LuvGlobals.WHATSAPP_LABEL));
        binding.llCategoriess2.setOnClickListener(v -> selectWhatsApp(LuvGlobals.BUSINESS_APP_LABEL));
        binding.llCategoriess23.setOnClickListener(v -> selectWhatsApp(LuvGlobals.GB_APP_LABEL));
        // The answer arrives in onRequestPermissionsResult, which reloads the statuses.
        binding.cardView91.setOnClickListener(v -> ActivityCompat.requestPermissions(this, LuvGlobals.STORAGE_PERMISSIONS, LuvGlobals.requestCodeStorage));
        // The Android 11 route: the folder picker's result is handled in onActivityResult.
        binding.cardView9.setOnClickListener(v -> requestStatusFolder());
        binding.tvText52.setOnClickListener(v -> startActivity(new Intent(this, VVV_DashboardSDActivity.class)));
        binding.cardTop.setOnClickListener(v -> openWhatsApp());

        // Quotes: tvQuotesAll opens every quote category.
        binding.textView35.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.psi9.setOnClickListener(v -> openAllQuotes());

        // dpDownload
        binding.llSearch.setOnClickListener(v -> openDpView());

        // Rate us: rateUsButton, remindLaterButton
        binding.parentHowToUse2.setVisibility(LuvAppPreferences.getIsRateUs(this) ? View.GONE : View.VISIBLE);
        // Rating stores the flag, so the card stays hidden on later visits.
        binding.rateApp.setOnClickListener(v -> {
            LuvAppPreferences.setIsRateUs(this, true);
            binding.parentHowToUse2.setVisibility(View.GONE);
            LuvGlobals.rateApp(this);
        });
        // Reminding later only hides the card; no flag is stored, so the card shows again the next
        // time the screen is created.
        binding.textView33.setOnClickListener(v -> binding.parentHowToUse2.setVisibility(View.GONE));

        // The banner is requested only when ads are enabled and not removed; otherwise its
        // container is hidden.
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(this)) {
            loadBannerAd();
        } else {
            binding.llCategoriess6.setVisibility(View.GONE);
        }
        // The native ad slot is hidden in every case.
        binding.nativeSmallAd.setVisibility(View.GONE);

        // These three run once per creation. Recent users and the clipboard are refreshed in
        // onResume instead.
        loadStories();
        loadStatuses();
        loadQuotes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // download_num marks unseen downloads in the history.
        binding.iconSearch.setVisibility(LuvAppPreferences.getHistoryCount(this) > 0 ? View.VISIBLE : View.GONE);
        // Rebuilt on every resume, so downloads saved while this screen was in the background show
        // up.
        loadRecentUsers();
        // Runs on each resume, so a link copied elsewhere lands in the box, replacing whatever was
        // typed there.
        pasteCopiedLink();
    }

    /**
     * Later calls return the same queue, and onDestroy stops it only if it was ever created.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered; that exception is
        // ignored.
        try {
            unregisterReceiver(loginReceiver);
        } catch (Exception ignore) {
        }
        // A cancelled call reaches onFailure with isCanceled true, which leaves the views alone.
        if (storyCall != null) {
            storyCall.cancel();
        }
        if (requestQueue != null) {
            // Stops the queue's dispatchers, so no further chain step starts after the screen is
            // gone.
            requestQueue.stop();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    // ---------------------------------------------------------------- link download

    /**
     * A link copied from the social network is put in the link box.
     */
    private void pasteCopiedLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
            // Only text containing "instagram.com" is taken, trimmed; URI or other non-text clips
            // give null text and are skipped.
            if (text != null && text.toString().contains("instagram.com")) {
                binding.etSearch.setText(text.toString().trim());
            }
        }
    }

    private void onDownloadClicked() {
        // Trimmed, so spaces around a pasted link do not reach the checks or the requests.
        String url = binding.etSearch.getText().toString().trim();
        GlobalConstant.hideKeyboard(this);
        // Only the domain substring is checked. For example, ".../p/abc/" passes, while an empty
        // box or a link to another site gets the toast.
        if (TextUtils.isEmpty(url) || !url.contains("instagram.com")) {
            Toast.makeText(this, "Please paste a valid link!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!GlobalConstant.isNetworkAvailable(this)) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Story and highlight links skip the request chain; HistoryActivity's own checks decide
        // which links those are.
        if (HistoryActivity.isstory(url) || HistoryActivity.ishighlite(url)) {
            // HistoryActivity downloads story and highlight links from the clipboard.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Handing over through the clipboard replaces whatever the user had copied.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
            startActivity(new Intent(this, HistoryActivity.class));
            return;
        }
        getPost(url);
    }

    private void showLoadingDialog() {
        // A fresh dialog each time, kept in the field that PostResponseHandler and
        // dismissAndShowLogin dismiss.
        exitAppDialog = new CheckingDialogClass(this);
        exitAppDialog.setCancelable(true);
        if (!exitAppDialog.isShowing()) {
            exitAppDialog.show();
        }
    }

    /**
     * The headers HistoryActivity's requests send; withCookie adds the stored login cookie, or the
     * "pull2" cookie that getPost3 fetched.
     */
    private Map<String, String> postHeaders(boolean withCookie) {
        // Stored login cookies win over the pulled one. With login "x" and pull2 "y" the header is
        // "x"; with login "" and pull2 "y" it is "y"; with both empty no cookie header is sent.
        Map<String, String> params = new HashMap<>();
        if (withCookie) {
            String cookies = PreferenceManager.getDefaultSharedPreferences(this).getString("pull2", "");
            if (!TextUtils.isEmpty(LuvAppPreferences.getCookies(this))) {
                params.put("cookie", LuvAppPreferences.getCookies(this));
            } else if (!cookies.equals("")) {
                params.put("cookie", cookies);
            }
        }
        params.put("X-IG-Capabilities", "3Q==");
        params.put("User-Agent", POST_USER_AGENT);
        params.put("Charset", "UTF-8");
        params.put("Content-Type", "application/json");
        params.put("Accept", "application/json");
        params.put("Accept-Language", "en-US,en");
        return params;
    }

    /**
     * The part before the first '?' is joined with "?__a=1", so ".../p/abc/?igsh=1" becomes
     * ".../p/abc/?__a=1".
     */
    private static String jsonUrl(String postUrl) {
        return StringUtils.concat(postUrl.contains("?") ? postUrl.substring(0, postUrl.indexOf("?")) : postUrl, "?__a=1");
    }

    /**
     * Starts the lookup of a post link ('/reel/' links as '/p/'). Without stored login cookies the
     * JSON page is asked for plainly, else with the cookies (getPost0).
     */
    public void getPost(String postUrl) {
        // For example, ".../reel/abc/" becomes ".../p/abc/". The unmodified postUrl still goes to
        // PostResponseHandler as its third argument.
        String url = postUrl.replace("/reel/", "/p/");
        post2Done = false;
        post3Done = false;
        post1Done = false;
        // The dialog stays up until a post is found or dismissAndShowLogin runs.
        showLoadingDialog();
        // An empty stored cookie string means no login, so the first request goes out without a
        // cookie header.
        if (LuvAppPreferences.getCookies(this).equals("")) {
            Request<String> request = new StringRequest(Request.Method.GET, GlobalConstant.toHost(jsonUrl(url)),
                    new PostResponseHandler(this, url, postUrl), new PostErrorHandler(this, url)) {
                @Override
                public Map<String, String> getHeaders() {
                    return postHeaders(false);
                }
            };
            // 5000 ms timeout with one retry and multiplier 1: the retry's timeout grows to 10000
            // ms, so about 15 s can pass before the error handler runs.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
            getRequestQueue().add(request);
            // Returns here so the cookie route below does not also start.
            return;
        }
        // With a login the chain begins directly at the cookie request, skipping getPost2 and
        // getPost3.
        getPost0(url);
    }

    /**
     * The JSON page with the cookies. A page without a post goes on to the embed page.
     */
    public void getPost0(String postUrl) {
        // Success is checked in onPostPage; an error goes straight to the embed page.
        Request<String> request = new StringRequest(Request.Method.GET, GlobalConstant.toHost(jsonUrl(postUrl)),
                html -> onPostPage(html, postUrl), error -> getPost1(postUrl)) {
            @Override
            public Map<String, String> getHeaders() {
                // Adds the login cookie, or the pulled one when no login is stored.
                return postHeaders(true);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * The post's embed page, the last lookup; when it fails the login prompt is shown.
     */
    public void getPost1(String postUrl) {
        // A second arrival at this step ends the chain at the login prompt instead of repeating
        // the embed request.
        if (post1Done) {
            dismissAndShowLogin();
            return;
        }
        post1Done = true;
        // The part before '?' is joined with "embed/", so ".../p/abc/" gives ".../p/abc/embed/";
        // this request sends no custom headers.
        Request<String> request = new StringRequest(Request.Method.GET,
                GlobalConstant.toHost(StringUtils.concat(postUrl.contains("?") ? postUrl.substring(0, postUrl.indexOf("?")) : postUrl, "embed/")),
                html -> onPostPage(html, postUrl), error -> dismissAndShowLogin());
        // 10000 ms timeout with one retry at 20000 ms, so up to about 30 s before the login
        // prompt.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * Posts the link with the stored v1 and v2 values to the configured post URL. Called by
     * PostResponseHandler when a reply holds no post; errors go on to getPost3.
     */
    public void getPost2(String postUrl) {
        // When called a second time in the same download, this step is skipped and the chain moves
        // to getPost3.
        if (post2Done) {
            getPost3(postUrl);
            return;
        }
        post2Done = true;
        String apiUrl;
        try {
            // If reading the configured URL throws, an empty URL is used.
            apiUrl = LuvAppPreferences.getGetPostUrl(this);
        } catch (Exception e) {
            e.printStackTrace();
            apiUrl = "";
        }
        // The JSON reply is turned into a string and judged by PostResponseHandler like a page
        // reply.
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, apiUrl, postParams(postUrl),
                json -> new PostResponseHandler(this, postUrl, postUrl).onResponse(String.valueOf(json)),
                error -> getPost3(postUrl));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * Asks the configured pull URL for a cookie, kept under "pull2", then retries with cookies
     * (getPost0) whether or not one came. Called by PostErrorHandler when the first request fails.
     */
    public void getPost3(String postUrl) {
        // When called a second time in the same download, this step is skipped and the chain moves
        // to the embed page.
        if (post3Done) {
            getPost1(postUrl);
            return;
        }
        post3Done = true;
        String apiUrl;
        try {
            apiUrl = LuvAppPreferences.getPosts(this);
        } catch (Exception e) {
            e.printStackTrace();
            apiUrl = "";
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, apiUrl, postParams(postUrl),
                json -> {
                    try {
                        // A reply without "s" throws a JSONException, which is caught; getPost0
                        // still follows.
                        String cc = json.getString("s");
                        // Values of one character or less count as no cookie.
                        if (cc.length() > 1) {
                            // Trimmed before decoding; the decoded text is stored only if it is
                            // longer than one character.
                            cc = new String(new Base64Decoder().decode(cc.trim()));
                        } else {
                            cc = "";
                        }
                        if (cc.length() > 1) {
                            // postHeaders(true) in the getPost0 that follows reads "pull2", but
                            // only when no login cookie is stored.
                            PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString("pull2", cc.trim()).commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after a stored cookie, an unusable value or a parse failure alike.
                    getPost0(postUrl);
                },
                error -> getPost0(postUrl));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        getRequestQueue().add(request);
    }

    /**
     * The body carries "q" (the link), "v1", "v2" and "a" (the link encrypted by CipherHelper). If
     * encryption throws, "a" is left out and the rest is still sent.
     */
    private JSONObject postParams(String postUrl) {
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
        return params;
    }

    /**
     * A page holding a post is handed to PostResponseHandler (which opens HistoryActivity);
     * anything else goes on to the embed page.
     */
    private void onPostPage(String html, String postUrl) {
        // Either marker counts as a post. A reply holding "{\"items\"" passes; a page holding
        // neither marker goes to the embed step.
        if (html.contains("{\"shortcode_media\"") || html.contains("{\"items\"")) {
            new PostResponseHandler(this, postUrl, postUrl).onResponse(html);
        } else {
            getPost1(postUrl);
        }
    }

    /**
     * Ends the chain. Any exception is swallowed, such as the one FragmentManager throws when a
     * dialog is shown after the state has been saved.
     */
    public void dismissAndShowLogin() {
        try {
            if (exitAppDialog != null) {
                exitAppDialog.dismiss();
            }
            new LoginPromptFragment().show(getSupportFragmentManager(), "LoginPrompt");
        } catch (Exception e) {
        }
    }

    // ---------------------------------------------------------------- stories and recent users

    private void loadStories() {
        // Without a token the login card replaces the tray, its empty and error views, and the
        // progress view.
        if (TextUtils.isEmpty(LuvAppPreferences.getToken(this))) {
            // cvLogin in place of the tray
            binding.dialogHowToUse3.setVisibility(View.VISIBLE);
            binding.textView39.setVisibility(View.GONE);
            binding.llCategoriess25.setVisibility(View.GONE);
            binding.llCategoriess22.setVisibility(View.GONE);
            binding.main.setVisibility(View.GONE);
            return;
        }
        binding.dialogHowToUse3.setVisibility(View.GONE);
        binding.llCategoriess22.setVisibility(View.GONE);
        // When offline, only the error view shows and no request is made.
        if (!GlobalConstant.isNetworkAvailable(this)) {
            binding.llCategoriess22.setVisibility(View.VISIBLE);
            return;
        }
        // Visible while the request runs; both callbacks hide it, except for a cancelled call.
        binding.main.setVisibility(View.VISIBLE);
        if (storyCall != null) {
            storyCall.cancel();
        }
        RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(this).create(RetrofitInterfaces.class);
        // Sends the stored cookies and STORY_USER_AGENT through the interface method.
        storyCall = retrofitInterfaces.fetchReelsTray(LuvAppPreferences.getCookies(this), STORY_USER_AGENT);
        storyCall.enqueue(new Callback<StoryModel>() {
            @Override
            public void onResponse(Call<StoryModel> call, retrofit2.Response<StoryModel> response) {
                binding.main.setVisibility(View.GONE);
                // Cleared before refilling, so repeated loads do not duplicate trays.
                trays.clear();
                if (response.isSuccessful() && response.body() != null && response.body().getTray() != null) {
                    for (TrayModel tray : response.body().getTray()) {
                        // Trays without a user are dropped.
                        if (tray.getUser() != null) {
                            trays.add(tray);
                        }
                    }
                    storyAdapter.notifyDataSetChanged();
                    // An empty result shows the empty view in place of the list.
                    binding.textView39.setVisibility(trays.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.llCategoriess25.setVisibility(trays.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // An unsuccessful reply leaves the list empty and shows the error view.
                    storyAdapter.notifyDataSetChanged();
                    binding.llCategoriess22.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StoryModel> call, Throwable t) {
                // A call cancelled by a newer load or by onDestroy leaves the views untouched.
                if (!call.isCanceled()) {
                    binding.main.setVisibility(View.GONE);
                    binding.llCategoriess22.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The owners of the downloaded posts, newest download first, each once.
     */
    private void loadRecentUsers() {
        // Trace: rows saved as A, B, A (user A twice) are reversed to A, B, A; the set keeps the
        // first A, so the list is A, B with the details of A's later row.
        recentUsers.clear();
        HashSet<Long> seen = new HashSet<>();
        List<ReelsSavePostModel> rows = new ArrayList<>(LitePal.findAll(ReelsSavePostModel.class));
        // findAll's order is reversed, so later-saved rows come first.
        Collections.reverse(rows);
        for (ReelsSavePostModel row : rows) {
            try {
                // Rows whose JSON does not parse are skipped by the catch; null details give a
                // null user, which is skipped.
                User user = new Gson().fromJson(row.getUserSavedDetails(), User.class);
                // add returns false for an id already seen, which drops duplicates.
                if (user != null && seen.add(user.getUserId())) {
                    recentUsers.add(user);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recentAdapter.notifyDataSetChanged();
        // The section header hides when no user was found.
        binding.textView12.setVisibility(recentUsers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // ---------------------------------------------------------------- WhatsApp statuses

    private void selectWhatsApp(String label) {
        LuvAppPreferences.setCurrentWhatsApp(this, label);
        loadStatuses();
    }

    /**
     * Any label other than the business or GB label, null included, falls back to the WhatsApp
     * path.
     */
    private static String statusPath(String label) {
        if (LuvGlobals.BUSINESS_APP_LABEL.equals(label)) {
            return LuvGlobals.BUSINESS_STATUS_PATH;
        } else if (LuvGlobals.GB_APP_LABEL.equals(label)) {
            return LuvGlobals.GB_STATUS_PATH;
        }
        return LuvGlobals.WHATSAPP_STATUS_PATH;
    }

    /**
     * From Android 11, the business messenger needs its own stored folder URI to be non-empty; the
     * other two are checked through LuvGlobals.hasTreeUriPermission.
     */
    private boolean hasStatusAccess() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return LuvGlobals.hasPermissions(this, LuvGlobals.STORAGE_PERMISSIONS);
        }
        if (LuvGlobals.BUSINESS_APP_LABEL.equals(LuvAppPreferences.getCurrentWhatsApp(this))) {
            return !TextUtils.isEmpty(LuvAppPreferences.getWAAUri(this));
        }
        return LuvGlobals.hasTreeUriPermission(this);
    }

    /**
     * Below Android 11 the storage permission is needed (llStoragePermission); from Android 11 on,
     * a storage-access grant on the messenger's status folder (llScopeStoragePermission).
     */
    private void loadStatuses() {
        boolean granted = hasStatusAccess();
        // At most one permission card shows: the storage one below Android 11, the folder one from
        // Android 11 on.
        binding.llCategoriess4.setVisibility(!granted && Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? View.VISIBLE : View.GONE);
        binding.llCategoriess3.setVisibility(!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? View.VISIBLE : View.GONE);
        binding.llCategoriess24.setVisibility(View.GONE);
        if (!granted) {
            // Without access the old list is cleared, so statuses of a previously chosen messenger
            // do not linger.
            statuses.clear();
            statusAdapter.notifyDataSetChanged();
            binding.textView38.setVisibility(View.GONE);
            return;
        }
        new StatusFetcher(this, new StatusFetcher.StatusListener() {
            @Override
            public void onLoadStarted() {
                // Shown when fetching starts and hidden once a list arrives.
                binding.parentHowToUse.setVisibility(View.VISIBLE);
            }

            // The progress maximum is not used here.
            @Override
            public void onProgressMax(int n) {
            }

            @Override
            public void onStatusesUpdated(ArrayList<ModelSD> newStatusList) {
                // Copied in the callback's thread, so the UI thread works on the list as delivered
                // at that moment.
                ArrayList<ModelSD> copy = new ArrayList<>(newStatusList);
                runOnUiThread(() -> {
                    binding.parentHowToUse.setVisibility(View.GONE);
                    statuses.clear();
                    statuses.addAll(copy);
                    statusAdapter.notifyDataSetChanged();
                    binding.textView38.setVisibility(statuses.isEmpty() ? View.GONE : View.VISIBLE);
                    // An empty result shows the empty view instead of the list.
                    binding.llCategoriess24.setVisibility(statuses.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    /**
     * Opens the system folder picker on the current messenger's status folder.
     */
    private void requestStatusFolder() {
        // EXTRA_INITIAL_URI asks the picker to open at the current messenger's status folder.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(LuvGlobals.STORAGE_AUTHORITY, statusPath(LuvAppPreferences.getCurrentWhatsApp(this))));
        // The persistable flag lets onActivityResult keep the read grant across restarts.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(intent, LuvGlobals.requestCodeBrowse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored.
        if (requestCode == LuvGlobals.requestCodeBrowse && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri treeUri = data.getData();
            try {
                // If taking the persistable grant fails, the error is logged and the URI is still
                // stored.
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // The business messenger keeps its own URI; WhatsApp and GB share the other one.
            if (LuvGlobals.BUSINESS_APP_LABEL.equals(LuvAppPreferences.getCurrentWhatsApp(this))) {
                LuvAppPreferences.setWAAUri(this, treeUri.toString());
            } else {
                LuvAppPreferences.setWAUri(this, treeUri.toString());
            }
            // Reloads so the permission card hides and the statuses appear.
            loadStatuses();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads whether or not access was granted, so the cards reflect the answer.
        if (requestCode == LuvGlobals.requestCodeStorage) {
            loadStatuses();
        }
    }

    private void openWhatsApp() {
        // Launches the package "com.whatsapp" whichever messenger is selected.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            Toast.makeText(this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- quotes

    private ArrayList<Quote> quotes = new ArrayList<>();
    /**
     * Both fields are replaced by onQuotesResponse. Until a load succeeds the list is empty, so
     * openAllQuotes does nothing.
     */
    private String quotesMainUrl = "";

    /**
     * The backend's dashboard lists the quote categories (data.quotes) and the base of their
     * image paths (data.mainurl). The first category's themes are shown here.
     */
    private void loadQuotes() {
        // When offline, the whole quotes section is hidden.
        if (!LuvGlobals.isNetworkAvailable(this)) {
            binding.dialogHowToUse5.setVisibility(View.GONE);
            return;
        }
        // Sent as a POST with no body to the stored base URL plus the dashboard path.
        StringRequest request = new StringRequest(Request.Method.POST,
                LuvAppPreferences.getBaseUrl(this) + "/api/v1/dashboard",
                this::onQuotesResponse,
                error -> binding.dialogHowToUse5.setVisibility(View.GONE));
        getRequestQueue().add(request);
    }

    private void onQuotesResponse(String response) {
        try {
            // Expects a "data" object holding a "quotes" array; anything else falls into the
            // catch.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            quotes = new Gson().fromJson(data.getJSONArray("quotes").toString(), new TypeToken<ArrayList<Quote>>() {
            }.getType());
            // A missing "mainurl" leaves an empty base path.
            quotesMainUrl = data.optString("mainurl", "");
        } catch (Exception e) {
            // Any parse failure leaves an empty list, which hides the section below.
            quotes = new ArrayList<>();
        }
        if (quotes.isEmpty()) {
            binding.dialogHowToUse5.setVisibility(View.GONE);
            return;
        }
        ArrayList<Theme> themes = new ArrayList<>();
        // A first category with null themes gives an empty theme list rather than a crash.
        if (quotes.get(0).getThemes() != null) {
            themes.addAll(quotes.get(0).getThemes());
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // About three and a half items fit across the screen. For example, 1080 px / 3.5 = 308.57,
        // which the int cast makes 308.
        int itemWidth = (int) (metrics.widthPixels / 3.5);
        binding.textView35.setAdapter(new QuotesAdapter(this, quotes, itemWidth, themes, quotesMainUrl));
        binding.dialogHowToUse5.setVisibility(View.VISIBLE);
    }

    private void openAllQuotes() {
        if (quotes.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, QuotesActivity.class);
        Bundle bundle = new Bundle();
        // The whole category list goes to QuotesActivity as a Serializable inside a bundle.
        bundle.putSerializable("quotelist", quotes);
        intent.putExtra("BUNDLE", bundle);
        intent.putExtra("mainurl", quotesMainUrl);
        startActivity(intent);
    }

    // ---------------------------------------------------------------- profile picture

    /**
     * Opens DpDownloadActivity, which finds an account by name (asking for a login itself) and
     * opens its profile picture.
     */
    private void openDpView() {
        // This screen only starts the activity; the search and login happen there.
        startActivity(new Intent(this, DpDownloadActivity.class));
    }

    // ---------------------------------------------------------------- ads

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        // Kept so onDestroy can destroy the banner.
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyMainActivity_banner));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Adaptive width in dp. For example, 1080 px at density 2.625 gives 411 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // On failure the divider is hidden and the container is emptied.
                binding.view11.setVisibility(View.GONE);
                binding.MainContainer.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Emptying the container first keeps a second onAdLoaded from adding the same view
                // again, which would throw because it already has a parent.
                binding.MainContainer.removeAllViews();
                binding.MainContainer.addView(adView);
                binding.view11.setVisibility(View.VISIBLE);
            }
        });
    }
}
