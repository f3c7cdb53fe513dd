package com.windmill.sdk;

/**
 * Stand-in for the WindMill (Sigmob) ad SDK's error: a code and a message.
 */
public class WindMillError {

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
