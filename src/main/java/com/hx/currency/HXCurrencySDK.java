/*
 * A process-wide singleton that turns caller arguments into request objects for a large set of
 * server endpoints and hands each reply back to the caller unchanged. Almost every public call
 * follows the same path. It refreshes the shared TerminalInfo and stamps the request with the app
 * code from CurrencyConfig, the stored magic data and the stored user id. It then passes the
 * request to HXCurrencyHttpUtil. On success it parses the JSON only to save the returned magic
 * data in the "hx_currency" SharedPreferences, plus gold, VIP or profile fields for some
 * endpoints, before calling the listener with the raw body. initialize must run first: context,
 * config and preferences stay null until then, and most reads fall back to empty or zero defaults.
 * A few flows chain two requests, fetching a token first (requestXSToken, getQaToken) and sending
 * the real request from the token callback.
 */
package com.hx.currency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.hx.currency.data.BaseResp;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.AppLocationTypeReq;
import com.hx.currency.data.beauty.api.AppLocationTypeResp;
import com.hx.currency.data.beauty.api.AppWorkListReq;
import com.hx.currency.data.beauty.api.AppWorkListResp;
import com.hx.currency.data.beauty.api.AppWorkLogReq;
import com.hx.currency.data.beauty.api.AppWorkLogResp;
import com.hx.currency.data.beauty.api.EmojiEditReq;
import com.hx.currency.data.beauty.api.EmojiEditResp;
import com.hx.currency.data.beauty.api.EmoticonEditReq;
import com.hx.currency.data.beauty.api.FaceAgeReq;
import com.hx.currency.data.beauty.api.FaceAgeResp;
import com.hx.currency.data.beauty.api.FaceAnimeReq;
import com.hx.currency.data.beauty.api.FaceAnimeResp;
import com.hx.currency.data.beauty.api.FaceChangeReq;
import com.hx.currency.data.beauty.api.FaceChangeResp;
import com.hx.currency.data.beauty.api.FaceEffectReq;
import com.hx.currency.data.beauty.api.FaceEffectResp;
import com.hx.currency.data.beauty.api.FacePrettyReq;
import com.hx.currency.data.beauty.api.FacePrettyResp;
import com.hx.currency.data.beauty.api.HairEditReq;
import com.hx.currency.data.beauty.api.HairEditResp;
import com.hx.currency.data.beauty.api.HairStyleEditReq;
import com.hx.currency.data.beauty.api.HairStyleEditResp;
import com.hx.currency.data.beauty.api.HumanSegmentReq;
import com.hx.currency.data.beauty.api.HumanSegmentResp;
import com.hx.currency.data.beauty.api.ImageEnhanceReq;
import com.hx.currency.data.beauty.api.ImageEnhanceResp;
import com.hx.currency.data.beauty.api.ImageStyleConversionReq;
import com.hx.currency.data.beauty.api.ImageStyleConversionResp;
import com.hx.currency.data.beauty.api.ImageSuperResolutionReq;
import com.hx.currency.data.beauty.api.ImageSuperResolutionResp;
import com.hx.currency.data.beauty.api.IntelligentExpansionReq;
import com.hx.currency.data.beauty.api.IntelligentExpansionResp;
import com.hx.currency.data.beauty.api.IntelligentSegmentReq;
import com.hx.currency.data.beauty.api.LipColorReq;
import com.hx.currency.data.beauty.api.LipColorResp;
import com.hx.currency.data.beauty.api.LivePhotoReq;
import com.hx.currency.data.beauty.api.LivePhotoResp;
import com.hx.currency.data.beauty.api.OldPhotoRepairReq;
import com.hx.currency.data.beauty.api.OldPhotoRepairResp;
import com.hx.currency.data.beauty.api.PaintClearReq;
import com.hx.currency.data.beauty.api.PaintClearResp;
import com.hx.currency.data.beauty.api.PhotoBackgroundTemplateReq;
import com.hx.currency.data.beauty.api.PhotoBackgroundTemplateResp;
import com.hx.currency.data.beauty.api.PhotoBackgroundTypeReq;
import com.hx.currency.data.beauty.api.PhotoBackgroundTypeResp;
import com.hx.currency.data.beauty.api.PhotoTemplateReq;
import com.hx.currency.data.beauty.api.PhotoTemplateResp;
import com.hx.currency.data.beauty.api.PhotoTypeReq;
import com.hx.currency.data.beauty.api.PhotoTypeResp;
import com.hx.currency.data.beauty.api.RealImgMakeImgReq;
import com.hx.currency.data.beauty.api.RealImgMakeImgResp;
import com.hx.currency.data.beauty.api.SaliencySegReq;
import com.hx.currency.data.beauty.api.SaliencySegResp;
import com.hx.currency.data.beauty.api.SeeDream4CommitReq;
import com.hx.currency.data.beauty.api.SeeDream4CommitResp;
import com.hx.currency.data.beauty.api.SeeDream4TaskReq;
import com.hx.currency.data.beauty.api.SeeDream4TaskResp;
import com.hx.currency.data.car.api.CarInfoEditReq;
import com.hx.currency.data.car.api.CarInfoReq;
import com.hx.currency.data.car.api.CarInfoResp;
import com.hx.currency.data.car.api.CarPayConfigReq;
import com.hx.currency.data.car.api.CarPayConfigResp;
import com.hx.currency.data.car.api.CarPayRecordReq;
import com.hx.currency.data.car.api.CarPayRecordResp;
import com.hx.currency.data.car.api.CarPayReq;
import com.hx.currency.data.car.api.CarPayResp;
import com.hx.currency.data.car.api.CarPayResultReq;
import com.hx.currency.data.car.api.CarValuationDeleteReq;
import com.hx.currency.data.car.api.CarValuationDetailReq;
import com.hx.currency.data.car.api.CarValuationDetailResp;
import com.hx.currency.data.car.api.CarValuationRecordReq;
import com.hx.currency.data.car.api.CarValuationRecordResp;
import com.hx.currency.data.car.api.CarValuationSaveReq;
import com.hx.currency.data.car.api.CarViolateSaveReq;
import com.hx.currency.data.car.api.CarViolateSearchReq;
import com.hx.currency.data.car.api.CarViolateSearchResp;
import com.hx.currency.data.car.model.CarInfo;
import com.hx.currency.data.car.model.CarValuation;
import com.hx.currency.data.car.model.CarViolate;
import com.hx.currency.data.drama.api.DramaDataLogReq;
import com.hx.currency.data.drama.api.DramaModuleReq;
import com.hx.currency.data.drama.api.DramaModuleResp;
import com.hx.currency.data.drama.model.DramaLogInfo;
import com.hx.currency.data.edu.api.QuestionApiReq;
import com.hx.currency.data.edu.api.QuestionApiResp;
import com.hx.currency.data.gold.api.AddGoldReq;
import com.hx.currency.data.gold.api.AddGoldResp;
import com.hx.currency.data.gold.api.AlipayBreakReq;
import com.hx.currency.data.gold.api.AlipayConfigReq;
import com.hx.currency.data.gold.api.AlipayConfigResp;
import com.hx.currency.data.gold.api.AlipayRefundReq;
import com.hx.currency.data.gold.api.BindReq;
import com.hx.currency.data.gold.api.BindResp;
import com.hx.currency.data.gold.api.CallbackTaskReq;
import com.hx.currency.data.gold.api.DoubleReward2Req;
import com.hx.currency.data.gold.api.DoubleReward2Resp;
import com.hx.currency.data.gold.api.DoubleRewardReq;
import com.hx.currency.data.gold.api.DoubleRewardResp;
import com.hx.currency.data.gold.api.ExchangeRecordReq;
import com.hx.currency.data.gold.api.ExchangeRecordResp;
import com.hx.currency.data.gold.api.ExchangeReq;
import com.hx.currency.data.gold.api.ExchangeResp;
import com.hx.currency.data.gold.api.GoldRecordReq;
import com.hx.currency.data.gold.api.GoldRecordResp;
import com.hx.currency.data.gold.api.InitReq;
import com.hx.currency.data.gold.api.InitResp;
import com.hx.currency.data.gold.api.LoginInitReq;
import com.hx.currency.data.gold.api.LoginInitResp;
import com.hx.currency.data.gold.api.LoginReq;
import com.hx.currency.data.gold.api.LoginResp;
import com.hx.currency.data.gold.api.LuckyConfigReq;
import com.hx.currency.data.gold.api.LuckyConfigResp;
import com.hx.currency.data.gold.api.LuckyExchangeReq;
import com.hx.currency.data.gold.api.LuckyListReq;
import com.hx.currency.data.gold.api.LuckyListResp;
import com.hx.currency.data.gold.api.LuckyRecordReq;
import com.hx.currency.data.gold.api.LuckyRecordResp;
import com.hx.currency.data.gold.api.LuckyReq;
import com.hx.currency.data.gold.api.LuckyResp;
import com.hx.currency.data.gold.api.ModifyInformationReq;
import com.hx.currency.data.gold.api.ModifyInformationResp;
import com.hx.currency.data.gold.api.OpenRedPackageReq;
import com.hx.currency.data.gold.api.OpenRedPackageResp;
import com.hx.currency.data.gold.api.RechargeConfigReq;
import com.hx.currency.data.gold.api.RechargeConfigResp;
import com.hx.currency.data.gold.api.RechargeRecordReq;
import com.hx.currency.data.gold.api.RechargeRecordResp;
import com.hx.currency.data.gold.api.RechargeReq;
import com.hx.currency.data.gold.api.RechargeResp;
import com.hx.currency.data.gold.api.RechargeResultReq;
import com.hx.currency.data.gold.api.RechargeResultResp;
import com.hx.currency.data.gold.api.RedPackageLuckyNewReq;
import com.hx.currency.data.gold.api.RedPackageLuckyNewResp;
import com.hx.currency.data.gold.api.RedPackageLuckyReq;
import com.hx.currency.data.gold.api.RedPackageLuckyResp;
import com.hx.currency.data.gold.api.RedPackageRecordReq;
import com.hx.currency.data.gold.api.RedPackageRecordResp;
import com.hx.currency.data.gold.api.RedPackageRoundsReq;
import com.hx.currency.data.gold.api.RedPackageRoundsResp;
import com.hx.currency.data.gold.api.RedPackageWatchVideoReq;
import com.hx.currency.data.gold.api.RedPackageWithdrawReq;
import com.hx.currency.data.gold.api.SignConfigReq;
import com.hx.currency.data.gold.api.SignConfigResp;
import com.hx.currency.data.gold.api.SignReq;
import com.hx.currency.data.gold.api.SignResp;
import com.hx.currency.data.gold.api.StoreReq;
import com.hx.currency.data.gold.api.StoreResp;
import com.hx.currency.data.gold.api.TaskCompleteReq;
import com.hx.currency.data.gold.api.TaskCompleteResp;
import com.hx.currency.data.gold.api.TaskConfigReq;
import com.hx.currency.data.gold.api.TaskConfigResp;
import com.hx.currency.data.gold.api.TokenReq;
import com.hx.currency.data.gold.api.TokenResp;
import com.hx.currency.data.gold.api.UnBindReq;
import com.hx.currency.data.gold.api.UnBindResp;
import com.hx.currency.data.gold.api.UnionVipConfigReq;
import com.hx.currency.data.gold.api.UnionVipConfigResp;
import com.hx.currency.data.gold.api.VerifyCodeReq;
import com.hx.currency.data.gold.api.WatchVideoReq;
import com.hx.currency.data.gold.api.WatchVideoResp;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.gold.model.UserInfo;
import com.hx.currency.data.huawei.api.HwOrderAndCallbackReq;
import com.hx.currency.data.huawei.api.HwProductIdsReq;
import com.hx.currency.data.huawei.api.HwProductIdsResp;
import com.hx.currency.data.huawei.api.HwUnsubscribeAndRefundReq;
import com.hx.currency.data.idphoto.api.IdPhotoApiReq;
import com.hx.currency.data.idphoto.api.IdPhotoApiResp;
import com.hx.currency.data.log.api.AdWeightReq;
import com.hx.currency.data.log.api.AdWeightResp;
import com.hx.currency.data.log.api.AppAdLogReq;
import com.hx.currency.data.log.api.AppEventLogReq;
import com.hx.currency.data.log.api.AppUsageLogReq;
import com.hx.currency.data.log.api.PressureClickReq;
import com.hx.currency.data.log.api.UserBehaviorReq;
import com.hx.currency.data.oss.api.StsReq;
import com.hx.currency.data.oss.api.StsResp;
import com.hx.currency.data.pdd.api.PddRedActivityConfigReq;
import com.hx.currency.data.pdd.api.PddRedActivityConfigResp;
import com.hx.currency.data.pdd.api.PddRedGetAmountReq;
import com.hx.currency.data.pdd.api.PddRedGetAmountResp;
import com.hx.currency.data.pdd.api.PddRedWithdrawalReq;
import com.hx.currency.data.push.PushConversionReq;
import com.hx.currency.data.push.PushDeviceTokenReq;
import com.hx.currency.data.qa.api.QAAddHpReq;
import com.hx.currency.data.qa.api.QAAddHpResp;
import com.hx.currency.data.qa.api.QAAnswerReportReq;
import com.hx.currency.data.qa.api.QAAnswerReportResp;
import com.hx.currency.data.qa.api.QAAnswerStatisticsReq;
import com.hx.currency.data.qa.api.QAAnswerStatisticsResp;
import com.hx.currency.data.qa.api.QABoxExchangeReq;
import com.hx.currency.data.qa.api.QABoxExchangeResp;
import com.hx.currency.data.qa.api.QAClassifyConfigReq;
import com.hx.currency.data.qa.api.QAClassifyConfigResp;
import com.hx.currency.data.qa.api.QAClassifyReceiveReq;
import com.hx.currency.data.qa.api.QADoubleRewardReq;
import com.hx.currency.data.qa.api.QADoubleRewardResp;
import com.hx.currency.data.qa.api.QAIncomeConfigReq;
import com.hx.currency.data.qa.api.QAIncomeConfigResp;
import com.hx.currency.data.qa.api.QAIncomeReq;
import com.hx.currency.data.qa.api.QAIncomeResp;
import com.hx.currency.data.qa.api.QAInviteConfigReq;
import com.hx.currency.data.qa.api.QAInviteConfigResp;
import com.hx.currency.data.qa.api.QAInviteReceiveReq;
import com.hx.currency.data.qa.api.QAInviteRecordReq;
import com.hx.currency.data.qa.api.QAInviteRecordResp;
import com.hx.currency.data.qa.api.QALogoutReq;
import com.hx.currency.data.qa.api.QALuckyConfigReq;
import com.hx.currency.data.qa.api.QALuckyConfigResp;
import com.hx.currency.data.qa.api.QALuckyReq;
import com.hx.currency.data.qa.api.QALuckyResp;
import com.hx.currency.data.qa.api.QANewcomerPackReq;
import com.hx.currency.data.qa.api.QANewcomerPackResp;
import com.hx.currency.data.qa.api.QAOnlineReq;
import com.hx.currency.data.qa.api.QAOnlineResp;
import com.hx.currency.data.qa.api.QAOpenBoxReq;
import com.hx.currency.data.qa.api.QAOpenBoxResp;
import com.hx.currency.data.qa.api.QAPiggyBankReq;
import com.hx.currency.data.qa.api.QAPiggyBankResp;
import com.hx.currency.data.qa.api.QAPushAppConfigReq;
import com.hx.currency.data.qa.api.QAPushAppConfigResp;
import com.hx.currency.data.qa.api.QAPushAppDownloadReq;
import com.hx.currency.data.qa.api.QAPushAppReceiveReq;
import com.hx.currency.data.qa.api.QAPushAppReceiveResp;
import com.hx.currency.data.qa.api.QAPushAppRecordReq;
import com.hx.currency.data.qa.api.QAPushAppRecordResp;
import com.hx.currency.data.qa.api.QARankReq;
import com.hx.currency.data.qa.api.QARankResp;
import com.hx.currency.data.qa.api.QARedEnvelopeConfigReq;
import com.hx.currency.data.qa.api.QARedEnvelopeConfigResp;
import com.hx.currency.data.qa.api.QARedEnvelopeReceiveReq;
import com.hx.currency.data.qa.api.QATaskCompleteReq;
import com.hx.currency.data.qa.api.QATaskCompleteResp;
import com.hx.currency.data.qa.api.QATaskConfigReq;
import com.hx.currency.data.qa.api.QATaskConfigResp;
import com.hx.currency.data.qa.api.QATokenReq;
import com.hx.currency.data.qa.api.QAWatchVideoReq;
import com.hx.currency.data.qa.api.QAWatchVideoResp;
import com.hx.currency.data.qa.api.QAWithdrawConfigReq;
import com.hx.currency.data.qa.api.QAWithdrawConfigResp;
import com.hx.currency.data.qa.api.QAWithdrawRecordReq;
import com.hx.currency.data.qa.api.QAWithdrawRecordResp;
import com.hx.currency.data.qa.api.QAWithdrawReq;
import com.hx.currency.data.qa.api.QAWithdrawResp;
import com.hx.currency.data.scanner.api.ScanReq;
import com.hx.currency.data.scanner.api.ScanResp;
import com.hx.currency.data.task.api.XSAuditDetailsReq;
import com.hx.currency.data.task.api.XSAuditDetailsResp;
import com.hx.currency.data.task.api.XSAuditRecordReq;
import com.hx.currency.data.task.api.XSAuditRecordResp;
import com.hx.currency.data.task.api.XSCashRecordReq;
import com.hx.currency.data.task.api.XSCashRecordResp;
import com.hx.currency.data.task.api.XSCommitTaskReq;
import com.hx.currency.data.task.api.XSEditTaskReq;
import com.hx.currency.data.task.api.XSMessageCountReq;
import com.hx.currency.data.task.api.XSMessageCountResp;
import com.hx.currency.data.task.api.XSMessageReq;
import com.hx.currency.data.task.api.XSMessageResp;
import com.hx.currency.data.task.api.XSOrderAuditReq;
import com.hx.currency.data.task.api.XSOrderRecordReq;
import com.hx.currency.data.task.api.XSOrderRecordResp;
import com.hx.currency.data.task.api.XSProcessTaskReq;
import com.hx.currency.data.task.api.XSPublishRecordReq;
import com.hx.currency.data.task.api.XSPublishRecordResp;
import com.hx.currency.data.task.api.XSPublishTaskReq;
import com.hx.currency.data.task.api.XSPublishTaskResp;
import com.hx.currency.data.task.api.XSRechargeConfigReq;
import com.hx.currency.data.task.api.XSRechargeConfigResp;
import com.hx.currency.data.task.api.XSRechargeReq;
import com.hx.currency.data.task.api.XSRechargeResp;
import com.hx.currency.data.task.api.XSRechargeResultReq;
import com.hx.currency.data.task.api.XSRechargeResultResp;
import com.hx.currency.data.task.api.XSTaskDetailsReq;
import com.hx.currency.data.task.api.XSTaskDetailsResp;
import com.hx.currency.data.task.api.XSTaskListReq;
import com.hx.currency.data.task.api.XSTaskListResp;
import com.hx.currency.data.task.api.XSTaskSignUpReq;
import com.hx.currency.data.task.api.XSTaskTypeReq;
import com.hx.currency.data.task.api.XSTaskTypeResp;
import com.hx.currency.data.task.api.XSTokenReq;
import com.hx.currency.data.task.api.XSTokenResp;
import com.hx.currency.data.task.api.XSWithdrawalReq;
import com.hx.currency.data.task.api.XSWithdrawalResp;
import com.hx.currency.data.trygame.api.TGCurrentIncomeReq;
import com.hx.currency.data.trygame.api.TGCurrentIncomeResp;
import com.hx.currency.data.trygame.api.TGIncomeRecordReq;
import com.hx.currency.data.trygame.api.TGIncomeRecordResp;
import com.hx.currency.data.trygame.api.TGRemainIncomeReq;
import com.hx.currency.data.trygame.api.TGRemainIncomeResp;
import com.hx.currency.data.wallpaper.api.WallpaperReq;
import com.hx.currency.data.wallpaper.api.WallpaperResp;
import com.hx.currency.utils.DeviceInfoUtil;
import com.hx.currency.utils.EndpointDecoder;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.DESUtil;
import com.qq.e.o.utils.DeviceIdUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.Utils;
import com.zt.encode.EncodeUtil;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * SDK的入口
 */
