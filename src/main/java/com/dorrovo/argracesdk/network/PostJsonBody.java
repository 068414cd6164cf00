/*
 * Wraps a string as an OkHttp request body sent with the application/json media type, which
 * carries no charset parameter.
 */
package com.dorrovo.argracesdk.network;

import java.io.IOException;
import java.util.Objects;

import okio.BufferedSink;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public class PostJsonBody extends RequestBody {
    private static final MediaType JSON = MediaType.parse("application/json");

    private String content;

    public PostJsonBody(String content) {
        this.content = content;
    }

    public static RequestBody create(String content) {
        return new PostJsonBody(content);
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // The string is encoded with the platform default charset on each write, so the body can
        // be written more than once. Reading it into a buffer, as HttpUtils.requestBody2String
        // does, leaves it intact for sending.
        byte[] buffer = content.getBytes();
        Objects.requireNonNull(buffer, "content == null");
        Util.checkOffsetAndCount(buffer.length, 0, buffer.length);
        bufferedSink.write(buffer, 0, buffer.length);
    }

}
