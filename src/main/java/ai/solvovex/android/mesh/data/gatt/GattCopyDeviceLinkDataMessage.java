/*
 * Splits a list of pre-encoded byte records into packages of up to packageSize entries (10 by
 * default) for a paged copy command. A sender reads getData for the current index, checks hasNext,
 * and calls moveToNext. moveToNext clears the payload cached by GattMessage, so the next
 * getMessageData call rebuilds it for the new page. Every page calculation reads the public index
 * and packageSize fields, so changing packageSize mid-transfer shifts all page boundaries.
 */
package ai.solvovex.android.mesh.data.gatt;

import ai.solvovex.android.mesh.data.Subpackage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class GattCopyDeviceLinkDataMessage extends GattMessage implements Subpackage {
    private List<byte[]> dataList;

    public int index = 0;

    public int packageSize = 10;

    public GattCopyDeviceLinkDataMessage(List<byte[]> dataList) {
        super(LIGHT_COPY_SCENE);
        this.dataList = dataList;
    }

    @Override
    public boolean hasNext() {
        // True while a later package exists. The last package is index getCount() - 1.
        return index + 1 < getCount();
    }

    @Override
    public void moveToNext() {
        resetData();
        index++;
    }

    /**
     * Only the last, partial page is short. With 25 entries and size 10, pages 0 and 1 hold 10 and
     * page 2 holds 25 % 10 = 5.
     */
    private int getCurrentPackageSize(int dataSize) {
        int ret = packageSize;
        if ((index + 1) * packageSize > dataSize) {
            ret = dataSize % packageSize;
        }

        return ret;
    }

    @Override
    public int getCurrentIndex() {
        return index;
    }

    @Override
    public int getCount() {
        // Ceiling division: 25 entries give 2 + 1 = 3 packages, and an empty list gives 0.
        return dataList.size() / packageSize + (dataList.size() % packageSize > 0 ? 1 : 0);
    }

    @Override
    public byte[] getData() {
        int from = index * packageSize;
        int currentPageSize = getCurrentPackageSize(dataList.size());
        int end = from + currentPageSize;
        // Records may differ in length, so the buffer size is summed over this page before
        // allocation.
        int length = 0;
        for (int i = from; i < end; i++) {
            length += dataList.get(i).length;
        }

        // one leading byte holds the number of entries in this package
        length += 1;
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN).put((byte) currentPageSize);
        for (int i = from; i < end; i++) {
            buffer.put(dataList.get(i));
        }

        byte[] data = buffer.array();
        // Logs the page index and hex payload each time a page is built.
        Log.d("GattCopyDeviceLinkData", "getData:  === index = " + index + " && data = " + MeshParserUtils.bytesToHex(data));
        return data;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }
}
