/*
 * Binds a layout whose RelativeLayout root holds a Toolbar, several ImageViews, crop option texts,
 * an ImageCropView, a LuvStickerView, two progress bars and NativeAdLayout and LuvTemplateView ad
 * containers. The public constructor asks mapBindings for 22 slots: slot 0 is the root and slots 1
 * to 21 come from viewIdIndex. The private constructor casts slots 1 to 21 into the argument order
 * ImageEditorBinding expects and keeps slot 0 itself as rootLayout. There are no bound
 * expressions, so the binding lifecycle only tracks a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.imagecrop.view.ImageCropView;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;
import com.welvanor.luv.luv_stickerView.LuvStickerView;

import rolex.video.status.maker.R;

public class ImageCropBinding extends ImageEditorBinding {
    /**
     * Set to null below, so mapBindings looks for no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdIndex = new SparseIntArray();
        // Each number is an index into the array mapBindings returns and must stay below 22. For
        // example, R.id.cropView maps to slot 15, and objects[15] is cast to ImageCropView as the
        // second view argument.
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.ib_back, 2);
        viewIdIndex.put(R.id.ll_crop, 3);
        viewIdIndex.put(R.id.tv_crop, 4);
        viewIdIndex.put(R.id.tv_no_crop, 5);
        viewIdIndex.put(R.id.iv_rotate, 6);
        viewIdIndex.put(R.id.iv_done, 7);
        viewIdIndex.put(R.id.pb_loading, 8);
        viewIdIndex.put(R.id.ll_main_layout, 9);
        viewIdIndex.put(R.id.ll_container_layout, 10);
        viewIdIndex.put(R.id.iv_blur_image, 11);
        viewIdIndex.put(R.id.ivFake, 12);
        viewIdIndex.put(R.id.stickerView, 13);
        viewIdIndex.put(R.id.pbSticker, 14);
        viewIdIndex.put(R.id.cropView, 15);
        viewIdIndex.put(R.id.layout_load, 16);
        viewIdIndex.put(R.id.lladzone, 17);
        viewIdIndex.put(R.id.separator, 18);
        viewIdIndex.put(R.id.adZone, 19);
        viewIdIndex.put(R.id.nativeTemplate, 20);
        viewIdIndex.put(R.id.native_banner_ad_container, 21);
    }

    public ImageCropBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, includedLayouts, viewIdIndex));
    }

    private ImageCropBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass parameters, not slot order. Slot 19 (adZone) comes first
        // as a LinearLayout, and slot 1 (toolbar) comes near the end as a Toolbar. Slots 16 and 18
        // are passed as plain View, so their cast accepts any view class.
        super(
                dataBindingComponent,
                view,
                0,
                (LinearLayout) objects[19],
                (ImageCropView) objects[15],
                (ImageView) objects[2],
                (ImageView) objects[11],
                (ImageView) objects[7],
                (ImageView) objects[12],
                (ImageView) objects[6],
                (View) objects[16],
                (RelativeLayout) objects[10],
                (LinearLayout) objects[3],
                (FrameLayout) objects[9],
                (LinearLayout) objects[17],
                (NativeAdLayout) objects[21],
                (LuvTemplateView) objects[20],
                (ProgressBar) objects[8],
                (ProgressBar) objects[14],
                (View) objects[18],
                (LuvStickerView) objects[13],
                (Toolbar) objects[1],
                (TextView) objects[4],
                (TextView) objects[5]
        );
        this.dirtyFlags = -1L;
        // The root is not one of the superclass arguments, so this class holds it. Clearing its
        // tag removes the marker mapBindings used to place it in slot 0.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // executeBindings has nothing to apply, so it only resets the flag that invalidateAll set.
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
            // Setting 1 and then requesting a rebind schedules executeBindings; until that call,
            // hasPendingBindings reports true.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
