/*
 * Holds bid and tid strings plus a list of RidsBean entries, each carrying num, rfModel and rid;
 * Gson maps all of them from JSON keys of the same names.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateGfskResult {
	@Expose
	@SerializedName("bid")
	private String bid;
	@Expose
	@SerializedName("tid")
	private String tid;
	@Expose
	@SerializedName("rids")
	private List<RidsBean> rids;

	public String getBid() {
		return bid;
	}

	public List<RidsBean> getRids() {
		return rids;
	}

	public String getTid() {
		return tid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setRids(List<RidsBean> rids) {
		this.rids = rids;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * Static nested, so an entry can be created without an enclosing CreateGfskResult instance.
	 */
	public static class RidsBean {
		@Expose
		@SerializedName("num")
		private int num;
		@Expose
		@SerializedName("rfModel")
		private String rfModel;
		@Expose
		@SerializedName("rid")
		private String rid;

		public int getNum() {
			return num;
		}

		public String getRfModel() {
			return rfModel;
		}

		public String getRid() {
			return rid;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public void setRfModel(String rfModel) {
			this.rfModel = rfModel;
		}

		public void setRid(String rid) {
			this.rid = rid;
		}
	}
}
