/*
 * Lists push messages in a message-center screen. Each row shows a title, room name, image, time
 * and content. A 10 dp spacer header sits above the rows, and 1 dp dividers separate them. The
 * refresh listener is started at once with autoRefresh. New lists arrive through the view model's
 * pushMessage observer, which is also given the refresh layout. Item taps and the close button are
 * passed to handler objects that receive this fragment.
 */
package ai.solvovex.app.britetro.message.fragments;

import ai.solvovex.app.britetro.databinding.FragmentListToolbarBinding;
import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.callbacks.AppUtils;
import app.message.handlers.CloseClickListener;
import app.message.handlers.HistoryRefreshListener;
import app.message.handlers.MessageItemClickListener;
import app.message.handlers.MessageListObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrovo.argracesdk.message.entity.ArgPushMessageDetail;

public class Britetro_MessageFragment extends BoneMvvmFragment<Britetro_MessageCenterViewModel, FragmentListToolbarBinding> {
    public MessageAdapter messageAdapter;

    @Override
    public void initData(@Nullable Bundle bundle) {
        binding.tbToolbar.setTitle(R.string.message_center);
        messageAdapter = new MessageAdapter();
        RecyclerView list = binding.listContent.list;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a vertical divider 1 dp thick between rows.
        list.addItemDecoration(SimpleItemDecoration.createVertical(dpToPx(1.0F)));
        list.setAdapter(messageAdapter);
        View v = new View(getContext());
        // Spacer view, full width and 10 dp high.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dpToPx(10.0F)));
        // Index -1 appends the spacer to the end of the header area. Orientation 1 matches
        // LinearLayout.VERTICAL.
        messageAdapter.addHeaderView(v, -1, 1);
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new CloseClickListener(this));
        SmartRefreshLayout refreshLayout = binding.listContent.refreshLayout;
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        // Starts a refresh as soon as the view is set up, so the list loads without a pull
        // gesture.
        refreshLayout.autoRefresh();
        // The observer receives the refresh layout as well as the fragment, so it can work on both
        // when pushMessage changes.
        viewModel.pushMessage.observe(this, new MessageListObserver(this, refreshLayout));
        messageAdapter.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pads the list by the navigation bar height so the last row stays visible. The host
        // activity must be a BoneActivity, or this cast throws.
        binding.listContent.list.setPadding(0, 0, 0, ((BoneActivity) getActivity()).getNavigationBarHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_toolbar;
    }

    /**
     * 消息中心Adapter
     */
    public static class MessageAdapter extends BaseQuickAdapter<ArgPushMessageDetail, BaseViewHolder> {
        public MessageAdapter() {
            super(R.layout.layout_message_v1_item, null);
        }

        @Override
        public void convert(BaseViewHolder vh, ArgPushMessageDetail item) {
            // Type "0" marks a system message. Any other value, or null, is treated as a normal
            // message.
            boolean isSystem = TextUtils.equals(item.getType(), "0");
            if (isSystem) {//系统消息
                vh.setText(android.R.id.title, R.string.message_system);
            } else {
                vh.setText(android.R.id.title, item.getTitle());
            }
            // System messages hide the room block and show a fixed title instead of their own.
            vh.setGone(R.id.room_content, isSystem);
            vh.setText(R.id.room_name, item.getRoomName());
            // Loads the message image into the icon view. The launcher icon is passed as the
            // resource argument.
            AppUtils.loadImage((ImageView) vh.getView(android.R.id.icon), R.mipmap.ic_launcher, item.getImage());
            // A null time shows as empty text. Otherwise every dash becomes a slash, so a-b-c
            // shows as a/b/c.
            vh.setText(R.id.create_time, item.getTime() == null ? "" : item.getTime().replaceAll("-", "/"));
            vh.setText(R.id.content, item.getContent());
        }
    }
}
