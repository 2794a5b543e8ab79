/*
 * Runs account and hashtag searches against the social network and routes the taps on results
 * through an optional interstitial ad. onCreate wires the search box, the two-tab pager and the
 * ads. search() sends one Retrofit request at a time and passes the response to whichever tab
 * fragments are already bound. A tap or back press stores its intent in strClickButton, and a tap
 * also stores click_pos; showExitInterstitialAd then either shows the ad or calls
 * handleClickAction directly. handleClickAction also runs from the ad's dismiss or fail-to-show
 * callback. onDestroy cancels the pending request and destroys the banner.
 */
package com.welvanor.luv.other_tools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

import adapters2.TabPagerAdapter;

import app.databinding.GalleryPickerLayoutBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rolex.video.status.maker.R;

import statuses.ToastHelper;

/**
 * Searches accounts and hashtags by name. Results go to two tabs (SearchUsersFragment and
 * SearchTagsFragment), whose adapters read the lists held here. A tapped row records its position
 * in click_pos and calls showExitInterstitialAd; the profile or hashtag screen opens after the ad,
 * or at once when none is loaded.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Read here only by handleClickAction, indexed by click_pos when tab 0 is current; an
     * out-of-range position opens nothing.
     */
    public List<SearchTagModel.Users> userModelArrayList = new ArrayList<>();
    /**
     * Indexed by click_pos when tab 1 is current; a row whose getHashtag() is null opens nothing.
     */
    public List<SearchTagModel.Hashtag> userTagArrayList = new ArrayList<>();
    /**
     * Only "back" and "click" make handleClickAction act; it clears the field before acting, so
     * each setting runs at most once even if several ad callbacks fire.
     */
    public String strClickButton = "";
    /**
     * Interpreted against the list of the tab that is current when handleClickAction runs, which
     * may be after the ad closes rather than at the moment of the tap.
     */
    public int click_pos = 0;

    // layout activity_search_new; see the view ids next to the fields used below.
    GalleryPickerLayoutBinding binding;
    /**
     * search() reaches the result fragments through its accountsFragment and tagsFragment fields.
     */
    TabPagerAdapter tabPagerAdapter;
    Context context;
    /**
     * Non-null only from a successful load until the ad is shown or fails to show, so each loaded
     * ad is shown at most once; while it is null, taps and back act at once.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Kept only so onDestroy can destroy the banner.
     */
    private AdView bannerAdView;
    /**
     * The most recent search request; a new search cancels it before replacing it.
     */
    private Call<SearchTagModel> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_new);
        context = this;

        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // tab_layout and view_pager: accounts and tags.
        binding.pager.setOffscreenPageLimit(2);
        // With two tabs and an offscreen limit of 2, both tab fragments stay alive once created,
        // so both can receive later results.
        binding.pager.setAdapter(tabPagerAdapter);
        // autoRefresh false: the tabs are built from the adapter once and are not rebuilt if its
        // contents change.
        binding.tabs.setupWithViewPager(binding.pager, false);

        // iv_back
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the overridden onBackPressed, so the back icon also goes through the
                // interstitial.
                onBackPressed();
            }
        });
        // iv_clear empties the search box.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the text; the result tabs keep showing the last results.
                binding.searchInput.setText("");
            }
        });
        // et_search: the keyboard's search action runs the search.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions arrive with a null event, so the Enter check guards
                // against null and covers hardware keyboards.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Trimming turns a whitespace-only query into an empty one, which search()
                    // ignores.
                    search(String.valueOf(binding.searchInput.getText()).trim());
                    return true;
                }
                return false;
            }
        });
        // The bar stays hidden until a request is actually sent.
        binding.loadingBar.setVisibility(View.GONE);

        // Ads load only when getAdShow is true and getRemoveAds is false; otherwise
        // mInterstitialAd stays null and every tap or back acts immediately.
        if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
            loadInterstitialAd();
        } else {
            // adZone and lladzone
            binding.root.setVisibility(View.GONE);
            binding.adZone.setVisibility(View.GONE);
            binding.nativeTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for accounts and hashtags matching query and hands the answer to both tabs.
     * An empty query does nothing.
     */
    public void search(String query) {
        // No request, toast or keyboard change for an empty query.
        if (query.isEmpty()) {
            return;
        }
        // Offline: the user gets a toast, no request is made and the loading bar is never shown.
        if (!GlobalConstant.isNetworkAvailable(context)) {
            ToastHelper.showErrorToast(context, getResources().getString(R.string.toast_network_error));
            return;
        }
        GlobalConstant.hideKeyboard(this);
        // progress_loading
        binding.loadingBar.setVisibility(View.VISIBLE);
        // A fresh client is built for each search from the stored base address, so a changed base
        // applies from the next search.
        RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);
        // Only the latest search may fill the tabs.
        if (searchCall != null) {
            // The old request's onFailure sees isCanceled() and stays silent, so a slow earlier
            // reply can't overwrite newer results.
            searchCall.cancel();
        }
        // Sends the stored login cookies with a fixed User-Agent header.
        searchCall = retrofitInterfaces.searchUsersAndTags(query, LuvAppPreferences.getCookies(this), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
        searchCall.enqueue(new Callback<SearchTagModel>() {
            @Override
            public void onResponse(Call<SearchTagModel> call, Response<SearchTagModel> response) {
                // Hidden on every outcome, before any check.
                binding.loadingBar.setVisibility(View.GONE);
                // A non-2xx status or an empty body is reported as a need to log in again, and the
                // tabs keep their previous results.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.showErrorToast(context, getResources().getString(R.string.re_login));
                    return;
                }
                // ll_search_hint gives way to ll_search_result.
                binding.layoutImages.setVisibility(View.GONE);
                binding.layoutAd.setVisibility(View.VISIBLE);
                // A fragment that is not yet created, or whose view binding is null, misses this
                // response; the accounts tab is also skipped when getUsers() is null, while the
                // tags tab receives the response whatever it holds.
                if (tabPagerAdapter.accountsFragment != null && tabPagerAdapter.accountsFragment.binding != null
                        && response.body().getUsers() != null) {
                    tabPagerAdapter.accountsFragment.onSearchResult(response);
                }
                if (tabPagerAdapter.tagsFragment != null && tabPagerAdapter.tagsFragment.binding != null) {
                    tabPagerAdapter.tagsFragment.onSearchResult(response);
                }
            }

            @Override
            public void onFailure(Call<SearchTagModel> call, Throwable t) {
                binding.loadingBar.setVisibility(View.GONE);
                // Cancellation comes from a newer search or from onDestroy, and neither produces a
                // log entry or a toast.
                if (!call.isCanceled()) {
                    Log.e("WebAPI>>>", Log.getStackTraceString(t));
                    ToastHelper.showErrorToast(context, getResources().getString(R.string.toast_network_error));
                }
            }
        });
    }

    /**
     * Runs the action stored in strClickButton: "back" leaves, "click" opens the row at click_pos
     * of the tab on screen (0 accounts, 1 tags).
     */
    private void handleClickAction() {
        // Calls super, not this class's onBackPressed, which would set "back" again and loop back
        // through the ad.
        if (strClickButton.equals("back")) {
            strClickButton = "";
            super.onBackPressed();
        } else if (strClickButton.equals("click")) {
            strClickButton = "";
            if (binding.pager.getCurrentItem() == 0) {
                if (click_pos < 0 || click_pos >= userModelArrayList.size()) {
                    return;
                }
                Intent intent = new Intent(this, UserInformationActivity.class);
                // The selected user goes to the next screen as JSON under the "UserData" extra.
                intent.putExtra("UserData", new Gson().toJson(userModelArrayList.get(click_pos).getUser()));
                startActivity(intent);
            } else {
                if (click_pos < 0 || click_pos >= userTagArrayList.size()) {
                    return;
                }
                SearchTagModel.Hashtag_ hashtag = userTagArrayList.get(click_pos).getHashtag();
                if (hashtag == null) {
                    return;
                }
                Intent intent = new Intent(this, TagActivity.class);
                intent.putExtra("tag", "" + hashtag.getName());
                // The whole hashtag object is passed as JSON, alongside its name under "tag".
                intent.putExtra("Hashta", new Gson().toJson(hashtag));
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the loaded interstitial, and the pending action runs when it is dismissed; with no ad
     * the action runs at once.
     */
    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            // Records when the ad was shown; loadInterstitialAd compares the elapsed time against
            // this value.
            LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
            // The pending action now waits for the dismiss or fail-to-show callback.
            mInterstitialAd.show(this);
        } else {
            handleClickAction();
        }
    }

    /**
     * Loads one interstitial once the ad interval has passed since the last shown ad.
     */
    private void loadInterstitialAd() {
        // Skips loading while the interval has not passed: last shown at 1,000,000 ms with a
        // duration of 60,000 ms, a call at 1,050,000 ms gives 50,000 <= 60,000 and loads nothing,
        // while a call at 1,070,000 ms loads.
        if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(this) <= LuvAppPreferences.getAdDuration(this)) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getResources().getString(R.string.gl_PartySearchActivity_inter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load leaves the field null, so later taps run their action at
                        // once.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Attached before any show, so the dismiss callback can run the pending
                        // action.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                handleClickAction();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so it cannot be shown again;
                                // loadInterstitialAd runs only from onCreate, so later taps act at
                                // once.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                // If the ad cannot be shown, the pending action still runs.
                                handleClickAction();
                            }
                        });
                    }
                });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartySearchActivity_banner));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner needs the screen width in dp: for example, 1080 px at density 3.0
        // gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.separator.setVisibility(View.GONE);
                // Empties the banner container and hides the separator, so a failed banner leaves
                // no gap.
                binding.root.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing the container first ensures it holds only one banner.
                binding.root.removeAllViews();
                binding.root.addView(adView);
                binding.separator.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the system back, is routed through the interstitial.
        strClickButton = "back";
        showExitInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchCall != null) {
            // Cancelling ends the request in onFailure, where isCanceled() prevents a toast on a
            // closing screen.
            searchCall.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }
}
