package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the GroMore/CSJ ad loader. There is no ad server: a slot id loads an ad once the SDK
 * is initialised; an empty slot, or an SDK that isn't, fails. Callbacks arrive on the main thread.
 */
public class TTAdNative {

    public interface AdListener {
        void onError(int code, String message);

        void onAdLoad(TTAd ad);
    }

    public TTAdNative(Context context) {
    }

    public void loadAd(String codeId, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTAdSdk.isInitSuccess()) listener.onError(4000, "sdk not initialised");
            else if (codeId == null || codeId.isEmpty()) listener.onError(40006, "empty slot id");
            else listener.onAdLoad(new TTAd());
        });
    }
}
