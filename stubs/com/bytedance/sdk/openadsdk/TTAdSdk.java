package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the GroMore/CSJ ad SDK's entry point, which can't be had here: init succeeds for a
 * non-empty app id.
 */
public class TTAdSdk {

    private static String appId;

    public static boolean init(Context context, String appId) {
        TTAdSdk.appId = appId == null || appId.isEmpty() ? null : appId;
        return isInitSuccess();
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }
}
