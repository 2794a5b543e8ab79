/*
 * Binds a four-view export-progress layout, a circular progress bar with a message inside a status
 * container, to its base binding. mapBindings fills a 4-slot array and the private constructor
 * hands all of it, root included, to the superclass. dirtyFlags, guarded by the instance lock,
 * tracks pending work; invalidateAll sets it and schedules a pass that only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dinuscxj.progressbar.CircleProgressBar;

import rolex.video.status.maker.R;

public class ExportProgressBinding extends CircleProgressBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps three ids to slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.ll_progress, 1);
        viewIndexById.put(R.id.cp_export_progress, 2);
        viewIndexById.put(R.id.processmessage, 3);
    }

    public ExportProgressBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: the root plus three mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIndexById));
    }

    private ExportProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root LinearLayout in slot 0 is passed to the superclass as its last argument, so no
        // root field is kept here.
        super(dataBindingComponent, view, 0, (CircleProgressBar) objArr[2], (LinearLayout) objArr[1], (TextView) objArr[3], (LinearLayout) objArr[0]);
        // layoutStatus is the superclass field for the root; its tag is cleared.
        this.layoutStatus.setTag(null);
        setRootTag(view);
        // The first invalidateAll moves dirtyFlags from -1 to 1 and requests the initial pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
