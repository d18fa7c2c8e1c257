package com.lemon.common.ads;

import android.content.Context;

/** The full-screen placement: an interstitial on its own placement id. */
public class FullScreen extends Interstitial {

    public FullScreen(Context context, String placementId) {
        super(context, placementId);
    }

    public void load() {
        mInterstitialAd.load();
    }
}
