package com.zhangke.websocket.response;

/**
 * Stand-in for the ZWebSocket client library: why a message could not be sent.
 */
public class ErrorResponse {
    /** The socket is not connected. */
    public static final int ERROR_NO_CONNECT = 2;

    private final int errorCode;

    public ErrorResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
