/*
 * Collects helpers for reward and exchange screens: looping view animations, random and masked
 * strings, a foreground check, and wrappers around HXCurrencySDK network calls. doubleReward ties
 * an ad to a server call. It shows a reward video through ADUtil and records in the static
 * canReward flag whether the ad granted a reward. Only when the ad closes with that flag set does
 * it ask HXCurrencySDK to double the reward. goodsExchange and luckyExchange send exchange
 * requests and report each parsed result by toast; goodsExchange and doubleReward also report
 * through optional callbacks. Error code 0 counts as success, and any other code or an unparseable
 * body counts as failure.
 */
package com.hx.currency.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.api.DoubleReward2Resp;
import com.hx.currency.data.gold.api.ExchangeResp;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HXUtils {
    /**
     * Scene codes passed as typeScene to doubleReward; they choose the ad label and are forwarded
     * unchanged to the doubling request.
     */
    public static final int SCENE_SIGN = 1;
    public static final int SCENE_DAILY_TASK = 2;
    public static final int SCENE_CHALLENGE_TASK = 3;
    public static final int SCENE_MISSION = 4;
    public static final int SCENE_LUCKY = 5;
    public static final int SCENE_LUCKY_PHONE = 6;

    /**
     * Stops any animation started on the view by the play methods below, whose animations
     * otherwise repeat forever.
     */
    public static void clearAnimation(ViewGroup viewGroup) {
        viewGroup.clearAnimation();
    }

    public static void clearAnimation(ImageView imageView) {
       imageView.clearAnimation();
    }

    /**
     * Builds len characters, each picked uniformly from the 62 digits and ASCII letters; a len of
     * zero or less gives "".
     */
    public static String createRandomString(int len) {
        Random random = new Random();
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * Same as the five-argument form with no callback, so the outcome shows only as a toast.
     */
    public static void doubleReward(Context context, int typeScene, int actId, int minGoldCount) {
        doubleReward(context, typeScene, actId, minGoldCount, null);
    }

    /**
     * Set by the ad's onReward and read in onClosed; being static, it is shared by every
     * doubleReward call in progress.
     */
    private static boolean canReward = false;

    /**
     * context must be an Activity because it is cast for the ad call. Scene codes other than the
     * six constants get the generic label.
     */
    public static void doubleReward(Context context, int typeScene, int actId, int minGoldCount, DoubleCallback doubleCallback) {
        String typeName;
        if (SCENE_SIGN == typeScene) {
            typeName = "签到翻倍奖励";
        } else if (SCENE_DAILY_TASK == typeScene) {
            typeName = "每日任务翻倍奖励";
        } else if (SCENE_CHALLENGE_TASK == typeScene) {
            typeName = "挑战任务翻倍奖励";
        } else if (SCENE_MISSION == typeScene) {
            typeName = "新手任务翻倍奖励";
        } else if (SCENE_LUCKY == typeScene) {
            typeName = "幸运抽奖翻倍奖励";
        } else if (SCENE_LUCKY_PHONE == typeScene) {
            typeName = "幸运抽手机翻倍奖励";
        } else {
            typeName = "翻倍奖励";
        }
        // each ad view has to earn its own reward
        canReward = false;
        // The ad request identifies the activity by actId as a decimal string.
        ADUtil.getInstance().showRewardVideoAD(typeName, actId + "", (Activity) context, new ADUtil.OnRewardVideoADListener() {
            @Override
            public void onReward() {
                canReward = true;
            }

            @Override
            public void onShow(double exposureRate) {

            }

            @Override
            public void onClosed(String rewardId) {
                // Closing without an earlier onReward, such as an ad that was skipped or never
                // loaded, ends the flow with a toast and onFailed and makes no server call.
                if (!canReward) {
                    ToastUtil.showShort(context, "翻倍领取失败: 广告加载失败或未看完广告");
                    if (null != doubleCallback) {
                        doubleCallback.onFailed("广告加载失败或未看完广告");
                    }
                    return;
                }
                // 请求翻倍接口
                HXCurrencySDK.getInstance().doubleReward2(typeScene,
                        minGoldCount,
                        0, 0, actId,
                        rewardId, new HttpUtil.HttpUtilCallback() {
                            @Override
                            public void onSuccess(int code, String msg) {
                                // On error code 0 the callback receives gn while the toast shows
                                // dg. Other codes pass the server's message to onFailed, and an
                                // unparseable body passes "".
                                DoubleReward2Resp resp = JsonUtil.parseObject(msg, DoubleReward2Resp.class);
                                if (resp != null) {
                                    if (resp.getErrorCode() == 0) {
                                        int dg = resp.getDg();
                                        int gn = resp.getGn();
                                        if (null != doubleCallback) {
                                            doubleCallback.onSuccess(gn);
                                        }
                                        ToastUtil.showShort(context, "成功领取" + dg + "金币");
                                    } else {
                                        ToastUtil.showShort(context, "翻倍领取失败: " + resp.getErrorMessage());
                                        if (null != doubleCallback) {
                                            doubleCallback.onFailed(resp.getErrorMessage());
                                        }
                                    }
                                } else {
                                    ToastUtil.showShort(context, "翻倍领取失败");
                                    if (null != doubleCallback) {
                                        doubleCallback.onFailed("");
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int code, Throwable error) {
                                // Transport failures show and forward the error's message.
                                ToastUtil.showShort(context, "翻倍领取失败: " + error.getMessage());
                                if (null != doubleCallback) {
                                    doubleCallback.onFailed(error.getMessage());
                                }
                            }
                        });
            }

            // Timeout and load failure do nothing here; anything reported to doubleCallback comes
            // from onClosed.
            @Override
            public void onTimeout() {

            }

            @Override
            public void onFailed(int code, AdError adError) {

            }
        });
    }

    /**
     * Produces 27 characters: 5 random characters in upper case, a 17-digit local timestamp to the
     * millisecond, and a 5-digit zero-padded number from 0 to 99998 (42 becomes "00042").
     */
    public static String generateStr() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        DecimalFormat dfd = new DecimalFormat("00000");
        return createRandomString(5).toUpperCase() + df.format(new Date()) + dfd.format(ThreadLocalRandom.current().nextInt(99999));
    }

    /**
     * Sends the exchange request with the contact details and reports the result by toast and
     * through the optional callback. On success the callback runs before the toast; on failure the
     * toast comes first.
     */
    public static void goodsExchange(Context context, int goodsId, String contactName, String contactPhone, String contactAddress, String remark, ExchangeCallback callback) {
        HXCurrencySDK.getInstance().exchange(goodsId, contactName, contactPhone, contactAddress, remark, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                ExchangeResp resp = JsonUtil.parseObject(msg, ExchangeResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        if (null != callback) {
                            callback.onSuccess();
                        }
                        ToastUtil.showShort(context, "兑换成功");
                    } else {
                        ToastUtil.showShort(context, "兑换失败: " + resp.getErrorMessage());
                        if (null != callback) {
                            callback.onFailed(resp.getErrorMessage());
                        }
                    }
                } else {
                    ToastUtil.showShort(context, "兑换失败");
                    if (null != callback) {
                        // An unparseable body is reported with a fixed message, while transport
                        // errors pass a prefixed one.
                        callback.onFailed("兑换失败");
                    }
                }
            }

            @Override
            public void onFailed(int code, Throwable error) {
                ToastUtil.showShort(context, "兑换失败: " + error.getMessage());
                if (null != callback) {
                    callback.onFailed("兑换失败: " + error.getMessage());
                }
            }
        });
    }

    /**
     * Masks the middle four digits of a number that isPhoneNumber accepts, so 13812345678 becomes
     * 138****5678; any other input becomes five asterisks.
     */
    public static String hidePhoneNumber(String phone) {
        if (isPhoneNumber(phone)) {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else {
            return "*****";
        }
    }

    /**
     * Returns true when a running process named after this package has importance 100, the
     * foreground level; a null process list gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final int IMPORTANCE_FOREGROUND = 100;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only whole 11-digit strings: a three-digit prefix from the listed groups, such as
     * 13x, 18x or 166, followed by eight digits. A null argument makes matcher throw
     * NullPointerException.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * The SDK call receives level before typeId and the number before the name. The result is
     * reported only by toast, with no callback.
     */
    public static void luckyExchange(Context context, int typeId, int level, String receiveName, String receiveNumber, String phoneBrand, String phoneModel) {
        HXCurrencySDK.getInstance().luckyExchange(level,
                typeId, receiveNumber, receiveName, phoneBrand, phoneModel,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        BaseResp resp = JsonUtil.parseObject(msg, BaseResp.class);
                        if (resp != null) {
                            if (resp.getErrorCode() == 0) {
                                ToastUtil.showShort(context, "兑换成功");
                            } else {
                                ToastUtil.showShort(context, "兑换失败: " + resp.getErrorMessage());
                            }
                        } else {
                            ToastUtil.showShort(context, "兑换失败");
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable error) {
                        ToastUtil.showShort(context, "兑换失败: " + error.getMessage());
                    }
                });
    }

    /**
     * px and py are fractions of the view's own size, so 0.5 and 0.5 spin around its center.
     * Linear timing with RESTART and infinite repeat gives a steady, endless turn until
     * clearAnimation.
     */
    public static void playRotateAnim(ImageView imageView, float fromDegrees, float toDegrees, float px, float py, long duration) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Scales from the from values to the to values around the pivot and back again, endlessly,
     * because REVERSE flips direction on each repeat; fill-before applies the start scale before
     * the first run.
     */
    public static void playScaleAnim(ImageView imageView, float fromX, float toX, float fromY, float toY, float px, float py, long duration) {
        ScaleAnimation rotateAnimation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Offsets are multiples of the view's own size: fromY 0 and toY 0.1 move it down by a tenth of
     * its height and back, repeating until clearAnimation.
     */
    public static void playTranslateAnim(ViewGroup viewGroup, float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillBefore(true);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        viewGroup.startAnimation(translateAnimation);
    }

    /**
     * Same looping movement as the ViewGroup overload, applied to an ImageView.
     */
    public static void playTranslateAnim(ImageView imageView, float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillBefore(true);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(translateAnimation);
    }

    /**
     * Result listener carrying a reward amount; doubleReward takes DoubleCallback rather than this
     * type.
     */
    public interface VideoCallback {
        void onSuccess(int rewardGold);

        void onFailed(String message);
    }

    /**
     * Receives from doubleReward the gn value of a successful response, or a failure message that
     * may be empty.
     */
    public interface DoubleCallback {
        void onSuccess(int rewardGold);

        void onFailed(String message);
    }

    /**
     * Receives goodsExchange's outcome; onFailed gets the server's message or a fixed or prefixed
     * failure text.
     */
    public interface ExchangeCallback {
        void onSuccess();

        void onFailed(String message);
    }
}
