/*
 * Describes an entry by Codelib_type, code, device_type and rid, and renders it as a command
 * string: 54 in getDelCode or 51 in getDownloadCode, followed by the instance's Gson JSON.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.Gson;

public class BigAppleTreaty {

	/**
	 * Static, so Gson leaves these constants out of the JSON in both command strings.
	 */
	public static final String TYPE_DEL_SINGLE = "01";
	public static final String TYPE_DEL_ALL = "aa";

	/**
	 * The JSON keys are these names exactly, including the capital C in Codelib_type; getType and
	 * setType read and write device_type.
	 */
	private String Codelib_type, code, device_type, rid;

	public String getCode() {
		return code;
	}

	public String getCodelib_type() {
		return Codelib_type;
	}

	public String getDelCode() {
		return "54" + (new Gson()).toJson(this);
	}

	public String getDownloadCode() {
		return "51" + (new Gson()).toJson(this);
	}

	public String getRid() {
		return rid;
	}

	public String getType() {
		return device_type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodelib_type(String codelib_type) {
		Codelib_type = codelib_type;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setType(String type) {
		this.device_type = type;
	}

	public BigAppleTreaty(String type, String rid) {
		this.device_type = type;
		this.rid = rid;
	}

	public BigAppleTreaty() {
	}
}
