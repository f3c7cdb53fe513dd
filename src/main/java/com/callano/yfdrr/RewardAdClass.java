/*
 * Loads a reward video through the GroMore/CSJ SDK and either shows it at once or keeps it for a
 * later showAd. Each close is reported to JS as an ECPM message and then the reward result. All
 * state is static and shared: rewardAd holds a loaded ad until it closes, reward_app holds the
 * activity of the last load, and is_reward carries the reward from onRewardArrived to onAdClose.
 * sendEcpm and sendResult are also the report path for the feed, full-screen, GDT and KS ads.
 */
package com.callano.yfdrr;

import android.app.Activity;
import android.util.Log;

import com.a.a.e_2;
import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.callano.yfdrr.common.CallBackFunc;
import com.callano.yfdrr.config.DataConfig;

import org.cocos2dx.javascript.AppActivity;

/**
 * GroMore reward video; the CSJ route loads through it too, as both share one SDK. Like the Sigmob
 * reward ad, one ad and one reward result are shared by every caller.
 */
public class RewardAdClass {

    /**
     * Null until a load succeeds and null again after close, so showAd loads a fresh ad instead of
     * showing a closed one again.
     */
    private static TTAd rewardAd;
    private static Activity reward_app;
    /**
     * Set to 1 only by a valid reward, and reset to 0 after each close so that the next ad starts
     * unrewarded.
     */
    private static int is_reward = 0;

    public static void initAd(Activity app, boolean show) {
        loadAd(app, DataConfig.getReward_ad_id(), show, "gromore");
    }

    /**
     * The type is the network name that goes into the reports, for example "gromore", or "csj"
     * from CSJRewardAd.
     */
    public static void loadAd(Activity app, String slotId, boolean show, String type) {
        reward_app = app;
        new TTAdNative(app).loadAd(slotId, new TTAdNative.AdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GroMore", code + message);
                // An empty value reaches JS as '0' on the AdsManager path, as AppTest checks, so a
                // failed load appears as loadSuccess('0').
                CallBackFunc.setExesManagerFunc("loadSuccess", "");
            }

            @Override
            public void onAdLoad(TTAd ad) {
                rewardAd = ad;
                ad.setInteractionListener(new TTAd.InteractionListener() {
                    @Override
                    public void onRewardArrived(boolean isRewardValid) {
                        // A later invalid reward overwrites an earlier valid one for the same ad.
                        is_reward = isRewardValid ? 1 : 0;
                    }

                    @Override
                    public void onAdClose() {
                        // Cleared before the report, so any showAd after this close loads a new
                        // ad.
                        rewardAd = null;
                        sendResult(slotId, type, is_reward);
                        // Reset only after sendResult has read it, so the value sent belongs to
                        // the ad that just closed.
                        is_reward = 0;
                    }
                });
                // With show set, the ad plays at once and no loadSuccess is sent; without it, JS
                // gets loadSuccess('1') and the ad waits for showAd.
                if (show) showAd();
                else CallBackFunc.setExesManagerFunc("loadSuccess", "1");
            }
        });
    }

    public static void showAd() {
        if (rewardAd != null) {
            rewardAd.show(reward_app);
        } else {
            // With no kept ad, this always loads and shows the GroMore slot from DataConfig,
            // whatever slot the last load used; it falls back to the game activity if no load has
            // recorded one yet.
            initAd(reward_app != null ? reward_app : AppActivity.AppActivityThis, true);
        }
    }

    /*
     * 回调 ECPM
     */
    public static void sendEcpm(String slotId, String type) {
        // Builds {"SdkName":type,"slot_id":slotId,"order_no":...}; a null slot id or order number
        // is left out, because e_2.a with null removes the key.
        CallBackFunc.callJsEcpmFunction(new e_2().a("SdkName", type).a("slot_id", slotId).a("order_no", DataConfig.getOderNo()), type);
    }

    /*
     * 关闭后回调 ECPM 和奖励结果
     */
    public static void sendResult(String slotId, String type, int isReward) {
        // The ECPM report is always sent before the reward result.
        sendEcpm(slotId, type);
        CallBackFunc.callJsRewardFunction(String.valueOf(isReward));
    }
}
