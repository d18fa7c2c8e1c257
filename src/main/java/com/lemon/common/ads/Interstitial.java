package com.lemon.common.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.lemon.utils.ALog;

/**
 * Interstitial placement shown over the Activity, so the context must be an Activity. It loads when
 * made and again after each close.
 */
public class Interstitial {
    final Context mContext;
    final ATInterstitial mInterstitialAd;

    public Interstitial(Context context, String placementId) {
        mContext = context;
        mInterstitialAd = new ATInterstitial(context, placementId);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                ALog.e("插屏加载成功");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                ALog.e("插屏加载失败： " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                ALog.e("展示插屏");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                ALog.e("插屏关闭");
                mInterstitialAd.load();
            }
        });
        mInterstitialAd.load();
    }

    /** A ready ad is shown; otherwise it is loaded for the next call. */
    public void show() {
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show((Activity) mContext);
        } else {
            mInterstitialAd.load();
        }
    }
}
