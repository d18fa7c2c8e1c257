package com.lemon.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lemon.common.ads.Banner;
import com.lemon.core.AdListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game engine's part: as a shadow of LemonApi it is the engine's native side, and it
 * records what reaches it. LemonApi's state is static and outlives a test, so reset() clears it.
 */
@Implements(LemonApi.class)
public class Engine {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void NativeReward(Object o) {
        record("NativeReward(" + o + ")");
    }

    @Implementation
    protected static void NativeFailure(Object o) {
        record("NativeFailure(" + o + ")");
    }

    /** The engine's splash listener. */
    public static final AdListener.SplashScreenAdListener splash = new AdListener.SplashScreenAdListener() {
        public void onAdShowStart() { record("onAdShowStart"); }
        public void onAdClicked() { record("onAdClicked"); }
        public void onAdShowEnd() { record("onAdShowEnd"); }
        public void onAdShowError(int code, String message) { record("onAdShowError " + code + " " + message); }
    };

    public static void record(String call) {
        System.out.println("engine <- " + call);
        calls.add(call);
    }

    public static void reset() {
        calls.clear();
        LemonApi.mBanner = null;
        Banner.adContent = null;
        LemonApi.mParams.clear();
        LemonApi.mHandler = null;
    }

    public static Banner banner() {
        return LemonApi.mBanner;
    }

    /** Lets time pass on the main looper. */
    public static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 3 s after onCreate the refresh thread starts; waits for its first pass to show the banner. */
    public static void awaitBanner() throws InterruptedException {
        play(3000);
        for (int i = 0; i < 200 && LemonApi.mBanner.adContainer.getChildCount() == 0; i++) {
            Thread.sleep(10);
            play(0);
        }
    }
}
