package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

public class ApReturn {
	@Mapped
	@MappedName("code")
	private String code;
	/**
	 * The JSON key keeps its underscore, and so do the field and accessor names.
	 */
	@Mapped
	@MappedName("d_type")
	private String d_type;
	@Mapped
	@MappedName("mac")
	private String mac;
	@Mapped
	@MappedName("pk")
	private String pk;
	@Mapped
	@MappedName("type")
	private String type;

	public String getCode() {
		return code;
	}

	public String getD_type() {
		return d_type;
	}

	public String getMac() {
		return mac;
	}

	public String getPk() {
		return pk;
	}

	public String getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setD_type(String d_type) {
		this.d_type = d_type;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public void setType(String type) {
		this.type = type;
	}
}
