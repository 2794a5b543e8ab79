/*
 * Holds the views of a list screen as public final references: a RecyclerView with a loading bar,
 * a message text, a card, a floating action button and a content LinearLayout. The protected
 * constructor sets them once from what a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final FloatingActionButton fab;
    public final LinearLayout contentLayout;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    /**
     * Every argument has a distinct type, so an out-of-order call fails to compile rather than
     * wiring the wrong view. The fields never change after this constructor.
     */
    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, FloatingActionButton fab, LinearLayout contentLayout, ProgressBar loadingBar, RecyclerView recyclerView, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
}
