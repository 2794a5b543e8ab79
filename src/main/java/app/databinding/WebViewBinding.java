/*
 * Binds the login web-view layout by mapping five ids and one included layout into an eight-slot
 * array and passing the views to InstagramLoginBinding. The extra RelativeLayout at slot 1 is kept
 * in its own field. The included layout's binding is registered as contained, and every rebind
 * call is forwarded to it: executeBindings runs it after clearing this flag, hasPendingBindings
 * checks it when this flag is clear, and invalidateAll invalidates it too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.other_tools.utils.MyAdvancedWebView;

import rolex.video.status.maker.R;

public class WebViewBinding extends InstagramLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Eight entries match the binding array size. Index 1 is the view holding the include,
        // whose binding goes to slot 2.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"layout_no_internet"},
                new int[]{2}, new int[] {R.layout.layout_no_internet});
    }
    private static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.llwebview, 3);
        viewIdsMap.put(R.id.rlprogressbar, 4);
        viewIdsMap.put(R.id.loading_view, 5);
        viewIdsMap.put(R.id.webview, 6);
        viewIdsMap.put(R.id.progress_loading, 7);
    }
    private final RelativeLayout rootLayout5;

    private long dirtyFlags = -1L;
    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,

                        includes, viewIdsMap));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rootLayout; slot 1 is not taken by the superclass and is
        // kept below.
        super(bindingComponent, root, 1
    , (ConnectionErrorBinding) bindings[2]
    , (RelativeLayout) bindings[3]
    , (ProgressBar) bindings[5]
    , (ProgressBar) bindings[7]
    , (RelativeLayout) bindings[4]
    , (LinearLayout) bindings[0]
    , (MyAdvancedWebView) bindings[6]
            );
        // Registers the include's binding with this one as its container.
        this.setContainedBinding(noInternetLayout);
        this.rootLayout5 = (RelativeLayout) bindings[1];
        this.rootLayout5.setTag(null);
        // rootLayout is the root from slot 0; its tag is cleared before setRootTag links this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // Runs after the flag is cleared and outside the lock, so the include binds in the same
        // pass.
        ViewDataBinding.executeBindingsOn(noInternetLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 2, not 1 as the single-layout bindings do. invalidateAll() is then forwarded to the
                // include, so both are marked.
                dirtyFlags = 2;
        }
        noInternetLayout.invalidateAll();
        requestRebind();
    }

}
