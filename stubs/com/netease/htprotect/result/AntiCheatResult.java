package com.netease.htprotect.result;

/** Stand-in for the HTProtect anti-cheat SDK's token result: 200 with a token, or a failure code. */
public class AntiCheatResult {

    public int code;
    public String token;

    public AntiCheatResult(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
