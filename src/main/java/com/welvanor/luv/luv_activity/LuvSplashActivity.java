/*
 * Plays a one-shot splash animation while making sure server settings are stored in preferences
 * and, when allowed, loading a full-screen interstitial ad. In onCreate, if the network is up and
 * any of thirteen stored values is empty, the Firestore document config/detail is fetched in the
 * background and its fields are written to preferences. When the animation ends, an empty base URL
 * leads to checkFirebaseConfig(), which refetches with a small retry limit; otherwise the main
 * screen opens at once. The interstitialAd field links the ad load callback to both navigation
 * paths: a loaded ad is shown over the main screen, and showing it finishes this activity.
 */
package com.welvanor.luv.luv_activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.SplashBinding;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import rolex.video.status.maker.R;

import com.google.firebase.FirebaseApp;

public class LuvSplashActivity extends AppCompatActivity {

    private SplashBinding binding;
    /**
     * Always this same instance, set in onCreate; the ad loader uses it as its context and the ad
     * callback finishes it.
     */
    private Activity activity;
    /**
     * Null until onAdLoaded sets it, and set back to null when loading fails or the ad is shown,
     * so the navigation paths only show an ad that is loaded and not yet shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Counts fetches started by checkFirebaseConfig(). Because the test is retryCount <= 1,
     * fetches run at counts 0 and 1; a failure at count 2 reaches the else branch and finishes, so
     * at most two fetches run.
     */
    int retryCount = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen bounds, so the splash can
        // draw under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        activity = LuvSplashActivity.this;

