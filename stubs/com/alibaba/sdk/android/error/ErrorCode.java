/*
 * Stand-in for the push SDK's error types (com.alibaba.sdk.android.error), which no registry
 * serves: only the members that the app calls.
 */
package com.alibaba.sdk.android.error;

public class ErrorCode {
    public final String code;
    public final String msg;
    public final String solution;

    ErrorCode(String code, String msg, String solution) {
        this.code = code;
        this.msg = msg;
        this.solution = solution;
    }
}
