/*
 * Formats scene execution results into popup items, one per device, and posts them with the
 * request id as a successful Result2. The first result seen for a device creates its item, and
 * later results for that device only extend its content. A result of "2" is kept as is. Other
 * results become "1" unless checkVersion is set, in which case the device version and online state
 * from DeviceRepository2 and MeshController pick the code.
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
 * Formats scene execution results into popup window items.
 */
public final class SceneResultConsumer implements Consumer {
    public final SceneResultLoader presenter;
    public final boolean checkVersion;
    public final MutableLiveData liveData;
    public final int requestId;

    public SceneResultConsumer(SceneResultLoader presenter, boolean checkVersion,
                               MutableLiveData liveData, int requestId) {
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
        HashMap deviceResultMap = new HashMap();

        // Null or empty results post an empty item list at once; liveData is used here without a
        // null check, so it must be set.
        if (results == null || results.isEmpty()) {
            liveData.postValue(
                    Result2.success(
                            Pair.create(requestId, itemList)
                    )
            );
            return;
        }

        for (ArgSceneResult result : results) {
            SceneResultPopupWindow.SceneResultItem existing = (SceneResultPopupWindow.SceneResultItem)
                    deviceResultMap.get(result.getDeviceId());
            if (existing == null) {
                SceneResultPopupWindow.SceneResultItem item = new SceneResultPopupWindow.SceneResultItem();
                item.iconUrl = result.getIcon();
                item.title = presenter.getDeviceName(result);
                item.content = presenter.getResultDesc(result);

                // A result of "2" keeps its code before any other check, and without checkVersion
                // every other result is coded "1".
                if (TextUtils.equals(result.getResult(), "2")) {
                    item.failCode = result.getResult();
                } else if (!checkVersion) {
                    item.failCode = "1";
                } else {
                    ArgDevice device = DeviceRepository2.getInstance().getDevice2(result.getDeviceId());
                    String deviceVersion = result.getDeviceVersion();
                    int version = -1;
                    // Only mesh lights with a version of four or more characters are parsed from
                    // their last four characters. For example, a version ending in 1016 gives
                    // 1016, and a non-numeric ending leaves -1.
                    if (device != null && device.isMeshLight() && !TextUtils.isEmpty(deviceVersion) && deviceVersion.length() >= 4) {
                        String trailer = deviceVersion.substring(deviceVersion.length() - 4);
                        try {
                            version = Integer.parseInt(trailer);
                        } catch (Exception ignored) {
                        }
                    }
                    // A parsed 1016 gives "5". From 1017 up, or with no parsed version, a result
                    // of "1" or "3" from a known device is rechecked for online state, and any
                    // other case keeps the reported result.
                    if (version != -1 && version < 1017) {
                        item.failCode = "5";
                    } else if ((TextUtils.equals(result.getResult(), "1") || TextUtils.equals(result.getResult(), "3"))
                            && device != null) {
                        MeshController controller = MeshController.InstanceHolder.instance;
                        // The device counts as online if the mesh controller reports its primary
                        // address online or flagged, or if the device itself reports online;
                        // online gives "0", otherwise "1".
                        boolean online = controller.isOnline(device.getMeshPrimaryAddress()) || controller.isFlagged(device.getMeshPrimaryAddress()) || device.isOnline();
                        item.failCode = online ? "0" : "1";
                    } else {
                        item.failCode = result.getResult();
                    }
                }

                deviceResultMap.put(result.getDeviceId(), item);
            } else {
                // Later results for the same device are joined with the ideographic comma, so "A"
                // and then "B" give "A、B".
                existing.content = existing.content + "、" + presenter.getResultDesc(result);
            }
        }

        // Items come from the HashMap's values, so their order is not the order of the input
        // results.
        itemList.addAll(deviceResultMap.values());
        liveData.postValue(
                Result2.success(
                        Pair.create(requestId, itemList)
                )
        );
    }
}
