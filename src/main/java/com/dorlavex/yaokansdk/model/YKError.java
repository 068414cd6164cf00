/*
 * Carries an error description as string fields for error, code, exception and an optional
 * request, with toString rendering all four.
 */
package com.dorlavex.yaokansdk.model;

public class YKError {
    /**
     * The empty-string defaults survive only for request, and only with the three-argument
     * constructor. Constructors copy their arguments as given, so null can replace the defaults.
     */
    private String error="";
    private String code="";
    private String exception="";
    /**
     * request has no accessor, so it is readable only through toString.
     */
    private String request="";

    public YKError(String error, String code, String exception) {
        this.error = error;
        this.code = code;
        this.exception = exception;
    }

    public YKError(String error, String code, String exception, String request) {
        this.error = error;
        this.code = code;
        this.exception = exception;
        this.request = request;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getException() {
        return exception;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("YKError{")
                .append("error='").append(error).append('\'')
                .append(", code='").append(code).append('\'')
                .append(", exception='").append(exception).append('\'')
                .append(", request='").append(request).append('\'')
                .append('}').toString();
    }
}
