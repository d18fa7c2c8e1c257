/*
 * Imitates the SDK splash ad: loadAd answers synchronously, never times out, and ignores local
 * extras, unlike the real SDK.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): a splash ad. */
public class ATSplashAd extends StandInAd {
    final ATSplashAdListener mListener;
    Map<String, Object> mLocalExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        super(context, placementId);
        mListener = listener;
    }

    /** The stand-in has no default config to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Object defaultConfig) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void loadAd() {
        AdError error = fetch();
        if (error == null) {
            mListener.onAdLoaded(false);
        } else {
            mListener.onNoAdError(error);
        }
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = new ATAdInfo();
        showIn(container, () -> mListener.onAdDismiss(info, new ATSplashAdExtraInfo()));
        mListener.onAdShow(info);
    }
}
