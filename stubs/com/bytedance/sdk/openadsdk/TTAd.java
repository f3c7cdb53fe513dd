package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for a loaded GroMore/CSJ ad: a video plays through to the reward and the close on the
 * main thread; a feed ad is a plain blue block.
 */
public class TTAd {

    public interface InteractionListener {
        default void onAdShow() {
        }

        default void onRewardArrived(boolean isRewardValid) {
        }

        default void onAdClose() {
        }
    }

    private InteractionListener listener = new InteractionListener() {
    };

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onRewardArrived(true);
            listener.onAdClose();
        });
    }

    public View getAdView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(33, 150, 243));
        view.setMinimumHeight(300);
        return view;
    }
}
