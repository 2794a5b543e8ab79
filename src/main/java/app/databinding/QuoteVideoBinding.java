/*
 * Binds a nine-view saved-video row, with a player view, a slider image, a bottom action bar,
 * three item buttons and a progress bar, to its base binding. mapBindings fills a 9-slot array,
 * the private constructor passes slots 1 to 8 to the superclass, and the RelativeLayout root in
 * slot 0 stays here. dirtyFlags under the instance lock holds the pending state that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;

import rolex.video.status.maker.R;

public class QuoteVideoBinding extends RowSavedVideoBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Eight ids map to slots 1 to 8; for example R.id.ib_delete_item maps to slot 6, passed as the
     * second ImageView argument.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.exo_player_view, 1);
        viewIndexById.put(R.id.iv_slider_image, 2);
        viewIndexById.put(R.id.layout_bottom, 3);
        viewIndexById.put(R.id.ll_edit_quote, 4);
        viewIndexById.put(R.id.ib_save_item, 5);
        viewIndexById.put(R.id.ib_delete_item, 6);
        viewIndexById.put(R.id.ib_share_item, 7);
        viewIndexById.put(R.id.progress_bar, 8);
    }

    public QuoteVideoBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots: the root plus eight mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIndexById));
    }

    private QuoteVideoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The three item buttons are passed in slot order 6, 5, 7, matching the superclass
        // parameters rather than the id table.
        super(dataBindingComponent, view, 0, (PlayerView) objArr[1], (ImageView) objArr[6], (ImageView) objArr[5],
                (ImageView) objArr[7], (ImageView) objArr[2], (LinearLayout) objArr[3], (LinearLayout) objArr[4],
                (ProgressBar) objArr[8]);

        // Slot 0 is the row's root, kept here since the superclass does not receive it.
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty and requests its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; the layout has no bound values.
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
