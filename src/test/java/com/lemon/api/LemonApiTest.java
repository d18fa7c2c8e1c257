/*
 * Drives LemonApi through the launcher Activity and checks start-up, the daily counters, rewarded
 * callbacks and the interstitial, full-screen and splash ads by what reaches logs, preferences,
 * the content view and Engine.calls. A full-screen placeholder is removed 3000 ms
 * (StandInAd.SHOW_MILLIS) after showing, hence the 3000 ms waits.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.lemon.utils.DateUtils;
import com.umeng.commonsdk.UMConfigure;

import games.vaveda.pinball.PinballActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The app's start and the ads that LemonApi shows, through the launcher Activity. */
@RunWith(RobolectricTestRunner.class)
public class LemonApiTest {
    static int sRewardEnd, sRewardFail;

    /**
     * RewardedVideo.callBack reaches these by reflection, so they must stay public, static and
     * without parameters.
     */
    public static void OnRewardEnd() { sRewardEnd++; }

    public static void OnRewardFail() { sRewardFail++; }

    @Before
    public void setUp() {
        Engine.reset();
        sRewardEnd = sRewardFail = 0;
    }

    /** Starts the game and lets the banner come. */
    static Activity start() {
        Activity activity = Robolectric.buildActivity(PinballActivity.class).setup().get();
        Engine.play(1000);
        return activity;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lemon", Context.MODE_PRIVATE);
    }

    static boolean logged(String tag, String text) {
        // True when any line logged under the tag contains the text; ALog uses the app's package
        // name as its tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void appStartReadsTheManifestConfigAndSetsUpTheAdSdk() throws Exception {
        // Application onCreate ran before the test body, so the manifest config is already loaded.
        assertEquals("pinball_banner", LemonApi.mToponInfo.mTpBannerId);
        assertTrue(LemonApi.mIsInit);
        assertTrue(logged("anythink", "init app pinball_app_id key pinball_app_key on channel vaveda: ok"));
        start();
        assertTrue(logged("games.vaveda.pinball", "插屏加载成功"));

        // Simulates a second process, where init is expected to set the WebView data directory
        // suffix to the process name.
        ShadowApplication.setProcessName("games.vaveda.pinball:push");
        LemonApi.init(RuntimeEnvironment.getApplication());
        assertEquals("games.vaveda.pinball:push", ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
    }

    @Test
    public void gameStartInitsUmengAndTheAdUnitsAndStoresTheLaunch() {
        start();
        assertEquals("pinball_umeng_key", UMConfigure.sAppkey);
        assertEquals("vaveda", UMConfigure.sChannel);
        assertTrue(LemonApi.isReady());
        assertTrue(prefs().getLong("lastLaunchTime", 0) > System.currentTimeMillis() - 60000);
    }

    @Test
    public void firstLaunchOfTheDayResetsTheDailyCounts() {
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // Stored a day back with non-zero counts, so the first start today must zero both.
        prefs().edit().putLong("lastLaunchTime", yesterday).putInt("fullShowCount", 4).putInt("RewardShowCount", 2).commit();
        start();
        Engine.play(2000);
        assertEquals(0, prefs().getInt("fullShowCount", -1));
        assertEquals(0, prefs().getInt("RewardShowCount", -1));

        prefs().edit().putInt("fullShowCount", 4).commit();
        // A same-day start finds lastLaunchTime today and keeps fullShowCount at 4.
        Engine.reset();
        start();
        Engine.play(2000);
        assertEquals(4, prefs().getInt("fullShowCount", -1));
        assertTrue(DateUtils.isToDay(System.currentTimeMillis()));
        assertTrue(!DateUtils.isToDay(yesterday));
    }

    @Test
    public void rewardedAdCallsBackTheCallingClass() {
        start();
        LemonApi.showRewardedAd();
        // 3000 ms is the placeholder's show time, after which the ad closes and OnRewardEnd is
        // expected once.
        Engine.play(3000);
        assertEquals(1, sRewardEnd);
        // An empty video id makes the rebuilt unit's load fail with 4001, so show finds no ad and
        // OnRewardFail runs at once, with no looper time.
        LemonApi.mToponInfo.mTpVideoId = "";
        start();
        LemonApi.showRewardedAd();
        assertEquals(1, sRewardFail);
    }

    @Test
    public void interstitialAndFullScreenShowOverTheGameThenClose() {
        ViewGroup content = start().findViewById(android.R.id.content);
        int views = content.getChildCount();
        LemonApi.showInterstitial();
        // Each show adds one placeholder to the content view; 3000 ms later it is removed again.
        assertEquals(views + 1, content.getChildCount());
        Engine.play(3000);
        assertEquals(views, content.getChildCount());
        LemonApi.showFullScreen();
        assertEquals(views + 1, content.getChildCount());
        Engine.play(3000);
        assertEquals(views, content.getChildCount());
        // The close reloaded the unit, so this show succeeds; loadFullScreen loads again and the
        // next show adds a second placeholder while the first is up.
        LemonApi.showFullScreen();
        LemonApi.loadFullScreen();
        LemonApi.showFullScreen();
        assertEquals(views + 2, content.getChildCount());
    }

    @Test
    public void notReadyInterstitialLoadsInsteadOfShowing() {
        // Every load fails on the empty id, so show adds no view and only loads again.
        LemonApi.mToponInfo.mTpInterId = "";
        ViewGroup content = start().findViewById(android.R.id.content);
        int views = content.getChildCount();
        LemonApi.showInterstitial();
        assertEquals(views, content.getChildCount());
        assertTrue(logged("games.vaveda.pinball", "插屏加载失败"));
    }

    @Test
    public void splashShowsInTheContentViewAndEnds() {
        Activity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        LemonApi.showSplashAds(activity, Engine.splash);
        assertEquals(views + 1, content.getChildCount());
        // onAdShowStart arrives at once; onAdShowEnd only after the 3000 ms show time.
        assertEquals("[onAdShowStart]", Engine.calls.toString());
        Engine.play(3000);
        assertEquals("[onAdShowStart, onAdShowEnd]", Engine.calls.toString());
    }

    @Test
    public void splashReportsInitAndLoadFailures() {
        Activity activity = start();
        // An empty splash id reports the load error with code -1; an empty app key then fails at
        // ATSDK.init first.
        LemonApi.mToponInfo.mTpSplashId = "";
        LemonApi.showSplashAds(activity, Engine.splash);
        LemonApi.mToponInfo.mTpAppKey = "";
        LemonApi.showSplashAds(activity, Engine.splash);
        assertEquals("[onAdShowError -1 code[ 4001 ], desc[ no fill: the placement id is empty ], "
                + "onAdShowError -1 init failed: app id or app key is empty]", Engine.calls.toString());
    }
}
