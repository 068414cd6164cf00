/*
 * Reports the result of one child-device bind request. Either outcome is logged and then
 * MSG_POLL_NEXT_DEVICE is sent to the flow's handler, so a failed bind does not stop the flow from
 * moving on to the next slot.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import com.blankj.utilcode.util.LogUtils;

import android.os.Message;

import app.mvvm.result.SimpleResultCallback;

public class BindCallback implements SimpleResultCallback<Object> {
    /**
     * This is the name built by the flow's bind step. It is used only in the success log line.
     */
    public final String deviceName;
    public final SubDeviceAddFlow flow;

    public BindCallback(SubDeviceAddFlow flow, String deviceName) {
        super();
        this.flow = flow;
        this.deviceName = deviceName;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtils.a(TextHelper.concatStringObject("绑定子设备失败 === ", message));
        Message.obtain(flow.handler, SubDeviceAddFlow.FlowHandler.MSG_POLL_NEXT_DEVICE).sendToTarget();
    }

    @Override
    public void onSuccess(Object result) {
        LogUtils.a(TextHelper.newBuilderWithString("绑定子设备成功 === ").append(deviceName).toString());
        Message.obtain(flow.handler, SubDeviceAddFlow.FlowHandler.MSG_POLL_NEXT_DEVICE).sendToTarget();
    }
}
