/*
 * Keeps final, typed references to twenty views of one layout, mostly nested RelativeLayout,
 * LinearLayout and ConstraintLayout containers plus ad views from the imported ads library.
 * Callers reach the views directly through the public fields. A concrete subclass resolves them
 * and calls the protected constructor, which initialises ViewDataBinding and then assigns each
 * field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public abstract class NativeAdCardBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout relativeContent;

    @NonNull
    public final ConstraintLayout constraintCard;

    /**
     * The single CardView sits between the two ConstraintLayout parameters in the constructor
     * order.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout constraintInner;

    @NonNull
    public final LinearLayout llMedia;

    @NonNull
    public final RelativeLayout relativeMedia;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final TextView tvHeadline;

    @NonNull
    public final Button btnCallToAction;

    @NonNull
    public final NativeAdLayout nativeAdLayout;

    /**
     * mediaViewIcon and mediaViewCover share the MediaView type; which layout view each receives
     * depends only on the argument position.
     */
    @NonNull
    public final MediaView mediaViewIcon;

    @NonNull
    public final MediaView mediaViewCover;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvSocialContext;

    @NonNull
    public final TextView tvSponsored;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final RelativeLayout relativeFirst;

    @NonNull
    public final RelativeLayout relativeSecond;

    /**
     * Of the twenty parameters, five are RelativeLayouts, four LinearLayouts, four TextViews, two
     * ConstraintLayouts and two MediaViews. Inside each group a swapped argument still compiles,
     * so the order here is the only guard for which view a field names.
     */
    protected NativeAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout relativeRoot, LinearLayout llRoot, RelativeLayout relativeContent
            , ConstraintLayout constraintCard, CardView cardView
            , ConstraintLayout constraintInner, LinearLayout llMedia, RelativeLayout relativeMedia
            , LinearLayout llActions, TextView tvHeadline, Button btnCallToAction
            , NativeAdLayout nativeAdLayout, MediaView mediaViewIcon, MediaView mediaViewCover
            , TextView tvBody, TextView tvSocialContext, TextView tvSponsored
            , LinearLayout llFooter, RelativeLayout relativeFirst, RelativeLayout relativeSecond) {
        // _localFieldCount is forwarded so the base class can size its tracking of observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeRoot = relativeRoot;
        this.llRoot = llRoot;
        this.relativeContent = relativeContent;
        this.constraintCard = constraintCard;
        this.cardView = cardView;
        this.constraintInner = constraintInner;
        this.llMedia = llMedia;
        this.relativeMedia = relativeMedia;
        this.llActions = llActions;
        this.tvHeadline = tvHeadline;
        this.btnCallToAction = btnCallToAction;
        this.nativeAdLayout = nativeAdLayout;
        this.mediaViewIcon = mediaViewIcon;
        this.mediaViewCover = mediaViewCover;
        this.tvBody = tvBody;
        this.tvSocialContext = tvSocialContext;
        this.tvSponsored = tvSponsored;
        this.llFooter = llFooter;
        this.relativeFirst = relativeFirst;
        this.relativeSecond = relativeSecond;
    }
}
