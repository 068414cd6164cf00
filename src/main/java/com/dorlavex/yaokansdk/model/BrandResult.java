package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

/**
 * total comes from the reply and is not computed from the length of result.
 */
public class BrandResult {
	@Mapped
	@MappedName("result")
	private Brand[] result;
	@Mapped
	@MappedName("total")
	private int total;

	public Brand[] getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(Brand[] result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
