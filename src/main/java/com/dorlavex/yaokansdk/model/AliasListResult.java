/*
 * Pairs a key string with a list of Alias entries, read from the JSON keys key and value.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AliasListResult {
	@Expose
	@SerializedName("value")
	public List<Alias> value = new ArrayList<>();
	@Expose
	@SerializedName("key")
	public String key = "";

	public String getKey() {
		return key;
	}

	public List<Alias> getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(List<Alias> value) {
		this.value = value;
	}
}
