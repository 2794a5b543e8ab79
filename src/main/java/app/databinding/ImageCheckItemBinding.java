/*
 * Binds an item layout with a RelativeLayout root, three ImageViews, a TextView and a CheckBox.
 * mapBindings fills a six-slot array: slot 0 is the root and slots 1 to 5 come from viewIdIndex.
 * The private constructor reorders these slots into the sequence CheckItemBinding's constructor
 * takes. With no bound expressions, executeBindings only clears dirtyFlags, and invalidateAll sets
 * the flag and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class ImageCheckItemBinding extends CheckItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.img_item_img_check_img, 1);
        viewIdIndex.put(R.id.tv_item_img_check_is_video, 2);
        viewIdIndex.put(R.id.tv_item_img_check_time, 3);
        viewIdIndex.put(R.id.cbx_item_img_check, 4);
        viewIdIndex.put(R.id.img_item_img_ready, 5);
    }

    public ImageCheckItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 6 must exceed the highest slot in viewIdIndex (5); a larger id index would fall
        // outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdIndex));
    }

    private ImageCheckItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order. Slot 4
        // (cbx_item_img_check) goes first as the CheckBox, and the root in slot 0 goes fourth.
        // Each cast must match the view type at that id, or construction throws
        // ClassCastException.
        super(
                dataBindingComponent, view, 0,
                (CheckBox) objects[4],
                (ImageView) objects[1],
                (ImageView) objects[5],
                (RelativeLayout) objects[0],
                (ImageView) objects[2],
                (TextView) objects[3]
        );
        // -1 marks every bit dirty until invalidateAll below narrows the flag to 1. Either value
        // makes hasPendingBindings return true.
        this.dirtyFlags = -1L;
        // Clears the view tag on the superclass field layoutFrameSticker after mapping, so the tag
        // is no longer occupied.
        this.layoutFrameSticker.setTag(null);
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
