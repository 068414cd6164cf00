/*
 * Merges product catalogue data into the scanned BLE devices held by the view model, optionally
 * narrows the list to one model id, then asks the view model to refresh its device list. The list
 * is changed in place, so the refresh sees the merged and filtered models. A failure or a null
 * result leaves the list as scanned but still triggers the refresh.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshDevicePic;

import java.util.List;

public class BleDeviceListCallback implements SimpleResultCallback<List<ArgMeshDevicePic>> {

    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceListCallback(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Britetro_BleDeviceViewModel.refreshDeviceList(viewModel);
    }

    @Override
    public void onSuccess(List<ArgMeshDevicePic> arg) {
        if (arg != null) {
            // Each scanned device takes the fields of the first catalogue entry whose uuid product
            // id equals the product id from its UUID. The break stops later entries with the same
            // id from overwriting it. Only matched devices get canConfig set to true.
            for (BleDeviceModel bleDeviceModel : viewModel.deviceModels) {
                for (ArgMeshDevicePic argMeshDevicePic : arg) {
                    if (bleDeviceModel.getProductIdFromUUID().equals(argMeshDevicePic.getUuidProductId())) {
                        bleDeviceModel.setImageUrl(argMeshDevicePic.getProductPic());
                        bleDeviceModel.setDeviceName(argMeshDevicePic.getProductName());
                        bleDeviceModel.setPowerConsumption(argMeshDevicePic.getPowerConsumption());
                        bleDeviceModel.setProductKey(argMeshDevicePic.getProductKey());
                        bleDeviceModel.setModelId(argMeshDevicePic.getModelId());
                        bleDeviceModel.setCanConfig(true);
                        bleDeviceModel.setProtocolType(argMeshDevicePic.getProtocolCode());
                        break;
                    }
                }
            }
            // keep only the devices matching the requested model id
            if (!TextUtils.isEmpty(viewModel.filterModelId)) {
                // A device is removed only when its model id is set and differs from the filter,
                // so devices with an empty model id stay. With filter "A" and model ids A, B and
                // empty, only B is removed.
                for (int i = 0; i < viewModel.deviceModels.size(); i++) {
                    BleDeviceModel bleDeviceModel = viewModel.deviceModels.get(i);
                    if (!TextUtils.isEmpty(bleDeviceModel.getModelId()) && !TextUtils.equals(bleDeviceModel.getModelId(), viewModel.filterModelId)) {
                        viewModel.deviceModels.remove(bleDeviceModel);
                        // Stepping back after a removal keeps the element that shifted into index
                        // i from being skipped.
                        i--;
                    }
                }
            }
        }
        Britetro_BleDeviceViewModel.refreshDeviceList(viewModel);
    }
}
