/*
 * Binds a user list row: avatar, full name, username, time text, favorite checkbox and a bottom
 * divider inside a root LinearLayout. The constructor maps seven slots into the superclass fields,
 * clears the root tag, and requests a first pass, which only resets dirtyFlags because there are
 * no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class UserItemBinding extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 come from these ids, and slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_main_item_main_head, 1);
        sViewsWithIds.put(R.id.tv_item_main_fullname, 2);
        sViewsWithIds.put(R.id.tv_item_main_username, 3);
        sViewsWithIds.put(R.id.tv_item_main_time, 4);
        sViewsWithIds.put(R.id.cbx_item_main_favorite, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
    }

    private long dirtyFlags = -1;

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Superclass order, not slot order: bottom_line from slot 6 goes first as a plain View,
        // and the root LinearLayout from slot 0 goes fourth.
        super(bindingComponent, root, 0,
                (View) bindings[6],
                (CheckBox) bindings[5],
                (ImageView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );

        // Clears the root container's tag after mapping.
        this.llContainer.setTag(null);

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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
