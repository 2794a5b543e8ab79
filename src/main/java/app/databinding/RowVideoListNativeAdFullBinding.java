/*
 * Collects the native ad row's views into fifteen slots, the root at 0 and fourteen ids at 1 to
 * 14, and hands them to the superclass in constructor order. No layouts are included and no fields
 * are observed, so one dirty bit is the whole state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import rolex.video.status.maker.R;

/**
 * Binds the full-size AdMob native ad row.
 */
public class RowVideoListNativeAdFullBinding extends NativeAdTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its own slot, and the highest index is 14, so the array built by
        // mapBindings needs fifteen entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.left_layout, 2);
        sViewsWithIds.put(R.id.right_layout, 3);
        sViewsWithIds.put(R.id.native_ad_view, 4);
        sViewsWithIds.put(R.id.media_view, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.headline_text, 8);
        sViewsWithIds.put(R.id.advertiser_text, 9);
        sViewsWithIds.put(R.id.body_text, 10);
        sViewsWithIds.put(R.id.star_rating, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.store_text, 13);
        sViewsWithIds.put(R.id.call_to_action_button, 14);
    }

    /**
     * All bits are set so the binding counts as pending before the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RowVideoListNativeAdFullBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is one above the highest index in sViewsWithIds; a smaller count would make the
        // casts below read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RowVideoListNativeAdFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (NativeAdView) bindings[4]
            , (MediaView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RatingBar) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (Button) bindings[14]
            );
        // Clears the tag on the inherited contentLayout before setRootTag records this binding on
        // root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flag, and hasPendingBindings
     * returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
