package com.windmill.sdk.splash;

import com.windmill.sdk.models.WMAdRequest;

import java.util.Map;

/** Stand-in for the WindMill (Sigmob) splash request. */
public class WMSplashAdRequest extends WMAdRequest {

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    /**
     * Ignored here, unlike WindMill, which then leaves hiding the splash to the app.
     */
    public void setDisableAutoHideAd(boolean disable) {
    }
}
