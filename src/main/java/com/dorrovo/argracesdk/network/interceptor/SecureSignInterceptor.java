/*
 * Signs every form request with appKey, with accessToken when the session holds an authorization,
 * and with a sign over all of them, then tags it with an appVersion header. The same body-building
 * steps, without the header, appear in ArgCustomRespInterceptor.buildRequest, which uses them to
 * replay a request after a token refresh.
 */
package com.dorrovo.argracesdk.network.interceptor;

import app.text.TextHelper;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单中添加appKey、accessToken和sign字段，请求头中添加appVersion的拦截器
 */
public class SecureSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        if (requestBody instanceof FormBody) {

            FormBody formBody = (FormBody) requestBody;

            Request.Builder requestBuilder = request.newBuilder();

            FormBody.Builder newFormBodyBuilder;
            // signParamsMap mirrors the extra fields added to the form, so the sign covers exactly
            // what is appended; with no authorization only appKey joins the signed fields.
            Map<String, String> signParamsMap = new HashMap<>();
            signParamsMap.put("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);

            newFormBodyBuilder = new FormBody.Builder()
                    .add("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);

            ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
            if(authorization != null) {
                newFormBodyBuilder.add("accessToken", authorization.getAccessToken());
                signParamsMap.put("accessToken",authorization.getAccessToken());
            }
            // This overload sorts appKey and accessToken together with the form fields, unlike the
            // one NormalSignInterceptor uses, and it still signs when the form has no fields.
            newFormBodyBuilder.add("sign", CodeMachine.signByFormBody(formBody, signParamsMap));

            FormBody newFormBody = newFormBodyBuilder.build();

            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");

            String oldParamsString = HttpUtils.requestBody2String(request.body());

            //保留原有参数
            StringBuilder stringBuilder = TextHelper.newBuilderWithString(oldParamsString)
                    .append(oldParamsString.length() > 0 ? "&" : "")
                    .append(HttpUtils.requestBody2String(newFormBody));

            RequestBody newRequestBody = RequestBody.create(mediaType, stringBuilder.toString());
            // appVersion is added only on form requests; non-form requests get neither the header
            // nor the extra fields.
            request = requestBuilder.post(newRequestBody).addHeader("appVersion", ArgSessionManager.sharedInstance().systemSettings.appVersion)
                    .build();
        }
        return chain.proceed(request);
    }
}
