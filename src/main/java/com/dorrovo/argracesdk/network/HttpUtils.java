/*
 * Reads an OkHttp request body back as UTF-8 text by writing it into an okio Buffer. It returns an
 * empty string for a null body or when writing throws IOException.
 */
package com.dorrovo.argracesdk.network;

import java.io.IOException;

import okio.Buffer;

import okhttp3.RequestBody;

public class HttpUtils {
    public static String requestBody2String(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            final Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}
