/*
 * Loads the configured feed slot through the GroMore/CSJ SDK and, once it loads, pins the ad view
 * to the bottom of the game activity and reports its ECPM to JS. The static feedView is shared by
 * showAd and closeFeedAd: each new load first asks for the old view to be removed, and closeFeedAd
 * detaches whatever view is attached. Load errors are only logged, and JS is not told.
 */
package com.callano.yfdrr;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.callano.yfdrr.config.DataConfig;

import org.cocos2dx.javascript.AppActivity;

/**
 * GroMore/CSJ feed ad shown at the bottom, over the game, until JS closes it.
 */
public class FeedAd {

    private static View feedView;

    public static void showAd() {
        Activity app = AppActivity.AppActivityThis;
        String slotId = DataConfig.getFeed_ad_id();
        new TTAdNative(app).loadAd(slotId, new TTAdNative.AdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GroMore", code + message);
            }

            @Override
            public void onAdLoad(TTAd ad) {
                // Drops the view from an earlier load, so that repeated shows do not stack ad
                // views.
                closeFeedAd();
                feedView = ad.getAdView(app);
                // addContentView adds to the activity's content frame, so a full-width,
                // wrap-height view with Gravity.BOTTOM sits over the bottom of the game view
                // rather than resizing it.
                app.addContentView(feedView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                // ECPM is reported when the ad loads, not when it is seen, in the same message
                // shape as the reward ads.
                RewardAdClass.sendEcpm(slotId, "gromore");
            }
        });
    }

    public static void closeFeedAd() {
        AppActivity.AppActivityThis.runOnUiThread(() -> {
            // The null check makes a second close, or a close before any load, do nothing.
            if (feedView != null) {
                ((ViewGroup) feedView.getParent()).removeView(feedView);
                feedView = null;
            }
        });
    }
}
