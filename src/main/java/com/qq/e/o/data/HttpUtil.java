/*
 * Runs the SDK's network traffic on one shared thread pool and returns results on the Android main
 * thread. sendReq wraps a payload in a Req envelope whose head holds the message code and whose
 * body holds the object as JSON, posts it, optionally DES-encrypts the bytes, and passes the
 * reply's body to HttpUtilCallback. reportList sends a GET to each URL in a list, skipping any URL
 * already sent during the process lifetime, and discards the outcome. Neither path blocks the
 * caller: both queue a Runnable and return.
 */
package com.qq.e.o.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.sdk.ads.v2.HXSdk;
import com.qq.e.o.data.api.Head;
import com.qq.e.o.data.api.Req;
import com.qq.e.o.utils.DESUtil;
import com.qq.e.o.utils.DeviceIdUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class HttpUtil {

    /**
     * Eight core threads serve first; a ninth concurrent task waits in the 1024-slot queue, and
     * extra threads up to 16 start only once that queue is full. With 16 busy and 1024 queued,
     * AbortPolicy makes execute throw RejectedExecutionException in the caller.
     */
    private static final ExecutorService EXECUTOR_SERVICE = new ThreadPoolExecutor(8, 16,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1024),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());

    /**
     * Bound to the main looper, so every HttpUtilCallback method is invoked on the UI thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    public static byte[] mReadBuffer = new byte[4096];

    /**
     * Holds MD5 digests of URLs already sent; it is created on first use and only grows, so a URL
     * is reported once per process.
     */
    private static List<String> reportedList;

    public static void reportList(final List<String> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // Digests are recorded before the request runs, so a URL whose GET fails is still treated
        // as sent.
        if (reportedList == null) {
            reportedList = new ArrayList<>();
        }
        for (String url : urlList) {
            // Also drops repeats inside the same list: a list of [a, a, b] issues two requests.
            String md5 = Utils.stringToMD5(url);
            if (reportedList.contains(md5)) {
                continue;
            }
            reportedList.add(md5);
            report(url);
        }
    }

    private static void report(final String url) {
        // Null or empty URLs are ignored rather than queued.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ReportR mReportR = new ReportR(url);
        EXECUTOR_SERVICE.execute(mReportR);
    }

    /**
     * 检测是否继续重试
     * @return true需要重试, false不重试
     */
    private static boolean checkRetrySend(Req req, Exception e) {
        // Increments the request's retry counter and logs the error; the result is true only while
        // the new count is below one.
        int currCount = req.getRetryCount() + 1;
        req.setRetryCount(currCount);
        ILog.e("retryCount: " + currCount + "errorMsg: " + e.getMessage());
        return currCount < 1;
    }

    private static void closeQuietly(Closeable c) {
        // Tolerates null so cleanup in finally blocks can pass streams that were never opened; a
        // failed close is swallowed so it cannot replace the outcome already reported.
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
    public static void sendReq(final String remoteUrl, final int code, final Object sendObj, HttpUtilCallback mCallback){
        // An empty key tells WorkR to send and read plain bytes.
        sendReq(remoteUrl,code,sendObj,"", mCallback);
    }

    public static void sendReq(final String remoteUrl, final int code, final Object sendObj, final String encryptKey, HttpUtilCallback mCallback){
        // Queues the work and returns at once; results arrive through mCallback on the main
        // thread, and a null callback means the result is dropped.
        WorkR mWorkR = new WorkR(remoteUrl, code, sendObj, encryptKey, mCallback);
        EXECUTOR_SERVICE.execute(mWorkR);
    }

    /**
     * onSuccess receives the body field of the server's reply envelope, and onFailed receives the
     * error; both carry the message code that was sent.
     */
    public interface HttpUtilCallback {
        /**
         * 上报成功
         */
        void onSuccess(int code, String respBody);

        /**
         * 上报异常
         */
        void onFailed(int code, Throwable throwable);
    }

    /**
     * Sends one GET to a URL and reports nothing back: failures are only printed.
     */
    public static class ReportR implements Runnable {
        private final String mUrl;

        ReportR(final String url) {
            mUrl = url;
        }

        @Override
        public void run() {
            // 200 and 206 count as success; any other status becomes an exception that the catch
            // only prints. Connect and read each wait up to 15 seconds, and the proxy is bypassed.
            Req req = new Req();
            req.setRetryCount(0);
            HttpURLConnection conn = null;
            try {
                URL url = new URL(mUrl);
                ILog.e("url: " + mUrl);
                conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(15000);// 超时时间
                conn.setReadTimeout(15000);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("User-Agent", DeviceIdUtil.getUserAgent(HXSdk.getContext()));
                conn.setRequestProperty("Connection", "close");
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                int respCode = conn.getResponseCode();
                if (HttpURLConnection.HTTP_OK == respCode
                    || HttpURLConnection.HTTP_PARTIAL == respCode) {
                    conn.disconnect();
                }else {
                    throw new Exception("resp error, resp code: " + respCode);
                }
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Holds one POST exchange: the target address, the message code, the payload, an optional DES
     * key and the callback.
     */
    public static class WorkR implements Runnable {
        private final String remoteUrl;
        private final int code;
        private final Object send;
        private final String encryptKey;
        private final HttpUtilCallback mCallback;
        public WorkR(String remoteUrl, int code, Object send,String encryptKey, HttpUtilCallback mCallback) {
            this.remoteUrl = remoteUrl;
            this.code = code;
            this.send = send;
            this.encryptKey=encryptKey;
            this.mCallback = mCallback;
        }

        @Override
        public void run() {
            // The head and body are serialized separately and stored as strings, so the outer
            // envelope carries them as JSON text inside JSON.
            String head = JsonUtil.toJSON(new Head(code));
            String body = JsonUtil.toJSON(send);
            Req req = new Req();
            req.setHead(head);
            req.setBody(body);
            req.setRetryCount(0);
            do {
                HttpURLConnection conn = null;
                OutputStream os = null;
                InputStream is = null;
                try {
                    URL url = new URL(remoteUrl);
                    conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(15000);// 超时时间
                    conn.setReadTimeout(15000);
                    conn.setUseCaches(false);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    conn.setRequestProperty("User-Agent", DeviceIdUtil.getUserAgent(HXSdk.getContext()));
                    conn.setRequestProperty("Connection", "close");
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    // The envelope is serialized after connecting; if JsonUtil returns null the
                    // request fails through the catch instead of sending an empty body.
                    conn.connect();
                    os = conn.getOutputStream();
                    String reqStr = JsonUtil.toJSON(req);
                    if (reqStr == null) {
                        throw new Exception("msg code: " + code + ", json == null");
                    }
                    // Bytes use the platform default charset, while the reply is decoded as UTF-8.
                    byte[] buffer = reqStr.getBytes();
                    // A non-empty key encrypts the whole serialized envelope, head included, so
                    // the server must decrypt before reading the code.
                    if(!encryptKey.isEmpty()){
                        buffer = DESUtil.encrypt(buffer,encryptKey.getBytes());
                    }
                    os.write(buffer);
                    os.flush();
                    os.close();
                    // Reading the status code is what sends the request and waits for the reply;
                    // only 200 or 206 reach the reading branch.
                    int respCode = conn.getResponseCode();
                    if (HttpURLConnection.HTTP_OK == respCode
                        || HttpURLConnection.HTTP_PARTIAL == respCode) {
                        is = conn.getInputStream();
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        // per-request buffer: requests run in parallel on the pool
                        byte[] readBuffer = new byte[4096];
                        int readLen;
                        while ((readLen = is.read(readBuffer)) != -1) {
                            outStream.write(readBuffer, 0, readLen);
                        }
                        byte[] respData = outStream.toByteArray();
                        // An empty reply is reported as a failure rather than as success with a
                        // null body.
                        if (respData.length > 0) {
                            if(!encryptKey.isEmpty()){
                                respData = DESUtil.decrypt(respData,encryptKey.getBytes());
                            }
                            String respStr = new String(respData, StandardCharsets.UTF_8);
                            // The reply is trimmed and parsed back into the same Req envelope, and
                            // only its body is handed to the callback.
                            Req resp = JsonUtil.parseObject(respStr.trim(), Req.class);
                            if (resp == null) {
                                ILog.e("msg code: " + code + ", resp str:" + respStr.trim());
                                throw new Exception("resp == null");
                            }
                            String respBody = resp.getBody();
                            if (mCallback != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCallback.onSuccess(code, respBody);
                                    }
                                });
                            }
                        } else {
                            if (mCallback != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCallback.onFailed(code, new Exception("resp buffer len = 0"));
                                    }
                                });
                            }
                        }
                        // These closes come after the callback has been posted, so an error here
                        // also posts onFailed for the same request.
                        outStream.close();
                        is.close();
                        // 释放连接
                        conn.disconnect();
                    } else {
                        // Any other status, such as 404 or 500, goes to the catch and posts
                        // onFailed with the status and message code.
                        throw new Exception("resp error, resp code: " + respCode + ", msg code: " + code);
                    }
                    break;
                } catch (final Exception e) {
                    // Every failure in this exchange, from URL parsing through decryption and JSON
                    // parsing, ends here and is forwarded to the callback on the main thread.
                    ILog.e("msg code: " + code + ", crash exception : ", e);
                    if (mCallback != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.onFailed(code, e);
                            }
                        });
                    }
                } finally {
                    // Runs on success and on failure, releasing streams and the connection even
                    // when they were already closed above.
                    closeQuietly(os);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            } while (false);
        }
    }
}
