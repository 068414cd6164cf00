/*
 * Holds code, device_type, type, rid, message and mac strings, with getters, setters and a
 * toString that lists all six.
 */
package com.dorlavex.yaokansdk.model;

public class DeviceResult {
	/**
	 * Starts as an empty string rather than null, so calling getCode().equals(...) does not throw
	 * before a value is set; the other five fields start null.
	 */
	private String code = "";
	/**
	 * device_type and type are separate fields, and nothing in this class links them.
	 */
	private String device_type;
	private String type;
	private String rid;
	private String message;
	private String mac;

	public String getCode() {
		return code;
	}

	public String getDevice_type() {
		return device_type;
	}

	public String getMac() {
		return mac;
	}

	public String getMessage() {
		return message;
	}

	public String getRid() {
		return rid;
	}

	public String getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "DeviceResult{" +
		       "code='" + code + '\'' +
		       ", device_type='" + device_type + '\'' +
		       ", type='" + type + '\'' +
		       ", rid='" + rid + '\'' +
		       ", message='" + message + '\'' +
		       ", mac='" + mac + '\'' +
		       '}';
	}
}
