/*
 * Holds one page of message results: paging counters plus two sectioned lists, one of message
 * details and one of push messages. The paging fields feed hasMore, which callers use to decide
 * whether to request another page.
 */
package ai.solvovex.app.britetro.message.data.model;

import ai.solvovex.app.britetro.data.model.BritetroSpannableStringSectionEntity;

import com.dorrovo.argracesdk.message.entity.ArgPushMessageDetail;

import java.util.List;

public class Britetro_MessageModel {
    private int totalRecords = 0;
    private int currentPage = 0;
    private int pageSize = 0;
    /**
     * Sectioned detail entries. Their element type differs from the push-message entries kept in
     * list.
     */
    private List<BritetroSpannableStringSectionEntity<Britetro_MessageDetail>> detailList;
    private List<BritetroSpannableStringSectionEntity<ArgPushMessageDetail>> list;

    /**
     * @return current page
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * @return detail list
     */
    public List<BritetroSpannableStringSectionEntity<Britetro_MessageDetail>> getDetailList() {
        return detailList;
    }

    public List<BritetroSpannableStringSectionEntity<ArgPushMessageDetail>> getList() {
        return list;
    }

    /**
     * @return pager page size
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @return total records, default 0
     */
    public int getTotalRecords() {
        return totalRecords;
    }

    /**
     * @return should load more
     */
    public boolean hasMore() {
        // Compares the records covered so far with the total. With 25 records and pageSize 10,
        // page 2 covers 20 (more remain) and page 3 covers 30 (none remain). While pageSize or
        // currentPage is 0, this is true whenever totalRecords is above 0.
        return totalRecords > currentPage * pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDetailList(List<BritetroSpannableStringSectionEntity<Britetro_MessageDetail>> detailList) {
        this.detailList = detailList;
    }

    public void setList(List<BritetroSpannableStringSectionEntity<ArgPushMessageDetail>> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
