package com.qq.e.o.dl.dl;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.qq.e.o.data.model.AppInfo;
import com.qq.e.o.dl.AppDownloadManager;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the AppInfo sent in "extra_app_info" into AppDownloadManager.PATH_DOWNLOAD as
 * "<name>.apk", then hands the AppInfo, with the APK's package name, to the bound callback.
 */
public class MyDownloadService extends Service {
    private final MyBinder binder = new MyBinder();
    private GetNewFileFinish callback;

    public interface GetNewFileFinish {
        void onGetNewFileFinish(Object object);
    }

    public class MyBinder extends Binder {
        public MyDownloadService getService() {
            return MyDownloadService.this;
        }
    }

    public void setCallback(GetNewFileFinish callback) {
        this.callback = callback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final AppInfo info = intent == null ? null : (AppInfo) intent.getSerializableExtra("extra_app_info");
        if (info != null) {
            RunUtil.get().execute(new Runnable() {
                @Override
                public void run() {
                    download(info);
                }
            });
        }
        return START_NOT_STICKY;
    }

    private void download(final AppInfo info) {
        File file = new File(AppDownloadManager.PATH_DOWNLOAD + info.getName() + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            ILog.e("download failed: " + info.getUrl(), e);
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        info.setPackageName(Utils.getPackageName(this, file.getAbsolutePath()));
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onGetNewFileFinish(info);
                }
            }
        });
    }
}
