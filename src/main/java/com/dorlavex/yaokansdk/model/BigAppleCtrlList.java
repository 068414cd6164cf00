/*
 * Holds a code, mac and type with a two-dimensional data table; there are no Gson annotations, so
 * any JSON mapping uses the field names as keys.
 */
package com.dorlavex.yaokansdk.model;

public class BigAppleCtrlList {
	private String code;
	private Object[][] data;
	private String mac;
	private String type;

	public String getCode() {
		return code;
	}

	public Object[][] getData() {
		return data;
	}

	public String getMac() {
		return mac;
	}

	public String getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Takes a String[][] but stores it in the Object[][] field, so getData returns that same array
	 * typed as Object[][].
	 */
	public void setData(String[][] data) {
		this.data = data;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setType(String type) {
		this.type = type;
	}
}
