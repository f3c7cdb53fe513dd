/*
 * Receives the callbacks WeChat delivers when it returns to the app after a share or login.
 * onCreate passes the launching intent to the shared API object in AppActivity, which calls back
 * onReq or onResp. Results go to the script side through CallBackFunc, and then the activity
 * closes.
 */
package com.callano.yfdrr.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.callano.yfdrr.common.CallBackFunc;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    //请求状态
    public static int ReqState = -1;
    public String TAG = "WX_CALLBACK";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "wxEntryActivity onCreate");
        //处理intent
        AppActivity.wx_api .handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        //微信发送请求到第三方应用时，会回调到该方法
        switch (req.getType()) {
            // Only show-message requests close the activity; any other request type leaves it
            // open.
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // The share result is reported as "1" whatever errCode the response carries.
                CallBackFunc.setExesFunc("wxShareResult","1");
                finish();
                break;
            default:
                break;
            }

        // The switch never matches an auth response: a successful one reaches the script side
        // carrying its code, a cancelled or denied one as '0'.
        if (resp instanceof SendAuth.Resp) {
            //微信登录逻辑
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "";
            CallBackFunc.setExesFunc("wxLoginResult",code);
            finish();
        }
    }


    /**
     * The message content is not read; the request only closes the activity.
     */
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        finish();
    }
}
