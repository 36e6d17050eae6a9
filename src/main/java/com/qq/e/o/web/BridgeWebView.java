package com.qq.e.o.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The WebView of the own H5 ads, with a two-way bridge to its page. callHandler runs the page's
 * hxBridge.handle(name, data, id), and the page answers through HXBridge.respond(id, data). The
 * page reports its own events through HXBridge.send(name, data) to the handlers registered here.
 */
public class BridgeWebView extends WebView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, CallBackFunction> responses = new HashMap<>();
    private final Map<String, CallBackFunction> handlers = new HashMap<>();
    private int nextId;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "HXBridge");
    }

    public void registerHandler(String handlerName, CallBackFunction handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "cb_" + (++nextId);
        responses.put(id, callBack);
        evaluateJavascript("window.hxBridge && hxBridge.handle(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(id) + ")", null);
    }

    private void deliver(final Map<String, CallBackFunction> map, final String key, final String data, final boolean once) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                CallBackFunction function = once ? map.remove(key) : map.get(key);
                if (function != null) {
                    function.onCallBack(data);
                }
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void respond(String id, String data) {
            deliver(responses, id, data, true);
        }

        @JavascriptInterface
        public void send(String handlerName, String data) {
            deliver(handlers, handlerName, data, false);
        }
    }
}
