package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the KS ad loader, which can't be had here. There is no ad server: a position id
 * loads a reward video, an empty one fails. Callbacks arrive on the main thread.
 */
public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(KsRewardVideoAd ad);
    }

    public static void loadRewardVideoAd(String posId, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) listener.onError(40003, "empty position id");
            else listener.onRewardVideoAdLoad(new KsRewardVideoAd());
        });
    }
}
