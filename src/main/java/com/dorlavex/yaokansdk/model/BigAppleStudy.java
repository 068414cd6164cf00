/*
 * Bundles rid, device_type and key and turns them into a command string: the prefix 55 followed by
 * the object's Gson JSON.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.Gson;

public class BigAppleStudy {
	private String rid, device_type, key;

	public String getDevice_type() {
		return device_type;
	}

	public String getKey() {
		return key;
	}

	public String getRid() {
		return rid;
	}

	/**
	 * A default Gson writes each instance field and skips nulls, so new BigAppleStudy("r1", "7",
	 * null) gives 55 followed by a JSON object holding only rid and device_type.
	 */
	public String getStudyCode() {
		return "55" + (new Gson()).toJson(this);
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public BigAppleStudy(String rid, String device_type, String key) {
		this.rid = rid;
		this.device_type = device_type;
		this.key = key;
	}
}
