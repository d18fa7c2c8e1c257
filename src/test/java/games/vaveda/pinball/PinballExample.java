package games.vaveda.pinball;

import android.app.Activity;

import com.lemon.api.Engine;
import com.lemon.api.LemonApi;
import com.lemon.common.ads.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches the app, and this plays the game engine, calling LemonApi as the
 * engine does and printing what comes back. Run it with mvn test -Dtest=PinballExample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Engine.class)
public class PinballExample {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(PinballActivity.class).setup().get();
        Engine.awaitBanner();
        System.out.println("engine: banner shown = " + Banner.mAdClose.isShown());

        System.out.println("engine -> showSplashAds(activity, listener)");
        LemonApi.showSplashAds(activity, Engine.splash);
        Engine.play(3000);

        System.out.println("engine -> showNativeRewarded(\"level-3\")");
        LemonApi.showNativeRewarded("level-3");
        Engine.play(4000);

        System.out.println("engine -> showInterstitial()");
        LemonApi.showInterstitial();
        Engine.play(3000);

        System.out.println("engine -> showFullScreen()");
        LemonApi.showFullScreen();
        Engine.play(3000);
    }
}
