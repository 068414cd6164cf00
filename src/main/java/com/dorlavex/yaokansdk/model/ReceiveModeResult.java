/*
 * Holds a total and a list of ResultBean. The outer fields have no annotations, so Gson maps them
 * by their field names.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiveModeResult {

	private int total;
	private List<ResultBean> result;

	public List<ResultBean> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(List<ResultBean> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Supplies SelectItem with show_name as display text and with itself as the item, so a picker
	 * hands back the whole bean with its code and data.
	 */
	public static class ResultBean extends SelectItem {

		@Expose
		@SerializedName(value = "code")
		private String code;
		@Expose
		@SerializedName(value = "data")
		private String data;
		@Expose
		@SerializedName(value = "show_name")
		private String show_name;
		public boolean isCheck = false;

		public String getCode() {
			return code;
		}

		public String getData() {
			return data;
		}

		@Override
		public String getDisplay() {
			return getShow_name();
		}

		public String getShow_name() {
			return show_name;
		}

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean check) {
			isCheck = check;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setData(String data) {
			this.data = data;
		}

		public void setShow_name(String show_name) {
			this.show_name = show_name;
		}

		@Override
		public Object getItem() {
			return this;
		}
	}
}
