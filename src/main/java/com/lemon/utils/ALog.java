package com.lemon.utils;

import android.content.Context;
import android.util.Log;

/** Error-level log lines, tagged with the app's package name once init has run. */
public class ALog {
    static String sTag = "ALog";

    public static void init(Context context) {
        sTag = context.getPackageName();
    }

    public static void e(String msg) {
        Log.e(sTag, msg);
    }
}
