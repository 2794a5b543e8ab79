/*
 * Holds typed references to three Lottie animation views and three text views of one layout, so
 * callers reach them as fields instead of looking them up. A concrete subclass finds the views in
 * the inflated tree and passes them to the protected constructor. That constructor gives obj, view
 * and i to ViewDataBinding and stores each view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractAnimationBinding extends ViewDataBinding {

    public final LottieAnimationView firstAnimation;
    public final LottieAnimationView secondAnimation;
    public final LottieAnimationView thirdAnimation;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Views are stored by position: the first animation and text arguments fill the "first"
     * fields, and so on. Two animations passed in swapped order still compile, so a subclass must
     * keep this order.
     */
    protected AbstractAnimationBinding(Object obj, View view, int i,
                                       LottieAnimationView animationView1,
                                       LottieAnimationView animationView2,
                                       LottieAnimationView animationView3,
                                       TextView textView,
                                       TextView textView2, TextView textView3) {
        super(obj, view, i);

        this.firstAnimation = animationView1;
        this.secondAnimation = animationView2;
        this.thirdAnimation = animationView3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
