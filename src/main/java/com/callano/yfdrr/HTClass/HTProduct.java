/*
 * Connects the game to the HTProtect anti-cheat SDK and sends its results back to the game script
 * through CallBackFunc.setExesFunc. Initialization, token requests, role registration, logout and
 * view tracking all call static HTProtect methods, with ids read from HTProtectData. A successful
 * setRoleInfo (code 0) starts getToken(0), so the script then receives the new token through
 * setHTToken.
 */
package com.callano.yfdrr.HTClass;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.callano.yfdrr.common.CallBackFunc;
import com.callano.yfdrr.config.HTProtectData;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

public class HTProduct {

    private static final String TAG = "HTPPP";

    private static Context initContext;

    // 初始化
    public static void YiDunInit(Context context) {

        initContext = context;
        HTPCallback callback = new HTPCallback() {
            @Override
            public void onReceive(int status, String msg) {

                // Any status other than 200 leaves "0", so the script gets setHTInit('0'); only
                // 200 gives setHTInit('1').
                String reback = "0";
                if(status == 200){
                    reback = "1";
                }

                CallBackFunc.setExesFunc("setHTInit", reback);
            }
        };

        HTProtect.init(context, HTProtectData.getProductId(), callback, null);
    }


    // 获取token
    public static void getToken(int type) {

        // HTProtect.getToken returns its result directly, with 3000 passed as its wait argument,
        // so the call runs on its own new thread rather than the caller's; each call starts
        // another thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                AntiCheatResult result = HTProtect.getToken(3000, HTProtectData.getProductId());
                if (result.code == 200)
                {
                    String rebackFunc = "setHTToken";
                    // Type 0 reports through setHTToken; any other value, negative included,
                    // reports through setHTClickToken.
                    if(type != 0){
                        rebackFunc = "setHTClickToken";
                    }
                    CallBackFunc.setExesFunc(rebackFunc, result.token);
                }
                else
                {
                    // Failure goes to setHTClickNotOk whatever the type, and the empty info
                    // becomes '0' in the script call.
                    CallBackFunc.setExesFunc("setHTClickNotOk", "");
                }
            }
        }).start();
    }

    // 获取异步token
    public static void getTokenAsync() {

        GetTokenCallback callback = new GetTokenCallback() {
            @Override
            public void onResult(AntiCheatResult result) {
                Log.i(TAG, "code:" + result.code);
                if (result.code == 200)
                {
                    Log.i(TAG, "async token:" + result.token);
                }
            }
        };
        // Unlike getToken, this uses the business id, and the result is only logged, never sent to
        // the script.
        HTProtect.getTokenAsync(3000,HTProtectData.getBusinessId(), callback);
    }

    public static String ioctl(int eventId, String param) {
        return HTProtect.ioctl(eventId, param);
    }

    // 退出登录
    public static void logOut() {
        // Touch events are unregistered first, then the SDK logout runs.
        HTProtect.unregisterTouchEvent();
        HTProtect.logOut();
    }

    public static int setRoleInfo() {
        int code = HTProtect.setRoleInfo(HTProtectData.getBusinessId(), HTProtectData.getRoleId(), HTProtectData.getRoleName(), HTProtectData.getRoleAccount(), HTProtectData.getRoleServer(), HTProtectData.getServerId(), HTProtectData.getGameJson().a());
        // A nonzero code is returned unchanged, with no token request.
        if (code == 0){
            getToken(0);
        }
        return code;
    }

    public static int track(View view, String eventId) {

        int code = HTProtect.track(view, eventId);
        Log.e(TAG, "埋点：" + code);
        return code;
    }

}
