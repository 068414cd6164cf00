/*
 * Holds the type, did and mac strings, each exposed to Gson under a JSON key of the same name and
 * reached through plain getters and setters.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppleRegister {
	@Expose
	@SerializedName("type")
	private String type;
	@Expose
	@SerializedName("did")
	private String did;
	@Expose
	@SerializedName("mac")
	private String mac;

	public String getDid() {
		return did;
	}

	public String getMac() {
		return mac;
	}

	public String getType() {
		return type;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setType(String type) {
		this.type = type;
	}
}
