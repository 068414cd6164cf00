/*
 * Reassembles notification frames from the device into the owning step's receive buffer and hands
 * the finished message to the step's parseResponse. Each frame has a two-byte header followed by
 * its payload. Frames whose sequence number is above the last one seen are appended, and any other
 * frame restarts the buffer. Until the last-frame flag arrives, pendingCmd keeps the sequence
 * number that the next frame is compared against.
 */
package app.config.ble;

import app.config.task.ConfigTask;
import app.home.helper.ByteUtils;
import app.text.TextHelper;

import app.log.AppLogger;
import app.log.Logger2;

public final class BleCharacteristicChangedRunnable implements Runnable {
    public final BleNotifyListener task;
    public final byte[] data;


    public BleCharacteristicChangedRunnable(BleNotifyListener owner, byte[] data) {
        task = owner;
        this.data = data;
    }

    @Override
    public void run() {
        AppLogger.print(new Object[]{ConfigTask.logTag, TextHelper.newBuilderWithString("onCharacteristicChanged: ").append(ByteUtils.bytesToHex(data)).toString()});
        // The step's monitor is held while receiveBuffer, receiveLength and pendingCmd are read
        // and changed.
        synchronized (task.step) {
            String log = "onReciverData data=" + ByteUtils.bytesToHex(data);
            Logger2.log(ConfigTask.logTag, log, null);
            // A null or one-byte packet has no full header, so it is dropped after logging.
            if (data == null || data.length < 2) return;

            // 首字节最高位标记最后一帧，其余位为本帧长度；第二字节为帧序号
            int hasNext = (data[0] >> 7) & 0x01;
            boolean isLast = hasNext > 0;
            int currentId = data[1] & 0xff;
            int sizeFrame = (data[0] & 0xff);
            if (isLast) {
                // Clearing the flag bit leaves the length, so 0x85 gives 5 and a final frame of
                // five payload bytes, while 0x05 gives a non-final frame of five bytes.
                sizeFrame = (data[0] & 0xff) ^ 0x80;
            }
            // A declared length longer than the packet's payload, or longer than the whole buffer,
            // drops the packet.
            if (sizeFrame > data.length - 2 || sizeFrame > task.step.receiveBuffer.length) return;
            byte[] temp = new byte[sizeFrame];
            System.arraycopy(data, 2, temp, 0, sizeFrame);
            Logger2.log(ConfigTask.logTag, "currentId=" + currentId + " lastId=" + task.step.pendingCmd, null);
            // Appending needs a rising sequence number and room in the buffer. For example,
            // receiveLength 18 plus a 20-byte frame gives 38, which fits any buffer of at least 38
            // bytes.
            if (currentId > task.step.pendingCmd && task.step.receiveLength + temp.length - 2 <= 1024
                    && task.step.receiveLength + temp.length <= task.step.receiveBuffer.length) {
                System.arraycopy(temp, 0, task.step.receiveBuffer, task.step.receiveLength, temp.length);
                task.step.receiveLength += sizeFrame;
            } else {
                // Restarting here makes a repeated or out-of-order sequence number discard
                // everything collected so far.
                task.step.receiveLength = sizeFrame;
                System.arraycopy(temp, 0, task.step.receiveBuffer, 0, temp.length);
            }
            if (isLast) {
                Logger2.log(ConfigTask.logTag, "", null);
                task.step.parseResponse();
            } else {
                task.step.pendingCmd = currentId;
                Logger2.log(ConfigTask.logTag, "mReadLen=" + task.step.receiveLength + " lastId=" + task.step.pendingCmd, null);
            }
        }
    }
}
