/*
 * Shows a post's media in a pager and lets the user save it, share it, or buy a plan that removes
 * ads. onCreate decodes the post model carried by the Intent into postUrl, caption and the
 * contents list, then wires the header icons. A save looks up or stores a ReelsSavePostModel in
 * LitePal keyed by postUrl. startDownload then fetches the files with FileDownloader when there
 * are several, or the first with PRDownloader otherwise. Progress reaches the same ring either
 * through DownloadListener and DownloadStatusCallback or through updateDownloadProgress. A timer
 * preloads an exit interstitial that onBackPressed shows before leaving.
 */
package com.welvanor.luv.other_tools.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.welvanor.luv.bean.IgtvModel.IgtvNode;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.feed.Node;
import com.welvanor.luv.bean.graph.InstaContent;
import com.welvanor.luv.bean.graph.ShortcodeMedia;
import com.welvanor.luv.bean.story.StoryDetails.Item;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SaveModelShare;
import com.welvanor.luv.other_tools.NewModels.SavedPostDetails;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.PagerLayoutManager;
import com.welvanor.luv.other_tools.utils.PermissionUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.databinding.AbstractSliderBinding;
import app.databinding.ActivityPreviewBinding;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import rolex.video.status.maker.R;

import adapters2.InstaContentPagerAdapter;

import statuses.AppUtils;
import statuses.BillingManager;
import statuses.MediaFileUtils;
import statuses.ToastHelper;

