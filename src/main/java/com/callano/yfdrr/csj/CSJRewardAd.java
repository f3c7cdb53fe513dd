/*
 * Sends a CSJ reward load to RewardAdClass with show set, so the ad plays once loaded and its
 * reports carry the network name csj.
 */
package com.callano.yfdrr.csj;

import android.app.Activity;

import com.callano.yfdrr.RewardAdClass;

/**
 * CSJ reward video of the new mode: loads the given slot through the GroMore/CSJ SDK and shows it.
 */
public class CSJRewardAd {

    public static void initAd(Activity app, String adId) {
        RewardAdClass.loadAd(app, adId, true, "csj");
    }
}
