/*
 * Row object for a sectioned list adapter. A row is a header (isHeader with header text), a footer
 * (isFooter), or an item carrying either a generic payload t or a product info with its parent
 * product. getItemType maps these to -99 for headers, GET_MORE_TYPE for footers and -100 for
 * everything else. spanSize travels with the row for grid layouts.
 */
package ai.solvovex.app.britetro.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import com.dorrovo.argracesdk.product.entity.ArgParentProduct;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

public class BritetroSectionEntity<T> implements SectionEntity {
    private boolean isHeader;
    public String header;

    /**
     * Set by some constructors but never read by getItemType, which only looks at the header and
     * footer flags.
     */
    public int type;
    public boolean isFooter;
    /**
     * Stays 0 unless a constructor or setSpanSize sets it. SPAN_SIZE_ONE and SPAN_SIZE_THR give
     * the named values 1 and 3.
     */
    private int spanSize;

    public ArgProductInfo info;
    public ArgParentProduct parentProduct;

    public T t;

    public BritetroSectionEntity(T t) {
        this.t = t;
    }

    public BritetroSectionEntity(T t, int type) {
        this.t = t;
        this.type = type;
    }

    public BritetroSectionEntity(T t, int type ,int spanSize) {
        this.t = t;
        this.type = type;
        this.spanSize = spanSize;
    }

    public boolean isFooter() {
        return isFooter;
    }

    /**
     * Leaves t null and isHeader false. With isFooter true the row reports GET_MORE_TYPE (1).
     */
    public BritetroSectionEntity(ArgProductInfo t, int type, boolean isFooter, int spanSize, ArgParentProduct parent) {
        this.type = type;
        this.isFooter = isFooter;
        this.spanSize = spanSize;
        this.info=t;
        this.parentProduct=parent;
    }

    /**
     * Unlike the three-argument header form, this leaves spanSize at 0.
     */
    public BritetroSectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;

    }

    public BritetroSectionEntity(boolean isHeader, String header, int spanSize) {
        this.isHeader = isHeader;
        this.header = header;
        this.spanSize = spanSize;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
    public static final int GET_MORE_TYPE = 1;
    public static final int SPAN_SIZE_ONE = 1;
    public static final int SPAN_SIZE_THR = 3;
    @Override
    public int getItemType() {
        // The header check runs first, so a row with both isHeader and isFooter true still reports
        // -99.
        if (isHeader()) {
            return -99;
        }
        if(isFooter()){
            return GET_MORE_TYPE;
        }
        return -100;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public ArgProductInfo getInfo() {
        return info;
    }
}
