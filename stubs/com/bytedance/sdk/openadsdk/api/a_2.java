package com.bytedance.sdk.openadsdk.api;

/** Stand-in for the Pangle ad SDK (not the real one): its early set-up, which needs nothing here. */
public class a_2 {
    public static void a() {
    }
}
