/*
 * Binds a larger native-ad row. Nineteen id-mapped views and the root LinearLayout are collected
 * into a twenty-slot array and passed, cast to their widget types, to NativeAdRowBinding; two of
 * those slots are cast to rounded image view types from libraries. Apart from the views, the class
 * holds only dirtyFlags, which invalidateAll sets to 1, executeBindings resets to 0 and
 * hasPendingBindings tests, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvanor.luv.luv_utils.LuvRoundRectCornerImageView;

import rolex.video.status.maker.R;

public class NativeAdLargeBinding extends NativeAdRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Values are slots in the binding array; none of them is 0 because slot 0 holds the root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.cv_video_thumb, 1);
        viewIdsMap.put(R.id.ad_view, 2);
        viewIdsMap.put(R.id.rladView, 3);
        viewIdsMap.put(R.id.ivBlurIMage, 4);
        viewIdsMap.put(R.id.rladtext, 5);
        viewIdsMap.put(R.id.ad_media, 6);
        viewIdsMap.put(R.id.llbottom, 7);
        viewIdsMap.put(R.id.llprice, 8);
        viewIdsMap.put(R.id.ad_price, 9);
        viewIdsMap.put(R.id.ad_store, 10);
        viewIdsMap.put(R.id.ad_body, 11);
        viewIdsMap.put(R.id.profile, 12);
        viewIdsMap.put(R.id.ad_icon, 13);
        viewIdsMap.put(R.id.ad_headline, 14);
        viewIdsMap.put(R.id.ad_advertiser, 15);
        viewIdsMap.put(R.id.ad_stars, 16);
        viewIdsMap.put(R.id.rl_install, 17);
        viewIdsMap.put(R.id.ad_call_to_action, 18);
        viewIdsMap.put(R.id.rlNoadView, 19);
    }

    /**
     * All bits are set until the constructor's invalidateAll() call sets the flags to 1.
     */
    private long dirtyFlags = -1L;

    public NativeAdLargeBinding(DataBindingComponent bindingComponent, View root) {
        // Size 20 is the nineteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdsMap));
    }

    private NativeAdLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the fourteenth argument, between slots 7 and 8, because
        // arguments follow the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (Button) bindings[18]
            , (TextView) bindings[14]
            , (LuvRoundRectCornerImageView) bindings[13]
            , (MediaView) bindings[6]
            , (TextView) bindings[9]
            , (RatingBar) bindings[16]
            , (TextView) bindings[10]
            , (NativeAdView) bindings[2]
            , (CardView) bindings[1]
            , (RoundedImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]);
        // secondLayout is a superclass field set by that constructor; its tag is cleared before
        // setRootTag attaches this binding to root.
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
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
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }
}
