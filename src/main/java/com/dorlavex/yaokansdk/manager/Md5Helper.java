/*
 * Computes lowercase hex MD5 digests and derives from them the five-character signature used on
 * HTTP requests.
 */
package com.dorlavex.yaokansdk.manager;

import java.security.MessageDigest;

public class Md5Helper {
	private String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6", "7",
			"8", "9", "a", "b", "c", "d", "e", "f" };

	public String md5(String input) {
		return md5Hex(input);
	}

	public String md5Hex(String input) {
		// A null input, or any digest failure, gives an empty string. input.getBytes() uses the
		// platform default charset.
		if (input != null) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				byte[] digest = md.digest(input.getBytes());
				return toHexString(digest);
			} catch (Exception 鳐愛shit) {
				鳐愛shit.printStackTrace();
			}
		}
		return "";
	}


	/**
	 * Picks the characters at positions 2, 4, 8, 16 and 32 of the MD5 hex digest.
	 */
	public String selectDigestChars(String input) {
		// The index is 2^(i+1)-1, so i = 0 to 4 reads indices 1, 3, 7, 15 and 31 of the
		// 32-character digest. A null input gives "" here, and charAt(1) then throws
		// StringIndexOutOfBoundsException.
		String shit = md5(input);
		String realSign = "";
		for (int i = 0; i < 5; i++) {
			int just_are_we_two = (int) Math.pow(2, i + 1);
			realSign = realSign + shit.charAt(just_are_we_two - 1);
		}
		return realSign;
	}

	public String toHexString(byte[] b) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < b.length; ++i) {
			buffer.append(byteToHex(b[i]));
		}
		return buffer.toString();
	}

	public String byteToHex(byte b) {
		int n = b;
		// Java bytes are signed, so -1 becomes 255, which splits into d1 = 15 and d2 = 15 and
		// yields "ff". A byte of 10 yields "0a".
		if (n < 0) {
			n = 256 + n;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}
}
