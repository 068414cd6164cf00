package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

/**
 * Brand entry; bid and common are read as ints, so their JSON values must be numeric.
 */
public class Brand {
	@Mapped
	@MappedName("name")
	private String name;
	@Mapped
	@MappedName("common")
	private int common;
	@Mapped
	@MappedName("bid")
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
