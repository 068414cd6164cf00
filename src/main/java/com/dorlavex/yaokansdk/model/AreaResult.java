package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

/**
 * total is mapped separately and is not derived from the length of result.
 */
public class AreaResult {
	@Mapped
	@MappedName("result")
	private Area[] result;
	@Mapped
	@MappedName("total")
	private int total;

	public Area[] getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(Area[] result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
