/*
 * Shows one list of messages, device or system, in a RecyclerView with a header before each day's
 * entries. The "type" argument picks the adapter: 0, the default, gets expandable device rows and
 * any other value gets system rows with accept and cancel buttons. initView reads
 * messageCenterViewModel, which initData sets, so initData must run first. The view model comes
 * from the activity, so every list fragment under one activity observes the same device and system
 * message LiveData. Pull-to-refresh and load-more are handed to listener objects that are given
 * this fragment.
 */
package ai.solvovex.app.britetro.message;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.data.model.BritetroSpannableStringSectionEntity;
import ai.solvovex.app.britetro.databinding.FragmentListBinding;
import ai.solvovex.app.britetro.widget.refreshview.Britetro_ClassicsFooter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import app.message.ui.AlarmMessageObserver;
import app.message.ui.DeleteMessageObserver;
import app.message.ui.FinishRefreshRunnable;
import app.message.ui.MessageLoadMoreListener;
import app.message.ui.MessageRefreshListener;
import app.message.ui.SystemMessageObserver;
import app.message.ui.ToggleTextPreDrawListener;

import app.util.ActivityStack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.message.entity.ArgPushMessageDetail;

public class Britetro_MessageListFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentListBinding> {

    /**
     * 0 selects the device adapter. Any other value selects the system adapter, and only 1 also
     * observes the red-dot state.
     */
    public int messageType;
    public static final int TYPE_DEVICE = 0;
    public Britetro_MessageCenterViewModel messageCenterViewModel;
    public SystemListAdapter.SystemListListener systemListListener = new SystemListAdapter.SystemListListener() {};

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A missing key falls back to TYPE_DEVICE. A null bundle leaves the field at its
            // default 0, which is also TYPE_DEVICE.
            messageType = bundle.getInt("type", TYPE_DEVICE);
        }
        // Scoped to the activity, not the fragment, so sibling fragments share one instance and
        // its LiveData. getActivity() must be non-null here.
        messageCenterViewModel = new ViewModelProvider(getActivity()).get(Britetro_MessageCenterViewModel.class);
    }

    @Override
    public void initView() {
        LogUtils.a("type ============ " + messageType);
        // Both adapters extend MessageAdapter, so header rows and the title/text binding are the
        // same for either type.
        binding.list.setAdapter(messageType == TYPE_DEVICE ? new DeviceListAdapter() : new SystemListAdapter());
        binding.list.addItemDecoration(new LineSectionItemDecoration());
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
        binding.refreshLayout.setRefreshFooter(new Britetro_ClassicsFooter(getContext()));
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // The footer is put into its no-more-data state before the load-more listener is attached.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        binding.refreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));

        // Posted 100 ms later on the refresh layout's queue, so the runnable runs after initView
        // has returned rather than during it.
        binding.refreshLayout.postDelayed(new FinishRefreshRunnable(this), 100);

        // Both streams are observed whatever the type, with the fragment as lifecycle owner, so
        // callbacks stop once the fragment is destroyed.
        messageCenterViewModel.deviceMessages.observe(this, new AlarmMessageObserver(this));
        messageCenterViewModel.systemMessages.observe(this, new SystemMessageObserver(this));
        // Only the system list (type 1) reacts to red-dot state changes.
        if (messageType == 1) {
            messageCenterViewModel.redDotState
                    .observe(this, new DeleteMessageObserver(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Section adapter whose header rows use the shared header layout and whose item rows use the
     * layout each subclass passes in.
     */
    public abstract static class MessageAdapter extends BaseSectionQuickAdapter {

        public MessageAdapter(@LayoutRes int layoutResId) {
            // Data starts as null, so the adapter is empty until a list is set on it.
            super(R.layout.layout_message_list_header, layoutResId, null);
        }

        /**
         * Section headers must be BritetroSpannableStringSectionEntity, or the cast throws.
         */
        @Override
        public void convertHeader(BaseViewHolder holder, SectionEntity item) {
            BritetroSpannableStringSectionEntity header = (BritetroSpannableStringSectionEntity) item;
            holder.setText(android.R.id.text1, header.header);
        }

        /** A row shows its message's title and text. */
        public void showMessage(BaseViewHolder holder, ArgPushMessageDetail message) {
            holder.setText(android.R.id.text1, message.getTitle());
            holder.setText(android.R.id.message, message.getContent());
        }
    }

    /**
     * System rows carry accept and cancel buttons. This adapter handles their clicks itself.
     */
    public static class SystemListAdapter extends MessageAdapter
            implements OnItemChildClickListener {

        public interface SystemListListener {
        }

        public SystemListAdapter() {
            super(R.layout.layout_message_list_system_item);
            // 添加 item 子 view 点击监听
            addChildClickViewIds(R.id.btn_accept, R.id.btn_cancel);
            // 子 view 点击由当前 adapter 处理
            setOnItemChildClickListener(this);
        }

        /**
         * Runs on every bind, so a recycled holder always ends up with both buttons visible
         * (setGone with false) and the cancel label set to the reject text.
         */
        public void setupButtons(BaseViewHolder baseViewHolder) {
            TextView textView = baseViewHolder.getView(android.R.id.message);
            baseViewHolder.setGone(R.id.btn_accept, false);
            baseViewHolder.setGone(R.id.btn_cancel, false);
            baseViewHolder.setText(R.id.btn_cancel, R.string.share_reject);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            // Items must be BritetroSpannableStringSectionEntity whose t is an
            // ArgPushMessageDetail. Anything else throws ClassCastException here or on the next
            // line.
            BritetroSpannableStringSectionEntity itemEntity = (BritetroSpannableStringSectionEntity) item;
            setupButtons(baseViewHolder);
            showMessage(baseViewHolder, (ArgPushMessageDetail) itemEntity.t);
        }

        // 按钮点击
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
            // The clicked position indexes getData() directly, so it is looked up in the same list
            // that holds the header and item entities.
            BritetroSpannableStringSectionEntity itemEntity = (BritetroSpannableStringSectionEntity) getData().get(i);
            if ((ArgPushMessageDetail) itemEntity.t == null) {
            }
        }
    }

    /**
     * Device rows show the message text in an ExpandableTextView and remember per position whether
     * it is expanded.
     */
    public static class DeviceListAdapter extends MessageAdapter
            implements OnItemChildClickListener,
            LoadMoreModule {
        /**
         * Adapter position to expanded flag. Positions never toggled read as false, which means
         * collapsed.
         */
        public SparseArray<Boolean> expandedStates = new SparseArray<>();

        public DeviceListAdapter() {
            super(R.layout.layout_message_list_device_item);
            addChildClickViewIds(R.id.btn_toggle);
            setOnItemChildClickListener(this);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            BritetroSpannableStringSectionEntity itemEntity = (BritetroSpannableStringSectionEntity) item;
            ExpandableTextView textView = baseViewHolder.getView(android.R.id.message);
            showMessage(baseViewHolder, (ArgPushMessageDetail) itemEntity.t);
            // The row's index in the data is used as the key into expandedStates.
            int position = getItemPosition(itemEntity);
            // A zero duration makes restoring the state on bind instant. The click handler
            // switches to 500 ms so user toggles animate.
            textView.setAnimationDuration(0);
            // A recycled holder may still show another row's expanded text, so each bind
            // re-applies this row's stored state.
            if (expandedStates.get(position, false)) {
                textView.expand();
            } else {
                textView.collapse();
            }
            // Each bind registers a new pre-draw listener on this text view's tree observer. The
            // listener is given the adapter, the text view and the holder, and runs once layout is
            // done.
            textView
                    .getViewTreeObserver()
                    .addOnPreDrawListener(new ToggleTextPreDrawListener(this, textView, baseViewHolder));
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
            // If the RecyclerView is gone or no holder is laid out at i, itemView is null or the
            // cast fails. The catch block then prints the stack trace and nothing changes.
            try {
                // 根据位置拿到消息 text view
                View itemView =
                        getRecyclerViewOrNull() != null
                                ? ((BaseViewHolder)
                                getRecyclerViewOrNull().findViewHolderForLayoutPosition(i)).getViewOrNull(android.R.id.message)
                                : null;
                ExpandableTextView textView = (ExpandableTextView) itemView;
                textView.setAnimationDuration(500L);
                ((TextView) view).setText(textView.isExpanded() ? R.string.expansion : R.string.put_away);
                // SparseArray.append acts like put when the key is not larger than every existing
                // key, so a repeated click overwrites the earlier flag.
                expandedStates.append(i, !textView.isExpanded());
                if (textView.isExpanded()) textView.collapse();
                else textView.expand();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds a 10 dp gap above an item only when neither it nor the row before it is a section
     * header. The same band is filled with the paint.
     */
    public static class LineSectionItemDecoration extends RecyclerView.ItemDecoration {
        public Paint paint;
        /**
         * Set by getItemOffsets and read by onDraw. It stays 0 until some item has been given a
         * gap.
         */
        public int offset;

        public LineSectionItemDecoration() {
            this.paint = new Paint();
            paint.setAntiAlias(true);
            this.paint.setColor(Color.TRANSPARENT);
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 获取这个 child view 的 adapter 位置
            int position = parent.getChildAdapterPosition(view);
            // -99 为分组头的 item 类型
            if ((parent.getAdapter().getItemViewType(position) != -99)
                    && (parent.getAdapter().getItemViewType(position - 1) != -99)) {
                // The pixel value goes both to outRect.top and to offset, so onDraw paints exactly
                // the space reserved here.
                outRect.top = offset = ActivityStack.dpToPx(10.0F);
            }
        }

        @Override
        public void onDraw(
                @NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(canvas, parent, state);

            // 绘制 item 之间的间隔区域
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Same test as getItemOffsets, so a band is painted only where space was made.
                if ((parent.getAdapter().getItemViewType(position) != -99)
                        && (parent.getAdapter().getItemViewType(position - 1)
                        != -99)) {
                    // The band runs from offset pixels above the child's top down to its top,
                    // across the child's width. With the transparent paint set in the constructor,
                    // the list background shows through.
                    float top = child.getTop() - offset, left = child.getLeft();
                    canvas.drawRect(left, top, child.getRight(), child.getTop(), this.paint);
                }
            }
        }
    }
}
