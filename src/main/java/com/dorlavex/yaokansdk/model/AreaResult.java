/*
 * Wraps a result array of Area entries together with the total count from the same JSON response.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaResult {
	@Expose
	@SerializedName("result")
	private Area[] result;
	/**
	 * Parsed on its own, so it need not equal result.length.
	 */
	@Expose
	@SerializedName("total")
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
