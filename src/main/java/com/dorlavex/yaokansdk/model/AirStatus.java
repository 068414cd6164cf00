/*
 * Holds a rid, a status string array and an open flag in public fields that also have getters and
 * setters; toString prints the array contents through Arrays.toString rather than the array's
 * identity.
 */
package com.dorlavex.yaokansdk.model;

import java.util.Arrays;

public class AirStatus {
	public String rid;
	public String[] status;
	/**
	 * Stays false until setOpen is called.
	 */
	public boolean isOpen = false;

	public String getRid() {
		return rid;
	}

	public String[] getStatus() {
		return status;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setStatus(String[] status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "AirStatus{" +
				"isOpen=" + isOpen +
		       ", status=" + Arrays.toString(status) +
		       ", rid='" + rid + '\'' +
		       '}';
	}
}
