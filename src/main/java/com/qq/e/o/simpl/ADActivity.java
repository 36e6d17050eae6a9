package com.qq.e.o.simpl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.o.h.AdLink;
import com.qq.e.o.utils.ActivityManager;
import com.qq.e.o.utils.JsonUtil;

/**
 * The SDK's own page, started by Utils.startActivity. "wv_splash" opens an ad's target: "app_id"
 * holds the JSON of an AdLink whose curl the page loads in a WebView.
 */
public class ADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this, getIntent().getStringExtra("activity_delegate_name"));
        AdLink info = JsonUtil.parseObject(getIntent().getStringExtra("app_id"), AdLink.class);
        if (info == null || TextUtils.isEmpty(info.getCurl())) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(info.getCurl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.setForeground(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.setForeground(this, false);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
