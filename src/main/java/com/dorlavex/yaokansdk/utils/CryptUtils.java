/*
 * Static helpers convert between comma-separated integer strings, int arrays, hex strings and
 * bytes. A table-driven decoder reads two-character pairs as nibble positions in a code table, and
 * getBigValue joins two such bytes into a 16-bit value.
 */
package com.dorlavex.yaokansdk.utils;

import java.util.regex.Pattern;

public class CryptUtils {
	/**
	 * 字符串转INT值组
	 */
	public static int[] String2Int(String str) {
		// Pieces that fail to parse become 0, e.g. "3,x,5" gives {3,0,5}; split drops trailing
		// empty pieces, so "1,2," gives {1,2}.
		String[] cmds = str.split(",");
		int[] ints = new int[cmds.length];
		for (int i = 0; i < cmds.length; i++) {
			ints[i] = CInt(cmds[i], 0);
		}
		return ints;
	}

	public static int CInt(String v, int preValue) {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException nfe) {
		}
		return preValue;
	}

	/**
	 * 字节数组转16进制字符串
	 * 
	 * 
	 * @return 16进制字符串
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input returns null, not an empty string.
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v).toUpperCase();
			// Values below 16 get a leading zero so each byte is two uppercase chars, e.g. 10
			// becomes "0A".
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * 去掉字符串的头两个字符
	 */
	public static String d(String str) {
		// Throws if str is shorter than two characters; exactly two gives "".
		return str.substring(2);
	}

	/**
	 * 获取int值
	 */
	public static int getBigValue(String codetable, String tempStr, int spoint) {
		// Reads the two pairs that follow pair spoint: for spoint 0 it takes chars 2-3 and 4-5,
		// and pairs decoding to 1 and 2 give 1*256+2 = 258.
		char c1 = tempStr.charAt((spoint + 1) * 2);
		char c2 = tempStr.charAt((spoint + 1) * 2 + 1);
		char c3 = tempStr.charAt((spoint + 2) * 2);
		char c4 = tempStr.charAt((spoint + 2) * 2 + 1);

		// 将2个转换成字节类型
		int val1 = getBufferValue(codetable, c1, c2) & 0xff;
		int val2 = getBufferValue(codetable, c3, c4) & 0xff;
		// 求得byte的值
		int tempvalue = val1 * 256 + val2;

		return tempvalue;
	}

	/**
	 * 获取字节值
	 */
	public static byte getBufferValue(String codetable, char chr1, char chr2) {
		int par1 = codetable.indexOf(chr1);
		int par2 = codetable.indexOf(chr2);
		byte value;
		if (par1 >= 0 && par2 >= 0) {
			// Each char's index in codetable is one nibble, e.g. indexes 1 and 10 give 26; if
			// either char is missing the byte is 0.
			value = (byte) (par1 * 16 + par2);
		} else {
			value = 0;
		}

		return value;
	}

	/**
	 * 将数据转为字符串
	 */
	public static String int2Str(int[] datas) {
		String res = "";
		for (int i = 0; i < datas.length; i++) {
			// A comma goes before every element but the first, so {1,2} gives "1,2", and an empty
			// array gives "".
			if (res.equals("")) {
				res = datas[i] + "";
			} else {
				res += "," + datas[i];
			}
		}
		return res;
	}

	/**
	 * 匹配英文、数字和逗号
	 */
	public static boolean matcherEncodeNum(String str) {
		return Pattern.matches("[a-zA-Z0-9,]+", str);
	}

	/**
	 * 匹配英文和数字
	 */
	public static boolean matcherDecodeNum(String str) {
		return Pattern.matches("[a-zA-Z0-9]+", str);
	}

	/**
	 * 字符串转换byte类型
	 * 
	 */
	public static byte[] string2Byte(String hexStr) {
		// An odd final char is ignored and a non-hex pair throws NumberFormatException; "0AFF"
		// gives {10, -1}.
		int len = (hexStr.length() / 2);
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2),
					16).byteValue();
		return result;
	}
}
