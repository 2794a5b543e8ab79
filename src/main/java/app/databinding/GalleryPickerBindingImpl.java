/*
 * Concrete binding for a screen with a toolbar, a photo list and an album list, a loading bar, a
 * floating button and ad containers. mapBindings walks the root with an eighteen-slot array and
 * the id map. The private constructor casts seventeen of those slots into the parent's fields and
 * keeps slot 0, the root LinearLayout, privately. No expressions are bound, so the overrides only
 * move one dirty bit: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class GalleryPickerBindingImpl extends VideoListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * -1 makes the flag nonzero from construction; invalidateAll in the constructor replaces it
     * with the single bit 0x1, which stays until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout4;
    
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.btn_album, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.iv_arrow, 5);
        VIEW_IDS.put(R.id.cv_done, 6);
        VIEW_IDS.put(R.id.layout_images, 7);
        VIEW_IDS.put(R.id.rv_photos, 8);
        VIEW_IDS.put(R.id.pb_loading, 9);
        VIEW_IDS.put(R.id.fab, 10);
        VIEW_IDS.put(R.id.layout_albums, 11);
        VIEW_IDS.put(R.id.rv_albums, 12);
        VIEW_IDS.put(R.id.separator, 13);
        VIEW_IDS.put(R.id.layout_ad, 14);
        VIEW_IDS.put(R.id.adZone, 15);
        VIEW_IDS.put(R.id.nativeTemplate, 16);
        VIEW_IDS.put(R.id.native_banner_ad_container, 17);
    }

    public GalleryPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots means index 0 for the root plus the seventeen ids mapped above, so each
        // slot that the constructor reads is either the root or named in this map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private GalleryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order: slot 15,
        // adZone, comes first and slot 1, the toolbar, comes near the end. An index that points at
        // a view of a different type fails its cast with a ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (CardView) bindings[6]
            , (FloatingActionButton) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (NativeAdLayout) bindings[17]
            , (LuvTemplateView) bindings[16]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[8]
            , (View) bindings[13]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
