/*
 * Binds a fourteen-view crop-video dialog layout to its player base binding. The public
 * constructor collects the views into a 14-slot array through mapBindings and viewIndexById. The
 * private constructor casts each slot and passes it to the superclass, keeping only the root here.
 * dirtyFlags, read and written under the instance lock, is the only state: invalidateAll sets it
 * and schedules a pass, and executeBindings clears it without binding any values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;

import rolex.video.status.maker.R;

public class DialogInstaCropVideoBindingImpl extends PlayerBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot table; for example R.id.exo_insta maps to slot 4, which becomes the PlayerView
     * argument.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.toolbar, 1);
        viewIndexById.put(R.id.iv_back, 2);
        viewIndexById.put(R.id.llVideoParent, 3);
        viewIndexById.put(R.id.exo_insta, 4);
        viewIndexById.put(R.id.progressBar_exoplayer, 5);
        viewIndexById.put(R.id.ivThumb, 6);
        viewIndexById.put(R.id.view_main, 7);
        viewIndexById.put(R.id.iv_play_video, 8);
        viewIndexById.put(R.id.layout_main, 9);
        viewIndexById.put(R.id.tvTitle, 10);
        viewIndexById.put(R.id.progress_make_video, 11);
        viewIndexById.put(R.id.tvSkip, 12);
        viewIndexById.put(R.id.tvOk, 13);
    }

    public DialogInstaCropVideoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 14 slots: the root at 0 plus the thirteen mapped ids at 1 through 13.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includedLayouts, viewIndexById));
    }

    private DialogInstaCropVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts must match the view types in the layout; a mismatch fails with ClassCastException
        // here.
        super(dataBindingComponent, view, 0, (PlayerView) objArr[4], (ImageView) objArr[2], (ImageView) objArr[8], (ImageView) objArr[6],
                (LinearLayout) objArr[9], (RelativeLayout) objArr[3], (ProgressBar) objArr[5], (ProgressBar) objArr[11],
                (RelativeLayout) objArr[1], (TextView) objArr[13], (TextView) objArr[12], (TextView) objArr[10], (View) objArr[7]);
        // The root RelativeLayout sits in slot 0 and is the one view not handed to the superclass.
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only resets the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
        // Requests the pass only after the flag is set, so the scheduled executeBindings sees it
        // dirty.
        requestRebind();
    }
}
