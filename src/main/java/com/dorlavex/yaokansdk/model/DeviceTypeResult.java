package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

/**
 * total is read from the reply and is separate from the length of result.
 */
public class DeviceTypeResult {
	@Mapped
	@MappedName("result")
	private DeviceType[] result;
	@Mapped
	@MappedName("total")
	private int total;

	public DeviceType[] getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(DeviceType[] result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
