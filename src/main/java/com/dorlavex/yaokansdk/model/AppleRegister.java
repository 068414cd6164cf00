package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

/**
 * Registration reply holding type, did and mac, each read from the JSON key of the same name.
 */
public class AppleRegister {
	@Mapped
	@MappedName("type")
	private String type;
	@Mapped
	@MappedName("did")
	private String did;
	@Mapped
	@MappedName("mac")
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
