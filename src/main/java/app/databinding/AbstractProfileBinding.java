/*
 * Holds the views of one screen as final public fields: a checkbox, a circular avatar, a floating
 * action button, four icon and text pairs, ad containers, a progress bar, four relative layouts, a
 * RecyclerView with a separator, and a SwipeRefreshLayout. One field is a nested
 * LayoutTryAgainBinding, of which TryAgainBinding in this package is a concrete subclass. A
 * concrete subclass resolves everything and calls the protected constructor. The constructor
 * forwards obj, view and i to ViewDataBinding and then stores each argument once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final AppCompatCheckBox selectCheckBox;
    public final CircleImageView avatarImage;
    public final FloatingActionButton fab;

    /**
     * Icons and texts pair by ordinal name only (firstIcon with firstText, and so on). The
     * constructor receives the icons and the texts in two separate runs.
     */
    public final AppCompatImageView firstIcon;
    public final AppCompatTextView firstText;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView secondText;
    public final AppCompatImageView thirdIcon;
    public final AppCompatTextView thirdText;
    public final AppCompatImageView fourthIcon;
    public final AppCompatTextView fourthText;

    /**
     * This field is a binding object rather than a view, so callers reach the views of the
     * included retry layout through it.
     */
    public final LayoutTryAgainBinding itemBinding;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final NativeAdLayout adLayout;
    public final LuvTemplateView templateView;
    public final ProgressBar progressBar;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final RelativeLayout fourthRelativeLayout;

    public final RecyclerView recyclerView;
    public final View separatorView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order differs from the field order: the four icons come early, while the four
     * AppCompatTextViews come last, after refreshLayout. A subclass must follow this positional
     * order. Repeated types (four icons, four texts, two LinearLayouts, four RelativeLayouts) can
     * be swapped without a compile error.
     */
    protected AbstractProfileBinding(Object obj, View view, int i, LinearLayout linearLayout,
                                     AppCompatCheckBox checkBox, CircleImageView imageView,
                                     FloatingActionButton fab, AppCompatImageView ai1, AppCompatImageView ai2,
                                     AppCompatImageView ai3, AppCompatImageView ai4, LayoutTryAgainBinding binding,
                                     LinearLayout layout1, LinearLayout layout2, NativeAdLayout adLayout,
                                     LuvTemplateView templateView, ProgressBar progressBar,
                                     RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5,
                                     RelativeLayout layout6, RecyclerView recyclerView,
                                     View separatorView, SwipeRefreshLayout refreshLayout,
                                     AppCompatTextView textView1, AppCompatTextView textView2,
                                     AppCompatTextView textView3, AppCompatTextView textView4) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.selectCheckBox = checkBox;
        this.avatarImage = imageView;
        this.fab = fab;

        // ai1 to ai4 and textView1 to textView4 fill the first to fourth fields in numeric order.
        // "first" therefore means the first argument of each run.
        this.firstIcon = ai1;
        this.secondIcon = ai2;
        this.thirdIcon = ai3;
        this.fourthIcon = ai4;
        this.firstText = textView1;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;

        this.itemBinding = binding;
        this.firstLayout = layout1;
        this.secondLayout = layout2;
        this.adLayout = adLayout;
        this.templateView = templateView;
        this.progressBar = progressBar;
        // The four RelativeLayout arguments layout3 to layout6 become the first to fourth relative
        // layout fields. Their numbering is offset by two from the field names.
        this.firstRelativeLayout = layout3;
        this.secondRelativeLayout = layout4;
        this.thirdRelativeLayout = layout5;
        this.fourthRelativeLayout = layout6;

        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.refreshLayout = refreshLayout;
    }
}
