/*
 * Wraps the views of a list layout as final fields: a floating action button, a content layout, a
 * progress bar, a RecyclerView and a text view. A concrete subclass passes in the resolved views.
 * The constructor hands obj, view and i to ViewDataBinding first, then assigns the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final FloatingActionButton fab;

    /**
     * fab is the first view argument even though it is declared last among the fields. Subclasses
     * must pass it before the LinearLayout.
     */
    protected AbstractRecyclerBinding(Object obj, View view, int i,
                                      FloatingActionButton fab,
                                      LinearLayout linearLayout,
                                      ProgressBar progressBar,
                                      RecyclerView recyclerView,
                                      TextView textView) {
        super(obj, view, i);
        this.fab = fab;
        this.contentLayout = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }
}
