/*
 * Downloads an ad's APK through a bound download service and hands completion over to
 * DownloadReceiver. The constructor fixes the download directory under the external cache dir,
 * keeps the context weakly and binds the service; once it is bound, a callback stores each
 * finished file's package name in DBUtils under the MD5 of its URL and broadcasts
 * ACTION_DOWNLOAD_COMPLETE with that key. downloadApk deletes an old copy of the file and asks for
 * storage permission. On grant it reports the start URLs, saves the JSON config under the same MD5
 * key and starts the service with an AppInfo.
 */
package com.qq.e.o.dl;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.model.AppInfo;
import com.qq.e.o.dl.dl.MyDownloadService;
import com.qq.e.o.h.AppDownloadInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.MD5;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.support.PermissionActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class AppDownloadManager {

  public AppDownloadManager(Context context) {
    // Static, so every new instance overwrites the directory that DownloadReceiver later reads to
    // find the finished APK.
    PATH_DOWNLOAD = context.getExternalCacheDir().getAbsolutePath() + File.separator + "HXDOWNLOAD/";
    contextRef = new WeakReference<>(context);

    //Get download service
    downloadManager = (DownloadManager) contextRef.get().getSystemService(Context.DOWNLOAD_SERVICE);

    serviceConnection = new ServiceConnection() {

      @Override
      public void onServiceDisconnected(ComponentName name) {

      }

      @Override
      public void onServiceConnected(ComponentName name, IBinder iBinder) {
        // The cast holds because bindDownloadService binds to MyDownloadService, whose binder is a
        // MyBinder.
        MyDownloadService.MyBinder binder = (MyDownloadService.MyBinder) iBinder;
        final MyDownloadService service = binder.getService();

        service.setCallback(new MyDownloadService.GetNewFileFinish() {
          @Override
          public void onGetNewFileFinish(Object object) {
            final AppInfo info = (AppInfo) object;

            // The database write is skipped once the context has been collected, but the broadcast
            // below is still sent, using the service itself as the sender.
            Context c = contextRef.get();

            if (c != null) {
              RunUtil.get().execute(new Runnable() {
                @Override
                public void run() {
                  ILog.i("for update DB appInfo : " + String.valueOf(info));
                  // The MD5 of the URL is the shared row key: downloadApk inserts the JSON under
                  // it, this callback fills in the package, and DownloadReceiver looks it up from
                  // the broadcast extra.
                  String key = MD5.CalMD5(info.getUrl());
                  ILog.i("download over update key : " + key);
                  DBUtils.getInstance(c).updatePkg(key, info.getPackageName());
                }
              });
            }

            String key = MD5.CalMD5(info.getUrl());

            String packageName = service.getPackageName();
            Intent intent = new Intent();
            intent.setAction(DownloadReceiver.ACTION_DOWNLOAD_COMPLETE);
            intent.putExtra(DownloadReceiver.DOWNLOAD_KEY, key);
            // An explicit component sends the broadcast only to DownloadReceiver in the service's
            // package.
            ComponentName cn = new ComponentName(packageName, DownloadReceiver.class.getName());

            intent.setComponent(cn);

            service.sendBroadcast(intent);
          }
        });
      }
    };
    bindDownloadService(context);
  }

  //remove file
  public void cancel(long downloadId) {
    // Removes the entry from the system DownloadManager, which also deletes its downloaded file;
    // cancelAll does the same for several ids at once.
    downloadManager.remove(downloadId);
  }

  //remove file
  public void cancelAll(long... downloadId) {
    downloadManager.remove(downloadId);
  }

  public void downloadApk(final String url, String appName,
      final String packageName, int downloadTypeId, String posId, long downloadA, final String json) {
    final String name = appName;
    final Context context = contextRef.get();

    // Runs before the permission prompt, so an old file of the same name is deleted even if
    // permission is then denied.
    prepareDownloadFile(url);

    //打开授权窗口
    PermissionActivity
        .requestPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionActivity.RequestListener() {
          @Override
          public void onDenied(List<String> deniedList, List<String> secondDeniedList) {
            ToastUtil.showShort(context, "存储权限被拒绝...");
            ILog.e("install denied");
          }

          @Override
          public void onGranted(List<String> deniedList) {
            // JSON that fails to parse ends the flow with only a log line: no report, no database
            // row and no download.
            AppDownloadInfo parseObject = null;
            try {
              parseObject = JsonUtil.parseObject(json, AppDownloadInfo.class);
            } catch (Exception e) {
              ILog.p(e);
            }
            if (parseObject == null) {
              return;
            }
            HttpUtil.reportList(parseObject.getStdtList());
            // The database insert runs on another thread and is not awaited, so the download may
            // start before the row exists.
            RunUtil.get().execute(new Runnable() {
              @Override
              public void run() {
                String key = MD5.CalMD5(url);
                DBUtils dbUtils = DBUtils.getInstance(context);
                dbUtils.insertCfg(key, json, packageName);
              }
            });

            ToastUtil.showShort(context, "开始下载...");
            startDownloadTask(url, name);
          }
        });
  }

  //检查下载目录
  private void prepareDownloadFile(String url) {
    // Either creates the missing directory or, when it already exists, deletes a stale file named
    // after the URL's last path segment.
    File parent = new File(PATH_DOWNLOAD);
    if (!parent.exists() || !parent.isDirectory()) {
      parent.mkdirs();
    } else {
      // E.g. for a URL ending in /game.apk the name is game.apk and PATH_DOWNLOAD + game.apk is
      // deleted; a URL ending in a slash gives an empty name and nothing is deleted.
      String fileName = url.substring(url.lastIndexOf("/") + 1);
      if (TextUtils.isEmpty(fileName)) {
        return;
      }

      File file;
      try {
        file = new File(PATH_DOWNLOAD + fileName);
      } catch (Exception e) {
        return;
      }
      if (file.exists()) {
        file.delete();
      }
    }
  }

  private void startDownloadTask(String url, String name) {

    // A null or empty app name falls back to a fixed default name.
    if (name == null || TextUtils.isEmpty(name)) {
      name = "愤怒的小鸡";
    }

    Context context = contextRef.get();

    AppInfo appInfo = new AppInfo();
    // The id is the current time in milliseconds as text; status 106 is the value the AppInfo
    // carries when it is handed to the service.
    appInfo.setId(System.currentTimeMillis() + "");
    appInfo.setName(name);
    appInfo.setStatus(106);
    appInfo.setUrl(url);

    startDownloadService(context, appInfo);
  }

  private void bindDownloadService(Context context) {
    Intent intent = new Intent(context.getApplicationContext(), MyDownloadService.class);
    // BIND_AUTO_CREATE creates the service if it is not running; the completion callback exists
    // only after onServiceConnected has run.
    context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  private void startDownloadService(Context context, AppInfo appInfo) {
    Intent intent = new Intent();
    intent.setClass(context.getApplicationContext(), MyDownloadService.class);
    intent.setAction("com.aspsine.multithreaddownload.demo:action_download");
    intent.putExtra("extra_app_info", appInfo);
    context.startService(intent);
  }

  private final DownloadManager downloadManager;
  private final ServiceConnection serviceConnection;
  private final WeakReference<Context> contextRef;

  //下载的根目录
  public static String PATH_DOWNLOAD;

  public static final String TAG = "AppDownloadManager";
}
