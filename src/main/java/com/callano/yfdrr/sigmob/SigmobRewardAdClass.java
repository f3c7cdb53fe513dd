/*
 * Loads and shows a rewarded video ad through the WindMill SDK using only static state, and
 * reports load, click and reward results back through CallBackFunc. initAd builds the request from
 * DataConfig, and loadInitAd creates the ad, attaches the listener and starts loading. showAd
 * plays a ready ad or restarts that sequence with show set. As playback proceeds the listener
 * fills the shared jsonObject with network, ad type, order and transaction details. It sends
 * jsonObject through callJsEcpmFunction on reward and on close, and on close also reports
 * setRewardResult from is_reward. The first load error hands off to RewardAdClass when DataConfig
 * has a reward ad id.
 */
package com.callano.yfdrr.sigmob;

import android.app.Activity;
import android.util.Log;

import com.a.a.a_2;
import com.a.a.e_2;
import com.callano.yfdrr.RewardAdClass;
import com.callano.yfdrr.common.CallBackFunc;
import com.callano.yfdrr.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class SigmobRewardAdClass {

    private static WMRewardAd windRewardVideoAd;
    private static WMRewardAdRequest adRequest;
    /**
     * Shared by every callback and every load, so values set through jsonObject.a carry over from
     * one ad to the next; only transId is removed, on close.
     */
    private static e_2 jsonObject = new e_2();
    private static String placementId = "";
    private static String TAG = "Sigmob_reward";
    private static boolean is_show = false;
    private static Activity reward_app;
    private static int is_reward = 0;
    /**
     * Updated only when DataConfig gives a non-empty order number, so an empty one leaves the
     * value from an earlier initAd in place.
     */
    private static String order_no = "";
    /**
     * Set to 1 on the first load error and not reset anywhere here, so the hand-off to
     * RewardAdClass happens at most once while the process lives.
     */
    private static int isOnceLoad = 0;

    public static void initAd(Activity app, boolean show) {
        Log.e("GroMore", "开始加载" + show);
        placementId = DataConfig.getSigmob_reward_ad_id();
        reward_app = app;
        is_show = show;
        Map<String, Object> extraData = new HashMap<>();
        String userId = "";
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            userId = DataConfig.getUID();
            extraData.put("user_id", userId);
        }
        if (DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())) {
            order_no = DataConfig.getOderNo();
            extraData.put("order_no", order_no);
        }

        adRequest = new WMRewardAdRequest(placementId, userId, extraData);
        loadInitAd();
    }

    public static void loadInitAd() {
        windRewardVideoAd = new WMRewardAd(reward_app, adRequest);
        Log.e("GroMore", "" + windRewardVideoAd);
        windRewardVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                //广告加载成功回调
                if (is_show) showAd();
                else CallBackFunc.setExesManagerFunc("loadSuccess", "1");
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                //视频开始播放回调
                jsonObject.a("SdkName", adInfo.getNetworkName());
                jsonObject.a("video_type", adInfo.getAdType());
                jsonObject.a("order_no", order_no);
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                //视频播放完成回调

                jsonObject.a("SdkName", adInfo.getNetworkName());
                jsonObject.a("video_type", adInfo.getAdType());
                jsonObject.a("order_no", order_no);
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo windRewardInfo) {
                //激励回调
                is_reward = windRewardInfo.isReward() ? 1 : 0;
                if (windRewardInfo.isReward()) {
                    jsonObject.a("transId", windRewardInfo.getTrans_id());
                    jsonObject.a("SdkName", adInfo.getNetworkName());
                    jsonObject.a("video_type", adInfo.getAdType());
                }
                // Sent whether or not the reward was granted; on a denial it carries only fields
                // left from playback and earlier ads.
                CallBackFunc.callJsEcpmFunction(jsonObject, "sigmob");
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                //广告点击回调
                Log.e(TAG, "点击了广告");
                jsonObject.a("slot_id", DataConfig.getSigmob_app_id());
                jsonObject.a("ad_type", "Sigmob");
                jsonObject.a("order_no", DataConfig.getOderNo());
                // The click report passes the whole shared jsonObject through a_2.a, so it also
                // carries any fields left by playback callbacks.
                CallBackFunc.setExesManagerFunc("AdClickFunc", a_2.a(jsonObject));
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                //广告关闭回调
                is_show = false;
                // Nulled so that the next showAd finds no ready ad and reloads.
                windRewardVideoAd = null;
                CallBackFunc.callJsEcpmFunction(jsonObject, "sigmob");
                // Sends "1" when this ad's reward callback granted a reward, otherwise "0".
                CallBackFunc.setExesManagerFunc("setRewardResult", String.valueOf(is_reward));
                // The reward ends with its ad, so a later ad closed before its reward gets none.
                is_reward = 0;
                jsonObject.remove("transId");
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                //广告播放错误回调
                Log.e("GroMore", error.getMessage());
                // An empty string signals failure to loadSuccess, as opposed to "1" for a cached
                // load.
                CallBackFunc.setExesManagerFunc("loadSuccess", "");
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                //广告加载错误
                is_show = false;
                Log.e("GroMore", error.getMessage());
                if (isOnceLoad == 0) {
                    isOnceLoad = 1;
                    // The hand-off needs a non-null app id and a reward ad id other than "" and
                    // "0". The return skips the empty loadSuccess report, since RewardAdClass now
                    // takes over the show.
                    if (DataConfig.getApp_id() != null && !"0".equals(DataConfig.getReward_ad_id()) && !"".equals(DataConfig.getReward_ad_id())) {
                        Log.e("GroMore", "加载gromore");
                        RewardAdClass.initAd(reward_app, true);
                        return;
                    }
                }
                CallBackFunc.setExesManagerFunc("loadSuccess", "");
            }
        });

        //加载广告
        if (windRewardVideoAd != null) {
            windRewardVideoAd.loadAd();
            // Reported as "1" as soon as loading starts, before any load callback arrives.
            CallBackFunc.setExesFunc("AdOnloadResult", "1");
        }
    }

    public static void showAd() {
        try {
            if (windRewardVideoAd != null && windRewardVideoAd.isReady()) {
                HashMap<String, String> options = new HashMap<>();
//                            开播
                is_show = false;
                windRewardVideoAd.show(reward_app, options);
            } else {
//                            加载
                if (reward_app == null) reward_app = AppActivity.AppActivityThis;
                Log.i("GroMore", "展示不了，加载吧");
                // Reloading with show true makes the success callback call showAd, which then
                // plays the ad. If loading fails, the error callback clears is_show and reports,
                // so the retries do not loop.
                initAd(reward_app, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
