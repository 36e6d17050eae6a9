/*
 * Shows either an app's permission list or its privacy policy page, depending on the "key_type"
 * intent extra. start() packs the type, permission list and privacy url into the intent. onCreate
 * inflates the layout by name, binds the views, and then fills the one view that matches the type
 * while hiding the other.
 */
package com.qq.e.o.ads.v2.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.e.o.utils.Utils;

import java.util.ArrayList;

public class HXDownloadPrivacyActivity extends Activity {

    private TextView titleView;
    private WebView privacyWebView;
    private ListView permissionList;

    private void updateContent() {
        // A missing extra defaults to 0, which shows the permission list. Any value other than 0
        // selects the privacy page.
        if (getIntent().getIntExtra("key_type", 0) == 0) {
            titleView.setText("权限列表");
            privacyWebView.setVisibility(View.GONE);
            permissionList.setVisibility(View.VISIBLE);
            ArrayList<String> permissions = getIntent().getStringArrayListExtra("key_permissions");
            // An empty list leaves the ListView without an adapter, so it shows nothing.
            if (!permissions.isEmpty()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, permissions);
                permissionList.setAdapter(adapter);
            }
        } else {
            titleView.setText("隐私政策");
            permissionList.setVisibility(View.GONE);
            privacyWebView.setVisibility(View.VISIBLE);
            String url = getIntent().getStringExtra("key_privacy_url");
            // An empty url leaves the WebView visible but blank.
            if (!url.isEmpty()) {
                WebSettings webSettings = privacyWebView.getSettings();
                webSettings.setBuiltInZoomControls(false);
                // Wide viewport, overview mode and single-column layout together fit the page to
                // the screen width.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setJavaScriptEnabled(true);
                privacyWebView.setVerticalScrollBarEnabled(false);
                privacyWebView.loadUrl(url);
            }

        }
    }

    private void bindViews() {
        // The back control only finishes this activity and returns to whatever started it.
        findViewById(Utils.getIdByName(this, "hx_iv_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(Utils.getIdByName(this, "hx_tv_title"));
        privacyWebView = findViewById(Utils.getIdByName(this, "hx_wv_privacy"));
        permissionList = findViewById(Utils.getIdByName(this,"hx_lv_permission"));
    }

    public static void start(Context context, int type, ArrayList<String> permissions, String privacyUrl) {
        Intent intent = new Intent(context, HXDownloadPrivacyActivity.class);
        intent.putExtra("key_type", type);
        intent.putStringArrayListExtra("key_permissions", permissions);
        intent.putExtra("key_privacy_url", privacyUrl);
        // Required because the caller may pass a non-Activity context, such as the dialog's, and
        // Android needs this flag to start an activity from one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getLayoutByName(this, "hx_download_privacy_activity"));
        // Must run before updateContent, which uses the view fields that this call sets.
        bindViews();
        updateContent();
    }
}
