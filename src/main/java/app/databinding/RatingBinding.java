/*
 * Keeps final, typed references to seven views of one layout: a ScaleRatingBar from an imported
 * rating-bar library, four TextViews and two container layouts. A concrete subclass resolves them
 * and passes them to the protected constructor, which initialises ViewDataBinding before storing
 * each.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final ScaleRatingBar ratingBar;

    @NonNull
    public final TextView tvFourth;

    /**
     * The four TextView parameters are split up by the containers and the rating bar, so only
     * their positions decide which of tvFirst to tvFourth gets which view.
     */
    protected RatingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvFirst, FrameLayout frameLayout, RelativeLayout relativeLayout
            , TextView tvSecond, TextView tvThird, ScaleRatingBar ratingBar
            , TextView tvFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.ratingBar = ratingBar;
        this.tvFourth = tvFourth;
    }
}
