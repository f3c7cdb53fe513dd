package com.callano.yfdrr.common;

import com.a.a.e_2;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends results to the Cocos JS layer as script strings.
 */
public class CallBackFunc extends AppActivity {

    /*
     * 调起事件定时器
     */
    public static void callJsBackFunc(final String mess) {
        // The script waits 500 ms, then is queued onto the GL thread so evalString runs there and
        // not on the timer thread.
        // Each call creates its own Timer, so two calls made close together may run in either
        // order.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The Timer has done its one task, so its thread ends here.
                timer.cancel();
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(mess);
                    }
                });
            }
        };
        timer.schedule(task, 500);
    }

    /*
     * 转义为单引号 JS 字符串字面量的内容
     */
    private static String escapeJs(String value) {
        // Null stays null, and concatenating it yields the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the escapes added for quotes and newlines are not
        // doubled again, e.g. a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void callJsEcpmFunction(e_2 ecpmObj, final String type) {

        String ecpmStr = ecpmObj != null ? ecpmObj.a() : "";
        // A null ecpmObj gives an empty script, which is still scheduled.
        final String script = ecpmObj != null ? "cc.SDKTools.wxEcpmResult('" + escapeJs(ecpmStr) + "','" + escapeJs(type) + "')" : "";
        callJsBackFunc(script);
    }

    public static void callJsRewardFunction(final String info){
        setExesFunc("setRewardResult", info);
    }

    /*
     * 设置回调
     */
    public static void setExesFunc(final String func, String info){
        // Null or empty info is sent as '0', so JS cannot tell it apart from a real "0".
        String mess = "cc.SDKTools."+func+"('0')";
        if(info!=null&&!"".equals(info)){
            mess = "cc.SDKTools."+func+"('"+escapeJs(info)+"')";
        }
        callJsBackFunc(mess);
    }

    /*
     * 广告回调
     */
    public static void setExesManagerFunc(final String func, String info){
        String mess = "cc.AdsManager."+func+"('0')";
        if(info!=null&&!"".equals(info)){
            mess = "cc.AdsManager."+func+"('"+escapeJs(info)+"')";
        }
        callJsBackFunc(mess);
    }

    /*
     * Adb和调试回调
     */
    public static void setSystemBack(){

        int isDebug = AppActivity.enableAdb ? 1 : 0;

        final String mess = "cc.SDKTools.getSystemResult('" + AppActivity.adb_enable + "','" + isDebug + "')";

        callJsBackFunc(mess);
    }

}
