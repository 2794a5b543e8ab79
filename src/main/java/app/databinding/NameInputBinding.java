/*
 * Binds a layout made of a LinearLayout root, a TextInputLayout and its TextInputEditText.
 * mapBindings fills three slots: the root at 0, til_name at 1 and et_name at 2. The private
 * constructor passes the edit text before the input layout, as TextInputBinding's constructor
 * orders them, and keeps the root in nameInputRoot. With no bound expressions, only the dirty flag
 * changes over the binding's life.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rolex.video.status.maker.R;

public class NameInputBinding extends TextInputBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;
    private final LinearLayout nameInputRoot;

    static {
        includedLayouts = null;
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.til_name, 1);
        viewIdIndex.put(R.id.et_name, 2);
    }

    public NameInputBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdIndex));
    }

    private NameInputBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // objects[2] (et_name) comes first and objects[1] (til_name) second. Swapping them would
        // fail the casts, since the two types differ.
        super(
                dataBindingComponent,
                view,
                0,
                (TextInputEditText) objects[2],
                (TextInputLayout) objects[1]
        );
        this.dirtyFlags = -1L;
        // The root is not passed to TextInputBinding, so it is held here and its mapping tag is
        // cleared.
        this.nameInputRoot = (LinearLayout) objects[0];
        this.nameInputRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns from inside the synchronized block rather than after it. The result is still true
     * exactly while dirtyFlags is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind, so a hasPendingBindings call made between the
            // two steps already reports pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
