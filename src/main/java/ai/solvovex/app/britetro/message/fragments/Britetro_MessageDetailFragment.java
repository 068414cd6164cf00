/*
 * Shows the messages for one device as a sectioned list under a toolbar. Each group has a header,
 * and vertical connector lines join the rows within a group. The arguments give the device id and
 * the title. Refresh, load-more, back and message-update handling are passed to handler objects
 * that receive this fragment; they act through its public adapter, refreshLayout and deviceId. A
 * reload is posted shortly after setup, and its results arrive through the view model's
 * messageUpdate observer.
 */
package ai.solvovex.app.britetro.message.fragments;

import ai.solvovex.app.britetro.data.model.BritetroSpannableStringSectionEntity;
import ai.solvovex.app.britetro.databinding.FragmentListToolbarBinding;
import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageDetail;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.handlers.BackClickListener;
import app.message.handlers.DetailRefreshListener;
import app.message.handlers.DetailStateObserver;
import app.message.handlers.LoadMoreListener;
import app.message.handlers.ReloadRunnable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class Britetro_MessageDetailFragment extends BoneMvvmFragment<Britetro_MessageCenterViewModel, FragmentListToolbarBinding> {
    public DetailAdapter adapter = new DetailAdapter();
    public SmartRefreshLayout refreshLayout;
    public String deviceId;

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            // deviceId and the title are only read when arguments exist. Without them deviceId
            // stays null and the toolbar keeps its layout title.
            deviceId = bundle.getString("deviceId");
            // The message_detail string is the fallback when no title was passed.
            String title = bundle.getString("title", getString(R.string.message_detail));
            binding.tbToolbar.setTitle(title);
        }
        // Resets messageUpdate to null, so a value left in the shared view model from earlier use
        // is cleared.
        viewModel.messageUpdate.setValue(null);
        RecyclerView list = binding.listContent.list;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new BackClickListener(this));
        refreshLayout = binding.listContent.refreshLayout;
        refreshLayout.setOnRefreshListener(new DetailRefreshListener(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
        // The footer starts in the no-more-data state, so load-more stays inert until later code
        // resets it.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The first reload is posted 50 ms later on the layout's handler, after setup has
        // finished, rather than run inline.
        refreshLayout.postDelayed(new ReloadRunnable(this), 50L);
        viewModel.messageUpdate.observe(this, new DetailStateObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bottom padding equal to the navigation bar height keeps the last rows from sitting under
        // the bar. The host activity must be a BoneActivity, or this cast throws.
        binding.listContent.list.setPadding(0, 0, 0, ((BoneActivity) getActivity()).getNavigationBarHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_toolbar;
    }

    /**
     * Uses one layout for section headers and another for detail rows. Both row types carry a
     * BritetroSpannableStringSectionEntity.
     */
    public static class DetailAdapter extends BaseSectionQuickAdapter<BritetroSpannableStringSectionEntity<Britetro_MessageDetail>, BaseViewHolder> {

        public DetailAdapter() {
            super(R.layout.layout_message_list_header_v1, R.layout.layout_messae_detail_item, null);
        }

        @Override
        public void convertHeader(BaseViewHolder helper, BritetroSpannableStringSectionEntity<Britetro_MessageDetail> item) {
            helper.setText(android.R.id.text1, item.header);
            // The header row also shows the time of the detail it wraps.
            helper.setText(android.R.id.text2, item.t.getTime());
        }

        @Override
        public void convert(BaseViewHolder helper, BritetroSpannableStringSectionEntity<Britetro_MessageDetail> item) {
            // Position 1 is the first row after the leading header at 0, so only that row uses the
            // item_top variant.
            boolean isTopItem = getItemPosition(item) == 1;
            boolean isLastItem = item.t.isLast();
            boolean isFirstItem = item.t.isFirst();
            // True when a group holds a single row, which is both first and last in it.
            boolean isOnlyleAlarm = isLastItem && isFirstItem;
            // A group's first row hides its upper connector and its last row hides its lower one.
            // top_v_line is hidden only for a single-row group.
            helper.setGone(R.id.v_line_top, isFirstItem);
            helper.setGone(R.id.v_line_bottom, isLastItem);
            helper.setGone(R.id.top_v_line, isOnlyleAlarm);
            helper.setGone(R.id.item_top, !isTopItem);
            helper.setGone(R.id.item_other, isTopItem);
            helper.setText(R.id.create_time, item.t.getTime());
            helper.setText(R.id.content, item.t.getContent());
        }
    }
}
