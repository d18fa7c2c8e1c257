package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): its set-up, which logs what it gets. */
public class ATSDK {
    static String sChannel;

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    /** Succeeds when the app id and the app key are both set. */
    public static void init(Context context, String appId, String appKey, ATSDKInitListener listener) {
        String failure = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? "init failed: app id or app key is empty" : null;
        Log.i("anythink", "init app " + appId + " key " + appKey + " on channel " + sChannel + ": " + (failure == null ? "ok" : failure));
        if (listener != null) {
            if (failure == null) {
                listener.onSuccess();
            } else {
                listener.onFail(failure);
            }
        }
    }
}
