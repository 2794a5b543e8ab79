/*
 * Concrete DialogCropPremiumImageBinding for the crop dialog layout. The public constructor has
 * mapBindings walk the inflated view tree once into an 11-slot array, and the private constructor
 * casts each slot to the type its superclass field expects. The layout binds no variables, so the
 * dirty flag only records whether the first bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class CropDialogBindingImpl extends DialogCropPremiumImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
     * numbering starts at 1 and the size passed to mapBindings is 11.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_main, 1);
        viewsWithIds.put(R.id.ll_square_crop, 2);
        viewsWithIds.put(R.id.iv_square, 3);
        viewsWithIds.put(R.id.ll_insta_crop, 4);
        viewsWithIds.put(R.id.iv_4_5, 5);
        viewsWithIds.put(R.id.ll_wa_crop, 6);
        viewsWithIds.put(R.id.iv_9_16, 7);
        viewsWithIds.put(R.id.ll_custom_crop, 8);
        viewsWithIds.put(R.id.iv_customise, 9);
        viewsWithIds.put(R.id.iv_close_dialog, 10);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public CropDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private CropDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 5,
        // mapped from R.id.iv_4_5, becomes ivFourFive, and slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
