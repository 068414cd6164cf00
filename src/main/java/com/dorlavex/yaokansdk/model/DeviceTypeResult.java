/*
 * Wraps a result array of DeviceType entries and the total count from one JSON response; when
 * their keys are absent they stay at their defaults, null and 0.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceTypeResult {
	@Expose
	@SerializedName("result")
	private DeviceType[] result;
	@Expose
	@SerializedName("total")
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
