/*
 * Holds a device's mac, did, name, type and model along with isLan and isOnline flags; equals and
 * hashCode rest on mac alone, while compareTo orders devices by the connection rank from getLevel.
 */
package com.dorlavex.yaokansdk.model;

import androidx.annotation.NonNull;

import java.util.Objects;

public class Device implements Comparable<Device>{
	private String mac;
	/**
	 * Defaults that last until a setter runs: name is Remote Hub, type is "0" and model is empty;
	 * did and mac start null.
	 */
	private String name = "Remote Hub";
	private String did;
	private String type = "0";
	private String model = "";
	private boolean isLan;
	private boolean isOnline;


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Device device = (Device) o;
		return Objects.equals(mac, device.mac);
	}

	public String getDid() {
		return did;
	}

	/**
	 * A LAN device scores 100 whatever isOnline says; otherwise an online device scores 80 and an
	 * offline one 60.
	 */
	public int getLevel() {
		return isLan ? 100 : isOnline ? 80 : 60;
	}

	public String getMac() {
		return mac;
	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mac);
	}

	public boolean isLan() {
		return isLan;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setLan(boolean isLan) {
		this.isLan = isLan;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Device{" +
		       "mac='" + mac + '\'' +
		       ", name='" + name + '\'' +
		       ", did='" + did + '\'' +
		       ", isLan=" + isLan +
		       ", isOnline=" + isOnline +
		       '}';
	}

	@Override
	public int compareTo(@NonNull Device another) {
		if (another == null)return 0;
		return getLevel() - another.getLevel();
	}
}
