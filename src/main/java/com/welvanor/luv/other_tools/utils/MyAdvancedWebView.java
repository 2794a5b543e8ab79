/*
 * Forwards the platform's page, error, resource, download and progress callbacks to whichever app
 * listeners are set, and relays scroll offsets through an onScrollChanged override. The
 * constructor installs one WebViewClient, one WebChromeClient and one download listener. Each of
 * these reads its listener field at call time, so listeners may be set or replaced at any point
 * after construction, and an event with no listener set is dropped. The cookie switches go through
 * the shared CookieManager instead of per-view settings.
 */
package com.welvanor.luv.other_tools.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView of the login screen. It reports page events to a Listener, loading progress to a
 * ProgressUpdate and scrolling to an OnScrollChangedCallback, and switches cookies on or off.
 */
public class MyAdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onLoadResource(WebView view, String url);
    }

    public interface ProgressUpdate {
        void updateProgress(WebView view, int progress);
    }

    public interface OnScrollChangedCallback {
        void onScroll(WebView view, int l, int t, int oldl, int oldt);
    }

    private Listener listener;

    private ProgressUpdate progressUpdate;

    private OnScrollChangedCallback scrollChangedCallback;

    private final List<String> cookieDomains = new ArrayList<>();

    public MyAdvancedWebView(Context context) {
        // Delegates to the two-argument constructor, so a view built in code gets the same clients
        // as one inflated from XML.
        this(context, null);
    }

    public MyAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any later setWebViewClient call would replace this client, and page events would then
        // stop reaching the Listener.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are reported, so a broken image or script inside a
                // loaded page never reaches onPageError; String.valueOf turns the CharSequence
                // description into a String.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (listener != null) {
                    listener.onLoadResource(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress is the platform's 0 to 100 load estimate, passed on unchanged.
                if (progressUpdate != null) {
                    progressUpdate.updateProgress(view, newProgress);
                }
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                // The suggested filename comes from URLUtil.guessFileName, which combines the URL,
                // the Content-Disposition header and the MIME type, e.g. a URL ending in clip.mp4
                // with no disposition gives clip.mp4.
                listener.onDownloadRequested(url, android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    public void setProgressUpdateInterface(ProgressUpdate progressUpdate) {
        this.progressUpdate = progressUpdate;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is a process-wide singleton, so this switches cookie acceptance for every
        // WebView in the app, not just this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Third-party cookie acceptance is set per WebView, so this call affects only this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** Remembers a domain whose cookies the login needs. */
    public void addCookieDomain(String domain) {
        // Duplicates are ignored, so each domain is held once, in the order it was first added.
        if (!cookieDomains.contains(domain)) {
            cookieDomains.add(domain);
        }
    }

    /** Clears the cache including files on disk. */
    public void clearCache() {
        // Passing true removes the disk files as well as the in-memory cache; the WebView cache is
        // per application, so other WebViews lose it too.
        clearCache(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the WebView finishes its own scroll handling before the callback
        // sees the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScroll(this, l, t, oldl, oldt);
        }
    }
}
