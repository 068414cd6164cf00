/*
 * Drives the message list fragment's UI around a message-deletion request. A loading dialog is
 * shown on start and dismissed on completion, and a failure is logged and shown as a short toast.
 * A success auto-refreshes the list and posts a device update event on the default EventBus.
 */
package app.message.ui;

import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import androidx.core.util.Pair;

import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;

/**
 * 删除消息的结果处理
 */
public class DeleteMessageCallback extends AbstractCallback {
    public final Britetro_MessageListFragment fragment;

    public DeleteMessageCallback(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.showLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        com.blankj.utilcode.util.LogUtils.a(errorCode, errorMessage);
        // The toast text is built by AppUtils.getErrorMessage from the fragment's context, the
        // error code and the execute_fail string resource.
        String message = AppUtils.getErrorMessage(fragment.getContext(), errorCode, R.string.execute_fail);
        ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object data) {
        Pair list = (Pair) data;

        fragment.binding.refreshLayout.autoRefresh();
        org.greenrobot.eventbus.EventBus.getDefault().post(DeviceUpdateEvent.updateDeviceName(""));
    }

    @Override
    public void onComplete() {
        fragment.dismissLoadingDialog();
    }
}
