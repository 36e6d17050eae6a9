/*
 * Sends numbered operations to one remote endpoint as JSON over HTTP POST and hands the outcome
 * back on the Android main thread. Each public send method pairs a typed request object with a
 * fixed integer operation code and passes both to sendCurrencyReq. sendCurrencyReq wraps them in a
 * WorkR and queues it on a shared, bounded thread pool. WorkR builds a head/body envelope,
 * DES-encrypts it when the key resolved at class load is non-empty, posts it, then reads, decrypts
 * and parses the reply and extracts its body string. Success and failure reach the caller's
 * HttpUtilCallback only through the static main-looper Handler, not on the worker thread.
 */
package com.hx.currency.data;

import android.os.Handler;
import android.os.Looper;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.beauty.api.AppLocationTypeReq;
import com.hx.currency.data.beauty.api.AppWorkListReq;
import com.hx.currency.data.beauty.api.AppWorkLogReq;
import com.hx.currency.data.beauty.api.EmojiEditReq;
import com.hx.currency.data.beauty.api.EmoticonEditReq;
import com.hx.currency.data.beauty.api.FaceAgeReq;
import com.hx.currency.data.beauty.api.FaceAnimeReq;
import com.hx.currency.data.beauty.api.FaceChangeReq;
import com.hx.currency.data.beauty.api.FaceEffectReq;
import com.hx.currency.data.beauty.api.FacePrettyReq;
import com.hx.currency.data.beauty.api.HairEditReq;
import com.hx.currency.data.beauty.api.HairStyleEditReq;
import com.hx.currency.data.beauty.api.HumanSegmentReq;
import com.hx.currency.data.beauty.api.ImageEnhanceReq;
import com.hx.currency.data.beauty.api.ImageStyleConversionReq;
import com.hx.currency.data.beauty.api.ImageSuperResolutionReq;
import com.hx.currency.data.beauty.api.IntelligentExpansionReq;
import com.hx.currency.data.beauty.api.IntelligentSegmentReq;
import com.hx.currency.data.beauty.api.LipColorReq;
import com.hx.currency.data.beauty.api.LivePhotoReq;
import com.hx.currency.data.beauty.api.OldPhotoRepairReq;
import com.hx.currency.data.beauty.api.PaintClearReq;
import com.hx.currency.data.beauty.api.PhotoBackgroundTemplateReq;
import com.hx.currency.data.beauty.api.PhotoBackgroundTypeReq;
import com.hx.currency.data.beauty.api.PhotoTemplateReq;
import com.hx.currency.data.beauty.api.PhotoTypeReq;
import com.hx.currency.data.beauty.api.RealImgMakeImgReq;
import com.hx.currency.data.beauty.api.SaliencySegReq;
import com.hx.currency.data.beauty.api.SeeDream4CommitReq;
import com.hx.currency.data.beauty.api.SeeDream4TaskReq;
import com.hx.currency.data.car.api.CarInfoEditReq;
import com.hx.currency.data.car.api.CarInfoReq;
import com.hx.currency.data.car.api.CarPayConfigReq;
import com.hx.currency.data.car.api.CarPayRecordReq;
import com.hx.currency.data.car.api.CarPayReq;
import com.hx.currency.data.car.api.CarPayResultReq;
import com.hx.currency.data.car.api.CarValuationDeleteReq;
import com.hx.currency.data.car.api.CarValuationDetailReq;
import com.hx.currency.data.car.api.CarValuationRecordReq;
import com.hx.currency.data.car.api.CarValuationSaveReq;
import com.hx.currency.data.car.api.CarViolateSaveReq;
import com.hx.currency.data.car.api.CarViolateSearchReq;
import com.hx.currency.data.drama.api.DramaDataLogReq;
import com.hx.currency.data.drama.api.DramaModuleReq;
import com.hx.currency.data.edu.api.QuestionApiReq;
import com.hx.currency.data.gold.api.AddGoldReq;
import com.hx.currency.data.gold.api.AlipayBreakReq;
import com.hx.currency.data.gold.api.AlipayConfigReq;
import com.hx.currency.data.gold.api.AlipayRefundReq;
import com.hx.currency.data.gold.api.BindReq;
import com.hx.currency.data.gold.api.CallbackTaskReq;
import com.hx.currency.data.gold.api.DoubleReward2Req;
import com.hx.currency.data.gold.api.DoubleRewardReq;
import com.hx.currency.data.gold.api.ExchangeRecordReq;
import com.hx.currency.data.gold.api.ExchangeReq;
import com.hx.currency.data.gold.api.GoldRecordReq;
import com.hx.currency.data.gold.api.InitReq;
import com.hx.currency.data.gold.api.LoginInitReq;
import com.hx.currency.data.gold.api.LoginReq;
import com.hx.currency.data.gold.api.LuckyConfigReq;
import com.hx.currency.data.gold.api.LuckyExchangeReq;
import com.hx.currency.data.gold.api.LuckyListReq;
import com.hx.currency.data.gold.api.LuckyRecordReq;
import com.hx.currency.data.gold.api.LuckyReq;
import com.hx.currency.data.gold.api.ModifyInformationReq;
import com.hx.currency.data.gold.api.OpenRedPackageReq;
import com.hx.currency.data.gold.api.RechargeConfigReq;
import com.hx.currency.data.gold.api.RechargeRecordReq;
import com.hx.currency.data.gold.api.RechargeReq;
import com.hx.currency.data.gold.api.RechargeResultReq;
import com.hx.currency.data.gold.api.RedPackageLuckyNewReq;
import com.hx.currency.data.gold.api.RedPackageLuckyReq;
import com.hx.currency.data.gold.api.RedPackageRecordReq;
import com.hx.currency.data.gold.api.RedPackageRoundsReq;
import com.hx.currency.data.gold.api.RedPackageWatchVideoReq;
import com.hx.currency.data.gold.api.RedPackageWithdrawReq;
import com.hx.currency.data.gold.api.SignConfigReq;
import com.hx.currency.data.gold.api.SignReq;
import com.hx.currency.data.gold.api.StoreReq;
import com.hx.currency.data.gold.api.TaskCompleteReq;
import com.hx.currency.data.gold.api.TaskConfigReq;
import com.hx.currency.data.gold.api.TokenReq;
import com.hx.currency.data.gold.api.UnBindReq;
import com.hx.currency.data.gold.api.UnionVipConfigReq;
import com.hx.currency.data.gold.api.VerifyCodeReq;
import com.hx.currency.data.gold.api.WatchVideoReq;
import com.hx.currency.data.huawei.api.HwOrderAndCallbackReq;
import com.hx.currency.data.huawei.api.HwProductIdsReq;
import com.hx.currency.data.huawei.api.HwUnsubscribeAndRefundReq;
import com.hx.currency.data.idphoto.api.IdPhotoApiReq;
import com.hx.currency.data.log.api.AdWeightReq;
import com.hx.currency.data.log.api.AppAdLogReq;
import com.hx.currency.data.log.api.AppEventLogReq;
import com.hx.currency.data.log.api.AppUsageLogReq;
import com.hx.currency.data.log.api.PressureClickReq;
import com.hx.currency.data.log.api.UserBehaviorReq;
import com.hx.currency.data.oss.api.StsReq;
import com.hx.currency.data.pdd.api.PddRedActivityConfigReq;
import com.hx.currency.data.pdd.api.PddRedGetAmountReq;
import com.hx.currency.data.pdd.api.PddRedWithdrawalReq;
import com.hx.currency.data.push.PushConversionReq;
import com.hx.currency.data.push.PushDeviceTokenReq;
import com.hx.currency.data.qa.api.QAAddHpReq;
import com.hx.currency.data.qa.api.QAAnswerReportReq;
import com.hx.currency.data.qa.api.QAAnswerStatisticsReq;
import com.hx.currency.data.qa.api.QABoxExchangeReq;
import com.hx.currency.data.qa.api.QAClassifyConfigReq;
import com.hx.currency.data.qa.api.QAClassifyReceiveReq;
import com.hx.currency.data.qa.api.QADoubleRewardReq;
import com.hx.currency.data.qa.api.QAIncomeConfigReq;
import com.hx.currency.data.qa.api.QAIncomeReq;
import com.hx.currency.data.qa.api.QAInviteConfigReq;
import com.hx.currency.data.qa.api.QAInviteReceiveReq;
import com.hx.currency.data.qa.api.QAInviteRecordReq;
import com.hx.currency.data.qa.api.QALogoutReq;
import com.hx.currency.data.qa.api.QALuckyConfigReq;
import com.hx.currency.data.qa.api.QALuckyReq;
import com.hx.currency.data.qa.api.QANewcomerPackReq;
import com.hx.currency.data.qa.api.QAOnlineReq;
import com.hx.currency.data.qa.api.QAOpenBoxReq;
import com.hx.currency.data.qa.api.QAPiggyBankReq;
import com.hx.currency.data.qa.api.QAPushAppConfigReq;
import com.hx.currency.data.qa.api.QAPushAppDownloadReq;
import com.hx.currency.data.qa.api.QAPushAppReceiveReq;
import com.hx.currency.data.qa.api.QAPushAppRecordReq;
import com.hx.currency.data.qa.api.QARankReq;
import com.hx.currency.data.qa.api.QARedEnvelopeConfigReq;
import com.hx.currency.data.qa.api.QARedEnvelopeReceiveReq;
import com.hx.currency.data.qa.api.QATaskCompleteReq;
import com.hx.currency.data.qa.api.QATaskConfigReq;
import com.hx.currency.data.qa.api.QATokenReq;
import com.hx.currency.data.qa.api.QAWatchVideoReq;
import com.hx.currency.data.qa.api.QAWithdrawConfigReq;
import com.hx.currency.data.qa.api.QAWithdrawRecordReq;
import com.hx.currency.data.qa.api.QAWithdrawReq;
import com.hx.currency.data.scanner.api.ScanReq;
import com.hx.currency.data.task.api.XSAuditDetailsReq;
import com.hx.currency.data.task.api.XSAuditRecordReq;
import com.hx.currency.data.task.api.XSCashRecordReq;
import com.hx.currency.data.task.api.XSCommitTaskReq;
import com.hx.currency.data.task.api.XSEditTaskReq;
import com.hx.currency.data.task.api.XSMessageCountReq;
import com.hx.currency.data.task.api.XSMessageReq;
import com.hx.currency.data.task.api.XSOrderAuditReq;
import com.hx.currency.data.task.api.XSOrderRecordReq;
import com.hx.currency.data.task.api.XSProcessTaskReq;
import com.hx.currency.data.task.api.XSPublishRecordReq;
import com.hx.currency.data.task.api.XSPublishTaskReq;
import com.hx.currency.data.task.api.XSRechargeConfigReq;
import com.hx.currency.data.task.api.XSRechargeReq;
import com.hx.currency.data.task.api.XSRechargeResultReq;
import com.hx.currency.data.task.api.XSTaskDetailsReq;
import com.hx.currency.data.task.api.XSTaskListReq;
import com.hx.currency.data.task.api.XSTaskSignUpReq;
import com.hx.currency.data.task.api.XSTaskTypeReq;
import com.hx.currency.data.task.api.XSTokenReq;
import com.hx.currency.data.task.api.XSWithdrawalReq;
import com.hx.currency.data.trygame.api.TGCurrentIncomeReq;
import com.hx.currency.data.trygame.api.TGIncomeRecordReq;
import com.hx.currency.data.trygame.api.TGRemainIncomeReq;
import com.hx.currency.data.wallpaper.api.WallpaperReq;
import com.hx.currency.utils.EndpointDecoder;
import com.qq.sdk.ads.v2.HXSdk;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.api.Head;
import com.qq.e.o.data.api.Req;
import com.qq.e.o.utils.DESUtil;
import com.qq.e.o.utils.DeviceIdUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HXCurrencyHttpUtil {
    /**
     * Shared by every request from this class. It keeps 8 threads, queues up to 1024 tasks, and
     * starts threads 9 to 16 only once the queue is full; with a keep-alive of 0 those extra
     * threads end as soon as they are idle. Example: with 8 requests running and 1024 waiting, the
     * next submission gets a ninth thread. Once 16 run and 1024 wait (1040 in all), AbortPolicy
     * makes execute throw RejectedExecutionException to whoever called sendCurrencyReq.
     */
    private static final ExecutorService CURRENCY_EXECUTOR_SERVICE = new ThreadPoolExecutor(8, 16, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(1024), Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());


    /**
     * Every callback is posted through this Handler, so onSuccess and onFailed run on the main
     * thread and UI code may touch views in them directly. The field is public and non-final, so
     * replacing it changes where callbacks go for requests that finish afterwards.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Resolved once, when the class is initialised, using the debug flag at that moment. Toggling
     * HXCurrencySDK debug mode later does not change the endpoint used by requests from this
     * class.
     */
    private static final String currencyUrl = EndpointDecoder.getUrl(HXCurrencySDK.isDebugMode());
    /**
     * Used as the DES key for both the request and the reply. When it is an empty string, run
     * sends and expects plain JSON bytes instead. Like the URL, it is fixed at class
     * initialisation.
     */
    private static final String currencyEncryptKey = EndpointDecoder.getHost(HXCurrencySDK.isDebugMode());



    /**
     * One request/response exchange, run once on a pool thread. Its fields are final and set in
     * the constructor, so each instance carries everything run needs and shares no mutable state
     * with other instances; only the static mHandler is shared.
     */
    public static class WorkR implements Runnable {
        private final String remoteUrl;
        /**
         * The operation code is placed in the envelope head and passed back unchanged to whichever
         * callback method fires.
         */
        private final int code;
        /**
         * Serialised as the envelope body; whatever JsonUtil can turn into JSON.
         */
        private final Object send;
        private final String encryptKey;
        /**
         * May be null, in which case run still performs the whole exchange but reports nothing to
         * anyone.
         */
        private final HttpUtil.HttpUtilCallback mCallback;

        /**
         * Stores the arguments without checks. A null remoteUrl or encryptKey does not fail here;
         * it fails inside run's try block and is reported through onFailed.
         */
        public WorkR(String remoteUrl, int code, Object send, String encryptKey, HttpUtil.HttpUtilCallback mCallback) {
            this.remoteUrl = remoteUrl;
            this.code = code;
            this.send = send;
            this.encryptKey = encryptKey;
            this.mCallback = mCallback;
        }

        /**
         * Flow: build the envelope, POST it, accept only status 200 or 206, read the full reply,
         * decrypt it if a key is set, parse it back into a Req, and pass its body string to
         * onSuccess. Exceptions thrown inside the try block are logged and routed to onFailed.
         */
        @Override
        public void run() {
            // The operation code travels only in the head. Head and body are each serialised to
            // their own JSON string and stored as string fields of the envelope. These lines sit
            // before the try block, so anything thrown here escapes run and no callback fires.
            String json_head = JsonUtil.toJSON(new Head(code));
            String json_body = JsonUtil.toJSON(send);
            Req data = new Req();
            data.setHead(json_head);
            data.setBody(json_body);
            // run makes a single attempt; nothing in this class resends a request, so the count
            // goes out as 0.
            data.setRetryCount(0);

            // Declared outside the try so the finally block can release them whichever way the try
            // exits.
            HttpURLConnection connection = null;
            InputStream in = null;
            try {
                URL url = new URL(remoteUrl);
                // Proxy.NO_PROXY makes the connection go direct, ignoring any system or network
                // proxy setting.
                connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                connection.setRequestMethod("POST");
                // 120 * 1000 = 120000 ms, which is two minutes for connecting and two for each
                // blocking read. A stalled server can therefore hold a pool thread for several
                // minutes, while queued requests wait behind it.
                connection.setConnectTimeout(120 * 1000);
                connection.setReadTimeout(120 * 1000);
                connection.setUseCaches(false); // 不使用缓存
                connection.setDoInput(true);
                connection.setDoOutput(true); // 需要输出
                connection.setInstanceFollowRedirects(true); // 设置此 HttpURLConnection实例是否应该自动执行 HTTP重定向（响应代码为 3xx 的请求）
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8"); // application/json
                connection.setRequestProperty("User-Agent", DeviceIdUtil.getUserAgent(HXSdk.getContext()));
                // Asks the server not to keep the connection alive. Together with disconnect in
                // finally, this means each request opens its own connection and nothing is reused
                // between requests.
                connection.setRequestProperty("Connection", "close");
                // Sets the accepted encoding explicitly to identity, so the reply is not
                // compressed and the bytes read below are the body exactly as the server sent it,
                // ready for decryption.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();

                OutputStream out = connection.getOutputStream();

                // The whole envelope (head string, body string and retry count) is what goes on
                // the wire.
                String json = JsonUtil.toJSON(data);

                // A serialisation failure is turned into an exception, so it takes the same
                // onFailed path as network errors and is tagged with the operation code for the
                // log.
                if (json == null) {
                    throw new Exception("msg code: " + code + ", json == null");
                }
                // getBytes() uses the platform default charset, which is UTF-8 on Android. That
                // matches the Content-Type header and the UTF-8 decoding of the reply.
                byte[] inBuff = json.getBytes();
                // An empty key switches encryption off. The same check guards decryption of the
                // reply below, so client and server must agree on whether a key is in use for both
                // directions.
                if (!encryptKey.isEmpty()) {
                    inBuff = DESUtil.encrypt(inBuff, encryptKey.getBytes());
                }

                // Writing and closing must finish before getResponseCode below, which completes
                // the request and blocks until the server answers or the read timeout expires.
                out.write(inBuff);
                out.flush();
                out.close();

                // Only 200 and 206 count as success. Any other status becomes an exception
                // carrying both the HTTP status and the operation code; for example, a 500 reply
                // to an init request yields "resp error, resp code: 500, msg code: 101000".
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK &&
                        connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    throw new Exception("resp error, resp code: " + connection.getResponseCode() + ", msg code: " + code);
                }

                in = connection.getInputStream();

                // Collects the reply in memory, in 4096-byte chunks, until read returns -1; the
                // reply size is bounded only by available memory.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // 每个请求使用自己的缓冲区，避免线程池中的并发请求互相覆盖数据
                byte[] readBuffer = new byte[4096];
                int bytesRead = 0;
                while ((bytesRead = in.read(readBuffer)) != -1) {
                    byteArrayOutputStream.write(readBuffer, 0, bytesRead);
                }

                // Holds the complete raw reply, still encrypted when a key is set.
                byte[] respBytes = byteArrayOutputStream.toByteArray();

                // A zero-length reply is reported as a failure without attempting decryption or
                // parsing, because there is no envelope to read.
                if (respBytes.length > 0) {
                    if (!encryptKey.isEmpty()) {
                        // Uses the same key bytes as the request. Any exception DESUtil throws
                        // here goes to onFailed like every other error in the try.
                        respBytes = DESUtil.decrypt(respBytes, encryptKey.getBytes());
                    }

                    // Decoded as UTF-8 regardless of any charset the server declares in its
                    // headers.
                    String respStr = new String(respBytes, StandardCharsets.UTF_8);
                    // trim strips leading and trailing characters at or below U+0020, such as
                    // spaces, newlines or zero characters. The result is then parsed as the same
                    // Req envelope type that was sent.
                    Req respData = JsonUtil.parseObject(respStr.trim(), Req.class);
                    // When parsing yields null, the full reply text is logged with its operation
                    // code and the request is reported as failed.
                    if (respData == null) {
                        ILog.e("msg code: " + code + ", resp str:" + respStr.trim());
                        throw new Exception("resp == null");
                    }

                    // Only the reply's body string reaches the caller; its head and retry count
                    // are dropped, so the callback must parse the body itself. The body is read
                    // here, on the worker thread, into a final local that the posted Runnable can
                    // capture.
                    final String bodyStr = respData.getBody();
                    // With no callback the reply is still read and parsed, so passing null gives
                    // fire-and-forget behaviour, with exceptions only logged.
                    if (mCallback != null) {
                        // Posting moves the callback onto the main looper. onSuccess may run after
                        // run has already returned, and it receives the same operation code that
                        // was sent.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.onSuccess(code, bodyStr);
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

                // Closes the stream and connection on the success path; the finally block below
                // covers paths where an exception skipped these lines.
                byteArrayOutputStream.close();
                in.close();
                connection.disconnect();
            } catch (Exception e) {
                // Every failure in the try, from a malformed URL to a bad status or an unparseable
                // reply, is logged with the operation code before being handed to the callback.
                ILog.e("msg code: " + code + ", crash exception : ", e);
                if (mCallback != null) {
                    // The catch variable is effectively final, so the Runnable can capture it and
                    // deliver the original exception, with its message, to onFailed on the main
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onFailed(code, e);
                        }
                    });
                }
            } finally {
                // Runs after both success and failure. Close errors are swallowed so that cleanup
                // cannot throw out of run.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    public static byte[] mReadBuffer = new byte[4096];


    /**
     * Entry point for every send method. It returns as soon as the task is queued, and the outcome
     * arrives later through the callback on the main thread. Requests run concurrently on up to 16
     * threads, so the callbacks of two calls may come back in either order. If the pool is
     * saturated, execute throws RejectedExecutionException here, synchronously, and the callback
     * is never called.
     */
    public static void sendCurrencyReq(int code, Object send, HttpUtil.HttpUtilCallback callback) {
        WorkR workR = new WorkR(currencyUrl, code, send, currencyEncryptKey, callback);
        CURRENCY_EXECUTOR_SERVICE.execute(workR);
    }

    // 初始化
    public static void sendInitReq(InitReq send, HttpUtil.HttpUtilCallback callback) {
        // The code is the only thing that tells the server which operation the body belongs to;
        // InitReq itself is serialised unchanged as the body.
        sendCurrencyReq(101000, send, callback);
    }

    // 发送验证码
    public static void sendVerifyCodeReq(VerifyCodeReq send, HttpUtil.HttpUtilCallback callback) {
        // Only the code differs between these wrappers; the request object goes into the envelope
        // body as given.
        sendCurrencyReq(101002, send, callback);
    }

    // 签到信息
    public static void sendSignConfigReq(SignConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101003, send, callback);
    }

    // 签到
    public static void sendSignReq(SignReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101004, send, callback);
    }

    // 任务信息
    public static void sendTaskConfigReq(TaskConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101005, send, callback);
    }

    // 任务完成
    public static void sendTaskCompleteReq(TaskCompleteReq send, HttpUtil.HttpUtilCallback callback) {
        // Gold-task completion is 101006, while the QA task completion further down uses 101041.
        sendCurrencyReq(101006, send, callback);
    }

    // 获取商品信息
    public static void sendStoreReq(StoreReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101007, send, callback);
    }

    // 兑换接口
    public static void sendExchangeReq(ExchangeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101008, send, callback);
    }

    // 兑换记录
    public static void sendExchangeRecordReq(ExchangeRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101009, send, callback);
    }

    // 获取幸运转盘配置
    public static void sendLuckyConfigReq(LuckyConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101010, send, callback);
    }

    // 幸运转盘
    public static void sendLuckyReq(LuckyReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101011, send, callback);
    }

    // 幸运转盘兑换
    public static void sendLuckyExchangeReq(LuckyExchangeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101012, send, callback);
    }

    // 幸运转盘兑换记录
    public static void sendLuckyRecordReq(LuckyRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101013, send, callback);
    }

    // 幸运转盘物品列表
    public static void sendLuckyListReq(LuckyListReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101014, send, callback);
    }

    // 金币双倍奖励
    public static void sendDoubleRewardReq(DoubleRewardReq send, HttpUtil.HttpUtilCallback callback) {
        // This first double-reward call is 101015; the second variant below uses 101034.
        sendCurrencyReq(101015, send, callback);
    }

    // 观看视频获取金币
    public static void sendWatchVideoReq(WatchVideoReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101016, send, callback);
    }

    /**
     * AddGoldReq uses 101017, the code right after the watch-video request. Like every wrapper
     * here, it does not validate send and passes it on unchanged as the body.
     */
    public static void sendAddGoldReq(AddGoldReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101017, send, callback);
    }

    // 金币记录
    public static void sendGoldRecordReq(GoldRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101018, send, callback);
    }

    // 登录信息
    public static void sendLoginReq(LoginReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101019, send, callback);
    }

    /**
     * Pairs BindReq with 101020; the server's reply body is the only result, delivered as a string
     * to onSuccess.
     */
    public static void sendBindReq(BindReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101020, send, callback);
    }

    /**
     * UnBindReq goes out under 101021. Bind and unbind are independent exchanges, so if both are
     * issued together they may complete in either order.
     */
    public static void sendUnBindReq(UnBindReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101021, send, callback);
    }

    // 充值信息
    public static void sendRechargeConfigReq(RechargeConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101022, send, callback);
    }

    // 充值
    public static void sendRechargeReq(RechargeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101023, send, callback);
    }

    // 充值记录
    public static void sendRechargeRecordReq(RechargeRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101024, send, callback);
    }

    /**
     * The gold, QA and XS groups each have their own token request, with codes 101025, 101085 and
     * 101100.
     */
    public static void sendTokenReq(TokenReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101025, send, callback);
    }

    /**
     * ModifyInformationReq is sent under 101026 through the shared pool, like every other call.
     */
    public static void sendModifyInformationReq(ModifyInformationReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101026, send, callback);
    }

    /**
     * RechargeResultReq uses 101027, separate from the recharge call at 101023. Nothing here
     * sequences the two, so a caller that needs the recharge reply first must issue this from that
     * call's callback.
     */
    public static void sendRechargeResultReq(RechargeResultReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101027, send, callback);
    }

    // 打开领取红包栏目
    public static void sendOpenRedPackageReq(OpenRedPackageReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101028, send, callback);
    }

    // 提现
    public static void sendRedPackageWithdrawReq(RedPackageWithdrawReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101029, send, callback);
    }

    /**
     * RedPackageLuckyReq goes out under 101030; the newer variant below uses 101036.
     */
    public static void sendRedPackageLuckyReq(RedPackageLuckyReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101030, send, callback);
    }

    /**
     * RedPackageWatchVideoReq uses 101031, distinct from the general watch-video code 101016 and
     * the QA one at 101078.
     */
    public static void sendRedPackageWatchVideoReq(RedPackageWatchVideoReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101031, send, callback);
    }

    // 领取记录
    public static void sendRedPackageRecordReq(RedPackageRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101032, send, callback);
    }

    // 总轮数
    public static void sendRedPackageRoundsReq(RedPackageRoundsReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101033, send, callback);
    }

    // 抽红包
    public static void sendRedPackageLuckyNewReq(RedPackageLuckyNewReq send, HttpUtil.HttpUtilCallback callback) {
        // Numbered 101036 although it sits before 101034 in this file. Codes are fixed per
        // operation and not derived from position, so reordering methods is harmless, but changing
        // a number retargets the call.
        sendCurrencyReq(101036, send, callback);
    }

    // 再次看视频奖励更多
    public static void sendDoubleReward2Req(DoubleReward2Req send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101034, send, callback);
    }

    // 任务信息
    public static void sendQATaskConfigReq(QATaskConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101040, send, callback);
    }

    // 任务完成
    public static void sendQATaskCompleteReq(QATaskCompleteReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101041, send, callback);
    }

    // 体现配置信息
    public static void sendQAWithdrawConfigReq(QAWithdrawConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101042, send, callback);
    }

    // 提现
    public static void sendQAWithdrawReq(QAWithdrawReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101043, send, callback);
    }

    // 提现记录
    public static void sendQAWithdrawRecordReq(QAWithdrawRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101044, send, callback);
    }

    // 幸运转盘
    public static void sendQALuckyReq(QALuckyReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101045, send, callback);
    }

    // 在线领取
    public static void sendQAOnlineReq(QAOnlineReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101046, send, callback);
    }

    /**
     * QARankReq is 101047, one of the QA-prefixed calls clustered from 101040 to 101051.
     */
    public static void sendQARankReq(QARankReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101047, send, callback);
    }

    // 金币翻倍
    public static void sendQADoubleRewardReq(QADoubleRewardReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101048, send, callback);
    }

    // 答题上报
    public static void sendQAAnswerReportReq(QAAnswerReportReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101049, send, callback);
    }

    // 退出登录
    public static void sendQALogoutReq(QALogoutReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101050, send, callback);
    }

    // 转盘信息
    public static void sendQALuckyConfigReq(QALuckyConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101051, send, callback);
    }


    /**
     * CarInfoReq opens the car group at 101052. The car calls continue through 101060, with later
     * additions at 101067, 101071 and 101072.
     */
    public static void sendCarInfoReq(CarInfoReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101052, send, callback);
    }


    public static void sendCarInfoEditReq(CarInfoEditReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101053, send, callback);
    }


    // 车辆估值记录
    public static void sendCarValuationRecordReq(CarValuationRecordReq send, HttpUtil.HttpUtilCallback callback) {
        // 101055 appears before the save call's 101054 in the file; the server tells them apart
        // only by this number.
        sendCurrencyReq(101055, send, callback);
    }


    // 估值保存记录
    public static void sendCarValuationSaveReq(CarValuationSaveReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101054, send, callback);
    }

    // 删除记录
    public static void sendCarValuationDeleteReq(CarValuationDeleteReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101057, send, callback);
    }

    /**
     * CarValuationDetailReq is 101056, placed after the delete call at 101057; file order has no
     * effect on dispatch.
     */
    public static void sendCarValuationDetailReq(CarValuationDetailReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101056, send, callback);
    }

    // 支付
    public static void sendCarPayReq(CarPayReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101058, send, callback);
    }

    // 支付结果
    public static void sendCarPayResultReq(CarPayResultReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101059, send, callback);
    }

    // 车辆支付配置
    public static void sendCarPayConfigReq(CarPayConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101060, send, callback);
    }

    // app事件日志
    public static void sendAppEventLogReq(AppEventLogReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101061, send, callback);
    }

    // app使用日志
    public static void sendAppUsageLogReq(AppUsageLogReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101062, send, callback);
    }

    // app广告日志
    public static void sendAppAdLogReq(AppAdLogReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101063, send, callback);
    }

    // 上报回调
    public static void sendCallbackTaskReq(CallbackTaskReq send, HttpUtil.HttpUtilCallback callback) {
        // No method here uses 101064; this call goes straight to 101065.
        sendCurrencyReq(101065, send, callback);
    }

    /**
     * QAAnswerStatisticsReq uses 101066, separate from the per-answer report at 101049.
     */
    public static void sendQAAnswerStatisticsReq(QAAnswerStatisticsReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101066, send, callback);
    }

    // APP车辆订单信息
    public static void sendCarPayRecordReq(CarPayRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101067, send, callback);
    }

    // 开箱
    public static void sendQAOpenBoxReq(QAOpenBoxReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101068, send, callback);
    }

    // 兑换
    public static void sendQABoxExchangeReq(QABoxExchangeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101069, send, callback);
    }

    // 答题收入
    public static void sendQAIncomeReq(QAIncomeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101070, send, callback);
    }

    // 违章查询保存
    public static void sendCarViolateSaveReq(CarViolateSaveReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101071, send, callback);
    }

    // 违章查询
    public static void sendCarViolateSearchReq(CarViolateSearchReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101072, send, callback);
    }


    // 答题收入配置
    public static void sendQAIncomeConfigReq(QAIncomeConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101073, send, callback);
    }


    /**
     * QAClassifyConfigReq is 101074, and its receive counterpart at 101075 follows directly.
     */
    public static void sendQAClassifyConfigReq(QAClassifyConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101074, send, callback);
    }

    /**
     * QAClassifyReceiveReq is sent as 101075; any link to the config call above is up to the
     * caller.
     */
    public static void sendQAClassifyReceiveReq(QAClassifyReceiveReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101075, send, callback);
    }

    // 配置
    public static void sendQARedEnvelopeConfigReq(QARedEnvelopeConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101076, send, callback);
    }

    // 领取红包
    public static void sendQARedEnvelopeReceiveReq(QARedEnvelopeReceiveReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101077, send, callback);
    }

    // 观看视频
    public static void sendQAWatchVideoReq(QAWatchVideoReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101078, send, callback);
    }

    // 新人包
    public static void sendQANewcomerPackReq(QANewcomerPackReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101079, send, callback);
    }

    /**
     * TGCurrentIncomeReq starts the TG group, which uses 101080 to 101082.
     */
    public static void sendTGCurrentIncomeReq(TGCurrentIncomeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101080, send, callback);
    }

    /**
     * TGIncomeRecordReq goes out under 101081.
     */
    public static void sendTGIncomeRecordReq(TGIncomeRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101081, send, callback);
    }

    /**
     * TGRemainIncomeReq is 101082, the last of the TG codes.
     */
    public static void sendTGRemainIncomeReq(TGRemainIncomeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101082, send, callback);
    }

    // 小猪存钱罐
    public static void sendQAPiggyBankReq(QAPiggyBankReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101083, send, callback);
    }

    /**
     * LoginInitReq uses 101084, distinct from the plain init code 101000 and the login code
     * 101019.
     */
    public static void sendLoginInitReq(LoginInitReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101084, send, callback);
    }

    // token
    public static void sendQATokenReq(QATokenReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101085, send, callback);
    }

    // 邀请页
    public static void sendQAInviteConfigReq(QAInviteConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101086, send, callback);
    }

    // 邀请领取
    public static void sendQAInviteReceiveReq(QAInviteReceiveReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101087, send, callback);
    }

    // 邀请记录
    public static void sendQAInviteRecordReq(QAInviteRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101088, send, callback);
    }

    // 配置
    public static void sendQAPushAppConfigReq(QAPushAppConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101089, send, callback);
    }

    // 下载推送app
    public static void sendQAPushAppDownloadReq(QAPushAppDownloadReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101090, send, callback);
    }

    // 历史
    public static void sendQAPushAppRecordReq(QAPushAppRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101091, send, callback);
    }

    // 领取
    public static void sendQAPushAppReceiveReq(QAPushAppReceiveReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101092, send, callback);
    }

    // 强点击
    public static void sendPressureClickReq(PressureClickReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101093, send, callback);
    }

    /**
     * QAAddHpReq is 101094, just before the XS group starts at 101095.
     */
    public static void sendQAAddHpReq(QAAddHpReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101094, send, callback);
    }


    //发布任务配置
    public static void sendXSPublishTaskReq(XSPublishTaskReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101095, send, callback);
    }

    //任务编辑
    public static void sendXSEditTaskReq(XSEditTaskReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101096, send, callback);
    }

    //任务详情
    public static void sendXSTaskDetailsReq(XSTaskDetailsReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101097, send, callback);
    }

    //报名任务
    public static void sendXSTaskSignUpReq(XSTaskSignUpReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101098, send, callback);
    }

    //提交任务
    public static void sendXSCommitTaskReq(XSCommitTaskReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101099, send, callback);
    }

    /**
     * XSTokenReq uses 101100, between the commit-task and process-task calls.
     */
    public static void sendXSTokenReq(XSTokenReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101100, send, callback);
    }

    //任务记录
    public static void sendXSProcessTaskReq(XSProcessTaskReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101101, send, callback);
    }

    //审核详情
    public static void sendXSAuditDetailsReq(XSAuditDetailsReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101102, send, callback);
    }

    //审核任务
    public static void sendXSOrderAuditReq(XSOrderAuditReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101103, send, callback);
    }

    //充值信息
    public static void sendXSRechargeConfigReq(XSRechargeConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101104, send, callback);
    }

    //充值
    public static void sendXSRechargeReq(XSRechargeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101105, send, callback);
    }

    /**
     * XSRechargeResultReq is 101106, right after the XS recharge at 101105. As with the gold
     * recharge pair, any ordering between the two calls is the caller's job.
     */
    public static void sendXSRechargeResultReq(XSRechargeResultReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101106, send, callback);
    }

    //提现
    public static void sendXSWithdrawalReq(XSWithdrawalReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101107, send, callback);
    }

    //发布记录列表
    public static void sendXSPublishRecordReq(XSPublishRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101108, send, callback);
    }

    //审核订单列表
    public static void sendXSOrderRecordReq(XSOrderRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101109, send, callback);
    }

    //消息通知
    public static void sendXSMessageReq(XSMessageReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101110, send, callback);
    }

    //任务大厅列表
    public static void sendXSTaskListReq(XSTaskListReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101111, send, callback);
    }

    //任务类型列表
    public static void sendXSTaskTypeReq(XSTaskTypeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101112, send, callback);
    }

    //审核进行中列表
    public static void sendXSAuditRecordReq(XSAuditRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101113, send, callback);
    }

    //审核红点信息
    public static void sendXSMessageCountReq(XSMessageCountReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101114, send, callback);
    }

    //审核提现记录
    public static void sendXSCashRecordReq(XSCashRecordReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101115, send, callback);
    }

    //User Behavior Report
    public static void sendUserBehaviorReq(UserBehaviorReq send, HttpUtil.HttpUtilCallback callback) {
        // Sent with 101116; the next code, 101117, is the ad-weight request.
        sendCurrencyReq(101116, send, callback);
    }

    //广告权重应答
    public static void sendAdWeightReq(AdWeightReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101117, send, callback);
    }

    /**
     * StsReq is 101155, out of sequence among the surrounding codes; no method here uses 101118.
     */
    public static void sendStsReq(StsReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101155, send, callback);
    }


    //QA支付宝授权信息
    public static void sendAlipayConfigReq(AlipayConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101119, send, callback);
    }


    /**
     * AlipayBreakReq goes out under 101120, between the Alipay config call at 101119 and the
     * refund call at 101121.
     */
    public static void sendAlipayBreakReq(AlipayBreakReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101120, send, callback);
    }


    /**
     * AlipayRefundReq is 101121.
     */
    public static void sendAlipayRefundReq(AlipayRefundReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101121, send, callback);
    }


    //人工接口 face_anime趣味动漫
    public static void sendFaceAnimeReq(FaceAnimeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101122, send, callback);
    }


    //人工接口 face_age年龄识别
    public static void sendFaceAgeReq(FaceAgeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101123, send, callback);
    }


    //人工接口 lip_color智能美唇
    public static void sendLipColorReq(LipColorReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101124, send, callback);
    }


    //人工接口 live_photo动态照片
    public static void sendLivePhotoReq(LivePhotoReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101125, send, callback);
    }


    //人工接口 hair_edit智能美发(发型编辑)
    public static void sendHairEditReq(HairEditReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101126, send, callback);
    }


    //人工接口 old_photo_repair老式像片修复
    public static void sendOldPhotoRepairReq(OldPhotoRepairReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101127, send, callback);
    }


    //人工接口 emoji_edit脸部贴纸
    public static void sendEmojiEditReq(EmojiEditReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101128, send, callback);
    }


    /**
     * HwProductIdsReq uses 101130; no method here uses 101129.
     */
    public static void sendHwProductIdsReq(HwProductIdsReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101130, send, callback);
    }


    /**
     * HwOrderAndCallbackReq is 101131.
     */
    public static void sendHwOrderAndCallbackReq(HwOrderAndCallbackReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101131, send, callback);
    }


    /**
     * HwUnsubscribeAndRefundReq is 101132, closing the Hw group.
     */
    public static void sendHwUnsubscribeAndRefundReq(HwUnsubscribeAndRefundReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101132, send, callback);
    }


    //活动列表
    public static void sendPddRedActivityConfigReq(PddRedActivityConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101133, send, callback);
    }


    /**
     * PddRedGetAmountReq is 101134, between the activity list at 101133 and the withdrawal at
     * 101135.
     */
    public static void sendPddRedGetAmountReq(PddRedGetAmountReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101134, send, callback);
    }


    //提现
    public static void sendPddRedWithdrawalReq(PddRedWithdrawalReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101135, send, callback);
    }


    //短剧
    public static void sendDramaDataLogReq(DramaDataLogReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101136, send, callback);
    }

    //短剧
    public static void sendDramaModuleReq(DramaModuleReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101137, send, callback);
    }

    //UNION VIP配置
    public static void sendUnionVipConfigReq(UnionVipConfigReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101138, send, callback);
    }

    /**
     * ScanReq uses 101140; 101139 is skipped.
     */
    public static void sendScanReq(ScanReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101140, send, callback);
    }


    /**
     * WallpaperReq is 101141.
     */
    public static void sendWallpaperReq(WallpaperReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101141, send, callback);
    }


    /**
     * PhotoTypeReq uses 101142; the next method jumps to 101144.
     */
    public static void sendPhotoTypeReq(PhotoTypeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101142, send, callback);
    }

    /**
     * HumanSegmentReq is 101144.
     */
    public static void sendHumanSegmentReq(HumanSegmentReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101144, send, callback);
    }

    //美化
    public static void sendFacePrettyReq(FacePrettyReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101146, send, callback);
    }

    /**
     * PhotoTemplateReq uses 101150; the background type and template calls follow at 101151 and
     * 101152.
     */
    public static void sendPhotoTemplateReq(PhotoTemplateReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101150, send, callback);
    }


    //背景类型
    public static void sendPhotoBackgroundTypeReq(PhotoBackgroundTypeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101151, send, callback);
    }


    /**
     * PhotoBackgroundTemplateReq is 101152.
     */
    public static void sendPhotoBackgroundTemplateReq(PhotoBackgroundTemplateReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101152, send, callback);
    }

    /**
     * IdPhotoApiReq is 101154, placed before QuestionApiReq even though that call uses the lower
     * 101153.
     */
    public static void sendIdPhotoApiReq(IdPhotoApiReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101154, send, callback);
    }


    /**
     * QuestionApiReq is 101153.
     */
    public static void sendQuestionApiReq(QuestionApiReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101153, send, callback);
    }


    /**
     * EmoticonEditReq uses 101156, separate from the emoji-edit code 101128.
     */
    public static void sendEmoticonEditReq(EmoticonEditReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101156, send, callback);
    }


    //脸型编辑
    public static void sendFaceChangeReq(FaceChangeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101157, send, callback);
    }


    //发型编辑
    public static void sendHairStyleEditReq(HairStyleEditReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101158, send, callback);
    }


    //五官编辑
    public static void sendFaceEffectReq(FaceEffectReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101159, send, callback);
    }


    //图像增强
    public static void sendImageEnhanceReq(ImageEnhanceReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101160, send, callback);
    }

    /**
     * The codes in this last block are out of numeric order (101174, 101175, 101173, 101171, ...),
     * so find a call by its number, not its position.
     */
    public static void sendAppWorkListReq(AppWorkListReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101174, send, callback);
    }


    /**
     * AppWorkLogReq uses 101175, the highest code in the file.
     */
    public static void sendAppWorkLogReq(AppWorkLogReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101175, send, callback);
    }


    /**
     * AppLocationTypeReq is 101173.
     */
    public static void sendAppLocationTypeReq(AppLocationTypeReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101173, send, callback);
    }

    //图生图
    public static void sendSeeDream4CommitReq(SeeDream4CommitReq send, HttpUtil.HttpUtilCallback callback) {
        // The commit and the result fetch below (101171 and 101172) are separate exchanges.
        // Nothing here polls or links them, so the fetch must be issued by the caller.
        sendCurrencyReq(101171, send, callback);
    }

    //图生图 - 获取图片结果
    public static void sendSeeDream4TaskReq(SeeDream4TaskReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101172, send, callback);
    }

    //智能分割
    public static void sendIntelligentSegmentReq(IntelligentSegmentReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101164, send, callback);
    }

    //智能扩图
    public static void sendIntelligentExpansionReq(IntelligentExpansionReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101163, send, callback);
    }

    //图片超清
    public static void sendImageSuperResolutionReq(ImageSuperResolutionReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101162, send, callback);
    }

    //图片风格转换
    public static void sendImageStyleConversionReq(ImageStyleConversionReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101161, send, callback);
    }

    //一笔清除
    public static void sendPaintClearReq(PaintClearReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101170, send, callback);
    }

    //显著分割
    public static void sendSaliencySegReq(SaliencySegReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101169, send, callback);
    }

    //数字人图生图
    public static void sendRealImgMakeImgReq(RealImgMakeImgReq send, HttpUtil.HttpUtilCallback callback) {
        sendCurrencyReq(101168, send, callback);
    }


    //PUSH TOKEN
    public static void sendPushDeviceTokenReq(PushDeviceTokenReq send, HttpUtil.HttpUtilCallback callback) {
        // No method in this file uses 101165; this call uses 101166.
        sendCurrencyReq(101166, send, callback);
    }


    //push转化
    public static void sendPushConversionReq(PushConversionReq send, HttpUtil.HttpUtilCallback callback) {
        // 101167, the last method in the file, is sent through the same pool and main-thread
        // callback as every other call.
        sendCurrencyReq(101167, send, callback);
    }
}
