/*
 * Sends a list of 16-bit group addresses in pages of up to packageSize entries (8 by default). The
 * pages are read from a copy of the list taken at construction, and a null list gives no groups.
 * Paging follows the same pattern as the other copy messages: getData for the current index, then
 * hasNext and moveToNext, which clears the cached payload so the next page is rebuilt.
 */
package ai.solvovex.android.mesh.data.gatt;

import ai.solvovex.android.mesh.data.Subpackage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class GattCopyGroupSetMessage extends GattMessage implements Subpackage {
    public List<Integer> groupList = new ArrayList<>();

    public int index = 0;

    public int packageSize = 8;

    public GattCopyGroupSetMessage(List<Integer> groupList) {
        super(LIGHT_COPY_GROUP);

        if (groupList != null) {
            this.groupList.addAll(groupList);
        }
    }

    @Override
    public boolean hasNext() {
        return index + 1 < getCount();
    }

    @Override
    public void moveToNext() {
        resetData();
        index++;
    }

    private int getCurrentPackageSize(int dataSize) {
        int ret = packageSize;
        // The last page is short only when the count is not a multiple of packageSize. For
        // example, 20 groups at size 8 leave 20 % 8 = 4 on page 2.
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
        // Ceiling division, so 20 groups give 3 pages.
        return groupList.size() / packageSize + (groupList.size() % packageSize > 0 ? 1 : 0);
    }

    @Override
    public byte[] getData() {
        int dataSize = groupList.size();
        int currentPageSize = getCurrentPackageSize(dataSize);
        // Header is the total group count and this page's start offset, one byte each, followed by
        // two little-endian bytes per group. With 20 groups, size 8 and index 2, the page starts
        // 0x14 0x10 and carries 4 groups in 10 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(2 + currentPageSize * 2).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) (dataSize & 0xFF))
                .put((byte) (index * packageSize));

        for (int i = index * packageSize; i < (index * packageSize + currentPageSize); i++) {
            buffer.putShort((short) groupList.get(i).intValue());
        }

        return buffer.array();
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }
}
