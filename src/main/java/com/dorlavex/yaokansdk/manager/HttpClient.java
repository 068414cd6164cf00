/*
 * Holds one lazily built OkHttpClient shared by all HTTP calls, plus helpers that prepare requests
 * and read responses. getClient builds the client once under a class lock, with a TLS socket
 * factory and 10 s connect and 20 s read timeouts. If that setup fails, it falls back to a client
 * without the custom factory but with the same timeouts. getBuilder carries the signature and
 * timestamp in the User-Agent header. getOkString turns a response into a trimmed UTF-8 string,
 * gunzipping it when the header says gzip.
 */
package com.dorlavex.yaokansdk.manager;

import com.dorlavex.yaokansdk.Contants;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.Utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        // The null check is done twice. The outer test skips the lock once the client exists. The
        // inner test stops a thread that waited on the lock from building a second client.
        if (client == null) {
            synchronized (HttpClient.class) {
                if (client == null) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        // null trust managers keep the platform's default certificate checks
                        sslContext.init(null, null, new SecureRandom());
                        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                        client = new OkHttpClient.Builder().sslSocketFactory(sslSocketFactory)
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build();
                    } catch (NoSuchAlgorithmException e1) {
                        DBUtils.saveCrashLog("NoSuchAlgorithmException", e1.getMessage());
                    } catch (KeyManagementException e2) {
                        DBUtils.saveCrashLog("KeyManagementException", e2.getMessage());
                    } finally {
                        // The return inside finally hands back whatever client exists, building
                        // the fallback first if TLS setup threw. This return also discards any
                        // unchecked exception raised in the try block.
                        if (client == null) {
                            client = new OkHttpClient.Builder()
                                    .retryOnConnectionFailure(true)
                                    .connectTimeout(10, TimeUnit.SECONDS)
                                    .readTimeout(20, TimeUnit.SECONDS)
                                    .build();
                        }
                        return client;
                    }
                }
            }
        }
        return client;
    }

    public static Request.Builder getBuilder(String url, String timeStmp, String sign) {
        Request.Builder builder = new Request.Builder().url(url).removeHeader("User-Agent");
        // The header reads "Android YK; <language>;<APP_ID>;1.0.0;<sign>;<timestamp>", so the
        // server receives the signature only through User-Agent. The earlier removeHeader leaves
        // this as the single value.
        StringBuilder sb = new StringBuilder("Android YK; ");
        sb.append(Contants.getAppLanguage()).append(";").
                append(Yaokan.APP_ID).append(";").append("1.0.0").append(";");
        sb.append(sign).append(";").append(timeStmp);

        builder.addHeader("User-Agent", sb.toString());

        return builder;
    }


    public static String getOkString(Response response) throws IOException {
        String bodyStr;

        // An absent or empty Content-Encoding counts as not compressed. OkHttp removes this header
        // when it gunzips a body itself, so the unzip branch only sees bodies it left compressed.
        String gzip = Utility.isEmpty(response.headers().get("Content-Encoding")) ? null : response.headers().get("Content-Encoding");
        if (gzip != null && gzip.contains("gzip")) {
            byte[] bytes = unzip(response.body().bytes());
            bodyStr = new String(bytes, "UTF-8").trim();
        } else {
            // string() decodes the body first. The text is then re-encoded with the platform
            // default charset and decoded again as UTF-8.
            byte[] bytes = response.body().string().getBytes();
            bodyStr = new String(bytes, "UTF-8").trim();
        }
        return bodyStr;
    }

    public static byte[] unzip(byte[] data) throws IOException {
        // Reads the gzip stream in 1024-byte chunks until read returns -1 and returns all the
        // inflated bytes. Input that is not gzip makes the GZIPInputStream constructor throw
        // IOException.
        InputStream is = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int length = -1;
        while (-1 != (length = is.read(buf, 0, 1024))) {
            baos.write(buf, 0, length);
        }
        baos.close();
        is.close();
        return baos.toByteArray();
    }
}
