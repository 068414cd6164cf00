/*
 * Checked exception for failed requests, carrying a numeric code and a message. ErrorType lists
 * the known codes, and callers compare them against getErrorCode.
 */
package com.dorrovo.argracesdk.network;

/**
 * 网络请求错误：服务器返回的错误码及错误信息
 */
public class ArgHTTPError extends Exception {

    private final int errorCode;
    private final String errorMsg;

    public ArgHTTPError(int errorCode, String errorMsg) {
        // The message is also passed to Exception, so getMessage returns errorMsg.
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Codes the cloud answers with; the SDK's own failures are negative.
     */
    public enum ErrorType {
        /**
         * Nothing here maps a code back to a constant; a code outside this list, such as the -1
         * used by ArgAliOSSManager for upload exceptions, has no ErrorType.
         */
        NETWORK_UNAVAILABLE(-2, "network unavailable"),
        DATA_ERROR(-3, "data error"),
        REGISTED(1001, "account already registered"),
        PASSWORD_ERROR(1002, "wrong password"),
        TOKEN_INVALID(1003, "token invalid"),
        NO_REGISTER(1004, "account not registered"),
        MOBILE_REGISTED(1005, "mobile already registered"),
        AUTH_CODE_ERROR(1006, "wrong auth code"),
        EMAIL_ACCOUNT_NOT_REGISTER(1008, "email not registered"),
        RECORD_NOT_EXIST(1009, "record not exist"),
        AUTH_CODE_INVALID(1017, "auth code invalid"),
        GATEWAY_EXCEED_MAX_NUM(1029, "gateway exceeds max number"),
        FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES(2008, "codes requested too often"),
        CODE_SMS_LIMIT_DAY(2009, "daily code limit reached"),
        CODE_SMS_LIMIT_MINTER(2010, "code limit per minute reached"),
        HOUSEROOM_NAME_HAS_EXIST(3001, "name already exists"),
        ONEKEY_GROUP_NOT_EXISTS(5001, "group not exists"),
        GATEWAY_NOT_REPEAT_BIND(14016, "gateway already bound"),
        GATEWAY_EXISTS_DEVICE(14017, "gateway has devices"),
        QR_CODE_FAILURE(16041, "qr code invalid");

        /**
         * Copies of the code and text so a constant can build or match an ArgHTTPError.
         */
        private final int errorCode;
        private final String errorMsg;

        ErrorType(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
