/*
 * Holds the error, request, code and exception strings shared by responses; with no
 * @SerializedName, the JSON keys are the field names themselves.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;

public class BaseResult {
	@Expose
	public String error;
	@Expose
	public String request;
	@Expose
	public String code;
	@Expose
	public String exception;

	public String getCode() {
		return code;
	}

	public String getError() {
		return error;
	}

	public String getException() {
		return exception;
	}

	public String getRequest() {
		return request;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public BaseResult() {
	}

	/**
	 * Builds a result locally with only error set, leaving request, code and exception null.
	 */
	public BaseResult(String error) {
		this.error = error;
	}
}
