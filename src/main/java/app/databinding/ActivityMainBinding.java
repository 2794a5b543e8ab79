/*
 * Maps the inflated drawer layout into a 16-slot array and passes each slot, cast to its view
 * type, to the NavigationDrawerBinding constructor. It has no variables, so each bind only clears
 * its dirty flags. It then forwards invalidation, pending checks and execution to the included app
 * bar binding, which it registers as a contained binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import rolex.video.status.maker.R;

/**
 * Binds the home screen: the drawer, the included app bar content and the drawer menu items.
 */
public class ActivityMainBinding extends NavigationDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count of 16 has to match the size given to mapBindings in the constructor. Slot 0 is
        // the root, 1 the include, and 2 to 15 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The app_bar_home layout sits directly under the view at index 0, and its binding fills
        // slot 1, which the constructor casts to AppBarHomeBinding.
        sIncludes.setIncludes(0, new String[] {"app_bar_home"}, new int[] {1},
                new int[] {R.layout.app_bar_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.start_frame, 4);
        sViewsWithIds.put(R.id.end_frame, 5);
        sViewsWithIds.put(R.id.home_item, 6);
        sViewsWithIds.put(R.id.settings_item, 7);
        sViewsWithIds.put(R.id.share_item, 8);
        sViewsWithIds.put(R.id.rate_item, 9);
        sViewsWithIds.put(R.id.privacy_item, 10);
        sViewsWithIds.put(R.id.about_item, 11);
        sViewsWithIds.put(R.id.logout_item, 12);
        sViewsWithIds.put(R.id.dark_mode_switch, 13);
        sViewsWithIds.put(R.id.version_text, 14);
        sViewsWithIds.put(R.id.footer_text, 15);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The casts are positional, so the seven LinearLayout menu
        // items in slots 6 to 12 would swap silently if reordered.
        super(bindingComponent, root, 1
            , (AppBarHomeBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[14]
            , (SwitchCompat) bindings[13]
            , (TextView) bindings[15]
            );
        this.drawerLayout.setTag(null);
        // Registering the include ties it to this binding, so lifecycle owner changes set on this
        // binding reach it too.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is reserved for the one local field, so the all-dirty mark is bit 1, value
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        // The child is marked before requestRebind, so the single rebind request covers both
        // bindings.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include binds, so an invalidation arriving meanwhile leaves a
            // non-zero flag and another pass follows.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
    }
}
