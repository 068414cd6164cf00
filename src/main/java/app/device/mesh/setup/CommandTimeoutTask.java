package app.device.mesh.setup;

import a.f.a.b.k_2;

/**
 * After a command timeout, moves on to the next sub-device instead of retrying.
 */
public final class CommandTimeoutTask implements Runnable {

    public final SubDeviceAddFlow owner;

    public CommandTimeoutTask(SubDeviceAddFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 等待超时后，下一个
        k_2.a("指令超时了 ==== 开始下一个子设备");
        owner.pollNextDevice();
    }
}
