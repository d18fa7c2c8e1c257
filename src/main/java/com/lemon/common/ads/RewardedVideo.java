package com.lemon.common.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.lemon.utils.ALog;

/**
 * Rewarded placement shown over the Activity, so the context must be an Activity. It loads when
 * made and again after each close. The result goes to the public static OnRewardEnd() or
 * OnRewardFail() of the class named in show.
 */
public class RewardedVideo {
    final Context mContext;
    final ATRewardVideoAd mRewardVideoAd;
    String mClassName;
    boolean mRewarded;

    public RewardedVideo(Context context, String placementId) {
        mContext = context;
        mRewardVideoAd = new ATRewardVideoAd(context, placementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                ALog.e("激励加载成功");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                ALog.e("激励加载失败： " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                ALog.e("激励播放失败： " + adError.getFullErrorInfo());
                callBack("OnRewardFail");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                mRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                callBack(mRewarded ? "OnRewardEnd" : "OnRewardFail");
                load();
            }
        });
        load();
    }

    public boolean isReady() {
        return mRewardVideoAd.isAdReady();
    }

    public void load() {
        mRewardVideoAd.load();
    }

    /** With no ad ready, the result is a failure at once. */
    public void show(String className) {
        mClassName = className;
        mRewarded = false;
        if (isReady()) {
            mRewardVideoAd.show((Activity) mContext);
        } else {
            callBack("OnRewardFail");
        }
    }

    void callBack(String method) {
        try {
            Class.forName(mClassName).getMethod(method).invoke(null);
        } catch (Exception e) {
            ALog.e("激励回调失败： " + mClassName + "." + method + " " + e);
        }
    }
}
