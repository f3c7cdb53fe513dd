/*
 * Loads the new mode's slot as a GDT reward video and shows it as soon as it loads. On close it
 * reports ECPM and the reward result under the name gdt through RewardAdClass.sendResult. The
 * static is_reward carries onReward to onADClose and is reset after each report, and a load error
 * sends loadSuccess with an empty value.
 */
package com.callano.yfdrr.gdt;

import android.app.Activity;

import com.callano.yfdrr.RewardAdClass;
import com.callano.yfdrr.common.CallBackFunc;
import com.callano.yfdrr.config.DataConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.util.Map;

/**
 * GDT reward video of the new mode: loads the configured slot, shows it, and reports as the other
 * reward ads do.
 */
public class GDTRewardAd {

    private static RewardVideoAD rewardVideoAD;
    private static int is_reward = 0;

    public static void initAd(Activity app) {
        String slotId = DataConfig.getAdID();
        // The field is set before loadAD runs, so onADLoad can reach the ad through it.
        rewardVideoAD = new RewardVideoAD(app, slotId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Every load is shown on the activity given to initAd; there is no path that only
                // loads.
                rewardVideoAD.showAD(app);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                is_reward = 1;
            }

            @Override
            public void onADClose() {
                RewardAdClass.sendResult(slotId, "gdt", is_reward);
                // Reset after the report, so the next ad starts unrewarded.
                is_reward = 0;
            }

            @Override
            public void onError(int code, String message) {
                CallBackFunc.setExesManagerFunc("loadSuccess", "");
            }
        });
        rewardVideoAD.loadAD();
    }
}
