/*
 * Exposes the views of a card layout as final public fields: three cards, an image, a frame
 * container and four text views. A concrete subclass looks up these views and calls the protected
 * constructor. The constructor hands the binding object, root view and count i to ViewDataBinding,
 * then assigns each field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardGridBinding extends ViewDataBinding {

    public final CardView firstCard;
    public final CardView secondCard;
    public final ImageView imageView;
    public final FrameLayout frameContainer;
    public final CardView thirdCard;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * The third card comes after the image and frame container in this list. Cards share one type,
     * as do the text views, so swapping two of them still compiles and silently exchanges the
     * fields.
     */
    protected AbstractCardGridBinding(Object obj, View view, int i,
                                      CardView card,
                                      CardView card2,
                                      ImageView imageView,
                                      FrameLayout frameLayout,
                                      CardView card3,
                                      TextView textView,
                                      TextView textView2,
                                      TextView textView3,
                                      TextView textView4) {
        super(obj, view, i);
        this.firstCard = card;
        this.secondCard = card2;
        this.imageView = imageView;
        this.frameContainer = frameLayout;
        this.thirdCard = card3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }
}
