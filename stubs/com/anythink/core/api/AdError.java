package com.anythink.core.api;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): a failure with its code and reason. */
public class AdError {
    final String mCode;
    final String mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + mCode + " ], desc[ " + mDesc + " ]";
    }
}
