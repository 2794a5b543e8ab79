/*
 * Binds a list screen layout that contains one included layout. The public constructor has
 * mapBindings walk the root into 27 slots using the static include and id tables. The private
 * constructor passes those views to the superclass, registers the included binding and requests a
 * first pass. executeBindings evaluates nothing of its own, so each rebind method also forwards to
 * the included binding, and hasPendingBindings is true when either side has work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class DownloadListBindingImpl extends ItemVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots in all: the include lives inside the view at slot 1, and its binding is stored
        // in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_try_again"},
            new int[] {2},
            new int[] {R.layout.layout_try_again});
        // Id entries start at slot 3 because slots 0 to 2 hold the root, the layout containing the
        // include, and the include itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_un_download, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.rl_avatar, 5);
        sViewsWithIds.put(R.id.cv_highlight_avatar, 6);
        sViewsWithIds.put(R.id.iv_highlight_avatar_status, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.cb_save, 9);
        sViewsWithIds.put(R.id.rel_history, 10);
        sViewsWithIds.put(R.id.iv_history, 11);
        sViewsWithIds.put(R.id.download_num, 12);
        sViewsWithIds.put(R.id.rl_download, 13);
        sViewsWithIds.put(R.id.iv_clear, 14);
        sViewsWithIds.put(R.id.tv_count, 15);
        sViewsWithIds.put(R.id.tv_download_all, 16);
        sViewsWithIds.put(R.id.rl_loading, 17);
        sViewsWithIds.put(R.id.rv_list, 18);
        sViewsWithIds.put(R.id.ll_download, 19);
        sViewsWithIds.put(R.id.fa_download, 20);
        sViewsWithIds.put(R.id.lladzone, 21);
        sViewsWithIds.put(R.id.separator, 22);
        sViewsWithIds.put(R.id.adZone, 23);
        sViewsWithIds.put(R.id.nativeTemplate, 24);
        sViewsWithIds.put(R.id.native_banner_ad_container, 25);
        sViewsWithIds.put(R.id.progress_loading, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DownloadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Hands the filled array to the private constructor so each cast reads from the same
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DownloadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field here, where the screens without an include pass 0. Slot 0 goes to
        // mLlCenterView and slot 2 to the included binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (app.databinding.LayoutTryAgainBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (com.facebook.ads.NativeAdLayout) bindings[25]
            , (com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView) bindings[24]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Registers the included binding as a child of this one. This needs mLayoutTryAgain to be
        // set, so it must follow the super call.
        setContainedBinding(this.mLayoutTryAgain);
        // Clears the tag mapBindings used to find this view, freeing it for app code; the root
        // layout below gets the same treatment.
        this.mLlCenterView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Puts this binding on the root view's tag so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flag access is always under this lock, so this reset and the set in invalidateAll do not
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs the included binding's pending work.
        ViewDataBinding.executeBindingsOn(mLayoutTryAgain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in the included layout alone still makes this binding report pending.
        if (mLayoutTryAgain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets zero.
            mDirtyFlags = 2;
        }
        mLayoutTryAgain.invalidateAll();
        // Schedules the pass that ends in executeBindings; the child was invalidated first, so
        // that pass rebinds it as well.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
