package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.c.e_2;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): what its ads share. A placement with an empty id
 * fails to load, any other loads at once; showing puts a plain placeholder (one solid colour, the
 * word "Ad") where the ad goes, and a full-screen ad removes it by itself SHOW_MILLIS later on the
 * main looper.
 */
public abstract class StandInAd {
    public static final long SHOW_MILLIS = 3000;
    protected final Context mContext;
    protected final String mPlacementId;
    protected boolean mReady;

    protected StandInAd(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    public boolean isAdReady() {
        return mReady;
    }

    /** Null when the placement loaded, else the reason it did not. */
    protected AdError fetch() {
        AdError error = fetch(mContext, mPlacementId);
        mReady = error == null;
        return error;
    }

    public static AdError fetch(Context context, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return new AdError("4001", "no fill: the placement id is empty");
        }
        e_2.a(context).put(placementId);
        return null;
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF1565C0);
        return view;
    }

    /** Puts the placeholder over the container, and SHOW_MILLIS later removes it and runs onClose. */
    protected void showIn(final ViewGroup container, final Runnable onClose) {
        mReady = false;
        final View view = placeholder(mContext);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            onClose.run();
        }, SHOW_MILLIS);
    }

    protected ViewGroup contentOf(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
