package com.lemon.core;

/** Callbacks that the game hands in. */
public interface AdListener {

    interface SplashScreenAdListener {
        void onAdShowStart();

        void onAdClicked();

        void onAdShowEnd();

        /** Every failure reports code -1 and the reason. */
        void onAdShowError(int code, String message);
    }
}
