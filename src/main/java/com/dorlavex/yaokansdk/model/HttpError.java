/*
 * Immutable pair of the requested URL and its error text.
 */
package com.dorlavex.yaokansdk.model;

/**
 * HTTP请求失败记录
 */
public class HttpError {
    private String url;
    private String error;

    public HttpError(String url, String error) {
        this.url = url;
        this.error = error;
    }
}
