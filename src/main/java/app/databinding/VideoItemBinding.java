/*
 * Binds a CardView-rooted video list item into the eighteen ListItemBinding views, covering
 * thumbnails, progress indicators, state and multi-select icons, user info, action and select
 * controls, a title, a speed text and a native ad holder. mapBindings fills a nineteen-slot array
 * from the id table, the private constructor passes slots 1 to 18 in superclass order, and it
 * keeps slot 0 as the cardRoot field. Nothing is bound into the views, so the flag methods only
 * track a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class VideoItemBinding extends ListItemBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index into the bindings array
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 18 leave slot 0 for the root card, and each must stay below the count of 19
        // passed to mapBindings.
        sViewsWithIds.put(R.id.native_ad_layout, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.thumb, 3);
        sViewsWithIds.put(R.id.thumb_apk, 4);
        sViewsWithIds.put(R.id.flag_backg, 5);
        sViewsWithIds.put(R.id.round_progress, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.state, 8);
        sViewsWithIds.put(R.id.multi_icon, 9);
        sViewsWithIds.put(R.id.multi_number, 10);
        sViewsWithIds.put(R.id.tv_video_dur, 11);
        sViewsWithIds.put(R.id.ll_user_msg, 12);
        sViewsWithIds.put(R.id.iv_default_pic, 13);
        sViewsWithIds.put(R.id.tv_username, 14);
        sViewsWithIds.put(R.id.action, 15);
        sViewsWithIds.put(R.id.select, 16);
        // The only entry written with a fully qualified R class; it refers to the same resource
        // class as the others.
        sViewsWithIds.put(rolex.video.status.maker.R.id.title, 17);
        sViewsWithIds.put(R.id.speed, 18);
    }

    private final CardView cardRoot;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings)
    {
        // Argument order is not slot order. For example, action from slot 15 comes first and
        // native_ad_layout from slot 1 is ninth. Several types repeat, such as ImageView, TextView
        // and the two MyImageView thumbnails, so a wrong index compiles but exposes the wrong
        // view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.welvanor.luv.other_tools.utils.RoundProgressBar) bindings[6]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[8]
                , (com.welvanor.luv.other_tools.utils.MyImageView) bindings[3]
                , (com.welvanor.luv.other_tools.utils.MyImageView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                );
        // The root is kept here because ListItemBinding receives only the eighteen inner views.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any non-zero value means pending; 1 overwrites the -1 from the field initializer.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flag is all a rebind does, since no variables feed these views.
            dirtyFlags = 0L;
        }
    }

}
