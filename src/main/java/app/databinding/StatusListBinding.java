/*
 * Binds a fourteen-view status list layout to its base binding: a list with loading indicators and
 * a FAB, a no-status panel and a no-permission panel. mapBindings fills a 14-slot array, the
 * private constructor casts slots 1 to 13 for the superclass, and the RelativeLayout root stays
 * here. dirtyFlags, under the instance lock, is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import rolex.video.status.maker.R;

public class StatusListBinding extends FabListBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Thirteen ids map to slots 1 to 13; for example R.id.cv_go_wa maps to slot 7, the first
     * CardView argument.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.rv_new_images_videos, 1);
        viewIndexById.put(R.id.progress_new_story, 2);
        viewIndexById.put(R.id.fab, 3);
        viewIndexById.put(R.id.pb_load_more, 4);
        viewIndexById.put(R.id.llNoStatus, 5);
        viewIndexById.put(R.id.tv_connection_prob, 6);
        viewIndexById.put(R.id.cv_go_wa, 7);
        viewIndexById.put(R.id.llNoPermission, 8);
        viewIndexById.put(R.id.ivNoPermission, 9);
        viewIndexById.put(R.id.tvTitlePermission, 10);
        viewIndexById.put(R.id.tvNoPermission, 11);
        viewIndexById.put(R.id.cv_Permission, 12);
        viewIndexById.put(R.id.lyPermission, 13);
    }

    public StatusListBinding(DataBindingComponent dataBindingComponent, View view) {
        // 14 slots: the root plus thirteen mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includedLayouts, viewIndexById));
    }

    private StatusListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments are grouped by type in superclass order, not slot order; both CardViews, slots
        // 7 and 12, come first.
        super(dataBindingComponent, view, 0, (CardView) objArr[7], (CardView) objArr[12], (FloatingActionButton) objArr[3],
                (ImageView) objArr[9], (LinearLayout) objArr[8], (LinearLayout) objArr[5],
                (LinearLayout) objArr[13], (ProgressBar) objArr[4], (ProgressBar) objArr[2],
                (RecyclerView) objArr[1], (TextView) objArr[6], (TextView) objArr[11], (TextView) objArr[10]);
        // Slot 0, the list screen's root, is kept here and not passed on.
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding dirty with a pass requested, as the last constructor step.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the pending flag is reset; no values are bound.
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

    /**
     * Sets the flag and requests a pass; the flag must be set first so the scheduled pass finds
     * work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
