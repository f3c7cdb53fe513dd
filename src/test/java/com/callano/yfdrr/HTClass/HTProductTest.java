/*
 * Checks the anti-cheat bridge. Init succeeds only with a product id, tokens and click tokens
 * reach JS only after a successful init, setRoleInfo fetches a token only when it returns 0, and
 * the pass-through calls reach the SDK. Messages merge into HTProtectData, so a later message only
 * adds or replaces keys.
 */
package com.callano.yfdrr.HTClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.callano.yfdrr.JsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HTProductTest extends JsTest {

    @Test
    public void initThenTokens() throws Exception {
        // An empty product id makes init report '0', and a click token request then gets
        // setHTClickNotOk('0').
        send("1001-2-1", "{\"product_id\":\"\"}");
        assertEquals("cc.SDKTools.setHTInit('0')", awaitJs("cc.SDKTools.setHTInit"));
        HTProduct.getToken(1);
        assertEquals("cc.SDKTools.setHTClickNotOk('0')", awaitJs("cc.SDKTools.setHTClickNotOk"));

        send("1001-2-1", "{\"product_id\":\"YD1\"}");
        // The match includes '1 because the log still holds the earlier setHTInit('0'), which
        // awaitJs would otherwise return first.
        assertEquals("cc.SDKTools.setHTInit('1')", awaitJs("cc.SDKTools.setHTInit('1"));
        HTProduct.getToken(0);
        // Tokens are expected to start with the product id.
        assertTrue(awaitJs("cc.SDKTools.setHTToken(").startsWith("cc.SDKTools.setHTToken('YD1-"));
        HTProduct.getToken(1);
        assertTrue(awaitJs("cc.SDKTools.setHTClickToken(").startsWith("cc.SDKTools.setHTClickToken('YD1-"));
    }

    @Test
    public void roleInfoFetchesATokenOnlyWhenAccepted() throws Exception {
        // role_id null makes setRoleInfo return -2, and no token may be fetched.
        send("1001-2-1", "{\"product_id\":\"YD1\",\"business_id\":\"B1\",\"role_id\":null}");
        assertEquals(-2, HTProduct.setRoleInfo());
        assertNoJs("cc.SDKTools.setHTToken");

        // Step 0 only stores the data; game_json is a nested object, which HTProtectData keeps and
        // parses again on read.
        send("1001-2-0", "{\"role_id\":\"R1\",\"server_id\":3,\"game_json\":{\"level\":9}}");
        assertEquals(0, HTProduct.setRoleInfo());
        // Once setRoleInfo accepts the data, the token carries the role id after the product id.
        assertTrue(awaitJs("cc.SDKTools.setHTToken(").startsWith("cc.SDKTools.setHTToken('YD1-R1-"));
    }

    @Test
    public void otherCallsReachTheSdk() throws Exception {
        send("1001-2-1", "{\"product_id\":\"YD1\",\"business_id\":\"B1\"}");
        // ioctl is expected to return its arguments joined as "7:p".
        assertEquals("7:p", HTProduct.ioctl(7, "p"));
        assertEquals(0, HTProduct.track(new View(activity), "e1"));
        HTProduct.getTokenAsync();
        // The async token is logged from another thread, so the test sleeps instead of running the
        // looper and then reads the HTPPP log.
        Thread.sleep(500);
        assertTrue(ShadowLog.getLogsForTag("HTPPP").stream().anyMatch(item -> item.msg.startsWith("async token:B1-")));
    }
}
