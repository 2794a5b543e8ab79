/*
 * Binds a 10-view dialog layout that has no included layouts and no local fields. The constructor
 * maps views by id into an array, passes typed slots to AbstractDialogBinding, clears the root's
 * tag and marks the binding dirty. invalidateAll sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings only resets the flags to 0 and changes no view, and hasPendingBindings reads
 * them under the same lock.
 */
package app.databinding;

import android.view.View;

public class DialogBinding extends AbstractDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Null because this layout includes no other layouts, so no slots are reserved for nested
        // bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.layout_main, 1);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_alert, 2);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_title, 3);
        sViewsWithIds.put(rolex.video.status.maker.R.id.btn_yes, 4);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_yes, 5);
        sViewsWithIds.put(rolex.video.status.maker.R.id.pb_loading, 6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.cv_no, 7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_no, 8);
        sViewsWithIds.put(rolex.video.status.maker.R.id.iv_close, 9);
    }

    public DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the highest mapped index, 9, plus one, so slots 0 through 9 exist.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
        );
    }

    private DialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[4],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.ImageView) bindings[9],
                (android.widget.FrameLayout) bindings[0],
                (androidx.cardview.widget.CardView) bindings[1],
                (android.widget.ProgressBar) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5]
        );
        // Slot 0 is the root view and has no entry in sViewsWithIds; its tag is cleared once
        // layoutIcon holds it.
        this.layoutIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the lowest bit; with 0 local fields given to super, this class uses no other
            // bit.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
