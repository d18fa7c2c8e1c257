/*
 * Imitates the SDK interstitial; load reports within the call, whereas the real SDK calls back
 * asynchronously.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): an interstitial, full screen over the Activity. */
public class ATInterstitial extends StandInAd {
    ATInterstitialListener mListener;

    public ATInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        AdError error = fetch();
        if (error == null) {
            mListener.onInterstitialAdLoaded();
        } else {
            mListener.onInterstitialAdLoadFail(error);
        }
    }

    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo();
        showIn(contentOf(activity), () -> mListener.onInterstitialAdClose(info));
        mListener.onInterstitialAdShow(info);
    }
}
