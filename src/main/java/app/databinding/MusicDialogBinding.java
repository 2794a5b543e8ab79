/*
 * Binds a dialog layout made of a close view, three option rows and a cancel text, and passes them
 * to ThreeRowLayoutBinding while keeping the root LinearLayout itself. A single dirtyFlags field,
 * locked on the instance, records whether a rebind is owed. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class MusicDialogBinding extends ThreeRowLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.dialog_close, 1);
        viewIdsMap.put(R.id.btn_recut_music, 2);
        viewIdsMap.put(R.id.btn_choose_music, 3);
        viewIdsMap.put(R.id.btn_restore_music, 4);
        viewIdsMap.put(R.id.tv_cancle, 5);
    }

    /**
     * Root from slot 0, which the superclass constructor does not take.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public MusicDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }

    private MusicDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order: 3, 2 and 4 for the rows, then the close view
        // at slot 1 as a plain View, and the cancel text at slot 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
