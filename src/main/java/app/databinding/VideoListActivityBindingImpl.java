/*
 * Builds a binding for the video list layout on top of SearchToolbarBinding. A static table maps
 * seventeen view ids and two included layouts into a 21-slot array, and the private constructor
 * passes those slots to the superclass. Two RelativeLayouts at slots 0 and 1 are kept privately. A
 * binding pass only clears the dirty flag and forwards to the two contained bindings. The
 * constructor ends with invalidateAll, so the first pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class VideoListActivityBindingImpl extends SearchToolbarBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 2 and 3 receive the nested bindings created for the two includes, and the ids
        // below fill slots 4 to 20.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // both included layouts live inside view 1
        INCLUDES.setIncludes(1,
                new String[] {"layout_no_internet", "layout_connection_problem"},
                new int[] {2, 3},
                new int[] {R.layout.layout_no_internet, R.layout.layout_connection_problem});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.iv_back, 5);
        VIEW_IDS.put(R.id.svSearchVideo, 6);
        VIEW_IDS.put(R.id.rv_video_list, 7);
        VIEW_IDS.put(R.id.rv_search_list, 8);
        VIEW_IDS.put(R.id.pb_loading, 9);
        VIEW_IDS.put(R.id.llNoSearch, 10);
        VIEW_IDS.put(R.id.tvNoResultDescription, 11);
        VIEW_IDS.put(R.id.pb_load_more, 12);
        VIEW_IDS.put(R.id.fab, 13);
        VIEW_IDS.put(R.id.layout_try_more, 14);
        VIEW_IDS.put(R.id.tv_retry_more, 15);
        VIEW_IDS.put(R.id.lladzone, 16);
        VIEW_IDS.put(R.id.separator, 17);
        VIEW_IDS.put(R.id.adZone, 18);
        VIEW_IDS.put(R.id.nativeTemplate, 19);
        VIEW_IDS.put(R.id.native_banner_ad_container, 20);
    }
  // views
  private final RelativeLayout headerLayout;
  private final RelativeLayout bodyLayout;
  /**
   * Follows the same cycle as the other bindings: all bits set at first, 4 after invalidateAll,
   * and 0 after a binding pass.
   */
  private long mDirtyFlags = -1L;

  public VideoListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
  }
  private VideoListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets 2 local fields and the slots in its own parameter order. This includes
    // the SearchView from slot 6 and the nested bindings from slots 3 and 2.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[18]
        , (FloatingActionButton) bindings[13]
        , (ImageView) bindings[5]
        , (AbstractCardTextBinding) bindings[3]
        , (ConnectionErrorBinding) bindings[2]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[16]
        , (NativeAdLayout) bindings[20]
        , (LuvTemplateView) bindings[19]
        , (ProgressBar) bindings[12]
        , (ProgressBar) bindings[9]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[7]
        , (View) bindings[17]
        , (SearchView) bindings[6]
        , (Toolbar) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[15]
        );
    // tryAgainLayout and toolbarInclude are not declared in this class, so they come from the
    // superclass. Registering them makes this binding their container for rebind requests.
    this.setContainedBinding(tryAgainLayout);
    this.setContainedBinding(toolbarInclude);
    this.headerLayout = (RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.bodyLayout = (RelativeLayout) bindings[1];
    this.bodyLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }



  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Forces both contained bindings to run their pending work now, in this order, instead of
    // waiting for separate passes.
    ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    ViewDataBinding.executeBindingsOn(this.tryAgainLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true if this binding or either contained binding is dirty. For example, right after
    // the constructor mDirtyFlags is 4, so the first check already returns true.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (tryAgainLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
      this.toolbarInclude.invalidateAll();
      this.tryAgainLayout.invalidateAll();
    this.requestRebind();
  }

}
