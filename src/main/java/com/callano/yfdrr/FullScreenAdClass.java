/*
 * Loads the configured full-screen slot through the GroMore/CSJ SDK and shows it as soon as it
 * loads. The ECPM report to JS is sent from onAdShow, so a load that never shows reports nothing.
 * Load errors are only logged, and JS is not told.
 */
package com.callano.yfdrr;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.callano.yfdrr.config.DataConfig;

import org.cocos2dx.javascript.AppActivity;

/**
 * GroMore/CSJ full-screen video: loads the configured slot and shows it at once.
 */
public class FullScreenAdClass {

    public static void showAd() {
        Activity app = AppActivity.AppActivityThis;
        String slotId = DataConfig.getFull_screen_ad_id();
        new TTAdNative(app).loadAd(slotId, new TTAdNative.AdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GroMore", code + message);
            }

            @Override
            public void onAdLoad(TTAd ad) {
                // The listener is attached before show is called, so the show callback that sends
                // the ECPM belongs to this ad.
                ad.setInteractionListener(new TTAd.InteractionListener() {
                    @Override
                    public void onAdShow() {
                        RewardAdClass.sendEcpm(slotId, "gromore");
                    }
                });
                ad.show(app);
            }
        });
    }
}
