/*
 * Loads a banner for one position by fetching ad config, turning each response batch into a row of
 * delegate banners, and showing the first-priority delegate that loads. loadAD checks the
 * activity, starts a 5 s timeout and calls fetchADParams from BaseAD; the result arrives in
 * handleAdInfo, which queues it, and createNextAds builds one delegate per entry through
 * ADFactory, with this object as their listener. Delegates report onSuccess and onFailed by slot
 * index on the main thread, and adStates lets a slot be shown only once every earlier slot has
 * failed. When a whole batch fails, the next queued batch is tried; when none remain, the caller's
 * listener gets onFailed.
 */
package com.qq.e.o.ads.v2.ads.banner;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.base.BaseAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.manager.ADFactory;
import com.qq.e.o.ads.v2.pi.IBannerAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class BannerAD extends BaseAD implements BannerADListener, IBannerAD {
    /**
     * Caller's callback that receives all outward events; it stays null when the constructor got a
     * null activity or container.
     */
    private BannerADListener listener;
    private ViewGroup adContainer;
    /**
     * Delegate chosen for display; set in onSuccess or onFailed and cleared when the timeout
     * expires.
     */
    private IBannerAD currentAD;
    /**
     * Current batch, indexed in priority order; entries are nulled once discarded in onSuccess.
     */
    private IBannerAD[] adDelegates;
    private WeakReference<Activity> activityRef;
    /**
     * apt value of the latest response, handed to every delegate the factory builds.
     */
    private int adType;
    private int bannerStyle;
    private String orderId;
    private String posId;
    // per delegate: 0 pending, 1 loaded, 2 failed, 3 discarded
    private int[] adStates;
    /**
     * Strong reference refreshed from activityRef on each checkActivity call.
     */
    private Activity activity;
    /**
     * A 5 s overall timeout, started in loadAD. On expiry it keeps activityRef, so the object can
     * load again.
     */
    private final CountDownTimer timeoutTimer = new CountDownTimer(5000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reports only when a listener exists, with index 9 and code 200004, while request
            // errors use index 7.
            if (listener!=null){
                // Cleared so that a showAD runnable still pending on the main thread finds nothing
                // to show.
                currentAD = null;
                ILog.e(String.format(Locale.getDefault(),"BannerAD onFailed code=%s, msg=%s",200004,"time out."));
                notifyFailed(9,200004,"time out.");
            }
        }
    };

    /**
     * Uses componentType 0.
     */
    public BannerAD(Activity activity,String positionId,ViewGroup adContainer,int bannerSize,BannerADListener listener) {
       this(activity, positionId, adContainer, bannerSize, listener, 0);
    }

    public BannerAD(Activity activity,String positionId,ViewGroup adContainer,int bannerSize,BannerADListener listener,int componentType) {
        this.componentType = componentType;
        // When either argument is null, nothing is stored and only the error is logged.
        if (activity!=null&&adContainer!=null){
            ILog.i("Banner  construction");
            this.activityRef = new WeakReference<>(activity);
            this.adContainer = adContainer;
            this.bannerStyle = bannerSize;
            this.listener = listener;
            posId = positionId;
        }else {
            ILog.e(String.format(Locale.getDefault(),"params error,activity=%s adContainer=%s",activity,adContainer));
        }
    }

    @Override
    public void loadAD() {
        // checkActivity also sets the activity whose application context is used, and reports
        // failure itself when the activity is gone.
        if (checkActivity()){
            timeoutTimer.start();
            // The reply comes back through handleAdInfo or handleAdReqError.
            fetchADParams(activity.getApplicationContext(),posId,1,-1,componentType);
        }
    }

    @Override
    public void showAD() {
        clear();
        // Stopping the timer first keeps a late expiry from reporting failure after the ad is
        // displayed.
        stopTimer();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity()&&currentAD!=null){
                    currentAD.showAD();
                }
            }
        });
    }

    @Override
    public void destroy() {
        clear();
        stopTimer();
        // Dropping both references makes later checkActivity calls fail with code 200012.
        activity = null;
        activityRef.clear();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (currentAD!=null){
                    currentAD.destroy();
                }
            }
        });
    }

    private void stopTimer(){
        timeoutTimer.cancel();
    }

    @Override
    public void handleAdInfo(final AdInfoList adInfo, long timestamp, final String orderId) {
        // Runs on the main thread, where the delegate callbacks read the state arrays. addAll2
        // queues the response, and createNextAds then polls the first batch from it.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                addAll2(adInfo);
                // adType and orderId must be set before createNextAds, which passes them to every
                // delegate.
                adType = adInfo.getApt();
                BannerAD.this.orderId = orderId;
                // An empty queue or an unparseable batch is reported as code 200003 with index 7.
                if (!createNextAds()){
                    handleAdReqError(200003,"get ad info error.");
                }
            }
        });
    }

    @Override
    public void handleAdReqError(int code, String msg) {
        notifyFailed(7,code,msg);
    }

    /**
     * Polls one queued response, parses it as an AdInfo2 array and replaces both arrays with fresh
     * ones of that length, all slots 0; for 3 entries, states start as {0,0,0}. Returns false,
     * stopping the timer, when the queue is empty or parsing fails, and also returns false when
     * the factory throws.
     */
    private boolean createNextAds(){
        String adResp = poll();
        ILog.i("make next adResp ："+adResp);
        if (adResp == null){
            stopTimer();
            return false;
        }
        AdInfo2[] adInfos = JsonUtil.parseArray(adResp, AdInfo2.class);
        if (adInfos==null){
            stopTimer();
            return false;
        }
        adDelegates = new IBannerAD[adInfos.length];
        adStates = new int[adInfos.length];
        try {
            for (int i=0;i<adInfos.length;i++){
                // Each delegate gets its slot i, so its callbacks can name the slot they update.
                adDelegates[i] = ADFactory.getBannerADDelegate(adInfos[i],posId,adType,i,
                        bannerStyle,orderId,activityRef.get(),adContainer,this, componentType);
            }
        }catch (Exception e){
            ILog.p(e);
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(final int index) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Later delegates are lower priority, so they are destroyed and marked 3. If any
                // earlier slot is not yet failed, showing is deferred: that slot's onFailed will
                // find this state 1, and the 5 s timeout still runs.
                adStates[index] = 1;
                //destroy others
                for (int j=index+1;j<adDelegates.length;j++){
                    adStates[j] = 3;
                    if (adDelegates[j]!=null){
                        adDelegates[j].destroy();
                        adDelegates[j] = null;
                    }
                }
                // Any earlier slot that has not failed still outranks this one.
                for (int i=index-1;i>=0;i--){
                    if (adStates[i]!=2){
                        return;
                    }
                }
                // Example: states {2,2,1} with index 2 passes the loop, so slot 2 becomes
                // currentAD and is shown.
                stopTimer();
                currentAD = adDelegates[index];
                showAD();
            }
        });

    }


    @Override
    public void onFailed(final int index, final AdError adError) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Slots discarded by an earlier success are ignored.
                if (adStates[index]==3){
                    return;
                }
                adStates[index] = 2;
                ILog.e(String.format(Locale.getDefault(),"onFailed index=%d code=%s, msg=%s",
                        index,adError.getErrorCode(),adError.getErrorMsg()));
                //pre all failed
                for (int i=index-1;i>=0;i--){
                    if (adStates[i]!= 2){
                        return;
                    }
                }

                //check next ad state
                for (int i=index+1;i<adStates.length;i++){
                    if (adStates[i] == 0){
                        return;
                    }
                    if (adStates[i] == 1){
                        currentAD = adDelegates[i];
                        showAD();
                        break;
                    }
                }
                //all ad return
                for (int i=0;i<adStates.length;i++){
                    if (adStates[i]!= 2){
                        return;
                    }
                }
                // The final failure carries the index and error of the last delegate that failed.
                if (!createNextAds()){
                    clear();
                    notifyFailed(index,adError.getErrorCode(),adError.getErrorMsg());
                }
            }
        });

    }

    /**
     * Refreshes the strong field and reports index 7, code 200012 when the activity has been
     * collected or released.
     */
    private boolean checkActivity(){
        activity = activityRef.get();
        if (activity ==null){
            notifyFailed(7,200012,"BannerAD's activity null.");
            return false;
        }
        return true;
    }

    @Override
    public void onADClicked(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity()&& listener!=null){
                    listener.onADClicked(logInfo);
                }
            }
        });
    }

    @Override
    public void onADPresent(final AdLogInfo logInfo) {
        // The timer is stopped right away, before the main-thread hop, once a delegate reports
        // display.
        stopTimer();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity()&&listener!=null){
                    listener.onADPresent(logInfo);
                }
            }
        });
    }

    @Override
    public void onADClosed(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity()&&listener!=null){
                    listener.onADClosed(logInfo);
                }
            }
        });
    }

    /**
     * Stops the timer so an expiry cannot report a second failure, then calls the listener on the
     * main thread.
     */
    private void notifyFailed(final int index,final int code,final String msg){
        stopTimer();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (listener!=null){
                    listener.onFailed(index,new AdError(code,msg));
                }
            }
        });

    }
}
