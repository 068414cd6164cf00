package app.scene.cache.device;

import ai.solvovex.app.britetro.scene.device.Britetro_SceneDeviceListActivity;
import ai.star.oem.R;

import android.view.View;

import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

/**
 * 加载房间设备回调
 *
 * @see Britetro_SceneDeviceListActivity
 */
public class SceneDeviceListCallback extends ResultListenerAdapter {

    /**
     * Every UI change here goes through the owner's activity.
     */
    public final Britetro_SceneDeviceListActivity.DeviceListLoader owner;

    public SceneDeviceListCallback(Britetro_SceneDeviceListActivity.DeviceListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        owner.activity.dismissLoadingDialog();
        owner.activity.binding.llNoDataDefault.setVisibility(View.VISIBLE);
        owner.activity.binding.listviewDevice.setVisibility(View.GONE);
        owner.activity. binding.ivHint.setImageResource(R.mipmap.ic_server_error);
        owner.activity. binding.tvHint.setText(R.string.data_acquisition_failed);
    }

    @Override
    public void onSuccess(Object data) {
        List tempDevices = (List) data;
        owner.activity.dismissLoadingDialog();
        if (tempDevices != null && tempDevices.size() > 0) {
            owner.activity. devices= tempDevices;
            owner.activity. adapter.refreshData(owner.activity.devices);
        } else {
            owner.activity.binding.llNoDataDefault.setVisibility(View.VISIBLE);
            owner.activity.binding.listviewDevice.setVisibility(View.GONE);
            owner.activity.binding.ivHint.setImageResource(R.mipmap.ic_no_device);
            owner.activity. binding.tvHint.setText(R.string.no_device);
        }
    }
}
