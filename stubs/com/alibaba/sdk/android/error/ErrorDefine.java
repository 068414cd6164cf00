/*
 * Stand-in for the push SDK's error types (com.alibaba.sdk.android.error), which no registry
 * serves: only the members that the app calls.
 */
package com.alibaba.sdk.android.error;

public class ErrorDefine {
    public Builder defineSdkError(String code) {
        return new Builder(code);
    }

    public static class Builder {
        private final String code;
        private String msg;
        private String solution;

        Builder(String code) {
            this.code = code;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder solution(String solution) {
            this.solution = solution;
            return this;
        }

        public ErrorCode build() {
            return new ErrorCode(code, msg, solution);
        }
    }
}
