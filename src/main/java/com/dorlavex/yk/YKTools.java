/*
 * Turns text into a masked Base64 string and back, using one XOR routine for both directions.
 */
package com.dorlavex.yk;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 设备报文编解码：按类型(5 设备指令, 6 学习码上传)生成的密钥流与 UTF-8 字节逐一异或，再以 MIME Base64 表示
 * (每 76 字符换行，调用方自行去掉换行)。decode 是 encode 的逆运算，无法解码时返回空串。
 */
public class YKTools {

    public String encode(int type, String text) {
        if (text == null) {
            return "";
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        mask(type, bytes);
        return Base64.getMimeEncoder().encodeToString(bytes);
    }

    public String decode(int type, String code) {
        if (code == null || code.trim().isEmpty()) {
            return "";
        }
        try {
            // The MIME decoder skips line separators, so wrapped encode output decodes directly;
            // malformed Base64 throws and yields "".
            byte[] bytes = Base64.getMimeDecoder().decode(code.trim());
            mask(type, bytes);
            // Invalid UTF-8 after unmasking becomes replacement characters rather than an error.
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The keystream depends only on type and byte index, so masking twice restores the input. For
     * type 5, k starts at 0x5A ^ 0x91 = 203, and byte 0 is XORed with (203*33+0+5) & 0xFF = 48.
     */
    private static void mask(int type, byte[] bytes) {
        int k = 0x5A ^ (type * 0x1D);
        for (int i = 0; i < bytes.length; i++) {
            k = (k * 33 + i + type) & 0xFF;
            bytes[i] ^= (byte) k;
        }
    }
}
