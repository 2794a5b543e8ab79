/*
 * Maps eight view ids of an inflated layout to slots 1 to 8, under a RelativeLayout root in slot
 * 0, and passes those views, cast to their widget types, to the superclass. No expressions or
 * included layouts are bound, so the remaining methods only track whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class LoginBinding extends LottieSplashBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    private final RelativeLayout rootLayout;
    
    private long dirtyFlags = -1L;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.login_layout, 1);
        viewIds.put(R.id.close, 2);
        viewIds.put(R.id.imageView3, 3);
        viewIds.put(R.id.textView1, 4);
        viewIds.put(R.id.textView2, 5);
        viewIds.put(R.id.textView3, 6);
        viewIds.put(R.id.login_to_insta, 7);
        viewIds.put(R.id.textView4, 8);
    }
    
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 9 covers the root plus the eight ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at an id is of another class, construction fails here with a
        // ClassCastException. For example, slot 3 holding a plain ImageView instead of a
        // LottieAnimationView would fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Called after the root's tag is cleared, so the binding stored on the root is not wiped.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
