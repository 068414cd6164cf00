/*
 * Static helpers used across the app: CRC and hex conversion, AES encryption, Wi-Fi broadcast
 * address lookup, input validation, locale and country preferences, image loading, radix-2 FFT,
 * conversion of React Native bridge maps and arrays into Java collections and Bundles, permission
 * checks, and text formatting for schedules and errors. The methods share no state except the
 * lazily cached debugPk field and the key-value stores they read and write by fixed keys. Several
 * methods work in pairs, and each pair must agree on a key or format: the save/get preference
 * pairs, readableMapToHashMap with readableArrayToList, readableMapToBundle with toNullableList,
 * and getLocalizedCommandName with isPresetCommand.
 */
package app.britetro.callbacks;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;
import ai.solvovex.app.britetro.widget.wheelview.PermissionDenyDialog;
import ai.star.oem.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import app.musicplay.network.RhythmService;
import app.permission.PermissionDenyRunnable;
import app.permission.PermissionErrorConsumer;
import app.permission.PermissionListener;
import app.permission.PermissionRequestFunction;
import app.permission.PermissionResultConsumer;
import app.math.Complex;
import app.home.helper.ByteUtils;
import app.home.helper.MmkvStore;
import app.account.country.model.CountryEntry;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;

import lib.data.model.MapModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.SPUtils;
import lib.json.core.util.JsonUtils;
import com.blankj.utilcode.util.RegexUtils;

import app.util.ActivityStack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Declared abstract so it cannot be instantiated; every member is static and is called as
 * AppUtils.method.
 */
public abstract class AppUtils {

    /**
     * Cache for getDebugPk, filled from the MMKV house store on first call. Once set it is never
     * reloaded, so later changes to the stored value are not seen until the process restarts or
     * the field is reset.
     */
    public static String debugPk;

