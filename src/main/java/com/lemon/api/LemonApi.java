/*
 * Static entry point that ties a host game activity to the ATSDK ad SDK and Umeng analytics. init
 * must run first: it builds mToponInfo, which onCreate, the loaders and Banner read, and it starts
 * the SDK. onCreate then creates the interstitial, full-screen and rewarded wrappers, creates the
 * banner one second later, and starts a background loop that reloads the banner on the UI thread
 * at its refresh interval. Native rewarded requests queue their log string in mParams, and the
 * reward callbacks answer the oldest entry through doSendNative and the native methods. Of the
 * lifecycle hooks, only onResume and onPause do anything: they forward to Umeng.
 */
package com.lemon.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSDKInitListener;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bytedance.sdk.openadsdk.api.a_2;
import com.lemon.common.ads.Banner;
import com.lemon.common.ads.FullScreen;
import com.lemon.common.ads.Interstitial;
import com.lemon.common.ads.RewardedVideo;
import com.lemon.core.AdListener;
import com.lemon.core.LemonConfiguration;
import com.lemon.main.LemonGlobal;
import com.lemon.utils.ALog;
import com.lemon.utils.CallUtils;
import com.lemon.utils.DateUtils;
import com.lemon.utils.PreferencesUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LemonApi {

    /**
     * FIFO of log strings: showNativeRewarded adds one per call, and doSendNative removes the
     * front entry once its result is delivered.
     */
    static List<String> mParams = new ArrayList<String>();

    /**
     * Set by initTopon right after ATSDK.init is called, without waiting for the init listener's
     * result.
     */
    static boolean mIsInit = false;


    static Banner mBanner;

    /**
     * Upper bound on the banner refresh loop's rounds; at the default 30000 ms interval, 999000
     * rounds span about 347 days.
     */
    private static  int mBannerRefreshCount = 999000;

    static Interstitial mInterstitial;

    static FullScreen mFullScreen;
    static RewardedVideo mRewardedVideo;
    /**
     * Replaced by a Handler for the calling thread on each showNativeRewarded, and set back to
     * null when mParams drains; while it is null, doSendNative posts nothing.
     */
    public static Handler mHandler;

    /** 激励相关 */
    public static int mRewardShowCount   = 0;       //累计展示次数
    public static long mRewardStartTiming = 60000;
    private static long mRewardLastShowTime = 60000;   //上次激励广告展示时间戳
    public static long mRewardIntervalTime = 180000;

    /** 插屏相关 */
    public static int mInterShowCount   = 0;   //累计展示次数
    public static long mInterStartTiming = 60000;
    private static long mInterLastShowTime = 60000;    //上次插屏广告展示时间戳
    public static long mInterIntervalTime = 60000;

    public static long mReadyTime         = 0;
    public static long mIntroGameTime     = 0;   //进入游戏时间点

    public static String LG_APP_ID = "";


    private static Context mContext;

    //对外回调
    public static native void NativeReward(Object o);
    /**
     * Counterpart of NativeReward, implemented in native code; doSendNative calls one of the two
     * with the log string of the oldest pending request.
     */
    public static native void NativeFailure(Object o);

    /**
     * Kept static so that the load listener in fetchSplashAds can show this same instance once
     * loading finishes.
     */
    public static ATSplashAd mASplashAd;

    /**
     * Delivers a reward result 500 ms later on the thread mHandler was created on. It acts only
     * while mParams holds a pending entry. It drops the entry it sent, the first, and once none is
     * pending clears mHandler, so later results are ignored until the next showNativeRewarded.
     */
    public static void doSendNative(final boolean status, final Object o) {
       if (mHandler != null) {
           mHandler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   if (mParams.size() > 0) {
                       if (status) {
                           NativeReward(o);
                       } else {
                           NativeFailure(o);
                       }
                       mParams.remove(0);
                       if (mParams.isEmpty()) {
                           mHandler = null;
                       }
                   }
               }
           }, 500);
       }
    }

    /**
     * Reports success for the oldest pending request, sending a null entry as an empty string.
     * mParams must hold at least one entry, because get(0) is read first.
     */
    public static void OnRewardEnd() {
        String loginfo =  mParams.get(0) == null ? "" : mParams.get(0);
        doSendNative(true, loginfo);
    }

    /**
     * Same as OnRewardEnd, but the oldest entry goes to NativeFailure.
     */
    public static void OnRewardFail() {
        String loginfo =  mParams.get(0) == null ? "" : mParams.get(0);
        doSendNative(false, loginfo);
    }

    /**
     * Filled by init from LemonConfiguration and null until then; onCreate, the loaders and Banner
     * all read it.
     */
    static public LemonConfiguration.ToponInfo mToponInfo;

    public static synchronized void init(Context context){

        // On Android 9 and above, two processes cannot share a WebView data directory. Any process
        // other than the main package process therefore gets its own suffix, which must be set
        // before a WebView is created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){//Android 9(包括9)以上
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        mToponInfo = LemonConfiguration.buildTopon(context);

        // Starts the SDK with no listener; splash ads go through showSplashAds, which initializes
        // the SDK again, this time with a listener.
        initTopon(context, null);

        ALog.init(context);
    }

    /**
     * Needs mToponInfo from init for the Umeng id and channel, so it can only run after init.
     */
    private static void initUmeng(Context context) {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(context, mToponInfo.mLemonUmId, mToponInfo.mLemonChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private static void initTopon(Context context, ATSDKInitListener initListener) {

        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        a_2.a();

        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(context.getApplicationContext());

        // 设置渠道
        ATSDK.setChannel(mToponInfo.mLemonChannel);

        // The SDK reports its init result only to initListener. That listener is null when called
        // from init, and a SplashInitListener when called from showSplashAds.
        ATSDK.init(context,
                mToponInfo.mTpAppId,
                mToponInfo.mTpAppKey, initListener);

        mIsInit = true;
    }


    /**
     * context must be an Activity, because it is cast both to show the splash and to read its
     * content frame. Runs only after a successful SDK init via SplashInitListener, and each
     * failure callback reports code -1 to the listener.
     */
    static void fetchSplashAds(final Context context, final AdListener.SplashScreenAdListener splashScreenAdListener) {

        ALog.e("开始加载插屏");

        ATSplashAd.checkSplashDefaultConfigList(context, mToponInfo.mTpSplashId, null);
        mASplashAd = new ATSplashAd(context, mToponInfo.mTpSplashId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load that finishes after the timeout is not shown; it is reported as an error,
                // just as onAdLoadTimeout reports the timeout itself.
                if(!isTimeout) {
                    ALog.e("展示开屏");
                    mASplashAd.show((Activity) context, ((Activity) context).findViewById(android.R.id.content));
                } else {
                    ALog.e("开屏加载超时");
                    splashScreenAdListener.onAdShowError(-1, "load false");
                }
            }

            @Override
            public void onAdLoadTimeout() {
                ALog.e("开屏加载超时");
                splashScreenAdListener.onAdShowError(-1, "time out");
            }

            @Override
            public void onNoAdError(AdError adError) {
                ALog.e("开屏加载失败 ： " + adError.getFullErrorInfo());
                splashScreenAdListener.onAdShowError(-1, adError.getFullErrorInfo());
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                splashScreenAdListener.onAdShowStart();
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                splashScreenAdListener.onAdClicked();
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                splashScreenAdListener.onAdShowEnd();
            }

        });

        Activity activity = (Activity) context;

        //获取开屏容器布局
        FrameLayout contentView = activity.findViewById(android.R.id.content);
        // These are layout params, so width and height may hold the MATCH_PARENT or WRAP_CONTENT
        // constants rather than pixel sizes: the screen's size stands in for those.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        Map<String, Object> localMap = new HashMap<>();
        //开屏图片宽高
        localMap.put("key_width", params.width < 0 ? metrics.widthPixels : params.width);
        localMap.put("key_height", params.height < 0 ? metrics.heightPixels : params.height);

        // The size map is set before the ready check below, so that a fresh load uses it.
        mASplashAd.setLocalExtra(localMap);

        //判断开屏广告是否加载可用
        if (mASplashAd.isAdReady()) {
            // A splash that is already cached is shown at once; otherwise loadAd starts a load,
            // and its onAdLoaded callback shows the ad.
            mASplashAd.show(activity, activity.findViewById(android.R.id.content));
        } else {
            mASplashAd.loadAd();
        }

    }

    /**
     * Reflects only the rewarded video, and mRewardedVideo exists only after onCreate.
     */
    public static boolean isReady() {

        return mRewardedVideo.isReady();
    }

    public static void loadFullScreen() {
        mFullScreen.load();
    }

    public static void fetchTimeFull(Context context) {
        if (mTimeFullStatus) {
            return;
        }
        mTimeFullStatus = true;
        long timeInstall = PreferencesUtils.getLong(mContext, "lastLaunchTime", 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    public static void fetchTimeVideo(Context context) {
        if (mTimeVideoStatus) {
            return;
        }
        mTimeVideoStatus = true;
        long timeInstall = PreferencesUtils.getLong(context, "lastLaunchTime", 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    public static void loadRewardedAd() {
        mRewardedVideo.load();
    }

    public static void showFullScreen() {
        mFullScreen.show();
    }


    public static void showSplashAds(final Context context, final AdListener.SplashScreenAdListener splashScreenAdListener){
        // Initializes the SDK again with a listener, and the splash is fetched only from its
        // success callback, so a failed init never reaches fetchSplashAds.
        initTopon(context, new SplashInitListener(context, splashScreenAdListener));
    }

    public static void showInterstitial() {
        mInterstitial.show();
    }

    public static void showRewardedAd() {
        ALog.e("展示激励");
        mRewardedVideo.show(CallUtils.call(3));
    }

    /**
     * Queues the log string and binds mHandler to the calling thread, which needs a Looper, so
     * that results come back on that thread. Then shows the rewarded ad. loginfo must be a String,
     * or the cast throws.
     */
    public static void showNativeRewarded(Object loginfo) {
        ALog.e("展示激励");
        mParams.add((String)loginfo);
        mHandler = new Handler();
        mRewardedVideo.show("com.lemon.api.LemonApi");
    }

    public static long mLastShowBannerTime = 0;

    /** Called from the refresh thread: the banner loads on the UI thread. */
    public static void showBanner() {
        // The field is copied so that the posted task uses the banner seen now, even if mBanner
        // changes before the task runs.
        final Banner banner = mBanner;
        if (banner != null) {
            LemonGlobal.postDelayed(new Runnable() {
                @Override
                public void run() {
                    banner.loadAndShow(Banner.BannerStatus.REFRESH);
                }
            }, 0);
        }
    }


    static int mIndex = 0;
    public static boolean mTimeFullStatus = false;
    public static boolean mTimeVideoStatus = false;
    /**
     * Must follow init, since it reads mToponInfo, and needs an Activity context for the banner
     * steps. The context is kept in mContext for fetchTimeFull.
     */
    public static void onCreate(final Context context, Bundle bundle) {
        mContext = context;
        //友盟统计sdk初始化
        LemonApi.initUmeng(context);
        boolean isRealName = mToponInfo.mLemonIsRealName;

        // These wrappers must exist before showInterstitial, showFullScreen, showRewardedAd,
        // isReady or the load methods are called.
        mInterstitial = new Interstitial(context, mToponInfo.mTpInterId);
        mFullScreen = new FullScreen(context, mToponInfo.mTpFullId);
        mRewardedVideo = new RewardedVideo(context, mToponInfo.mTpVideoId);

        // 创建Banner刷新线程
        final Thread bannerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each round posts a banner load, then sleeps for the banner's current refresh
                // interval. The interval is read fresh each time, so SDK changes take effect next
                // round. An interrupt only cuts one sleep short.
                for (int i = 0; i < mBannerRefreshCount; i++) {
                    showBanner();
                    try {
                        Thread.sleep(mBanner.getBannerInterval());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The Handler posts on the calling thread. After one second the banner is created on the
        // UI thread, but only if none exists, so a second onCreate keeps the first banner.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mBanner == null) {
                            mBanner = new Banner(context , mToponInfo.mTpBannerId);
                        }
                    }
                });
            }

        }, 1000);
        //登录游戏的时间
        mIntroGameTime  = System.currentTimeMillis();
        //将进入时戳先放入本地缓存
        final long lastLaunchTime = PreferencesUtils.getLong(context, "lastLaunchTime", 0);
        // The previous launch time is read before it is overwritten with now, so the check three
        // seconds later compares against the earlier launch.
        PreferencesUtils.putLong(context, "lastLaunchTime", System.currentTimeMillis());

        // Posted on the same thread as the one-second banner task, so the refresh thread starts
        // two seconds after that task; the thread's sleep reads mBanner.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                bannerThread.start();
                //时段管控信息初始化。
                if (!DateUtils.isToDay(lastLaunchTime)) {
                    //清空免广展示相关内容
                    PreferencesUtils.putInt(context, "fullShowCount", 0);
                }

                // When DateUtils.isToDay says the previous launch was not today, this check and
                // the one above zero both fullShowCount and RewardShowCount, starting a new day's
                // tally.
                if (!DateUtils.isToDay(lastLaunchTime)) {
                    //清空激励展示相关内容
                    PreferencesUtils.putInt(context, "RewardShowCount", 0);
                }
            }

        }, 3000);
    }

    /**
     * The empty hooks below have no effect; the host can call them unconditionally.
     */
    public static void onStart(Context context) {

    }

    public static void onResume(Context context) {
        // Paired with onPause, so that Umeng can time each foreground session.
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        //退出游戏，包括切换到桌面。
        MobclickAgent.onPause(context);
    }

    public static void onStop(Context context) {
    }


    public static void onRestart(Context context) {
    }

    public static void onDestroy(Context context) {

    }

    public static void onNewIntent(Context context, Intent intent) {
    }

    public static void onLowMemory(Context context) {
    }

    public static void onTrimMemory(Context context, final int level) {
    }

    public static void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    public static void onWindowFocusChanged(Context context, boolean hasFocus) {
    }

    /**
     * Returning false leaves the key event unconsumed, so the host handles it as usual.
     */
    public static boolean dispatchKeyEvent(Context context, KeyEvent keyEvent) {
        return false;
    }


    /**
     * Also returns false, so key presses pass through to the host.
     */
    public static boolean onKeyDown(Context context, KeyEvent keyEvent) {
        return false;
    }

}
