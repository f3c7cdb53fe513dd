package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the WindMill (Sigmob) reward video ad. There is no ad server: a request with a
 * placement id loads, an empty one fails, and a show plays through to the reward and the close.
 * Callbacks arrive on the main thread.
 */
public class WMRewardAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = request.canFill();
            if (ready) listener.onVideoAdLoadSuccess(request.getPlacementId());
            else listener.onVideoAdLoadError(new WindMillError(600100, "empty placement id"), request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        AdInfo info = new AdInfo(1);
        main.post(() -> {
            listener.onVideoAdPlayStart(info);
            listener.onVideoAdPlayEnd(info);
            listener.onVideoRewarded(info, new WMRewardInfo(true, UUID.randomUUID().toString()));
            listener.onVideoAdClosed(info);
        });
    }
}
