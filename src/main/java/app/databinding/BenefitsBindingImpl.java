/*
 * Maps the benefits layout's six views with ids into the base class fields and tracks a single
 * all-dirty bit, since the layout has no variables or includes to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import rolex.video.status.maker.R;

/**
 * Binds the premium benefits block: three animations with their texts.
 */
public class BenefitsBindingImpl extends AbstractAnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings works from the id map alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 alternate animation and text. Slot 0 is the root, which gives the 7 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.first_animation, 1);
        sViewsWithIds.put(R.id.first_text, 2);
        sViewsWithIds.put(R.id.second_animation, 3);
        sViewsWithIds.put(R.id.second_text, 4);
        sViewsWithIds.put(R.id.third_animation, 5);
        sViewsWithIds.put(R.id.third_text, 6);
    }

    @NonNull
    private final LinearLayout mainLayout;
    private long mDirtyFlags = -1L;

    public BenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The base expects the three animations first, taken from the odd slots
        // 1, 3 and 5, then the three texts from 2, 4 and 6.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (LottieAnimationView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // The root LinearLayout is kept here and its mapping tag is cleared.
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, bit 0 alone is the all-dirty mark.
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
            // Nothing is bound, so executing only clears the mask, and hasPendingBindings then
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
