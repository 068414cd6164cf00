/*
 * Reduces per-device firmware version lists to a map from device ID to a four-character version
 * string, emitting it once and then completing. For each device it picks the first entry whose
 * firmware type is "2", keeps only a non-empty version, and trims or pads that version to four
 * characters. On failure the stream ends with an ArgHTTPError.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;

import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.DeviceVersionInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceVersionCallback2 implements SimpleResultCallback<Map<String, List<DeviceVersionInfo>>> {
    public final Britetro_DeviceSelectorViewModel viewModel;
    public final ObservableEmitter emitter;

    public DeviceVersionCallback2(Britetro_DeviceSelectorViewModel model, ObservableEmitter emitter) {
        this.viewModel = model;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String desc) {
        emitter.onError(new ArgHTTPError(code, desc));
    }

    @Override
    public void onSuccess(Map<String, List<DeviceVersionInfo>> versionInfoMap) {
        Map<String, String> versionMap = new HashMap<>();
        if (versionInfoMap != null) {
            for (String deviceId : versionInfoMap.keySet()) {
                List<DeviceVersionInfo> versionInfos = versionInfoMap.get(deviceId);
                // First entry whose firmware type is "2"
                DeviceVersionInfo versionInfo = null;
                if (versionInfos != null && !versionInfos.isEmpty()) {
                    for (int i = 0; i < versionInfos.size(); i++) {
                        DeviceVersionInfo info = versionInfos.get(i);
                        if (TextUtils.equals("2", info.getFirmwareType())) {
                            versionInfo = info;
                            break;
                        }
                    }
                }
                // Devices with no matching entry or an empty version are left out of the map
                // rather than mapped to an empty string.
                if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getVersion())) {
                    String version = versionInfo.getVersion();
                    // Last four characters, left-padded with zeros when shorter
                    versionMap.put(deviceId,
                            version == null ? ""
                            : version.length() >= 4 ? version.substring(version.length() - 4)
                            : String.format("%4s", version).replace(' ', '0'));
                }
            }
        }
        // A null input map still emits an empty map.
        emitter.onNext(versionMap);
        emitter.onComplete();
    }
}
