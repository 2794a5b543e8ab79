/*
 * Binds a story list item. A CardView, an ImageView and two TextViews under a ConstraintLayout
 * root are collected into a five-slot array and passed to DpUserItemBinding. dirtyFlags records a
 * pending rebind: invalidateAll sets it to 1 and requests one, and executeBindings resets it to 0,
 * both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class StoryItemBinding extends DpUserItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids fill slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.llStories, 1);
        viewIdsMap.put(R.id.instaProfileImage, 2);
        viewIdsMap.put(R.id.tvUserName, 3);
        viewIdsMap.put(R.id.tvFullName, 4);
    }

    private long dirtyFlags = -1L;

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: the image at slot 2, the card at slot 1, then
        // slot 4 before slot 3 for the two texts, and the root last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
