/*
 * Converts between forms of Wi-Fi addresses: the Wi-Fi manager's integer IP becomes a dotted
 * string and an InetAddress, a colon-separated BSSID becomes bytes, and a run of raw bytes becomes
 * an InetAddress.
 */
package com.dorlavex.yaokansdk.esptouch.util;

import app.text.TextHelper;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EspNetUtil {

	private static String formatIp(int i) {
		byte[] b = intToBytes(i);

		String ip = "";

		for (int j = b.length - 1; j >= 0; j--) {
			ip = TextHelper.newBuilderWithString(ip).append((b[j] & 0xFF)).toString();
            
			if (j > 0) {
				ip = TextHelper.concatTwoStrings(ip, ".");
            }

		}

		return ip;
	}

	private static byte[] intToBytes(int i) {
		byte[] b = new byte[4];

		for (int j = 0; j < 4; j++) {
			// The order is big-endian, so b[0] holds bits 31 to 24.
			b[j] = (byte) ((i >>> (8 * (3 - j))) & 0xff);
        }

		return b;
	}

	public static InetAddress getLocalInetAddress(Context context) {
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();

		String ipwifi = formatIp(info.getIpAddress());

		InetAddress address = null;

		try {
			// A numeric literal is parsed without a name lookup; if parsing fails, null is
			// returned.
			address = InetAddress.getByName(ipwifi);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		return address;
	}

	public static byte[] parseBssid2bytes(String bssid) {
		String[] bssidSplits = bssid.split(":");
		byte[] result = new byte[bssidSplits.length];
		for (int i = 0; i < bssidSplits.length; i++) {
			// Each part is read as hex and then narrowed, so "a4" gives 164 and then the byte -92;
			// a part that isn't hex throws NumberFormatException.
			result[i] = (byte) Integer.parseInt(bssidSplits[i], 16);
		}

		return result;
	}

	public static InetAddress parseInetAddr(final byte[] inetAddrBytes, final int from, final int to) {
		StringBuilder stringBuilder = new StringBuilder();
		// The loop treats to as a count of bytes starting at from, so from=2 and to=4 read indexes
		// 2 to 5.
		for (int i = 0; i < to; i++) {
			stringBuilder.append(Integer.toString(inetAddrBytes[from + i] & 0xFF));
			if (i != to - 1) {
				stringBuilder.append('.');
			}
		}

		InetAddress inetAddress = null;
		try {
			inetAddress = InetAddress.getByName(stringBuilder.toString());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return inetAddress;
	}
}