        // Offline, no fetch happens here; the still-empty base URL is handled when the animation
        // ends, where checkFirebaseConfig() shows a toast and finishes.
        if (LuvGlobals.isNetworkAvailable(this)) {

            // One empty value among the thirteen is enough to refetch all of them; when every
            // value is present no request is made.
            if (TextUtils.isEmpty(LuvAppPreferences.getBaseUrl(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getFeedKey(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getHashtagKey(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getIgtvKey(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getInstaBase(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getSaveKey(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getGetProfile(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getPosts(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getPostv1(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getPostv2(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getBaseUrlLol(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getLolKey(this)) ||
                    TextUtils.isEmpty(LuvAppPreferences.getGetPostUrl(this)))
             {
                 FirebaseApp.initializeApp(this);
                 // The listener runs asynchronously, so the ad request and the animation below
                 // start without waiting; its results reach the rest of the code only through
                 // preferences.
                 FirebaseFirestore.getInstance().collection("config").document("detail").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {

                        if (task.isSuccessful()) {
                            DocumentSnapshot doc = task.getResult();
                            if (doc != null && doc.exists()) {

                                // Nothing is stored unless base_url_luv is non-empty; the other
                                // twelve are then written with whatever getString returns, which
                                // is null for a field absent from the document.
                                if (!TextUtils.isEmpty(doc.getString("base_url_luv"))) {
                                    LuvAppPreferences.setBaseUrl(LuvSplashActivity.this, doc.getString("base_url_luv"));
                                    LuvAppPreferences.setFeedKey(LuvSplashActivity.this, doc.getString("feedkey"));
                                    LuvAppPreferences.setHashtagKey(LuvSplashActivity.this, doc.getString("hashtagkey"));
                                    LuvAppPreferences.setIgtvKey(LuvSplashActivity.this, doc.getString("igtvkey"));
                                    LuvAppPreferences.setInstaBase(LuvSplashActivity.this, doc.getString("insta_base"));
                                    LuvAppPreferences.setSaveKey(LuvSplashActivity.this, doc.getString("savekey"));
                                    LuvAppPreferences.setGetProfile(LuvSplashActivity.this, doc.getString("getprofile"));
                                    LuvAppPreferences.setPosts(LuvSplashActivity.this, doc.getString("posts"));
                                    LuvAppPreferences.setPostv1(LuvSplashActivity.this, doc.getString("postv1"));
                                    LuvAppPreferences.setPostv2(LuvSplashActivity.this, doc.getString("postv2"));
                                    LuvAppPreferences.setGetPostUrl(LuvSplashActivity.this, doc.getString("getPostUrl"));
                                    LuvAppPreferences.setBaseUrlLol(LuvSplashActivity.this, doc.getString("base_url_lol"));
                                    LuvAppPreferences.setLolKey(LuvSplashActivity.this, doc.getString("lol_key"));
                                }
                            } else {
                                Log.e("checkfirebase", "No such document");
                            }
                        } else {
                            Log.e("checkfirebase", "get failed with " + task.getException().getMessage());
                        }
                    }
                });
            } else {
                 Log.e("checkfirebase", "All available");
             }
        }

        Log.e("check_Ads", "Ads " + !LuvAppPreferences.getRemoveAds(activity));
        // An ad is requested only when ads are on, not removed, the user is not on a first run,
        // and the network is up. In every other case the first-run flag is cleared, so a first
        // launch never loads an ad but a later launch can.
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && !LuvAppPreferences.getUserFirstTime(activity) &&
                LuvGlobals.isNetworkAvailable(activity)) {
            Log.e("check_error", "req show");
            showSplashInterstitial();
        } else {
            LuvAppPreferences.setUserFirstTime(activity, false);
        }

        // A repeat count of 0 plays the animation once, so onAnimationEnd drives navigation a
        // single time.
        binding.splashAnimView.setRepeatCount(0);
        binding.splashAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Skips navigation if the activity is already finishing, for example after the
                // back button.
                if (!isFinishing()) {
                    // An empty base URL here means the first-run fetch was skipped offline,
                    // failed, or has not yet returned, so a fetch is made now with the progress
                    // view showing.
                    if (TextUtils.isEmpty(LuvAppPreferences.getBaseUrl(LuvSplashActivity.this))) {
                        binding.progressView.setVisibility(View.VISIBLE);
                       checkFirebaseConfig();
                    } else {
                        binding.progressView.setVisibility(View.GONE);
                        if (interstitialAd != null) {
                            // The main screen is started before the ad is shown. The ad then
                            // covers it, and closing the ad finishes this splash (see onAdShowedFullScreenContent() below).
                            openMainActivity();
                            interstitialAd.show(LuvSplashActivity.this);
                            // Stores the current time in milliseconds as the moment an ad was last
                            // shown.
                            LuvAppPreferences.setLastDateForAds(LuvSplashActivity.this.activity, System.currentTimeMillis());
                        } else {
                            openMainActivity();
                            // With no ad loaded, the splash finishes right after starting the main
                            // screen.
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("Animation:", "cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.e("Animation:", "repeat");
            }
        });

    }

    /**
     * Fetches the config again and, on success with a non-empty base_url_luv, stores only the base
     * URL and then navigates just as the animation-end path does. An empty URL, a missing
     * document, spent retries or no network each finish the activity without opening the main
     * screen.
     */
    private void checkFirebaseConfig() {
        if (LuvGlobals.isNetworkAvailable(LuvSplashActivity.this)) {

            if (retryCount <= 1) {
                retryCount = retryCount + 1;
                FirebaseFirestore.getInstance().collection("config").document("detail").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {

                        if (task.isSuccessful()) {
                            DocumentSnapshot doc = task.getResult();
                            if (doc != null && doc.exists()) {

                                if (!TextUtils.isEmpty(doc.getString("base_url_luv"))) {
                                    LuvAppPreferences.setBaseUrl(LuvSplashActivity.this, doc.getString("base_url_luv"));

                                    if (!isFinishing()) {
                                        if (interstitialAd != null) {
                                            openMainActivity();
                                            interstitialAd.show(LuvSplashActivity.this);
                                            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                                        } else {
                                            openMainActivity();
                                            finish();
                                        }
                                    }
                                } else {
                                    finish();
                                }
                            } else {
                                Log.e("checkfirebase", "No such document");
                                finish();
                            }
                        } else {
                            // A failed fetch calls this method again, and that call counts against
                            // retryCount.
                            checkFirebaseConfig();
                            Log.e("checkfirebase", "get failed with " + task.getException().getMessage());
                        }
                    }
                });
            } else {
                Log.e("checkfirebase", "finish : " + retryCount);
                finish();
            }

        } else {
            // With no network, the user sees a toast and the splash closes without moving on.
            Toast.makeText(activity, "No Network!", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void openMainActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LuvMainActivity in this task to the front and
        // clears activities above it instead of stacking a new one. This method never finishes the
        // splash; its callers or the ad callback do that.
        Intent i = new Intent(this, LuvMainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


    private void showSplashInterstitial() {
        // The load is asynchronous and only fills interstitialAd; showing happens later, when the
        // animation ends or the config fetch succeeds, and an ad that loads after that point is
        // not shown from here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(activity, LuvSplashActivity.this.getResources().getString(R.string.gl_Party_splash_inter), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // Leaving the field null makes both navigation paths go ahead without an
                        // ad.
                        interstitialAd = null;
                        Log.e("check_error", loadError.getMessage() + "");
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd inter) {
                        interstitialAd = inter;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Sound is switched off in onAdShowedFullScreenContent() and back on
                                // in this callback, so app sounds stay silent while the ad is up.
                                LuvGlobals.isSoundEnabled = true;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError showError) {
                                super.onAdFailedToShowFullScreenContent(showError);
                                Log.e("check_error", showError.getMessage() + "");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field stops a second show, and finishing the splash
                                // means the main screen, started just before show(), is what
                                // remains once the ad closes.
                                interstitialAd = null;
                                activity.finish();
                                LuvGlobals.isSoundEnabled = false;

                            }
                        });

                    }
                });
            }
        });

    }


}
