/*
 * Holds a mac, the version and otaversion strings and their voice_ counterparts; the fields have
 * no Gson annotations, so JSON keys must match the field names exactly.
 */
package com.dorlavex.yaokansdk.model;

public class CheckVersionResult {
	private String mac;
	/**
	 * Kept as plain strings; nothing in this class parses or compares version and otaversion.
	 */
	private String otaversion;
	private String version;
	private String voice_otaversion;
	private String voice_version;

	public String getMac() {
		return mac;
	}

	public String getOtaversion() {
		return otaversion;
	}

	public String getVersion() {
		return version;
	}

	public String getVoice_otaversion() {
		return voice_otaversion;
	}

	public String getVoice_version() {
		return voice_version;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOtaversion(String otaversion) {
		this.otaversion = otaversion;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVoice_otaversion(String voice_otaversion) {
		this.voice_otaversion = voice_otaversion;
	}

	public void setVoice_version(String voice_version) {
		this.voice_version = voice_version;
	}
}
