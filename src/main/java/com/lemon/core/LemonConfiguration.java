/*
 * Turns the application's manifest meta-data into a ToponInfo of ad and analytics settings, one
 * field per key. buildTopon reads the package's own ApplicationInfo with GET_META_DATA and copies
 * each value across, building a new object on every call.
 */
package com.lemon.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The ad and analytics config, read from the meta-data of the manifest's application. */
public class LemonConfiguration {

    /**
     * A plain holder with public, mutable fields; a key absent from the meta-data leaves its
     * String field null.
     */
    public static class ToponInfo {
        public String mLemonUmId;
        public String mLemonChannel;
        public boolean mLemonIsRealName;
        public String mLemonBannerPos;
        public String mTpAppId;
        public String mTpAppKey;
        public String mTpSplashId;
        public String mTpInterId;
        public String mTpFullId;
        public String mTpVideoId;
        public String mTpBannerId;
    }

    public static ToponInfo buildTopon(Context context) {
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Rewraps the checked lookup failure as unchecked, so buildTopon declares no
            // exception.
            throw new IllegalStateException(e);
        }
        ToponInfo info = new ToponInfo();
        info.mLemonUmId = meta.getString("LEMON_UM_ID");
        info.mLemonChannel = meta.getString("LEMON_CHANNEL");
        // A missing key, or one whose value is not a boolean, reads as false.
        info.mLemonIsRealName = meta.getBoolean("LEMON_IS_REAL_NAME");
        info.mLemonBannerPos = meta.getString("LEMON_BANNER_POS");
        info.mTpAppId = meta.getString("TP_APP_ID");
        info.mTpAppKey = meta.getString("TP_APP_KEY");
        info.mTpSplashId = meta.getString("TP_SPLASH_ID");
        info.mTpInterId = meta.getString("TP_INTER_ID");
        info.mTpFullId = meta.getString("TP_FULL_ID");
        info.mTpVideoId = meta.getString("TP_VIDEO_ID");
        info.mTpBannerId = meta.getString("TP_BANNER_ID");
        return info;
    }
}
