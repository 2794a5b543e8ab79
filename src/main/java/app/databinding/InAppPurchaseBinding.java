/*
 * Binds a 13-view screen with three included layouts onto AbstractSliderBinding. The constructor
 * builds the slot array, clears the tags of slots 0, 1 and 2, registers the three nested bindings
 * and marks all of them dirty. After that, invalidateAll, hasPendingBindings and executeBindings
 * each handle this object's mDirtyFlags under a lock. They then pass through selectedBenifits,
 * premiumPurchaseThree and premiumPurchaseTwo in that order.
 */
package app.databinding;

import android.view.View;

public class InAppPurchaseBinding extends AbstractSliderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static  {
        // Two hosts carry includes. Slot 1 holds one item_inapp_benefits layout at slot 3, and
        // slot 2 holds two item_purchase_pack layouts at slots 4 and 5. The same layout file
        // therefore backs two separate nested bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[] {"item_inapp_benefits"},
                new int[] {3},
                new int[] {
                        rolex.video.status.maker.R.layout.item_inapp_benefits});
        sIncludes.setIncludes(2,
                new String[] {"item_purchase_pack", "item_purchase_pack"},
                new int[] {4, 5},
                new int[] {
                        rolex.video.status.maker.R.layout.item_purchase_pack,
                        rolex.video.status.maker.R.layout.item_purchase_pack});
        // Slots 6 to 12 come from view ids; slots 0 to 2 have no id entry and are the root and the
        // two include hosts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(rolex.video.status.maker.R.id.promo_video, 6);
        sViewsWithIds.put(rolex.video.status.maker.R.id.btn_close_inapp, 7);
        sViewsWithIds.put(rolex.video.status.maker.R.id.txt_restore, 8);
        sViewsWithIds.put(rolex.video.status.maker.R.id.inapp_heading, 9);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_terms_of_use, 10);
        sViewsWithIds.put(rolex.video.status.maker.R.id.tv_restore_purchase, 11);
        sViewsWithIds.put(rolex.video.status.maker.R.id.cancellation_policy_desc, 12);
    }

    public InAppPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the highest mapped index, 12, plus one.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
        );
    }

    private InAppPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The 3 equals the number of nested bindings registered below.
        super(bindingComponent, root, 3,
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[12],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[9],
                (android.widget.LinearLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (app.databinding.AbstractAnimationBinding) bindings[3],
                (app.databinding.CounterBinding) bindings[4],
                (app.databinding.CounterBinding) bindings[5],
                (com.denzcoskun.imageslider.ImageSlider) bindings[6],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[8]
    );
        // These are the three slots that mapBindings did not find by id: the two include hosts and
        // the root.
        this.restoreIapLayout.setTag(null);
        this.promoVideoLayout.setTag(null);
        this.rlInappmain.setTag(null);
        this.setContainedBinding(selectedBenifits);
        this.setContainedBinding(premiumPurchaseThree);
        this.setContainedBinding(premiumPurchaseTwo);
        // Ties this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the nested passes, so an invalidation during those passes
            // leaves this object dirty again.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(selectedBenifits);
        executeBindingsOn(premiumPurchaseThree);
        executeBindingsOn(premiumPurchaseTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (selectedBenifits.hasPendingBindings())
            return true;
        if (premiumPurchaseThree.hasPendingBindings())
            return true;
        if (premiumPurchaseTwo.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is binary 1000, one bit above the three local fields given to the super
            // constructor.
            this.mDirtyFlags = 8;
        }
        selectedBenifits.invalidateAll();
        premiumPurchaseThree.invalidateAll();
        premiumPurchaseTwo.invalidateAll();
        this.requestRebind();
    }
}
