/*
 * Exposes utilcode helpers as static methods. Each one forwards its arguments unchanged and
 * returns the library's result, except formatVersion and inflateView, which do their work here.
 * getApp, getAppContext and getContext return the same Application object. equals and isEqual are
 * the same null-safe comparison, and decrypt and decryptAes are the same AES call. Nothing here
 * holds state.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's activity stack and application helpers. blankj's utilcode tracks the running
 * activities (it registers for the application's activity callbacks on first use) and does the
 * work; this class gives the app one name for it.
 */
public final class ActivityStack {

    /**
     * The constructor is private, so the class is only a holder of static methods.
     */
    private ActivityStack() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** The newest activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Finishes every open activity. */
    public static void clearAll() {
        ActivityUtils.finishAllActivities();
    }

    public static String getString(int resId) {
        return StringUtils.getString(resId);
    }

    public static int getColor(int colorId) {
        return ColorUtils.getColor(colorId);
    }

    /**
     * Scales by the display density and rounds to whole pixels: 16 dp at density 2.0 gives 32 px.
     */
    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getVersion() {
        return AppUtils.getAppVersionName();
    }

    public static void openAppSettings() {
        AppUtils.launchAppDetailsSettings();
    }

    public static Intent getAppDetailsSettingsIntent(String packageName, boolean newTask) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, newTask);
    }

    public static boolean equals(Object a, Object b) {
        // Null-safe: two nulls are equal, a single null is unequal, and otherwise a.equals(b)
        // decides.
        return ObjectUtils.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return ObjectUtils.equals(a, b);
    }

    public static boolean isKeyMatch(CharSequence expected, CharSequence key) {
        // Compares the characters of both sequences, so a String and a StringBuilder with the same
        // text match. Two nulls also match.
        return StringUtils.equals(expected, key);
    }

    public static String formatVersion(String version) {
        // A null version becomes empty text; any other value is returned unchanged.
        return version == null ? "" : version;
    }

    public static View inflateView(ViewGroup parent, int layoutId) {
        // With attachToRoot false, parent supplies the layout params but the view is not added, so
        // the caller must add it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * The transformation names mode and padding, for example AES/CBC/PKCS5Padding, and iv is used
     * by modes that need one. The key length picks AES-128, 192 or 256.
     */
    public static byte[] encrypt(byte[] data, byte[] key, String transformation, byte[] iv) {
        return EncryptUtils.encryptAES(data, key, transformation, iv);
    }

    public static byte[] decrypt(byte[] data, byte[] key, String transformation, byte[] iv) {
        return EncryptUtils.decryptAES(data, key, transformation, iv);
    }

    public static byte[] decryptAes(byte[] data, byte[] key, String transformation, byte[] iv) {
        return EncryptUtils.decryptAES(data, key, transformation, iv);
    }

    public static void unzip(File zip, File destDir) throws IOException {
        ZipUtils.unzipFile(zip, destDir);
    }
}
