/*
 * Builds request signatures: form fields, optionally with extra parameters, are sorted by name,
 * joined as name=value pairs, followed by the app secret from ArgSessionManager, and hashed with
 * MD5 into a lowercase hex string. Both public overloads feed generateMD5Code and differ in where
 * appKey and accessToken go.
 */
package com.dorrovo.argracesdk.network.interceptor;

import app.text.TextHelper;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
*参数加密的类
 */
public abstract class CodeMachine {

    private static final String ENCODE_METHOD = "MD5";
    /**
     * Orders keys by String.compareTo, which is case-sensitive, so uppercase names sort before
     * lowercase ones (Z before a).
     */
    private static final Comparator<String> myComparator = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }
    };

    /**
     * MD5摘要算法
     * @param data 要加密的数据
     * @return 32位十六进制摘要字符串
     */
    private static String generateMD5Code(String data) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest mdInst = MessageDigest.getInstance(ENCODE_METHOD);
            mdInst.update(data.getBytes());
            byte[] md = mdInst.digest();
            for (int i = 0; i < md.length; i++) {
                // Bytes are signed, so negatives get 256 added to map them to 0..255, and values
                // below 16 get a leading zero: byte -1 gives ff and byte 10 gives 0a, keeping the
                // result at 32 characters.
                int tmp = md[i];
                if (tmp < 0){
                    tmp += 256;
                }
                if (tmp < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(tmp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 表单提交数据转成sign加密
     * @return sign，表单为空时返回空字符串
     */
    public static String signByFormBody(FormBody formBody, String accessToken) {

        if(formBody == null || formBody.size() == 0) {
            return "";
        }

        Map<String,String> map = new HashMap<>();
        List<String> list = new ArrayList<>();

        for(int index = 0 ;index < formBody.size();index++) {
            String name = formBody.name(index);
            list.add(name);
            map.put(name,formBody.value(index));
        }
        Collections.sort(list, myComparator);
        StringBuilder sbString = new StringBuilder();
        // accessToken and appKey sit in fixed places ahead of the sorted form fields: form b=2,a=1
        // with token T signs accessToken=T&appKey=K&a=1&b=2&<appSecret>.
        if(!TextUtils.isEmpty(accessToken)) {
            TextHelper.appendThreeStringsInPlace(sbString, "accessToken=", accessToken, "&");
        }
        sbString.append("appKey=").append(ArgSessionManager.sharedInstance().systemSettings.appKey);
        for (String key : list) {
            TextHelper.appendThreeStringsInPlace(sbString, "&", key, "=");
            sbString.append(map.get(key));
        }
        sbString.append("&").append(ArgSessionManager.sharedInstance().systemSettings.appSecret);
        return generateMD5Code(sbString.toString());
    }

    /**
     * 表单提交数据及附加参数转成sign加密
     * @return sign
     */
    public static String signByFormBody(FormBody formBody,Map<String,String> params) {

        Map<String,String> map = new HashMap<>();
        List<String> list = new ArrayList<>();

        if(formBody != null && formBody.size() > 0) {
            for(int index = 0 ;index < formBody.size();index++) {
                String key = formBody.name(index);
                list.add(key);
                map.put(key,formBody.value(index));
            }
        }

        // Extra parameters are sorted together with the form fields; a name present in both
        // appears twice in the list, each time with the params value, since the map keeps the last
        // put.
        if(params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                list.add(entry.getKey());
                map.put(key,entry.getValue());
            }
        }

        Collections.sort(list, myComparator);
        StringBuilder sbString = new StringBuilder();
        for(int index = 0 ;index < list.size();index++){
            String key = list.get(index);
            // The first pair has no leading &: form b=2,a=1 with appKey=K gives
            // a=1&appKey=K&b=2&<appSecret>, because a sorts before appKey. An empty form with no
            // params leaves only &<appSecret> to hash.
            TextHelper.appendThreeStringsInPlace(sbString, index == 0? "" : "&", key, "=");
            sbString.append(map.get(key));
        }
        sbString.append("&").append(ArgSessionManager.sharedInstance().systemSettings.appSecret);
        String signString = generateMD5Code(sbString.toString());
        return signString;
    }
}
