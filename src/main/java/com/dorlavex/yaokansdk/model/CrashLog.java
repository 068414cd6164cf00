/*
 * Records a log text with its date, a type string and an int z; because it extends LitePalSupport,
 * instances take their persistence behaviour from that base class.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;

import java.util.Date;

public class CrashLog extends LitePalSupport {
	private Date date;
	private String log;
	private String type;
	private int z;

	public Date getDate() {
		return date;
	}

	public String getLog() {
		return log;
	}

	public String getType() {
		return type;
	}

	public int getZ() {
		return z;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZ(int z) {
		this.z = z;
	}

	@Override
	public String toString() {
		// date is appended through Date.toString, which formats it in the default time zone, or as
		// null when unset.
		return "CrashLog{" +
		       "log='" + log + '\'' +
		       ", date=" + date +
		       ", type='" + type + '\'' +
		       ", z=" + z +
		       '}';
	}
}
