/*
 * Bundles the views of a list layout as final public fields: a content card with title and image,
 * a floating action button, a badge image, footer layouts, a NativeAdLayout with a
 * LuvTemplateView, a progress bar, a RecyclerView, a separator, a frame container and a retry text
 * inside a RelativeLayout. A concrete subclass resolves each view from the inflated tree and calls
 * the protected constructor. The constructor forwards obj, view and i to ViewDataBinding before
 * storing the rest. There is no behavior here; callers read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class AbstractCardListBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;

    public final FloatingActionButton fab;
    public final ImageView badgeImage;
    public final LinearLayout firstFooterLayout;
    public final LinearLayout secondFooterLayout;
    public final NativeAdLayout adLayout;
    public final LuvTemplateView templateView;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View separatorView;
    public final FrameLayout frameContainer;
    public final TextView retryText;
    public final RelativeLayout tryMoreLayout;

    /**
     * Several parameters share a type: three LinearLayouts, two ImageViews and two TextViews. The
     * compiler therefore cannot catch an argument passed in the wrong position, so the subclass's
     * argument order must follow this list exactly.
     */
    protected AbstractCardListBinding(Object obj,
                                      View view,
                                      int i,
                                      LinearLayout linearLayout,
                                      CardView cardView,
                                      ImageView imageView,
                                      TextView textView,
                                      FloatingActionButton fab,
                                      ImageView imageView2,
                                      LinearLayout layout7,
                                      LinearLayout layout8,
                                      NativeAdLayout adLayout,
                                      LuvTemplateView templateView,
                                      ProgressBar progressBar,
                                      RecyclerView recyclerView,
                                      View view2,
                                      FrameLayout frameLayout,
                                      TextView textView2,
                                      RelativeLayout layout) {
        // i is the count of observable local fields that ViewDataBinding tracks for this binding.
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = textView;

        this.fab = fab;
        this.badgeImage = imageView2;
        this.firstFooterLayout = layout7;
        this.secondFooterLayout = layout8;
        this.adLayout = adLayout;
        this.templateView = templateView;

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // separatorView is typed as plain View, so any view class placed at that spot in the
        // layout is accepted.
        this.separatorView = view2;
        this.frameContainer = frameLayout;
        this.retryText = textView2;
        this.tryMoreLayout = layout;
    }
}
