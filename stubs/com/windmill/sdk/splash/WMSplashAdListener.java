package com.windmill.sdk.splash;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/** Stand-in for the WindMill (Sigmob) splash callbacks. */
public interface WMSplashAdListener {

    void onSplashAdSuccessPresent(AdInfo info);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    /**
     * The orange block never fires this, unlike WindMill, which reports taps on the splash.
     */
    void onSplashAdClicked(AdInfo info);

    void onSplashClosed(AdInfo info, IWMSplashEyeAd splashEyeAd);
}
