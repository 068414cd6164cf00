/*
 * Holds tid, name and rf read from JSON, with equality and hashing based on tid only.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DeviceType {
	@Expose
	@SerializedName("tid")
	private int tid;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("rf")
	private int rf;

	public DeviceType() {
	}

	/**
	 * Sets only tid, which is enough to build a lookup key because equals compares tid alone; for
	 * example, list.contains(new DeviceType(7)) matches any entry whose tid is 7, whatever its
	 * name or rf.
	 */
	public DeviceType(int tid) {
		this.tid = tid;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DeviceType that = (DeviceType) o;
		return tid == that.tid;
	}

	public String getName() {
		return name;
	}

	public int getRf() {
		return rf;
	}

	public int getTid() {
		return tid;
	}

	@Override
	public int hashCode() {
		return Objects.hash(tid);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRf(int rf) {
		this.rf = rf;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}
}
