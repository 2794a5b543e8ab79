/*
 * Declares fourteen views of one layout as public final fields that callers use directly.
 * HistoryBinding provides the views: it maps the view tree, casts each slot and calls the
 * protected constructor, which initialises ViewDataBinding before assigning each field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.welvanor.luv.luv_nativeAdTemplates.LuvTemplateView;

public abstract class HistoryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actNavHistoryRoot;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final LinearLayout adZone;

    @NonNull
    public final Button btnFireBaseClear;

    @NonNull
    public final Button btnFireBaseUpdata;

    @NonNull
    public final LinearLayout layoutAd;

    /**
     * Filled from the view whose id is native_banner_ad_container, slot 14 in HistoryBinding.
     */
    @NonNull
    public final NativeAdLayout nativeAdLayout;

    /**
     * Filled from the view with id nativeTemplate, slot 13 in HistoryBinding.
     */
    @NonNull
    public final LuvTemplateView nativeTemplate;

    @NonNull
    public final RelativeLayout outer;

    @NonNull
    public final View separator;

    @NonNull
    public final Toolbar toolbarInformation;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvFireBaseNum;

    @NonNull
    public final RecyclerView videoHistoryList;

    /**
     * Parameter order is the contract with HistoryBinding. Four LinearLayout, two Button and two
     * TextView parameters share types, so a swapped argument compiles and silently points a field
     * at the wrong view.
     */
    protected HistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout actNavHistoryRoot, LinearLayout adLayout, LinearLayout adZone
            , Button btnFireBaseClear, Button btnFireBaseUpdata, LinearLayout layoutAd
            , NativeAdLayout nativeAdLayout, LuvTemplateView nativeTemplate, RelativeLayout outer
            , View separator, Toolbar toolbarInformation, TextView tvEmpty, TextView tvFireBaseNum
            , RecyclerView videoHistoryList) {
        // _localFieldCount sizes the base class's tracking of observable fields; HistoryBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actNavHistoryRoot = actNavHistoryRoot;
        this.adLayout = adLayout;
        this.adZone = adZone;
        this.btnFireBaseClear = btnFireBaseClear;
        this.btnFireBaseUpdata = btnFireBaseUpdata;
        this.layoutAd = layoutAd;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeTemplate = nativeTemplate;
        this.outer = outer;
        this.separator = separator;
        this.toolbarInformation = toolbarInformation;
        this.tvEmpty = tvEmpty;
        this.tvFireBaseNum = tvFireBaseNum;
        this.videoHistoryList = videoHistoryList;
    }
}