public class HXCurrencySDK {
    /**
     * Static flag behind setDebugMode and isDebugMode, shared by every caller because it belongs
     * to the class rather than the instance. getDecryptUserId passes it to
     * EndpointDecoder.getHost, so flipping it changes which host string is used when decrypting
     * user ids.
     */
    private static boolean initialized = false;
    /**
     * Assigned only in initialize. getPrefs, initTerminalInfo and setGroMoreCh_ID all depend on
     * it, so calls made before initialize see no preferences and leave the terminal info
     * unrefreshed.
     */
    private Context context;
    /**
     * In-memory token written by setAppCode from the reply of getQaToken and read through
     * getCachedAppCode when sendAppAdLog computes sd. It is separate from getAppCode, which always
     * reads the config. It is never persisted, so after a process restart it is null until
     * getQaToken succeeds again.
     */
    private String appCode;
    /**
     * Caller-supplied configuration set by initialize. While it is null, getAppCode, getBdToken
     * and getParams return empty strings and getImageLoader returns null, so requests still go
     * out, but with blank identifiers.
     */
    private CurrencyConfig config;
    /**
     * One TerminalInfo object shared by every request. getTerminalInfo creates it once, and later
     * calls reuse and mutate the same instance. Fields set in initialize, updateAcg or the ad-log
     * signing path therefore stay on it and travel with all following requests.
     */
    private TerminalInfo terminalInfo;
    /**
     * Cache for the "hx_currency" store; filled lazily by getPrefs or eagerly by initialize, and
     * reused by every accessor afterwards.
     */
    private SharedPreferences prefs;
    /**
     * Kept only in memory, copied from the dto field of a successful initData or loginInit reply.
     * It stays null until one of those succeeds in the current process.
     */
    private BehaviorRecord behaviorRecord;
    /**
     * Values written under the login_state key. login and loginInit store USER_LOGIN on success,
     * and logout stores USER_LOGOUT, which is also what getLoginState reports when nothing is
     * stored.
     */
    public static final int USER_LOGIN = 1;
    public static final int USER_LOGOUT = 0;

    /**
     * Private so that getInstance, through SingletonHolder, is the only way to obtain the object,
     * keeping one shared set of fields for the whole process.
     */
    private HXCurrencySDK() {

    }

    /**
     * Holder idiom: the JVM initializes this nested class only when getInstance first touches it.
     * That gives a lazily created single instance whose construction is thread-safe without
     * explicit locking.
     */
    private static final class SingletonHolder {
        static final HXCurrencySDK instance = new HXCurrencySDK();
    }

    /**
     * Every caller gets the same object, so state set by initialize in one place is visible to
     * requests made anywhere else.
     */
    public static HXCurrencySDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns a constant and touches no fields, so it is usable before initialize.
     */
    public static String getSdkVersion() {
        return "10.6.4.3";
    }

    /**
     * Writes the static flag that isDebugMode returns. Set it before calling getDecryptUserId so
     * that the host string matching the environment is used.
     */
    public static void setDebugMode(boolean initialized) {
        HXCurrencySDK.initialized = initialized;
    }

    /**
     * Reads the flag written by setDebugMode; it is false until setDebugMode(true) is called.
     */
    public static boolean isDebugMode() {
        return initialized;
    }

    /**
     * Opens the store on first use and caches it. While context is null it returns null, which is
     * why every accessor below checks for null and returns a default instead of failing. Once
     * opened, the cached reference is reused even if context changes later.
     */
    private SharedPreferences getPrefs() {
        if (prefs == null) {
            if (context == null) {
                return null;
            }
            prefs = Utils.getSPByName(context, "hx_currency");
        }
        return prefs;
    }

    /**
     * Clears is_install so that the first-install channel adoption in initData and loginInit can
     * run only once per stored preferences. Without preferences it does nothing, so the adoption
     * could repeat.
     */
    private void markNotInstalled() {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putBoolean("is_install", false).apply();
    }

    /**
     * Reports true both when the key was never written and when preferences are unavailable, so a
     * fresh install counts as installed until markNotInstalled stores false.
     */
    private boolean isInstall() {
        if (getPrefs() == null) {
            return true;
        }
        return getPrefs().getBoolean("is_install", true);
    }

