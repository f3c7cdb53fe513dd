/*
 * Loads and shows an interstitial ad through the WindMill SDK, keeping the ad, its activity and a
 * show-on-load flag in static fields so the static showAd works without an instance. showAd plays
 * the ad if it is loaded and ready. Otherwise it builds a new instance: initAd assembles a request
 * from DataConfig's placement, user and order values, and loadInitAd starts a load. A load success
 * with is_show set calls showAd again. A load failure falls back to FullScreenAdClass.showAd when
 * DataConfig reports that path initialised, and closing clears the ad so the next showAd reloads.
 */
package com.callano.yfdrr.sigmob;

import android.app.Activity;
import android.util.Log;

import com.a.a.e_2;
import com.callano.yfdrr.FullScreenAdClass;
import com.callano.yfdrr.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class SigmobInterstitialClass {

    /**
     * Static so that showAd and the listener of any instance share one ad; it is nulled on close,
     * which sends the next showAd down the reload branch.
     */
    private static WMInterstitialAd windInterstitialAd;
    private WMInterstitialAdRequest adRequest;
    private static e_2 jsonObject = new e_2();
    private String placementId = "";
    private String TAG = "Sigmob_reward";
    /**
     * True only while a load was requested in order to show, so the load-success callback shows at
     * once instead of just caching the ad.
     */
    private static boolean is_show = false;
    private static int is_reward = 0;
    private static Activity interstitial_app;

    public static void showAd() {
        try {
            if (windInterstitialAd != null && windInterstitialAd.isReady()) {
                HashMap<String, String> options = new HashMap<>();
                Log.e("GroMore", "开始播放广告");
                is_reward = 1;
                // Cleared before showing so that a later load-success callback does not start a
                // second show.
                is_show = false;
                windInterstitialAd.show(interstitial_app, options);
            } else {
                Log.e("GroMore", "没有加载成功！");
                is_reward = 0;
                // Falls back to AppActivity.AppActivityThis when no activity has been stored yet.
                if (interstitial_app == null) interstitial_app = AppActivity.AppActivityThis;
                // The new instance only builds the request, because the ad it loads lands in the
                // static field. Passing true makes the success callback call showAd, which then
                // takes the ready branch.
                new SigmobInterstitialClass().initAd(interstitial_app, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAd(Activity app, boolean show) {
        placementId = DataConfig.getSigmob_interstitial_ad_id();
        interstitial_app = app;
        is_show = show;
        Map<String, Object> extraData = new HashMap<>();
        String userId = "";
        // user_id and order_no go into extraData only when they are non-null and non-empty; userId
        // otherwise stays "" and is still passed to the request.
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            userId = DataConfig.getUID();
            extraData.put("user_id", userId);
        }
        if (DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())) {
            extraData.put("order_no", DataConfig.getOderNo());
        }

        adRequest = new WMInterstitialAdRequest(placementId, userId, extraData);
        loadInitAd();
    }

    public void loadInitAd() {
        // Replaces any earlier ad object; every listener writes the same static fields.
        windInterstitialAd = new WMInterstitialAd(interstitial_app, adRequest);
        windInterstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                if (is_show) {
                    Log.e(TAG, "快点播放啊");
                    showAd();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                Log.e(TAG, "报错了，错误码：" + error.getErrorCode() + "，错误信息：" + error.getMessage() + "，广告位id：" + SigmobInterstitialClass.this.placementId);
                is_show = false;
                // The fallback runs only when DataConfig reports that path initialised; otherwise
                // the failed show just ends here.
                if (DataConfig.getIs_csj_init()) FullScreenAdClass.showAd();
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.e(TAG, "获取ecpm：===========" + adInfo.geteCPM());
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.e(TAG, "获取ecpm：===========" + adInfo.geteCPM());
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                is_show = false;
                Log.e(TAG, "报错了，错误码：" + error.getErrorCode() + "，错误信息：" + error.getMessage() + "，广告位id：" + SigmobInterstitialClass.this.placementId);
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e(TAG, "点击了广告");
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.e(TAG, "广告关闭了");
                // Dropping the closed ad makes isReady unreachable, so the next showAd loads a
                // fresh one.
                windInterstitialAd = null;
                is_show = false;
            }
        });

        //加载广告
        if (windInterstitialAd != null) {
            windInterstitialAd.loadAd();
        }
    }
}
