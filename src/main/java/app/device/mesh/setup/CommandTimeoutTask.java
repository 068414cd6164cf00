/*
 * Runs when a command gets no reply in time, and moves the sub-device add flow on to the next
 * sub-device instead of waiting any longer.
 */
package app.device.mesh.setup;

import com.blankj.utilcode.util.LogUtils;

public final class CommandTimeoutTask implements Runnable {

    public final SubDeviceAddFlow owner;

    public CommandTimeoutTask(SubDeviceAddFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 等待超时后，下一个
        LogUtils.a("指令超时了 ==== 开始下一个子设备");
        owner.pollNextDevice();
    }
}
