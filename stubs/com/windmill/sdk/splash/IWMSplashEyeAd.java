package com.windmill.sdk.splash;

/** Stand-in for the WindMill (Sigmob) splash eye ad, which this stand-in never offers. */
public interface IWMSplashEyeAd {
}
