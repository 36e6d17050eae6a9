/*
 * Reports ad shows, ad clicks and named events through HXCurrencySDK's jlCallbackTask, using
 * static flags shared by all callers. setBehaviorRecord decides which report kinds are enabled.
 * setTargetPlatform and setPlatform set two values that must match before jlShowCallback or
 * jlClickCallback sends anything, while eventCallBack skips both checks. Until the setters run,
 * platform is -1 and the three flags are false, so show and click reports are only logged.
 */
package com.hx.ad;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.ILog;

public class JLUtils {
    /**
     * Defaults to the PLATFORM_GRO_MORE value, so reports need platform set to 17 unless
     * setTargetPlatform changes this.
     */
    public static int targetPlatform = 17;
    public static int platform = -1;

    public static int PLATFORM_GRO_MORE = 17;
    public static int PLATFORM_TT = 3;

    /**
     * Each flag becomes true only when the matching field of the last BehaviorRecord equals 1; a
     * null record leaves all three unchanged.
     */
    public static boolean isBrShowNum = false;
    public static boolean isBrClickNum = false;
    public static boolean isBrLowPrice = false;

    private static boolean isUpload = true;
    
    public static String TAG="JLUtils";

    public static void setBehaviorRecord(BehaviorRecord br) {
        if (isUpload) {
            if (br != null) {
                ILog.e(br.toString());
                isBrShowNum = br.getSnt() == 1;
                isBrClickNum = br.getCnt() == 1;
                isBrLowPrice = br.getLpt() == 1;
            } else {
                ILog.e("br == null");
            }
        }
    }

    public static void setTargetPlatform(int targetPlatform) {
        if (isUpload) {
            JLUtils.targetPlatform = targetPlatform;
        }
    }

    public static int getTargetPlatform(){
        return JLUtils.targetPlatform;
    }

    public static void setPlatform(int platform) {
        if (isUpload) {
            JLUtils.platform = platform;
        }
    }

    public static boolean isTargetPlatform() {
        return targetPlatform == platform;
    }

    public static boolean isGroMore() {
        return PLATFORM_GRO_MORE == platform;
    }

    public static void jlShowCallback(boolean isLowPrice, double ecpm) {
        if (isUpload) {
            if (targetPlatform != platform) {
                ILog.e("not target platform : " + platform);
                return;
            }
            // ltp is 1 only when the record allows low-price reports and the caller marks this
            // show as low price.
            int ltp=0;
            if (isBrLowPrice&&isLowPrice){
                ltp=1;
            }

            // The cast truncates toward zero, so an ecpm of 12.9 is reported as 12.
            int e=(int)ecpm;
           if (isBrShowNum){
               jlCallback(1,0,ltp,e);
            }else {
               ILog.e("isBrShowNum == false");
           }
        }
    }
    public static void jlClickCallback(){
        if (isUpload) {
            if (targetPlatform != platform) {
                ILog.e("not target platform : " + platform);
                return;
            }
            if (isBrClickNum){
                // Reports one click with no show count, no low-price flag and no price.
                jlCallback(0,1,0,0);
            }else {
                ILog.e("isBrClickNum == false");
            }
        }

    }
    public static void eventCallBack(String eventName,String eventType){

        if (isUpload) {
            ILog.e("上传关键行为："+eventName+","+eventType);
            // Sends zero counts and zero price with only the event name and type, and results are
            // only logged.
            HXCurrencySDK.getInstance().jlCallbackTask(0,0,0,0, eventName, eventType, new HttpUtil.HttpUtilCallback() {
                @Override
                public void onSuccess(int code, String respBody) {
                    ILog.e("关键行为回调上传成功:"+respBody);
                }

                @Override
                public void onFailed(int code, Throwable throwable) {
                    ILog.e("关键行为调用异常:"+throwable.getMessage());
                }
            });
        }
    }

    /**
     * Passes the counts, flag and price to jlCallbackTask in order with an empty event name and
     * type.
     */
    private static void jlCallback(int sNum, int cNum, int lpNum, int price) {
        if (isUpload) {
            ILog.e("开始上传广告回调");
            HXCurrencySDK.getInstance().jlCallbackTask(sNum,cNum,lpNum,price,"","", new HttpUtil.HttpUtilCallback() {
                @Override
                public void onSuccess(int code, String respBody) {
                    ILog.e("广告回调调用成功:"+respBody);
                }

                @Override
                public void onFailed(int code, Throwable throwable) {
                    ILog.e("广告回调调用异常:"+throwable.getMessage());
                }

            });
        }
    }
}
