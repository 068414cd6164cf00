/*
 * Handles a request that returns a device category paired with related-function info, with the
 * loading dialog shown from start to completion and a toast of the message on failure. On success
 * both values are stored on the activity. For categories 16 and 17, local scenes linked to this
 * device lead to a removal warning dialog and stop the flow. Otherwise, categories 16 and 32 start
 * a BLE scan, 17 and 33 open the device selector, and any other category only stores the values.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.util.Pair;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneLinkage;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailSubscriber extends AbstractCallback {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailSubscriber(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object object) {
        Pair<Integer, DeviceRelativeFunctionInfo> result = (Pair<Integer, DeviceRelativeFunctionInfo>) object;
        // lock stays true unless the scene-removal dialog is shown; only while it is true does the
        // category action below run.
        boolean lock = true;
        int deviceCategory = result.first;
        activity.deviceCategory = deviceCategory;
        activity.deviceFunctionInfo = result.second;
        // Only categories 16 and 17 with a non-null, non-empty scene list are checked for linked
        // local scenes.
        if ((deviceCategory == 16
                || deviceCategory == 17)
                && activity.deviceFunctionInfo != null
                && activity.deviceFunctionInfo.getSceneList() != null
                && !activity.deviceFunctionInfo.getSceneList().isEmpty()) {
            List<ArgMeshSceneInfo> localSceneInfoList = new ArrayList<>();
            // A scene is collected when it is local and one of its linkages has a device holder id
            // equal to this device's placeholder id. The break adds each scene at most once: a
            // local scene with linkages A and B, on a device whose placeholder is B, is added
            // once.
            for (ArgMeshSceneInfo buf : activity.deviceFunctionInfo.getSceneList()) {
                if (!buf.isLocalScene()) {
                    continue;
                }
                if (buf.getSceneLinkageList() != null && !buf.getSceneLinkageList().isEmpty()) {
                    for (ArgSceneLinkage bufLin : buf.getSceneLinkageList()) {
                        if (TextUtils.equals(bufLin.getDeviceHolderId(), activity.device.getPlaceHolderId())) {
                            localSceneInfoList.add(buf);
                            break;
                        }
                    }
                }
            }
            if (!localSceneInfoList.isEmpty()) {
                // 有关联场景, 提示移除
                lock = false;
                // The dialog carries a DeviceSceneRemoveListener with the matched scenes and the
                // category. Its view-created listener is set before show so the listener is in
                // place when the dialog builds its view.
                CommonDialog dialog = new CommonDialog<>(
                    null,
                    1,
                    activity,
                    new DeviceSceneRemoveListener(activity, activity.deviceFunctionInfo, localSceneInfoList, deviceCategory));
                dialog.viewCreatedListener = new DeviceDetailDialogListener(activity, dialog);
                dialog.show(activity.getSupportFragmentManager(), "warning");
            }
        }

        if (!lock) {
            return;
        }

        // Categories 17 and 33 form the last case, so they need no break; any unlisted category
        // falls through the switch without action.
        switch (deviceCategory) {
            case 16:
            case 32:
                activity.startBleScan(deviceCategory, activity.deviceFunctionInfo);
                break;
            case 17:
            case 33:
                activity.startDeviceSelector();
        }
    }
}
