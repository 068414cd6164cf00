/*
 * Holds uid, messageId and cmd strings around a SyncResultData payload, with getters, setters and
 * a toString that prints all four fields.
 */
package com.dorlavex.yaokansdk.model;

public class BindResult {
	private String uid;
	private SyncResultData data;
	private String messageId;
	private String cmd;

	public String getCmd() {
		return cmd;
	}

	public SyncResultData getData() {
		return data;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getUid() {
		return uid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setData(SyncResultData data) {
		this.data = data;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// data is printed through its own toString, or as null when it is unset.
		return "BindResult{" +
		       "uid='" + uid + '\'' +
		       ", data=" + data +
		       ", messageId='" + messageId + '\'' +
		       ", cmd='" + cmd + '\'' +
		       '}';
	}
}
