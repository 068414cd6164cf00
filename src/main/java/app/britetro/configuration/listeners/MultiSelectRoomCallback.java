/*
 * Network callback for a batch edit on the multi-select room screen. Either outcome first
 * dismisses the fragment's dialog. A failure then shows the message from the request, and a
 * success refreshes every row of the success list.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigSuccessAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.net.callback.AbstractCallback;

/**
 * 批量编辑名称的网络回调
 */
public class MultiSelectRoomCallback extends AbstractCallback {

    public final Britetro_MultiSelectRoomFragment fragment;

    public MultiSelectRoomCallback(Britetro_MultiSelectRoomFragment multiSelectRoomFragment) {
        this.fragment = multiSelectRoomFragment;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // 弹出编辑失败的错误
        fragment.commonDialog.dismiss();
        ToastUtil.showCustomToast(msg, 0);
    }

    @Override
    public void onSuccess(Object data) {
        // 编辑成功后刷新列表中的设备名称
        fragment.commonDialog.dismiss();
        BleConfigSuccessAdapter successAdapter = fragment.successAdapter;
        // Every row from 0 to itemCount is notified with the "update_device_name" payload, so the
        // adapter gets a partial-change notice instead of a full data reset.
        successAdapter.notifyItemRangeChanged(0, successAdapter.getItemCount(), "update_device_name");
    }
}
