/*
 * Splash screen that loads a WindMill splash ad into its layout container, then finishes and
 * reports callAdInitResult as "1" through CallBackFunc. onCreate stores the activity, the
 * container and the placement id in static fields that initAd reads, so initAd depends on onCreate
 * running first. A close finishes only while the activity is in the foreground:
 * canJumpImmediately, toggled by onPause and onResume, decides whether that happens at once or on
 * the next resume. A load failure finishes straight away.
 */
package com.callano.yfdrr.sigmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.callano.yfdrr.R;
import com.callano.yfdrr.common.CallBackFunc;
import com.callano.yfdrr.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {


    private static Activity sActivity;
    private static FrameLayout splashContainer;

    /**
     * If the ad closes while the activity is paused, jumpWhenCanClick sets this to true without
     * finishing. The next onResume sees true and calls jumpWhenCanClick, which then finishes.
     */
    public static boolean canJumpImmediately = false;
    private static String mVerticalCodeId = "";
    private static final String TAG = "Sigmob_log";

    public static void initAd() {
        Map<String, Object> extraData = new HashMap<>();
        String userId = "";
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            userId = DataConfig.getUID();
            extraData.put("user_id", userId);
        }
        if (DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())) {
            extraData.put("order_no", DataConfig.getOderNo());
        }

        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(mVerticalCodeId, userId , extraData);
        // 设置是否自己控制关闭广告
        splashAdRequest.setDisableAutoHideAd(true);


        // The request built above reads mVerticalCodeId, and the ad attaches to sActivity and
        // splashContainer, all of which onCreate sets before calling initAd.
        WMSplashAd windSplashAd = new WMSplashAd(sActivity, splashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo info) {

            }

            @Override
            public void onSplashAdSuccessLoad(String s) {

            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String s) {
                Log.e(TAG, "报错了，错误码：" + error.getErrorCode() + "，错误信息：" + error.getMessage() + "，广告位id：" + s);
                // A failed load skips the foreground check and leaves at once.
                jumpMainActivity();
            }

            @Override
            public void onSplashAdClicked(AdInfo info) {
            }

            @Override
            public void onSplashClosed(AdInfo info, IWMSplashEyeAd ad) {
                // 广告关闭后做跳转操作
                jumpWhenCanClick();
            }
        });

        windSplashAd.loadAdAndShow(splashContainer);
    }

    private static void jumpMainActivity() {
        // Reports the result before finishing, so the callback goes out even though this activity
        // is ending.
        CallBackFunc.setExesFunc("callAdInitResult", "1");
        sActivity.finish();
    }


    private static void jumpWhenCanClick() {
        if (canJumpImmediately) {
            jumpMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "mVerticalCodeId");
        setContentView(R.layout.activity_a_d);
        splashContainer = findViewById(R.id.splash_container);
        sActivity = this;
        mVerticalCodeId = DataConfig.getSigmob_splash_ad_id();
         initAd();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // onPause 状态设置不能点击跳转
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A close that arrived while paused left this true, so resuming now finishes.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Set after the check, so a close arriving while resumed finishes immediately.
        canJumpImmediately = true;
    }
}
