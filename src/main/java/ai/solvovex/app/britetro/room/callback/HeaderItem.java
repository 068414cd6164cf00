package ai.solvovex.app.britetro.room.callback;

import app.multitype.a_2;

/**
 * List entry that is either a section header or a typed item wrapping data.
 */
public class HeaderItem<T> extends a_2 {
    public boolean header;
    public int itemType;
    public T data;

    public HeaderItem(T data) {
        header = true;
        this.data = data;
    }

    public HeaderItem(T data, int itemType) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        // Headers always report -99 whatever itemType holds, so real items should not use -99.
        if (header) return -99;
        return itemType;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}
