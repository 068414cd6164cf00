/*
 * Holds one tagged value with a createdAt number, mapped by Gson from the JSON keys tag, value and
 * createdAt; each field has a getter and setter, and toString prints all three for logging.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirPowerResult {
	@Expose
	@SerializedName("tag")
	private String tag;
	@Expose
	@SerializedName("value")
	private String value;
	/**
	 * Read as an int, so a JSON number outside the int range makes Gson fail to parse the object.
	 */
	@Expose
	@SerializedName("createdAt")
	private int createdAt;

	public int getCreatedAt() {
		return createdAt;
	}

	public String getTag() {
		return tag;
	}

	public String getValue() {
		return value;
	}

	public void setCreatedAt(int createdAt) {
		this.createdAt = createdAt;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "AirPowerResult{" +
		       "tag='" + tag + '\'' +
		       ", value='" + value + '\'' +
		       ", createdAt=" + createdAt +
		       '}';
	}
}
