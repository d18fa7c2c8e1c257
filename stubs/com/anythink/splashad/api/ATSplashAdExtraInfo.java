package com.anythink.splashad.api;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): how a splash ad went away. */
public class ATSplashAdExtraInfo {
}
