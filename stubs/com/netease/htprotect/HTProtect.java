package com.netease.htprotect;

import android.content.Context;
import android.view.View;

import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

import java.util.UUID;

/**
 * Stand-in for the HTProtect anti-cheat SDK and its server, which can't be had here. Init gives
 * 200 only for a non-empty product id. Everything else works only after a good init and for a
 * non-empty id: a token is made here from the id, role info is kept until logOut, ioctl echoes its
 * command and track needs a view and an event id.
 */
public class HTProtect {

    private static final int NOT_INIT = -1;
    private static final int BAD_PARAM = -2;

    private static String productId;
    private static String roleId;

    public static void init(Context context, String productId, HTPCallback callback, Object config) {
        HTProtect.productId = empty(productId) ? null : productId;
        callback.onReceive(HTProtect.productId != null ? 200 : 201, HTProtect.productId != null ? "ok" : "empty product id");
    }

    public static AntiCheatResult getToken(int timeout, String businessId) {
        if (productId == null) return new AntiCheatResult(NOT_INIT, null);
        if (empty(businessId)) return new AntiCheatResult(BAD_PARAM, null);
        return new AntiCheatResult(200, businessId + "-" + roleId + "-" + UUID.randomUUID());
    }

    public static void getTokenAsync(int timeout, String businessId, GetTokenCallback callback) {
        new Thread(() -> callback.onResult(getToken(timeout, businessId))).start();
    }

    public static String ioctl(int request, String data) {
        return productId == null ? "" : request + ":" + data;
    }

    public static int setRoleInfo(String businessId, String roleId, String roleName, String roleAccount, String roleServer, int serverId, String gameJson) {
        if (productId == null) return NOT_INIT;
        if (empty(businessId) || empty(roleId)) return BAD_PARAM;
        HTProtect.roleId = roleId;
        return 0;
    }

    public static void unregisterTouchEvent() {
    }

    public static void logOut() {
        roleId = null;
    }

    public static int track(View view, String eventId) {
        if (productId == null) return NOT_INIT;
        if (view == null || empty(eventId)) return BAD_PARAM;
        return 0;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
