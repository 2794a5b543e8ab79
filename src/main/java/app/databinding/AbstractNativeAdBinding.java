/*
 * Gives named access to the views of a native ad layout: a NativeAdLayout container, two MediaView
 * slots, title, body, social and sponsored text views, a call-to-action button, and the linear and
 * relative layouts that frame them. A concrete subclass that has already resolved these views
 * calls the protected constructor. The constructor passes obj, view and i to ViewDataBinding and
 * copies each remaining argument into a final field. Code that fills in an ad reads these fields;
 * nothing in this class loads, registers or displays an ad.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final CardView cardView;
    public final RelativeLayout bodyLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView titleText;
    public final Button callToActionButton;
    public final NativeAdLayout adLayout;
    public final MediaView mediaView;
    public final MediaView iconMediaView;
    public final TextView bodyText;
    public final TextView socialText;
    public final TextView sponsoredText;
    public final LinearLayout footerLayout;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;

    /**
     * Nineteen view parameters follow the three base arguments, and most types repeat: five
     * LinearLayouts, five RelativeLayouts, four TextViews and two MediaViews. A misplaced argument
     * of a repeated type compiles and silently swaps two fields. Callers must therefore match this
     * order exactly.
     */
    protected AbstractNativeAdBinding(Object obj, View view, int i,
                                      LinearLayout linearLayout,
                                      RelativeLayout relativeLayout,
                                      CardView cardView,
                                      RelativeLayout relativeLayout2,
                                      LinearLayout linearLayout2,
                                      LinearLayout linearLayout3,
                                      LinearLayout linearLayout4,
                                      TextView textView,
                                      Button button,
                                      NativeAdLayout nativeAdLayout,
                                      MediaView mediaView,
                                      MediaView mediaView2,
                                      TextView textView2,
                                      TextView textView3,
                                      TextView textView4,
                                      LinearLayout linearLayout5,
                                      RelativeLayout relativeLayout3,
                                      RelativeLayout relativeLayout4,
                                      RelativeLayout relativeLayout5) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.headerLayout = relativeLayout;
        this.cardView = cardView;
        this.bodyLayout = relativeLayout2;
        this.firstLayout = linearLayout2;
        this.secondLayout = linearLayout3;
        this.thirdLayout = linearLayout4;
        this.titleText = textView;
        this.callToActionButton = button;
        this.adLayout = nativeAdLayout;
        // The first MediaView argument becomes mediaView and the second becomes iconMediaView.
        // Both have the same type, so only their position tells them apart.
        this.mediaView = mediaView;
        this.iconMediaView = mediaView2;
        this.bodyText = textView2;
        this.socialText = textView3;
        this.sponsoredText = textView4;
        // The fifth LinearLayout goes to footerLayout, not to a numbered field. The three
        // RelativeLayouts after it fill first, second and third in order.
        this.footerLayout = linearLayout5;
        this.firstRelativeLayout = relativeLayout3;
        this.secondRelativeLayout = relativeLayout4;
        this.thirdRelativeLayout = relativeLayout5;
    }
}
