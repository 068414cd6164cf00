/*
 * Runs after the user confirms removing scenes from a device function. The given scenes are
 * dropped from the function info's scene list. Function type 16 then starts a BLE scan with that
 * trimmed info; any other type opens the device selector.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

import java.util.List;

public final class DeviceSceneRemoveListener implements CommonDialog.ResultCallback {

    public final Britetro_DeviceDetailActivity activity;

    public final DeviceRelativeFunctionInfo relativeFunctionInfo;

    public final List scenes;

    public final int functionType;

    public DeviceSceneRemoveListener(Britetro_DeviceDetailActivity activity, DeviceRelativeFunctionInfo relativeFunctionInfo, List scenes, int functionType) {
        this.activity = activity;
        this.relativeFunctionInfo = relativeFunctionInfo;
        this.scenes = scenes;
        this.functionType = functionType;
    }

    @Override
    public final void onResult(Object result) {
        // removeAll changes the list held by relativeFunctionInfo in place, so the object passed
        // to startBleScan already lacks these scenes.
        this.relativeFunctionInfo.getSceneList().removeAll(this.scenes);
        // The dialog's result value is ignored; only functionType picks the branch.
        if (this.functionType == 16) {
            activity.startBleScan(this.functionType, this.relativeFunctionInfo);
        } else {
            activity.startDeviceSelector();
        }
    }
}
