package ads;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.List;

import rolex.video.status.maker.R;

/**
 * Mixes native ads into a list of items. insertAd reserves a null slot in the list at a position
 * and loads an AdMob native ad for it; the loaded ad fills the slot only if the slot still holds
 * null, and the listener is told the position so the list adapter can redraw it. At most maxAds
 * slots are reserved until clearAds, which also drops the ads of loads still under way.
 */
public class AdMixAdapter {

    public interface AdListener {
        void onAdLoaded(int position);
    }

    private final FragmentActivity activity;
    private final int maxAds;
    private final AdListener listener;
    private List<Object> items;
    private int reserved = 0;
    private int generation = 0;

    public AdMixAdapter(FragmentActivity activity, int maxAds, AdListener listener) {
        this.activity = activity;
        this.maxAds = maxAds;
        this.listener = listener;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void insertAd(int position) {
        if (items == null || reserved >= maxAds || position < 0 || position > items.size()) {
            return;
        }
        items.add(position, null);
        reserved++;
        final int loadGeneration = generation;
        try {
            new AdLoader.Builder(activity, activity.getResources().getString(R.string.gl_native_Videolist))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // A list cleared or refilled since the request keeps its own slots.
                            if (loadGeneration != generation || activity.isFinishing()
                                    || position >= items.size() || items.get(position) != null) {
                                nativeAd.destroy();
                                return;
                            }
                            items.set(position, nativeAd);
                            if (listener != null) {
                                listener.onAdLoaded(position);
                            }
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("nativeads", "Failed " + adError.getMessage());
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(new AdManagerAdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgets the reserved slots (the caller clears the list itself) and destroys the ads still
     * held in the list.
     */
    public void clearAds() {
        generation++;
        reserved = 0;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof NativeAd) {
                    ((NativeAd) item).destroy();
                }
            }
        }
    }
}
