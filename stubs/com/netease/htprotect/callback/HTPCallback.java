package com.netease.htprotect.callback;

/** Stand-in for the HTProtect anti-cheat SDK's init callback. */
public interface HTPCallback {

    void onReceive(int status, String msg);
}
