package com.netease.htprotect.callback;

import com.netease.htprotect.result.AntiCheatResult;

/** Stand-in for the HTProtect anti-cheat SDK's token callback. */
public interface GetTokenCallback {

    void onResult(AntiCheatResult result);
}
