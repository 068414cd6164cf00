/*
 * When a call other than login or token refresh succeeds at HTTP level but its JSON code is 1003,
 * intercept refreshes the access token synchronously and stores it in ArgSessionManager. It then
 * replays the request after buildRequest re-signs it. The body is buffered as text first. A failed
 * refresh yields a small JSON reply with 1003, and every other path returns the buffered text in a
 * new body.
 */
package com.dorrovo.argracesdk.network.interceptor;

import app.text.TextHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.HttpUtils;
import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * 传输拦截器，设置请求的公共参数，处理token失效的情况
 */
public class ArgCustomRespInterceptor implements Interceptor {

    /**
     * Re-signs a form request with the current session by appending appKey, accessToken when an
     * authorization exists, and a sign computed by CodeMachine over the original fields plus those
     * two; non-form bodies, including null, pass through unchanged.
     */
    private Request buildRequest(Request originalRequest) {

        RequestBody requestBody = originalRequest.body();
        if (requestBody instanceof FormBody)
        {
            FormBody formBody = (FormBody)requestBody;
            Request.Builder builder = originalRequest.newBuilder();

            FormBody.Builder newFormBodyBuilder ;

            Map<String, String> signParamsMap = new HashMap<>();
            signParamsMap.put("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);

            newFormBodyBuilder = new FormBody.Builder()
                    .add("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);

            ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
            if(authorization != null) {
                newFormBodyBuilder.add("accessToken", authorization.getAccessToken());
                signParamsMap.put("accessToken",authorization.getAccessToken());
            }

            // The sign covers the original form fields plus appKey and accessToken, so
            // signParamsMap must be complete before this call.
            newFormBodyBuilder.add("sign", CodeMachine.signByFormBody(formBody, signParamsMap));
            FormBody newFormBody = newFormBodyBuilder.build();
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");

            String oldParamsString = HttpUtils.requestBody2String(originalRequest.body());

            // The & separator is added only when there were original fields, e.g. a=1 plus
            // appKey=K&sign=S gives a=1&appKey=K&sign=S; the result is always sent as POST.
            StringBuilder stringBuilder = TextHelper.newBuilderWithString(oldParamsString)
                    .append(oldParamsString.length() > 0 ? "&" : "")
                    .append(HttpUtils.requestBody2String(newFormBody));

            RequestBody newRequestBody = RequestBody.create(mediaType, stringBuilder.toString());
            return builder.post(newRequestBody)
                    .build();
        }
        return originalRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The body can be read only once, so it is kept as text in rsp, and every return path
        // wraps that text or a replacement in a new body with the original content type.
        MediaType mediaType = response.body().contentType();
        String rsp = response.body().string();
        // Login and refresh calls are skipped so a 1003 from the refresh endpoint cannot start
        // another refresh from inside this interceptor.
        if (!request.url().toString().contains("/api/oem_app/user/login") && !request.url().toString().contains("/api/v1/auth/token/refresh") &&  response.isSuccessful()) {
            try {
                Gson gson = new Gson();
                // An empty body makes Gson return null and malformed JSON throws; both land in the
                // catch below, which returns the original text.
                BaseResponse baseResponse = gson.fromJson(rsp, BaseResponse.class);
                if (baseResponse.getCode() == 1003) { //过期了重新请求token
                    // The latch blocks this thread until either callback fires; result is a
                    // one-element array because the anonymous consumers can only capture final
                    // variables.
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    final boolean result[] = {false};
                    final ArgSessionManager sessionManager = ArgSessionManager.sharedInstance();
                    ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();

                    Map<String, String> map = new HashMap<>();
                    httpClient.getCommonService().refreshToken("/api/v1/auth/token/refresh",map)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<BaseResponse<ArgAuthorization>>() {
                                @Override
                                public void accept(BaseResponse<ArgAuthorization> response) throws Exception {
                                    // Only code 200 counts as success; the new authorization is
                                    // stored before the latch opens, so buildRequest reads the
                                    // fresh token.
                                    if (response.getCode() == 200) {
                                        sessionManager.configAuthorization(response.getObject());
                                        result[0] = true;
                                    }
                                    countDownLatch.countDown();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    countDownLatch.countDown();
                                }
                            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    countDownLatch.await();

                    // On success the request is re-signed and sent again through the rest of the
                    // chain, and the first response is dropped.
                    if (result[0]) {
                        request = buildRequest(request);
                        return chain.proceed(request);
                    }
                    JsonObject jsonObject = new JsonObject();
                    // The OSS token endpoint gets its 1003 under StatusCode, all other endpoints
                    // under code.
                    if (request.url().toString().contains("/api/v1/oss/get_oss_token")) {
                        jsonObject.addProperty("StatusCode", 1003);
                    }else {
                        jsonObject.addProperty("code", 1003);
                    }
                    jsonObject.addProperty("msg", "token失效");
                    return response.newBuilder().body(ResponseBody.create(mediaType, jsonObject.toString())).build();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return response.newBuilder().body(ResponseBody.create(mediaType, rsp)).build();
            }
        }
        return response.newBuilder().body(ResponseBody.create(mediaType, rsp)).build();
    }


}
