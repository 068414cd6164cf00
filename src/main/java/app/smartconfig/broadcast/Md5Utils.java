/*
 * Computes MD5 digests of strings, either as uppercase hex text or as the raw 16 digest bytes.
 */
package app.smartconfig.broadcast;

import android.util.Log;

import app.britetro.callbacks.AppUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {


    /**
     * Each digest byte is masked to 0..255 and padded with a leading zero below 0x10, so the 16
     * bytes always give 32 characters; for example 0x0A becomes "0a" and then "0A". The string is
     * encoded with the platform default charset, and an empty string is returned if hashing fails.
     */
    public static String md5Upper(String s) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(s.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                int val = bytes[i] & 0xff;
                if (val < 0x10) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(val));
            }
            result = stringBuffer.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The string is encoded as UTF-8 and the 16 raw digest bytes are returned after being logged
     * as hex; null is returned if MD5 or UTF-8 is unavailable.
     */
    public static byte[] md5Bytes(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = md.digest(s.getBytes("utf-8"));
            Log.e("MD5Utils", "MD5 16进制= " + AppUtils.bytesToHexString(md5Bytes));
            return md5Bytes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
