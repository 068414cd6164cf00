/*
 * Encrypted key-value storage on top of PreferencesUtils. saveEncryptData encrypts with AES-CBC
 * under a key derived from the session's appKey and appSecret and stores the IV plus ciphertext as
 * Base64. getDecrytData reverses this, and deleteEncryptData removes the entry. The session
 * settings must be set before any call.
 */
package com.dorrovo.argracesdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dorrovo.argracesdk.utils.PreferencesUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密存储：值以 AES 加密（密钥取自 appKey 与 appSecret）后存入 SDK 的本地存储
 */
public class ArgStorage {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private Context context() {
        return ArgSessionManager.sharedInstance().systemSettings.context;
    }

    /**
     * SHA-256 of "appKey:appSecret", cut to 16 bytes, gives an AES-128 key; changing either
     * setting makes earlier entries undecryptable.
     */
    private SecretKeySpec key() throws Exception {
        ArgSystemSettings settings = ArgSessionManager.sharedInstance().systemSettings;
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((settings.appKey + ":" + settings.appSecret).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public void saveEncryptData(String key, String value) {
        // A fresh random IV per save means the same value never produces the same stored text
        // twice.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] encrypted;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            // A null value throws inside the try and is rethrown as IllegalStateException like any
            // cipher failure.
            encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Stored layout is the 16-byte IV followed by the ciphertext: "abc" pads to 16 bytes,
        // giving 32 bytes and 44 Base64 characters.
        byte[] data = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
        PreferencesUtils.putString(context(), key, Base64.encodeToString(data, Base64.NO_WRAP));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getDecrytData(String key) throws Exception {
        String stored = PreferencesUtils.getString(context(), key);
        // An empty stored string is also treated as absent.
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is read back from the first 16 bytes; decrypting with a different key or
        // truncated data throws to the caller.
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    public void deleteEncryptData(String key) {
        PreferencesUtils.remove(context(), key);
    }
}
