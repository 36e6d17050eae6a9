package com.qq.e.o.ads.v2.download;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.o.utils.JsonUtil;

import java.util.ArrayList;

/**
 * Asks the user before a GDT ad starts a download (HXADConfig.isDownloadConfirm): the dialog
 * shows the app details read from the ad's info URL.
 */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            new HXDownloadApkConfirmDialog(activity, infoUrl, callBack).show();
        }
    };

    /** The app details that the info URL answers, as JSON with these names; null if it isn't. */
    public static ApkInfo getAppInfoFromJson(String json) {
        return json == null ? null : JsonUtil.parseObject(json, ApkInfo.class);
    }

    public static class ApkInfo {
        public String iconUrl;
        public String appName;
        public String versionName;
        public String authorName;
        public long fileSize;
        public long apkPublishTime;
        public ArrayList<String> permissions;
        public String privacyAgreementUrl;
    }
}
