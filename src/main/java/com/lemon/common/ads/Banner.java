/*
 * Shows an ATSDK banner in an inflated layout placed over the activity's content frame, sized from
 * the screen width and positioned by a keyword string. The constructor attaches the layout, and
 * each loadAndShow call, which LemonApi's refresh thread triggers on the UI thread, attaches and
 * loads the ad view. Closing, by the close button or the SDK, detaches the ad view and starts a
 * pause of refreshInterval, during which loadAndShow does nothing. The SDK listener shows the
 * close button while an ad is on screen, and updates the stored intervals from the SDK's placement
 * settings.
 */
package com.lemon.common.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.c.d_2;
import com.anythink.core.c.e_2;
import com.lemon.api.LemonApi;
import com.lemon.main.LemonGlobal;
import com.lemon.utils.ALog;
import com.lemon.utils.AppUtils;
import com.lemon.utils.ViewUtils;

public class Banner {
    ATBannerView mBannerView;
    /** Banner */
    public  FrameLayout   adContainer;
    /**
     * Static, so each new Banner replaces the layout that refreshBannerPos moves; it stays null
     * until the first Banner is built.
     */
    public  static RelativeLayout adContent;
    public  static ImageView mAdClose;

    /**
     * Defaults, used until the listener or getBannerInterval overwrites them from the SDK's
     * placement settings.
     */
    long   refreshInterval = 30000;
    long   showInterval = 30000;
    Handler mBannerHandler;
    /**
     * True from a close until mAutoRefresh runs, refreshInterval later.
     */
    boolean mIsAutoRefresh = false;
    public enum BannerStatus{
        REFRESH,
        CLOSE
    }


