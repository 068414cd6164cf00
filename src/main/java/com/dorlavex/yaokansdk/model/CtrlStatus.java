/*
 * Pairs a rid with an int type, but identity rests on the rid alone.
 */
package com.dorlavex.yaokansdk.model;

import java.util.Objects;

public class CtrlStatus {
	private int type;
	private String rid;

	public CtrlStatus(String rid, int type) {
		this.rid = rid;
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CtrlStatus that = (CtrlStatus) o;
		return Objects.equals(rid, that.rid);
	}

	public String getRid() {
		return rid;
	}

	public int getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(rid);
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setType(int type) {
		this.type = type;
	}
}
