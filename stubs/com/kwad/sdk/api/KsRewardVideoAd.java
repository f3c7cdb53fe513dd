package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for a loaded KS reward video: a show plays through to the reward and the close. */
public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onRewardVerify();

        void onPageDismiss();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}