    /**
     * CRC-16 with polynomial 0x1021 and initial value 0xFFFF, processed MSB-first with no final
     * XOR. An empty array returns 0xFFFF. A null array throws NullPointerException.
     */
    public static int crc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed into the high 8 bits of the register. The 8 shift steps below
            // then consume it one bit at a time.
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                // The top bit is saved before the shift discards it. If it was set, the polynomial
                // is XORed in; otherwise the shifted value stays as it is.
                int tmp = crc & 0x8000;
                // Masking with 0xFFFF keeps the register at 16 bits, because Java ints are 32 bits
                // wide.
                crc = (crc << 1) & 0xFFFF;
                if (tmp != 0) {
                    crc ^= 0x1021;
                }
            }
        }
        return crc;
    }

    public static InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();

        if (dhcp == null) {
            return InetAddress.getByName("255.255.255.255");
        }

        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        // DhcpInfo stores the first octet in the lowest byte. Shifting by k*8 for k = 0..3
        // therefore fills quads in dotted order.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        InetAddress byAddress = InetAddress.getByAddress(quads);
        // An all-zero result means no usable address was set. In that case the general broadcast
        // address is used instead.
        if (TextUtils.equals(byAddress.getHostAddress(), "0.0.0.0")) {
            return InetAddress.getByName("255.255.255.255");
        } else {
            return byAddress;
        }
    }

    /**
     * Follows the ContextWrapper chain recursively until it finds an Activity. It returns null for
     * null input or when the chain ends at a context that is not a wrapper, such as the base
     * context of the Application.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static int dpToPx(final Context context, final float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Treats null and a zero-size list the same way, so callers need no separate null check.
     */
    public static boolean isListEmpty(List<?> list) {
        if (list == null) {
            return true;
        }
        return list.size() == 0;
    }

    public static boolean isEmailFormat(String value) {
        // Accepts word-character local parts and domains joined by '-', '+' or '.', and requires
        // at least one dot after the '@'.
        return RegexUtils.isMatch("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", value);
    }

    public static boolean isSameLocale(Locale l1, Locale l2) {
        // Compares both language and country. Variant and script are ignored, so two locales that
        // differ only in those still count as the same.
        return TextUtils.equals(l1.getLanguage(), l2.getLanguage()) && TextUtils.equals(l1.getCountry(), l2.getCountry());
    }

    public static boolean isSameLanguage(Locale l1, Locale l2) {
        return TextUtils.equals(l1.getLanguage(), l2.getLanguage());
    }


    // 获得语言列表
    public static ArrayList<Britetro_LangModel> getLanguageList() {
        // Builds the language choices in a fixed order. Each entry pairs a display name, a
        // category label, a Locale and the SDK language type.
        ArrayList<Britetro_LangModel> list = new ArrayList<>();
        // The string array is read by position, so it needs at least 7 entries, in the same order
        // as the models below. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] category = MainApplication.instance.getResources().getStringArray(R.array.language_category);
        int index = 0;
        Britetro_LangModel zhCnModel = new Britetro_LangModel("简体中文", category[index++], Locale.SIMPLIFIED_CHINESE, ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN);
        Britetro_LangModel zhHkModel = new Britetro_LangModel("繁體中文", category[index++], Locale.TRADITIONAL_CHINESE, ArgSystemSettings.ArgLanguageType.ArgLanguageType_HK);
        Britetro_LangModel enModel = new Britetro_LangModel("English", category[index++], Locale.US, ArgSystemSettings.ArgLanguageType.ArgLanguageType_EN);
        Britetro_LangModel espModel = new Britetro_LangModel("Español", category[index++], new Locale("es", "ES"), ArgSystemSettings.ArgLanguageType.ArgLanguageType_ES);
        Britetro_LangModel itaModel = new Britetro_LangModel("Italiano", category[index++], Locale.ITALY, ArgSystemSettings.ArgLanguageType.ArgLanguageType_IT);
        Britetro_LangModel deutModel = new Britetro_LangModel("Deutsch", category[index++], Locale.GERMANY, ArgSystemSettings.ArgLanguageType.ArgLanguageType_DE);
        Britetro_LangModel fraModel = new Britetro_LangModel("Français", category[index++], Locale.FRANCE, ArgSystemSettings.ArgLanguageType.ArgLanguageType_FR);
        list.add(zhCnModel);
        list.add(zhHkModel);
        list.add(enModel);
        list.add(espModel);
        list.add(itaModel);
        list.add(deutModel);
        list.add(fraModel);
        return list;
    }

    public static void saveUserCountryCode(String countryCode) {
        // The final false argument writes with apply rather than commit, so the value is saved
        // asynchronously.
        SPUtils.getInstance().put("STORAGE_USER_COUNTRY_CODE", countryCode, false);
    }

    public static String getUserCountryCode() {
        // Returns the empty string when no country code has been saved.
        String user_country_code_tag = SPUtils.getInstance().getString("STORAGE_USER_COUNTRY_CODE", "");
        return user_country_code_tag;
    }

    public static void saveUserCountry(String countryCode) {
        // The stored value must be the JSON of a CountryEntry, because getUserCountry parses it
        // back into that type.
        SPUtils.getInstance().put("STORAGE_USER_COUNTRY", countryCode, false);
    }

    public static String getUserCountry() {
        String user_country_tag = SPUtils.getInstance().getString("STORAGE_USER_COUNTRY", "");
        if (!TextUtils.isEmpty(user_country_tag)) {
            // Returns the localized name of the saved entry rather than the raw JSON.
            user_country_tag = JsonUtils.fromJson(user_country_tag, CountryEntry.class).getLocalizedName();
        }
        return user_country_tag;
    }

    // 获取上次登录的账号
    public static String getLastLoginAccount() {
        String tag = SPUtils.getInstance().getString("STORAGE_KEY_LAST_LOGIN_ACCOUNT", "");
        return tag;
    }

    public static Locale getSavedLocale(Context context) {
        // The stored tag uses the form language$country, for example "en$US". The split uses an
        // escaped '$' because split takes a regex.
        String languageTag = SPUtils.getInstance("Utils").getString("KEY_LOCALE", "");
        Locale locale = null;
        if (languageTag != null) {
            String[] split = languageTag.split("\\$");
            // Only a tag with exactly two parts is accepted. Anything else, including the empty
            // default, falls through to the device locale from the current configuration.
            if (split != null && split.length == 2) {
                locale = new Locale(split[0], split[1]);
            }
        }
        if (locale == null) {
            return context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    public static String getDebugPk() {
        // Loads the value only while the cache is null. A missing key stores the empty string,
        // which is not null, so the store is read at most once per process.
        if (debugPk == null) {
            MmkvStore hauseStore = MmkvStore.getHouseStore();
            hauseStore.kv.getString("debugPk", "");
            String def = hauseStore.kv.decodeString("debugPk", "");
            debugPk = def;
        }
        return debugPk;
    }


    /**
     * Parses a hex string two characters at a time. An odd length is handled by prepending a
     * single '0'. Example: "abc" becomes "0abc", which gives {0x0a, 0xbc}.
     */
    public static byte[] hexStringToBytes(String hexStr) {
        if (hexStr.length() % 2 == 1) {
            // 异常情况
            byte[] bytes = new byte[(hexStr.length() + 1) / 2];
            String replaceTag = "0" + hexStr;
            int k = 0;
            for (int i = 0; i < replaceTag.length(); i = i + 2) {
                String tmp = replaceTag.substring(i, i + 2);
                // Integer.parseInt accepts upper or lower case hex digits and throws
                // NumberFormatException for other characters. The cast to byte keeps the low 8
                // bits, so "ff" becomes -1.
                bytes[k++] = (byte) Integer.parseInt(tmp, 16);
            }
            return bytes;
        }
        byte[] bytes = new byte[hexStr.length() / 2];
        int k = 0;
        for (int i = 0; i < hexStr.length(); i = i + 2) {
            String tmp = hexStr.substring(i, i + 2);
            bytes[k++] = (byte) Integer.parseInt(tmp, 16);
        }
        return bytes;
    }

    /**
     * Returns lowercase hex with two digits per byte, for example {0x0a, -1} becomes "0aff". Null
     * or empty input returns null, unlike bytesToHexString, which throws.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF removes sign extension, so a negative byte gives a value from 128
            // to 255 instead of a negative hex string.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Gives the same output as bytesToHex, but rejects null or empty input with
     * IllegalArgumentException instead of returning null.
     */
    public static String bytesToHexString(byte[] byteArray) {
        if (byteArray == null || byteArray.length < 1)
            throw new IllegalArgumentException("this byteArray must not be null or empty");

        final StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            if ((byteArray[i] & 0xff) < 0x10)// 0~F 前面补零
                hexString.append("0");
            hexString.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return hexString.toString().toLowerCase();
    }

    /**
     * Returns uppercase hex, left-padded with zeros to length. Example: value 255 with length 4
     * gives "00FF". A longer result is never truncated, and a negative value always gives 8
     * digits.
     */
    public static String toPaddedHex(int value, int length) {
        String hex = Integer.toHexString(value);
        if (length > 0 && length > hex.length()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length - hex.length(); i++) {
                sb.append("0");
            }
            return sb.append(hex.toUpperCase()).toString();
        }
        return hex.toUpperCase();
    }

    /**
     * Returns null when the charset name is not supported, so callers must handle a null result.
     */
    public static String bytesToString(byte[] bytes, String charsetName) {
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isEmailAddress(final CharSequence emailAddr) {
        return !android.text.TextUtils.isEmpty(emailAddr)
                && Pattern.matches("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                emailAddr);
    }

    /**
     * 6-18位英文和数字组成
     */
    public static boolean isValidPassword(final CharSequence pass) {
        // The two lookaheads reject strings made only of digits or only of letters. Example:
        // "abc123" passes, while "123456" and "abcdef" fail.
        return !android.text.TextUtils.isEmpty(pass)
                && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$",
                pass);
    }

    public static boolean isValidPhoneNumber(final CharSequence phoneNumber) {
        // Matches exactly 11 digits starting with 1. Separators and country prefixes are rejected.
        return !android.text.TextUtils.isEmpty(phoneNumber)
                && Pattern.matches(
                "(^1)\\d{10}",
                phoneNumber);

    }

    /**
     * Encodes the string as UTF-8 and returns the bytes as lowercase hex. Example: "é" encodes to
     * c3a9.
     */
    public static String toUtf8Hex(String utf8Str) {
        int len = utf8Str.length();
        char[] chars = new char[len];
        for (int i = 0; i < utf8Str.length(); i++) {
            chars[i] = utf8Str.charAt(i);
        }
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(len);
        cb.put(chars);
        ((Buffer) cb).flip();
        ByteBuffer bb = cs.encode(cb);
        return AppUtils.bytesToHexString(bb.array());
    }

    /**
     * Trims the input and returns 0 for null or unparsable text. The result cannot tell a real 0
     * apart from a failure.
     */
    public static int parseIntOrZero(String strNumber) {
        if (strNumber != null) {
            try {
                return Integer.parseInt(strNumber.trim());
            } catch (Exception e) {

            }
        }
        return 0;
    }

    /**
     * Text containing a dot is parsed as a double and truncated, so "3.7" gives 3. Null input or
     * any parse failure returns 0. The input is not trimmed, unlike parseIntOrZero.
     */
    public static int parseIntSafe(String strNumber) {
        int value = 0;
        try {
            if (strNumber.contains(".")) {
                value = Double.valueOf(strNumber).intValue();
            } else {
                value = Integer.parseInt(strNumber);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    /**
     * Loads the URL into the view with center-crop scaling. The drawable ic is shown if the load
     * fails. A null view is ignored.
     */
    public static void loadImage(ImageView iv, @DrawableRes int ic, CharSequence imgUrl) {
        if (iv == null) {
            return;
        }
        RequestBuilder request = Glide.with(iv.getContext()).asDrawable();
        request = request.load(imgUrl);
        ((RequestBuilder) ((RequestBuilder) request.centerCrop()).error(ic)).into(iv);
    }

    /**
     * Maps the four preset scene command strings to localized names and returns any other command
     * unchanged. This must list the same strings as isPresetCommand. A null cmd throws
     * NullPointerException in the switch.
     */
    public static String getLocalizedCommandName(Context context, String cmd) {
        switch (cmd) {
            case "#01#1024@GoHome@8421#10#":
                return context.getString(R.string.come_back_home);
            case "#01#1024@LeftHome@8421#10#":
                return context.getString(R.string.leave_home);
            case "#01#1024@GoodMorning@8421#10#":
                return context.getString(R.string.good_morning);
            case "#01#1024@GoodNight@8421#10#":
                return context.getString(R.string.good_night);
            default:
                return cmd;
        }
    }


    /**
     * AES/CBC/PKCS5Padding over the UTF-8 bytes of content. The key must be exactly 16 bytes and
     * vi must be a 16-byte IV. Any failure in cipher setup or encryption returns null.
     */
    public static byte[] encryptAes(String content, byte[] aeskey, byte[] vi) {
        if (aeskey == null) {
            System.out.print("Key为空null");
            return null;
        }
        if (aeskey.length != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        try {
            SecretKeySpec key1 = new SecretKeySpec(aeskey, "AES");
            IvParameterSpec iv = new IvParameterSpec(vi);

            // PKCS5 padding always adds 1 to 16 bytes. A 5-byte input gives 16 bytes of
            // ciphertext, and a 16-byte input gives 32.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key1, iv);
            return cipher.doFinal(content.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like encryptAes, but encrypts raw bytes with a caller-chosen transformation. aeskey must not
     * be null, because its length is read before the try block.
     */
    public static byte[] encryptAesWithTransform(byte[] content, byte[] aeskey, byte[] vi, String transform) {
        if (aeskey.length != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        try {
            SecretKeySpec key1 = new SecretKeySpec(aeskey, "AES");
            IvParameterSpec iv = new IvParameterSpec(vi);

            // A mode that takes no IV, such as ECB, fails in init because an IV is passed. A
            // NoPadding transform needs input whose length is a multiple of 16. Both failures are
            // caught and return null.
            Cipher cipher = Cipher.getInstance(transform);
            cipher.init(Cipher.ENCRYPT_MODE, key1, iv);
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Picks a cache directory in order: Android/data/<package>/cache on external storage, if
     * preferred, mounted and writable; otherwise the internal cache dir; as a last resort the
     * fixed /data/data path.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        try {
            // These catches map a failing external storage state query to the empty string, so the
            // external branch is simply skipped.
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context)) {
            appCacheDir = new File(new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data"), context.getPackageName()
                    + "/cache/");
            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    // A failed mkdirs clears the choice, so the internal cache fallback below
                    // takes over.
                    appCacheDir = null;
                } else {
                    try {
                        // A .nomedia file keeps the media scanner from indexing cached images.
                        // Failure to create it is ignored because the directory is still usable.
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                    }
                }
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }


    private static boolean hasExternalStoragePermission(Context context) {
        // Checks WRITE_EXTERNAL_STORAGE for the calling process or this app, as getCacheDirectory
        // needs before using external storage.
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Recursive radix-2 Cooley-Tukey FFT. The length of x must be a power of two and at least 1.
     * The parity check runs at each level, so a length of 6 splits into 3 and then throws.
     */
    public static Complex[] computeFft(Complex[] x) {
        int N = x.length;

        // base case
        if (N == 1) return new Complex[]{x[0]};

        // radix 2 Cooley-Tukey FFT
        if (N % 2 != 0) {
            throw new RuntimeException("N is not a power of 2");
        }

        // fft of even terms
        Complex[] q = new Complex[N / 2];
        for (int k = 0; k < N / 2; k++) q[k] = x[2 * k];
        // The recursion always returns a new array, so r does not share storage with q. This is
        // why q can be refilled with the odd terms afterwards.
        Complex[] r = computeFft(q);

        // fft of odd terms
        for (int k = 0; k < N / 2; k++) q[k] = x[2 * k + 1];
        Complex[] s = computeFft(q);

        // combine
        Complex[] y = new Complex[N];
        for (int k = 0; k < N / 2; k++) {
            // The twiddle factor is w = e^(-2πik/N) = cos(kth) + i·sin(kth). The negative angle
            // gives the forward transform.
            double kth = -2 * k * Math.PI / N;
            double cos = Math.cos(kth);
            double sin = Math.sin(kth);
            Complex even = r[k];
            Complex odd = s[k];
            // Butterfly step: y[k] = even + w·odd and y[k + N/2] = even - w·odd, with the complex
            // product w·odd written out in real and imaginary parts.
            y[k] = new Complex(even.real + (cos * odd.real - sin * odd.imaginary),
                    even.imaginary + (odd.real * sin + odd.imaginary * cos));
            y[k + N / 2] = new Complex(even.real - (cos * odd.real - sin * odd.imaginary),
                    even.imaginary - (sin * odd.real + cos * odd.imaginary));
        }
        return y;
    }


    /**
     * Data binding adapter for the app:visibleGone attribute. It uses GONE rather than INVISIBLE,
     * so a hidden view takes no layout space.
     */
    @BindingAdapter("visibleGone")
    public static void setVisibleGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Returns true when the touch lies outside an EditText. The event coordinates are compared
     * directly with the field's window position, so the event must be in window coordinates, for
     * example as seen by the activity's dispatch. Non-EditText views always return false.
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            //判断手指点击位置是否在输入框中
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }


    @NonNull
    public static ArrayList<Object> readableArrayToList(ReadableArray readableArray) {
        ArrayList<Object> arrayList = new ArrayList<>();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Null:
                    arrayList.add(null);
                    break;
                case Boolean:
                    arrayList.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Can be int or double.
                    double number = readableArray.getDouble(i);
                    // Whole numbers are stored as Integer and fractional ones as Double. Example:
                    // 3.0 becomes Integer 3 and 2.5 stays a Double.
                    if (number == Math.rint(number)) {
                        arrayList.add(readableArray.getInt(i));
                    } else {
                        arrayList.add(readableArray.getDouble(i));
                    }
                    break;
                case String:
                    arrayList.add(readableArray.getString(i));
                    break;
                case Map:
                    arrayList.add(readableMapToHashMap(readableArray.getMap(i)));
                    break;
                case Array:
                    arrayList.add(readableArrayToList(readableArray.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object at index: " + i + ".");
            }
        }
        return arrayList;
    }


    @NonNull
    public static HashMap<String, Object> readableMapToHashMap(ReadableMap readableMap) {
        if (readableMap == null) {
            return new HashMap<>();
        }

        HashMap<String, Object> hashMap = new HashMap<>(readableMap.toHashMap());
        for (Iterator<Map.Entry<String, Object>> it = readableMap.getEntryIterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            ReadableType type = readableMap.getType(entry.getKey());
            String key = entry.getKey();
            switch (type) {
                case Null:
                    // Removing the key means a null value reads the same as an absent key
                    // downstream. This differs from readableMapToBundle, which keeps the key with
                    // a null value.
                    hashMap.remove(key);
                    break;
                case Boolean:
                    break;
                case Number:
                    // 检查 value 是否为整形
                    double number = readableMap.getDouble(key);
                    if (number == Math.rint(number)) {
                        hashMap.put(key, readableMap.getInt(key));
                    } else {
                        hashMap.put(key, number);
                    }
                    break;
                case String:
                    break;
                case Map:
                    ReadableMap childMap = readableMap.getMap(key);
                    // Throws NullPointerException if the child value is null even though its type
                    // was reported as Map or Array.
                    Intrinsics.checkNotNull(childMap);
                    hashMap.put(key, readableMapToHashMap(childMap));
                    break;
                case Array:
                    ReadableArray childArray = readableMap.getArray(key);
                    Intrinsics.checkNotNull(childArray);
                    hashMap.put(key, readableArrayToList(childArray));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }

        }
        return hashMap;
    }

    @Nullable
    public static Bundle readableMapToBundle(@Nullable ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        Bundle bundle = new Bundle();
        while (iterator.hasNextKey()) {
            String nextKey = iterator.nextKey();
            ReadableType type = readableMap.getType(nextKey);
            switch (type) {
                case Null:
                    // Keeps the key with a null string value, so Bundle.containsKey still reports
                    // it.
                    bundle.putString(nextKey, null);
                    break;
                case Boolean:
                    bundle.putBoolean(nextKey, readableMap.getBoolean(nextKey));
                    break;
                case Number:
                    // Can be int or double.
                    double number = readableMap.getDouble(nextKey);
                    if (number == Math.rint(number)) {
                        // The cast is used only when the value has no fraction, so 4.0 is stored
                        // with putInt as 4. A fractional value is stored with putDouble.
                        bundle.putInt(nextKey, (int) number);
                    } else {
                        bundle.putDouble(nextKey, number);
                    }
                    break;
                case String:
                    bundle.putString(nextKey, readableMap.getString(nextKey));
                    break;
                case Map:
                    bundle.putBundle(nextKey, readableMapToBundle(readableMap.getMap(nextKey)));
                    break;
                case Array:
                    bundle.putSerializable(nextKey, toNullableList(readableMap.getArray(nextKey)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object with key: " + nextKey + ".");
            }

        }
        return bundle;
    }

    @Nullable
    public static ArrayList toNullableList(@Nullable ReadableArray readableArray) {
        if (readableArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Null:
                    arrayList.add(null);
                    break;
                case Boolean:
                    arrayList.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    // Can be int or double.
                    double number = readableArray.getDouble(i);
                    if (number == Math.rint(number)) {
                        arrayList.add((int) number);
                    } else {
                        arrayList.add(number);
                    }
                    break;
                case String:
                    arrayList.add(readableArray.getString(i));
                    break;
                case Map:
                    arrayList.add(readableMapToBundle(readableArray.getMap(i)) );
                    break;
                case Array:
                    arrayList.add(toNullableList(readableArray.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object in array.");
            }
        }
        return arrayList;
    }


    public static MapModel convertMapToModel(ReadableMap map) {
        // Converts the map to a HashMap, serializes it to JSON and parses the JSON as a MapModel.
        // If parsing yields null, an empty model is returned, so the result is never null.
        String s = JsonUtils.toJson(AppUtils.readableMapToHashMap(map));
        MapModel user = JsonUtils.fromJson(s, MapModel.class);
        if (user == null) {
            user = new MapModel();
        }
        return user;
    }

    /**
     * Reads an Android system property through reflection on the hidden SystemProperties.get(key,
     * default). If the class or method is unavailable or the call fails, the default is returned.
     */
    public static String getSystemProperty(String key, String defaultVal) {

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            defaultVal = (String) (get.invoke(c, key, defaultVal));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultVal;

    }


    /**
     * Ids 0 to 17 select background bg_scene_(id+1) and store the id as the view's tag, so the
     * current choice can be read back later. Any other id returns early and leaves the image and
     * the tag unchanged.
     */
    public static void setSceneBackground(int id, ImageView imageView) {
        int backgroundId = 0;
        switch (id) {
            case 0:
                backgroundId = R.mipmap.bg_scene_1;
                imageView.setTag(0);
                break;
            case 1:
                backgroundId = R.mipmap.bg_scene_2;
                imageView.setTag(1);
                break;
            case 2:
                backgroundId = R.mipmap.bg_scene_3;
                imageView.setTag(2);
                break;
            case 3:
                backgroundId = R.mipmap.bg_scene_4;
                imageView.setTag(3);
                break;
            case 4:
                backgroundId = R.mipmap.bg_scene_5;
                imageView.setTag(4);
                break;
            case 5:
                backgroundId = R.mipmap.bg_scene_6;
                imageView.setTag(5);
                break;
            case 6:
                backgroundId = R.mipmap.bg_scene_7;
                imageView.setTag(6);
                break;
            case 7:
                backgroundId = R.mipmap.bg_scene_8;
                imageView.setTag(7);
                break;
            case 8:
                backgroundId = R.mipmap.bg_scene_9;
                imageView.setTag(8);
                break;
            case 9:
                backgroundId = R.mipmap.bg_scene_10;
                imageView.setTag(9);
                break;
            case 10:
                backgroundId = R.mipmap.bg_scene_11;
                imageView.setTag(10);
                break;
            case 11:
                backgroundId = R.mipmap.bg_scene_12;
                imageView.setTag(11);
                break;
            case 12:
                backgroundId = R.mipmap.bg_scene_13;
                imageView.setTag(12);
                break;
            case 13:
                backgroundId = R.mipmap.bg_scene_14;
                imageView.setTag(13);
                break;
            case 14:
                backgroundId = R.mipmap.bg_scene_15;
                imageView.setTag(14);
                break;
            case 15:
                backgroundId = R.mipmap.bg_scene_16;
                imageView.setTag(15);
                break;
            case 16:
                backgroundId = R.mipmap.bg_scene_17;
                imageView.setTag(16);
                break;
            case 17:
                backgroundId = R.mipmap.bg_scene_18;
                imageView.setTag(17);
                break;
            default:
                return;
        }
        imageView.setImageResource(backgroundId);
    }


    public static void saveServiceLocation(String location) {
        // Saved asynchronously, as with the other preferences; getServiceLocation reads the same
        // key.
        SPUtils.getInstance().put("STORAGE_KEY_SERVICE_LOCATION", location, false);
    }

    public static String getServiceLocation() {
        String tag = SPUtils.getInstance().getString("STORAGE_KEY_SERVICE_LOCATION", "");
        // One stored alias is reported as "CN", so callers such as toServiceLocation see the same
        // value as a real CN setting.
        if ("EXAMPLECO".equals(tag)) {
            return "CN";
        }
        return tag;
    }

    /**
     * Returns the empty string when the map is null or the key is absent.
     */
    public static String getStringOrEmpty(ReadableMap map, String key) {
        String srcMail = "";
        if (map != null && map.hasKey(key)) {
            srcMail = map.getString(key);
        }
        return srcMail;
    }

    /**
     * "CN" maps to CN and "EUR" to DE. Every other value, including the empty string, falls back
     * to US. A null argument throws NullPointerException in the switch.
     */
    public static ArgSystemSettings.ServiceLocation toServiceLocation(String serverLocation) {
        switch (serverLocation) {
            case "CN":
                return ArgSystemSettings.ServiceLocation.CN;
            case "EUR":
                return ArgSystemSettings.ServiceLocation.DE;
            default:
                return ArgSystemSettings.ServiceLocation.US;

        }
    }

    /**
     * Case-insensitive prefix test, done by uppercasing the serial number first. Null or empty
     * input gives false.
     */
    public static boolean isVendorPrefixed(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        return sn.toUpperCase().startsWith("EXAMPLECO_");
    }

    /**
     * Returns true below API 31 without checking anything. On API 31 and later, each listed
     * permission must be declared in the manifest and also granted at runtime.
     */
    public static boolean areBluetoothPermissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
            };
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();

            String packageName = ActivityStack.getApp().getPackageName();
            PackageManager pm = ActivityStack.getApp().getPackageManager();

            List<String> deniedPermissions;
            try {
                // deniedPermissions actually holds the permissions this package declares in its
                // manifest. If the package lookup fails, it is empty and every check below fails.
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                String[] permissionss = packageInfo.requestedPermissions;
                deniedPermissions = permissionss == null ? Collections.<String>emptyList() : Arrays.asList(permissionss);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                deniedPermissions = Collections.emptyList();
            }
            for (String p : permissions) {
                boolean rationale = false;
                // 权限组名展开为具体权限
                String[] aPermissions;
                if (p == null) {
                    aPermissions = new String[0];
                } else {
                    switch (p) {
                        case "LOCATION":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.LOCATION);
                            break;
                        case "SENSORS":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.SENSORS);
                            break;
                        case "STORAGE":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
                            break;
                        case "SMS":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.SMS);
                            break;
                        case "PHONE":
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                aPermissions = PermissionConstants.getPermissions(PermissionConstants.PHONE);
                                break;
                            }
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.PHONE);
                            break;
                        case "ACTIVITY_RECOGNITION":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.ACTIVITY_RECOGNITION);
                            break;
                        case "CONTACTS":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.CONTACTS);
                            break;
                        case "CALENDAR":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.CALENDAR);
                            break;
                        case "MICROPHONE":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.MICROPHONE);
                            break;
                        case "CAMERA":
                            aPermissions = PermissionConstants.getPermissions(PermissionConstants.CAMERA);
                            break;
                        default:
                            aPermissions = new String[]{p};
                            break;
                    }
                }
                for (String permission : aPermissions) {
                    // A permission found in the manifest list is moved to granted, which here
                    // means still to be checked at runtime.
                    if (deniedPermissions.contains(permission)) {
                        rationale = true;
                        granted.add(permission);
                    }
                }

                // A permission whose expansion has no declared entry is recorded as missing. One
                // such entry makes the method return false.
                if (!rationale) {
                    denied.add(p);
                    Log.e("PermissionUtils", "U should add the permission of " + p + " in manifest.");
                }
            }
            Pair<List<String>, List<String>> result = Pair.create(granted, denied);
            if (!result.second.isEmpty()) {
                return false;
            }
            for (String p : result.first) {
                // Each declared permission is then checked at runtime, and any one that is not
                // granted gives false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ActivityStack.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getEmuiVersion() {
        String prop = "ro.build.version.emui";
        // Returns the property's value, or the empty string when it is not set or cannot be read.
        String emuiVer = !TextUtils.isEmpty(getSystemProperty(prop, "")) ? getSystemProperty(prop, "") : "";

        return emuiVer;
    }

    /**
     * For the US service location, treats a HH:mm:ss string as local time and rewrites it in UTC.
     * For CN, other locations, empty input or unparsable text it returns the input unchanged.
     */
    public static String formatTimeForLocation(String originTime) {
        if (TextUtils.isEmpty(originTime)) {
            return originTime;
        }
        if (ArgSessionManager.sharedInstance().systemSettings.serviceLocation == ArgSystemSettings.ServiceLocation.CN) {
            return originTime;
        } else if (ArgSessionManager.sharedInstance().systemSettings.serviceLocation == ArgSystemSettings.ServiceLocation.US) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
            Date parse = null;
            try {
                // Parsing happens before the time zone is changed, so the input is read in the
                // device's default zone.
                parse = inputFormat.parse(originTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return originTime;
            }
            TimeZone utc = TimeZone.getTimeZone("UTC");
            // Switching the same formatter to UTC makes format shift the time. Example: with a
            // UTC+8 default zone, "08:30:00" becomes "00:30:00".
            inputFormat.setTimeZone(utc);
            String format = inputFormat.format(parse);
            return format;
        }

        return originTime;
    }

    /**
     * Checks a handshake response frame. Byte 0 must be 0xAA, bytes 1 and 2 give the payload
     * length low byte first, byte 3 is skipped, and the payload starts at byte 4. The result is
     * true when the payload decrypts to a non-null value.
     */
    public static boolean resolveHandshakeResult(byte[] responseData, RhythmService rhythmService) {
        boolean result = false;
        try {
            // 解析数据
            int syncHeader = (responseData[0] & 0xFF);
            if (syncHeader != 0xAA) {
                Log.e("udp_debug", "syncHeader is not 0xAA, abandon it");
                return false;
            }
            // Example: byte 1 = 0x20 and byte 2 = 0x00 give a length of 32. A frame shorter than 4
            // + length bytes throws inside the try and returns false.
            int encodeDataLength = ((responseData[2] & 0xFF) << 8) + (responseData[1] & 0xFF);
            Log.d("udp_debug", "handleReceiveData encodeDataLength=" + encodeDataLength);
            int startIndex = 4;
            byte[] encodeData = new byte[encodeDataLength];
            System.arraycopy(responseData, startIndex, encodeData, 0, encodeDataLength);
            byte[] decodeHandShakeData;
            // Before a session key is set, the initial key serves as both the key and the IV.
            // After that, the session key and its own IV are used.
            if (rhythmService.aesKey == null) {
                decodeHandShakeData = ActivityStack.decryptAes(encodeData, rhythmService.initAesKey, "AES/CBC/PKCS5Padding", rhythmService.initAesKey);
            } else {
                decodeHandShakeData = ActivityStack.decryptAes(encodeData, rhythmService.aesKey, "AES/CBC/PKCS5Padding", rhythmService.aesIv);
            }
            Log.d("udp_debug", "handleReceiveData decodeData=" + ByteUtils.bytesToHex(decodeHandShakeData));
            if (decodeHandShakeData != null) {
                result = true;
            } else {
                Log.e("udp_debug", "handshake failed");
            }
        } catch (Exception e) {
            Log.e("udp_debug", "resolveHandshakeCmdResult failed:" + e.getMessage());
        }
        return result;
    }


    /**
     * Runs the permission request on the main thread and returns the subscription, which the
     * caller can dispose to stop it. Results go to the listener, and the deny dialog is shared by
     * the result and completion handlers.
     */
    public static Disposable requestPermissions(@NonNull FragmentActivity activity, PermissionListener permissionListener,
                                           String... permissions) {
        PermissionDenyDialog.Builder permissionDialog = new PermissionDenyDialog.Builder(activity);
        Objects.requireNonNull(activity, "item is null");
        // The single activity value is passed to PermissionRequestFunction with the requested
        // permissions. Its results reach PermissionResultConsumer, errors reach
        // PermissionErrorConsumer, and completion runs PermissionDenyRunnable.
        Disposable disposable = new ObservableJust<>(activity)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new PermissionRequestFunction(permissions), false, Integer.MAX_VALUE)
                .subscribe(new PermissionResultConsumer(permissionListener, permissionDialog),
                        PermissionErrorConsumer.INSTANCE,
                        new PermissionDenyRunnable(permissionDialog, activity),
                        Functions.emptyConsumer());
        return disposable;
    }

    /**
     * Looks up a string resource named "code_" plus the code, for example "code_1001". If no such
     * resource exists, it returns the fallback string data.
     */
    public static String getErrorMessage(Context context, int code, @StringRes int data) {
        String id = "code_" + code;
        int string_id = ActivityStack.getApp().getResources().getIdentifier(id, "string", ActivityStack.getApp().getPackageName());
        if (string_id == 0) {
            return context.getString(data);
        } else {
            return context.getString(string_id);
        }
    }

    /**
     * Builds schedule text from day numbers 1 to 7, which map to weekNames[0..6]. Null or empty
     * input gives the run-once text and exactly 7 entries give the every-day text. Otherwise the
     * days are joined with commas, for example {1,3} gives the first and third names.
     */
    public static String formatWeekDays(final Context context, int[] days) {
        String[] weekNames = context.getResources().getStringArray(R.array.array_week);
        if (days == null || days.length == 0) {
            return context.getString(R.string.execute_once);
        } else if (days.length == 7) {
            return context.getString(R.string.every_day);
        } else {
            StringBuilder sb = new StringBuilder();
            int count = 0;
            for (int i = 0; i < days.length; i++) {
                // Exactly 5 entries, all from 1 to 5, give the working-day text; exactly 2
                // entries, both 6 or 7, give the weekend text. Duplicates are counted, so {6,6}
                // also gives the weekend text. A mixed set such as {1,2,3,4,6} falls through to
                // the list.
                if (days.length == 5) {
                    if (days[i] == 1 || days[i] == 2 || days[i] == 3 || days[i] == 4 || days[i] == 5) {
                        count++;
                        if (count == days.length) {
                            return context.getString(R.string.working_day);
                        }
                    }
                } else if (days.length == 2) {
                    if (days[i] == 6 || days[i] == 7) {
                        count++;
                        if (count == days.length) {
                            return context.getString(R.string.weekend);
                        }
                    }
                }
                // Numbers outside 1 to 7 add nothing. A comma goes after every day except the one
                // in the last position.
                if (days[i] == 1) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[0]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[0]).append(",").toString());
                    }
                } else if (days[i] == 2) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[1]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[1]).append(",").toString());
                    }
                } else if (days[i] == 3) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[2]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[2]).append(",").toString());
                    }
                } else if (days[i] == 4) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[3]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[3]).append(",").toString());
                    }
                } else if (days[i] == 5) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[4]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[4]).append(",").toString());
                    }
                } else if (days[i] == 6) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[5]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[5]).append(",").toString());
                    }
                } else if (days[i] == 7) {
                    if (i == days.length - 1) {
                        sb.append(weekNames[6]);
                    } else {
                        sb.append(new StringBuilder().append(weekNames[6]).append(",").toString());
                    }
                }
            }
            return sb.toString();
        }
    }

    /**
     * Compares only the part after the last dot, or the whole string if it has no dot, with 103.
     * Example: "1.0.104" gives true, while "2.103" and "1.2.x" give false. Null or non-numeric
     * input gives false.
     */
    public static boolean isVersionAbove103(String version) {
        try {
            int i = 0;
            if (version.contains(".")) {
                int firstIndex = version.lastIndexOf(".");
                String subVersion = version.substring(firstIndex + 1);
                i = Integer.parseInt(subVersion);
            } else {
                i = Integer.parseInt(version);
            }
            if (i > 103) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Creates an empty IMG_<millis>.jpg. The folder is chosen in order: public DCIM if it exists,
     * then DCIM/Camera, then the cache directory chosen by getCacheDirectory. An existing file
     * with the same name is returned as it is.
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = null;
        if (TextUtils.equals(Environment.getExternalStorageState(),
                Environment.MEDIA_MOUNTED)) {
            // 创建一个新文件并存储图片
            dir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!dir.exists()) {
                dir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
                                + "/Camera");
                // Without this fallback the file would be created in a directory that does not
                // exist, and createNewFile would throw IOException.
                if (!dir.exists()) {
                    dir = getCacheDirectory(context, true);
                }
            }
        } else {
            dir = getCacheDirectory(context, true);
        }
        File imageFile = new File(dir, "IMG_"
                + System.currentTimeMillis() + ".jpg");
        if (!imageFile.exists()) {
            imageFile.createNewFile();
        }
        return imageFile;
    }

    /**
     * True only for the four preset scene command strings, the same ones getLocalizedCommandName
     * translates. Null or empty input gives false.
     */
    public static boolean isPresetCommand(String mapsCmd) {
        if (TextUtils.isEmpty(mapsCmd)) {
            return false;
        }
        switch (mapsCmd) {
            case "#01#1024@GoodMorning@8421#10#":
                return true;
            case "#01#1024@GoodNight@8421#10#":
                return true;
            case "#01#1024@GoHome@8421#10#":
                return true;
            case "#01#1024@LeftHome@8421#10#":
                return true;
        }
        return false;
    }

}
