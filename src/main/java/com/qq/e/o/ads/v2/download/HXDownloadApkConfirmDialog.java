/*
 * Shows a confirmation dialog before an app download and reports the user's choice through a
 * DownloadConfirmCallBack. The constructor builds the window and binds views looked up by resource
 * name. show() then fetches app details from the given url in the background and fills in the
 * title, version, size, developer and update time. The permission and privacy rows are wired up
 * only after that fetch succeeds, and they open HXDownloadPrivacyActivity. Cancel paths report
 * onCancel and the confirm button reports onConfirm, each followed by dismissal.
 */
package com.qq.e.o.ads.v2.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HXDownloadApkConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for resource lookups by name, toasts, image loading and starting the privacy activity.
     */
    private final Context context;

    private final DownloadConfirmCallBack callback;
    private final String url;

    private ImageView iconView;
    private TextView titleView;
    private TextView versionView;
    private TextView sizeView;
    private TextView developerView;
    private TextView publishView;
    private TextView permissionView;
    private TextView privacyView;
    private TextView cancelButton;
    private Button confirmButton;

    private final AQuery query;

    public HXDownloadApkConfirmDialog(Context context, String url, DownloadConfirmCallBack callBack) {
        // The theme is found by name at runtime, so no generated R class is needed.
        super(context, Utils.getStyleByName(context, "HXDownloadConfirmDialogFullScreen"));
        this.context = context;
        this.callback = callBack;
        this.url = url;

        this.query = new AQuery(context);
        // Must run before initViews calls setContentView, because window features cannot be
        // requested once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside goes through cancel(), so it also reports onCancel.
        this.setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536, log10(1536)/log10(1024) is about
     * 1.06, which truncates to 1, and 1536/1024 gives "1.5 kB". For 500 the result is "500 B".
     * Zero or negative sizes return "0" with no unit.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void cancel() {
        // Covers the back key and outside touches. The cancel button uses dismiss() rather than
        // this method, so onCancel fires once per path.
        super.cancel();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        } else if (v == confirmButton) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        Window dialogWindow = getWindow();
        // Clears the decor padding so the themed layout can reach the window edges, and dims the
        // content behind it by half.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        // The listener turns off window animations once the dialog is visible; any failure there
        // is ignored.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    Window window = getWindow();
                    if (window != null) {
                        window.setWindowAnimations(0);
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Only the label changes; a click still reports onConfirm.
     */
    public void setInstallTip() {
        confirmButton.setText("立即安装");
    }

    @Override
    public void show() {
        // The dialog appears before its details load. If starting the load throws, the error is
        // logged and the dialog stays open with the layout's default text.
        super.show();
        try {
            loadAppInfo(url);
        } catch (Exception e) {
            Log.e("ConfirmDialog", "load error url:" + url, e);
        }
    }

    private void initViews() {
        setContentView(Utils.getLayoutByName(context, "hx_common_download_dialog"));
        iconView = findViewById(Utils.getIdByName(context, "hx_download_icon"));
        titleView = findViewById(Utils.getIdByName(context, "hx_download_title"));
        versionView = findViewById(Utils.getIdByName(context, "hx_download_app_version"));
        sizeView = findViewById(Utils.getIdByName(context, "hx_download_app_size"));
        developerView = findViewById(Utils.getIdByName(context, "hx_download_app_developer"));
        publishView = findViewById(Utils.getIdByName(context, "hx_download_app_publish"));
        permissionView = findViewById(Utils.getIdByName(context, "hx_download_app_permission"));
        privacyView = findViewById(Utils.getIdByName(context, "hx_download_app_privacy"));
        cancelButton = findViewById(Utils.getIdByName(context, "hx_download_cancel"));
        cancelButton.setOnClickListener(this);
        confirmButton = findViewById(Utils.getIdByName(context, "hx_download_confirm"));
        confirmButton.setOnClickListener(this);
    }

    /**
     * With an empty url, a toast is shown and no request is made.
     */
    private void loadAppInfo(String finalUrl) {
        if (TextUtils.isEmpty(finalUrl)) {
            ToastUtil.showShort(context, "获取应用链接失败，请稍后重试");
            return;
        }
        NetworkRequestAsyncTask task = new NetworkRequestAsyncTask() {
            @Override
            protected void onPostExecute(String response) {
                final DownloadConfirmHelper.ApkInfo apkInfo = DownloadConfirmHelper.getAppInfoFromJson(response);
                // On a parse failure, the views keep their layout defaults and the permission and
                // privacy rows never receive click listeners.
                if (null == apkInfo) {
                    ToastUtil.showShort(context, "获取应用信息失败，请稍后重试");
                    return;
                }
                if (!TextUtils.isEmpty(apkInfo.iconUrl)) {
                    query.id(iconView).image(apkInfo.iconUrl);
                }

                titleView.setText(apkInfo.appName);
                versionView.setText("应用版本：" + apkInfo.versionName);
                // The size text is built with readableFileSize. For example, 1536 bytes reads as
                // "1.5 kB".
                sizeView.setText("应用大小：" + readableFileSize(apkInfo.fileSize));
                developerView.setText("开发者：" + apkInfo.authorName);
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // apkPublishTime is treated as epoch milliseconds and formatted in the device
                // locale.
                publishView.setText("更新时间：" + format.format(new Date(apkInfo.apkPublishTime)));
                permissionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 opens the permission list and passes no privacy url.
                        HXDownloadPrivacyActivity.start(context, 0, apkInfo.permissions, "");
                    }
                });
                privacyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 opens the privacy page; an empty list is passed because that mode
                        // ignores permissions.
                        HXDownloadPrivacyActivity.start(context, 1, new ArrayList<String>(), apkInfo.privacyAgreementUrl);
                    }
                });
            }
        };
        task.execute(finalUrl);
    }
}
