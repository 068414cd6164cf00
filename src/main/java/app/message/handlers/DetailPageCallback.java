package app.message.handlers;

import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import java.util.Collection;

public class DetailPageCallback extends AbstractCallback {
    public final Britetro_MessageDetailFragment fragment;

    public DetailPageCallback(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
	public void onSuccess(Object data) {
        Britetro_MessageModel model = (Britetro_MessageModel) data;

        // Zero total records: only the empty layout is set and u(false) is called, so the list and
        // the hasMore handling below are skipped.
        if (model.getTotalRecords() == 0) {
            // show empty view
            fragment.adapter.setEmptyView(R.layout.layout_message_empty);
            // disabled loadmore
            fragment.initData.u(false);
            return;
        }

        fragment.adapter.removeEmptyView();

        // Page 1 replaces the list; any later page is appended.
        if (model.getCurrentPage() == 1) {
            // first page
            fragment.adapter.getData().clear();
            fragment.adapter.F(model.getDetailList());
        } else {
            // append the next page
            Collection detailList = model.getDetailList();
            fragment.adapter.getData().addAll(detailList);
            // Inserted range starts after the old items, shifted by one when t() is true, e.g. 30
            // items after adding 10 with t() true notifies positions 21 to 30.
            int start = fragment.adapter.getData().size() - detailList.size();
            fragment.adapter.notifyItemRangeInserted((fragment.adapter.hasHeaderLayout() ? 1 : 0) + start, detailList.size());
            fragment.adapter.compatibilityDataSizeChanged(detailList.size());
        }

        if (model.hasMore()) {
            fragment.initData.i();
        } else {
            fragment.initData.k();
        }
    }

    @Override
	public void onFailure(int code, String error) {
    }

	@Override
	public void onComplete() {
        fragment.initData.l();
    }
}
