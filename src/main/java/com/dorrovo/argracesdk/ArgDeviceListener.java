/*
 * Callback interface for cloud pushes: device presence, additions, removals, property changes,
 * alarms and upgrades, plus scene, house, group and mesh events. Only
 * onCycleSceneExecutingStatusChanged and onDeviceInMeshGroupChange have default empty bodies;
 * implementers must supply all the others.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.device.entity.GroupStatusChange;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import java.util.List;
import java.util.Map;

/**
 * 设备变化监听：云端推送的设备、组、场景及家庭变化
 */
public interface ArgDeviceListener {

    /**
     * Receives the raw push text before it is turned into the typed callbacks.
     */
    void onNewMessage(String data);

    /**
     * online tells whether the device came online or went offline.
     */
    void onDeviceStatusChange(boolean online, ArgDevice device);

    void onDeviceAddChange(ArgDevice device);

    void onDevicePropertyChange(ArgDevice device, List<ArgDeviceChange> changes);

    /**
     * No-op by default, so only listeners that track cycle scenes need to override it.
     */
    default void onCycleSceneExecutingStatusChanged(String houseId, String sceneId, int executeCount, int executeStatus) {
    }

    void onDeviceRemoveChange(ArgDevice device);

    void onDeviceAlarm(ArgDevice device, ArgDeviceAlarm alarm);

    void onDeviceUpgradeReport(ArgDeviceUpgradeInfo upgradeInfo);

    void onSceneRemoveChange(String houseId, List<String> sceneIds);

    void onHouseRemoved(String houseId);

    void onGroupDeviceStatusChange(String houseId, int groupAddress, Map<String, String> properties, long timeStamp);

    /**
     * Carries several device changes in one call instead of one onDevicePropertyChange per device.
     */
    void onDeviceMergeStatusChange(List<ArgDeviceChange> changes);

    void onGroupMergeStatusChange(List<GroupStatusChange> changes);

    void onDeviceMeshRemoteMessage(String message);

    /**
     * No-op by default; method is passed through with the change as it arrives.
     */
    default void onDeviceInMeshGroupChange(ArgMeshGroupDeviceChange change, String method) {
    }
}
