/*
 * Runs the tools home screen and routes most navigation through an optional interstitial. The
 * history shortcut, the back key and row taps store an action in strClickButton, and row taps also
 * set click_pos. They then call showInterstitialAd, and handleClickAction runs the action. It runs
 * at once when no ad is loaded, or later from the ad's dismiss or failed-to-show callback. Ads
 * load in onCreate only when the ad flag is on and ad removal is off. A missing token sends the
 * user to login, and the login result either recreates or closes the screen.
 */
package com.welvanor.luv.other_tools.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welvanor.luv.bean.ReelsLoginData;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.utils.Transformations;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import adapters2.ProfileTabsAdapter;
import adapters2.UserAdapter;

import app.databinding.MainActivityBinding;

import rolex.video.status.maker.R;

/**
 * Home of the signed-in social-network tools: the accounts the user follows and the story tray as
 * two tabs, the signed-in account in the header (tap it to switch accounts), and shortcuts to
 * search, favourites, saved posts and the download history. A tapped row records its position in
 * click_pos and calls showInterstitialAd; the profile opens after the ad, or at once when none is
 * loaded.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shared by the startup login and the switcher's log-in button. onActivityResult treats both
     * the same way.
     */
    public static final int REQUEST_LOGIN = 987;

    public int click_pos = 0;
    /**
     * Holds the pending action: "back", "history", "click" or empty. Any other value makes
     * handleClickAction do nothing.
     */
    public String strClickButton = "";

    MainActivityBinding binding;
    ProfileTabsAdapter tabsAdapter;
    Context context;
    /**
     * Non-null only while a loaded ad waits to be shown. It is cleared when loading fails, when
     * the ad shows and when it fails to show.
     */
    public InterstitialAd mInterstitialAd;
    private AdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tools);
        context = this;

        tabsAdapter = new ProfileTabsAdapter(getSupportFragmentManager(), this);
        // Keeps the neighbouring tab pages attached when they scroll off screen, instead of
        // destroying them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(tabsAdapter);
        // With false, the tabs are not rebuilt when the adapter's data changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);

        binding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        binding.favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
            }
        });
        binding.savedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UserSavedActivity.class));
            }
        });
        binding.relMainToolHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History goes through the ad gate, while search, favourites and saved open
                // directly.
                strClickButton = "history";
                showInterstitialAd();
            }
        });
        binding.linMainToolUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountSwitcher();
            }
        });
        binding.navMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button acts as back, so it also passes through the interstitial gate.
                onBackPressed();
            }
        });

        // Both flags are read only here. With ads off, the ad areas are hidden and mInterstitialAd
        // stays null, so every action runs at once.
        if (LuvAppPreferences.getAdShow(context) && !LuvAppPreferences.getRemoveAds(context)) {
            loadBannerAd();
            loadInterstitialAd();
        } else {
            binding.lladzone.setVisibility(View.GONE);
            binding.nativeTemplate.setVisibility(View.GONE);
        }

        // The lists need a signed-in account.
        if (TextUtils.isEmpty(LuvAppPreferences.getToken(this))) {
            // The result is handled in onActivityResult.
            startActivityForResult(new Intent(this, LoginUserActivity.class), REQUEST_LOGIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so a switched account or a new download shows when the user
        // returns to this screen.
        showSignedInUser();
        // The badge shows only when the history count is positive.
        binding.downloadNumber.setVisibility(LuvAppPreferences.getHistoryCount(this) > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when ads were off, since only loadBannerAd sets it.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    private void showSignedInUser() {
        binding.tvMainToolUsername.setText(LuvAppPreferences.getUsername(this));
        ReelsLoginData current = currentAccount();
        // With no saved row for the user id, the full name is blanked and the head image is not
        // reloaded.
        binding.tvMainToolFullname.setText(current != null ? current.getFullName() : "");
        if (current != null) {
            Transformations.loadImage(this, current.getProfilePic(), binding.headImage);
        }
    }

    /**
     * The saved account whose user id is the signed-in one, or null.
     */
    private ReelsLoginData currentAccount() {
        // The id is turned into a string because LitePal's placeholder values are strings. When
        // several rows share the id, the first one is used.
        List<ReelsLoginData> rows = LitePal.where("userId = ?", "" + LuvAppPreferences.getUserId(this)).find(ReelsLoginData.class);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Lists the saved accounts; picking one switches to it (UserAdapter restarts this screen).
     * The dialog's button signs in another account.
     */
    private void showAccountSwitcher() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current account, which may be null, and a new list of every saved
        // account.
        recyclerView.setAdapter(new UserAdapter(this, currentAccount(),
                new ArrayList<>(LitePal.findAll(ReelsLoginData.class))));
        new AlertDialog.Builder(this)
                .setView(recyclerView)
                .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(MainActivity.this, LoginUserActivity.class), REQUEST_LOGIN);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; only whether a token is now stored decides what happens.
        if (requestCode == REQUEST_LOGIN) {
            if (TextUtils.isEmpty(LuvAppPreferences.getToken(this))) {
                // Still signed out: nothing here can load.
                finish();
            } else {
                // recreate runs onCreate again, so the tabs and header load for the new account.
                recreate();
            }
        }
    }

    /**
     * Runs the action stored in strClickButton: "back" leaves, "history" opens the download
     * history, "click" opens the profile at click_pos of the tab on screen (0 following, 1 story
     * tray; the story tray opens on the profile's story tab).
     */
    private void handleClickAction() {
        // Each branch clears the action before acting, so a later call with nothing pending does
        // nothing.
        if (strClickButton.equals("back")) {
            strClickButton = "";
            // super is called directly because this class's onBackPressed would store "back" again
            // and go back through the ad gate.
            super.onBackPressed();
        } else if (strClickButton.equals("history")) {
            strClickButton = "";
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (strClickButton.equals("click")) {
            strClickButton = "";
            Intent intent = new Intent(this, UserInformationActivity.class);
            // Page 0 is the following list; any other page is the story tray.
            if (binding.viewPager.getCurrentItem() == 0) {
                // A missing fragment or an out-of-range position drops the tap: for example,
                // click_pos 5 with 3 users returns without opening anything.
                if (tabsAdapter.followingFragment == null || click_pos < 0 || click_pos >= tabsAdapter.followingFragment.users.size()) {
                    return;
                }
                // The user travels as Gson JSON under "UserData".
                intent.putExtra("UserData", new Gson().toJson(tabsAdapter.followingFragment.users.get(click_pos)));
            } else {
                if (tabsAdapter.storyFragment == null || click_pos < 0 || click_pos >= tabsAdapter.storyFragment.trays.size()) {
                    return;
                }
                intent.putExtra("UserData", new Gson().toJson(tabsAdapter.storyFragment.trays.get(click_pos).getUser()));
                // This is the string "true", not a boolean extra.
                intent.putExtra("isstory", "true");
            }
            startActivity(intent);
        }
    }

    /**
     * Shows the loaded interstitial, and the pending action runs when it is dismissed; with no ad
     * the action runs at once.
     */
    public void showInterstitialAd() {
        if (mInterstitialAd != null) {
            // The show time is saved, and loadInterstitialAd compares against it to decide when
            // another ad may load.
            LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
            mInterstitialAd.show(this);
        } else {
            handleClickAction();
        }
    }

    /**
     * Loads one interstitial once the ad interval has passed since the last shown ad.
     */
    private void loadInterstitialAd() {
        // Example: with an interval of 60000 ms and the last ad shown 30000 ms ago, 30000 <=
        // 60000, so nothing loads and every action runs at once. This method is called only from
        // onCreate, so once an ad is used no new one loads until the screen is created again.
        if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(this) <= LuvAppPreferences.getAdDuration(this)) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getResources().getString(R.string.gl_PartyMainActivity_inter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // With no ad, showInterstitialAd falls back to running the action at once.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callbacks are attached before any show, so the pending action runs
                        // once the ad closes.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                handleClickAction();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad shows, so it is never shown twice and
                                // later taps run at once.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                // The action still runs when the ad cannot show, so the tap is not
                                // lost.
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
        adView.setAdUnitId(getString(R.string.gl_PartyMainActivity_banner));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner takes the width in dp: widthPixels divided by density, for example
        // 1080 px at 2.75 gives 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                binding.separator.setVisibility(View.GONE);
                // On failure, the zone is emptied and the separator hidden, so no blank ad strip
                // stays on screen.
                binding.adZone.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing first matters because onAdLoaded can fire again when the banner
                // refreshes. Adding the same adView while it already has a parent would throw.
                binding.adZone.removeAllViews();
                binding.adZone.addView(adView);
                binding.separator.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only records the action; the actual exit happens in handleClickAction once the ad
        // is done or when no ad is loaded.
        strClickButton = "back";
        showInterstitialAd();
    }
}
