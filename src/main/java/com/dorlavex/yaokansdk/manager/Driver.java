/*
 * Builds command strings for the device named by did and publishes each one through
 * WANManager.publishDown. Light, version, reset, voice and mic commands are fixed four-character
 * codes sent as they are. RF study, registration, remote download, deletion and code sending first
 * pass a payload through YKTools.encode(5, ...) and then prepend a two-character header.
 * getQueryCode builds the same kind of string but returns it instead of sending it.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.HardDeleteRc;
import com.dorlavex.yaokansdk.model.HardDownloadRc;
import com.dorlavex.yaokansdk.model.HardSendCode;
import com.dorlavex.yk.YKTools;

public class Driver {
	
	/**
	 * These are fixed hex prefixes. getQueryCode uses YK_PRO. The frames inlined in rfStudy and
	 * rfStop are YLT_PRO (modes 3066 and 3145) or YBL_PRO (mode 3175), followed by a one-byte
	 * flag.
	 */
	public static final String YK_PRO = "0066EC1D70801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C1FF8211062120F0A9F6C2929C00802531800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1050C00F000230008A183F7F";
	public static final String YBL_PRO = "0066EC1D70801408910202D0AEE0350000F410E2422000814260481B424A961A3FF0631063120B089F6C2929C00401532000B4000001000022080055060000000023A421540006000000000000000060FF00001F1050A117000030008A187F7F";
	public static final String YLT_PRO = "0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F";
	
	
	/**
	 * Returns the command without sending it. type must be non-null or equals throws. type "23"
	 * selects the prefix "08", and any other value gives "07".
	 */
	public static String getQueryCode(int id, String code,String type){
		String toToken = "07";
		if(type.equals("23")){
			toToken = "08";
		}

		// l grows by 6 per id step: id 1 gives 13, id 2 gives 19, id 3 gives 25. l and id are both
		// appended as decimal text, so id 2 produces YK_PRO + "19FFFE010200" + code + "0401", and
		// id 12 puts "01012" after "FFFE".
		int l = (id - 1) * 6 + 13;
		String old = YK_PRO + l +"FFFE010"+ id +"00"+ code +"0401";
		YKTools yk = new YKTools();
		String aa = yk.encode(5, old);
		// CR and LF are stripped from the encoder output so the returned command is a single line.
		// The prefix is added afterwards.
		aa = aa.replaceAll("\r", "").replaceAll("\n", "");
		String end = toToken + aa;
		return end;
	}
	
	
	
	

	public static final String STUDY_CODE_IR = "1101";
	public static final String STUDY_CODE_433 = "1201";
	public static final String END_STUDY_CODE_IR = "1100";
	public static final String END_STUDY_CODE_433 = "1200";
	public static final String LIGHT_OPEN = "1901";
	public static final String LIGHT_CLOSE = "1900";
	public static final String LIGHT_TEST = "1902";
	public static final String INIT = "2002";
	public static final String CHECK_VERSION = "2101";
	public static final String OTA_UPDATE = "2102";
	public static final String VOICE_INFO = "4301";
	public static final String VOICE_OTA_UPDATE = "4302";
	public static final String DEVICE_INFO = "2301";
	public static final String RESET = "2003";
	private String mac;
	private String did;
	/**
	 * send addresses every message by did, so did must be set for any command to reach a device.
	 */
	public Driver(String did) {
		this.did = did;
	}
	
	public Driver(String mac, String did) {
		this.mac = mac;
		this.did = did;
	}

	private static String HEAD_REGISTER = "50";
	private static String HEAD_DOWNLOAD_RC = "51";
	private static String HEAD_SEND_CODE = "52";
	private static String HEAD_READ_RC_STATUS = "53";
	private static String HEAD_DELETE_RC = "54";

	private static String head = "07";

	/**
	 * Every command method ends here. The message goes to the WANManager singleton for the device
	 * did, and no result is returned or checked.
	 */
	public void send(String msg) {
		WANManager wm = WANManager.instanceWANManager();
		wm.publishDown(did, msg);
	}

	public void study() {
		send(STUDY_CODE_IR);
	}

	public void stopStudy() {
		send(END_STUDY_CODE_IR);
	}

	/**
	 * 射频学习
	 */
	public void rfStudy(int mod) {
		// Modes 3066 and 3145 build the same frame, and 3175 uses the other prefix. Each frame is
		// encoded with YKTools.encode(5, ...) and then prefixed with "15". Any other mode falls
		// back to the plain STUDY_CODE_433 command. The trailing "01" pairs with the "00" that
		// rfStop's frames end in.
		if (mod == 3066) {
			String tem = "0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F01";
			YKTools yk = new YKTools();
			tem = yk.encode(5, tem);
			tem = "15" + tem;
			send(tem);
		} else if (mod == 3145) {
			String tem = "0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F01";
			YKTools yk = new YKTools();
			tem = yk.encode(5, tem);
			tem = "15" + tem;
			send(tem);
		} else if (mod == 3175) {
			String tem = "0066EC1D70801408910202D0AEE0350000F410E2422000814260481B424A961A3FF0631063120B089F6C2929C00401532000B4000001000022080055060000000023A421540006000000000000000060FF00001F1050A117000030008A187F7F01";
			YKTools yk = new YKTools();
			tem = yk.encode(5, tem);
			tem = "15" + tem;
			send(tem);
		} else {
			send(STUDY_CODE_433);
		}
	}

	/**
	 * 射频学习
	 */
	public void rfStudyV2(String msg) {
		// A null or empty msg falls back to STUDY_CODE_433. Otherwise "01" is appended before
		// encoding, the same flag rfStudy's fixed frames end with, and "15" is prepended to the
		// encoded text.
		if (!TextUtils.isEmpty(msg)) {
			YKTools yk = new YKTools();
			msg = yk.encode(5, (msg + "01"));
			msg = "15" + msg;
			send(msg);
		} else {
			send(STUDY_CODE_433);
		}
	}

	/**
	 * 结束射频学习
	 */
	public void rfStop(int mod) {
		// Mirrors rfStudy with frames ending in "00" instead of "01". Unknown modes send
		// END_STUDY_CODE_433.
		if (mod == 3066) {
			String tem = "0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F00";
			YKTools yk = new YKTools();
			tem = yk.encode(5, tem);
			tem = "15" + tem;
			send(tem);
		} else if (mod == 3145) {
			String tem = "0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F00";
			YKTools yk = new YKTools();
			tem = yk.encode(5, tem);
			tem = "15" + tem;
			send(tem);
		} else if (mod == 3175) {
			String tem = "0066EC1D70801408910202D0AEE0350000F410E2422000814260481B424A961A3FF0631063120B089F6C2929C00401532000B4000001000022080055060000000023A421540006000000000000000060FF00001F1050A117000030008A187F7F00";
			YKTools yk = new YKTools();
			tem = yk.encode(5, tem);
			tem = "15" + tem;
			send(tem);
		} else {
			send(END_STUDY_CODE_433);
		}
	}

	public void light(boolean isopen) {
		if (isopen) {
			send(LIGHT_OPEN);
		} else {
			send(LIGHT_CLOSE);
		}
	}

	public void lightTest() {
		send(LIGHT_TEST);
	}

	public void init() {
		send(INIT);
	}

	public void reset() {
		send(RESET);
	}

	public void checkVersion() {
		send(CHECK_VERSION);
	}

	public void update() {
		send(OTA_UPDATE);
	}

	public void voiceInfo() {
		send(VOICE_INFO);
	}

	public void updateVoice() {
		send(VOICE_OTA_UPDATE);
	}

	public void deviceInfo() {
		send(DEVICE_INFO);
	}

	public void register() {
		// The body is a form-style string built from Yaokan's static APP_ID and APP_SECRET. It is
		// encoded and prefixed with HEAD_REGISTER "50".
		String body = "appId=" + Yaokan.APP_ID + "&" + "appSecret=" + Yaokan.APP_SECRET;
		String msg = HEAD_REGISTER + new YKTools().encode(5, body);
		send(msg);
	}

	public void downloadRc(String rid, String code) {
		// The rid and code pair is serialized to JSON with Gson, then encoded and prefixed with
		// "51".
		HardDownloadRc hdr = new HardDownloadRc(rid, code);
		Gson gson = new Gson();
		String bodyStr = gson.toJson(hdr);
		String msg = HEAD_DOWNLOAD_RC + new YKTools().encode(5, bodyStr);
		send(msg);
	}

	public void downCtrl(String base64) {
		// Uses the same "51" header as downloadRc, but encodes the caller's base64 text directly
		// instead of a JSON object.
		String msg = "51" + new YKTools().encode(5, base64);
		send(msg);
	}

	public void deleteRc(String rid) {
		// Besides rid, the JSON body always carries "01" as the second HardDeleteRc value.
		HardDeleteRc hdr = new HardDeleteRc(rid, "01");
		Gson gson = new Gson();
		String bodyStr = gson.toJson(hdr);
		String msg = HEAD_DELETE_RC
				+ new YKTools().encode(5, bodyStr);
		send(msg);
	}

	public void sendCode(String codeId, int scene_id) {
		// scene_id becomes its decimal string before serialization, so 3 is sent as "3".
		HardSendCode hdr = new HardSendCode(codeId,
				scene_id + "");
		Gson gson = new Gson();
		String bodyStr = gson.toJson(hdr);
		String msg = HEAD_SEND_CODE
				+ new YKTools().encode(5, bodyStr);
		send(msg);
	}

	public void enableMic(){
		send("4701");
	}
	
	public void disableMic(){
		send("4700");
	}
	
	public void setKeepAlive(String seconds){
		// seconds here, and volume in setVoice, are appended after "46" or "44" as given, with no
		// encoding or length check.
		send("46"+seconds);
	}
	
	public void setVoice(String volume){
		send("44"+volume);
	}
}
