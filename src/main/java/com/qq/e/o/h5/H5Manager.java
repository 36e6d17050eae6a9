package com.qq.e.o.h5;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.o.dl.AppDownloadManager;
import com.qq.e.o.utils.AddressUtil;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.web.BridgeWebView;
import com.qq.e.o.web.CallBackFunction;

/**
 * Holds the WebView of the own H5 ads (one at a time) and the app download manager of the own
 * ads. initWith opens the ad page (AddressUtil.getADH5Url) and tells the listener whether it
 * loaded; the page's click and close events go to the same listener.
 */
public class H5Manager {
    private static final H5Manager instance = new H5Manager();
    private BridgeWebView webView;
    private H5ADListener listener;
    private AppDownloadManager appDownloadManager;

    public static H5Manager get() {
        return instance;
    }

    public void init(Context context) {
        if (appDownloadManager == null) {
            appDownloadManager = new AppDownloadManager(context.getApplicationContext());
        }
    }

    public AppDownloadManager getAppDownloadManager() {
        return appDownloadManager;
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    public void initWith(final Context context, H5ADListener h5ADListener) {
        listener = h5ADListener;
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.destroy();
                }
                webView = new BridgeWebView(context);
                webView.registerHandler("adClick", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        if (listener != null) listener.onADClick();
                    }
                });
                webView.registerHandler("adClose", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        if (listener != null) listener.onADClosed();
                    }
                });
                webView.setWebViewClient(new WebViewClient() {
                    private boolean failed;

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        if (request.isForMainFrame() && !failed) {
                            failed = true;
                            if (listener != null) listener.onInit(false, error.getErrorCode());
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (!failed && listener != null) listener.onInit(true, 0);
                    }
                });
                webView.loadUrl(AddressUtil.getADH5Url());
            }
        });
    }

    public void destroyWebView() {
        listener = null;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
