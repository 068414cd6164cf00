/*
 * Static helpers that convert between bytes, uppercase hex strings, ints and UUIDs, with no shared
 * state. Bytes become two hex digits each, and hex text is parsed back two characters at a time.
 * Ints are read from hex in a byte order the caller chooses, but are always written little-endian.
 */
package app.home.helper;

import com.blankj.utilcode.util.ConvertUtils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.UUID;

public class ByteUtils {
    /**
     * 将byte转换为16进制字符串
     *
     * @param b 输入数据
     * @return 输出16进制字符串
     */
    public static String byteToHex(byte b) {
        // Masking with 0x0F after the shift removes sign extension. For example, (byte)0xA5 is
        // -91, and -91 >> 4 is 0xFFFFFFFA; masking gives 0xA, so 'A'. The low nibble is 5, so the
        // result is "A5".
        return String.format("%s%s", "0123456789ABCDEF".charAt((b >> 4) & 0x0F),
                "0123456789ABCDEF".charAt(b & 0x0F));
    }

    /**
     * 将散列字节数组转换为16进制字符串
     *
     * @param bytes 输入数据
     * @return 输出16进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // Null or empty input gives null, not "", so callers must check for null.
        String encodeString = null;
        if (bytes != null && bytes.length != 0) {
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(byteToHex(b));
            }
            encodeString = sb.toString();
        }
        return encodeString;
    }

    // 要取正确的数值，即要根据字节序，将各个字节移到正确的位置，
    // 且最多是4个字节，因为java int是32位的
    public static int stringToInt(String strValue, ByteOrder order) {
        int intValue = 0;
        byte bSource[] = ConvertUtils.hexString2Bytes(strValue);
        // At most the first four bytes are used, and any extra bytes are ignored. For example,
        // "0102030405" reads only 01 02 03 04.
        int i = bSource.length >= 4 ? 4 : bSource.length;
        int num1 = 0;
        // For the bytes 01 02, little-endian gives 0x01 | 0x02<<8 = 513. Big-endian uses i = 2 and
        // gives 0x01<<8 | 0x02 = 258.
        for (int x = 0; x < i; x++) {
            // 1个字节 占8位   如果 4个字节需要循环4次 每次移位8位 最大移位 3*8
            // 再&FF 取低八位
            num1 = 0xFF & bSource[x];
            // A null order matches neither branch, so the result stays 0.
            if (order == ByteOrder.LITTLE_ENDIAN) {
                num1 <<= (8 * x);  //小端模式  低位字节放在内存低端  高位字节放在内存高段
                intValue |= num1;
            } else if (order == ByteOrder.BIG_ENDIAN) {
                num1 <<= (8 * (i - x - 1));  //大端模式  低位字节放内存高端,即向左移  高位字节放内存低段即向右移
                intValue |= num1;
            }
        }
        return intValue;
    }

    /**
     * 16进制表示的字符串转换为字节数组
     *
     * @param String 16进制表示的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexToBytes(String String) {
        // Null or empty text gives null.
        if (TextUtils.isEmpty(String)) {
            return null;
        }

        try {
            // The length is halved and rounded down, so an odd final character is dropped. For
            // example, "ABC" gives the single byte 0xAB.
            int byteSize = String.length() / 2;
            byte[] result = new byte[byteSize];
            for (int i = 0; i < byteSize; i++) {
                // Each pair parses to a value from 0 to 255, and byteValue wraps values above 127.
                // For example, "FF" gives 255, which becomes -1.
                result[i] = Integer.valueOf(String.substring(i * 2, i * 2 + 2), 16).byteValue();
            }
            return result;
        } catch (NumberFormatException e) {
            // A pair that is not hex, such as "ZZ", makes the whole call return null, not a
            // partial array.
            e.printStackTrace();
            return null;
        }
    }

    // UUID 转化为byte
    public static byte[] uuidToBytes(UUID uuid) {
        // The result is 16 bytes: the 8 most significant bytes, then the 8 least, each written
        // big-endian by writeLong.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16);
        DataOutputStream dataOutput = new DataOutputStream(outputStream);
        try {
            dataOutput.writeLong(uuid.getMostSignificantBits());
            dataOutput.writeLong(uuid.getLeastSignificantBits());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    // int类型转化为byte[] 适合小字节序
    public static byte[] intToBytes(int val) {
        // The lowest byte goes first. For example, 0x12345678 gives 78 56 34 12.
        byte[] dst = new byte[4];
        dst[0] = (byte) (val & 0xFF);
        dst[1] = (byte) ((val >> 8) & 0xFF);
        dst[2] = (byte) ((val >> 16) & 0xFF);
        dst[3] = (byte) ((val >> 24) & 0xFF);
        return dst;
    }
}
