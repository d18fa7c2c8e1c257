package com.anythink.core.api;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): the result of ATSDK.init. */
public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String msg);
}
