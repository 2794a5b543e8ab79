/*
 * Binds a 4-view dialog layout with no includes and no local fields. The constructor maps views by
 * id into slots 0 to 3, hands them to AbstractSuccessDialogBinding, clears the root's tag and
 * marks the binding dirty. Its only pending state is mDirtyFlags, which invalidateAll sets to 1
 * and executeBindings resets to 0 without changing any view.
 */
package app.databinding;

import android.view.View;

public class SuccessDialogBinding extends AbstractSuccessDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.layout_main, 1);
        sViewsWithIds.put(rolex.video.status.maker.R.id.iv_close_success_dialog, 2);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_dialog_success_in_app, 3);
    }

    public SuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the highest mapped index, 3, plus one.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private SuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[3]
        );
        // Slot 0 is the root and is absent from sViewsWithIds; its tag is cleared once the field
        // holds it.
        this.layoutOfSuccess.setTag(null);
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
        // Any nonzero value counts as pending; 1 is enough because no local fields exist.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
