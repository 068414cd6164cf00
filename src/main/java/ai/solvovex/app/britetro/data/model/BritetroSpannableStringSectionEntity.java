package ai.solvovex.app.britetro.data.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

import android.text.SpannableString;

/**
 * Same row shape as BritetroSectionEntity, but with a styled header. Rows built from an item keep
 * isHeader false.
 */
public class BritetroSpannableStringSectionEntity<T> extends JSectionEntity {
    private boolean isHeader;

    public SpannableString header;
    public T t;

    public BritetroSpannableStringSectionEntity(T t) {
        this.t = t;
    }

    public BritetroSpannableStringSectionEntity(boolean isHeader, SpannableString header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

}
