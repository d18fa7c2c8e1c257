package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): its set-up. init succeeds when the app id and the
 * app key are both set.
 */
public class ATSDK {
    static final String TAG = "anythink";
    static String sChannel;
    static boolean sNetworkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration of " + context.getPackageName() + ": stand-in SDK");
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void init(Context context, String appId, String appKey, ATSDKInitListener listener) {
        String failure = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? "init failed: app id or app key is empty" : null;
        if (sNetworkLogDebug) {
            Log.i(TAG, "init app " + appId + " on channel " + sChannel + (failure == null ? ": ok" : ": " + failure));
        }
        if (listener != null) {
            if (failure == null) {
                listener.onSuccess();
            } else {
                listener.onFail(failure);
            }
        }
    }
}
