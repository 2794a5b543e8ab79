/*
 * Turns an inflated ad row into typed view references. The static table gives 18 ids slots 1 to
 * 18, mapBindings fills a 19-slot array in one pass over the tree, and the private constructor
 * casts the slots into the base's parameter order, starting with the LinearLayout in slot 0. The
 * layout has no variables, so dirty tracking is a single flag. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import rolex.video.status.maker.R;

/**
 * Binds the Facebook native ad row of the video lists.
 */
public class NativeAdItemBindingImpl extends AbstractNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.ad_layout, 3);
        sViewsWithIds.put(R.id.body_layout, 4);
        sViewsWithIds.put(R.id.media_view, 5);
        sViewsWithIds.put(R.id.icon_media_view, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.body_text, 8);
        sViewsWithIds.put(R.id.social_text, 9);
        sViewsWithIds.put(R.id.sponsored_text, 10);
        sViewsWithIds.put(R.id.call_to_action_button, 11);
        sViewsWithIds.put(R.id.first_layout, 12);
        sViewsWithIds.put(R.id.second_layout, 13);
        sViewsWithIds.put(R.id.third_layout, 14);
        sViewsWithIds.put(R.id.footer_layout, 15);
        sViewsWithIds.put(R.id.first_relative_layout, 16);
        sViewsWithIds.put(R.id.second_relative_layout, 17);
        sViewsWithIds.put(R.id.third_relative_layout, 18);
    }

    private long mDirtyFlags = -1L;

    public NativeAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 plus ids up to slot 18; any id added with a higher slot needs this size
        // raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private NativeAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slot numbers: slot 3 goes tenth as the
        // NativeAdLayout. Slots 5 and 6 are both MediaView, and slots 16 to 18 are all
        // RelativeLayout, so swapping within either group compiles but binds the wrong views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (CardView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[7]
            , (Button) bindings[11]
            , (NativeAdLayout) bindings[3]
            , (MediaView) bindings[5]
            , (MediaView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            );
        // contentLayout is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind request sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables exist, so one bit marks the whole binding dirty; hasPendingBindings
            // treats any nonzero value as pending.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so clearing the flag is the whole rebind pass.
            mDirtyFlags = 0;
        }
    }
}
