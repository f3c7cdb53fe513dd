/*
 * Checks app-wide behaviour: the activity registers itself, the system report reaches JS, messages
 * merge into DataConfig, and malformed messages are ignored or throw. It also checks how values
 * are escaped for JS, and how the charging flag follows power broadcasts and plug types.
 */
package com.callano.yfdrr.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.BatteryManager;

import com.callano.yfdrr.JsTest;
import com.callano.yfdrr.config.DataConfig;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class AppTest extends JsTest {

    @Test
    public void startsAndReportsSystem() throws Exception {
        assertEquals(activity, AppActivity.AppActivityThis);
        CallBackFunc.setSystemBack();
        assertEquals("cc.SDKTools.getSystemResult('1','0')", awaitJs("cc.SDKTools.getSystemResult"));
    }

    @Test
    public void messagesStoreTheirJsonOrThrow() throws Exception {
        send("1001-1-0", "{\"uid\":\"u1\",\"order_no\":\"o1\"}");
        // The second message changes only order_no, so uid from the first one remains.
        send("1001-1-0", "{\"order_no\":\"o2\"}");
        assertEquals("u1", DataConfig.getUID());
        assertEquals("o2", DataConfig.getOderNo());

        // A message without api_num, or with an empty one, is ignored without throwing.
        func.inletFunc("{\"data\":\"{}\"}");
        func.inletFunc("{\"api_num\":\"\"}");
        // An api_num with only two parts throws when the missing third part is read.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> send("1001-1", "{}"));
        // Text that is not JSON throws while it is being parsed.
        assertThrows(JSONException.class, () -> func.inletFunc("api_num"));
    }

    @Test
    public void valuesReachJsEscaped() throws Exception {
        // The quote, backslash and newline must be escaped so that the value stays inside the
        // single-quoted JS string.
        CallBackFunc.setExesFunc("f", "a'b\\c\nd");
        // An empty value on the AdsManager path is sent as '0'.
        CallBackFunc.setExesManagerFunc("g", "");
        assertEquals("cc.SDKTools.f('a\\'b\\\\c\\nd')", awaitJs("cc.SDKTools.f("));
        assertEquals("cc.AdsManager.g('0')", awaitJs("cc.AdsManager.g("));
    }

    @Test
    public void batteryFollowsPowerBroadcasts() {
        // Starts at 1 because of the USB sticky broadcast that JsTest posts.
        assertEquals(1, DataConfig.getIsBattery());
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Registered receivers run on the main looper, so it is idled before each check.
        ShadowLooper.idleMainLooper();
        assertEquals(0, DataConfig.getIsBattery());
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, DataConfig.getIsBattery());
        // Any other intent leaves the flag as it was.
        new BatteryFunc().onReceive(activity, new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals(1, DataConfig.getIsBattery());

        // AC and wireless count as charging, while unplugged (0) and dock do not, so the expected
        // result is i < 2.
        int[] plugs = {BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_PLUGGED_WIRELESS, 0, BatteryManager.BATTERY_PLUGGED_DOCK};
        for (int i = 0; i < plugs.length; i++) {
            activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugs[i]));
            assertEquals("plug " + plugs[i], i < 2, BatteryFunc.isBatteryCharging(activity));
        }
    }
}
