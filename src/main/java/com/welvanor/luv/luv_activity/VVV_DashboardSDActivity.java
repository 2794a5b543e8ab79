/*
 * Runs a two-tab status dashboard. Page 0 is the recent tab, a NewStatusFragment, and page 1 is
 * the downloaded tab, a DownloadedFragment. A shared multi-select toolbar downloads, shares or
 * deletes the items in selectedArrayList (recent) or selectedDownloadedArrayList (downloaded).
 * Selection state is split across the static selectedCount, static flags on SdVideoAdapter and
 * LuvGlobals, and the fragments' own layouts, so every path that leaves a selection resets all of
 * them together. When ads are allowed, a banner is loaded and a 500 ms timer preloads an exit
 * interstitial. Back press shows that interstitial, and resumeAfterAd then finishes the activity.
 */
package com.welvanor.luv.luv_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.databinding.AbstractCardGridBinding;
import app.databinding.HomeBinding;

import adapters.SdVideoAdapter;
import adapters.TabPagerAdapter;

import app.category.DownloadedFragment;
import app.category.NewStatusFragment;
import app.category.SliderFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rolex.video.status.maker.R;

public class VVV_DashboardSDActivity extends AppCompatActivity {
    /**
     * Static, so the count outlives this instance. turnOnMultipleNew adds one per call, select-all
     * sets it to the list size, and page changes, back, download and delete reset it to 0.
     */
    public static int selectedCount = 0;
    public HomeBinding mBinding;
    boolean multiSelectMode = false;
    /**
     * Compared case-insensitively: "whatsapp" makes onResume refresh the recent tab once, and
     * "resume" is only cleared by resumeAfterAd; both values are reset to "" after use.
     */
    public String mClickButton = "";
    public String filename = "";
    /**
     * Set by setDfWhatsAppSlider: false when the slider shows the recent tab's items, true when it
     * shows the downloaded tab's items.
     */
    public boolean isSaved = false;
    public TextView tvSelectedCount;
    public TabPagerAdapter adapterDashFragments;
    public int selectedTab = 0;
    /**
     * Start index handed to SliderFragment when the slider is opened.
     */
    public int clickPosition = 0;
    /**
     * "OpenFile" makes resumeAfterAd open the slider at clickPosition once an ad has finished or
     * been skipped.
     */
    public String strClickButton = "";
    public SliderFragment dfWhatsAppSlider;
    /**
     * Holds the recent tab's selection as ModelSD objects; download and the page-0 share read it.
     */
    public ArrayList<Object> selectedArrayList = new ArrayList();
    /**
     * Holds the downloaded tab's selection; delete and the page-1 share read it.
     */
    public ArrayList<Object> selectedDownloadedArrayList = new ArrayList<>();
    /**
     * Created only by startAdTimer when ads are allowed, so it can stay null; onDestroy cancels
     * it.
     */
    private Timer adTimer;
    // Preloads the exit interstitial shortly before the ad interval has elapsed.
    private final TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
                long currentTime = System.currentTimeMillis();
                long lastAdTimer = LuvAppPreferences.getLastDateForAds(activity);
                // Opens the load window 9500 ms before the interval ends: with an ad duration of
                // 30000 ms and the last ad at time T, loading starts on the first tick after T +
                // 20500 ms.
                if (currentTime - lastAdTimer > LuvAppPreferences.getAdDuration(activity) - 9500 && !interstitialPending && !paused) {
                    // This is set before the load and cleared when an ad is shown or a load fails, so
                    // the 500 ms ticks start one load at a time. The paused check keeps loads
                    // from starting while the activity is in the background.
                    interstitialPending = true;
                    loadInterstitialAd();
                }
            }
        }
    };
    /**
     * Exit interstitial: set when a load succeeds and cleared as soon as it is shown or fails to
     * show, so one loaded ad is shown at most once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Interstitial shown when the share chooser returns; requestNewInterstitial2 loads it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd shareInterstitialAd;
    private InterstitialAd facebookInterstitialAd;
    private InterstitialAd facebookShareInterstitialAd;
    private AdView bannerAdView;
    /**
     * Only one exit-interstitial load at a time: the timer sets it, and a failed load or a shown
     * ad clears it.
     */
    private boolean interstitialPending = false;
    /**
     * Once set by back press, resumeAfterAd finishes the activity instead of resuming a pending
     * action.
     */
    private boolean exitRequested = false;
    /**
     * Mirrors onPause/onResume so the background timer starts no ad loads while the activity is
     * not in front.
     */
    private boolean paused = false;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the dashboard is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DataBindingUtil.setContentView(this, rolex.video.status.maker.R.layout.activity_dashboard_sd);
        activity = this;
        tvSelectedCount = mBinding.tvCount;
        // The multi-select toolbar starts hidden; the fragments reveal it through
        // turnOnMultipleNew or turnOnMultipleDownloaded.
        mBinding.layoutMultiSelect.setVisibility(View.GONE);

        setSupportActionBar(mBinding.toolbar);
        // Creates adapterDashFragments before any listener that casts its fragments can fire.
        setVpDashboard(mBinding.viewPager);

        // A null listener still makes the layout clickable, so taps on the toolbar's empty space
        // are consumed instead of reaching the views beneath.
        mBinding.layoutMultiSelect.setOnClickListener(null);
        mBinding.ivBack.setOnClickListener(this::onBackClicked);
        mBinding.ivSelectAll.setOnClickListener(this::toggleMultiSelect);
        mBinding.ivDownload.setOnClickListener(this::onDownloadClicked);
        mBinding.ivShare.setOnClickListener(this::shareSelected);
        mBinding.ivDelete.setOnClickListener(this::onDeleteClicked);
        mBinding.ivRefresh.setOnClickListener(this::onRefreshClicked);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages always drops back to the title bar and zero selection, so no
                // selection carries from one tab to the other.
                mBinding.layoutMultiSelect.setVisibility(View.GONE);
                mBinding.layoutTitle.setVisibility(View.VISIBLE);
                selectedCount = 0;
                multiSelectMode = false;

                // Only one tab's multi-select can be active. The else-if clears whichever tab had
                // it, including its list, and has the fragment redraw.
                if (SdVideoAdapter.multiSelectEnabled) {
                    SdVideoAdapter.multiSelectEnabled = false;
                    SdVideoAdapter.selectionMode = false;
                    SdVideoAdapter.selectionState = 0;
                    selectedArrayList.clear();
                    // getExistingFragment can return something other than the expected fragment,
                    // for example before the pager has created it; the instanceof check skips the
                    // call then.
                    if (adapterDashFragments != null && adapterDashFragments.getExistingFragment(0) instanceof NewStatusFragment) {
                        ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).refresh();
                    }
                } else if (LuvGlobals.isDownloadedMultiSelect) {
                    LuvGlobals.isDownloadedMultiSelect = false;
                    LuvGlobals.isDownloadedAllSelected = false;
                    LuvGlobals.downloadedSelectAction = 0;
                    selectedDownloadedArrayList.clear();
                    if (adapterDashFragments != null && adapterDashFragments.getExistingFragment(1) instanceof DownloadedFragment) {
                        ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
                    }
                }

                // Landing on the downloaded tab always redraws its layout, even when no
                // multi-select was active.
                if (position == 1) {
                    if (adapterDashFragments != null && adapterDashFragments.getExistingFragment(1) instanceof DownloadedFragment) {
                        ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
                    }
                }
                updateTabColors(position);
            }
        });

        startAdTimer();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void toggleMultiSelect(View view) {
        // multiSelectMode records whether the select-all button last selected everything.
        // SdVideoAdapter.multiSelectEnabled decides which tab's lists are touched, and the downloaded
        // tab is the fallback.
        if (!multiSelectMode) {
            // Select-all on the recent tab: selectionState 1 is set before updateEmptyView redraws
            // the list, and only ModelSD entries are copied. With 5 items of which 4 are ModelSD,
            // selectedCount becomes 4.
            if (SdVideoAdapter.multiSelectEnabled) {
                SdVideoAdapter.selectionState = 1;
                ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).updateEmptyView();
                selectedArrayList.clear();
                for (int i = 0; i < ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).items.size(); i++) {
                    if (((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).items.get(i) instanceof ModelSD) {
                        selectedArrayList.add((ModelSD) ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).items.get(i));
                    }
                }
                multiSelectMode = true;
                selectedCount = selectedArrayList.size();
            } else {
                // Select-all on the downloaded tab sets downloadedSelectAction 1 for the
                // fragment's redraw. Every item is copied without a type filter, so the count is
                // the full item list size.
                LuvGlobals.downloadedSelectAction = 1;
                ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
                ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
                selectedDownloadedArrayList.clear();
                selectedDownloadedArrayList.addAll(((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).items);
                multiSelectMode = true;
                selectedCount = selectedDownloadedArrayList.size();
            }
            tvSelectedCount.setText(String.valueOf(selectedCount));
        } else {
            // Second press clears everything: state 2 or action 2 tells the redrawn list to
            // deselect, and the count falls back to 0.
            if (SdVideoAdapter.multiSelectEnabled) {
                SdVideoAdapter.selectionState = 2;
                ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).updateEmptyView();
                selectedArrayList.clear();
                multiSelectMode = false;
                selectedCount = 0;
            } else {
                LuvGlobals.downloadedSelectAction = 2;
                ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
                selectedDownloadedArrayList.clear();
                multiSelectMode = false;
                selectedCount = 0;
            }
            tvSelectedCount.setText(String.valueOf(selectedCount));
        }
    }

    private void onDownloadClicked(View view) {
        downloadSelectedFiles();
    }

    /**
     * Shares the current tab's selection with ACTION_SEND_MULTIPLE. Request code 100 makes
     * onActivityResult show the share interstitial when the chooser returns. A new share
     * interstitial is requested at the end even when nothing was selected.
     */
    private void shareSelected(View view) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + getResources().getString(R.string.app_name));
        // A single MIME type string covering both images and videos, since a selection can mix
        // them.
        sharingIntent.setType("image/*,video/*");
        ArrayList<Uri> uris = new ArrayList<>();

        if (mBinding.viewPager.getCurrentItem() == 0) {
            for (int i = 0; i < selectedArrayList.size(); i++) {
                if (selectedArrayList.get(i) instanceof ModelSD) {
                    // From Android 11 on a status is a storage-access document, shared as it is.
                    if (((ModelSD) selectedArrayList.get(i)).getUrl().contains(LuvGlobals.STORAGE_AUTHORITY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        uris.add(Uri.parse(((ModelSD) selectedArrayList.get(i)).getUrl()));
                        continue;
                    }
                    // Other statuses are plain file paths, which must go through FileProvider to
                    // be readable by the receiving app.
                    File file = new File(((ModelSD) selectedArrayList.get(i)).getUrl());
                    // The authority is the package name plus ".provider". FileProvider throws
                    // IllegalArgumentException when the file lies outside the provider's
                    // configured paths.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    uris.add(uri);
                }
            }
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // The empty check uses selectedCount, not the URI list, so the toast depends on the
            // shared counter being in step with the list.
            if (selectedCount <= 0) {
                Toast.makeText(activity, "No files selected!", Toast.LENGTH_SHORT).show();
            } else {
                startActivityForResult(sharingIntent, 100);
            }
        } else {
            // Downloaded items are always local files, so no storage-access branch is needed here.
            for (int i = 0; i < selectedDownloadedArrayList.size(); i++) {
                if (selectedDownloadedArrayList.get(i) instanceof ModelSD) {
                    File file = new File(((ModelSD) selectedDownloadedArrayList.get(i)).getUrl());
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    uris.add(uri);
                }
            }
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            if (selectedCount <= 0) {
                Toast.makeText(activity, "No files selected!", Toast.LENGTH_SHORT).show();
            } else {
                startActivityForResult(sharingIntent, 100);
            }
        }
        requestNewInterstitial2();
    }

    private void onDeleteClicked(View view) {
        // Delete works only from the downloaded selection, whatever the current page. It asks for
        // confirmation in a dialog built from a generic card layout.
        if (selectedDownloadedArrayList.size() > 0) {
            AbstractCardGridBinding binding = (AbstractCardGridBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(activity), rolex.video.status.maker.R.layout.dialog_close_screen,
                    null, false);
            Dialog dialog = new Dialog(activity, rolex.video.status.maker.R.style.MyAlertDialog);
            dialog.setCancelable(true);
            dialog.setContentView(binding.getRoot());
            dialog.show();

            binding.firstText.setText("Delete");
            binding.thirdText.setText("Do you want to delete " + selectedDownloadedArrayList.size() + " file(s)?");

            // The close icon, the second text and the surrounding frame all dismiss; only
            // fourthText confirms.
            binding.imageView.setOnClickListener(v -> dialog.dismiss());
            // A null listener marks the card clickable so taps inside it are consumed and do not
            // reach the dismissing frame.
            binding.thirdCard.setOnClickListener(null);
            binding.secondText.setOnClickListener(v -> dialog.dismiss());
            binding.frameContainer.setOnClickListener(v -> dialog.dismiss());
            binding.fourthText.setOnClickListener(v -> {
                dialog.dismiss();
                // For each selected file: remove it from disk, drop it from the downloaded
                // fragment's list, then scan the path so the media index stops listing it.
                for (int i = 0; i < selectedDownloadedArrayList.size(); i++) {
                    if (selectedDownloadedArrayList.get(i) instanceof ModelSD) {
                        File file = new File(((ModelSD) selectedDownloadedArrayList.get(i)).getUrl());
                        file.delete();
                        ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).items.remove(selectedDownloadedArrayList.get(i));
                        LuvGlobals.scanMediaFile(activity, file);
                    }
                }
                Toast.makeText(activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
                // After deletion every selection flag is cleared: the counter, the local mode, the
                // LuvGlobals downloaded flags and the list. The downloaded layout is redrawn, and
                // the recent tab is refreshed too, since its view of which statuses are saved can
                // change.
                selectedCount = 0;
                multiSelectMode = false;

                LuvGlobals.isDownloadedMultiSelect = false;
                LuvGlobals.isDownloadedAllSelected = false;
                LuvGlobals.downloadedSelectAction = 0;
                ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
                selectedDownloadedArrayList.clear();
                ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).refresh();
                mBinding.layoutMultiSelect.setVisibility(View.GONE);
                mBinding.layoutTitle.setVisibility(View.VISIBLE);
            });
        } else {
            Toast.makeText(activity, "No files selected!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onRefreshClicked(View view) {
        ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).refresh();
    }

    /**
     * Saves the recent tab's selection into the app's save directory. On success it clears that
     * selection and refreshes both tabs so the new files show under Downloaded.
     */
    private void downloadSelectedFiles() {
        if (selectedArrayList == null || selectedArrayList.size() <= 0) {
            Toast.makeText(activity, "No files selected!", Toast.LENGTH_SHORT).show();
            return;
        }

        int fileDownloaded = selectedArrayList.size();
        // The directory string is joined directly to file names here and below, so it must already
        // end with a path separator for the built paths to match.
        String dir = GlobalConstant.getSaveDirectory(activity);

        try {
            for (Object item : selectedArrayList) {
                if (item instanceof ModelSD) {
                    String originalPath = ((ModelSD) item).getUrl();
                    // Target path used to check whether this status was saved before; an existing
                    // file means the item is skipped but still counted as done.
                    File file = new File(GlobalConstant.getSaveDirectory(activity) + ((ModelSD) item).getPath());

                    // Skip files that were already saved
                    if (!file.exists() && originalPath.contains(LuvGlobals.STORAGE_AUTHORITY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From Android 11 on a status is a storage-access document: copy its
                        // content, as StatusAdapter does for one status.
                        LuvGlobals.copyUriToFile(Uri.parse(originalPath), file, activity);
                        LuvGlobals.scanMediaFile(activity, file);
                    } else if (!file.exists()) {
                        // copyFileToDirectory keeps the source file name, so the saved path is
                        // rebuilt from the last path segment for the media scan.
                        org.apache.commons.io.FileUtils.copyFileToDirectory(new File(originalPath), new File(dir));
                        File saved = new File(dir + originalPath.substring(originalPath.lastIndexOf('/') + 1));
                        LuvGlobals.scanMediaFile(activity, saved);
                    }
                }
            }

            Toast.makeText(activity, "Downloaded successfully!", Toast.LENGTH_SHORT).show();
            selectedArrayList.clear();
            selectedCount = 0;
            multiSelectMode = false;
            mBinding.layoutMultiSelect.setVisibility(View.GONE);
            mBinding.layoutTitle.setVisibility(View.VISIBLE);
            SdVideoAdapter.multiSelectEnabled = false;
            SdVideoAdapter.selectionMode = false;
            SdVideoAdapter.selectionState = 0;

            ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).refresh();
            ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).refresh();

        } catch (IOException e) {
            // An IOException stops the loop. Files copied before it remain saved, and the
            // selection and toolbar stay as they were so the user can retry.
            Toast.makeText(activity, "Download failed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry target for setDfWhatsAppSlider. If the fragment manager still refuses, the
     * IllegalStateException is dropped and no slider appears.
     */
    private void showWhatsAppSlider() {
        try {
            dfWhatsAppSlider.show(getSupportFragmentManager(), "WhatsAppVideo");
        } catch (IllegalStateException e) {
        }
    }

    private void selectRecentTab(View view) {
        mBinding.viewPager.setCurrentItem(0);
    }

    private void selectDownloadedTab(View view) {
        mBinding.viewPager.setCurrentItem(1);
    }

    /**
     * Highlights the selected tab in the app's light color and grays the other. The refresh button
     * is shown only on the recent tab, the one its handler refreshes.
     */
    private void updateTabColors(int position) {
        switch (position) {
            case 0:
                mBinding.ivRecentTab.setColorFilter(ContextCompat.getColor(activity, rolex.video.status.maker.R.color.app_light_white_color));
                mBinding.tvRecentTab.setTextColor(ContextCompat.getColor(activity, rolex.video.status.maker.R.color.app_light_white_color));
                mBinding.ivDownloadedTab.setColorFilter(Color.parseColor("#A9A9A9"));
                mBinding.tvDownloadedTab.setTextColor(Color.parseColor("#A9A9A9"));
                mBinding.ivRefresh.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.ivRecentTab.setColorFilter(Color.parseColor("#A9A9A9"));
                mBinding.tvRecentTab.setTextColor(Color.parseColor("#A9A9A9"));
                mBinding.ivDownloadedTab.setColorFilter(ContextCompat.getColor(activity, rolex.video.status.maker.R.color.app_light_white_color));
                mBinding.tvDownloadedTab.setTextColor(ContextCompat.getColor(activity, rolex.video.status.maker.R.color.app_light_white_color));
                mBinding.ivRefresh.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called from the timer thread, so the load is posted to the UI thread. Dismissal or a failure
     * to show both continue through resumeAfterAd, so exit or a pending action is not lost. A
     * failed load clears interstitialPending so a later tick can try again.
     */
    private void loadInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, getResources().getString(rolex.video.status.maker.R.string.gl_PartyDashboardSDActivity_inter), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd iad) {
                        interstitialAd = iad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                resumeAfterAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on show so showInterstitialAd cannot present the same ad
                                // twice.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                resumeAfterAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                        interstitialPending = false;
                    }
                });
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
    }

    /**
     * The banner is added to adContainer only after it has loaded, and any old view is removed
     * first. A failed load hides the whole banner area instead of leaving empty space.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdView adView = new AdView(this);
        bannerAdView = adView;
        adView.setAdUnitId(getString(rolex.video.status.maker.R.string.gl_PartyDashboardSDActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                mBinding.bannerLayout.setVisibility(View.GONE);
                mBinding.adContainer.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.adContainer.removeAllViews();
                mBinding.adContainer.addView(adView);
                mBinding.bannerLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Return point for the share chooser (100) and for request 89; every result is then also
     * forwarded to the recent-tab fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100: returned from the share chooser
        if (requestCode == 100 && shareInterstitialAd != null) {
            shareInterstitialAd.show(this);
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        } else if (requestCode == 100 && facebookShareInterstitialAd != null && facebookShareInterstitialAd.isAdLoaded()) {
            facebookShareInterstitialAd.show();
            LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        }

        // Request 89 returning RESULT_OK is turned into a broadcast with this action, so receivers
        // registered for it can react.
        if (requestCode == 89 && resultCode == activity.RESULT_OK) {
            Intent i = new Intent("com.welvanor.luv.luv_activity.BR_DELETE_STATUS");
            activity.sendBroadcast(i);
        }

        // Forwarded only when the recent fragment exists, so requests it started still reach its
        // own onActivityResult.
        if (adapterDashFragments != null && adapterDashFragments.getExistingFragment(0) != null) {
            adapterDashFragments.getExistingFragment(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves an active multi-select on the current tab, resetting the same flags as
        // a page change. Only with no selection active does it start the exit path.
        if (mBinding.viewPager.getCurrentItem() == 0 && SdVideoAdapter.multiSelectEnabled) {
            selectedArrayList.clear();
            multiSelectMode = false;
            selectedCount = 0;
            SdVideoAdapter.selectionMode = false;
            SdVideoAdapter.selectionState = 0;
            SdVideoAdapter.multiSelectEnabled = false;
            ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).updateEmptyView();
            mBinding.layoutMultiSelect.setVisibility(View.GONE);
            mBinding.layoutTitle.setVisibility(View.VISIBLE);
        } else if (mBinding.viewPager.getCurrentItem() == 1 && LuvGlobals.isDownloadedMultiSelect) {
            selectedDownloadedArrayList.clear();
            multiSelectMode = false;
            selectedCount = 0;
            LuvGlobals.isDownloadedAllSelected = false;
            LuvGlobals.downloadedSelectAction = 0;
            LuvGlobals.isDownloadedMultiSelect = false;
            ((DownloadedFragment) adapterDashFragments.getExistingFragment(1)).resetLayout();
            mBinding.layoutMultiSelect.setVisibility(View.GONE);
            mBinding.layoutTitle.setVisibility(View.VISIBLE);
        } else {
            // Must be set before showInterstitialAd, because resumeAfterAd may run right away, or
            // later when the ad is dismissed, and it reads this flag to finish the activity.
            exitRequested = true;
            showInterstitialAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the 500 ms task from reaching into this destroyed activity.
        if (adTimer != null) {
            adTimer.cancel();
        }
        // Ad objects are released here; any exception while destroying them is ignored so teardown
        // still completes.
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (facebookInterstitialAd != null) {
                facebookInterstitialAd.destroy();
            }
            if (facebookShareInterstitialAd != null) {
                facebookShareInterstitialAd.destroy();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;

        // A "whatsapp" marker left in mClickButton makes the recent tab refresh once on return,
        // and clearing it keeps later resumes from refreshing again.
        if (!mClickButton.isEmpty() && mClickButton.equalsIgnoreCase("whatsapp")) {
            mClickButton = "";
            ((NewStatusFragment) adapterDashFragments.getExistingFragment(0)).refresh();
        }
    }

    /**
     * Runs once, from onCreate. adTimerTask is a single field instance and a TimerTask can be
     * scheduled only once. The first check runs after 500 ms and then every 500 ms.
     */
    private void startAdTimer() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            adTimer = new Timer("SDActivity");
            adTimer.schedule(adTimerTask, 500L, 500L);
        }
    }

    /**
     * Loads the interstitial that onActivityResult shows after a share. Its dismissal stamps the
     * last-ad time again, and its reference is cleared on show so it is used once.
     */
    public void requestNewInterstitial2() {
        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, getResources().getString(rolex.video.status.maker.R.string.gl_Party_share_inter), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd iad) {
                            shareInterstitialAd = iad;
                            shareInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    shareInterstitialAd = null;
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // With no ad loaded, onActivityResult falls through to the Facebook
                            // check and shows nothing from this slot.
                            shareInterstitialAd = null;
                        }
                    });
                }
            });
        }
    }

    /**
     * Replaces any open slider with a new one over the current tab's item list, starting at
     * clickPosition. The tab's fragment type decides which list is used and sets isSaved.
     */
    public void setDfWhatsAppSlider() {
        if (dfWhatsAppSlider != null) {
            if (dfWhatsAppSlider.isAdded() && dfWhatsAppSlider.isVisible()) {
                dfWhatsAppSlider.dismiss();
            }
            dfWhatsAppSlider = null;
        }

        // The type test uses getItem, while the item list is read from getExistingFragment for the
        // same position.
        if (adapterDashFragments.getItem(mBinding.viewPager.getCurrentItem()) instanceof NewStatusFragment) {
            dfWhatsAppSlider = new SliderFragment(((NewStatusFragment) adapterDashFragments.getExistingFragment(mBinding.viewPager.getCurrentItem())).items, clickPosition);
            isSaved = false;
        } else {
            dfWhatsAppSlider = new SliderFragment(((DownloadedFragment) adapterDashFragments.getExistingFragment(mBinding.viewPager.getCurrentItem())).items, clickPosition);
            isSaved = true;
        }

        // DialogFragment.show can fail when the fragment manager no longer accepts transactions.
        try {
            dfWhatsAppSlider.show(getSupportFragmentManager(), "WhatsAppVideo");
        } catch (Exception e) {
            // DialogFragment.show can throw, for example once the activity state has been saved.
            // The same slider is retried once after 500 ms, and a failure of that retry is ignored.
            new Handler().postDelayed(this::showWhatsAppSlider, 500);
        }
    }

    /**
     * Builds the two-page adapter with the titles "Recent" and "Downloaded", which fixes page 0 as
     * recent and page 1 as downloaded throughout this class.
     */
    public void setVpDashboard(ViewPager v) {
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("Recent");
        titleList.add("Downloaded");

        adapterDashFragments = new TabPagerAdapter(getSupportFragmentManager(), titleList);
        v.setAdapter(adapterDashFragments);
        // With only two pages, a limit of 2 keeps both pages created by the pager when the user
        // switches tabs.
        v.setOffscreenPageLimit(2);

        mBinding.layoutRecentTab.setOnClickListener(this::selectRecentTab);
        mBinding.layoutDownloadedTab.setOnClickListener(this::selectDownloadedTab);
        // Paints the tabs for the start page; later changes come from onPageSelected.
        updateTabColors(0);
    }

    /**
     * Uses the same 9500 ms early window as the timer. With a 60000 ms duration and the last ad
     * 55000 ms ago, 55000 > 50500, so a preloaded ad is shown. If no ad is ready, or the window is
     * not open, resumeAfterAd runs at once so back never stalls.
     */
    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        long lastAdTimer = LuvAppPreferences.getLastDateForAds(activity);

        if (LuvAppPreferences.getAdShow(activity) && !LuvAppPreferences.getRemoveAds(activity) && currentTime - lastAdTimer > LuvAppPreferences.getAdDuration(activity) - 9500) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                // Clears the pending flag and stamps the time so the timer's next preload waits
                // for a new interval.
                interstitialPending = false;
                LuvAppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                resumeAfterAd();
            }
        } else {
            resumeAfterAd();
        }
    }

    /**
     * Shared continuation after an interstitial is dismissed, fails to show or is skipped. On exit
     * it finishes the activity; otherwise it consumes one pending marker, "resume" first and then
     * "OpenFile".
     */
    private void resumeAfterAd() {
        if (!exitRequested) {
            if (mClickButton.equalsIgnoreCase("resume")) {
                mClickButton = "";
            } else if (strClickButton.equalsIgnoreCase("OpenFile")) {
                strClickButton = "";
                setDfWhatsAppSlider();
                mBinding.viewPager.getCurrentItem();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Downloaded-tab toolbar: delete is shown and download hidden, since those files are already
     * saved.
     */
    public void turnOnMultipleDownloaded() {
        mBinding.layoutMultiSelect.setVisibility(View.VISIBLE);
        mBinding.layoutTitle.setVisibility(View.GONE);
        mBinding.ivDownload.setVisibility(View.GONE);
        mBinding.ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Recent-tab toolbar: download is shown and delete hidden. Each call also counts one more
     * selected item in the shared selectedCount.
     */
    public void turnOnMultipleNew() {
        mBinding.layoutMultiSelect.setVisibility(View.VISIBLE);
        mBinding.ivDownload.setVisibility(View.VISIBLE);
        mBinding.layoutTitle.setVisibility(View.GONE);
        mBinding.ivDelete.setVisibility(View.GONE);
        selectedCount++;
    }
}
