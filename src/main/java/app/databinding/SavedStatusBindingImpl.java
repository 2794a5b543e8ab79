/*
 * Collects the screen's views into 26 slots: the root at 0, the binding of the included try-again
 * layout at 1, and views found by id at 2 to 25. It then passes them to the superclass in its
 * parameter order. The include is registered as a contained binding, so invalidateAll,
 * hasPendingBindings and executeBindings each reach into it after handling this binding's own
 * flag. The superclass is told of one local field, which holds bit 0x1, so 0x2 marks a full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;
import de.hdodenhof.circleimageview.CircleImageView;

import rolex.video.status.maker.R;

/**
 * Binds the hashtag screen: header with the tag picture and counts, the post list with pull to refresh, the try-again include and ad area.
 */
public class SavedStatusBindingImpl extends AbstractProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of 26 equals the slot count given to mapBindings. Index 0 names the root as the
        // include's parent, and the include's binding object is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"layout_try_again"}, new int[] {1},
                new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.select_check_box, 4);
        sViewsWithIds.put(R.id.first_relative_layout, 5);
        sViewsWithIds.put(R.id.first_icon, 6);
        sViewsWithIds.put(R.id.first_text, 7);
        sViewsWithIds.put(R.id.second_relative_layout, 8);
        sViewsWithIds.put(R.id.second_icon, 9);
        sViewsWithIds.put(R.id.second_text, 10);
        sViewsWithIds.put(R.id.third_relative_layout, 11);
        sViewsWithIds.put(R.id.third_icon, 12);
        sViewsWithIds.put(R.id.third_text, 13);
        sViewsWithIds.put(R.id.fourth_relative_layout, 14);
        sViewsWithIds.put(R.id.fourth_icon, 15);
        sViewsWithIds.put(R.id.fourth_text, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.fab, 20);
        sViewsWithIds.put(R.id.first_layout, 21);
        sViewsWithIds.put(R.id.separator_view, 22);
        sViewsWithIds.put(R.id.second_layout, 23);
        sViewsWithIds.put(R.id.ad_layout, 24);
        sViewsWithIds.put(R.id.template_view, 25);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x2, so no
     * earlier check can see the binding as idle.
     */
    private long mDirtyFlags = -1L;

    public SavedStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 26 must equal the IncludedLayouts size and stay one above the highest id
        // index, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SavedStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 1 holds a binding object rather than a view, which
        // is why it is cast to LayoutTryAgainBinding. The other slots jump around, for example 4
        // before 3, to match the superclass parameters.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (AppCompatCheckBox) bindings[4]
            , (CircleImageView) bindings[3]
            , (FloatingActionButton) bindings[20]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[15]
            , (LayoutTryAgainBinding) bindings[1]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[23]
            , (NativeAdLayout) bindings[24]
            , (LuvTemplateView) bindings[25]
            , (ProgressBar) bindings[19]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RecyclerView) bindings[18]
            , (View) bindings[22]
            , (SwipeRefreshLayout) bindings[17]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[16]
            );
        // The root is kept here because none of the superclass parameters takes slot 0.
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        // Registers the inherited itemBinding as a child, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 0x2 rather than 0x1 because bit 0x1 belongs to the single local field.
            mDirtyFlags = 0x2L;
        }
        // Marks the child stale as well; without this, a full refresh of this binding would leave
        // the child's values untouched.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can still have work queued while this binding's own flags are zero.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets the child run its own pending bindings inside this pass.
        executeBindingsOn(itemBinding);
    }
}
