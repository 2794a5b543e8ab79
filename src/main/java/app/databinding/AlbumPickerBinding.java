/*
 * Connects an inflated album-picker layout of eighteen views to its base binding class. The public
 * constructor has mapBindings walk the view tree and collect views into an 18-slot array, using
 * viewIndexById to pick each id's slot. The private constructor casts each slot to its widget type
 * and hands the views to the superclass. A single dirtyFlags long, guarded by the instance lock,
 * tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it. The class binds no values, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import rolex.video.status.maker.R;

public class AlbumPickerBinding extends MainScreenBaseBinding {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array built by mapBindings, starting at 1 because slot 0 holds
     * the root read in the private constructor; for example R.id.rv_photos maps to slot 8, which
     * is passed on as the rvPhotos argument.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads dirty until the first pass; any nonzero value means bindings
     * are pending.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.toolbar, 1);
        viewIndexById.put(R.id.iv_back, 2);
        viewIndexById.put(R.id.btn_album, 3);
        viewIndexById.put(R.id.tv_title, 4);
        viewIndexById.put(R.id.iv_arrow, 5);
        viewIndexById.put(R.id.cv_done, 6);
        viewIndexById.put(R.id.layout_images, 7);
        viewIndexById.put(R.id.rv_photos, 8);
        viewIndexById.put(R.id.pb_loading, 9);
        viewIndexById.put(R.id.fab, 10);
        viewIndexById.put(R.id.layout_albums, 11);
        viewIndexById.put(R.id.rv_albums, 12);
        viewIndexById.put(R.id.separator, 13);
        viewIndexById.put(R.id.layout_ad, 14);
        viewIndexById.put(R.id.adZone, 15);
        viewIndexById.put(R.id.nativeTemplate, 16);
        viewIndexById.put(R.id.native_banner_ad_container, 17);
    }

    public AlbumPickerBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 18 must cover every slot used below, 0 through 17, since the highest id
        // mapping is slot 17.
        this(
                dataBindingComponent,
                view,
                mapBindings(
                        dataBindingComponent,
                        view,
                        18,    //number of binding views
                        includedLayouts,
                        viewIndexById
                )
        );
    }

    private AlbumPickerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so a new
        // view needs its slot and its parameter position matched by hand; the 0 is the local field
        // count passed to ViewDataBinding.
        super(dataBindingComponent, view, 0,
                (LinearLayout) objArr[15],             //adZone
                (LinearLayout) objArr[3],              //btnAlbum
                (CardView) objArr[6],                   //cvDone
                (FloatingActionButton) objArr[10],      //FAB
                (ImageView) objArr[5],                  //ivArrow
                (ImageView) objArr[2],                  //ivBack
                (RelativeLayout) objArr[14],           //layoutAd
                (LinearLayout) objArr[11],             //llAlbums
                (LinearLayout) objArr[7],              //llImages

                (NativeAdLayout) objArr[17],          //native_banner_ad_container
                (LuvTemplateView) objArr[16],        //native_template
                (ProgressBar) objArr[9],
                (RecyclerView) objArr[12],           //rv_albums
                (RecyclerView) objArr[8],            //rv_photos
                (View) objArr[13],                  //separator
                (Toolbar) objArr[1],                //toolbar
                (TextView) objArr[4]                //tv_title

        );

        // Slot 0 is the layout root, kept in this class rather than passed to the superclass.
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(view);

        // Marks the binding dirty and asks for the first binding pass before the binding is used.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock keeps the flag reset from racing an invalidateAll on another thread.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the pass does not hold this binding's
        // monitor.
        requestRebind();
    }
}
