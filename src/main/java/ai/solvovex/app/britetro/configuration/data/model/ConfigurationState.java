/*
 * Describes the outcome of one step in a device configuration run, identified by index: loading,
 * success or failure, with an optional error code, message and device. Instances come only from
 * the static factories, since the constructor is private, and the state stays fixed once created.
 */
package ai.solvovex.app.britetro.configuration.data.model;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfigurationState {

	public static final int OTHER = -1;

	public static final int SUPPORTED = 0;
	public static final int ERROR_NOT_SUPPORT = 16;
	/**
	 * 设备不支持语言
	 */
	public static final int ERROR_NOT_SUPPORT_ZH = 32;
	public static final int ERROR_NOT_SUPPORT_US = 48;
	public static final int ERROR_NOT_SUPPORT_EU = 64;

	public static final int ERR_FETCH_PROVISION_PARAMS_FAILED = 80;
	public static final int ERR_FETCH_MESH_ADDRESS_FAILED = 96;
	public static final int ERR_PROVISION_FAILED = 112;
	public static final int ERR_KEY_BIND_FAILED = 128;

	public static final int ERR_KEY_DEVICE_OFFLINE = 144;


	/**
	 * 添加设备超时
	 */
	public static final int ERR_KEY_TIMEOUT = 256;

	/**
	 * The retention is source only, and the marker lists no allowed values, so it documents intent
	 * without restricting which ints are passed.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ErrorCode {
	}

	private ArgDevice mDevice;
	private int index;
	private int state;

	/**
	 * No setter exists, so only the three-argument failure factory can set this field.
	 */
	@ErrorCode
	private int errorCode = 0;
	private String errorMessage;

	private ConfigurationState(int index, int state) {
		this.index = index;
		this.state = state;
	}

	public static ConfigurationState failure(int index, @ErrorCode int errorCode, String message) {
		// State 3 is what isFailure tests, while 1 and 2 map to loading and success.
		ConfigurationState state = new ConfigurationState(index, 3);
		state.errorMessage = message;
		state.errorCode = errorCode;
		return state;
	}

	/**
	 * Leaves errorCode at 0, equal to SUPPORTED, and the message null.
	 */
	public static ConfigurationState failure(int index) {
		return new ConfigurationState(index, 3);
	}

	public static ConfigurationState loading(int index) {
		return new ConfigurationState(index, 1);
	}

	public static ConfigurationState success(int index) {
		return new ConfigurationState(index, 2);
	}

	public ArgDevice getDevice() {
		return mDevice;
	}

	public void setDevice(ArgDevice device) {
		this.mDevice = device;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getIndex() {
		return index;
	}

	public int getState() {
		return state;
	}

	public boolean isFailure() {
		return state == 3;
	}

	public boolean isLoading() {
		return state == 1;
	}

	public boolean isSuccess() {
		return state == 2;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
