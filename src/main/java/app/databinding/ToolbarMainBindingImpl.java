/*
 * Binds a toolbar layout rooted at an AppBarLayout that contains a Toolbar, an AppCompatImageView
 * and a title TextView. mapBindings returns four slots: the root first and the three ids at 1 to
 * 3. The private constructor hands slots 2, 1 and 3 to ToolbarBinding in that order and keeps the
 * AppBarLayout itself. Binding state is a single dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import rolex.video.status.maker.R;

public class ToolbarMainBindingImpl extends ToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;
    private final AppBarLayout appBarRoot;

    static {
        includedLayouts = null;
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.ib_back, 2);
        viewIdIndex.put(R.id.toolbar_title, 3);
    }

    public ToolbarMainBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots covers the root plus the three ids; raising an id's slot number requires raising
        // this count too.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdIndex));
    }

    private ToolbarMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The image (ib_back, slot 2) precedes the Toolbar (slot 1) because ToolbarBinding's
        // parameters list it first.
        super(
                dataBindingComponent,
                view,
                0,
                (AppCompatImageView) objects[2],
                (Toolbar) objects[1],
                (TextView) objects[3]
        );
        // -1 followed by invalidateAll keeps hasPendingBindings true until the scheduled
        // executeBindings runs.
        this.dirtyFlags = -1L;
        this.appBarRoot = (AppBarLayout) objects[0];
        // ToolbarBinding takes only the three child views, so the AppBarLayout root is held here
        // and its mapping tag is cleared.
        this.appBarRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
