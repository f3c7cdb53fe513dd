/*
 * Checks that WeChat responses delivered to WXEntryActivity reach JS: a share result, a login
 * code, and a cancelled login that sends '0' and closes the activity. respond builds the intent
 * that the WeChat SDK reads, carrying the response bundle together with the token, package, SDK
 * version, content and checksum fields.
 */
package com.callano.yfdrr.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.callano.yfdrr.JsTest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends JsTest {

    /** Opens WXEntryActivity with the intent that WeChat sends back with a response. */
    private static WXEntryActivity respond(BaseResp resp) throws Exception {
        Bundle extras = new Bundle();
        // The response writes its fields into the bundle that becomes the intent's extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp", appPackage = "com.tencent.mm";
        int sdkVersion = 0x28000000;
        // The checksum is the MD5 of a fixed slice of content, SDK version, package and a
        // constant; below, it is formatted as 32 lowercase hex digits and sent as bytes.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((content + sdkVersion + appPackage + "mMcShCsTr").substring(1, 9).getBytes());
        Intent intent = new Intent().putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.APP_PACKAGE, appPackage)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.CHECK_SUM, String.format("%032x", new BigInteger(1, md5)).getBytes());
        // setup takes the activity through its create path with this intent, and the activity is
        // returned so a test can check whether it is finishing.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void shareAndLoginResponsesReachJs() throws Exception {
        // A default share response carries errCode 0 and is expected to report '1'.
        respond(new SendMessageToWX.Resp());
        assertEquals("cc.SDKTools.wxShareResult('1')", awaitJs("cc.SDKTools.wxShareResult"));

        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "C0de";
        respond(login);
        assertEquals("cc.SDKTools.wxLoginResult('C0de')", awaitJs("cc.SDKTools.wxLoginResult"));
    }

    @Test
    public void cancelledLoginSendsZeroAndCloses() throws Exception {
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        login.code = "C0de";
        // A cancelled login finishes the activity and sends '0' instead of the code.
        assertTrue(respond(login).isFinishing());
        assertEquals("cc.SDKTools.wxLoginResult('0')", awaitJs("cc.SDKTools.wxLoginResult"));
    }
}
