/*
 * Holds app-wide VIP and recharge state in a lazily created singleton and drives startup against
 * the currency SDK. initCurrencySDK configures and initializes the SDK and then calls loginGuest,
 * whose successful response flows into initCurrencySDKComplete, then getRechargeConfig, then
 * getUserCycleAlipayData, each step reporting to the registered OnVipLister. A policy page is read
 * in the background into AppConfig.vipPolicyContent. isVip, isUnionVip and isCyclePayed combine
 * the test switches, isNeedVip and the last alipayConfigResp. The static startRecharge overloads
 * open RechargeActivity.
 */
package com.dq.vip;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dq.vip.temp.RechargeActivity;
import com.hx.ad.ADUtils;
import com.hx.ad.HxCommonUtil;
import com.hx.ad.JLUtils;
import com.hx.ad.MyImageLoader;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.gold.api.AlipayConfigResp;
import com.hx.currency.data.gold.api.RechargeConfigResp;
import com.hx.currency.data.gold.model.Recharge;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    private static final class UserDataHolder {
        static final UserData INSTANCE = new UserData();
    }

    public static UserData getInstance() {
        return UserDataHolder.INSTANCE;
    }

    /**
     * Replaced on every success callback of getUserCycleAlipayData before its error code is
     * checked, so an unparsable response leaves it null and isUnionVip then returns false.
     */
    public AlipayConfigResp alipayConfigResp;
    /**
     * These static lists are cleared and refilled by getRechargeConfig by pt value (1, 2 or 4),
     * each in ascending cm order; entries with any other pt are dropped.
     */
    public static List<Recharge> aliRechargeList = new ArrayList<>();
    public static List<Recharge> wxRechargeList = new ArrayList<>();
    public static List<Recharge> hwRechargeList = new ArrayList<>();
    /**
     * Set only in initCurrencySDK; DownloadWebPageTask reads it to open assets, so the task must
     * not run before this is set.
     */
    public AppCompatActivity mActivity;
    public int hwOverTimes = 0;
    public JSONObject hwInAppPurchaseData = null;
    /**
     * Test switches: isTestVipNoAd makes isVip return true, and isTestNoRed forces RED_CODE to
     * "11" and replaces ylcs with a fixed pattern.
     */
    public boolean isTestVipNoAd = false;
    public boolean isTestNoRed = false;

    public boolean isShowVip = false;
    /**
     * Starts true and is replaced from "hro" after login; when false, isVip, isUnionVip and the
     * isVip check in isCyclePayed all pass.
     */
    public boolean isNeedVip = true;

    /**
     * Call setLister before this, since the login callbacks started here skip the listener while
     * it is null; install and running app lists are collected only when CH_TYPE_ID is 1, otherwise
     * empty strings are sent.
     */
    public void initCurrencySDK(AppCompatActivity activity) {
        mActivity = activity;
        HXCurrencySDK.setDebugMode(false);//正式发布时关闭调试模式
        //设置当前环境的广告平台
        JLUtils.setTargetPlatform(JLUtils.PLATFORM_GRO_MORE);

        String installList = "";
        String runningList = "";
        if(AppConfig.CH_TYPE_ID == 1){
            installList = HxCommonUtil.getInstallAppList(activity);
            runningList = HxCommonUtil.getRunningAppList(activity);
        }

        // Must run before the builder below, which reads RED_CODE into redListId.
        if(isTestNoRed) AppConfig.RED_CODE = "11";

        CurrencyConfig currencyConfig = new CurrencyConfig.Builder()
                .appCode(AppConfig.APP_CODE)
                .chId(AppConfig.CH_ID)
                .cpId(AppConfig.CP_ID)
                .chType(AppConfig.CH_TYPE_ID)
                .redListId(AppConfig.RED_CODE)
                .installList(installList)
                .runningList(runningList)
                .imageLoader(new MyImageLoader())
                .build();

        HXCurrencySDK.getInstance().initialize(activity, currencyConfig);

        loginGuest();
        // The system property vip.policy.url overrides the bundled asset page.
        AppConfig.vipPolicyUrl = System.getProperty("vip.policy.url", "file:///android_asset/index_service.html");
        new DownloadWebPageTask().execute(AppConfig.vipPolicyUrl);


    }

    /**
     * The result is written only to AppConfig.vipPolicyContent; doInBackground returns null and
     * there is no onPostExecute, so readers must check that field.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... urls) {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            try {
                String assetPrefix = "file:///android_asset/";
                if (urls[0].startsWith(assetPrefix)) {
                    inputStream = mActivity.getAssets().open(urls[0].substring(assetPrefix.length()));
                } else {
                    URL url = new URL(urls[0]);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
                String result = convertStreamToString(inputStream);
                AppConfig.vipPolicyContent = result;
            } catch (Exception e) {
                // Any failure is only logged, leaving vipPolicyContent as it was.
                Log.e("Download Error", e.toString());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) urlConnection.disconnect();
            }
            return null;
        }

    }

    /**
     * Appends '\n' after every line, including the last, and readLine drops the original line
     * endings, so "\r\n" becomes '\n'; the platform default charset is used, and closing the
     * reader also closes the stream.
     */
    public static String convertStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line).append('\n');
        }
        bufferedReader.close();
        return stringBuilder.toString();
    }

    public void loginGuest() {
        // FROM_WX is cleared before the call so later logins go through initData; both success
        // paths reach initCurrencySDKComplete, while failures only call onInitComplete and never
        // fetch the recharge config.
        if(AppConfig.FROM_WX){ //微信小程序
            AppConfig.FROM_WX = false;
            String decryptData = "";
            String iv = "";
            String wxCode = AppConfig.WX_CODE;
            String inviteCode = AppConfig.INVITE_CODE;
            String hxList = AppConfig.PUSH_CODE;
            HXCurrencySDK.getInstance().loginInit(2, decryptData, iv, wxCode, inviteCode, hxList, new HttpUtil.HttpUtilCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    ILog.e("loginInit success: " + response);
                    initCurrencySDKComplete(response);
                }

                @Override
                public void onFailed(int code, Throwable throwable) {
                    ILog.e("loginInit failed: " + throwable.getMessage());
                    if(vipLister != null){
                        vipLister.onInitComplete();
                    }
                }
            });

        }else{
            HXCurrencySDK.getInstance().initData(new HttpUtil.HttpUtilCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    ILog.e("initData success: " + response);
                    initCurrencySDKComplete(response);
                }

                @Override
                public void onFailed(int code, Throwable throwable) {
                    ILog.e("initData failed: " + throwable.getMessage());
                    if(vipLister != null){
                        vipLister.onInitComplete();
                    }
                }
            });
        }
    }

    /**
     * A 1032 errorCode calls onBanned and returns before onInitComplete and the recharge request.
     * A missing errorCode or errorMessage throws JSONException, which is caught: the later fields
     * are skipped, uID stays "", but onInitComplete and getRechargeConfig still run.
     */
    private void initCurrencySDKComplete(String response){

        String uID = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            String errorMessage = jsonObject.getString("errorMessage");
            if(errorCode == 1032){//封禁
                if(vipLister != null) vipLister.onBanned();
                return;
            }

            String pid = HXCurrencySDK.getInstance().getPid();
            // A non-empty pid from the SDK replaces CH_ID and sets isGuiYin.
            if(!pid.isEmpty()){
                ILog.e("pid: " + pid);
                AppConfig.CH_ID = pid;
                AppConfig.isGuiYin = true;
            }

            uID = jsonObject.optString("uid");
            // optInt returns 0 for a missing "van", so an absent key allows video ads; a missing
            // "ir" gives IS_RED_LIST false.
            ADUtils.canShowVideoAd =  jsonObject.optInt("van") == 0;
            String ylcs = jsonObject.optString("ylcs");
            AppConfig.IS_RED_LIST = jsonObject.optInt("ir") == 1;
            if(isTestNoRed) ylcs = "1|0|1|0|1|0|1|0|1|0|1|0|1|0|1|0";
            if(!ylcs.isEmpty()) AppConfig.readPreParam(ylcs);
            // The default of 1 means a missing "hro" keeps isNeedVip true; e.g.
            // {"errorCode":0,"errorMessage":"","hro":0} sets it false.
            isNeedVip = (jsonObject.optInt("hro", 1) == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ILog.e("uId: " + HXCurrencySDK.getDecryptUserId(uID));
        JLUtils.setBehaviorRecord(HXCurrencySDK.getInstance().getBehaviorRecord());
        // The listener is told before the recharge config is requested, so VIP status at this
        // point still comes from AppConfig.getIsVipLocal.
        if(vipLister != null) vipLister.onInitComplete();
        getRechargeConfig();

    }

    /**
     * On a zero error code with a non-empty rl list, the lists are rebuilt and
     * getUserCycleAlipayData follows; on any other outcome the old lists stay and that call is
     * skipped.
     */
    private void getRechargeConfig(){
        ILog.w("获取充值配置...");
        HXCurrencySDK.getInstance().getRechargeConfig(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String response) {
                RechargeConfigResp rechargeConfigResp = JsonUtil.parseObject(response, RechargeConfigResp.class);
                if(rechargeConfigResp != null && rechargeConfigResp.getErrorCode() == 0){
                    ILog.i("充值配置--" + AppConfig.IS_RED_LIST + " " + rechargeConfigResp.toString());
                    List<Recharge> rechargesList = rechargeConfigResp.getRl();
                    if(rechargesList != null && !rechargesList.isEmpty()){
                        // 按cm字段升序排序
                        rechargesList.sort((r1, r2) -> Integer.compare((int)r1.getCm(), (int)r2.getCm()));

                        // 清空目标列表
                        aliRechargeList.clear();
                        // Clearing first keeps repeated calls from adding duplicates.
                        wxRechargeList.clear();
                        hwRechargeList.clear();

                        // 根据pt值填充到对应列表
                        for (Recharge recharge : rechargesList) {
                            if (recharge.getPt() == 1) {  // 1表示支付宝
                                aliRechargeList.add(recharge);
                            } else if (recharge.getPt() == 2) {  // 2表示微信
                                wxRechargeList.add(recharge);
                            } else if (recharge.getPt() == 4) { // 4表示华为
                                hwRechargeList.add(recharge);
                            }
                        }

                        getUserCycleAlipayData();
                    }
                    else{
                        ILog.e("充值配置为空");
                    }
                }
                else{
                    ILog.e("获取充值配置失败");

                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                ILog.e("获取充值配置失败:" + throwable.getMessage());
            }
        });
    }

    /**
     * Only a zero error code updates the local VIP flag (true just when vs is 1) and notifies the
     * listener; a nonzero code does neither, while a failed request still notifies it without
     * changing the flag.
     */
    public void getUserCycleAlipayData() {
        HXCurrencySDK.getInstance().getAlipayConfig(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String responseObj) {
                alipayConfigResp = JsonUtil.parseObject(responseObj, AlipayConfigResp.class);
                if (alipayConfigResp != null && alipayConfigResp.getErrorCode() == 0) {
                    ILog.e("getUserCycleAlipayData" + alipayConfigResp.toString());
                    if(null != alipayConfigResp && alipayConfigResp.getVs() == 1){
                        AppConfig.setIsVipLocal(true);
                    }else{
                        AppConfig.setIsVipLocal(false);
                    }

                    if(vipLister != null){
                        vipLister.onGetUserCycleAlipayData();
                        vipLister.onUpdateVipView();//刷新
                    }
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {//即使失败也走正常流程
                if(vipLister != null){
                    vipLister.onGetUserCycleAlipayData();
                    vipLister.onUpdateVipView();//刷新
                }
            }
        });
    }

    public void updateVipStateView(){
        if(vipLister != null) vipLister.onUpdateVipView();
    }

    /**
     * Checked in order: test switch, then isNeedVip, then the flag set by getUserCycleAlipayData.
     */
    public boolean isVip(){
        if(isTestVipNoAd) return true;
        if(!isNeedVip) return true;
        return AppConfig.getIsVipLocal();
    }

    /**
     * Unlike isVip, this ignores isTestVipNoAd and the local flag, needs a valid oaid, and reads
     * vs from the last alipayConfigResp.
     */
    public boolean isUnionVip() {
        if(!isNeedVip) return true;
        if(!isVaildOaid()) return false;
        return alipayConfigResp != null && alipayConfigResp.getVs() == 1;
    }

    public boolean isVaildOaid(){
        String oaid = HXADConfig.getOaId();
        if(oaid == null || TextUtils.isEmpty(oaid)) return false;
        // matches needs the whole string to match, so "0000-0000-1a" and "00000000-0000" are
        // invalid, while "000-0000" or "1000-0000" are valid.
        return !oaid.matches("^(0{4,})-(0{4,}).*");
    }

    public boolean isCyclePayed() {
        if(alipayConfigResp != null){
            // ar must be 1 and isVip must pass, so with isNeedVip false any response with ar 1
            // counts as paid.
            if (alipayConfigResp.getAr() == 1 && isVip()) {
                return true;
            }
        }
        return false;
    }

    public void mainActivityQueryPayResult(){
        if(vipLister != null) vipLister.onMainActivityQueryPayResult();
    }





    /**
     * The overloads default jumpPayType to 0 and callback to null.
     */
    public static void startRecharge(Context context) {
        startRecharge(context, 0);
    }

    public static void startRecharge(Context context, int jumpPayType) {
        startRecharge(context, jumpPayType, null);
    }

    public static void startRecharge(Context context, Callback callback) {
        startRecharge(context, 0, callback);
    }

    public static void startRecharge(Context context, int jumpPayType, Callback callback) {
        RechargeActivity.startAct(context, jumpPayType, callback);
    }

    public void privacyActivity(){
        if(vipLister != null) vipLister.onPrivacyActivity();
    }
    public void serviceActivity(){
        if(vipLister != null) vipLister.onServiceActivity();
    }

    public void goHome(Context context){
        if(vipLister != null) vipLister.onGoHome(context);
    }
    public void goImageScan(Context context){
        if(vipLister != null) vipLister.onGoImageScan(context);
    }


    /**
     * Keeps one listener, replacing any earlier one, and returns this so calls can be chained.
     */
    public UserData setLister(OnVipLister vipLister){
        this.vipLister = vipLister;
        return this;
    }



    private OnVipLister vipLister;
    /**
     * Every call in this class checks for null first, so with no listener set, events are dropped.
     */
    public interface OnVipLister {
        void onInitComplete();
        void onGetUserCycleAlipayData();
        void onUpdateVipView();
        void onMainActivityQueryPayResult();
        void onPrivacyActivity();
        void onServiceActivity();
        void onGoHome(Context context);
        void onGoImageScan(Context context);
        void onBanned();
    }






    /**
     * Passed unchanged through startRecharge to RechargeActivity.startAct.
     */
    public interface Callback {
        void onAdReward();

        void onBack();

        void onGoHome();
    }


}
