/*
 * Binds a LinearLayout-rooted song row into the nine CardItemBinding views: a use-music card,
 * play/pause and thumbnail images, a parent card, a use layout and four texts for duration, note,
 * artist and title. mapBindings builds a ten-slot array from the id table, and the private
 * constructor reorders slots 1 to 9 into the superclass parameter order while keeping slot 0 as
 * the root. The dirty flag only records whether a rebind was requested, since no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rolex.video.status.maker.R;

public class SongItemBinding extends CardItemBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index into the bindings array
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is taken by the root, so these indexes run from 1 to 9, below the count of 10
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNote, 1);
        sViewsWithIds.put(R.id.layout_parent, 2);
        sViewsWithIds.put(R.id.iv_song_thumb, 3);
        sViewsWithIds.put(R.id.iv_play_pause, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.tv_song_title, 6);
        sViewsWithIds.put(R.id.tv_song_artist, 7);
        sViewsWithIds.put(R.id.layout_use, 8);
        sViewsWithIds.put(R.id.cv_use_music, 9);
    }

    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SongItemBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SongItemBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings)
    {
        // The order differs from the table. cv_use_music from slot 9 is the first argument, and
        // the four TextViews come from slots 5, 1, 7 and 6, so duration, note, artist and title
        // can be swapped without a compile error if this list is edited carelessly.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Cleared after mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Turns the initial -1 into 1; any non-zero value means pending.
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
            // Only resets the flag; no view is updated.
            dirtyFlags = 0L;
        }
    }

}
