package com.lemon.main;

import android.os.Handler;
import android.os.Looper;

public class LemonGlobal {

    /** Runs r on the main thread after delayMillis. */
    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