public class PreviewActivity extends AppCompatActivity {
    /**
     * Sent as the User-Agent header on each FileDownloader task built in startDownload; the
     * single-file PRDownloader path does not set it.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2";
    /**
     * Status codes passed through HistoryActivity.DownloadProgressCallback;
     * DownloadStatusCallback.onStatusChanged acts only on these three values.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_DOWNLOAD_CANCELED = 100;
    public static final int CODE_DOWNLOAD_FAILED = -1;
    /**
     * Checked by both share icons. When either permission is missing, the tap only requests the
     * permissions with request code 123.
     */
    public String[] permission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Public because DownloadStatusCallback reads and updates these views as well as this class.
     */
    public ActivityPreviewBinding mBinding;
    public PagerLayoutManager pagerLayoutManager;
    /**
     * One entry per media item, filled in onCreate. Its order fixes both the pager pages and the
     * order of the saved file records.
     */
    ArrayList<InstaContent> contents = new ArrayList<>();
    InstaContentPagerAdapter pagerAdapter;
    /**
     * Index into the saved file records that both share icons use to pick the file to share.
     */
    public int mCurrentPosition;
    /**
     * Key for every LitePal lookup of the saved post. It is built in onCreate from the model's
     * shortcode, taken from the shared model, or, for a story image, replaced by the image URL.
     */
    String postUrl;
    /**
     * mInterstitialAd is the exit ad preloaded by the timer. mInterstitialshare is loaded when
     * media is shared and shown in onActivityResult. Each is set to null once it has been shown.
     */
    public InterstitialAd mInterstitialAd, mInterstitialshare;
    /**
     * Kept so that onDestroy can destroy the banner, whether or not a load callback ever arrived.
     */
    private AdView bannerAdView;
    /**
     * Stays empty unless the incoming model carries caption text; it is handed to the pager
     * adapter.
     */
    String caption = "";
    /**
     * Set when the timer starts a load and cleared in showExitInterstitialAd or when the load
     * fails. Until then, the timer starts no further load.
     */
    public boolean flagAdRequest = false;
    /**
     * Runs adTimerTask every 500 ms from the end of onCreate until onDestroy cancels it.
     */
    private Timer adTimer;
    // Preloads the exit interstitial shortly before the ad interval has elapsed.
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // A load starts only when ads are on, have not been removed by purchase, and the time
            // since the last shown ad is more than the configured ad duration minus 9500 ms. For
            // example, with a duration of 60000 ms, the load starts once more than 50500 ms have
            // passed, so the ad is ready shortly before it may be shown.
            if (LuvAppPreferences.getAdShow(PreviewActivity.this)) {
                if (!LuvAppPreferences.getRemoveAds(PreviewActivity.this)) {
                    if (System.currentTimeMillis() - LuvAppPreferences.getLastDateForAds(PreviewActivity.this) > LuvAppPreferences.getAdDuration(PreviewActivity.this) - 9500) {
                        // The task runs on the timer's thread, and loadInterstitialAd posts the
                        // actual load to the UI thread. No load starts while the screen is paused
                        // or while an earlier request is still pending.
                        if (!flagAdRequest && !isPaused) {
                            flagAdRequest = true;
                            loadInterstitialAd();
                        }
                    }
                }
            }
        }
    };
    /**
     * Set by onPause and cleared by onResume; the timer task reads it to skip loads in the
     * background.
     */
    private boolean isPaused = false;
    /**
     * Set to "back" by onBackPressed. handleBackAfterAd finishes the navigation only while it
     * holds that value.
     */
    public String strClickButton = "";
    /**
     * Decoded in onCreate from the Intent extra of the same name, when that extra is present.
     */
    Item storyItem;
    User user;
    private Context context;
    IgtvNode igtvNode;
    ShortcodeMedia shortcodeMedia;
    /**
     * Scratch values, overwritten for each item while onCreate builds contents.
     */
    String mediaUrl, thumbnailUrl;
    SaveModelShare shareModel;
    /**
     * The record that startDownload reads. Just before each download starts, it is set to either a
     * newly saved record or the existing one found for postUrl.
     */
    ReelsSavePostModel savedPostModel;
    Node node;
    /**
     * Set to true by either download path once the post's download completes.
     */
    boolean isDownloaded = false;
    BillingManager billingManager;

    /**
     * Plays the tap sound, closes the pro dialog and starts the yearly purchase. On completion the
     * bottom layout is hidden and downloadPost saves the post at once.
     */
    private void onYearlyClicked(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
        billingManager.buyYearly(new BillingManager.PurchaseCallback() {
            @Override
            public void onPurchaseCompleted() {
                mBinding.bottomLayout.setVisibility(View.GONE);
                downloadPost();
            }
        });
    }

    /**
     * Drives the ring for the single-file download path. The 100L literal makes the multiply
     * happen in long. For example, currentBytes = 3 and totalBytes = 4 gives 75, and division truncates, so 2 of 3
     * gives 66.
     */
    private void updateDownloadProgress(Progress progress) {
        final long percent = (progress.currentBytes * 100L) / progress.totalBytes;
        // Checked before posting to the UI thread, so no update is queued for a screen that is
        // closing.
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.imageLeft.setVisibility(View.VISIBLE);
                mBinding.progressRing.setVisibility(View.VISIBLE);
                mBinding.emptyText.setVisibility(View.VISIBLE);
                mBinding.iconFirst.setVisibility(View.GONE);
                // The same rules as DownloadStatusCallback.onProgress. Zero resets the ring, and a
                // value below the ring's current progress is ignored. Below 99 the ring and text
                // advance; 99 or 100 hides the progress views and refreshes the gallery.
                if (percent == 0) {
                    mBinding.imageLeft.setVisibility(View.VISIBLE);
                    mBinding.imageLeft.setImageResource(R.drawable.ic_watch_later_black_24dp);
                    mBinding.progressRing.setProgress(0);
                    mBinding.progressRing.setVisibility(View.VISIBLE);
                } else if (percent >= mBinding.progressRing.getProgress() && percent <= 100) {
                    if (percent < 99) {
                        mBinding.imageLeft.setImageResource(R.drawable.bg_trans_cir);
                        mBinding.progressRing.setProgress((int) percent);
                        Log.d("checkprogress", "second " + percent + "%");
                        mBinding.emptyText.setText(percent + "%");
                    } else {
                        mBinding.imageLeft.setVisibility(View.GONE);
                        mBinding.imageLeft.setVisibility(View.GONE);
                        mBinding.progressRing.setVisibility(View.GONE);
                        mBinding.emptyText.setVisibility(View.GONE);
                        GlobalConstant.refreshGallery(PreviewActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when billingManager is null. Otherwise it shows the purchase dialog with three
     * slider images and the monthly and yearly prices, and routes the close, monthly and yearly
     * buttons to their handlers.
     */
    private void showProDialog() {
        if (billingManager != null) {
            AbstractSliderBinding view = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_pro_in_app, null, false);
            Dialog bottomSheetDialog = new Dialog(context, R.style.MyAlertDialog);
            bottomSheetDialog.setContentView(view.getRoot());
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.show();
            ArrayList<SlideModel> images = new ArrayList<>();
            images.add(new SlideModel(R.drawable.slider_01, ScaleTypes.FIT));
            images.add(new SlideModel(R.drawable.slider_02, ScaleTypes.FIT));
            images.add(new SlideModel(R.drawable.slider_03, ScaleTypes.FIT));
            view.promoVideo.setImageList(images);
            view.inappHeading.setText(Html.fromHtml(getResources().getString(R.string.inapp_heading_desc), Html.FROM_HTML_MODE_LEGACY));
            view.txtRestore.setText(Html.fromHtml(getResources().getString(R.string.terms_privacy), Html.FROM_HTML_MODE_LEGACY));
            view.premiumPurchaseTwo.textSecond.setText(billingManager.monthlyPrice + " / Month");
            view.premiumPurchaseThree.textSecond.setText(billingManager.yearlyPrice + " / Year");
            // Each handler plays the tap sound and dismisses this dialog before it acts.
            view.btnCloseInapp.setOnClickListener(dialogView -> onCloseClicked(bottomSheetDialog, dialogView));
            view.premiumPurchaseTwo.frameContainer.setOnClickListener(dialogView -> onMonthlyClicked(bottomSheetDialog, dialogView));
            view.premiumPurchaseThree.frameContainer.setOnClickListener(dialogView -> onYearlyClicked(bottomSheetDialog, dialogView));
        }
    }

    /**
     * Used after a purchase, and mirrors the save icon's inline flow. With a network it looks up
     * the post by postUrl, and the like match treats any % or _ in postUrl as wildcards. If no
     * record is found, a new one is built and saved. If one is found, it is reused, unless its
     * first file is already on disk, in which case only the icons are set. startDownload runs in
     * the two other cases.
     */
    private void downloadPost() {
        List<ReelsSavePostModel> list;
        if (AppUtils.isNetworkAvailable(PreviewActivity.this)) {
            list = LitePal.where("posturl like ?", postUrl).find(ReelsSavePostModel.class);
            if (list.size() == 0) {
                ArrayList<SavedPostDetails> detailsArrayList;
                savedPostModel = new ReelsSavePostModel();
                savedPostModel.setPosturl(postUrl);
                if (user != null) {
                    savedPostModel.setUserSavedDetails(new Gson().toJson(user));
                }
                SavedPostList savedPostList = new SavedPostList();
                detailsArrayList = new ArrayList<>();
                // Each path is the download folder joined with the media URL after
                // MediaFileUtils.stripExtension. The entry keeps that path, the file name taken
                // from it, the video flag, the thumbnail URL and the source URL.
                for (int z = 0; z < contents.size(); z++) {
                    String replicated_filename = contents.get(z).url;
                    String localFilePath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context),
                            MediaFileUtils.stripExtension(replicated_filename));
                    File photofile = new File(localFilePath);
                    SavedPostDetails savedPostDetails = new SavedPostDetails();
                    savedPostDetails.setFilename(photofile.getName());
                    savedPostDetails.setIsVideo(contents.get(z).isVideo);
                    savedPostDetails.setLocalfilepath(localFilePath);
                    savedPostDetails.setThumbnailUrl(contents.get(z).videoThumbnailUrl);
                    savedPostDetails.setMainurl(contents.get(z).url);
                    detailsArrayList.add(savedPostDetails);
                }
                savedPostList.setSavedPostDetails(detailsArrayList);
                savedPostModel.setPostSavedDetails(new Gson().toJson(savedPostList));
                // Only a Node or IgtvNode extra supplies a stored caption. Every other source
                // stores an empty caption, even when onCreate found one for display.
                if (getIntent().hasExtra("Node")) {
                    if (node.getEdgeMediaToCaption().getEdges().size() <= 0) {
                        savedPostModel.setCaption("");
                    } else {
                        savedPostModel.setCaption(node.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                    }
                } else if (getIntent().hasExtra("IgtvNode")) {
                    if (igtvNode.getEdgeMediaToCaption().getEdges().size() <= 0) {
                        savedPostModel.setCaption("");
                    } else {
                        savedPostModel.setCaption(igtvNode.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                    }
                } else {
                    savedPostModel.setCaption("");
                }
                // The record's post count is the number of media items, which onCreate later uses
                // to decide whether to show one entry or all of them.
                savedPostModel.setPostcount(contents.size());
                savedPostModel.save();
            } else {
                SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
                // Only the first file decides whether the post counts as downloaded. If that file
                // is missing, the stored record is reused and startDownload fetches every file
                // again.
                if (new File(savedPost.getSavedPostDetails().get(0).getLocalfilepath()).exists()) {
                    mBinding.iconFirst.setImageResource(R.drawable.ic_view_check);
                    mBinding.iconSecond.setVisibility(View.GONE);
                    mBinding.iconFirst.setVisibility(View.VISIBLE);
                    mBinding.iconSecond.setVisibility(View.VISIBLE);
                    mBinding.iconThird.setVisibility(View.VISIBLE);
                    return;
                } else {
                    savedPostModel = list.get(0);
                }
            }
            startDownload();
        } else {
            ToastHelper.showErrorToast(PreviewActivity.this, "" + getResources().getString(R.string.no_net));
        }
    }

    /**
     * Loads the exit ad on the UI thread and stores it in mInterstitialAd. After the user
     * dismisses it, or it fails to show, handleBackAfterAd completes a pending back press. A load
     * failure clears flagAdRequest so that the timer may try again.
     */
    private void loadInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(PreviewActivity.this, getResources().getString(R.string.gl_PartyVideoPreviewActivity_inter), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        handleBackAfterAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared as soon as the ad shows, so
                                        // showExitInterstitialAd cannot show the same ad a second
                                        // time. showExitInterstitialAd has already cleared
                                        // flagAdRequest, which lets the timer load the next ad.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mInterstitialAd = null;
                                        handleBackAfterAd();
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                mInterstitialAd = null;
                                flagAdRequest = false;
                            }
                        });
            }
        });
    }

    /**
     * The ad view enters containerLayout only in the onAdLoaded() callback. In onAdFailedToLoad() the container is emptied
     * and the divider is hidden, so the layout never holds a blank banner.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        // Stored before the load starts so that onDestroy can release it even if no callback has
        // arrived.
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyVideoPreviewActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mBinding.divider.setVisibility(View.GONE);
                mBinding.containerLayout.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.containerLayout.removeAllViews();
                mBinding.containerLayout.addView(adView);
                mBinding.divider.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Acts only while a back press is pending, and clears the marker first. Calling
     * super.onBackPressed bypasses this class's override, which would otherwise set the marker
     * again and try to show the ad again.
     */
    private void handleBackAfterAd() {
        if (strClickButton.equals("back")) {
            strClickButton = "";
            super.onBackPressed();
        }
    }

    /**
     * The adaptive banner width in dp is the screen width in pixels divided by the density. For
     * example, 1080 px at a density of 3.0 gives 360, and any fractional result is truncated by
     * the int cast.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onCloseClicked(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
    }

    /**
     * The same as onYearlyClicked, but for the monthly plan.
     */
    private void onMonthlyClicked(Dialog dialog, View view) {
        LuvGlobals.playSound(context, R.raw.button_tap);
        dialog.dismiss();
        billingManager.buyMonthly(new BillingManager.PurchaseCallback() {
            @Override
            public void onPurchaseCompleted() {
                mBinding.bottomLayout.setVisibility(View.GONE);
                downloadPost();
            }
        });
    }

    /**
     * Forwards download queue events for multi-file posts to the callback. The index is
     * paths.indexOf(task.getPath()), so it is -1 when that value is not in paths.
     */
    public class DownloadListener extends FileDownloadListener {
        public HistoryActivity.DownloadProgressCallback callback;
        public List<String> paths;
        /**
         * Supplies the post URL passed to the callback, and the key used to find the record whose
         * files are scanned after each task completes.
         */
        ReelsSavePostModel savedPostModel;

        public DownloadListener(List<String> paths, HistoryActivity.DownloadProgressCallback callback,
                                ReelsSavePostModel savedPostModel) {
            this.callback = callback;
            this.paths = paths;
            this.savedPostModel = savedPostModel;
        }

        /**
         * Runs once for each finished task, so a post of N files calls it N times. Each call
         * reports CODE_OK, refreshes the gallery and scans every stored file path of the post, not
         * only this task's file.
         */
        @Override
        protected void completed(BaseDownloadTask task) {
            if (callback != null) {
                int index = paths.indexOf(task.getPath());
                callback.onStatusChanged(CODE_OK, savedPostModel.posturl, index, task.getPath());
                try {
                    GlobalConstant.refreshGallery(PreviewActivity.this);
                    List<ReelsSavePostModel> list = LitePal.where("posturl like ?", savedPostModel.posturl).find(ReelsSavePostModel.class);
                    if (list.size() > 0) {
                        SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
                        for (int z = 0; z < savedPost.getSavedPostDetails().size(); z++) {
                            GlobalConstant.scanMediaFile(PreviewActivity.this, savedPost.getSavedPostDetails().get(z).localfilepath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Each failed task goes to the callback's onFailed, which shows the failure toast.
         */
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (callback != null) {
                paths.indexOf(task.getPath());
                callback.onFailed(CODE_DOWNLOAD_FAILED);
            }
        }

        /**
         * A paused task is reported as CODE_DOWNLOAD_CANCELED, which DownloadStatusCallback turns
         * into a cancel toast.
         */
        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (callback != null) {
                int index = paths.indexOf(task.getPath());
                callback.onStatusChanged(CODE_DOWNLOAD_CANCELED, savedPostModel.posturl, index, task.getPath());
            }
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.e("ok", "pending:" + soFarBytes + ":" + totalBytes);
        }

        /**
         * The percent is 100 times soFarBytes over totalBytes as a double, truncated by the cast;
         * for example, 512 of 2048 gives 25. A totalBytes of 0 gives infinity or NaN, which the
         * cast turns into Integer.MAX_VALUE, ignored as above 100, or 0, which resets the ring.
         * All tasks report to the one ring, which moves only for values at or above its current
         * progress.
         */
        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (callback != null) {
                int mCurrentProgress = (int) ((100L * soFarBytes) / ((double) totalBytes * 1.0));
                int index = paths.indexOf(task.getPath());
                callback.onProgress(savedPostModel.posturl, index, task.getPath(), mCurrentProgress);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.e("ok", "warn:" + task.getStatus());
        }
    }

    /**
     * Request code 100 shows the share interstitial if one has loaded. It also stamps the last-ad
     * time, so the exit ad interval counts from now.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (mInterstitialshare != null) {
                mInterstitialshare.show(this);
                LuvAppPreferences.setLastDateForAds(context, System.currentTimeMillis());
            }
        }
    }

    /**
     * Back never leaves directly. It marks the press, then showExitInterstitialAd either shows the
     * ad, leaving after it is dismissed, or calls handleBackAfterAd at once when no ad is ready.
     */
    @Override
    public void onBackPressed() {
        strClickButton = "back";
        showExitInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while media plays or a download runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        context = PreviewActivity.this;

        // The banner loads only when ads are on and have not been removed by purchase; otherwise
        // its container is hidden.
        if (LuvAppPreferences.getAdShow(this)) {
            if (!LuvAppPreferences.getRemoveAds(context)) {
                loadBannerAd();
            } else {
                mBinding.containerLayout.setVisibility(View.GONE);
            }
        } else {
            mBinding.containerLayout.setVisibility(View.GONE);
        }

        billingManager = new BillingManager(this);
        if (getIntent().hasExtra("User")) {
            user = new Gson().fromJson(getIntent().getStringExtra("User"), User.class);
        }

        // First pass: decode the model from whichever of these extras is present and derive
        // postUrl and caption from it. The story Item extra is handled in the second pass.
        if (getIntent().hasExtra("Node")) {
            node = new Gson().fromJson(getIntent().getStringExtra("Node"), Node.class);
            postUrl = "https://i.instagram.com/p/" + node.getShortcode();
            if (node.getEdgeMediaToCaption().getEdges().size() > 0) {
                caption = node.getEdgeMediaToCaption().getEdges().get(0).getNode().getText();
            }
        } else if (getIntent().hasExtra("IgtvNode")) {
            igtvNode = new Gson().fromJson(getIntent().getStringExtra("IgtvNode"), IgtvNode.class);
            postUrl = "https://i.instagram.com/p/" + igtvNode.getShortcode();
            if (igtvNode.getEdgeMediaToCaption().getEdges().size() > 0) {
                caption = igtvNode.getEdgeMediaToCaption().getEdges().get(0).getNode().getText();
            }
        } else if (getIntent().hasExtra("ShortcodeMedia")) {
            shortcodeMedia = new Gson().fromJson(getIntent().getStringExtra("ShortcodeMedia"), ShortcodeMedia.class);
            postUrl = "https://i.instagram.com/p/" + shortcodeMedia.getShortcode();
            if (shortcodeMedia.getEdgeMediaToCaption().getEdges().size() > 0) {
                caption = shortcodeMedia.getEdgeMediaToCaption().getEdges().get(0).getNode().getText();
            }
        } else if (getIntent().hasExtra("SaveModelShare")) {
            shareModel = new Gson().fromJson(getIntent().getStringExtra("SaveModelShare"),
                    SaveModelShare.class);
            postUrl = shareModel.getPosturl();
            user = new Gson().fromJson(shareModel.getUserSavedDetails(), User.class);
            // A stored caption equal to the text "null" is treated as no caption.
            if (shareModel.getCaption() != null && !TextUtils.isEmpty(shareModel.getCaption())) {
                if (!shareModel.getCaption().equals("null")) {
                    caption = shareModel.getCaption();
                }
            }
        }

        // Second pass: build contents. A GraphSidecar typename adds one entry per child; any other
        // type adds a single entry. Each entry takes the video URL for videos and the display URL
        // otherwise, and always uses the display URL as the thumbnail.
        if (getIntent().hasExtra("Node")) {
            if ("GraphSidecar".equals(node.getTypename())) {
                for (int i = 0; i < node.getEdgeSidecarToChildren().getEdges().size(); i++) {
                    boolean isVideo = node.getEdgeSidecarToChildren().getEdges().get(i).getNode().isVideo();
                    if (isVideo) {
                        mediaUrl = node.getEdgeSidecarToChildren().getEdges().get(i).getNode().getVideoUrl();
                    } else {
                        mediaUrl = node.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    }
                    thumbnailUrl = node.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    contents.add(new InstaContent(mediaUrl, isVideo, thumbnailUrl));
                }
            } else {
                boolean isVideo = node.getIsVideo();
                if (isVideo) {
                    mediaUrl = node.getVideoUrl();
                } else {
                    mediaUrl = node.getDisplayUrl();
                }
                thumbnailUrl = node.getDisplayUrl();
                contents.add(new InstaContent(mediaUrl, isVideo, thumbnailUrl));
            }
        } else if (getIntent().hasExtra("ShortcodeMedia")) {
            if ("GraphSidecar".equals(shortcodeMedia.getTypename())) {
                for (int i = 0; i < shortcodeMedia.getEdgeSidecarToChildren().getEdges().size(); i++) {
                    boolean isVideo = shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().isVideo();
                    if (isVideo) {
                        mediaUrl = shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().getVideoUrl();
                    } else {
                        mediaUrl = shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    }
                    thumbnailUrl = shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    contents.add(new InstaContent(mediaUrl, isVideo, thumbnailUrl));
                }
            } else {
                boolean isVideo = shortcodeMedia.isVideo();
                if (isVideo) {
                    mediaUrl = shortcodeMedia.getVideoUrl();
                } else {
                    mediaUrl = shortcodeMedia.getDisplayUrl();
                }
                thumbnailUrl = shortcodeMedia.getDisplayUrl();
                contents.add(new InstaContent(mediaUrl, isVideo, thumbnailUrl));
            }
        } else if (getIntent().hasExtra("Item")) {
            // postUrl is first built from the story's code. For mediaType 1 it is then replaced by
            // the first image candidate's URL, or the second's when the first is null, so that URL
            // becomes the lookup key for saves.
            storyItem = new Gson().fromJson(getIntent().getStringExtra("Item"), Item.class);
            postUrl = "https://i.instagram.com/p/" + storyItem.getCode();
            if (storyItem.getMediaType() == 1) {
                if (storyItem.getImageVersions2().getCandidates().get(0) != null) {
                    postUrl = storyItem.getImageVersions2().getCandidates().get(0).getUrl();
                } else {
                    postUrl = storyItem.getImageVersions2().getCandidates().get(1).getUrl();
                }
                if (storyItem.getImageVersions2().getCandidates().get(0) != null) {
                    thumbnailUrl = storyItem.getImageVersions2().getCandidates().get(0).getUrl();
                } else {
                    thumbnailUrl = storyItem.getImageVersions2().getCandidates().get(1).getUrl();
                }
                mediaUrl = thumbnailUrl;
                contents.add(new InstaContent(mediaUrl, false, thumbnailUrl));
            } else if (storyItem.getMediaType() == 2) {
                if (storyItem.getImageVersions2().getCandidates().get(0) != null) {
                    thumbnailUrl = storyItem.getImageVersions2().getCandidates().get(0).getUrl();
                } else {
                    thumbnailUrl = storyItem.getImageVersions2().getCandidates().get(1).getUrl();
                }
                mediaUrl = storyItem.getVideoVersions().get(1).getUrl();
                contents.add(new InstaContent(mediaUrl, true, thumbnailUrl));
            }
        } else if (getIntent().hasExtra("IgtvNode")) {
            // An IgtvNode video uses the URL that GlobalConstant.toHost derives from the post page
            // address, rather than a direct media URL.
            boolean isVideo = igtvNode.getIsVideo();
            if (isVideo) {
                mediaUrl = GlobalConstant.toHost("https://www.instagram.com/p/" + igtvNode.getShortcode());
                thumbnailUrl = igtvNode.getDisplayUrl();
            } else {
                mediaUrl = igtvNode.getDisplayUrl();
                thumbnailUrl = igtvNode.getDisplayUrl();
            }
            contents.add(new InstaContent(mediaUrl, isVideo, thumbnailUrl));
        } else if (getIntent().hasExtra("SaveModelShare")) {
            // A saved post reuses its local file paths as both media and thumbnail. With a post
            // count above 1, every stored entry is added. Otherwise only the first is added, and
            // none when the list is empty.
            SavedPostList savedPost = new Gson().fromJson(shareModel.getPostSavedDetails(), SavedPostList.class);
            if (shareModel.getPostcount() > 1) {
                for (int i = 0; i < savedPost.getSavedPostDetails().size(); i++) {
                    if (savedPost.getSavedPostDetails().get(i).isVideo) {
                        contents.add(new InstaContent(savedPost.getSavedPostDetails().get(i).getLocalfilepath(),
                                true, savedPost.getSavedPostDetails().get(i).getLocalfilepath()));
                    } else {
                        contents.add(new InstaContent(savedPost.getSavedPostDetails().get(i).getLocalfilepath(),
                                false, savedPost.getSavedPostDetails().get(i).getLocalfilepath()));
                    }
                }
            } else {
                if (savedPost.getSavedPostDetails().size() > 0) {
                    if (savedPost.getSavedPostDetails().get(0).isVideo) {
                        contents.add(new InstaContent(savedPost.getSavedPostDetails().get(0).getLocalfilepath(),
                                true, savedPost.getSavedPostDetails().get(0).getLocalfilepath()));
                    } else {
                        contents.add(new InstaContent(savedPost.getSavedPostDetails().get(0).getLocalfilepath(),
                                false, savedPost.getSavedPostDetails().get(0).getLocalfilepath()));
                    }
                }
            }
        }

        pagerAdapter = new InstaContentPagerAdapter(getSupportFragmentManager(), this, contents, caption);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mBinding.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // On open, the saved state is shown when a record exists for postUrl and its first file is
        // on disk.
        final List<ReelsSavePostModel> list = LitePal.where("posturl like ?", postUrl).find(ReelsSavePostModel.class);
        if(list.size()>0) {
            SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
            if (new File(savedPost.getSavedPostDetails().get(0).getLocalfilepath()).exists()) {
                mBinding.iconFirst.setVisibility(View.VISIBLE);
                mBinding.iconFirst.setImageResource(R.drawable.ic_view_check);
                mBinding.iconSecond.setVisibility(View.VISIBLE);
                mBinding.iconThird.setVisibility(View.VISIBLE);
            }
        }
        // Share button. With permissions granted, it shares the saved file at mCurrentPosition and
        // starts loading a share interstitial. It does nothing when no record exists or that file
        // is missing.
        mBinding.iconThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PermissionUtils.hasPermissions(PreviewActivity.this, permission)) {
                    PermissionUtils.requestPermissions(PreviewActivity.this, permission, 123);
                } else {
                    final List<ReelsSavePostModel> list = LitePal.where("posturl like ?", postUrl).find(ReelsSavePostModel.class);
                    if(list.size()>0) {
                        SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
                        File file = new File(savedPost.getSavedPostDetails().get(mCurrentPosition).getLocalfilepath());
                        if (file.exists()) {
                            requestNewInterstitial2();
                            GlobalConstant.shareMedia(PreviewActivity.this, file.getPath());
                        }
                    }
                }
            }
        });
        // The same as the share button above, but the file goes through
        // GlobalConstant.shareToInstagram.
        mBinding.iconSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PermissionUtils.hasPermissions(PreviewActivity.this, permission)) {
                    PermissionUtils.requestPermissions(PreviewActivity.this, permission, 123);
                } else {
                    final List<ReelsSavePostModel> list = LitePal.where("posturl like ?", postUrl).find(ReelsSavePostModel.class);
                    if(list.size()>0) {
                        SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
                        File file = new File(savedPost.getSavedPostDetails().get(mCurrentPosition).getLocalfilepath());
                        if (file.exists()) {
                            requestNewInterstitial2();
                            GlobalConstant.shareToInstagram(PreviewActivity.this, file.getPath());
                        }
                    }
                }
            }
        });
        // Save button. With ads on and not removed, it only opens the pro dialog, and the post is
        // saved after a purchase through downloadPost. In the two other cases, both branches below
        // repeat downloadPost's flow inline.
        mBinding.iconFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LuvAppPreferences.getAdShow(PreviewActivity.this)) {
                    if (!LuvAppPreferences.getRemoveAds(PreviewActivity.this)) {
                        showProDialog();
                    } else {
                        if (AppUtils.isNetworkAvailable(PreviewActivity.this)) {
                            final List<ReelsSavePostModel> list = LitePal.where("posturl like ?", postUrl).find(ReelsSavePostModel.class);
                            if (list.size() == 0) {
                                ArrayList<SavedPostDetails> detailsArrayList;
                                savedPostModel = new ReelsSavePostModel();
                                savedPostModel.setPosturl(postUrl);
                                if (user != null) {
                                    savedPostModel.setUserSavedDetails(new Gson().toJson(user));
                                }
                                SavedPostList savedPostList = new SavedPostList();
                                detailsArrayList = new ArrayList<>();
                                for (int z = 0; z < contents.size(); z++) {
                                    String replicated_filename = contents.get(z).url;
                                    String localFilePath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context),
                                            MediaFileUtils.stripExtension(replicated_filename));
                                    File photofile = new File(localFilePath);
                                    SavedPostDetails savedPostDetails = new SavedPostDetails();
                                    savedPostDetails.setFilename(photofile.getName());
                                    savedPostDetails.setIsVideo(contents.get(z).isVideo);
                                    savedPostDetails.setLocalfilepath(localFilePath);
                                    savedPostDetails.setThumbnailUrl(contents.get(z).videoThumbnailUrl);
                                    savedPostDetails.setMainurl(contents.get(z).url);
                                    detailsArrayList.add(savedPostDetails);
                                }
                                savedPostList.setSavedPostDetails(detailsArrayList);
                                savedPostModel.setPostSavedDetails(new Gson().toJson(savedPostList));
                                if (getIntent().hasExtra("Node")) {
                                    if (node.getEdgeMediaToCaption().getEdges().size() <= 0) {
                                        savedPostModel.setCaption("");
                                    } else {
                                        savedPostModel.setCaption(node.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                                    }
                                } else if (getIntent().hasExtra("IgtvNode")) {
                                    if (igtvNode.getEdgeMediaToCaption().getEdges().size() <= 0) {
                                        savedPostModel.setCaption("");
                                    } else {
                                        savedPostModel.setCaption(igtvNode.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                                    }
                                } else {
                                    savedPostModel.setCaption("");
                                }
                                savedPostModel.setPostcount(contents.size());
                                savedPostModel.save();
                            } else {
                                SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
                                if (new File(savedPost.getSavedPostDetails().get(0).getLocalfilepath()).exists()) {
                                    mBinding.iconFirst.setImageResource(R.drawable.ic_view_check);
                                    mBinding.iconSecond.setVisibility(View.GONE);
                                    mBinding.iconFirst.setVisibility(View.VISIBLE);
                                    mBinding.iconSecond.setVisibility(View.VISIBLE);
                                    mBinding.iconThird.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    savedPostModel = list.get(0);
                                }
                            }
                            startDownload();
                        } else {
                            ToastHelper.showErrorToast(PreviewActivity.this, "" + getResources().getString(R.string.no_net));
                        }
                    }
                } else {
                    if (AppUtils.isNetworkAvailable(PreviewActivity.this)) {
                        final List<ReelsSavePostModel> list = LitePal.where("posturl like ?", postUrl).find(ReelsSavePostModel.class);
                        if (list.size() == 0) {
                            ArrayList<SavedPostDetails> detailsArrayList;
                            savedPostModel = new ReelsSavePostModel();
                            savedPostModel.setPosturl(postUrl);
                            if (user != null) {
                                savedPostModel.setUserSavedDetails(new Gson().toJson(user));
                            }
                            SavedPostList savedPostList = new SavedPostList();
                            detailsArrayList = new ArrayList<>();
                            for (int z = 0; z < contents.size(); z++) {
                                String replicated_filename = contents.get(z).url;
                                String localFilePath = MediaFileUtils.combinePath(GlobalConstant.getInstaDownloadDir(context),
                                        MediaFileUtils.stripExtension(replicated_filename));
                                File photofile = new File(localFilePath);
                                SavedPostDetails savedPostDetails = new SavedPostDetails();
                                savedPostDetails.setFilename(photofile.getName());
                                savedPostDetails.setIsVideo(contents.get(z).isVideo);
                                savedPostDetails.setLocalfilepath(localFilePath);
                                savedPostDetails.setThumbnailUrl(contents.get(z).videoThumbnailUrl);
                                savedPostDetails.setMainurl(contents.get(z).url);
                                detailsArrayList.add(savedPostDetails);
                            }
                            savedPostList.setSavedPostDetails(detailsArrayList);
                            savedPostModel.setPostSavedDetails(new Gson().toJson(savedPostList));
                            if (getIntent().hasExtra("Node")) {
                                if (node.getEdgeMediaToCaption().getEdges().size() <= 0) {
                                    savedPostModel.setCaption("");
                                } else {
                                    savedPostModel.setCaption(node.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                                }
                            } else if (getIntent().hasExtra("IgtvNode")) {
                                if (igtvNode.getEdgeMediaToCaption().getEdges().size() <= 0) {
                                    savedPostModel.setCaption("");
                                } else {
                                    savedPostModel.setCaption(igtvNode.getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                                }
                            } else {
                                savedPostModel.setCaption("");
                            }
                            savedPostModel.setPostcount(contents.size());
                            savedPostModel.save();
                        } else {
                            SavedPostList savedPost = new Gson().fromJson(list.get(0).getPostSavedDetails(), SavedPostList.class);
                            if (new File(savedPost.getSavedPostDetails().get(0).getLocalfilepath()).exists()) {
                                mBinding.iconFirst.setImageResource(R.drawable.ic_view_check);
                                mBinding.iconSecond.setVisibility(View.GONE);
                                mBinding.iconFirst.setVisibility(View.VISIBLE);
                                mBinding.iconSecond.setVisibility(View.VISIBLE);
                                mBinding.iconThird.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                savedPostModel = list.get(0);
                            }
                        }
                        startDownload();
                    } else {
                        ToastHelper.showErrorToast(PreviewActivity.this, "" + getResources().getString(R.string.no_net));
                    }
                }
            }
        });

        // Starts the ad timer 500 ms after onCreate, then runs it every 500 ms.
        adTimer = new Timer();
        adTimer.schedule(adTimerTask, 500, 500);

    }

    /**
     * Stops the ad timer and releases the banner before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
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

    /**
     * Loads the share interstitial unless ads are off or removed. onActivityResult shows it, and
     * it is cleared once shown or when the load fails.
     */
    public void requestNewInterstitial2() {
        if (LuvAppPreferences.getAdShow(context)) {
            if (!LuvAppPreferences.getRemoveAds(context)) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this,getResources().getString(R.string.gl_Party_share_inter), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialshare = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                mInterstitialshare = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        mInterstitialshare = null;
                    }
                });
            }
        }
    }

    /**
     * With a loaded exit ad, it clears flagAdRequest so that the timer may preload another, and
     * stamps the last-ad time, which restarts the ad interval. With no ad, it completes any
     * pending back press at once.
     */
    public void showExitInterstitialAd() {
        if (mInterstitialAd != null) {
            flagAdRequest = false;
            LuvAppPreferences.setLastDateForAds(this, System.currentTimeMillis());
            mInterstitialAd.show(this);
        } else {
            handleBackAfterAd();
        }
    }

    /**
     * Requires savedPostModel to be set. It shows a start toast, increments the history count and
     * builds one FileDownloader task per stored file entry, writing to that entry's local path.
     */
    public void startDownload() {
        ToastHelper.showSuccessToast(this, getResources().getString(R.string.start_downloading));
        LuvAppPreferences.setHistoryCount(this, LuvAppPreferences.getHistoryCount(this) + 1);
        final SavedPostList postlist = new Gson().fromJson(savedPostModel.getPostSavedDetails(), SavedPostList.class);
        final List<String> paths = new ArrayList<>();
        List<BaseDownloadTask> tasks = new ArrayList<>();
        if (postlist.getSavedPostDetails().size() > 0) {
            for (int i = 0; i < postlist.getSavedPostDetails().size(); i++) {
                paths.add(postlist.getSavedPostDetails().get(i).getLocalfilepath());
                tasks.add(FileDownloader.getImpl().create(postlist.getSavedPostDetails().get(i).getMainurl())
                        .setPath(postlist.getSavedPostDetails().get(i).getLocalfilepath())
                        .addHeader("User-Agent", USER_AGENT));
            }
        }
        // Two or more tasks run together in a queue that retries each task once and reports
        // through DownloadListener and DownloadStatusCallback. Otherwise the first entry goes to
        // PRDownloader, which saves it in the download folder under the file name of its stored
        // path.
        if (tasks.size() > 1) {
            FileDownloadQueueSet queue = new FileDownloadQueueSet(new DownloadListener(paths,
                    new DownloadStatusCallback(this), savedPostModel));
            queue.setAutoRetryTimes(1);
            queue.downloadTogether(tasks);
            queue.start();
        } else {
            File photofile = new File(postlist.getSavedPostDetails().get(0).getLocalfilepath());
            PRDownloader.download(postlist.getSavedPostDetails().get(0).getMainurl(),
                            GlobalConstant.getInstaDownloadDir(this), photofile.getName())
                    .build()
                    .setOnProgressListener(progress -> updateDownloadProgress(progress))
                    .start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Once the activity is finishing, the completion is dropped; otherwise the
                    // view changes and the toast match the CODE_OK case in DownloadStatusCallback.
                    if (isFinishing()) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mBinding != null) {
                                mBinding.iconSecond.setVisibility(View.VISIBLE);
                                mBinding.iconThird.setVisibility(View.VISIBLE);
                                mBinding.iconFirst.setVisibility(View.VISIBLE);
                                mBinding.iconFirst.setImageResource(R.drawable.ic_view_check);
                                isDownloaded = true;
                                mBinding.imageLeft.setVisibility(View.GONE);
                                mBinding.progressRing.setVisibility(View.GONE);
                                mBinding.emptyText.setVisibility(View.GONE);
                            }
                            ToastHelper.showSuccessToast(PreviewActivity.this, getResources().getString(R.string.toast_download_post_success));
                        }
                    });
                }

                // Any error shows the generic failure toast on the UI thread; the error details
                // are not read.
                @Override
                public void onError(com.downloader.Error error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showErrorToast(PreviewActivity.this, getResources().getString(R.string.exo_download_failed));
                        }
                    });
                }
            });
        }
    }
}
