/*
 * Declares the view references for a login screen that holds a web view, two progress bars and an
 * included connection-error layout. A subclass supplies them through the protected constructor,
 * and WebViewBinding in this package does so. The static inflate methods inflate
 * R.layout.activity_instagram_offical_login without attaching it and return the binding that
 * ViewDataBinding creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvanor.luv.other_tools.utils.MyAdvancedWebView;

import rolex.video.status.maker.R;

public abstract class InstagramLoginBinding extends ViewDataBinding {

    /**
     * Binding of the included layout, so its own views are reached through this object rather than
     * as fields here.
     */
    public final ConnectionErrorBinding noInternetLayout;

    public final RelativeLayout webLayout;

    public final ProgressBar loadingView;

    public final ProgressBar progressLoading;

    public final RelativeLayout progressLayout;

    public final LinearLayout rootLayout;

    public final MyAdvancedWebView webView;

    protected InstagramLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConnectionErrorBinding noInternetLayout, RelativeLayout webLayout, ProgressBar loadingView,
        ProgressBar progressLoading, RelativeLayout progressLayout, LinearLayout rootLayout,
        MyAdvancedWebView webView) {
        // _localFieldCount is passed through to ViewDataBinding; each view reference is stored
        // once and, being final, is never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.noInternetLayout = noInternetLayout;
        this.webLayout = webLayout;
        this.loadingView = loadingView;
        this.progressLoading = progressLoading;
        this.progressLayout = progressLayout;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    /**
     * The caller must attach the returned root itself, because it is inflated with attach set to
     * false.
     */
    @Deprecated
    public static InstagramLoginBinding inflateWithComponent(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<InstagramLoginBinding>inflateInternal(inflater, R.layout.activity_instagram_offical_login, null, false, component);
    }

    /**
     * Passes the component from DataBindingUtil.getDefaultComponent(). With a null parent, any parent layout params
     * are ignored.
     */
    public static InstagramLoginBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
