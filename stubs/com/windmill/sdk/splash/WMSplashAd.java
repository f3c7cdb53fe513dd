package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for the WindMill (Sigmob) splash ad. There is no ad server: a request with a placement
 * id shows a plain orange block in the container for three seconds, then closes; an empty one
 * fails to load. Callbacks arrive on the main thread.
 */
public class WMSplashAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        main.post(() -> {
            if (!request.canFill()) {
                listener.onSplashAdFailToLoad(new WindMillError(600100, "empty placement id"), request.getPlacementId());
                return;
            }
            listener.onSplashAdSuccessLoad(request.getPlacementId());
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(255, 152, 0));
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            AdInfo info = new AdInfo(2);
            listener.onSplashAdSuccessPresent(info);
            main.postDelayed(() -> {
                container.removeView(ad);
                listener.onSplashClosed(info, null);
            }, 3000);
        });
    }
}
