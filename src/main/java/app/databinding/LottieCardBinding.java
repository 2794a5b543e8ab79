/*
 * Keeps final, typed references to seven views of one layout, among them a CardView, a
 * LottieAnimationView from the Lottie library and two ImageViews. A concrete subclass resolves
 * them and hands them to the protected constructor, which initialises ViewDataBinding before
 * storing each.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView ivIcon;

    /**
     * ivThumb and ivIcon are both ImageViews and tvTitle and tvDuration are both TextViews, so the
     * caller must keep their positions apart.
     */
    protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ImageView ivThumb, LottieAnimationView lottieView
            , LinearLayout llContainer, TextView tvTitle, TextView tvDuration, ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivThumb = ivThumb;
        this.lottieView = lottieView;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
        this.ivIcon = ivIcon;
    }
}
