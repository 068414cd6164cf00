package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterActivity;
import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import app.device.MessageSettings;
import app.net.callback.AbstractCallback;

/**
 * 设备警报消息列表的结果处理
 */
public class AlarmMessageCallback extends AbstractCallback {
    public final Britetro_MessageListFragment fragment;

    public AlarmMessageCallback(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        fragment.binding.refreshLayout.finishLoadMore(false);
        ToastUtil.showCustomToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object data) {
        Britetro_MessageModel realData = (Britetro_MessageModel) data;

        // A first-page load sets the stored count for type 0 to zero and updates the activity's
        // red dot for that type. The fragment must still be attached, because getActivity() is
        // dereferenced directly.
        if (realData.getCurrentPage() == 1) {
            MessageSettings.getInstance(fragment.getActivity().getApplication()).saveCount(0, 0);
            if (fragment.getActivity() instanceof Britetro_MessageCenterActivity) {
                ((Britetro_MessageCenterActivity) fragment.getActivity()).updateRedDot(0, true);
            }
        }

        // The adapter is used only when the list holds a DeviceListAdapter; otherwise the
        // empty-state handling is skipped.
        Britetro_MessageListFragment.DeviceListAdapter adapter = fragment.binding.list.getAdapter() instanceof Britetro_MessageListFragment.DeviceListAdapter ? (Britetro_MessageListFragment.DeviceListAdapter) fragment.binding.list.getAdapter() : null;
        if (adapter != null) {
            // With zero records, the empty layout is set and the method returns before the paging
            // step below.
            if (realData.getTotalRecords() == 0) {
                adapter.setList(null);
                adapter.setEmptyView(R.layout.layout_message_empty);
                fragment.binding.refreshLayout.setEnableLoadMore(false);
                return;
            } else {
                adapter.removeEmptyView();
                int currentPage = realData.getCurrentPage();
                // Page 1 replaces the list; any later page is appended.
                if (currentPage == 1) {
                    adapter.setList(realData.getList());
                } else {
                    adapter.addData(realData.getList());
                }
            }
        }
        // Paging state changes only when records exist, and it depends on whether more pages
        // remain.
        if (realData.getTotalRecords() > 0) {
            if (realData.hasMore()) {
                fragment.binding.refreshLayout.finishLoadMore();
            } else {
                fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.binding.refreshLayout.finishRefresh();
    }
}
