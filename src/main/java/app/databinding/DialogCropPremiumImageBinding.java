/*
 * Declares typed, final references to the crop dialog's views. CropDialogBindingImpl finds the
 * views and hands them to the constructor, which stores them unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract  class DialogCropPremiumImageBinding extends ViewDataBinding {
    /**
     * Arguments map to fields by position. All five ImageViews share one type and all five
     * LinearLayouts share another, so a subclass that passes them out of order still compiles but
     * wires the wrong view.
     */
    protected DialogCropPremiumImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFourFive, ImageView ivNineSixteen, ImageView ivCloseDialog, ImageView ivCustomise, ImageView ivSquare, FrameLayout rootLayout, LinearLayout layoutMain, LinearLayout llCustomCrop, LinearLayout llInstaCrop, LinearLayout llSquareCrop, LinearLayout llWaCrop) {
        super(_bindingComponent, _root, _localFieldCount);
         this.ivFourFive = ivFourFive;
         this.ivNineSixteen = ivNineSixteen;
         this.ivCloseDialog = ivCloseDialog;
         this.ivCustomise = ivCustomise;
         this.ivSquare = ivSquare;
         this.rootLayout = rootLayout;
         this.layoutMain = layoutMain;
         this.llCustomCrop = llCustomCrop;
         this.llInstaCrop = llInstaCrop;
         this.llSquareCrop = llSquareCrop;
         this.llWaCrop = llWaCrop;
    }
    public final ImageView ivFourFive;
    public final ImageView ivNineSixteen;
    public final ImageView ivCloseDialog;
    public final ImageView ivCustomise;
    public final ImageView ivSquare;
    /**
     * The layout's root view. CropDialogBindingImpl fills it from slot 0 and clears its tag.
     */
    public final FrameLayout rootLayout;
    public final LinearLayout layoutMain;
    public final LinearLayout llCustomCrop;
    public final LinearLayout llInstaCrop;
    public final LinearLayout llSquareCrop;
    public final LinearLayout llWaCrop;
}
