package app.message.handlers;

import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import android.widget.Toast;

import java.util.Collection;

public class DetailPageCallback extends AbstractCallback {
    public final Britetro_MessageDetailFragment fragment;

    public DetailPageCallback(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
	public void onSuccess(Object data) {
        Britetro_MessageModel model = (Britetro_MessageModel) data;

        // Zero total records: old items are cleared, the empty layout is set and load-more is disabled,
        // so the list and the hasMore handling below are skipped.
        if (model.getTotalRecords() == 0) {
            fragment.adapter.setList(null);
            // show empty view
            fragment.adapter.setEmptyView(R.layout.layout_message_empty);
            // disabled loadmore
            fragment.refreshLayout.setEnableLoadMore(false);
            return;
        }

        fragment.adapter.removeEmptyView();

        // Page 1 replaces the list; any later page is appended.
        if (model.getCurrentPage() == 1) {
            // first page
            fragment.adapter.getData().clear();
            fragment.adapter.setList(model.getDetailList());
        } else {
            // append the next page
            Collection detailList = model.getDetailList();
            fragment.adapter.getData().addAll(detailList);
            // Inserted range starts after the old items, shifted by one when the adapter has a
            // header layout, e.g. 30 items after adding 10 with a header notifies positions 21 to 30.
            int start = fragment.adapter.getData().size() - detailList.size();
            fragment.adapter.notifyItemRangeInserted((fragment.adapter.hasHeaderLayout() ? 1 : 0) + start, detailList.size());
            if (fragment.adapter.getData().size() == detailList.size()) fragment.adapter.notifyDataSetChanged();
        }

        if (model.hasMore()) {
            fragment.refreshLayout.finishLoadMore();
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
	public void onFailure(int code, String error) {
        fragment.refreshLayout.finishLoadMore(false);
        ToastUtil.showCustomToast(error, Toast.LENGTH_SHORT);
    }

	@Override
	public void onComplete() {
        fragment.refreshLayout.finishRefresh();
    }
}
