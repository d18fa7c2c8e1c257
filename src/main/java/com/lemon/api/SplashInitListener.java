/*
 * Carries the activity context and splash listener from showSplashAds through ATSDK's asynchronous
 * init. On success it starts the splash fetch; on failure it reports code -1 with the SDK's
 * message.
 */
package com.lemon.api;

import android.content.Context;

import com.anythink.core.api.ATSDKInitListener;
import com.lemon.core.AdListener;

final class SplashInitListener implements ATSDKInitListener {
    final Context context;
    final AdListener.SplashScreenAdListener splashScreenAdListener;

    /**
     * The context must be an Activity, since fetchSplashAds casts it.
     */
    SplashInitListener(Context context, AdListener.SplashScreenAdListener splashScreenAdListener) {
        this.context = context;
        this.splashScreenAdListener = splashScreenAdListener;
    }

    @Override
    public void onSuccess() { // SDK初始化成功，此时才可以去进行 开屏广告的加载
        LemonApi.fetchSplashAds(context, splashScreenAdListener);
    }

    @Override
    public void onFail(String msg) { // SDK初始化失败，参考错误信息排查问题
        splashScreenAdListener.onAdShowError(-1, msg);
    }
}
