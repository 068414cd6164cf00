/*
 * Network callback for the batch room edit. It shows a loading dialog when the request starts and
 * a mapped error message on failure. On success it broadcasts refresh events, asks for a firmware
 * force-update check for the view model's devices, and closes the screen.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.device.holder.ResultCode;
import app.device.api.DeviceRepository2;
import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

/**
 * 批量编辑名称和选择批量编辑房间的网络回调
 */
public class RoomEditCallback extends AbstractCallback {

    public final Britetro_MultiSelectRoomFragment fragment;

    public RoomEditCallback(Britetro_MultiSelectRoomFragment multiSelectRoomFragment) {
        this.fragment = multiSelectRoomFragment;
    }

    @Override
    public void onStart() {
        // 调用房间编辑网络请求前弹出动画
        fragment.showLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // 提示编辑失败
        ToastUtil.showCustomToast(AppUtils.getErrorMessage(
                fragment.getActivity().getApplicationContext(), errorCode, R.string.fail_to_edit), 0);
        // The loading dialog is dismissed on failure too, but the screen stays open.
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // 弹出全部成功后，直接finish界面
        fragment.dismissLoadingDialog();
        DeviceRepository2.getInstance().notifyTmallDevices(null);
        // 发送通知首页刷新设备列表
        org.greenrobot.eventbus.EventBus.getDefault().post(DeviceUpdateEvent.create());
        // On the default EventBus, a DeviceUpdateEvent and an empty ResultCode are posted,
        // reaching whichever subscribers are registered.
        org.greenrobot.eventbus.EventBus.getDefault().post(ResultCode.empty());

        // 检查强制升级
        List<ArgDevice> deviceList = fragment.bleDeviceViewModel.argDevices;
        // Joins the device ids with commas and no trailing separator. For example, ids a, b and c
        // become "a,b,c", and an empty device list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deviceList.size(); i++) {
            sb.append(deviceList.get(i).getDeviceId());
            if (i < deviceList.size() - 1) {
                sb.append(",");
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CheckFirmForceUpdateEvent(sb.toString()));
        // 关闭当前界面
        fragment.getActivity().finish();
    }

}
