/*
 * Builds a native ad layout in code and fills it from an AdMob NativeAd. The constructor stacks
 * icon, headline, body and button in a vertical LinearLayout inside a NativeAdView and registers
 * each child as one of that view's asset views. setNativeAd then copies the ad's assets into those
 * views and binds the ad, and destroyNativeAd releases the ad held since the last setNativeAd.
 */
package com.welvanor.luv.luv_nativeAdTemplates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Template that shows an AdMob native ad: icon, headline, body and call-to-action button inside a
 * NativeAdView.
 */
public class LuvTemplateView extends FrameLayout {

    private final NativeAdView nativeAdView;
    private final ImageView iconView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;

    /**
     * The ad last bound. It is null before the first setNativeAd and after destroyNativeAd.
     */
    private NativeAd nativeAd;

    public LuvTemplateView(Context context) {
        this(context, null);
    }

    public LuvTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new NativeAdView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new Button(context);
        content.addView(iconView);
        content.addView(headlineView);
        content.addView(bodyView);
        content.addView(callToActionView);
        nativeAdView.addView(content);
        addView(nativeAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Registering each child as an asset view tells the NativeAdView which view shows which
        // part of the ad, so this has to happen before setNativeAd binds an ad.
        nativeAdView.setIconView(iconView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        // Body and call to action may be null in a native ad. A null value hides its view, so no
        // empty line or blank button takes up space.
        bodyView.setVisibility(nativeAd.getBody() == null ? View.GONE : View.VISIBLE);
        callToActionView.setText(nativeAd.getCallToAction());
        callToActionView.setVisibility(nativeAd.getCallToAction() == null ? View.GONE : View.VISIBLE);
        // getIcon() may return null, so the drawable is read only when an icon exists. With no
        // icon, the image is cleared and hidden.
        Drawable icon = nativeAd.getIcon() == null ? null : nativeAd.getIcon().getDrawable();
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        // Binding comes last, after every asset view already holds its content.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void destroyNativeAd() {
        // The null check makes a second call, or a call before any ad was set, do nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
