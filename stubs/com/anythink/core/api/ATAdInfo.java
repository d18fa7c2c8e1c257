package com.anythink.core.api;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): the ad that was shown. */
public class ATAdInfo {

    /** Only the stand-in network serves here. */
    public String getAdNetworkType() {
        return "StandIn";
    }
}
