/*
 * Holds code, mac and ir_mode strings in public fields that also have getters and setters.
 */
package com.dorlavex.yaokansdk.model;

public class BindRFResult {
	public String code;
	public String mac;
	public String ir_mode;

	public String getCode() {
		return code;
	}

	public String getIr_mode() {
		return ir_mode;
	}

	public String getMac() {
		return mac;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setIr_mode(String ir_mode) {
		this.ir_mode = ir_mode;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
