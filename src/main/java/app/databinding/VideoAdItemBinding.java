/*
 * Binds a list item that shows a native ad card. Inside the card are a preview area, the ad
 * container with media, icon, title, body, sponsored and social text, a choices container and a
 * call-to-action button, plus a no-ad view and a download area. The constructor maps twenty slots
 * into the superclass fields, clears the root tag, and queues a first pass that only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import rolex.video.status.maker.R;

public class VideoAdItemBinding extends NativeAdCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 19 come from these ids, and slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPreview, 1);
        sViewsWithIds.put(R.id.cv_video_thumb, 2);
        sViewsWithIds.put(R.id.native_ad_container, 3);
        sViewsWithIds.put(R.id.native_ad_unit, 4);
        sViewsWithIds.put(R.id.ad_unit, 5);
        sViewsWithIds.put(R.id.native_ad_media, 6);
        sViewsWithIds.put(R.id.llbottombutton, 7);
        sViewsWithIds.put(R.id.lltop, 8);
        sViewsWithIds.put(R.id.native_ad_icon, 9);
        sViewsWithIds.put(R.id.native_ad_title, 10);
        sViewsWithIds.put(R.id.adBtn, 11);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 12);
        sViewsWithIds.put(R.id.native_ad_social_context, 13);
        sViewsWithIds.put(R.id.native_ad_body, 14);
        sViewsWithIds.put(R.id.ad_choices_container, 15);
        sViewsWithIds.put(R.id.rlNoadView, 16);
        sViewsWithIds.put(R.id.llDownload, 17);
        sViewsWithIds.put(R.id.v_btn_bg, 18);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 19);
    }

    private long dirtyFlags = -1;

    public VideoAdItemBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root plus nineteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private VideoAdItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Superclass order, not slot order. For example, adBtn from slot 11 goes first, the root
        // from slot 0 goes eighth, and native_ad_icon (slot 9) and native_ad_media (slot 6) are
        // both cast to MediaView.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[11],
                (LinearLayout) bindings[15],
                (RelativeLayout) bindings[5],
                (ConstraintLayout) bindings[1],
                (CardView) bindings[2],
                (ConstraintLayout) bindings[17],
                (LinearLayout) bindings[7],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[8],
                (TextView) bindings[14],
                (Button) bindings[19],
                (NativeAdLayout) bindings[3],
                (MediaView) bindings[9],
                (MediaView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[18]);

        // Clears the tag on relativeMedia once mapping is done.
        this.relativeMedia.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; the pass just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
