/*
 * Concrete RewardDialogBinding for a dialog layout. mapBindings fills a 12-slot view array from
 * the inflated tree, the private constructor casts each slot to its field type, and the binding
 * then schedules one rebind. With no bound variables, executeBindings only clears the dirty flag,
 * so the only state it tracks is whether that first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class DialogLayoutRemoveWaterMarkAskBindingImpl extends RewardDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 11 come from these ids. Slot 0 is the root, which matches the size of 12 passed
     * to mapBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_main, 1);
        viewsWithIds.put(R.id.tv_alert, 2);
        viewsWithIds.put(R.id.tvDescription, 3);
        viewsWithIds.put(R.id.lock_image, 4);
        viewsWithIds.put(R.id.cv_no, 5);
        viewsWithIds.put(R.id.tv_no, 6);
        viewsWithIds.put(R.id.cv_yes, 7);
        viewsWithIds.put(R.id.img, 8);
        viewsWithIds.put(R.id.tv_yes, 9);
        viewsWithIds.put(R.id.progress_bar_reward, 10);
        viewsWithIds.put(R.id.iv_close, 11);
    }
    private long dirtyFlags = -1L;

    public DialogLayoutRemoveWaterMarkAskBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private DialogLayoutRemoveWaterMarkAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget class in the layout: cv_yes (slot 7) is cast to
        // RelativeLayout and layout_main (slot 1) to CardView. If a widget type in the layout
        // changes but its cast does not, construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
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
