/*
 * Concrete binding for the link dialog. The static table gives eight view ids the indices 1 to 8,
 * mapBindings builds a 9-slot array whose slot 0 is the root, and the private constructor casts
 * each slot into the inherited fields. The layout has no binding expressions, so dirtyFlags alone
 * tracks state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class InsLinkDialogBindingImpl extends InsLinkDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dia_download_ins_link_close, 1);
        sViewsWithIds.put(R.id.dia_download_ins_link_head, 2);
        sViewsWithIds.put(R.id.dia_download_ins_link_title, 3);
        sViewsWithIds.put(R.id.dia_download_ins_link_how_to, 4);
        sViewsWithIds.put(R.id.dia_download_ins_link_et, 5);
        sViewsWithIds.put(R.id.dia_download_ins_link_iv_clear, 6);
        sViewsWithIds.put(R.id.dia_download_ins_link_ins, 7);
        sViewsWithIds.put(R.id.dia_download_ins_link_download, 8);
    }
    private long dirtyFlags = -1L;

    public InsLinkDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InsLinkDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the index order: slot 1 is the close
        // icon, slot 8 the download text and slot 0 the root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (AppCompatEditText) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // The root's layout tag is cleared before setRootTag attaches this binding to it, so later
        // lookups from the root view find the binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The -1L start value makes this true before the first executeBindings; afterwards it
            // is true only between an invalidateAll and the next rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
