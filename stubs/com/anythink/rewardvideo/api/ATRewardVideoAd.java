package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): a rewarded video, full screen over the Activity. The
 * viewer earns the reward by watching it to its end, just before it closes.
 */
public class ATRewardVideoAd extends StandInAd {
    ATRewardVideoListener mListener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        AdError error = fetch();
        if (error == null) {
            mListener.onRewardedVideoAdLoaded();
        } else {
            mListener.onRewardedVideoAdFailed(error);
        }
    }

    public void show(Activity activity) {
        if (!mReady) {
            mListener.onRewardedVideoAdPlayFailed(new AdError("4002", "no ad is ready"), null);
            return;
        }
        final ATAdInfo info = new ATAdInfo();
        showIn(contentOf(activity), () -> {
            mListener.onReward(info);
            mListener.onRewardedVideoAdClosed(info);
        });
    }
}
