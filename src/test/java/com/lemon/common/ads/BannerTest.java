/*
 * Checks the banner LemonApi puts in the launcher Activity: place and size, close button, refresh
 * interval, failed loads, and position changes before and after it exists.
 */
package com.lemon.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lemon.api.Engine;
import com.lemon.api.LemonApi;

import games.vaveda.pinball.PinballActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    Activity activity;
    Banner banner;

    @Before
    public void setUp() {
        Engine.reset();
        // A fresh Activity per test after Engine.reset, as Banner's adContent and mAdClose are
        // static.
        activity = Robolectric.buildActivity(PinballActivity.class).setup().get();
    }

    void show() throws Exception {
        Engine.awaitBanner();
        banner = Engine.banner();
    }

    static FrameLayout.LayoutParams pos() {
        // adContent sits in the FrameLayout content view, so its params are FrameLayout's.
        return (FrameLayout.LayoutParams) Banner.adContent.getLayoutParams();
    }

    @Test
    public void bannerShowsAtTheConfiguredPlaceWithItsCloseButton() throws Exception {
        show();
        assertEquals(activity.findViewById(android.R.id.content), Banner.adContent.getParent());
        assertEquals(banner.adContainer, banner.mBannerView.getParent());
        assertEquals(View.VISIBLE, Banner.mAdClose.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, pos().gravity);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        assertEquals(width, pos().width);
        // Portrait width is 80% of the screen and height the width over 6.6666665: a 1080 px
        // screen gives 864 and 129.
        assertEquals((int) (width / 6.6666665f), banner.mBannerView.getLayoutParams().height);
        assertEquals(20000, banner.getBannerInterval());
    }

    @Test
    public void closeHidesTheBannerUntilTheRefreshIntervalPasses() throws Exception {
        show();
        Banner.mAdClose.performClick();
        LemonApi.showBanner();
        // Closed at 0 s, showBanner within the 20 s interval keeps it hidden and detached through
        // 19 s; at 20 s showBanner brings it back.
        Engine.play(19000);
        assertEquals(View.GONE, Banner.mAdClose.getVisibility());
        assertNull(banner.mBannerView.getParent());
        Engine.play(1000);
        LemonApi.showBanner();
        Engine.play(0);
        assertEquals(View.VISIBLE, Banner.mAdClose.getVisibility());
        assertEquals(banner.adContainer, banner.mBannerView.getParent());
    }

    @Test
    public void failedLoadHidesTheCloseButton() throws Exception {
        show();
        // An empty id makes the next load fail at once, which must hide the close button.
        banner.mBannerView.setPlacementId("");
        banner.loadAndShow(Banner.BannerStatus.REFRESH);
        assertEquals(View.GONE, Banner.mAdClose.getVisibility());
    }

    @Test
    public void positionIsKeptBeforeTheBannerAndMovesItAfter() {
        // Set before the banner loads: the 1 s wait lets adContent appear with the kept gravity,
        // later calls move it at once, and null gives -1, FrameLayout's unspecified gravity.
        Banner.refreshBannerPos(activity, "TOP_RIGHT");
        Engine.play(1000);
        assertEquals(Gravity.TOP | Gravity.RIGHT, pos().gravity);
        Banner.refreshBannerPos(activity, "CENTER");
        assertEquals(Gravity.CENTER, pos().gravity);
        Banner.refreshBannerPos(activity, null);
        assertEquals(-1, pos().gravity);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeBannerTakes40PercentOfTheWidth() {
        // In landscape the width is 40% of the screen, and here adContent itself gets the height.
        Engine.play(1000);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.4);
        assertEquals(width, pos().width);
        assertEquals((int) (width / 6.6666665f), pos().height);
    }
}
