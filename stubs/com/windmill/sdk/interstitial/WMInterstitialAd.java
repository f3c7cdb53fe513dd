package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

/**
 * Stand-in for the WindMill (Sigmob) interstitial ad. There is no ad server: a request with a
 * placement id loads, an empty one fails, and a show plays through to the close. Callbacks arrive
 * on the main thread.
 */
public class WMInterstitialAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = request.canFill();
            if (ready) listener.onInterstitialAdLoadSuccess(request.getPlacementId());
            else listener.onInterstitialAdLoadError(new WindMillError(600100, "empty placement id"), request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        AdInfo info = new AdInfo(4);
        main.post(() -> {
            listener.onInterstitialAdPlayStart(info);
            listener.onInterstitialAdPlayEnd(info);
            listener.onInterstitialAdClosed(info);
        });
    }
}
