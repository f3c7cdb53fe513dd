/*
 * Loads the new mode's slot as a KS reward video through KsLoadManager and shows it as soon as it
 * loads. onRewardVerify marks the reward, and onPageDismiss reports ECPM and the reward result
 * under the name ks and then resets the flag. A load error sends loadSuccess with an empty value,
 * which reaches JS as '0'.
 */
package com.callano.yfdrr.ks;

import android.app.Activity;

import com.callano.yfdrr.RewardAdClass;
import com.callano.yfdrr.common.CallBackFunc;
import com.callano.yfdrr.config.DataConfig;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * KS reward video of the new mode: loads the configured slot, shows it, and reports as the other
 * reward ads do.
 */
public class KSRewardAd {

    private static int is_reward = 0;

    public static void initAd(Activity app) {
        String slotId = DataConfig.getAdID();
        KsLoadManager.loadRewardVideoAd(slotId, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                CallBackFunc.setExesManagerFunc("loadSuccess", "");
            }

            @Override
            public void onRewardVideoAdLoad(KsRewardVideoAd ad) {
                // The listener is attached before showRewardVideoAd, so the reward and dismiss
                // callbacks of this showing are caught.
                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify() {
                        is_reward = 1;
                    }

                    @Override
                    public void onPageDismiss() {
                        RewardAdClass.sendResult(slotId, "ks", is_reward);
                        // Reset after the report, so the next KS ad starts unrewarded.
                        is_reward = 0;
                    }
                });
                ad.showRewardVideoAd(app);
            }
        });
    }
}
