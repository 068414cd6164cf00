/*
 * Finishes setup after a GATT connection on the work handler. It stores the device, finds the
 * service with MeshUuids.serviceUuid, and takes its notify and write characteristics. It then
 * subscribes to notifications through the shared manager with a BleNotifyListener bound to the
 * step. A missing service or characteristic fails the step with code 1001.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

import app.config.task.ConfigTask;
import app.mesh.provision.BleManagerHolder;
import app.mesh.provision.MeshUuids;
import app.text.TextHelper;

import app.log.Logger2;

import android.bluetooth.BluetoothGatt;


public final class BleConnectSuccessRunnable implements Runnable {
    public final BleConnectCallback owner;
    public final BleDevice device;
    public final int status;
    public final BluetoothGatt gatt;

    public BleConnectSuccessRunnable(BleConnectCallback owner, BleDevice device, int status, BluetoothGatt gatt) {
        this.owner = owner;
        this.device = device;
        this.status = status;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        owner.owner.notifyStatus(TextHelper.newBuilderWithString("开始连接蓝牙设备[").append(device.getAddress()).append("]成功, status::").append(status).toString());
        owner.owner.deviceInfo.device = device;
        // The device must be stored first, because the no-service branch reads its address back
        // from deviceInfo.
        owner.owner.service = gatt.getService(MeshUuids.serviceUuid);
        if (owner.owner.service != null) {
            Logger2.log(ConfigTask.logTag, TextHelper.newBuilderWithString("onConnectSuccess: 准备打印[").append(owner.owner.service.getUuid().toString()).append("").toString(), null);
            // Only the first UUID in each of notifyCharUuids and writeCharUuids is tried.
            owner.owner.notifyCharacteristic = owner.owner.service.getCharacteristic(MeshUuids.notifyCharUuids[0]);
            owner.owner.writeCharacteristic = owner.owner.service.getCharacteristic(MeshUuids.writeCharUuids[0]);
            if (owner.owner.notifyCharacteristic == null || owner.owner.writeCharacteristic == null) {
                owner.owner.fail(1001, "没有找到读写服务");
                return;
            }
            // The service and characteristic are passed as UUID strings taken from the
            // characteristic that was found.
            BleManagerHolder.Holder.INSTANCE.notify(owner.owner.deviceInfo.device, owner.owner.notifyCharacteristic.getService().getUuid().toString(), owner.owner.notifyCharacteristic.getUuid().toString(), new BleNotifyListener(owner.owner));
        } else {
            owner.owner.notifyStatus(TextHelper.newBuilderWithString("开始连接蓝牙设备[").append(owner.owner.deviceInfo.device.getAddress()).append("]成功, 但是没有找到对应的服务, 将断开蓝牙连接").toString());
            owner.owner.fail(1001, "");
        }
    }
}
