/*
 * Concrete binding for a video row: a player view with a thumbnail, a play icon and a progress
 * bar, like, download, share and make controls with animations, a warning text, a swipe indicator
 * and ad containers, plus one included no-internet layout. mapBindings fills twenty-seven slots
 * from the id map and the include table. The constructor casts those slots into the parent's
 * fields and registers the included binding. Each override handles this binding's own dirty bit
 * and then passes the invalidate, pending check or execute on to that child.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_utils.likeButton.LikeButton;

import rolex.video.status.maker.R;

public class RowSwipableVideoBindingImpl extends RowSwipableVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * -1 makes the flag nonzero from the start; invalidateAll in the constructor then sets the
     * single bit 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Slots 0 and 1 hold the outer root and the view that hosts the include. They have no entry in
     * the id map and are not passed to the parent constructor, so these two fields are the only
     * references to them.
     */
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final RelativeLayout mainLayout;
    
    static {
        // Twenty-seven slots: 0 and 1 for the two layouts kept here, 2 for the included
        // no-internet binding declared on slot 1, and 3 to 26 for the mapped ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        INCLUDES.setIncludes(1,  new java.lang.String[] {"layout_no_internet"}, new int[] {2}, new int[] {R.layout.layout_no_internet});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.clPreview, 3);
        VIEW_IDS.put(R.id.cv_view, 4);
        VIEW_IDS.put(R.id.exo_player_video_detail, 5);
        VIEW_IDS.put(R.id.ivThumb, 6);
        VIEW_IDS.put(R.id.view_main, 7);
        VIEW_IDS.put(R.id.iv_play_video, 8);
        VIEW_IDS.put(R.id.progressBar_exoplayer, 9);
        VIEW_IDS.put(R.id.ib_back, 10);
        VIEW_IDS.put(R.id.ll_like_quotes, 11);
        VIEW_IDS.put(R.id.iv_premium, 12);
        VIEW_IDS.put(R.id.iv_dp_like, 13);
        VIEW_IDS.put(R.id.lt_like, 14);
        VIEW_IDS.put(R.id.llDownload, 15);
        VIEW_IDS.put(R.id.v_btn_bg, 16);
        VIEW_IDS.put(R.id.btn_like, 17);
        VIEW_IDS.put(R.id.rel_make, 18);
        VIEW_IDS.put(R.id.tv_btn, 19);
        VIEW_IDS.put(R.id.iv_share, 20);
        VIEW_IDS.put(R.id.tv_warning, 21);
        VIEW_IDS.put(R.id.lladzone, 22);
        VIEW_IDS.put(R.id.separator, 23);
        VIEW_IDS.put(R.id.adZone, 24);
        VIEW_IDS.put(R.id.native_banner_ad_container, 25);
        VIEW_IDS.put(R.id.swipeIndicator, 26);
    }

    public RowSwipableVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    private RowSwipableVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, matching the single included binding; following the
        // pattern of 1 shifted left by this count, the all-dirty value used below is 0x2.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[24]
            , (LikeButton) bindings[17]
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[4]
            , (PlayerView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (LottieAnimationView) bindings[12]
            , (ImageView) bindings[20]
            , (ImageView) bindings[6]
            , (ConnectionErrorBinding) bindings[2]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[22]
            , (LottieAnimationView) bindings[14]
            , (NativeAdLayout) bindings[25]
            , (ProgressBar) bindings[9]
            , (RelativeLayout) bindings[18]
            , (View) bindings[23]
            , (RelativeLayout) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[16]
            , (View) bindings[7]
            );
        // Registers the no-internet binding as contained in this one, which fits the calls below
        // that forward invalidation, pending checks and execution to it.
        setContainedBinding(this.noInternetLayout);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty and
        // executeBindingsOn runs it.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the no-internet child has changes of its
        // own.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternetLayout);
    }
}