    /**
     * Magic data is an opaque value that each server reply returns in its mda field and each
     * following request sends back. It is empty until the first reply carries one.
     */
    private String getMagicData() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("magic_data", "");
    }

    /**
     * Skips null or empty input, so a reply that omits mda leaves the previous value in place.
     * Example: stored value "x" and reply mda "" leave "x" stored, which the next request sends
     * again.
     */
    private void setMagicData(String magicData) {
        if (TextUtils.isEmpty(magicData)) {
            return;
        }
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("magic_data", magicData).apply();
    }

    /**
     * Defaults to 0 when the value is missing or preferences are unavailable. It is written only
     * from successful initData, login and loginInit replies and is exposed through getUserInfo.
     */
    private int getTodayState() {
        if (getPrefs() == null) {
            return 0;
        }
        return getPrefs().getInt("today_state", 0);
    }

    /**
     * Stores whatever the reply held; there is no empty check here, unlike setMagicData.
     */
    private void setTodayState(int todayState) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("today_state", todayState).apply();
    }

    /**
     * Gender and the other profile readers below mirror fields copied from server replies by bind,
     * initData, login, loginInit, unBind and modifyInformation. getUserInfo is the only public way
     * they are read together.
     */
    private int getGender() {
        if (getPrefs() == null) {
            return 0;
        }
        return getPrefs().getInt("gender", 0);
    }

    /**
     * Overwrites unconditionally; callers only reach it after checking that the reply's error code
     * is 0.
     */
    private void setGender(int gender) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("gender", gender).apply();
    }

    /**
     * Returns "" both when no birthday was stored and before initialize.
     */
    private String getBirthday() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("birthday", "");
    }

    /**
     * Stores the value as given. An empty birthday in a successful reply therefore replaces the
     * stored one, unlike magic data, which ignores empty input.
     */
    private void setBirthday(String birthday) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("birthday", birthday).apply();
    }

    /**
     * Head image location as last received from the server; "" if none has been stored.
     */
    private String getHeadImage() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("head_image", "");
    }

    /**
     * Written from bind, initData, login, loginInit, unBind and modifyInformation replies with
     * error code 0.
     */
    private void setHeadImage(String headImage) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("head_image", headImage).apply();
    }

    /**
     * Kept separately from the plain nickname; modifyInformation updates only this one, never
     * nick_name.
     */
    private String getWxNickName() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("wx_nick_name", "");
    }

    /**
     * Overwritten from replies; modifyInformation stores the reply's wnn, not the argument it
     * sent.
     */
    private void setWxNickName(String wxNickName) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("wx_nick_name", wxNickName).apply();
    }

    /**
     * Plain nickname, "" by default; it is not changed by modifyInformation.
     */
    private String getNickName() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("nick_name", "");
    }

    /**
     * Written only from replies with error code 0 of bind, initData, login, loginInit and unBind.
     */
    private void setNickName(String nickName) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("nick_name", nickName).apply();
    }

    /**
     * Updates only the in-memory appCode. Empty tokens are ignored and an equal value is left
     * alone, so a reply without a token never clears one received earlier.
     */
    private void setAppCode(String appCode) {
        if (!TextUtils.isEmpty(appCode)) {
            if (!appCode.equals(this.appCode)) {
                this.appCode = appCode;
            }
        }
    }

    /**
     * Returns the token saved by setAppCode, or null if getQaToken has not yet succeeded in this
     * process. sendAppAdLog treats null and empty alike through TextUtils.isEmpty.
     */
    private String getCachedAppCode() {
        return appCode;
    }

    /**
     * Written from initData, login, loginInit and unBind replies, and set to "" by clearUserId.
     * getUserId reads the same key, and almost every request sends it as uid.
     */
    private void setUserId(String userId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("user_id", userId).apply();
    }

    /**
     * Stores USER_LOGIN or USER_LOGOUT; nothing is written when preferences are unavailable.
     */
    private void setLoginState(int loginState) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("login_state", loginState).apply();
    }

    /**
     * User type copied from profile replies; getUserType returns 0 when it is missing.
     */
    private void setUserType(int userType) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("user_type", userType).apply();
    }

    /**
     * Phone number from the last profile reply; "" when none is stored.
     */
    private String getUserPhone() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("user_phone", "");
    }

    /**
     * Written from bind, initData, login, loginInit and unBind replies with error code 0.
     */
    private void setUserPhone(String userPhone) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("user_phone", userPhone).apply();
    }

    /**
     * Open id from the last profile reply; "" when none is stored.
     */
    private String getOpenId() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("open_id", "");
    }

    /**
     * Written alongside the other profile fields from replies with error code 0.
     */
    private void setOpenId(String openId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("open_id", openId).apply();
    }

    /**
     * Local copy of the gold balance. Callers overwrite it with the server's gn only when the
     * reply's error code is 0, so a failed reward keeps the last known balance instead of
     * resetting it.
     */
    private void setGoldNumber(int goldNumber) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("gold_number", goldNumber).apply();
    }

    /**
     * Memory only. It is lost on restart and restored only when initData or loginInit succeeds
     * again.
     */
    private void setBehaviorRecord(BehaviorRecord record) {
        this.behaviorRecord = record;
    }

    /**
     * VIP flag from profile replies and from successful getRechargeResult replies; getVip returns
     * 0 when it is missing.
     */
    private void setVip(int vip) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("is_vip", vip).apply();
    }

    /**
     * VIP expiry text (the reply's ed field), written in the same places as the VIP flag.
     */
    private void setVipValid(String vipValid) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("vip_valid", vipValid).apply();
    }

    /**
     * "" when no expiry has been stored or before initialize.
     */
    private String getVipValid() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("vip_valid", "");
    }

    /**
     * Plan id adopted from the server on first install. initialize reads it back through getPid
     * and, when it is non-empty, sends it as ch instead of the configured channel.
     */
    private void setPlanId(String planId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("plan_id", planId).apply();
    }

    /**
     * Red-package open flag from profile replies; getRPOpen returns 0 when it is missing.
     */
    private void setRpOpen(int rpOpen) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("rp_open", rpOpen).apply();
    }

    /**
     * Channel type saved together with the plan id, written only when the server sends a non-zero
     * type. initialize then prefers it over the configured type.
     */
    private void setChannelTypeId(int channelTypeId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("channel_type_id", channelTypeId).apply();
    }

    /**
     * Stored as a float because SharedPreferences has no double setter, so precision is lost.
     * Example: 0.1 is read back by getRPAmount as 0.10000000149011612.
     */
    private void setRpAmount(double rpAmount) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putFloat("rp_amount", (float) rpAmount).apply();
    }

    /**
     * Decrypts an encrypted user id with DESUtil. The key argument is the bytes of the host string
     * EndpointDecoder returns for the current debug flag, so setDebugMode must match the
     * environment that produced the id. trim then removes leading and trailing characters up to
     * U+0020, which strips any NUL or space padding bytes from the decrypted block.
     */
    public static String getDecryptUserId(String userId) {
        byte[] decode = DESUtil.decryptString(userId, EndpointDecoder.getHost(HXCurrencySDK.isDebugMode()).getBytes());
        return new String(decode).trim();
    }


    /**
     * Shared body of both redPackageWithdraw overloads. ia and iun must be non-null, since isEmpty
     * is called on them. An empty string leaves its field unset, which is how the one-argument
     * overload sends only the red-package id.
     */
    private void withdrawRedPackage(int rid, String ia, String iun, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        RedPackageWithdrawReq req = new RedPackageWithdrawReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setRid(rid);

        if (!ia.isEmpty()) {
            req.setIa(ia);
        }

        if (!iun.isEmpty()) {
            req.setIun(iun);
        }

        // Only mda is taken from the reply; the raw body goes to the listener, which decides
        // success from the error code itself.
        HXCurrencyHttpUtil.sendRedPackageWithdrawReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Sends an ad log that sendAppAdLog has already filled. Terminal info is attached here, at
     * send time, so that ts, uuid, df and sd set in sendAppAdLog's token callback are included. It
     * does not refresh memory or storage readings itself.
     */
    private void sendAppAdLog2(AppAdLogReq req, final HttpUtil.HttpUtilCallback listener) {
        req.setTerminalInfo(terminalInfo);
        HXCurrencyHttpUtil.sendAppAdLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                // As elsewhere, the magic data is updated before the listener runs, so a listener
                // that immediately issues another request sends the newest value.
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Fetches the token that every xs* write call needs. It neither refreshes terminal info nor
     * reads the token; callers pass the raw body to parseXSToken. Only the mda is saved here.
     */
    private void requestXSToken(final HttpUtil.HttpUtilCallback listener) {
        XSTokenReq req = new XSTokenReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendXSTokenReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                XSTokenResp resp = JsonUtil.parseObject(data, XSTokenResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Reads the tn field from a token reply. It returns "" when the body does not parse or tn is
     * empty, and callers then send that empty string as df without checking it.
     */
    private String parseXSToken(String data) {
        XSTokenResp resp = JsonUtil.parseObject(data, XSTokenResp.class);
        if (resp != null) {
            String tn = resp.getTn();
            if (!TextUtils.isEmpty(tn)) {
                ILog.e("new xsToken: " + tn);
                return tn;
            }
        }
        return "";
    }

    /**
     * Refreshes memory and storage readings on the shared TerminalInfo before a request.
     * getTerminalInfo returns the existing object once one exists, so this mutates it in place and
     * keeps channel, list and ad fields set by initialize. With a null context nothing changes,
     * and the request uses whatever terminalInfo already holds, which may be null.
     */
    private void initTerminalInfo(Context context) {
        if (context != null) {
            terminalInfo = getTerminalInfo(context);
            terminalInfo.setMem(DeviceIdUtil.getPhoneMemory(context));
            terminalInfo.setStg(DeviceIdUtil.getPhoneStorage());
        }
    }

    /**
     * Fetches location types with only the common fields. This method and the two AppWork methods
     * assign public request fields directly instead of calling setters.
     */
    public void AppLocationTypeReq(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AppLocationTypeReq req = new AppLocationTypeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.uid = getUserId();

        HXCurrencyHttpUtil.sendAppLocationTypeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AppLocationTypeResp resp = JsonUtil.parseObject(data, AppLocationTypeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Paged work list filtered by ltid, with pg and pn passed through as given. The boxed
     * arguments may be null and are assigned without checks.
     */
    public void AppWorkListReq(Integer ltid, Integer pg, Integer pn, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AppWorkListReq req = new AppWorkListReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.uid = getUserId();
        req.ltid = ltid;
        req.pg = pg;
        req.pn = pn;

        HXCurrencyHttpUtil.sendAppWorkListReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AppWorkListResp resp = JsonUtil.parseObject(data, AppWorkListResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Logs one work action: the four boxed ids are copied without validation, and only mda is kept
     * from the reply.
     */
    public void AppWorkLogReq(Integer wid, Integer ty, Integer ltid, Integer lid,
            final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AppWorkLogReq req = new AppWorkLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.uid = getUserId();
        req.wid = wid;
        req.ty = ty;
        req.ltid = ltid;
        req.lid = lid;

        HXCurrencyHttpUtil.sendAppWorkLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AppWorkLogResp resp = JsonUtil.parseObject(data, AppWorkLogResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Saliency segmentation: images can be passed in ibl or iul, and om selects an option that the
     * server interprets. The result stays in the raw body handed to the listener.
     */
    public void SaliencySeg(List<String> ibl, List<String> iul, Integer om, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        SaliencySegReq req = new SaliencySegReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setOm(om);

        HXCurrencyHttpUtil.sendSaliencySegReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                SaliencySegResp resp = JsonUtil.parseObject(data, SaliencySegResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Adds gd gold of type tp on the server. The cached balance is replaced with the server's gn
     * rather than increased locally by gd. Example: cached 100, gd 20, reply gn 120 stores 120; an
     * error reply stores nothing.
     */
    public void addGold(int tp, int gd, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AddGoldReq req = new AddGoldReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTp(tp);
        req.setGd(gd);

        HXCurrencyHttpUtil.sendAddGoldReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AddGoldResp resp = JsonUtil.parseObject(data, AddGoldResp.class);
                if (resp != null) {
                    // The check comes before the write so that an error reply, whose gn may be
                    // absent or zero, cannot wipe the cached balance.
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Refund request for order on with token tk. Only the magic data is saved; the refund outcome
     * is left for the listener to read from the body.
     */
    public void alipayRefund(String on, String tk, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AlipayRefundReq req = new AlipayRefundReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setOn(on);
        req.setTk(tk);

        HXCurrencyHttpUtil.sendAlipayRefundReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Binds an account; the branch below decides whether mb or qn is sent. On success the whole
     * cached profile (nicknames, image, gender, birthday, phone, open id, gold, type, VIP and
     * red-package fields) is replaced from the reply.
     */
    public void bind(int tp, String mb, String code, String qn, int cf, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        BindReq req = new BindReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTp(tp);
        // type 1 binds a phone number, type 4 sends the qn value instead
        if (tp == 1) {
            req.setMb(mb);
        } else if (tp == 4) {
            req.setQn(qn);
        }
        // code and cf are sent for every tp, including values other than 1 and 4, where neither mb
        // nor qn is set.
        req.setCode(code);
        req.setCf(cf);

        HXCurrencyHttpUtil.sendBindReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BindResp resp = JsonUtil.parseObject(data, BindResp.class);
                if (resp != null) {
                    // Magic data is saved even for an error reply; the profile fields below change
                    // only when the error code is 0.
                    setMagicData(resp.getMda());
                    if (resp.getErrorCode() == 0) {
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                    }
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Sends only the common fields, so the server acts on the stored user id alone; only mda is
     * kept from the reply.
     */
    public void breakAlipay(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AlipayBreakReq req = new AlipayBreakReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendAlipayBreakReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * Sends the whole CarInfo as vo together with an operation type, whose meaning the server
     * decides. Only mda is saved from the reply.
     */
    public void carInfoEdit(CarInfo info, int type, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        CarInfoEditReq req = new CarInfoEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setVo(info);
        req.setType(type);

        HXCurrencyHttpUtil.sendCarInfoEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    /**
     * 车辆服务支付
     */
    public void carPay(int cid,
                       String tk,
                       int pte,
                       String lpe,
                       String cio,
                       String ct,
                       String cfn,
                       String cen,
                       String flt,
                       String la,
                       String dm,
                       int tt,
                       HttpUtil.HttpUtilCallback listener) {
        // Copies all twelve caller values unchecked into a CarPayReq. The reply is passed on raw,
        // so any payment details it carries are read by the caller, not cached here.
        initTerminalInfo(context);
        CarPayReq req = new CarPayReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setCid(cid);
        req.setTk(tk);
        req.setPte(pte);
        req.setLpe(lpe);
        req.setCio(cio);
        req.setCt(ct);
        req.setCfn(cfn);
        req.setCen(cen);
        req.setFlt(flt);
        req.setLa(la);
        req.setDm(dm);
        req.setTt(tt);

        // Unlike the profile endpoints, only mda is cached, so the payment state is not reflected
        // in getUserInfo.
        HXCurrencyHttpUtil.sendCarPayReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                CarPayResp resp = JsonUtil.parseObject(s, CarPayResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 清除用户ID
     */
    public void clearUserId() {
        // Calls logout first so the stored state is USER_LOGOUT, then blanks the user id. The
        // cached profile, gold, VIP and channel values stay as they were until a later reply
        // overwrites them.
        logout();
        setUserId("");
    }

    /**
     * 删除指定的车辆估值
     */
    public void deleteCarValuation(List<Integer> cid, HttpUtil.HttpUtilCallback listener) {
        // Deletes the valuations whose ids are in cid; the list is sent as given, and an empty
        // list still produces a request.
        initTerminalInfo(context);
        CarValuationDeleteReq req = new CarValuationDeleteReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setCid(cid);

        HXCurrencyHttpUtil.sendCarValuationDeleteReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                BaseResp resp = JsonUtil.parseObject(respBody, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 双倍领取接口
     */
    public void doubleReward(int sc,
                             int gd,
                             double ca,
                             int ppid,
                             int tid,
                             HttpUtil.HttpUtilCallback listener) {
        // The optional field sent depends on sc: 2 or 3 adds tid, 6 adds ca, 7 adds ppid, and any
        // other value sends only sc and gd. Example: sc 6 with ca 0.5 sends sc, gd and ca, while
        // the tid and ppid arguments are ignored.
        initTerminalInfo(context);
        DoubleRewardReq req = new DoubleRewardReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setSc(sc);
        req.setGd(gd);

        if(sc == 2 || sc == 3) {
            req.setTid(tid);
        }

        if(sc == 6) {
            req.setCa(ca);
        }

        if(sc == 7) {
            req.setPpid(ppid);
        }

        HXCurrencyHttpUtil.sendDoubleRewardReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                DoubleRewardResp resp = JsonUtil.parseObject(respBody, DoubleRewardResp.class);
                if (resp != null) {
                    // The gold cache follows the server's balance only on success, as in addGold.
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 双倍领取接口
     */
    public void doubleReward2(int sc,
                             int gd,
                             double ca,
                             int ppid,
                             int tid,
                             String oid,
                             HttpUtil.HttpUtilCallback listener) {
        // Uses the same sc-based field selection as doubleReward, and additionally always sends
        // oid, even when it is null or empty. The reply is parsed as DoubleReward2Resp, with the
        // same success-only gold update.
        initTerminalInfo(context);
        DoubleReward2Req req = new DoubleReward2Req();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setSc(sc);
        req.setGd(gd);

        if(sc == 2 || sc == 3) {
            req.setTid(tid);
        }

        if(sc == 6) {
            req.setCa(ca);
        }

        if(sc == 7) {
            req.setPpid(ppid);
        }

        req.setOid(oid);

        HXCurrencyHttpUtil.sendDoubleReward2Req(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                DoubleReward2Resp resp = JsonUtil.parseObject(respBody, DoubleReward2Resp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 表情编辑
     */
    public void emojiEdit(String ib, int sc, HttpUtil.HttpUtilCallback listener) {
        // Emoji edit on a single image passed in ib, with sc choosing the variant. Only mda is
        // saved from the reply.
        initTerminalInfo(context);
        EmojiEditReq req = new EmojiEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setSc(sc);

        HXCurrencyHttpUtil.sendEmojiEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                EmojiEditResp resp = JsonUtil.parseObject(respBody, EmojiEditResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 表情包编辑
     */
    public void emoticonEdit(List<String> ibl, List<String> iul, String te, HttpUtil.HttpUtilCallback listener) {
        // Edits an image set given in ibl and/or iul with text te. The reply is parsed as
        // EmojiEditResp, and only its mda is read, so the common base fields are all that matter
        // here.
        initTerminalInfo(context);
        EmoticonEditReq req = new EmoticonEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setTe(te);

        HXCurrencyHttpUtil.sendEmoticonEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                EmojiEditResp resp = JsonUtil.parseObject(respBody, EmojiEditResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 兑换接口
     */
    public void exchange(int gid, String cn, String cp, String ca, String cr, HttpUtil.HttpUtilCallback listener) {
        // cn, cp, ca and cr must be non-null because isEmpty is called on each; empty ones are
        // left out of the request. Example: exchange(5, "", "", "", "") sends only gid 5 plus the
        // common fields. On success the cached gold balance is replaced by the reply's gn.
        initTerminalInfo(context);
        ExchangeReq req = new ExchangeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setGid(gid);

        if (!cn.isEmpty()) {
            req.setCn(cn);
        }

        if (!cp.isEmpty()) {
            req.setCp(cp);
        }

        if (!ca.isEmpty()) {
            req.setCa(ca);
        }

        if (!cr.isEmpty()) {
            req.setCr(cr);
        }

        HXCurrencyHttpUtil.sendExchangeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                ExchangeResp resp = JsonUtil.parseObject(respBody, ExchangeResp.class);
                if(resp != null) {
                    // An error reply leaves the balance alone but still updates the magic data
                    // below.
                    if(resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }

                if(listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if(listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 人物年龄
     */
    public void faceAge(String ib, String iu, List<String> ail, HttpUtil.HttpUtilCallback listener) {
        // Age-related face edit on one image given as ib or iu, with the options in ail. Only mda
        // is cached.
        initTerminalInfo(context);
        FaceAgeReq req = new FaceAgeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setAil(ail);

        HXCurrencyHttpUtil.sendFaceAgeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                FaceAgeResp resp = JsonUtil.parseObject(respBody, FaceAgeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 动画风格化
     */
    public void faceAnime(String ib, String iu, String dge, HttpUtil.HttpUtilCallback listener) {
        // Anime-style face edit of one image (ib or iu) with style selector dge; only mda is
        // cached.
        initTerminalInfo(context);
        FaceAnimeReq req = new FaceAnimeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setDge(dge);

        HXCurrencyHttpUtil.sendFaceAnimeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                FaceAnimeResp resp = JsonUtil.parseObject(respBody, FaceAnimeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 人物换脸
     */
    public void faceChange(List<String> ibl, List<String> iul, HttpUtil.HttpUtilCallback listener) {
        // Face swap from the image lists ibl and iul; how many entries are needed is decided by
        // the server, and nothing is checked here.
        initTerminalInfo(context);
        FaceChangeReq req = new FaceChangeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);

        HXCurrencyHttpUtil.sendFaceChangeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                FaceChangeResp resp = JsonUtil.parseObject(respBody, FaceChangeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 人物特效化
     */
    public void faceEffect(String ib, String iu, String type, HttpUtil.HttpUtilCallback listener) {
        // Face effect on one image with a string type selector; the result stays in the raw body.
        initTerminalInfo(context);
        FaceEffectReq req = new FaceEffectReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setType(type);

        HXCurrencyHttpUtil.sendFaceEffectReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                FaceEffectResp resp = JsonUtil.parseObject(respBody, FaceEffectResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 美颜服务
     */
    public void facePretty(String ib, HttpUtil.HttpUtilCallback listener) {
        // Beauty pass on a single image given in ib; it has no options and caches only mda.
        initTerminalInfo(context);
        FacePrettyReq req = new FacePrettyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);

        HXCurrencyHttpUtil.sendFacePrettyReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                FacePrettyResp resp = JsonUtil.parseObject(respBody, FacePrettyResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 广告权重
     */
    public void getAdWeight(double em, String as, HttpUtil.HttpUtilCallback listener) {
        // Requests ad weights for the values em and as. The weights are not cached, so callers
        // must keep what they read from the body.
        initTerminalInfo(context);
        AdWeightReq req = new AdWeightReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setEm(em);
        req.setAs(as);

        HXCurrencyHttpUtil.sendAdWeightReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                AdWeightResp resp = JsonUtil.parseObject(respBody, AdWeightResp.class);

                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

    /**
     * 支付宝配置
     */
    public void getAlipayConfig(HttpUtil.HttpUtilCallback listener) {
        // Fetches payment configuration; nothing from it is cached except the magic data.
        initTerminalInfo(context);
        AlipayConfigReq req = new AlipayConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendAlipayConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                AlipayConfigResp resp = JsonUtil.parseObject(s, AlipayConfigResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * Reads the config on every call, so it returns "" before initialize. Compare
     * getCachedAppCode, which holds the server token rather than the configured code.
     */
    public String getAppCode() {
        return config == null ? "" : config.getAppCode();
    }

    /**
     * 百度Token
     */
    public String getBdToken() {
        // "" before initialize. Otherwise it is the configured value that initData, login,
        // loginInit and several reward calls send as bdid.
        return config == null ? "" : config.getBdToken();
    }

    /**
     * Returns the record from the last successful initData or loginInit, or null.
     */
    public BehaviorRecord getBehaviorRecord() {
        return behaviorRecord;
    }

    /**
     * 获取车辆信息
     */
    public void getCarInfo(int cid, HttpUtil.HttpUtilCallback listener) {
        // The cid argument is sent in the pnm field. Only mda is cached, and the car details come
        // back in the raw body.
        initTerminalInfo(context);
        CarInfoReq req = new CarInfoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPnm(cid);

        HXCurrencyHttpUtil.sendCarInfoReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String respBody) {
                CarInfoResp resp = JsonUtil.parseObject(respBody, CarInfoResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(code, respBody);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }
        });
    }

  /**
   * Fetches payment options for car services with only the common fields.
   */
  public void getCarPayConfig(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarPayConfigReq req = new CarPayConfigReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendCarPayConfigReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarPayConfigResp obj = (CarPayConfigResp)JsonUtil.parseObject(resp, CarPayConfigResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * pnm is always sent; se and tet are optional filters set only when non-null, so passing null
   * leaves them unset.
   */
  public void getCarPayRecord(int pnm, Integer se, Integer tet, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarPayRecordReq req = new CarPayRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setPnm(pnm);
    if (se != null) {
      req.setSe(se.intValue());
    }
    if (tet != null) {
      req.setTet(tet.intValue());
    }
    HXCurrencyHttpUtil.sendCarPayRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarPayRecordResp obj = (CarPayRecordResp)JsonUtil.parseObject(resp, CarPayRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Unlike most calls, no user id is attached: the order is identified only by or, pte and ono.
   */
  public void getCarPayResult(String or, int pte, String ono, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarPayResultReq req = new CarPayResultReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setOr(or);
    req.setPte(pte);
    req.setOno(ono);
    HXCurrencyHttpUtil.sendCarPayResultReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        BaseResp obj = (BaseResp)JsonUtil.parseObject(resp, BaseResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Looks up one valuation by order number on; only mda is cached.
   */
  public void getCarValuationDetail(String on, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarValuationDetailReq req = new CarValuationDetailReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setOn(on);
    HXCurrencyHttpUtil.sendCarValuationDetailReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarValuationDetailResp obj = JsonUtil.parseObject(resp, CarValuationDetailResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Lists valuation records, with pnm passed unchanged from the caller.
   */
  public void getCarValuationRecord(int pnm, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarValuationRecordReq req = new CarValuationRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setPnm(pnm);
    HXCurrencyHttpUtil.sendCarValuationRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarValuationRecordResp obj = JsonUtil.parseObject(resp, CarValuationRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Looks up violation information by order number on; the results arrive only in the raw body.
   */
  public void getCarViolateInfos(String on, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarViolateSearchReq req = new CarViolateSearchReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setOn(on);
    HXCurrencyHttpUtil.sendCarViolateSearchReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarViolateSearchResp obj = JsonUtil.parseObject(resp, CarViolateSearchResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * A value of 0 means no channel type is saved. initialize treats 0 as a reason to keep the
   * configured channel type.
   */
  public int getChTypeId()
  {
    if (getPrefs() == null) {
      return 0;
    }
    return getPrefs().getInt("channel_type_id", 0);
  }

  /**
   * Returns the object passed to initialize, or null before that.
   */
  public CurrencyConfig getConfig()
  {
    return config;
  }

  /**
   * Returns the exact text written by setCurDate, or "" if it was never set or preferences are
   * unavailable.
   */
  public String getCurDate()
  {
    if (getPrefs() == null) {
      return "";
    }
    return getPrefs().getString("today", "");
  }

  /**
   * Fetches the drama module configuration; only mda is cached.
   */
  public void getDramaModule(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    DramaModuleReq req = new DramaModuleReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendDramaModuleReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        DramaModuleResp obj = JsonUtil.parseObject(resp, DramaModuleResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Exchange history for the stored user; the list is returned raw.
   */
  public void getExchangeRecord(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    ExchangeRecordReq req = new ExchangeRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendExchangeRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        ExchangeRecordResp obj = JsonUtil.parseObject(resp, ExchangeRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Defaults to 5 both when nothing is stored and when preferences are unavailable; setFreeTimes
   * replaces it.
   */
  public int getFreeTimes()
  {
    if (getPrefs() == null) {
      return 5;
    }
    return getPrefs().getInt("free-times", 5);
  }

  /**
   * Cached balance. It is refreshed only by successful gold-changing or profile replies, so it can
   * lag behind the server until one of those arrives.
   */
  public int getGoldNumber()
  {
    if (getPrefs() == null) {
      return 0;
    }
    return getPrefs().getInt("gold_number", 0);
  }

  /**
   * Gold history for the stored user; it does not touch the cached balance.
   */
  public void getGoldRecord(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    GoldRecordReq req = new GoldRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendGoldRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        GoldRecordResp obj = JsonUtil.parseObject(resp, GoldRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Fetches product ids with only the common fields; they are not cached.
   */
  public void getHwProductIds(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    HwProductIdsReq req = new HwProductIdsReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendHwProductIdsReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        HwProductIdsResp obj = (HwProductIdsResp)JsonUtil.parseObject(resp, HwProductIdsResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Null before initialize or when the config supplies none; initialize logs an error in that case
   * but carries on.
   */
  public IImageLoader getImageLoader()
  {
    if (config == null) {
      return null;
    }
    return config.getImageLoader();
  }

  /**
   * USER_LOGOUT when nothing is stored or before initialize; only login and loginInit store
   * USER_LOGIN.
   */
  public int getLoginState()
  {
    if (getPrefs() == null) {
      return USER_LOGOUT;
    }
    return getPrefs().getInt("login_state", USER_LOGOUT);
  }

  /**
   * Lottery configuration for the stored user; only mda is cached.
   */
  public void getLuckyConfig(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    LuckyConfigReq req = new LuckyConfigReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendLuckyConfigReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        LuckyConfigResp obj = JsonUtil.parseObject(resp, LuckyConfigResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Sends no user id, only terminal info, app code and magic data.
   */
  public void getLuckyList(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    LuckyListReq req = new LuckyListReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    HXCurrencyHttpUtil.sendLuckyListReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        LuckyListResp obj = JsonUtil.parseObject(resp, LuckyListResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Lottery history for the stored user, returned raw.
   */
  public void getLuckyRecord(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    LuckyRecordReq req = new LuckyRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendLuckyRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        LuckyRecordResp obj = JsonUtil.parseObject(resp, LuckyRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Newcomer pack request with the common fields; any reward shown in the reply is not added to
   * the cached gold.
   */
  public void getNewcomerPack(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    QANewcomerPackReq req = new QANewcomerPackReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendQANewcomerPackReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        QANewcomerPackResp obj = JsonUtil.parseObject(resp, QANewcomerPackResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * "" before initialize. Otherwise it is the configured string sent as ps by initData, login,
   * loginInit, ad logs and several reward calls.
   */
  public String getParams()
  {
    if (config == null) {
      return "";
    }
    return config.getParams();
  }

  /**
   * Activity configuration; only mda is cached.
   */
  public void getPddRedActivityConfig(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    PddRedActivityConfigReq req = new PddRedActivityConfigReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendPddRedActivityConfigReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        PddRedActivityConfigResp obj = JsonUtil.parseObject(resp, PddRedActivityConfigResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

  /**
   * Background templates for background id bgid, with piz and psz passed through as the paging
   * values.
   */
  public void getPhotoBackgroundTemplate(int bgid, int piz, int psz, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    PhotoBackgroundTemplateReq req = new PhotoBackgroundTemplateReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setBgid(bgid);
    req.setPiz(piz);
    req.setPsz(psz);
    HXCurrencyHttpUtil.sendPhotoBackgroundTemplateReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        PhotoBackgroundTemplateResp obj = JsonUtil.parseObject(resp, PhotoBackgroundTemplateResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }

    /**
     * Lists the available photo background types using only the common fields.
     */
    public void getPhotoBackgroundType(final HttpUtil.HttpUtilCallback listener) {
        // Called before terminalInfo is read, so the request takes terminal info from this
        // instance's context.
        initTerminalInfo(context);

        PhotoBackgroundTypeReq photoBackgroundTypeReq = new PhotoBackgroundTypeReq();
        photoBackgroundTypeReq.setTerminalInfo(terminalInfo);
        photoBackgroundTypeReq.setAc(getAppCode());
        photoBackgroundTypeReq.setMda(getMagicData());
        photoBackgroundTypeReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendPhotoBackgroundTypeReq(photoBackgroundTypeReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                // The reply is parsed as its own response type but only read through BaseResp,
                // because the magic data is the only field used here.
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, PhotoBackgroundTypeResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Argument-to-field mapping: fromPhotoType goes to pty, fromPhotoBackgroundType to piz, and
     * page_size to psz. No range checks are made.
     */
    public void getPhotoTemplate(int fromPhotoType,
                                      int fromPhotoBackgroundType,
                                      int page_size,
                                      final HttpUtil.HttpUtilCallback listener){

        initTerminalInfo(context);

        PhotoTemplateReq photoTemplateReq = new PhotoTemplateReq();
        photoTemplateReq.setTerminalInfo(terminalInfo);
        photoTemplateReq.setAc(getAppCode());
        photoTemplateReq.setMda(getMagicData());
        photoTemplateReq.setUid(getUserId());

        photoTemplateReq.setPty(fromPhotoType);
        photoTemplateReq.setPiz(fromPhotoBackgroundType);
        photoTemplateReq.setPsz(page_size);

        HXCurrencyHttpUtil.sendPhotoTemplateReq(photoTemplateReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, PhotoTemplateResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Lists the available photo types; only mda is cached.
     */
    public void getPhotoType(final HttpUtil.HttpUtilCallback listener){

        initTerminalInfo(context);
        PhotoTypeReq photoTypeReq = new PhotoTypeReq();
        photoTypeReq.setTerminalInfo(terminalInfo);

        photoTypeReq.setAc(getAppCode());
        photoTypeReq.setMda(getMagicData());
        photoTypeReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendPhotoTypeReq(photoTypeReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, PhotoTypeResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Returns the saved plan id, or "". An empty result is what lets initData and loginInit adopt
     * a server plan id, and a non-empty one makes initialize override the configured channel.
     */
    public String getPid() {
        if(getPrefs()==null){
            return "";
        }else{
            return getPrefs().getString("plan_id", "");
        }
    }

    /**
     * Income configuration for the QA features; only mda is cached.
     */
    public void getQAIncomeConfig(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAIncomeConfigReq qaIncomeConfigReq = new QAIncomeConfigReq();
        qaIncomeConfigReq.setTerminalInfo(terminalInfo);
        qaIncomeConfigReq.setAc(getAppCode());
        qaIncomeConfigReq.setMda(getMagicData());
        qaIncomeConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAIncomeConfigReq(qaIncomeConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAIncomeConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * QA lottery configuration; the reply is returned raw.
     */
    public void getQALuckyConfig(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QALuckyConfigReq qaLuckyConfigReq = new QALuckyConfigReq();
        qaLuckyConfigReq.setTerminalInfo(terminalInfo);
        qaLuckyConfigReq.setAc(getAppCode());
        qaLuckyConfigReq.setMda(getMagicData());
        qaLuckyConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQALuckyConfigReq(qaLuckyConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QALuckyConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * QA task configuration; nothing is cached except the magic data.
     */
    public void getQATaskConfig(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QATaskConfigReq qaTaskConfigReq = new QATaskConfigReq();
        qaTaskConfigReq.setTerminalInfo(terminalInfo);
        qaTaskConfigReq.setAc(getAppCode());
        qaTaskConfigReq.setMda(getMagicData());
        qaTaskConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQATaskConfigReq(qaTaskConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QATaskConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * Withdrawal configuration, with iok passed straight through; qaWithdraw sends the same kind
     * of value as iok.
     */
    public void getQAWithdrawConfig(final int iok,
                                    final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAWithdrawConfigReq qaWithdrawConfigReq = new QAWithdrawConfigReq();
        qaWithdrawConfigReq.setTerminalInfo(terminalInfo);
        qaWithdrawConfigReq.setAc(getAppCode());
        qaWithdrawConfigReq.setMda(getMagicData());
        qaWithdrawConfigReq.setUid(getUserId());
        qaWithdrawConfigReq.setIok(iok);

        HXCurrencyHttpUtil.sendQAWithdrawConfigReq(qaWithdrawConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAWithdrawConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * QA withdrawal history; only mda is cached.
     */
    public void getQAWithdrawRecord(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAWithdrawRecordReq qaWithdrawRecordReq = new QAWithdrawRecordReq();
        qaWithdrawRecordReq.setTerminalInfo(terminalInfo);
        qaWithdrawRecordReq.setAc(getAppCode());
        qaWithdrawRecordReq.setMda(getMagicData());
        qaWithdrawRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAWithdrawRecordReq(qaWithdrawRecordReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAWithdrawRecordResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * QA classification configuration, whose entries qaClassifyReceive refers to by vid.
     */
    public void getQaClassifyConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAClassifyConfigReq qaClassifyConfigReq = new QAClassifyConfigReq();
        qaClassifyConfigReq.setTerminalInfo(terminalInfo);
        qaClassifyConfigReq.setAc(getAppCode());
        qaClassifyConfigReq.setMda(getMagicData());
        qaClassifyConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAClassifyConfigReq(qaClassifyConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAClassifyConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Invite configuration; qaInviteReceive claims entries by id.
     */
    public void getQaInviteConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAInviteConfigReq qaInviteConfigReq = new QAInviteConfigReq();
        qaInviteConfigReq.setTerminalInfo(terminalInfo);
        qaInviteConfigReq.setAc(getAppCode());
        qaInviteConfigReq.setMda(getMagicData());
        qaInviteConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAInviteConfigReq(qaInviteConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAInviteConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Invite history for the stored user.
     */
    public void getQaInviteRecord(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAInviteRecordReq qaInviteRecordReq = new QAInviteRecordReq();
        qaInviteRecordReq.setTerminalInfo(terminalInfo);
        qaInviteRecordReq.setAc(getAppCode());
        qaInviteRecordReq.setMda(getMagicData());
        qaInviteRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAInviteRecordReq(qaInviteRecordReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAInviteRecordResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Promotion configuration used with qaPushAppDownload and qaPushAppReceive.
     */
    public void getQaPushAppConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAPushAppConfigReq qaPushAppConfigReq = new QAPushAppConfigReq();
        qaPushAppConfigReq.setTerminalInfo(terminalInfo);
        qaPushAppConfigReq.setAc(getAppCode());
        qaPushAppConfigReq.setMda(getMagicData());
        qaPushAppConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAPushAppConfigReq(qaPushAppConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAPushAppConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Promotion history for the stored user; only mda is cached.
     */
    public void getQaPushAppRecord(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAPushAppRecordReq qaPushAppRecordReq = new QAPushAppRecordReq();
        qaPushAppRecordReq.setTerminalInfo(terminalInfo);
        qaPushAppRecordReq.setAc(getAppCode());
        qaPushAppRecordReq.setMda(getMagicData());
        qaPushAppRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAPushAppRecordReq(qaPushAppRecordReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAPushAppRecordResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Red-envelope configuration whose ids qaRedEnvelopeReceive sends back.
     */
    public void getQaRedEnvelopeConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QARedEnvelopeConfigReq qaRedEnvelopeConfigReq = new QARedEnvelopeConfigReq();
        qaRedEnvelopeConfigReq.setTerminalInfo(terminalInfo);
        qaRedEnvelopeConfigReq.setAc(getAppCode());
        qaRedEnvelopeConfigReq.setMda(getMagicData());
        qaRedEnvelopeConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQARedEnvelopeConfigReq(qaRedEnvelopeConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QARedEnvelopeConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Sends neither a user id nor refreshed terminal info. On any parsed reply it stores the token
     * through setAppCode, which ignores empty values, and sendAppAdLog later reads that token
     * through getCachedAppCode.
     */
    public void getQaToken(final HttpUtil.HttpUtilCallback listener){
        QATokenReq qaTokenReq = new QATokenReq();
        qaTokenReq.setTerminalInfo(terminalInfo);
        qaTokenReq.setAc(getAppCode());
        qaTokenReq.setMda(getMagicData());

        HXCurrencyHttpUtil.sendQATokenReq(qaTokenReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, BaseResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                    ILog.e("get qa token: "+baseResp.getToken());
                    // Stores the token in memory only, so it must be fetched again after a restart
                    // before signed ad logs can carry sd.
                    setAppCode(baseResp.getToken());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Returns the stored float widened to double, so it carries the precision loss described at
     * setRpAmount; 0 when nothing is stored.
     */
    public double getRPAmount(){
        if(getPrefs()==null){
            return 0;
        }else{
            return getPrefs().getFloat("rp_amount", 0f);
        }
    }

    /**
     * 0 when nothing is stored or before initialize.
     */
    public int getRPOpen(){
        if(getPrefs()==null){
            return 0;
        }else{
            return getPrefs().getInt("rp_open", 0);
        }
    }

    /**
     * Recharge options; only mda is cached.
     */
    public void getRechargeConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        RechargeConfigReq rechargeConfigReq = new RechargeConfigReq();
        rechargeConfigReq.setTerminalInfo(terminalInfo);
        rechargeConfigReq.setAc(getAppCode());
        rechargeConfigReq.setMda(getMagicData());
        rechargeConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendRechargeConfigReq(rechargeConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, RechargeConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Recharge history for the stored user.
     */
    public void getRechargeRecord(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        RechargeRecordReq rechargeRecordReq = new RechargeRecordReq();
        rechargeRecordReq.setTerminalInfo(terminalInfo);
        rechargeRecordReq.setAc(getAppCode());
        rechargeRecordReq.setMda(getMagicData());
        rechargeRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendRechargeRecordReq(rechargeRecordReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, RechargeRecordResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Queries the result of a recharge order.
     */
    public void getRechargeResult(String orderRef, int payType, String orderNo, int hp, HttpUtil.HttpUtilCallback callback) {
        // Looks up a recharge order. On error code 0 the cached VIP flag and expiry are replaced,
        // so getVip and getUserInfo reflect a completed purchase without another initData.
        initTerminalInfo(context);
        RechargeResultReq req = new RechargeResultReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setOr(orderRef);
        req.setPte(payType);
        req.setOn(orderNo);
        req.setHp(hp);
        HXCurrencyHttpUtil.sendRechargeResultReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                RechargeResultResp resp = JsonUtil.parseObject(response, RechargeResultResp.class);
                if(resp != null) {
                    if(resp.getErrorCode() ==0){
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                    }
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Red-package history; only mda is cached.
     */
    public void getRedPackageRecord(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        RedPackageRecordReq req = new RedPackageRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendRedPackageRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                RedPackageRecordResp resp = JsonUtil.parseObject(response, RedPackageRecordResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Red-package round information, returned raw.
     */
    public void getRedPackageRounds(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        RedPackageRoundsReq req = new RedPackageRoundsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendRedPackageRoundsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                RedPackageRoundsResp resp = JsonUtil.parseObject(response, RedPackageRoundsResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Sign-in configuration; sign performs the actual sign-in.
     */
    public void getSignConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        SignConfigReq req = new SignConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendSignConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                SignConfigResp resp = JsonUtil.parseObject(response, SignConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Sends no user id, only terminal info, app code and magic data.
     */
    public void getStoreConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        StoreReq req = new StoreReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        HXCurrencyHttpUtil.sendStoreReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                StoreResp resp = JsonUtil.parseObject(response, StoreResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Requests storage credentials; they are not cached here, so callers keep what they need from
     * the body.
     */
    public void getStsToken(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        StsReq req = new StsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendStsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                StsResp resp = JsonUtil.parseObject(response, StsResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Current income figure, returned raw and not cached.
     */
    public void getTGCurrentIncome(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TGCurrentIncomeReq req = new TGCurrentIncomeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTGCurrentIncomeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TGCurrentIncomeResp resp = JsonUtil.parseObject(response, TGCurrentIncomeResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Income history, returned raw.
     */
    public void getTGIncomeRecord(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TGIncomeRecordReq req = new TGIncomeRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTGIncomeRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TGIncomeRecordResp resp = JsonUtil.parseObject(response, TGIncomeRecordResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Remaining income, returned raw.
     */
    public void getTGRemainIncome(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TGRemainIncomeReq req = new TGRemainIncomeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTGRemainIncomeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TGRemainIncomeResp resp = JsonUtil.parseObject(response, TGRemainIncomeResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Task configuration whose task ids taskComplete sends back.
     */
    public void getTaskConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TaskConfigReq req = new TaskConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTaskConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TaskConfigResp resp = JsonUtil.parseObject(response, TaskConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Creates the TerminalInfo only once. Later calls return the same object and ignore the
     * context argument, so every request and every setter shares one instance.
     */
    public TerminalInfo getTerminalInfo(Context context) {
        if (terminalInfo == null) {
            terminalInfo = DeviceInfoUtil.getTerminalInfo(context);
        }
        return terminalInfo;
    }

    /**
     * Sends no user id; only mda is cached from the reply.
     */
    public void getToken(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TokenReq req = new TokenReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        HXCurrencyHttpUtil.sendTokenReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TokenResp resp = JsonUtil.parseObject(response, TokenResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Membership configuration; only mda is cached.
     */
    public void getUnionVipConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        UnionVipConfigReq req = new UnionVipConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendUnionVipConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                UnionVipConfigResp resp = JsonUtil.parseObject(response, UnionVipConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * "" before initialize or when no id has been stored; most requests send this value as uid.
     */
    public String getUserId() {
        if(getPrefs() == null) {
            return "";
        } else {
            return getPrefs().getString("user_id", "");
        }
    }

    /**
     * Builds a fresh snapshot from the stored values on each call, so later changes do not reach
     * an object already returned. Before initialize every field holds its default ("" or 0). The
     * behaviour record is not included.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(getUserId());
        userInfo.setNickName(getNickName());
        userInfo.setWxNickName(getWxNickName());
        userInfo.setHeadImgUrl(getHeadImage());
        userInfo.setGender(getGender());
        userInfo.setBirthday(getBirthday());
        userInfo.setPhone(getUserPhone());
        userInfo.setOpenId(getOpenId());
        userInfo.setGoldNumber(getGoldNumber());
        userInfo.setUserType(getUserType());
        userInfo.setTodayState(getTodayState());
        userInfo.setVip(getVip());
        userInfo.setVipValid(getVipValid());
        userInfo.setRedPackageOpen(getRPOpen());
        userInfo.setRedPackageAmount(getRPAmount());
        return userInfo;
    }

    /**
     * 0 when nothing is stored or before initialize.
     */
    public int getUserType() {
        if(getPrefs() == null) {
            return 0;
        } else {
            return getPrefs().getInt("user_type", 0);
        }
    }

    /**
     * Requests a verification code for phone without a user id; bind and unBind later send the
     * code.
     */
    public void getVerifyCode(String phone, HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        VerifyCodeReq req = new VerifyCodeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setPhone(phone);
        HXCurrencyHttpUtil.sendVerifyCodeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Only the magic data is kept; whether the code was sent is read by the caller
                // from the body.
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * 0 when nothing is stored; updated from profile replies and successful getRechargeResult
     * replies.
     */
    public int getVip() {
        if(getPrefs() == null) {
            return 0;
        } else {
            return getPrefs().getInt("is_vip", 0);
        }
    }

    /**
     * Argument-to-field mapping: rangeType goes to rt, pageIndex to pi, and pageSize to pse.
     */
    public void getWallpapers(int rangeType, int pageIndex, int pageSize, HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        WallpaperReq req = new WallpaperReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRt(rangeType);
        req.setPi(pageIndex);
        req.setPse(pageSize);
        HXCurrencyHttpUtil.sendWallpaperReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                WallpaperResp resp = JsonUtil.parseObject(response, WallpaperResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Recharge options for the xs features; unlike the xs write calls, it needs no token first.
     */
    public void getXSRechargeConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        XSRechargeConfigReq req = new XSRechargeConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendXSRechargeConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                XSRechargeConfigResp resp = JsonUtil.parseObject(response, XSRechargeConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    //先取得令牌，再用它查询充值结果
    public void getXSRechargeResult(String orderNo, String payType, HttpUtil.HttpUtilCallback callback) {
        // Two-step flow: a fresh xs token is requested first, and the result query is built and
        // sent only inside its success callback. If the token request fails, the listener gets
        // that failure and no result query is sent.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Terminal info is refreshed inside the callback, so it reflects the moment the
                // second request goes out.
                initTerminalInfo(context);
                XSRechargeResultReq req = new XSRechargeResultReq();
                req.setTerminalInfo(terminalInfo);
                req.setAc(getAppCode());
                req.setMda(getMagicData());
                req.setUid(getUserId());
                // The token goes in df; parseXSToken yields "" when the token reply cannot be
                // read, and that empty value is still sent.
                req.setDf(parseXSToken(response));
                req.setOno(orderNo);
                req.setPt(payType);
                HXCurrencyHttpUtil.sendXSRechargeResultReq(req, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        XSRechargeResultResp resp = JsonUtil.parseObject(response, XSRechargeResultResp.class);
                        if(resp != null) {
                            setMagicData(resp.getMda());
                        }
                        if(callback != null) {
                            callback.onSuccess(statusCode, response);
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, Throwable tr) {
                        if(callback != null) {
                            callback.onFailed(statusCode, tr);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Read-only xs calls such as this one need no token, unlike the write calls further down.
     */
    public void getXsAuditDetails(int id, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSAuditDetailsReq req = new XSAuditDetailsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setId(id);
        HXCurrencyHttpUtil.sendXSAuditDetailsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSAuditDetailsResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Audit records filtered by ts and paged by page.
     */
    public void getXsAuditRecord(String ts, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSAuditRecordReq req = new XSAuditRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTs(ts);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSAuditRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSAuditRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Cash records filtered by gw and paged by page.
     */
    public void getXsCashRecord(int gw, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSCashRecordReq req = new XSCashRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setGw(gw);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSCashRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSCashRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Message count only; it pairs with getXsMessageList for the full list.
     */
    public void getXsMessageCount(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSMessageCountReq req = new XSMessageCountReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendXSMessageCountReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSMessageCountResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * One page of messages; the page numbering follows the server.
     */
    public void getXsMessageList(int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSMessageReq req = new XSMessageReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSMessageReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSMessageResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Order records filtered by ts and paged by page.
     */
    public void getXsOrderRecord(String ts, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSOrderRecordReq req = new XSOrderRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTs(ts);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSOrderRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSOrderRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Publish records filtered by bss and paged by page.
     */
    public void getXsPublishRecord(String bss, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSPublishRecordReq req = new XSPublishRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setBss(bss);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSPublishRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSPublishRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Details of one task by id; xsSignUp, xsCommit and xsProcessTask act on the same ids.
     */
    public void getXsTaskDetails(int id, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSTaskDetailsReq req = new XSTaskDetailsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setId(id);
        HXCurrencyHttpUtil.sendXSTaskDetailsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSTaskDetailsResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Task list with search text ss, type filter list btl, sort sr and page.
     */
    public void getXsTaskList(String ss, List<String> btl, int sr, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSTaskListReq req = new XSTaskListReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setBtl(btl);
        req.setSs(ss);
        req.setSr(sr);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSTaskListReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSTaskListResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Task types, which callers can pass back in btl to getXsTaskList.
     */
    public void getXsTaskType(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSTaskTypeReq req = new XSTaskTypeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendXSTaskTypeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSTaskTypeResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Hair edit on one image with hair type ht and flag dr.
     */
    public void hairEdit(String ib, String ht, boolean dr, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HairEditReq req = new HairEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setHt(ht);
        req.setDr(dr);
        HXCurrencyHttpUtil.sendHairEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, HairEditResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Hairstyle edit from image lists with an integer style ht.
     */
    public void hairStyleEdit(List<String> ibl, List<String> iul, int ht, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HairStyleEditReq req = new HairStyleEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setHt(ht);
        HXCurrencyHttpUtil.sendHairStyleEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, HairStyleEditResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Human segmentation of the single image in ib.
     */
    public void humanSegment(String ib, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HumanSegmentReq req = new HumanSegmentReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        HXCurrencyHttpUtil.sendHumanSegmentReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, HumanSegmentResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Reports an order and callback strings cstr, casr and ho; only mda is cached.
     */
    public void hwOrderAndCallback(String cstr, String casr, String ho, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HwOrderAndCallbackReq req = new HwOrderAndCallbackReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setCstr(cstr);
        req.setCasr(casr);
        req.setHo(ho);
        HXCurrencyHttpUtil.sendHwOrderAndCallbackReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Unsubscribe-and-refund request for order on.
     */
    public void hwUnsubscribeAndRefund(String on, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HwUnsubscribeAndRefundReq req = new HwUnsubscribeAndRefundReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setOn(on);
        HXCurrencyHttpUtil.sendHwUnsubscribeAndRefundReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Sends an id-photo request with type and data dt.
     */
    public void idPhotoApi(int type, String dt, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        IdPhotoApiReq req = new IdPhotoApiReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setType(type);
        req.setDt(dt);
        HXCurrencyHttpUtil.sendIdPhotoApiReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, IdPhotoApiResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Image enhancement of lists ibl and iul, with option rb.
     */
    public void imageEnhance(List<String> ibl, List<String> iul, String rb, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ImageEnhanceReq req = new ImageEnhanceReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setRb(rb);
        HXCurrencyHttpUtil.sendImageEnhanceReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, ImageEnhanceResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Style conversion with keys rk and srk; the images come from ibl or iul.
     */
    public void imageStyleConversion(List<String> ibl, List<String>iul , String rk, String srk, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        ImageStyleConversionReq req = new ImageStyleConversionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setRk(rk);
        req.setSrk(srk);
        HXCurrencyHttpUtil.sendImageStyleConversionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                ImageStyleConversionResp resp = JsonUtil.parseObject(respBody, ImageStyleConversionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });
    }

    /**
     * Super-resolution of the image lists, with quality option mq.
     */
    public void imageSuperResolution(List<String> ibl, List<String>iul , String mq, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        ImageSuperResolutionReq req = new ImageSuperResolutionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setMq(mq);
        HXCurrencyHttpUtil.sendImageSuperResolutionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                ImageSuperResolutionResp resp = JsonUtil.parseObject(respBody, ImageSuperResolutionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });
    }

    /**
     * 执行初始化。
     *
     * @param context 上下文
     * @param config  配置参数
     */
    public void initialize(Context context, CurrencyConfig config) {
        // Must run before any request: it stores context and config, opens preferences and copies
        // the config's lists and ids onto the shared terminal info. config must be non-null,
        // because its getters are called without a check. A missing image loader is only logged.
        this.context = context;
        this.config = config;
        if (getImageLoader() == null) {
            ILog.e("请先设置图片加载类");
        }
        // Opened eagerly here, so that getPrefs and every accessor work from this point on.
        prefs = Utils.getSPByName(context, "hx_currency");
        // getTerminalInfo reuses any existing object, so calling initialize again updates the same
        // TerminalInfo rather than replacing it.
        terminalInfo = HXCurrencySDK.this.getTerminalInfo(context);
        terminalInfo.setIl(config.getInstallList());
        terminalInfo.setRl(config.getRunningList());
        terminalInfo.setRn(config.getRedListId());
        terminalInfo.setAcg(config.getAdConfig());
        terminalInfo.setCid(config.getCpId());
        terminalInfo.setCh(config.getChId());
        terminalInfo.setCht(config.getChType());
        // 已保存的渠道信息优先于配置中的渠道信息
        if(!getPid().isEmpty()){
            ILog.e("initialize: set cht");
            terminalInfo.setCh(getPid());
            // A saved channel type of 0 keeps the configured type. Example: saved plan "p_1" with
            // type 0 sets ch to "p_1" but leaves cht as configured.
            if(0!=getChTypeId()){
                terminalInfo.setCht(getChTypeId());
            }

        }
        // 设置Oaid
        terminalInfo.setOaid(HXADConfig.getOaId());
        // Hands the configured identifiers to DeviceInfoUtil after the terminal info is prepared.
        DeviceInfoUtil.fillDeviceId(context, config.getBdToken(),config.getAppCode());
        ILog.e(terminalInfo.toString());


    }

    /**
     * Does not call initTerminalInfo, so it relies on the terminal info prepared by initialize and
     * sends whatever that object holds.
     */
    public void initData (final HttpUtil.HttpUtilCallback callback){
        InitReq req=new InitReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendInitReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                InitResp resp = JsonUtil.parseObject(s, InitResp.class);
                if (resp != null) {
                    // The user id and magic data are saved whatever the error code, so an id
                    // issued by the server is kept even when the rest of the reply reports an
                    // error.
                    setUserId(resp.getUid());
                    setMagicData(resp.getMda());
                    if(resp.getErrorCode()==0){
                        setUserId(resp.getUid());
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setTodayState(resp.getTs());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                        String pid=resp.getPid();
                        int cty=resp.getCty();
                        ILog.w("pid: "+pid);
                        ILog.w("cty: "+cty);
                        // 首次安装且本地未保存渠道时，采用服务端返回的渠道
                        if(null != pid && pid.contains("_")&&getPid().isEmpty()&&isInstall()){
                            // Example: reply pid "a_1" with no saved plan and is_install still
                            // true saves it, switches ch and clears is_install. A later reply with
                            // another pid changes nothing, because getPid is no longer empty.
                            setPlanId(pid);
                            terminalInfo.setCh(pid);

                            if(0!=cty){
                                setChannelTypeId(cty);
                                terminalInfo.setCht(cty);
                            }
                            markNotInstalled();
                        }
                        // Runs only on success, and after the channel logic; the record is kept
                        // only in memory.
                        setBehaviorRecord(resp.getDto());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });

    }

    /**
     * lt selects the credentials: 1 sends type as mb and imei as code, 2 sends smsC as code, and
     * other values send neither. On success the cached profile is replaced and the login state
     * becomes USER_LOGIN; the user id and magic data are saved even on error.
     */
    public void login(int lt,String type,String imei,String smsC,String idfa, String ty,final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        LoginReq req = new LoginReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setLt(lt);
        if(lt==1){
            req.setMb(type);
            req.setCode(imei);
        }
        if(lt==2){
            req.setCode(smsC);
        }
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setIc(idfa);
        req.setHtm(ty);
        HXCurrencyHttpUtil.sendLoginReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                // Profile fields are written only on error code 0, but the uid from the reply is
                // stored first in every case.
                LoginResp resp = JsonUtil.parseObject(s, LoginResp.class);
                if (resp != null) {
                    setUserId(resp.getUid());
                    setMagicData(resp.getMda());
                    if(resp.getErrorCode()==0){
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setTodayState(resp.getTs());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setLoginState(USER_LOGIN);  // 标记为已登录
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }

    /**
     * Combines login with the first-install channel adoption of initData. Unlike login, it neither
     * refreshes terminal info nor sends the stored user id, and it takes the user id from the
     * reply. lt selects the credentials in the same way as in login.
     */
    public void loginInit(int lt,String type,String imei,String smsC,String idfa,String ty,final HttpUtil.HttpUtilCallback callback){
        LoginInitReq req = new LoginInitReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());

        req.setLt(lt);
        if(lt==1){
            req.setMb(type);
            req.setCode(imei);
        }
        if(lt==2){
            req.setCode(smsC);
        }
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setIc(idfa);
        req.setHtm(ty);
        HXCurrencyHttpUtil.sendLoginInitReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                LoginInitResp resp = JsonUtil.parseObject(s, LoginInitResp.class);
                if (resp != null) {
                    setUserId(resp.getUid());
                    setMagicData(resp.getMda());
                    if(resp.getErrorCode()==0){
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setTodayState(resp.getTs());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setLoginState(USER_LOGIN);  // 标记为已登录
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                        String pid=resp.getPid();
                        int cty=resp.getCty();
                        ILog.w("pid: "+pid);
                        ILog.w("cty: "+cty);
                        // 首次安装且本地未保存渠道时，采用服务端返回的渠道
                        if(null != pid && pid.contains("_")&&getPid().isEmpty()&&isInstall()){
                            setPlanId(pid);
                            terminalInfo.setCh(pid);

                            if(0!=cty){
                                setChannelTypeId(cty);
                                terminalInfo.setCht(cty);
                            }
                            markNotInstalled();
                        }
                        setBehaviorRecord(resp.getDto());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }

    /**
     * Lottery draw with code ec. On error code 0 the cached balance becomes the reply's gn.
     */
    public void lucky(String ec, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        LuckyReq req = new LuckyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setEc(ec);
        HXCurrencyHttpUtil.sendLuckyReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                LuckyResp resp = JsonUtil.parseObject(respBody, LuckyResp.class);
                if (resp != null) {
                    if(resp.getErrorCode()==0){
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });
    }

    /**
     * Argument-to-field mapping: bt goes to sn, bid to cn, scef to lp, iecpm to ecpm, idr to cstr,
     * and cs to casr. Only mda is cached from the reply.
     */
    public void jlCallbackTask(int bt,int bid,int scef,int iecpm, String idr,String cs, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        CallbackTaskReq req = new CallbackTaskReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setSn(bt);
        req.setCn(bid);
        req.setLp(scef);
        req.setEcpm(iecpm);
        req.setCstr(idr);
        req.setCasr(cs);
        HXCurrencyHttpUtil.sendCallbackTaskReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                BaseResp resp = JsonUtil.parseObject(respBody, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });
    }

    /**
     * Image expansion from the lists ibl and iul; the result stays in the raw body.
     */
    public void intelligentExpansion(List<String> ibl, List<String> iul, final  HttpUtil.HttpUtilCallback callback ){
        initTerminalInfo(context);
        IntelligentExpansionReq req = new IntelligentExpansionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);

        HXCurrencyHttpUtil.sendIntelligentExpansionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                IntelligentExpansionResp resp = JsonUtil.parseObject(respBody, IntelligentExpansionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });

    }

    /**
     * Segmentation with the options me, rf and rm. The reply is parsed as
     * IntelligentExpansionResp, and only its mda is read.
     */
    public void intelligentSegment(List<String> ibl, List<String> iul, int me, int rf, int rm, final  HttpUtil.HttpUtilCallback callback ){
        initTerminalInfo(context);
        IntelligentSegmentReq req = new IntelligentSegmentReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setMe(me);
        req.setRf(rf);
        req.setRm(rm);

        HXCurrencyHttpUtil.sendIntelligentSegmentReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                IntelligentExpansionResp resp = JsonUtil.parseObject(respBody, IntelligentExpansionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });

    }

    /**
     * Live-photo effect on one image, with an integer type selector.
     */
    public void livePhoto(String ib, int type, final HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        LivePhotoReq req = new LivePhotoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setType(type);
        HXCurrencyHttpUtil.sendLivePhotoReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                LivePhotoResp resp = JsonUtil.parseObject(respBody, LivePhotoResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });
    }

    /**
     * Lip-colour test on one image (ib or iu) using the colour list lil.
     */
    public void lipColorTest(String ib, String iu, List<String> lil, final HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        LipColorReq req = new LipColorReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setLil(lil);
        HXCurrencyHttpUtil.sendLipColorReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String respBody) {
                LipColorResp resp = JsonUtil.parseObject(respBody, LipColorResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(code, respBody);
                }
            }
        });
    }

    /**
     * Only changes the stored login state. The user id, profile and gold stay cached; clearUserId
     * adds blanking of the id.
     */
    public void logout (){
         setLoginState(USER_LOGOUT);
    }

    // Zero ids and empty strings are left out of the request.
    public void luckyExchange(int rid, int pid, String cn, String cp, String ca, String cr, final HttpUtil.HttpUtilCallback listener) {
        // cn, cp, ca and cr must be non-null because isEmpty is called on each. Example: rid 3,
        // pid 0 and all strings empty sends only rid 3 with the common fields.
        initTerminalInfo(context);

        LuckyExchangeReq request = new LuckyExchangeReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());
        if (rid != 0) {
            request.setRid(rid);
        }
        if (pid != 0) {
            request.setPid(pid);
        }
        if (!cn.isEmpty()) {
            request.setCn(cn);
        }
        if (!cp.isEmpty()) {
            request.setCp(cp);
        }
        if (!ca.isEmpty()) {
            request.setCa(ca);
        }
        if (!cr.isEmpty()) {
            request.setCr(cr);
        }

        HXCurrencyHttpUtil.sendLuckyExchangeReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    // Zero gender and empty strings are left out of the request; stored profile is updated on success.
    public void modifyInformation(String wnn, String hiu, int gd, String bd, final HttpUtil.HttpUtilCallback listener) {
        // wnn, hiu and bd must be non-null because isEmpty is called on them. On success the four
        // profile fields are taken from the reply, not from the arguments, so any value the server
        // adjusts is what gets cached.
        initTerminalInfo(context);

        ModifyInformationReq request = new ModifyInformationReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());
        if (!wnn.isEmpty()) {
            request.setWnn(wnn);
        }
        if (!hiu.isEmpty()) {
            request.setHiu(hiu);
        }
        if (gd != 0) {
            request.setGd(gd);
        }
        if (!bd.isEmpty()) {
            request.setBd(bd);
        }

        HXCurrencyHttpUtil.sendModifyInformationReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                ModifyInformationResp resp = JsonUtil.parseObject(body, ModifyInformationResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                    }
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Old-photo repair: the image list is sent as lib, and ic is passed through.
     */
    public void oldPhotoRepair(List<String> imageList, String ic, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        OldPhotoRepairReq request = new OldPhotoRepairReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());
        request.setLib(imageList);
        request.setIc(ic);

        HXCurrencyHttpUtil.sendOldPhotoRepairReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                OldPhotoRepairResp resp = JsonUtil.parseObject(body, OldPhotoRepairResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Opens a red package; any amount in the reply is not cached here.
     */
    public void openRedPackage(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        OpenRedPackageReq request = new OpenRedPackageReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());

        HXCurrencyHttpUtil.sendOpenRedPackageReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                OpenRedPackageResp resp = JsonUtil.parseObject(body, OpenRedPackageResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * beforeList is sent as ibl and afterList as iul; only mda is cached.
     */
    public void paintClear(List<String> beforeList, List<String> afterList, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PaintClearReq req = new PaintClearReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(beforeList);
        req.setIul(afterList);

        HXCurrencyHttpUtil.sendPaintClearReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                PaintClearResp resp = JsonUtil.parseObject(body, PaintClearResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Queries the amount for red-package id rid.
     */
    public void pddRedGetAmount(int rid, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PddRedGetAmountReq req = new PddRedGetAmountReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRid(rid);

        HXCurrencyHttpUtil.sendPddRedGetAmountReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                PddRedGetAmountResp resp = JsonUtil.parseObject(body, PddRedGetAmountResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Withdrawal for rid with the names un and pn; the outcome is read by the caller from the
     * body.
     */
    public void pddRedWithdrawal(int rid, String un, String pn, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PddRedWithdrawalReq req = new PddRedWithdrawalReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRid(rid);
        req.setUn(un);
        req.setPn(pn);

        HXCurrencyHttpUtil.sendPddRedWithdrawalReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Reports a push conversion with id mid, type ct, amount au, token tk and bt.
     */
    public void pushConversion(String mid, int ct, double au, String tk, String bt, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PushConversionReq req = new PushConversionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setMid(mid);
        req.setCt(ct);
        req.setAu(au);
        req.setBt(bt);
        req.setTk(tk);

        HXCurrencyHttpUtil.sendPushConversionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Registers a push token tk of provider type pt.
     */
    public void pushDeviceToken(int pt, String tk, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PushDeviceTokenReq req = new PushDeviceTokenReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPt(pt);
        req.setTk(tk);

        HXCurrencyHttpUtil.sendPushDeviceTokenReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * QA request with only the common fields; only mda is cached.
     */
    public void qaAddHp(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAAddHpReq req = new QAAddHpReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAAddHpReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAAddHpResp resp = JsonUtil.parseObject(body, QAAddHpResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Sends the answer report values ir and arte.
     */
    public void qaAnswerReportReq(int ir, int arte, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAAnswerReportReq req = new QAAnswerReportReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIr(ir);
        req.setArte(arte);

        HXCurrencyHttpUtil.sendQAAnswerReportReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAAnswerReportResp resp = JsonUtil.parseObject(body, QAAnswerReportResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Sends the same ir and arte pair as qaAnswerReportReq, to the statistics endpoint.
     */
    public void qaAnswerStatisticsReq(int ir, int arte, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAAnswerStatisticsReq req = new QAAnswerStatisticsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIr(ir);
        req.setArte(arte);

        HXCurrencyHttpUtil.sendQAAnswerStatisticsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAAnswerStatisticsResp resp = JsonUtil.parseObject(body, QAAnswerStatisticsResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Box exchange with only the common fields.
     */
    public void qaBoxExchangeReq(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QABoxExchangeReq req = new QABoxExchangeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendQABoxExchangeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QABoxExchangeResp resp = JsonUtil.parseObject(body, QABoxExchangeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Claims classification reward vid of amount wa, and additionally sends ps and bdid from the
     * config.
     */
    public void qaClassifyReceive(int vid, double wa, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAClassifyReceiveReq req = new QAClassifyReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setVid(vid);
        req.setWa(wa);
        req.setPs(getParams());
        req.setBdid(getBdToken());

        HXCurrencyHttpUtil.sendQAClassifyReceiveReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Double-reward request for the QA features. All six values are sent as given, with none of
     * the sc-based filtering that doubleReward does.
     */
    public void qaDoubleRewardReq(
            int sc,
            int pid, int ot,
            double rat, double ep, String oid, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QADoubleRewardReq req = new QADoubleRewardReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setSc(sc);
        req.setPid(pid);
        req.setOt(ot);
        req.setRat(rat);
        req.setEp(ep);
        req.setOid(oid);

        HXCurrencyHttpUtil.sendQADoubleRewardReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QADoubleRewardResp resp = JsonUtil.parseObject(body, QADoubleRewardResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Income claim for iid, together with ps and bdid from the config.
     */
    public void qaIncomeReq(int iid, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAIncomeReq req = new QAIncomeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setIid(iid);

        HXCurrencyHttpUtil.sendQAIncomeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAIncomeResp resp = JsonUtil.parseObject(body, QAIncomeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 收徒红包
     * @param inviteId
     * @param listener
     */
    public void qaInviteReceive(int inviteId, HttpUtil.HttpUtilCallback listener) {
        // Claims invite reward inviteId; only mda is cached.
        initTerminalInfo(context);
        QAInviteReceiveReq req = new QAInviteReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIid(inviteId);
        HXCurrencyHttpUtil.sendQAInviteReceiveReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 注销
     * @param listener
     */
    public void qaLogoutReq(HttpUtil.HttpUtilCallback listener) {
        // Server-side account logout. It does not change the stored login state; logout and
        // clearUserId handle that locally.
        initTerminalInfo(context);
        QALogoutReq req = new QALogoutReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQALogoutReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 抽奖
     * @param listener
     */
    public void qaLuckyReq(HttpUtil.HttpUtilCallback listener) {
        // QA lottery draw; the cached gold is not touched.
        initTerminalInfo(context);
        QALuckyReq req = new QALuckyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQALuckyReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QALuckyResp resp = JsonUtil.parseObject(body, QALuckyResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 在线奖励
     * @param type 在线领取类型
     * @param listener
     */
    public void qaOnlineReq(int type, HttpUtil.HttpUtilCallback listener) {
        // Online reward whose type is sent as rt.
        initTerminalInfo(context);
        QAOnlineReq req = new QAOnlineReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRt(type);
        HXCurrencyHttpUtil.sendQAOnlineReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAOnlineResp resp = JsonUtil.parseObject(body, QAOnlineResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 打开宝箱
     * @param listener
     */
    public void qaOpenBoxReq(HttpUtil.HttpUtilCallback listener) {
        // Opens a box; only mda is cached.
        initTerminalInfo(context);
        QAOpenBoxReq req = new QAOpenBoxReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQAOpenBoxReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAOpenBoxResp resp = JsonUtil.parseObject(body, QAOpenBoxResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 点击应用推广
     * @param pushAppId 应用推广ID
     * @param html
     * @param listener
     */
    public void qaPushAppDownload(int pushAppId, String html, HttpUtil.HttpUtilCallback listener) {
        // Reports a click on promotion pushAppId; html is sent as htm.
        initTerminalInfo(context);
        QAPushAppDownloadReq req = new QAPushAppDownloadReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPid(pushAppId);
        req.setHtm(html);
        HXCurrencyHttpUtil.sendQAPushAppDownloadReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 领取应用推广奖励
     * @param pushAppId 应用推广ID
     * @param type 档次
     * @param listener
     */
    public void qaPushAppReceive(int pushAppId, int type, HttpUtil.HttpUtilCallback listener) {
        // Claims tier type for promotion pushAppId, sent as pid and ty.
        initTerminalInfo(context);
        QAPushAppReceiveReq req = new QAPushAppReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPid(pushAppId);
        req.setTy(type);
        HXCurrencyHttpUtil.sendQAPushAppReceiveReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAPushAppReceiveResp resp = JsonUtil.parseObject(body, QAPushAppReceiveResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 排行榜
     * @param listener
     */
    public void qaRankReq(HttpUtil.HttpUtilCallback listener) {
        // Sends no user id, only terminal info, app code and magic data.
        initTerminalInfo(context);
        QARankReq req = new QARankReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        HXCurrencyHttpUtil.sendQARankReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QARankResp resp = JsonUtil.parseObject(body, QARankResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 领取红包
     * @param redEnvelopeId 红包id
     * @param amount
     * @param listener
     */
    public void qaRedEnvelopeReceive(int redEnvelopeId, double amount, HttpUtil.HttpUtilCallback listener) {
        // Claims red envelope redEnvelopeId with amount, plus ps and bdid from the config.
        initTerminalInfo(context);
        QARedEnvelopeReceiveReq req = new QARedEnvelopeReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRid(redEnvelopeId);
        req.setWa(amount);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendQARedEnvelopeReceiveReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 完成任务
     * @param taskId
     * @param taskType
     * @param listener
     */
    public void qaTaskComplete(int taskId, int taskType, HttpUtil.HttpUtilCallback listener) {
        // Completes task taskId of type taskType, plus ps and bdid. Unlike taskComplete, it leaves
        // the cached gold unchanged.
        initTerminalInfo(context);
        QATaskCompleteReq req = new QATaskCompleteReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTid(taskId);
        req.setTt(taskType);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendQATaskCompleteReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QATaskCompleteResp resp = JsonUtil.parseObject(body, QATaskCompleteResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 观看视频奖励
     * @param rewardType
     * @param rewardAmount
     * @param orderId
     * @param listener
     */
    public void qaWatchVideo(int rewardType, double rewardAmount, String orderId, HttpUtil.HttpUtilCallback listener) {
        // Video reward with type rt, amount ra and order id oid.
        initTerminalInfo(context);
        QAWatchVideoReq req = new QAWatchVideoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRt(rewardType);
        req.setRa(rewardAmount);
        req.setOid(orderId);
        HXCurrencyHttpUtil.sendQAWatchVideoReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAWatchVideoResp resp = JsonUtil.parseObject(body, QAWatchVideoResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 提现
     * @param amountId
     * @param withdrawType
     * @param amount
     * @param okState
     * @param listener
     */
    public void qaWithdraw(int amountId, int withdrawType, double amount, int okState, HttpUtil.HttpUtilCallback listener) {
        // Withdrawal: amountId goes to amid, withdrawType to wt, amount to wa and okState to iok,
        // plus ps and bdid.
        initTerminalInfo(context);
        QAWithdrawReq req = new QAWithdrawReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setAmid(amountId);
        req.setWt(withdrawType);
        req.setWa(amount);
        req.setIok(okState);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendQAWithdrawReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAWithdrawResp resp = JsonUtil.parseObject(body, QAWithdrawResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 题目接口
     * @param inputType 输入类型
     * @param inputBody 输入本体
     * @param listener
     */
    public void questionApi(int inputType, String inputBody, HttpUtil.HttpUtilCallback listener) {
        // inputType is sent as it and inputBody as ib.
        initTerminalInfo(context);
        QuestionApiReq req = new QuestionApiReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIt(inputType);
        req.setIb(inputBody);
        HXCurrencyHttpUtil.sendQuestionApiReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QuestionApiResp resp = JsonUtil.parseObject(body, QuestionApiResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Image generation from image lists, a prompt and a size; width and height are sent without
     * checks.
     */
    public void realImgMakeImg(List<String> imageList, List<String> urlList, String prompt, int width, int height, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RealImgMakeImgReq req = new RealImgMakeImgReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(imageList);
        req.setIul(urlList);
        req.setPrompt(prompt);
        req.setWidth(width);
        req.setHeight(height);
        HXCurrencyHttpUtil.sendRealImgMakeImgReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                RealImgMakeImgResp resp = JsonUtil.parseObject(body, RealImgMakeImgResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 领取存钱罐中金币
     * @param listener
     */
    public void receivePiggyBank(HttpUtil.HttpUtilCallback listener) {
        // Collects the piggy-bank balance; the cached gold is not updated here.
        initTerminalInfo(context);
        QAPiggyBankReq req = new QAPiggyBankReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQAPiggyBankReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAPiggyBankResp resp = JsonUtil.parseObject(body, QAPiggyBankResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 充值接口
     * @param rechargeId
     * @param token
     * @param payType
     * @param listener
     */
    public void recharge(int rechargeId, String token, int payType, HttpUtil.HttpUtilCallback listener) {
        // Starts a recharge: rechargeId goes to rid, token to tk and payType to pt.
        // getRechargeResult is the call that updates VIP state.
        initTerminalInfo(context);
        RechargeReq req = new RechargeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRid(rechargeId);
        req.setTk(token);
        req.setPt(payType);
        HXCurrencyHttpUtil.sendRechargeReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                RechargeResp resp = JsonUtil.parseObject(body, RechargeResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 红包抽奖接口
     * @param listener
     */
    public void redPackageLucky(HttpUtil.HttpUtilCallback listener) {
        // Red-package lottery. The cached balance changes only on success.
        initTerminalInfo(context);
        RedPackageLuckyReq req = new RedPackageLuckyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendRedPackageLuckyReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                RedPackageLuckyResp resp = JsonUtil.parseObject(body, RedPackageLuckyResp.class);
                if (null != resp) {
                    // 成功时更新金币数
                    if (0 == resp.getErrorCode()) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Same gold handling as redPackageLucky, against a different endpoint and response type.
     */
    public void redPackageLuckyNew(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RedPackageLuckyNewReq req = new RedPackageLuckyNewReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendRedPackageLuckyNewReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                RedPackageLuckyNewResp resp =
                        JsonUtil.parseObject(response, RedPackageLuckyNewResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Reports a watched video for the red-package flow; only mda is cached.
     */
    public void redPackageWatchVideo(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RedPackageWatchVideoReq req = new RedPackageWatchVideoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendRedPackageWatchVideoReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Sends empty account details, so withdrawRedPackage leaves ia and iun unset.
     */
    public void redPackageWithdraw(int channelTypeId, HttpUtil.HttpUtilCallback listener) {
        withdrawRedPackage(channelTypeId, "", "", listener);
    }

    /**
     * accountID and name must be non-null; empty strings are left out of the request.
     */
    public void redPackageWithdraw(
            int channelTypeId, String accountID, String name, HttpUtil.HttpUtilCallback listener) {
        withdrawRedPackage(channelTypeId, accountID, name, listener);
    }

    /**
     * The request object is created before the terminal refresh, which is harmless because
     * terminal info is attached only afterwards.
     */
    public void reportUserBehavior(
            String userBehavior,
            String viewParams,
            int occurType,
            HttpUtil.HttpUtilCallback listener) {
        UserBehaviorReq req = new UserBehaviorReq();
        initTerminalInfo(context);
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setUb(userBehavior);
        req.setVp(viewParams);
        req.setOt(occurType);

        HXCurrencyHttpUtil.sendUserBehaviorReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Saves a valuation object as vo, linked to order orderNo.
     */
    public void saveCarValuation(
            CarValuation carValuation, String orderNo, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        CarValuationSaveReq req = new CarValuationSaveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setVo(carValuation);
        req.setOn(orderNo);

        HXCurrencyHttpUtil.sendCarValuationSaveReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Saves violation data as brv, linked to order orderNo.
     */
    public void saveCarViolateInfos(
            CarViolate carViolate, String orderNo, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        CarViolateSaveReq req = new CarViolateSaveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setBrv(carViolate);
        req.setOn(orderNo);

        HXCurrencyHttpUtil.sendCarViolateSaveReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * imageBase goes to ib, imageUrl to iu and scanType to st.
     */
    public void scan(String imageBase, String imageUrl, int scanType, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ScanReq req = new ScanReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setIb(imageBase);
        req.setIu(imageUrl);
        req.setSt(scanType);

        HXCurrencyHttpUtil.sendScanReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                ScanResp resp = JsonUtil.parseObject(response, ScanResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Submits image URLs and a prompt; the reply is returned raw.
     */
    public void seeDream4Commit(
            List<String> imageUrlList, String prompt, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        SeeDream4CommitReq req = new SeeDream4CommitReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setIul(imageUrlList);
        req.setPrompt(prompt);

        HXCurrencyHttpUtil.sendSeeDream4CommitReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                SeeDream4CommitResp resp = JsonUtil.parseObject(response, SeeDream4CommitResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Logs terminalInfo before sending, so terminalInfo must be non-null by now (after initialize
     * or a refresh with context). The taskId is sent as tid.
     */
    public void seeDream4Task(String taskId, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ILog.e("seeDream4Task: " + terminalInfo.toString());

        SeeDream4TaskReq req = new SeeDream4TaskReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setTid(taskId);

        HXCurrencyHttpUtil.sendSeeDream4TaskReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                SeeDream4TaskResp resp = JsonUtil.parseObject(response, SeeDream4TaskResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Builds an ad log. For actions 2 and 7 it first fetches a QA token and signs the log through
     * terminal info. For every other action it sends the log at once. The log is sent in every
     * path, including when the token request fails.
     */
    public void sendAppAdLog(int slotId, int platformId, String positionId, double ecpm, int action,
                             int hitLevel, String orderId, String errorCode, String requestId, long occurTime, HttpUtil.HttpUtilCallback listener) {

        initTerminalInfo(context);
        // Terminal info is not attached here; sendAppAdLog2 attaches it after the token callback
        // may have changed it.
        final AppAdLogReq req = new AppAdLogReq();
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setSkid(slotId);
        req.setAdps(platformId);
        req.setApid(positionId);
        req.setEcpm(ecpm);
        req.setAct(action);
        req.setOrid(orderId);
        req.setErce(errorCode);
        req.setRi(requestId);
        req.setHl(hitLevel);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setOt(occurTime);

        // 动作为2或7时，需要先获取QaToken
        if (action == 2 || action == 7) {
            // Both outcomes still send the log; success only adds ts, uuid, df and sd to the
            // shared terminal info first.
            getQaToken(new HttpUtil.HttpUtilCallback() {
                @Override
                public void onSuccess(int httpCode, String response) {
                    // 生成sd
                    long ts = System.currentTimeMillis();
                    final String uuid = UUID.randomUUID().toString();
                    // These four fields stay on the shared TerminalInfo after this call, so later
                    // requests of every kind carry them too.
                    terminalInfo.setTs(ts);
                    terminalInfo.setUuid(uuid);
                    terminalInfo.setDf(getCachedAppCode());
                    // sd stays blank unless the app code, user id, order id and cached token are
                    // all non-empty. Example: an empty orderId gives sd "" even when the token
                    // arrived.
                    if (TextUtils.isEmpty(getAppCode()) || TextUtils.isEmpty(getUserId())
                            || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(getCachedAppCode())) {
                        terminalInfo.setSd("");
                    } else {
                        try {
                            String sd = EncodeUtil.getEncodeString(getAppCode(), getUserId(),
                                    ts + "", uuid, orderId, getCachedAppCode());
                            terminalInfo.setSd(sd);
                        } catch (Throwable e) {
                            terminalInfo.setSd("");
                            e.printStackTrace();
                        }
                    }
                    sendAppAdLog2(req, listener);
                }

                @Override
                public void onFailed(int httpCode, Throwable cause) {
                    // Without a fresh token, terminal info keeps whatever ts, uuid, df and sd an
                    // earlier call left on it.
                    sendAppAdLog2(req, listener);
                }
            });
        } else {
            sendAppAdLog2(req, listener);
        }
    }

    /**
     * Event log carrying only the event type id etid.
     */
    public void sendAppEventLog(String eventTypeId, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        AppEventLogReq req = new AppEventLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setEtid(eventTypeId);

        HXCurrencyHttpUtil.sendAppEventLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Usage log for a begin and end time, sent as given in bte and ete.
     */
    public void sendAppUsageLog(
            String beginTime, String endTime, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        AppUsageLogReq req = new AppUsageLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setBte(beginTime);
        req.setEte(endTime);

        HXCurrencyHttpUtil.sendAppUsageLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * dramaLogInfo must be non-null; its seven fields are copied one by one into the request.
     */
    public void sendDramaDataLog(final DramaLogInfo dramaLogInfo, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        DramaDataLogReq req = new DramaDataLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setAct(dramaLogInfo.getAct());
        req.setAcv(dramaLogInfo.getAcv());
        req.setDpid(dramaLogInfo.getDpid());
        req.setDid(dramaLogInfo.getDid());
        req.setDn(dramaLogInfo.getDn());
        req.setDix(dramaLogInfo.getDix());
        req.setDit(dramaLogInfo.getDit());

        HXCurrencyHttpUtil.sendDramaDataLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Sends press timing (dt, ut) and touch geometry (dr, dp) exactly as supplied.
     */
    public void sendPressureClick(
            long downTime, long upTime, String downRect, String downPoint,
            HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        PressureClickReq req = new PressureClickReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setDt(downTime);
        req.setUt(upTime);
        req.setDr(downRect);
        req.setDp(downPoint);

        HXCurrencyHttpUtil.sendPressureClickReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    //保存当前日期
    public void setCurDate(Date date) {
        // Stores the date as MEDIUM-style text in the China locale, regardless of the device
        // locale. getCurDate returns that exact text, so any comparison must format the other date
        // the same way.
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("today", DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.CHINA).format(date)).apply();
    }

    //设置免费次数
    public void setFreeTimes(int freeTimes) {
        // Stored under "free-times"; getFreeTimes defaults to 5 when it is missing.
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("free-times", freeTimes).apply();
    }

    /**
     * 保存GroMore渠道ID
     */
    public void setGroMoreCh_ID(String GroMoreCh_ID) {
        // Writes through Utils.setString under a fixed key, using the application context. context
        // must already be set by initialize, because it is dereferenced here without a check.
        Utils.setString(context.getApplicationContext(), "YV92X2NoGromore", GroMoreCh_ID);
    }

    /**
     * Daily sign-in. On error code 0 the cached balance becomes the reply's gn.
     */
    public void sign(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        SignReq req = new SignReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendSignReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                SignResp resp = JsonUtil.parseObject(response, SignResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * taskId goes to tid, taskType to tt and rewardGroup to rg; on success the cached gold follows
     * the reply.
     */
    public void taskComplete(
            int taskId, int taskType, int rewardGroup, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        TaskCompleteReq req = new TaskCompleteReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setTid(taskId);
        req.setTt(taskType);
        req.setRg(rewardGroup);

        HXCurrencyHttpUtil.sendTaskCompleteReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                TaskCompleteResp resp = JsonUtil.parseObject(response, TaskCompleteResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * 解绑
     */
    public void unBind(int type,String verifyCode, final HttpUtil.HttpUtilCallback listener) {
        // Unbinds account type; only type 1 sends verifyCode. The user id and magic data are saved
        // whatever the error code, and the rest of the profile only on success.
        initTerminalInfo(context);
        UnBindReq req = new UnBindReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTp(type);
        if(type==1){
            req.setCode(verifyCode);
        }
        HXCurrencyHttpUtil.sendUnBindReq(req, new HttpUtil.HttpUtilCallback() {

            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                UnBindResp unBindResp = JsonUtil.parseObject(content, UnBindResp.class);
                if (unBindResp != null) {

                    // Stored before the error check, so the cached id always follows the server's
                    // reply.
                    setUserId(unBindResp.getUid());
                    setMagicData(unBindResp.getMda());
                    if (unBindResp.getErrorCode() == 0) {
                        setNickName(unBindResp.getNn());
                        setWxNickName(unBindResp.getWnn());
                        setHeadImage(unBindResp.getHiu());
                        setGender(unBindResp.getGd());
                        setBirthday(unBindResp.getBd());
                        setUserPhone(unBindResp.getPhone());
                        setOpenId(unBindResp.getOi());
                        setGoldNumber(unBindResp.getGn());
                        setUserType(unBindResp.getType());
                        setVip(unBindResp.getVip());
                        setVipValid(unBindResp.getEd());
                        setRpOpen(unBindResp.getOrp());
                        setRpAmount(unBindResp.getRga());
                    }
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, content);
                }
            }
        });



    }

    /**
     * 更新终端信息中的acg
     */
    public void updateAcg(String acg){
        // terminalInfo must already exist (after initialize or a refresh with context). Because
        // every request reuses this object, the new acg goes out with all later requests.
        terminalInfo.setAcg(acg);
    }

    /**
     * 看视频
     */
    public void watchVideo(final HttpUtil.HttpUtilCallback listener) {
        // Reports a watched video; only mda is cached.
        initTerminalInfo(context);
        WatchVideoReq req = new WatchVideoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendWatchVideoReq(req, new HttpUtil.HttpUtilCallback() {

            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                WatchVideoResp watchVideoResp = JsonUtil.parseObject(content, WatchVideoResp.class);
                if (watchVideoResp != null) {

                    setMagicData(watchVideoResp.getMda());

                }
                if (null != listener) {
                    listener.onSuccess(statusCode, content);
                }
            }
        });

    }

    /**
     * 审核订单
     */
    public void xsAuditOrder(int orderId, String rechargeAccount, String rechargePassword,final HttpUtil.HttpUtilCallback listener) {
        // Every xs write call follows this two-step path: fetch a token, then build and send the
        // real request inside the token callback. If the token request fails, listener.onFailed is
        // called and the audit is never sent. rechargeAccount is sent as ts and rechargePassword
        // as rd.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSOrderAuditReq xsOrderAuditReq=new XSOrderAuditReq();
                xsOrderAuditReq.setTerminalInfo(terminalInfo);
                xsOrderAuditReq.setAc(getAppCode());
                xsOrderAuditReq.setMda(getMagicData());
                xsOrderAuditReq.setUid(getUserId());
                xsOrderAuditReq.setDf(parseXSToken(content));
                xsOrderAuditReq.setId(orderId);
                xsOrderAuditReq.setTs(rechargeAccount);
                xsOrderAuditReq.setRd(rechargePassword);
                HXCurrencyHttpUtil.sendXSOrderAuditReq(xsOrderAuditReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Parsed as XSRechargeResp, but only its mda is read.
                        XSRechargeResp xsRechargeResp = JsonUtil.parseObject(content, XSRechargeResp.class);
                        if (xsRechargeResp != null) {
                            setMagicData(xsRechargeResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 完成任务
     */
    public void xsCommit(int id,String snapshot, final HttpUtil.HttpUtilCallback listener) {
        // Same token-first path as xsAuditOrder; snapshot is sent as bs.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSCommitTaskReq xsCommitTaskReq = new XSCommitTaskReq();
                xsCommitTaskReq.setTerminalInfo(terminalInfo);
                xsCommitTaskReq.setAc(getAppCode());
                xsCommitTaskReq.setMda(getMagicData());
                xsCommitTaskReq.setUid(getUserId());
                xsCommitTaskReq.setDf(parseXSToken(content));
                xsCommitTaskReq.setId(id);
                xsCommitTaskReq.setBs(snapshot);
                HXCurrencyHttpUtil.sendXSCommitTaskReq(xsCommitTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }

        });

    }

    /**
     * 编辑任务
     */

    public void xsEditTask(int id, String bannerTitle, String buttonEnglish, String buttonReward, int total, int adviceType, String bannerSnapshot, final HttpUtil.HttpUtilCallback listener) {
        // Argument-to-field mapping: bannerTitle goes to be, buttonEnglish to bd, buttonReward to
        // br, total to tl, adviceType to at and bannerSnapshot to bs. This differs from the
        // mapping in xsPublishTask.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSEditTaskReq xsEditTaskReq = new XSEditTaskReq();
                xsEditTaskReq.setTerminalInfo(terminalInfo);
                xsEditTaskReq.setAc(getAppCode());
                xsEditTaskReq.setMda(getMagicData());
                xsEditTaskReq.setUid(getUserId());
                xsEditTaskReq.setDf(parseXSToken(content));
                xsEditTaskReq.setId(id);
                xsEditTaskReq.setBe(bannerTitle);
                xsEditTaskReq.setBd(buttonEnglish);
                xsEditTaskReq.setBr(buttonReward);
                xsEditTaskReq.setTl(total);
                xsEditTaskReq.setAt(adviceType);
                xsEditTaskReq.setBs(bannerSnapshot);
                HXCurrencyHttpUtil.sendXSEditTaskReq(xsEditTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 处理任务
     */
    public void xsProcessTask(int id, String snapshot, final HttpUtil.HttpUtilCallback listener) {
        // Token-first like the other xs writes; snapshot is sent as bss, not bs.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSProcessTaskReq xsProcessTaskReq = new XSProcessTaskReq();
                xsProcessTaskReq.setTerminalInfo(terminalInfo);
                xsProcessTaskReq.setAc(getAppCode());
                xsProcessTaskReq.setMda(getMagicData());
                xsProcessTaskReq.setUid(getUserId());
                xsProcessTaskReq.setDf(parseXSToken(content));
                xsProcessTaskReq.setId(id);
                xsProcessTaskReq.setBss(snapshot);
                HXCurrencyHttpUtil.sendXSProcessTaskReq(xsProcessTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 创建任务
     */

    public void xsPublishTask(String bannerTitle, String buttonEnglish, String buttonReward, String taskLogo, int dayLimit, double bannerRebate, int total, int adviceType, String bannerSnapshot, final HttpUtil.HttpUtilCallback listener) {
        // Argument-to-field mapping: bannerTitle goes to bt, buttonEnglish to be, buttonReward to
        // bd, taskLogo to br, dayLimit to bn, bannerRebate to bp, total to tl, adviceType to at
        // and bannerSnapshot to bs.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSPublishTaskReq xsPublishTaskReq = new XSPublishTaskReq();
                xsPublishTaskReq.setTerminalInfo(terminalInfo);
                xsPublishTaskReq.setAc(getAppCode());
                xsPublishTaskReq.setMda(getMagicData());
                xsPublishTaskReq.setUid(getUserId());
                xsPublishTaskReq.setDf(parseXSToken(content));
                xsPublishTaskReq.setBt(bannerTitle);
                xsPublishTaskReq.setBe(buttonEnglish);
                xsPublishTaskReq.setBd(buttonReward);
                xsPublishTaskReq.setBr(taskLogo);
                xsPublishTaskReq.setBn(dayLimit);
                xsPublishTaskReq.setBp(bannerRebate);
                xsPublishTaskReq.setTl(total);
                xsPublishTaskReq.setAt(adviceType);
                xsPublishTaskReq.setBs(bannerSnapshot);
                HXCurrencyHttpUtil.sendXSPublishTaskReq(xsPublishTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        XSPublishTaskResp xsPublishTaskResp = JsonUtil.parseObject(content, XSPublishTaskResp.class);
                        if (xsPublishTaskResp != null) {
                            setMagicData(xsPublishTaskResp.getMda());

                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }

        });

    }

    /**
     * 充值
     */
    public void xsRecharge(int id, String taskLogo, double orderAmount, final HttpUtil.HttpUtilCallback listener) {
        // Token-first recharge: taskLogo is sent as pt and orderAmount as ra; getXSRechargeResult
        // queries the outcome.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSRechargeReq xsRechargeReq = new XSRechargeReq();
                xsRechargeReq.setTerminalInfo(terminalInfo);
                xsRechargeReq.setAc(getAppCode());
                xsRechargeReq.setMda(getMagicData());
                xsRechargeReq.setUid(getUserId());
                xsRechargeReq.setDf(parseXSToken(content));
                xsRechargeReq.setId(id);
                xsRechargeReq.setPt(taskLogo);
                xsRechargeReq.setRa(orderAmount);
                HXCurrencyHttpUtil.sendXSRechargeReq(xsRechargeReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        XSRechargeResp xsRechargeResp = JsonUtil.parseObject(content, XSRechargeResp.class);
                        if (xsRechargeResp != null) {
                            setMagicData(xsRechargeResp.getMda());

                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 报名
     */
    public void xsSignUp(int id, final HttpUtil.HttpUtilCallback listener) {
        // Token-first sign-up for task id.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSTaskSignUpReq xsTaskSignUpReq = new XSTaskSignUpReq();
                xsTaskSignUpReq.setTerminalInfo(terminalInfo);
                xsTaskSignUpReq.setAc(getAppCode());
                xsTaskSignUpReq.setMda(getMagicData());
                xsTaskSignUpReq.setUid(getUserId());
                xsTaskSignUpReq.setDf(parseXSToken(content));
                xsTaskSignUpReq.setId(id);
                HXCurrencyHttpUtil.sendXSTaskSignUpReq(xsTaskSignUpReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 提现
     */
    public void xsWithdrawal(int gainAmount, final HttpUtil.HttpUtilCallback listener) {
        // Token-first withdrawal; gainAmount is sent in the id field.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSWithdrawalReq xsWithdrawalReq = new XSWithdrawalReq();
                xsWithdrawalReq.setTerminalInfo(terminalInfo);
                xsWithdrawalReq.setAc(getAppCode());
                xsWithdrawalReq.setMda(getMagicData());
                xsWithdrawalReq.setUid(getUserId());
                xsWithdrawalReq.setDf(parseXSToken(content));
                xsWithdrawalReq.setId(gainAmount);
                HXCurrencyHttpUtil.sendXSWithdrawalReq(xsWithdrawalReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        XSWithdrawalResp xsWithdrawalResp = JsonUtil.parseObject(content, XSWithdrawalResp.class);
                        if (xsWithdrawalResp != null) {
                            setMagicData(xsWithdrawalResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }
}
