/*
 * Turns a list of BLE mesh scene results into popup items, one per device, and posts them with the
 * request id as a successful Result2. The first result for a device builds its item, and later
 * results for the same device append their descriptions. When checkVersion is set, the fail code
 * also depends on the device version's last four characters and on its mesh online state, looked
 * up in DeviceRepository2 and MeshController.
 */
package app.scene.listeners.rx;

import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Consumer translating execution result list to popup dialog list items.
 */
public final class MeshSceneResultConsumer implements Consumer {
    public final SceneResultLoader presenter;
    public final boolean checkVersion;
    public final MutableLiveData liveData;
    public final int requestId;

    public MeshSceneResultConsumer(SceneResultLoader presenter, boolean checkVersion, MutableLiveData liveData, int requestId) {
        this.presenter = presenter;
        this.checkVersion = checkVersion;
        this.liveData = liveData;
        this.requestId = requestId;
    }

    @Override
    public final void accept(Object rawList) {
        List<ArgSceneResult> results = (List<ArgSceneResult>) rawList;

        Objects.requireNonNull(presenter);
        ArrayList itemList = new ArrayList();
        // Keyed by device id; items are taken from its values, so their order follows the HashMap,
        // not the input list.
        HashMap deviceResultMap = new HashMap();
        if (results != null && !results.isEmpty()) {
            for (ArgSceneResult result : results) {
                SceneResultPopupWindow.SceneResultItem existing = (SceneResultPopupWindow.SceneResultItem) deviceResultMap.get(result.getDeviceId());
                if (existing == null) {
                    SceneResultPopupWindow.SceneResultItem item = new SceneResultPopupWindow.SceneResultItem();
                    item.iconUrl = result.getIcon();
                    item.title = presenter.getDeviceName(result);
                    item.content = presenter.getResultDesc(result);

                    if (checkVersion) {
                        ArgDevice device = DeviceRepository2.getInstance().getDevice2(result.getDeviceId());
                        String deviceVersion = result.getDeviceVersion();
                        int version = -1;
                        // Only mesh lights whose version has at least four characters are parsed.
                        // A version ending in 1016 gives 1016, while a non-numeric ending leaves
                        // -1 and skips the version rule.
                        if (device != null && device.isMeshLight() && !TextUtils.isEmpty(deviceVersion) && deviceVersion.length() >= 4) {
                            String trailer = deviceVersion.substring(deviceVersion.length() - 4);
                            try {
                                version = Integer.parseInt(trailer);
                            } catch (Exception ignored) {
                            }
                        }
                        // A trailer of 1016 gives fail code "5". From 1017 up, a result of "1" or
                        // "3" from a device whose primary address is online on the mesh becomes
                        // "0". Anything else keeps the reported result.
                        if (version != -1 && version < 1017) {
                            item.failCode = "5";
                        } else if ((TextUtils.equals(result.getResult(), "1") || TextUtils.equals(result.getResult(), "3"))
                                && device != null
                                && MeshController.InstanceHolder.instance.isOnline(device.getMeshPrimaryAddress())) {
                            item.failCode = "0";
                        } else {
                            item.failCode = result.getResult();
                        }
                    } else {
                        item.failCode = result.getResult();
                    }

                    deviceResultMap.put(result.getDeviceId(), item);
                } else {
                    // Joins descriptions with the ideographic comma, so "A" followed by "B"
                    // becomes "A、B".
                    existing.content = existing.content + "、" + presenter.getResultDesc(result);
                }
            }
            itemList.addAll(deviceResultMap.values());
        }

        // Null or empty input still posts an empty list, but only when liveData is set.
        if (liveData != null) {
            ArrayList<SceneResultPopupWindow.SceneResultItem> items = itemList;
            liveData.postValue(
                    Result2.success(
                            Pair.create(requestId, items)
                    )
            );
        }
    }
}
