package com.lemon.utils;

import android.app.Activity;

/** Resource ids by name, so that no R class is needed. */
public class ViewUtils {

    public static int getLayoutResId(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
    }

    public static int getIdResId(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
