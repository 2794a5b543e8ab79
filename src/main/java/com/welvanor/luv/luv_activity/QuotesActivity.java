/*
 * Shows a list of quotes passed in through the intent as tabs in a ViewPager, one custom tab view
 * per quote. onCreate wires the views and builds the pager adapter from the quote list and a main
 * URL. It then shows the tabs and hides the loading layout. Finally it may load an adaptive banner
 * into adZone; onDestroy destroys that banner.
 */
package com.welvanor.luv.luv_activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_model.dashboardmodel.Quote;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import adapters.QuotePagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class QuotesActivity extends AppCompatActivity {

    ArrayList<Quote> quotes;
    String mainUrl;
    public LinearLayout retryLayout;
    public Button retryButton;
    public RelativeLayout loadingLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout adZone;
    private AdView bannerAdView;

    /**
     * Anchored adaptive banners take their width in dp. It is pixels divided by density, so 1080
     * px at density 3.0 gives 360.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The cast truncates, so a width of 360.9 becomes 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        final AdView adView = new AdView(this);
        // The reference is kept so onDestroy can destroy the banner.
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.gl_PartyMainActivity_banner));
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        // On onAdLoaded, adZone is emptied and given this view. On onAdFailedToLoad, it is only emptied, so adZone holds
        // at most this one banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adZone.removeAllViews();
                adZone.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adZone.removeAllViews();
            }
        });
    }
    private void loadBannerIfNeeded() {
        // A banner loads only when the ad-show preference is on and remove-ads is off. Otherwise
        // bannerAdView stays null.
        if (LuvAppPreferences.getAdShow(this) && !LuvAppPreferences.getRemoveAds(this)) {
            loadBannerAd();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when loadBannerIfNeeded skipped the banner.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        Intent intent = getIntent();
        // The quote list arrives inside a Bundle extra named "BUNDLE", under the key "quotelist".
        // The cast to ArrayList<Quote> is unchecked.
        Bundle args = intent.getBundleExtra("BUNDLE");
        quotes = (ArrayList<Quote>) args.getSerializable("quotelist");
        mainUrl = intent.getStringExtra("mainurl");
        retryLayout = findViewById(R.id.llRetry);
        TextView tvHeading = findViewById(R.id.tvHeading);
        retryButton = findViewById(R.id.btnRetry);
        TextView tvOoops = findViewById(R.id.tvOoops);
        loadingLayout = findViewById(R.id.rl_loading_pager);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.mViewPager);
        tabLayout = findViewById(R.id.mTabLayout);
        adZone = findViewById(R.id.adZone);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.tvHeading)).setText(getResources().getString(R.string.daily_feeds));


        QuotePagerAdapter adapter = new QuotePagerAdapter(getSupportFragmentManager(), quotes, mainUrl);

        // The offscreen limit is set to the number of quotes, so every page stays alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(quotes.size());

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // quotes.get(i) assumes the adapter makes exactly one tab per quote, in the same order.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.items_wallpaper, null);
            ((TextView) view.findViewById(R.id.textView1)).setText(quotes.get(i).getTitle());
            tabLayout.getTabAt(i).setCustomView(view);

        }
        // The tabs become visible and the loading layout hides only after all custom tab views are
        // set.
        tabLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);

        // The banner is requested last, after the pager is fully set up.
        loadBannerIfNeeded();
    }
}
