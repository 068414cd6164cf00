package com.dorlavex.yaokansdk.model;

import json.model.field.annotation.Mapped;
import json.model.field.annotation.MappedName;

public class DidResult {
	@Mapped
	@MappedName("did")
	private String did;
	private boolean online;

	public String getDid() {
		return did;
	}

	public boolean getOnline() {
		return online;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}
}
