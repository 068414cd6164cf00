/*
 * Wraps a result array of Brand entries with the total count parsed from one JSON response, which
 * need not equal the array length.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandResult {
	@Expose
	@SerializedName("result")
	private Brand[] result;
	@Expose
	@SerializedName("total")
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
