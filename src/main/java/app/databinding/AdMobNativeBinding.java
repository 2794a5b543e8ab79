/*
 * Binds a native-ad layout: fifteen id-mapped views plus the root are gathered and passed to the
 * NativeGoogleAdBinding superclass, and the class tracks whether a rebind is pending. The public
 * constructor builds the view array, and the private one casts each slot to its widget type.
 * dirtyFlags is the only state here: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock. No values are bound to views, so a
 * rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import rolex.video.status.maker.R;

public class AdMobNativeBinding extends NativeGoogleAdBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.cv_video_thumb, 1);
        viewIdsMap.put(R.id.native_ad_view, 2);
        viewIdsMap.put(R.id.lladview, 3);
        viewIdsMap.put(R.id.ad_media, 4);
        viewIdsMap.put(R.id.llBottom, 5);
        viewIdsMap.put(R.id.lltop, 6);
        viewIdsMap.put(rolex.video.status.maker.R.id.icon, 7);
        viewIdsMap.put(R.id.rlAdTitle, 8);
        viewIdsMap.put(R.id.primary, 9);
        viewIdsMap.put(R.id.body, 10);
        viewIdsMap.put(R.id.rating_bar, 11);
        viewIdsMap.put(R.id.ad_price, 12);
        viewIdsMap.put(R.id.ad_store, 13);
        viewIdsMap.put(R.id.cta, 14);
        viewIdsMap.put(R.id.cvLoadingAd, 15);
    }

    private long dirtyFlags = -1L;

    public AdMobNativeBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 16 is the fifteen mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdsMap));
    }

    private AdMobNativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example ad_media is slot 4 but is passed first, as the MediaView.
        super(bindingComponent, root, 0
            , (MediaView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (Button) bindings[14]
            , (CardView) bindings[15]
            , (CardView) bindings[1]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (NativeAdView) bindings[2]
            , (TextView) bindings[9]
            , (RatingBar) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[0]);
        // adBody is a superclass field; its tag is cleared before setRootTag links this binding to
        // root.
        this.adBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Queues a rebind so that executeBindings later runs and clears the flag.
        requestRebind();
    }
}
