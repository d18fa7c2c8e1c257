package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): a banner view. Each load shows a new placeholder in it. */
public class ATBannerView extends FrameLayout {
    String mPlacementId;
    ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        AdError error = StandInAd.fetch(getContext(), mPlacementId);
        if (error != null) {
            mListener.onBannerFailed(error);
            return;
        }
        removeAllViews();
        addView(StandInAd.placeholder(getContext()));
        mListener.onBannerLoaded();
        mListener.onBannerShow(new ATAdInfo());
    }
}