    @SuppressLint("WrongViewCast")
    public Banner(final Context _context, String bannerId){
        mContext  = _context;
        mBannerId = bannerId;

        mBannerView = new ATBannerView(_context);
        mBannerView.setPlacementId(bannerId);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        adContent = (RelativeLayout) inflater.inflate(ViewUtils.getLayoutResId((Activity) mContext, "banner_normal"), null);
        adContainer = adContent.findViewById(ViewUtils.getIdResId((Activity) mContext, "bannerContent"));
        mAdClose = adContent.findViewById(ViewUtils.getIdResId((Activity) mContext, "bannerClose"));

        FrameLayout contentView = ((Activity) _context).findViewById(android.R.id.content);

        // The close button stays hidden until onBannerShow or onBannerAutoRefreshed reports an ad
        // on screen.
        mAdClose.setVisibility(View.GONE);
        mAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdClose.setVisibility(View.GONE);

                // Detaching the ad view lets loadAndShow add it back after the pause without it
                // having a second parent.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }

                startAutoRefresh();
            }
        });

        FrameLayout.LayoutParams lpFull;
        // Example: a 1080-pixel-wide portrait screen gives 0.8 × 1080 = 864 wide and 864 /
        // 6.6666665 = 129.6, truncated to 129 high; landscape uses 0.4 of the width instead.
        if (AppUtils.isScreenLand((Activity) mContext)) {
            lpFull = new FrameLayout.LayoutParams((int) (_context.getResources().getDisplayMetrics().widthPixels * 0.4),
                    (int) (((int) (_context.getResources().getDisplayMetrics().widthPixels * 0.4))/ 6.6666665f));
        } else {
            lpFull = new FrameLayout.LayoutParams((int)(_context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    (int) (((int)(_context.getResources().getDisplayMetrics().widthPixels * 0.8)) / 6.6666665f) );
        }
        mBannerView.setLayoutParams(lpFull);

        // The position keyword comes from mToponInfo, which refreshBannerPos updates when it is
        // called before any banner exists.
        adContent.setLayoutParams(buildBannerPos(_context, LemonApi.mToponInfo.mLemonBannerPos));

        // Only the layout is attached here; the ad view joins adContainer on the first
        // loadAndShow.
        contentView.addView(adContent);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                ALog.e("Banner加载成功");
                //存储刷新与展示间隔
                d_2 bannerAd = e_2.a(_context.getApplicationContext()).a(mBannerId);
                // When e_2 yields a d_2 for this placement, both intervals are overwritten from
                // it; otherwise the previous values stay.
                if (bannerAd != null) {
                    refreshInterval = bannerAd.R();
                    showInterval = bannerAd.N();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                d_2 bannerAd = e_2.a(_context.getApplicationContext()).a(mBannerId);
                if (bannerAd != null) {
                    refreshInterval  = bannerAd.R();
                    showInterval = bannerAd.N();
                }
                // A failed load leaves nothing to close, so the button is hidden.
                mAdClose.setVisibility(View.GONE);
                ALog.e("Banner加载失败： " + " " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                ALog.e("展示banner ==> ");
                mAdClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) { }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // An SDK close is handled like the close button: hide the button, detach the ad
                // view and pause refreshes.
                mAdClose.setVisibility(View.GONE);

                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }

                startAutoRefresh();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                mAdClose.setVisibility(View.VISIBLE);
                ALog.e("Banner自动刷新成功：" + atAdInfo.getAdNetworkType());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                mAdClose.setVisibility(View.GONE);
                ALog.e("Banner自动刷新失败：" + adError.getFullErrorInfo());
            }

        });

    }


    /** Nothing while an auto-refresh is pending after a close; else the ad view goes in and loads. */
    public void loadAndShow(BannerStatus state) {
        if (mIsAutoRefresh) {
            return;
        }
        // addView throws for a child that already has a parent, so the ad view is added only when
        // it has none: after construction, or after a close detached it.
        if (mBannerView.getParent() == null) {
            adContainer.addView(mBannerView);
        }
        mBannerView.loadAd();

    }

    /**
     * Example: with refreshInterval at 30000 ms, refresh-thread calls during the next 30 s return
     * early, and the first call after that re-adds and loads the ad.
     */
    public void startAutoRefresh() {
        mIsAutoRefresh = true;
        LemonGlobal.postDelayed(mAutoRefresh, refreshInterval);
    }

    /**
     * Applies the keyword now if a layout exists; otherwise it is saved in mToponInfo for the next
     * Banner constructor.
     */
    public static void refreshBannerPos(Context context, String pos) {
        if (adContent != null) {
            adContent.setLayoutParams(buildBannerPos(context, pos));
        } else {
            LemonApi.mToponInfo.mLemonBannerPos = pos;
        }
    }

    /**
     * Builds the same size as the constructor's ad view, plus gravity taken from pos.
     */
    private static ViewGroup.LayoutParams buildBannerPos(Context context, String pos) {

        FrameLayout.LayoutParams lpBanner;

        if (AppUtils.isScreenLand((Activity) context)) {
            lpBanner = new FrameLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.4),
                    (int) (((int) (context.getResources().getDisplayMetrics().widthPixels * 0.4)) / 6.6666665f));
        } else {
            lpBanner = new FrameLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    (int) (((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8)) / 6.6666665f));
        }

        // The (width, height) constructor leaves gravity at UNSPECIFIED_GRAVITY. The first
        // matching keyword replaces it and later ones are OR-ed in, so "TOP_RIGHT" gives TOP |
        // RIGHT. Matching is by case-sensitive substring. A null pos leaves gravity unset.
        if (pos != null) {
            if (pos.contains("TOP")) {
                if (lpBanner.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    lpBanner.gravity = Gravity.TOP;
                } else {
                    lpBanner.gravity = lpBanner.gravity | Gravity.TOP;
                }
            }

            if (pos.contains("CENTER")) {
                if (lpBanner.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    lpBanner.gravity = Gravity.CENTER;
                } else {
                    lpBanner.gravity = lpBanner.gravity | Gravity.CENTER;
                }
            }

            if (pos.contains("RIGHT")) {
                if (lpBanner.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    lpBanner.gravity = Gravity.RIGHT;
                } else {
                    lpBanner.gravity = lpBanner.gravity | Gravity.RIGHT;
                }
            }

            if (pos.contains("BOTTOM")) {
                if (lpBanner.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    lpBanner.gravity = Gravity.BOTTOM;
                } else {
                    lpBanner.gravity = lpBanner.gravity | Gravity.BOTTOM;
                }
            }
        }
        return lpBanner;
    }

    String mBannerId;
    Context mContext;
    /** 自动刷新计时结束，清除刷新标记 */
    public Runnable mAutoRefresh = new Runnable() {
        @Override
        public void run() {
            mIsAutoRefresh = false;
        }
    };

    /**
     * Read by LemonApi's refresh loop before each sleep. It updates refreshInterval from the SDK's
     * placement settings when e_2 yields one, and otherwise returns the last stored value.
     */
    public long getBannerInterval() {
        d_2 bannerAd = e_2.a(mContext.getApplicationContext()).a(mBannerId);
        if (bannerAd != null) {
            refreshInterval = bannerAd.R();
        }
        return refreshInterval;
    }




}
