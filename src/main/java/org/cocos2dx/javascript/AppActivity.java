/*
 * Starts the game activity and records it in AppActivityThis, the handle that the ad and
 * anti-cheat classes use for a context and for the UI thread. onCreate also records whether the
 * app is debuggable and whether system ADB is on, registers the WeChat API, and reads the charging
 * state, then leaves a BatteryFunc receiver to keep that state current. SetSeconid receives the
 * 1001 messages from JS: it parses info, merges it into DataConfig or HTProtectData by route, and
 * then runs the step the message names.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.a.a.a_2;
import com.a.a.e_2;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.callano.yfdrr.FeedAd;
import com.callano.yfdrr.HTClass.HTProduct;
import com.callano.yfdrr.R;
import com.callano.yfdrr.common.BatteryFunc;
import com.callano.yfdrr.config.DataConfig;
import com.callano.yfdrr.config.HTProtectData;
import com.callano.yfdrr.sigmob.SplashActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

/**
 * The game's activity, where the engine runs the JS game. JS reaches the Java side through the
 * public static methods of these classes.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity AppActivityThis;
    // 应用可调试
    public static boolean enableAdb = false;
    // 系统的 ADB 开关
    public static int adb_enable = 0;
    public static IWXAPI wx_api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that code called from JS, which reads this static, finds the
        // running activity; a later onCreate replaces it.
        AppActivityThis = this;
        enableAdb = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Falls back to 0 when the global setting is absent.
        adb_enable = Settings.Global.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        String wxAppId = getString(R.string.wx_app_id);
        wx_api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        // registerApp uses the same id that the API was created with.
        wx_api.registerApp(wxAppId);

        // The charging state is read once at start; after that only the power broadcasts change
        // it.
        DataConfig.setIsBattery(BatteryFunc.isBatteryCharging(this) ? 1 : 0);
        // Only connect and disconnect broadcasts are registered, so other battery intents never
        // reach the receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new BatteryFunc(), filter);
    }

    /*
     * 1001-preApi-preFunNum: stores info (a JSON object) for the route, then runs the route's step
     */
    public static void SetSeconid(String preApi, String preFunNum, String info) throws JSONException {
        // Invalid JSON throws here, before any stored state changes.
        e_2 data = a_2.b(info);
        if ("1".equals(preApi)) {
            //广告
            DataConfig.setData(data);
            // The SDK is initialised with the stored app id on every ads message, even one that
            // changes only other keys; with a null app_id, init gets null and its result becomes
            // is_csj_init.
            DataConfig.setIs_csj_init(TTAdSdk.init(AppActivityThis, DataConfig.getApp_id()));
            // Step 1 opens the splash, step 2 shows the feed, and any other step, such as the 0
            // the tests send, only stores the data and runs init again.
            if ("1".equals(preFunNum)) {
                AppActivityThis.startActivity(new Intent(AppActivityThis, SplashActivity.class));
            } else if ("2".equals(preFunNum)) {
                FeedAd.showAd();
            }
        } else if ("2".equals(preApi)) {
            //易盾
            HTProtectData.setData(data);
            // Step 1 starts the YiDun SDK; other steps, such as 0 in HTProductTest, only merge
            // role data.
            if ("1".equals(preFunNum)) {
                HTProduct.YiDunInit(AppActivityThis);
            }
        }
    }
}
