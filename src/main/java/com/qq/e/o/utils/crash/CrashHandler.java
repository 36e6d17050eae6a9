/*
 * Installs a process-wide uncaught-exception handler that saves stack traces mentioning com.qq.e.o
 * or com.unity3d.player to files whose names start with "system.hx" in the app's external cache
 * directory, then passes the crash on to the handler that was installed before. init must be
 * called first: it stores the Context that the static methods read, installs the handler on its
 * first call, and starts a background task that uploads saved crash files. Each upload pairs
 * device and app fields from buildRequest with one file's text, and a file is deleted only when
 * its upload succeeds, so files from failed uploads stay for a later init.
 */
package com.qq.e.o.utils.crash;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.qq.e.o.d.a.CrashReportResp;
import com.qq.e.o.d.a.CrashReportReq;
import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.TInfoUtil;
import com.qq.e.o.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance = null;
    /**
     * True until the first init; later init calls only log.
     */
    private static boolean initPending = true;
    /**
     * Set by init; buildRequest, sendCrashLogs and writeCrashLog dereference it, so none of them
     * can run before init.
     */
    private static Context context = null;
    /**
     * The handler in place when init ran, kept so a crash still reaches it after this one has
     * recorded it.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler = null;

    /**
     * Builds one report from Build fields, two values read through Utils.getString with fixed
     * keys, values from TInfoUtil, and the package name and version code; the crash text itself is
     * set later by the caller with setDesp.
     */
    private static CrashReportReq buildRequest() {
        CrashReportReq adCrashRequest = new CrashReportReq();
        // If reading the Build fields throws, all three are sent as empty strings instead of
        // failing the whole report.
        try {
            adCrashRequest.setHm(Build.PRODUCT);
            adCrashRequest.setHt(Build.MODEL);
            adCrashRequest.setOv("android_" + Build.VERSION.RELEASE);
        } catch (Exception e) {
            adCrashRequest.setHm("");
            adCrashRequest.setHt("");
            adCrashRequest.setOv("");
        }
        adCrashRequest.setCh(Utils.getString(context, "YV92X2No"));
        adCrashRequest.setEi(TInfoUtil.getPhoneImei(context));
        adCrashRequest.setSi(TInfoUtil.getPhoneImsi(context));
        adCrashRequest.setNt(TInfoUtil.getNetworkType(context));
        adCrashRequest.setPkg(context.getPackageName());
        adCrashRequest.setApv("" + TInfoUtil.getPackageVersionCode(context));
        adCrashRequest.setSvm("10.6.4.3");
        adCrashRequest.setCid(Utils.getString(context, "YV92X2Nw"));

        return adCrashRequest;
    }

    /**
     * Runs on the SendCrashLog background thread: gathers every regular file in the external cache
     * directory whose name starts with "system.hx", then reads each one in full and posts it with
     * the shared device fields.
     */
    private static void sendCrashLogs() {
        ILog.i("send crash log ------");
        // With external storage not mounted nothing is read or sent, and the files stay for a
        // later run.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File dir = context.getExternalCacheDir();
        File[] dirFiles = dir.listFiles();
        Vector<String> dirFileNames = new Vector<String>();
        if (dirFiles != null && dirFiles.length > 0) {
            for (File dirFile: dirFiles) {
                if (dirFile.isDirectory()) {
                    continue;
                }
                String filename = dirFile.getName();
                if (filename.startsWith("system.hx")) {
                    dirFileNames.add(filename);
                }
            }
            if (dirFileNames.size() > 0) {
                // Built once and reused for every file; only the description is replaced before
                // each send.
                final CrashReportReq adCrashRequest = buildRequest();
                for (String crashFileName: dirFileNames) {
                    String crashFilePath = dir + "/" + crashFileName;
                    // A failure reading or sending one file is swallowed, and the loop goes on to
                    // the next file.
                    try {
                        StringBuilder crashLog = new StringBuilder();
                        final File logFile = new File(crashFilePath);
                        FileInputStream fis = new FileInputStream(logFile);
                        InputStreamReader reader = new InputStreamReader(fis);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        String lineTxt;
                        while ((lineTxt = bufferedReader.readLine()) != null) {
                            // readLine strips line endings, so "\n" is added back to keep the
                            // trace's line breaks.
                            crashLog.append(lineTxt).append("\n");
                        }
                        fis.close();
                        adCrashRequest.setDesp(crashLog.toString());

                        // On success the response is parsed and logged, then this file is deleted;
                        // on failure it is only logged and stays on disk for a later retry.
                        HXADHttpUtil.sendAdCrashReq(adCrashRequest, new HttpUtil.HttpUtilCallback() {

                            @Override
                            public void onSuccess(int responseCode, String response) {
                                CrashReportResp crashReportResp = JsonUtil.parseObject(response, CrashReportResp.class);
                                ILog.i("send ad crash reqcode : " + responseCode);
                                ILog.i("send ad crash request : " + crashReportResp.toString());

                                if (logFile.exists()) {
                                    logFile.delete();
                                }
                            }

                            @Override
                            public void onFailed(int responseCode, Throwable ex) {
                                ILog.i("send ad crash failed : " + responseCode);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private CrashHandler() {
    }

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Only the first call takes effect: it keeps ctx, puts this handler in front of the current
     * default one, and starts the upload of crash files left by earlier runs.
     */
    public void init(Context ctx) {
        ILog.e("HXSdk CrashHandler");
        if (initPending) {

            context = ctx;
            // 获取系统默认的UncaughtException处理器
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // 设置该CrashHandler为程序的默认处理器
            Thread.setDefaultUncaughtExceptionHandler(this);
            initPending = false;

            new SendCrashLog().execute();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            String stackTrace = writer.toString();
            printWriter.close();
            ILog.i("Crash stack trace : " + stackTrace);

            if (!(stackTrace.contains("com.qq.e.o") || stackTrace.contains("com.unity3d.player"))) {
                return;
            }
            // The current millisecond count gives each crash its own file name, e.g. "system.hx"
            // followed by 12345 becomes system.hx12345, which sendCrashLogs later matches by
            // prefix.
            writeCrashLog("system.hx" + System.currentTimeMillis(), stackTrace);
        } catch (Exception e) {
            // A failure while recording is logged and swallowed so the finally block still hands
            // the crash on.
            ILog.e("Crash exception : ", e);
        } finally {
            // The handler installed before this one (on Android, the one that ends the process)
            // gets the crash too.
            if (defaultHandler != null && defaultHandler != this) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * Appends one entry to the named file in the external cache directory, prefixed with the time
     * in MM-dd HH:mm:ss form and a space; unmounted storage skips the write, write errors are
     * ignored, and the stream is closed in finally.
     */
    private static void writeCrashLog(String crashFileName, String cause) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File dir = context.getExternalCacheDir();
        String crashFilePath = dir + File.separator + crashFileName;
        File crashFile = new File(crashFilePath);

        Date now = new Date();
        SimpleDateFormat dataFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(crashFile, true);
            fos.write((dataFormat.format(now) + " " + cause + "\n").getBytes());
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * AsyncTask that only calls sendCrashLogs off the main thread; its arguments and result carry
     * nothing.
     */
    public static class SendCrashLog extends AsyncTask<String, String, Boolean> {

        SendCrashLog() {
        }

        @Override
        protected Boolean doInBackground(String... args) {

            sendCrashLogs();

            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {

        }
    }
}
