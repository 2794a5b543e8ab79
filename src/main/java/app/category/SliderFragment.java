/*
 * Shows a list of status items full-screen in a vertically paging dialog, where each item is
 * either a `ModelSD` media entry or an ad entry. The pager's page-scroll callback records the
 * current `position` and passes it to `updateCurrentItem`. That method binds the visible page:
 * videos get the adapter's shared player, images are loaded with Glide, and ad pages get footer
 * layout params. A banner ad is added below the pager when the app preferences allow it. On
 * dismiss, the host dashboard's active tab fragment scrolls to the last viewed item and the player
 * is released. `reloadAdapter` rebuilds the adapter and returns to `restorePosition`.
 */
package app.category;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.ViewPagerBaseBinding;

import adapters.StatusAdapter;

import ui.ads.AdmobAdViewHolder;
import ui.ads.FacebookAdViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class SliderFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Mixed list of `ModelSD` entries and ad entries; `position` and `restorePosition` index into
     * it.
     */
    public ArrayList<Object> items = new ArrayList<>();
    ViewPagerBaseBinding binding;
    StatusAdapter mediaAdapter;
    Activity activity;
    /**
     * Starts as the page to open on, then follows every page-scroll report; `onDismiss` reads it
     * to scroll the list behind the dialog.
     */
    int position = 0;
    /**
     * Created only when `loadBannerAd` runs, so it stays null while ads are off; `onDestroy`
     * destroys it and clears the reference.
     */
    AdView adView;

    /**
     * The no-argument constructor keeps an empty list and position 0.
     */
    public SliderFragment() {
    }

    public SliderFragment(ArrayList<Object> items, int position) {
        this.items = items;
        this.position = position;
    }

    /**
     * The ad view is attached to `layoutRoot` only after it loads. Both callbacks clear the
     * container first, so a second load never stacks two banners. A failed load hides the divider
     * and leaves the container empty.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(activity);
        adView.setAdUnitId(getString(R.string.gl_PartyDashboardSDActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.divider.setVisibility(View.GONE);
                binding.layoutRoot.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.layoutRoot.removeAllViews();
                binding.layoutRoot.addView(adView);
                binding.divider.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads a banner only when ad showing is enabled and remove-ads is not set.
     */
    private void maybeLoadBannerAd() {
        if (LuvAppPreferences.getAdShow(activity)) {
            if (!LuvAppPreferences.getRemoveAds(activity)) {
                loadBannerAd();
            }
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size, for example 1080 px at density 2.625 gives
        // 411 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Decided by the URL suffix alone, and `endsWith` is case-sensitive, so any other ending,
     * including ".MP4", is handled as an image.
     */
    private boolean isVideo(ModelSD model) {
        return model.getUrl().endsWith(".3gp") || model.getUrl().endsWith(".mp4");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` only affects a dialog created after it, which is why it is called here in
        // `onCreate`.
        setStyle(STYLE_NO_FRAME, R.style.DFVideoFullStyle);
        activity = getActivity();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                getActivity().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getActivity().getWindow().setStatusBarColor(Color.BLACK);
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_whats_slider, container, false);
        // Assumes the fragment is shown as a dialog, since `getDialog()` is dereferenced without a
        // check.
        Window w = getDialog().getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.BLACK);
        // AND with the complement clears only the light-status-bar flag and keeps the other UI
        // flags, so icons draw light on the black bar.
        w.getDecorView().setSystemUiVisibility(w.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    /**
     * Scrolls only the tab fragment matching `selectedTab`: index 0 is cast to `NewStatusFragment`
     * and index 1 to `DownloadedFragment`. A position past the end is stepped back by one, for
     * example 5 items and position 5 scrolls to 4. The player is released in every case.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (activity instanceof VVV_DashboardSDActivity) {
            NewStatusFragment fragment = (NewStatusFragment) ((VVV_DashboardSDActivity) activity).adapterDashFragments.getExistingFragment(0);
            if (((VVV_DashboardSDActivity) activity).selectedTab == 0) {
                if (fragment != null) {
                    if (fragment.isVisible() && !items.isEmpty()) {
                        fragment.scrollTo(position >= items.size() ? position - 1 : position);
                    }
                }
            }
            DownloadedFragment downloadedFragment = (DownloadedFragment) ((VVV_DashboardSDActivity) activity).adapterDashFragments.getExistingFragment(1);
            if (((VVV_DashboardSDActivity) activity).selectedTab == 1) {
                if (downloadedFragment != null) {
                    if (downloadedFragment.isVisible()) {
                        downloadedFragment.scrollTo(position >= items.size() ? position - 1 : position);
                    }
                }
            }
        }
        if (mediaAdapter != null) {
            mediaAdapter.releasePlayer();
        }
    }

    @Override
    public void onPause() {
        if (mediaAdapter != null) {
            if (mediaAdapter.player != null) {
                mediaAdapter.player.setPlayWhenReady(false);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mediaAdapter != null) {
            if (mediaAdapter.player != null) {
                mediaAdapter.player.setPlayWhenReady(true);
            }
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only from here on, so lifecycle calls made before the view is created
        // find `mediaAdapter` null.
        mediaAdapter = new StatusAdapter(items, activity);
        binding.ivIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.maybeLoadBannerAd();
        binding.viewPager2.setVisibility(View.VISIBLE);
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(mediaAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        manager.setItemPrefetchEnabled(false);
        // ViewPager2's first child is its internal `RecyclerView`; turning prefetch off there
        // keeps neighbouring pages from being bound ahead of time.
        RecyclerView rv = (RecyclerView) binding.viewPager2.getChildAt(0);
        rv.getLayoutManager().setItemPrefetchEnabled(false);
        binding.viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Passing false jumps straight to the start page instead of animating through the pages
        // before it.
        binding.viewPager2.setCurrentItem(position, false);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                SliderFragment.this.position = position;
                updateCurrentItem(position, false);
            }
        });
    }

    /**
     * Set by callers before `reloadAdapter` to choose the page shown after the rebuild.
     */
    public int restorePosition = 0;

    /**
     * Releases the old adapter's player before replacing the adapter. The page jump is posted so
     * it runs after the new adapter is attached. A `restorePosition` past the end plays the last
     * item, for example 3 items and restorePosition 3 plays index 2. Only `ModelSD` entries start
     * playback.
     */
    public void reloadAdapter() {
        if (mediaAdapter != null) {
            mediaAdapter.releasePlayer();
        }
        mediaAdapter = new StatusAdapter(items, activity);
        binding.viewPager2.setAdapter(mediaAdapter);
        binding.viewPager2.post(new Runnable() {
            @Override
            public void run() {
                binding.viewPager2.setCurrentItem(restorePosition, false);
                Log.d("Pos ", restorePosition + "");
                if (items.size() > 0) {
                    if (restorePosition >= items.size()) {
                        if (items.get(items.size() - 1) instanceof ModelSD) {
                            playDelayed(items.size() - 1);
                        }
                    } else {
                        if (items.get(restorePosition) instanceof ModelSD) {
                            playDelayed(restorePosition);
                        }
                    }
                }
            }
        });
    }

    public void playDelayed(int position) {
        // The 200 ms delay gives the pager a chance to bind the view holder, which
        // `updateCurrentItem` needs. Passing forced true skips the repeat check and reloads the
        // image.
        binding.viewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCurrentItem(position, true);
            }
        }, 200);
    }

    public int lastPosition = 0;
    /**
     * Stays true until a media page is bound, so repeat reports of the same page keep being
     * processed during setup.
     */
    public boolean initialState = true;

    public void updateCurrentItem(int position, boolean forced) {
        // Nothing to do when the same page is reported again after the first setup
        if (!forced) {
            if (lastPosition == position) {
                if (!initialState) {
                    if (!initialState) {
                        return;
                    }
                }
            }
        }

        RecyclerView rv = (RecyclerView) binding.viewPager2.getChildAt(0);
        // Null when the page is not currently bound; that case only releases the player.
        RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            // Gives `layoutLeft` the current size of `layoutRight` and pins it to the bottom.
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(binding.layoutRight.getWidth(), binding.layoutRight.getHeight());
            leftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.layoutLeft.setLayoutParams(leftParams);

            // `-1` is `MATCH_PARENT` width and `-2` is `WRAP_CONTENT` height, with 40 px side
            // margins for the ad footer.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.alignWithParent = true;
            params.bottomMargin = 0;
            params.leftMargin = 40;
            params.rightMargin = 40;
            if (viewHolder instanceof StatusAdapter.StatusViewHolder) {
                // Drops the previous page's player before a new one is set up for this page.
                mediaAdapter.releasePlayer();

                StatusAdapter.StatusViewHolder statusViewHolder = (StatusAdapter.StatusViewHolder) viewHolder;
                binding.layoutLeft.setVisibility(View.GONE);

                initialState = false;

                // The cast relies on positions bound as `StatusViewHolder` holding `ModelSD`
                // entries.
                if (isVideo((ModelSD) items.get(position))) {
                    statusViewHolder.binding.likeIcon.setVisibility(View.GONE);
                    statusViewHolder.binding.exoPlayer.setVisibility(View.VISIBLE);

                    mediaAdapter.initPlayer(statusViewHolder);
                    // Setting null before the new player detaches the view from any player it
                    // showed earlier.
                    statusViewHolder.binding.exoPlayer.setPlayer(null);
                    statusViewHolder.binding.exoPlayer.setPlayer(mediaAdapter.player);
                    boolean shouldPlay = true;
                    mediaAdapter.player.setPlayWhenReady(shouldPlay);
                } else {
                    statusViewHolder.binding.likeIcon.setVisibility(View.VISIBLE);
                    statusViewHolder.binding.exoPlayer.setVisibility(View.GONE);

                    // The image loads only when forced or when the view has no drawable yet. With
                    // memory and disk caching skipped, each load fetches the URL again.
                    if (forced || statusViewHolder.binding.likeIcon.getDrawable() == null) {
                        com.bumptech.glide.Glide.with(activity).load(((ModelSD) items.get(position)).getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusViewHolder.binding.likeIcon);
                        statusViewHolder.binding.progressBar.setVisibility(View.GONE);
                    }
                    mediaAdapter.releasePlayer();
                }
            } else {
                // Ad pages show `layoutLeft` and apply the bottom-aligned footer params to the
                // ad's container.
                if (viewHolder instanceof FacebookAdViewHolder) {
                    binding.layoutLeft.setVisibility(View.VISIBLE);

                    LinearLayout adElement = ((FacebookAdViewHolder) viewHolder).binding.llFooter;
                    adElement.setLayoutParams(params);
                } else if (viewHolder instanceof AdmobAdViewHolder) {
                    binding.layoutLeft.setVisibility(View.VISIBLE);

                    LinearLayout adElement = ((AdmobAdViewHolder) viewHolder).binding.adContainer;
                    adElement.setLayoutParams(params);
                }
                mediaAdapter.releasePlayer();
            }
        } else {
            mediaAdapter.releasePlayer();
        }
        // Recorded even when no holder was found, so a later unforced report of the same page
        // returns early once `initialState` is false.
        lastPosition = position;
    }

}
