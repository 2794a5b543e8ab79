/*
 * Declares final references to a dialog's views: yes and no containers, title and description
 * text, images, a progress bar and a close ImageView. DialogLayoutRemoveWaterMarkAskBindingImpl
 * builds it from the inflated layout, and the fields never change afterwards.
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

public abstract  class RewardDialogBinding extends ViewDataBinding {
    /**
     * Fields take arguments by position. The four TextViews share a type and so do the three
     * ImageViews, so an out-of-order call compiles yet binds the wrong view.
     */
    protected RewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cvNo, RelativeLayout cvYes, ImageView img, ImageView ivClose, LinearLayout rootLayout, CardView layoutMain, ImageView lockImage, ProgressBar progressBarReward, TextView tvAlert, TextView tvDescription, TextView tvNo, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
         this.cvNo = cvNo;
         this.cvYes = cvYes;
         this.img = img;
         this.ivClose = ivClose;
         this.rootLayout = rootLayout;
         this.layoutMain = layoutMain;
         this.lockImage = lockImage;
         this.progressBarReward = progressBarReward;
         this.tvAlert = tvAlert;
         this.tvDescription = tvDescription;
         this.tvNo = tvNo;
         this.tvYes = tvYes;
    }
    public final LinearLayout cvNo;
    /**
     * Not a CardView; the only CardView field is layoutMain.
     */
    public final RelativeLayout cvYes;
    public final ImageView img;
    public final ImageView ivClose;
    public final LinearLayout rootLayout;
    public final CardView layoutMain;
    public final ImageView lockImage;
    public final ProgressBar progressBarReward;
    public final TextView tvAlert;
    public final TextView tvDescription;
    public final TextView tvNo;
    public final TextView tvYes;
}
