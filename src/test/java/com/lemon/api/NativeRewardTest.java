/*
 * Runs LemonApi's rewarded path for the engine with Engine shadowing LemonApi, so each
 * NativeReward or NativeFailure lands in Engine.calls.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rewarded video for the engine: the result reaches its native side, played by Engine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Engine.class)
public class NativeRewardTest {

    @Before
    public void setUp() {
        Engine.reset();
    }

    @Test
    public void earnedRewardReachesTheEngine500msAfterTheAd() {
        LemonApiTest.start();
        LemonApi.showNativeRewarded("level-3");
        // The ad closes at 3000 ms and its result is expected 500 ms later, at 3500, so nothing by
        // 3400; the next show, at 3400, closes at 6400 and reports at 6900, and a null tag comes
        // back empty.
        Engine.play(3400);
        assertEquals("[]", Engine.calls.toString());
        LemonApi.showNativeRewarded(null);
        Engine.play(200);
        assertEquals("[NativeReward(level-3)]", Engine.calls.toString());
        Engine.play(3600);
        assertEquals("[NativeReward(level-3), NativeReward()]", Engine.calls.toString());
    }

    @Test
    public void noAdReadyFailsAndLateResultsAreDropped() {
        LemonApi.mToponInfo.mTpVideoId = "";
        LemonApiTest.start();
        LemonApi.showNativeRewarded("level-3");
        Engine.play(500);
        // The failure was delivered within 500 ms; this late result and one sent with a fresh
        // handler but nothing pending must both be dropped.
        LemonApi.doSendNative(true, "late");
        LemonApi.mHandler = new Handler();
        LemonApi.doSendNative(true, "none pending");
        Engine.play(500);
        assertEquals("[NativeFailure(level-3)]", Engine.calls.toString());
    }

    @Test
    public void readinessFollowsTheRewardedUnit() {
        LemonApiTest.start();
        assertTrue(LemonApi.isReady());
        LemonApi.showNativeRewarded("level-3");
        // Showing uses up the ready ad until loadRewardedAd fetches another.
        assertFalse(LemonApi.isReady());
        LemonApi.loadRewardedAd();
        assertTrue(LemonApi.isReady());
    }
}
