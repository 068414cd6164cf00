/*
 * Sends signed GET and form POST requests and returns the response body as text. Both methods
 * build the signature the same way: the api string, then the value of each name=value parameter,
 * then the current Unix time in seconds. That string is reduced by Md5Helper.selectDigestChars to
 * five characters and passed with the timestamp to HttpClient.getBuilder. Failures are not thrown.
 * They are logged through DBUtils and reported to Yaokan.instance().onBBC as a MsgType.Other
 * message with code -1, and the method returns an empty string.
 */
package com.dorlavex.yaokansdk.manager;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.BaseResult;
import com.dorlavex.yaokansdk.model.HttpError;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yaokansdk.utils.Utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    public String getMethod(String url, List<String> param,String api) {
        Logger.e("HTTPQQ",url);
        StringBuffer sb = new StringBuffer();
        sb.append(api);
        // Each non-empty p is added to the query as given, with no URL encoding; i counts pairs
        // already added so "&" goes only between them. Only pairs that split into exactly two
        // parts feed the signature. For api "x" and params "a=1" and "b=", the URL gets both pairs
        // but the sign input is "x1" plus the timestamp, because "b=" splits into one part.
        if (!Utility.isEmpty(param)) {
            url += "?";
            int i = 0;
            for (String p : param) {
                if (!Utility.isEmpty(p)) {
                    if (i != 0) {
                        url += "&";
                    }
                    url += p;
                    String[] ps = p.split("=");
                    if(ps.length == 2){
                        sb.append(ps[1]);
                    }
                    i++;
                    Logger.e(p);
                }
            }
        }
        // The timestamp is in seconds, not milliseconds. The same string goes into both the
        // signature and the header, so the two always agree.
        long r = System.currentTimeMillis() / 1000;
        String timeStmp = r + "";
        sb.append(timeStmp);
        String sign = new Md5Helper().selectDigestChars(sb.toString());
        Request.Builder builder = HttpClient.getBuilder(url, timeStmp, sign);
        Request request = builder.get().build();

        String bodyStr = "";


        try {
            Response response = HttpClient.getClient().newCall(request).execute();
            String result = HttpClient.getOkString(response);
            Logger.d("httplog.example", "url:" + url + " r:" + result);
            // getOkString has already read the whole body, and closing it releases the connection.
            response.body().close();
            bodyStr = result;
        } catch (Exception e) {

            String errorStr;
            // Timeouts and failed connections get fixed messages, and other errors keep their own
            // message. The JSON BaseResult is delivered through onBBC, while the caller still
            // receives "" and must treat it as a failure.
            if(e instanceof SocketTimeoutException){
                errorStr = new Gson().toJson(new BaseResult("请求超时"));
            }else if(e instanceof ConnectException){
                errorStr = new Gson().toJson(new BaseResult("连接异常"));
            }else{
                errorStr = new Gson().toJson(new BaseResult(e.getMessage()));
            }

            Logger.d("http.exception", e.getMessage());
            DBUtils.saveCrashLog("Http",new Gson().toJson(new HttpError(url,e.getMessage())));
            Yaokan.instance().onBBC(MsgType.Other,new YkMessage(-1,errorStr),null);

        }
        return bodyStr;
    }

    public String postMethod(String url, List<String> param,String api) {
        Logger.e("HTTPQQ",url);
        FormBody.Builder builder = new FormBody.Builder();
        StringBuffer sb = new StringBuffer();
        sb.append(api);
        // Pairs that do not split into exactly two parts, such as "a=b=c" or "a=", are left out of
        // both the form and the signature. For a "token" pair the value is taken by removing the
        // "token=" text. Form fields are added in the same order their values enter the signature.
        if (!Utility.isEmpty(param)) {
            for (String p : param) {
                if (!Utility.isEmpty(p)) {
                    String[] ps = p.split("=");
                    if (ps.length == 2) {
                        if (ps[0].equals("token")) {
                            String sstoken = p.replace("token=", "");
                            builder.add(ps[0], sstoken);
                            sb.append(sstoken);
                        } else {
                            builder.add(ps[0], ps[1]);
                            sb.append(ps[1]);
                        }
                    }
                    Logger.e(p);
                }
            }
        }

        String timeStmp = System.currentTimeMillis() / 1000 + "";

        sb.append(timeStmp);
        String sign = new Md5Helper().selectDigestChars(sb.toString());

        FormBody body = builder.build();

        Request.Builder bb = HttpClient.getBuilder(url, timeStmp, sign);
        Request request = bb.post(body).build();
        String bodyStr = "";
        try {
            Response response = HttpClient.getClient().newCall(request).execute();
            String result = HttpClient.getOkString(response);
            Logger.d("httplog.example", "url:" + url + " r:" + result);
            response.body().close();
            bodyStr = result;
        } catch (Exception e) {
            String errorStr;
            if(e instanceof SocketTimeoutException){
                errorStr = new Gson().toJson(new BaseResult("请求超时"));
            }else if(e instanceof ConnectException){
                errorStr = new Gson().toJson(new BaseResult("连接异常"));
            }else{
                errorStr = new Gson().toJson(new BaseResult(e.getMessage()));
            }
            DBUtils.saveCrashLog("Http",new Gson().toJson(new HttpError(url,e.getMessage())));
            Yaokan.instance().onBBC(MsgType.Other,new YkMessage(-1,errorStr),null);
            Logger.d("http.exception", e.getMessage());
        }
        return bodyStr;
    }

    public byte[] unzip(byte[] data) throws IOException {
        // Inflates gzip data in 1024-byte reads, in the same way as HttpClient.unzip.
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
