/*
 * Adds appKey and a sign, but no accessToken, to every form request before it is sent; other
 * bodies go through untouched.
 */
package com.dorrovo.argracesdk.network.interceptor;

import app.text.TextHelper;

import android.util.Log;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.HttpUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 添加appKey和sign字段的拦截器
 */
public class NormalSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        RequestBody requestBody = request.body();

        if (requestBody instanceof FormBody) {

            FormBody formBody = (FormBody) requestBody;

            Request.Builder requestBuilder = request.newBuilder();

            // An empty token makes CodeMachine leave accessToken out of the signed string, and an
            // empty form signs as the empty string.
            String sign = CodeMachine.signByFormBody(formBody,"");

            // Logs the computed sign at debug level on each form request.
            Log.d("NormalSignInterceptor","signedValue=" + sign);
            FormBody.Builder newFormBodyBuilder ;
            newFormBodyBuilder = new FormBody.Builder()
                    .add("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey)
                    .add("sign",sign);

            FormBody newFormBody = newFormBodyBuilder.build();

            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");

            String oldParamsString = HttpUtils.requestBody2String(request.body());

            //保留原有参数
            StringBuilder stringBuilder = TextHelper.newBuilderWithString(oldParamsString)
                    .append(oldParamsString.length() > 0 ? "&" : "")
                    .append(HttpUtils.requestBody2String(newFormBody));

            RequestBody newRequestBody = RequestBody.create(mediaType, stringBuilder.toString());
            request = requestBuilder.post(newRequestBody)
                    .build();

        }
        return chain.proceed(request);
    }
}
