/*
 * Updates the device list screen from the device list result, dismissing the loading dialog in
 * each case. A non-empty list goes to the adapter. An empty list or a failure shows the empty
 * view, with a matching image and message, in place of the list.
 */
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

    public final Britetro_SceneDeviceListActivity activity;

    public SceneDeviceListCallback(Britetro_SceneDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        activity.dismissLoadingDialog();
        // The server-error image and text tell a failure apart from an empty result.
        activity.binding.llNoDataDefault.setVisibility(View.VISIBLE);
        activity.binding.listviewDevice.setVisibility(View.GONE);
        activity. binding.ivHint.setImageResource(R.mipmap.ic_server_error);
        activity. binding.tvHint.setText(R.string.data_acquisition_failed);
    }

    @Override
    public void onSuccess(Object data) {
        List tempDevices = (List) data;
        activity.dismissLoadingDialog();
        if (tempDevices != null && tempDevices.size() > 0) {
            // The list is kept on the activity first, because the adapter refreshes from that
            // field.
            activity. devices= tempDevices;
            activity. adapter.refreshData(activity.devices);
        } else {
            activity.binding.llNoDataDefault.setVisibility(View.VISIBLE);
            activity.binding.listviewDevice.setVisibility(View.GONE);
            activity.binding.ivHint.setImageResource(R.mipmap.ic_no_device);
            activity. binding.tvHint.setText(R.string.no_device);
        }
    }
}
