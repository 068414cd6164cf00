/*
 * Handles a confirmation posted as a pair of a device id and a second string. It hides the
 * fragment's loading dialog and searches the view model's argDevices list for the ArgDevice with
 * that id. When one is found, the fragment shows a remove confirmation for it together with the
 * pair's second value.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

/**
 * 选择设备列表响应监听器
 *
 */
public final class MeshDeviceSelectObserver implements Observer {

    /**
     * host for mesh device select fragment
     */
    private final Britetro_MeshDeviceListSelectFragment fragment;

    /**
     * constructor of MeshDeviceSelectObserver
     *
     * @param fragment select fragment
     */
    public MeshDeviceSelectObserver(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * on change
     *
     * @param value pair whose first is the device id
     */
    @Override
    public void onChanged(Object value) {
        Pair<String, String> confirm = (Pair<String, String>) value;
        // The loading dialog is hidden before the search, so it closes even when no device
        // matches.
        fragment.dismissLoadingDialog();

        Britetro_BleDeviceViewModel viewModel = fragment.viewModel11;
        String deviceId = confirm.first;
        List<ArgDevice> devices = viewModel.argDevices;
        ArgDevice device = null;
        if (devices != null && !devices.isEmpty()) {
            for (int i = 0; i < viewModel.argDevices.size(); i++) {
                ArgDevice candidate = viewModel.argDevices.get(i);
                // The first matching device wins. The pair's id must be non-null because equals is
                // called on it.
                if (deviceId.equals(candidate.getDeviceId())) {
                    device = candidate;
                    break;
                }
            }
        }
        if (null != device) {
            fragment.showRemoveConfirm(device, confirm.second);
        }
    }
}
