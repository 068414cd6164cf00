/*
 * Applies a scan result to the copy/replace selection screen. When the fragment has a model
 * filter, only devices with that exact model id are kept; with no filter, every device is kept.
 * The kept devices then replace the list and their number is shown. A failure leaves the screen
 * unchanged.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.star.oem.R;

import android.text.TextUtils;

import app.net.callback.AbstractCallback;

import java.util.ArrayList;
import java.util.List;

public class CopyReplaceScanCallback extends AbstractCallback {

    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public CopyReplaceScanCallback(Britetro_SelectDeviceForCopyOrReplaceFragment f) {
        fragment = f;
    }

    @Override
    public void onSuccess(Object obj) {
        // 收到扫描的结果进行刷新
        List<BleDeviceModel> scannedList = (List<BleDeviceModel>) obj;
        List<BleDeviceModel> filterList = new ArrayList<>();
        // A null result still reaches the update below, so the list is cleared and the count shows
        // zero.
        if (scannedList != null) {
            if (!TextUtils.isEmpty(fragment.filterModelId)) {
                for (BleDeviceModel scannedDevice : scannedList) {
                    // Because the filter is non-empty here, devices with a missing model id never
                    // match and are dropped.
                    if (TextUtils.equals(scannedDevice.getModelId(), fragment.filterModelId)) {
                        filterList.add(scannedDevice);
                    }
                }
            } else {
                filterList.addAll(scannedList);
            }
        }
        // setList replaces the adapter's data, so results do not pile up across scans. For
        // example, five scanned devices with two matching the filter give a two-row list and a
        // count of 2 in the device_scan_result text.
        fragment.scanAdapter.setList(filterList);
        // 更新扫描到的设备的数量
        fragment.binding.tvScannedDeviceCount
                .setText(String.format(fragment.getString(R.string.device_scan_result), filterList.size()));
    }

    @Override
    public void onFailure(int code, String msg) {
    }

}
