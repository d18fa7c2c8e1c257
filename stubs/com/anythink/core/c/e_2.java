package com.anythink.core.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): the placement configs, one for each placement that
 * has loaded once.
 */
public class e_2 {
    static e_2 sInstance;
    final Map<String, d_2> mPlacements = new HashMap<>();

    public static synchronized e_2 a(Context context) {
        if (sInstance == null) {
            sInstance = new e_2();
        }
        return sInstance;
    }

    /** The config of a placement, or null before it has loaded. */
    public synchronized d_2 a(String placementId) {
        return mPlacements.get(placementId);
    }

    public synchronized void put(String placementId) {
        mPlacements.putIfAbsent(placementId, new d_2());
    }
}
