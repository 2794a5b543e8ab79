/*
 * Binds a video thumbnail grid item. It holds a card with the thumbnail image, a premium Lottie
 * badge, a new/hot label, the video name and a favorite icon, inside a root RelativeLayout. The
 * constructor maps eight slots, keeps the root itself, and passes the other seven to the
 * superclass. Rebinding only resets dirtyFlags because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import rolex.video.status.maker.R;

public class VideoThumbItemBinding extends LottieCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 come from these ids, and slot 0 is the root RelativeLayout held in
        // rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.cv_video_thumb, 2);
        sViewsWithIds.put(R.id.video_list_thumb, 3);
        sViewsWithIds.put(R.id.ivpremium, 4);
        sViewsWithIds.put(R.id.tvNewHot, 5);
        sViewsWithIds.put(R.id.tv_video_name, 6);
        sViewsWithIds.put(R.id.ivFavourite, 7);
    }

    /**
     * Root view from slot 0, kept here because the superclass constructor takes no parameter for
     * it.
     */
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public VideoThumbItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoThumbItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Superclass order: cv_video_thumb from slot 2 goes first, ivpremium from slot 4 is third
        // as a LottieAnimationView, and parentLayout from slot 1 is fourth.
        super(bindingComponent, root, 0,
                (CardView) bindings[2],
                (ImageView) bindings[7],
                (LottieAnimationView) bindings[4],
                (LinearLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[3]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // A pass only marks the binding clean.
        synchronized (this) {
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
            // Nonzero keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
