/*
 * Builds the home app bar binding from an inflated view tree. A static table maps view ids and two
 * included layouts to slot numbers, mapBindings fills a 24-slot array from the tree, and the
 * private constructor casts each slot into the matching base-class field. The class has no binding
 * expressions of its own, so a binding pass only clears the dirty flag and forwards to the two
 * nested bindings. The constructor ends by invalidating everything, which schedules the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import pl.droidsonroids.gif.GifImageView;
import rolex.video.status.maker.R;

public class AppBarHomeBindingImpl extends AppBarHomeBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

    static {
        // Sized to the same 24 slots that mapBindings fills. Slot 0 is the root LinearLayout, slot
        // 1 is a RelativeLayout kept privately, slots 2 and 3 receive the nested bindings, and
        // slots 4 to 23 come from the id table below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        // both included layouts live inside view 1
        INCLUDES.setIncludes(1,
                new String[] {"layout_no_internet", "layout_connection_problem"},
                new int[] {2, 3},
                new int[] {R.layout.layout_no_internet, R.layout.layout_connection_problem});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_menu, 4);
        VIEW_IDS.put(R.id.llSearch, 5);
        VIEW_IDS.put(R.id.watermark, 6);
        VIEW_IDS.put(R.id.ltPrimium, 7);
        VIEW_IDS.put(R.id.ltStatusSaver, 8);
        VIEW_IDS.put(R.id.mTabLayout, 9);
        VIEW_IDS.put(R.id.mViewPager, 10);
        VIEW_IDS.put(R.id.progress_loading, 11);
        VIEW_IDS.put(R.id.pb_load_more, 12);
        VIEW_IDS.put(R.id.layout_try_more, 13);
        VIEW_IDS.put(R.id.tv_try_more, 14);
        VIEW_IDS.put(R.id.tv_retry_more, 15);
        VIEW_IDS.put(R.id.pb_retry_loader, 16);
        VIEW_IDS.put(R.id.llAppUpdate, 17);
        VIEW_IDS.put(R.id.tvRestart, 18);
        VIEW_IDS.put(R.id.lladzone, 19);
        VIEW_IDS.put(R.id.separator, 20);
        VIEW_IDS.put(R.id.adZone, 21);
        VIEW_IDS.put(R.id.nativeTemplate, 22);
        VIEW_IDS.put(R.id.native_banner_ad_container, 23);
    }
  // views
  private final RelativeLayout rootLayout3;
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 4, and
   * executeBindings sets it to 0, the only value hasPendingBindings treats as clean.
   */
  private long mDirtyFlags = -1L;

  public AppBarHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
  }
  private AppBarHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count. The remaining arguments follow the base constructor's
    // parameter order, not slot order; for example, adZoneLayout is slot 21 and rootLayout is slot
    // 0.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[21]
        , (AppCompatImageView) bindings[4]
        , (AbstractCardTextBinding) bindings[3]
        , (ConnectionErrorBinding) bindings[2]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[19]
        , (LottieAnimationView) bindings[7]
        , (ImageView) bindings[8]
        , (TabLayout) bindings[9]
        , (ViewPager2) bindings[10]
        , (NativeAdLayout) bindings[23]
        , (LuvTemplateView) bindings[22]
        , (ProgressBar) bindings[12]
        , (ProgressBar) bindings[16]
        , (ProgressBar) bindings[11]
        , (View) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (GifImageView) bindings[6]
        );
    // Registering the two included bindings makes this binding their container, so a rebind either
    // of them requests is routed through this one.
    this.setContainedBinding(connectionProblemLayout);
    this.setContainedBinding(noInternetLayout);
    this.rootLayout.setTag(null);
    this.rootLayout3 = (RelativeLayout) bindings[1];
    this.rootLayout3.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }



  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the nested bindings' pending work now, in a fixed order. Nothing else is bound here
    // because this class has no expressions of its own.
    ViewDataBinding.executeBindingsOn(this.noInternetLayout);
    ViewDataBinding.executeBindingsOn(this.connectionProblemLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (noInternetLayout.hasPendingBindings()) {
        return true;
    }
    if (connectionProblemLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
      this.noInternetLayout.invalidateAll();
      this.connectionProblemLayout.invalidateAll();
    this.requestRebind();
  }

}
