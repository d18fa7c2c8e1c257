/*
 * Checks that starting the launcher Activity opens a Umeng session and that pausing it records the
 * session's end time, reading Umeng's own preferences file directly.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import com.umeng.commonsdk.service.UMGlobalContext;

import games.vaveda.pinball.PinballActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Umeng's worker lives once per process, and Robolectric ends it with the first test: one test here. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void resumeAndPauseRecordTheSession() throws InterruptedException {
        ActivityController<PinballActivity> game = Robolectric.buildActivity(PinballActivity.class).setup();
        SharedPreferences umeng = UMGlobalContext.getAppContext().getSharedPreferences("umeng_general_config", 0);
        assertNotNull(umeng.getString("session_id", null));
        // Before the pause the end time is stored as 0, not missing, which would read as -1.
        assertEquals(0, umeng.getLong("a_end_time", -1));
        game.pause();
        // The end time is written off the test thread, so this polls for up to 300 rounds of 10 ms
        // (3 s), draining the main looper each round.
        for (int i = 0; i < 300 && umeng.getLong("a_end_time", 0) == 0; i++) {
            Thread.sleep(10);
            Engine.play(0);
        }
        assertNotEquals(0, umeng.getLong("a_end_time", 0));
    }
}
