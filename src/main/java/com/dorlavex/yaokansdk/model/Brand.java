/*
 * Holds a name string plus the int fields common and bid, which Gson maps from JSON keys of the
 * same names.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {
	@Expose
	@SerializedName("name")
	private String name;
	/**
	 * An int, so it reads as 0 when the key is absent, as bid does.
	 */
	@Expose
	@SerializedName("common")
	private int common;
	@Expose
	@SerializedName("bid")
	private int bid;

	public int getBid() {
		return bid;
	}

	public int getCommon() {
		return common;
	}

	public String getName() {
		return name;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public void setCommon(int common) {
		this.common = common;
	}

	public void setName(String name) {
		this.name = name;
	}
}
