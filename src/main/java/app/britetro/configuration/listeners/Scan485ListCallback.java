/*
 * Shows a scan result list in the 485 scan fragment. For a non-empty list it writes the device
 * count after a fixed label into the tips text, passes the list to the device adapter and gives
 * the add button the primary button background. A null or empty list, or a failure, leaves every
 * view as it was.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;
import ai.star.oem.R;
import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

public class Scan485ListCallback extends ResultListenerAdapter {

    private final Britetro_485ScanDeviceFragment host;

    public Scan485ListCallback(Britetro_485ScanDeviceFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        if (list != null && list.size() > 0){
            host.binding.tvTips.setText(new StringBuilder("扫到的设备：")
                    .append(list.size()).toString());
            host.deviceAdapter.setItems(list);
            host.binding.onClickAddBtn.setBackground(
                    host.getResources().getDrawable(R.drawable.selector_button_primary));
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
