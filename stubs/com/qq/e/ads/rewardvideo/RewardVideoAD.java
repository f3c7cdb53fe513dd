package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for the GDT reward video ad, which can't be had here. There is no ad server: a position
 * id loads, an empty one fails, and a show plays through to the reward and the close. Callbacks
 * arrive on the main thread.
 */
public class RewardVideoAD {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (posId == null || posId.isEmpty()) listener.onError(5002, "empty position id");
            else listener.onADLoad();
        });
    }

    public void showAD(Activity activity) {
        main.post(() -> {
            listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString()));
            listener.onADClose();
        });
    }
}
