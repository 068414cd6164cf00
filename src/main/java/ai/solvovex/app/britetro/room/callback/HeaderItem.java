/*
 * Wraps a data object as a section-list entry. The one-argument constructor makes a header, whose
 * getItemType is always -99. The two-argument constructor makes a normal row with the given item
 * type.
 */
package ai.solvovex.app.britetro.room.callback;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class HeaderItem<T> extends JSectionEntity {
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
        if (header) return -99;
        return itemType;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}
