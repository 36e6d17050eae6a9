/*
 * Handles the ACTION_DOWNLOAD_COMPLETE broadcast. It looks up the JSON config saved for the
 * download key, finds the APK under PATH_DOWNLOAD, reports the download-complete URLs, asks
 * SupportUtil to install the file and then reports the install URLs. The work runs on a RunUtil
 * thread, not inside onReceive.
 */
package com.qq.e.o.dl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.h.AppDownloadInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.utils.Utils;
import com.qq.e.o.utils.support.SupportUtil;

import java.io.File;
import java.util.List;

/**
 * 广播接收器
 */
public class DownloadReceiver extends BroadcastReceiver {

  public static final String ACTION_DOWNLOAD_COMPLETE = "ACTION_DOWNLOAD_COMPLETE";

  public static final String DOWNLOAD_KEY = "DOWNLOAD_KEY";

  @Override
  public void onReceive(final Context context, final Intent intent) {
    final String action = intent.getAction();

    // Intents without an action are dropped before any background work is queued.
    if (TextUtils.isEmpty(action)) {
      return;
    }

    RunUtil.get().execute(new Runnable() {

      @Override
      public void run() {
        if (action.equals(ACTION_DOWNLOAD_COMPLETE)) {
          String key = intent.getStringExtra(DOWNLOAD_KEY);
          DBUtils dbUtils = DBUtils.getInstance(context);
          // String.valueOf turns a missing extra into the text null, so the query finds no row
          // instead of receiving a null argument.
          String json = dbUtils.queryCfgValueByKey(String.valueOf(key));

          String packageName = DBUtils.getInstance(context).queryPkgByKey(String.valueOf(key));
          ILog.i("packagename from db : " + packageName);
          AppDownloadInfo parseObject = null;
          try {
            if (!TextUtils.isEmpty(json)) {
              parseObject = JsonUtil.parseObject(json, AppDownloadInfo.class);
            }
          } catch (Exception e) {
            ILog.p(e);
          }
          if (parseObject == null) {
            return;
          }
          List<String> dwnts = parseObject.getDwntList();

          // The file name comes from the JSON's app name plus .apk, e.g. an app name Demo gives
          // PATH_DOWNLOAD/Demo.apk.
          File file = Utils.getDownloadFile(AppDownloadManager.PATH_DOWNLOAD, parseObject.getAppName() + ".apk");
          if (file != null && file.exists()) {
            ILog.i("downloadFile : " + file.getAbsolutePath());

            // Download-complete URLs are reported only when the file exists; the install URLs are
            // reported once SupportUtil.install returns.
            HttpUtil.reportList(dwnts);

            List<String> sists = parseObject.getSistList();
            SupportUtil.install(context, file);

            HttpUtil.reportList(sists);
          } else {
            ILog.i("download file not exists");
          }
        }
      }
    });
  }
}
