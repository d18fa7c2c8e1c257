package com.anythink.core.c;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): a placement's config as the ad server gives it. */
public class d_2 {
    long mRefreshInterval = 20000;
    long mShowInterval = 10000;

    /** Refresh interval, ms. */
    public long R() {
        return mRefreshInterval;
    }

    /** Show interval, ms. */
    public long N() {
        return mShowInterval;
    }
}
