/*
 * Binds a layout with no expressions. The constructor finds eleven views through mapBindings,
 * hands ten to the base class, keeps the root itself, and tags the root so this binding can be
 * found from it. The dirty flag is the only state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import rolex.video.status.maker.R;

/**
 * Binds the template download dialog: progress bar, message and the native ad frames.
 */
public class DownloadProgressBinding extends FrameGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot in the binding array where mapBindings stores the view with that
        // id. Slots 1 to 10 are used here, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_one, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.loading_bar, 3);
        sViewsWithIds.put(R.id.linear_two, 4);
        sViewsWithIds.put(R.id.frame_one, 5);
        sViewsWithIds.put(R.id.frame_two, 6);
        sViewsWithIds.put(R.id.frame_three, 7);
        sViewsWithIds.put(R.id.linear_three, 8);
        sViewsWithIds.put(R.id.linear_four, 9);
        sViewsWithIds.put(R.id.ad_layout, 10);
    }

    @NonNull
    private final LinearLayout mainLayout;
    /**
     * Starts at -1 so a check made before the first pass already reports pending work.
     */
    private long mDirtyFlags = -1L;

    public DownloadProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: slot 0 for the root plus the ten ids. It must stay one above the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DownloadProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The casts follow the base constructor's
        // parameter order, not slot order, so slot 5 comes first.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (NativeAdLayout) bindings[10]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            );
        this.mainLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mainLayout.setTag(null);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
