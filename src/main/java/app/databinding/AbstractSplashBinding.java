/*
 * Keeps the views of one layout in final public fields: content, header and footer layouts, three
 * images, a card, a Lottie animation, a progress bar and three text views. A concrete subclass
 * supplies the already-resolved views through the protected constructor. The constructor calls
 * ViewDataBinding with obj, view and i before storing them. There is no logic beyond these
 * assignments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractSplashBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public final LinearLayout footerLayout;
    public final CardView cardView;
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Two loading-style views stay distinct. The LottieAnimationView parameter named pbLoading is
     * stored in animationView, while the ProgressBar goes to progressBar. Passing the three
     * ImageViews or the three TextViews out of order compiles but swaps the first, second and
     * third fields.
     */
    protected AbstractSplashBinding(Object obj,
                                    View view,
                                    int i,
                                    LinearLayout linearLayout,
                                    RelativeLayout relativeLayout,
                                    ImageView imageView,
                                    ImageView imageView2,
                                    ImageView imageView3,
                                    LinearLayout linearLayout2,
                                    CardView card, LottieAnimationView pbLoading, ProgressBar progressBar,
                                    TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);

        this.contentLayout = linearLayout;
        this.headerLayout = relativeLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;

        // The second LinearLayout argument becomes footerLayout. The first one, passed earlier, is
        // contentLayout.
        this.footerLayout = linearLayout2;
        this.cardView = card;
        this.animationView = pbLoading;
        this.progressBar = progressBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
