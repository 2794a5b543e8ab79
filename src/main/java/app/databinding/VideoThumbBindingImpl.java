/*
 * Concrete binding for a layout whose root RelativeLayout holds two card views. mapBindings fills
 * three slots, and the constructor casts them into the parent's fields. A single dirty bit passes
 * through invalidateAll, hasPendingBindings and executeBindings, with no bound expressions to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class VideoThumbBindingImpl extends GalleryNativeAdRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cv_video_thumb, 1);
        VIEW_IDS.put(R.id.cvLoadingAd, 2);
    }

    public VideoThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private VideoThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed last and becomes nativeAdContainer, whose layout tag is
        // cleared on the next line.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.nativeAdContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs as soon as super returns and before the constructor body, so the 0x1
     * that invalidateAll sets in the constructor is the value that remains.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
