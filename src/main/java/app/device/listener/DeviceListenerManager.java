/*
 * Bridges the device SDK's callback interface to the rest of the app. One anonymous listener is
 * built once, registered with the SDK's device manager, and turns each SDK callback into EventBus
 * events, React Native notifications or direct calls into the mesh and switch-status managers.
 * Many callbacks simply repost their arguments as an event; status, removal, alarm and property
 * callbacks also serialise a params map to JSON for the RN side. Property changes additionally
 * write the new values into the DeviceRepository2 cache and push switch states.
 * unregisterDeviceListener clears the field so that registerDeviceListener can build and add a
 * fresh listener later.
 */
package app.device.listener;

import com.blankj.utilcode.util.GsonUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.constant.SwitchKey;
import ai.solvovex.app.britetro.data.DeviceSwitchStatusManager;
import ai.solvovex.app.britetro.events.DeviceOtaEvent;
import ai.solvovex.app.britetro.events.DeviceRemovedEvent;
import ai.solvovex.app.britetro.events.DeviceStatusChangeEvent;
import ai.solvovex.app.britetro.events.DeviceStatusMergeChangeEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.events.GroupDeviceStatusChangeEvent;
import ai.solvovex.app.britetro.events.GroupStatusMergeChangeEvent;
import ai.solvovex.app.britetro.events.NotifyRNEvent;
import ai.solvovex.app.britetro.events.OnNewPushMessageEvent;
import ai.solvovex.app.britetro.events.PropertiesChangeEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.event.ErrorInfo;
import app.event.HouseRemovedEvent;
import app.event.SceneOrGroupCountChangeEvent;
import app.event.SingleShotKey;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.ArgDeviceListener;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.device.entity.GroupStatusChange;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide holder for the single SDK device listener; the instance is reached through
 * getInstance.
 */
public class DeviceListenerManager {

    public static DeviceListenerManager instance;
    public ArgDeviceListener deviceListener;

    /**
     * Creates the instance on first call and returns the same object afterwards.
     */
    public static DeviceListenerManager getInstance() {
        if (instance == null) {
            instance = new DeviceListenerManager();
        }
        return instance;
    }


    /**
     * Builds the listener and adds it to the SDK; the application argument is only checked for
     * null and is not otherwise used.
     */
    public void registerDeviceListener(MainApplication application) {
        // Repeat calls do nothing while a listener exists, so the SDK never gets a second one from
        // here.
        if (deviceListener == null && application != null) {
            deviceListener = new ArgDeviceListener() {
                @Override
                public void onDeviceStatusChange(boolean isOnLine, ArgDevice device) {
                    if (device == null) return;
                    Log.i("onDeviceStatusChange ", device.getDeviceId() + "：" + isOnLine);
                    // The state is written onto the device before it is serialised, so the JSON
                    // sent to RN already carries "1" or "0".
                    device.setOnlineState(isOnLine ? "1" : "0");
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("action", "deviceStatusChange");
                    params.put("device", device);
                    // RN receives the whole device as JSON, while native subscribers get only the
                    // id and the new state in a separate event.
                    EventBus.getDefault().post(new NotifyRNEvent("Notification_Device_Native", GsonUtils.toJson(params)));
                    EventBus.getDefault().post(new DeviceStatusChangeEvent(device.getDeviceId(), device.getOnlineState()));
                }

                @Override
                public void onDeviceRemoveChange(ArgDevice device) {
                    if (device == null) return;
                    Log.i("onDeviceRemoveChange ", "" + device.getDeviceId());
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("action", "deviceRemoveChange");
                    params.put("device", device);
                    EventBus.getDefault().post(new NotifyRNEvent("Notification_Device_Native", GsonUtils.toJson(params)));

                    // Posted after the RN notification, so both sides learn of the removal from
                    // the same callback.
                    EventBus.getDefault().post(new DeviceRemovedEvent(device.getDeviceId()));
                }

                @Override
                public void onDeviceAddChange(ArgDevice device) {
                    // The added device is not passed on; subscribers get a generic update event
                    // and reload.
                    EventBus.getDefault().post(DeviceUpdateEvent.create());
                }

                @Override
                public void onHouseRemoved(String houseId) {
                    EventBus.getDefault().post(new HouseRemovedEvent(houseId));
                }

                @Override
                public void onGroupMergeStatusChange(List<GroupStatusChange> groupStatusChanges) {
                    EventBus.getDefault().post(new GroupStatusMergeChangeEvent(groupStatusChanges));
                }

                @Override
                public void onDeviceMergeStatusChange(List<ArgDeviceChange> deviceChanges) {
                    EventBus.getDefault().post(new DeviceStatusMergeChangeEvent(deviceChanges));
                }


                @Override
                public void onNewMessage(String message) {
                    EventBus.getDefault().post(new OnNewPushMessageEvent(message));
                }

                @Override
                public void onGroupDeviceStatusChange(String houseId, int groupId, Map<String, String> deviceList, long when) {
                    // Status changes for groups in any house other than the one currently selected
                    // are dropped.
                    if (TextUtils.equals(houseId, HouseManager.getInstance().currentHouseId)) {
                        EventBus.getDefault().post(new GroupDeviceStatusChangeEvent(groupId, deviceList, when));
                    }
                }

                @Override
                public void onDeviceUpgradeReport(ArgDeviceUpgradeInfo upgradeInfo) {
                    Log.i("onDeviceUpgradeReport ", GsonUtils.toJson(upgradeInfo));
                    DeviceOtaEvent otaEvent = new DeviceOtaEvent(upgradeInfo);
                    EventBus.getDefault().post(otaEvent);
                }

                @Override
                public void onDeviceMeshRemoteMessage(String message) {
                    // Mesh messages bypass EventBus and go straight to the MeshController
                    // instance.
                    MeshController.InstanceHolder.instance.notifyRemoteMessage(message);
                }

                @Override
                public void onDevicePropertyChange(ArgDevice argDevice, List<ArgDeviceChange> changes) {
                    // RN is keyed by the placeholder id here, while cache updates below use each
                    // change's own device id.
                    if (argDevice == null) return;
                    HashMap<String, Object> paramsArgDevice = new HashMap<>();
                    paramsArgDevice.put("deviceId", argDevice.getPlaceHolderId());
                    paramsArgDevice.put("properties", changes);
                    EventBus.getDefault().post(new NotifyRNEvent("Notification_Device_Property_Native", GsonUtils.toJson(paramsArgDevice)));
                    DeviceRepository2 repository = DeviceRepository2.getInstance();
                    // update the cached property values of each changed device
                    if (!changes.isEmpty()) {
                        for (ArgDeviceChange change : changes) {
                            String deviceId = change.getDeviceId();
                            String changeProperty = change.getChangeProperty();
                            String changePropertyValue = change.getChangePropertyValue();
                            String changeWhen = change.getWhen();
                            Object deviceProperties = repository.cache.get(deviceId);
                            if (deviceProperties instanceof Map) {
                                Object property = ((Map) deviceProperties).get(changeProperty);
                                if (property instanceof Map) {
                                    Map propertyMap = (Map) property;
                                    propertyMap.put("value", changePropertyValue);
                                    propertyMap.put("when", changeWhen);
                                }
                            }
                        }
                    }

                    Britetro_HomeDeviceModel deviceModel = new Britetro_HomeDeviceModel();
                    // when comes from the first switch change whose timestamp parses as a long; an
                    // unparsable one leaves it 0 and the next switch change is tried, and if none
                    // parses it stays 0.
                    long when = 0;
                    for (ArgDeviceChange change : changes) {
                        if (SwitchKey.isSwitchProperty(change.getChangeProperty())) {
                            deviceModel.putSwitchValue(change.getChangeProperty(), change.getChangePropertyValue());
                            if (when == 0) {
                                try {
                                    when = Long.parseLong(change.getWhen());
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                    // The home model goes to DeviceSwitchStatusManager only if at least one switch
                    // property changed.
                    if (!deviceModel.getSwitchProperty().isEmpty()) {
                        deviceModel.setDeviceID(argDevice.getDeviceId());
                        deviceModel.setDeviceHolderID(argDevice.getPlaceHolderId());
                        // The overall on flag is derived from the switch values collected above.
                        deviceModel.setPropertySwitchOn(deviceModel.hasSwitchOn());
                        DeviceSwitchStatusManager.getInstance().onStatusChanged(PropertiesChangeEvent.updateHomeDeviceModel(deviceModel, when));
                    }
                }

                @Override
                public void onDeviceAlarm(ArgDevice device, ArgDeviceAlarm deviceAlarm) {
                    // Alarms are only forwarded to RN; no native event is posted.
                    Log.i("onDeviceAlarm ", GsonUtils.toJson(deviceAlarm));
                    //设备告警
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("action", "deviceAlarmChange");
                    params.put("deviceAlarm", deviceAlarm);
                    EventBus.getDefault().post(new NotifyRNEvent("Notification_Device_Native", GsonUtils.toJson(params)));
                }

                @Override
                public void onSceneRemoveChange(String houseId, List<String> sceneList) {
                    String curHouseId = HouseManager.getInstance().currentHouseId;
                    // Removals are ignored unless they belong to the current house and the list is
                    // non-empty; each removed scene then posts a count-change event and an
                    // ErrorInfo.
                    if (TextUtils.equals(curHouseId, houseId) && sceneList != null && !sceneList.isEmpty()) {
                        for (String sceneId : sceneList) {
                            EventBus.getDefault().post(new SceneOrGroupCountChangeEvent(sceneId, 0, false));
                            EventBus.getDefault().post(new ErrorInfo(sceneId));
                        }
                    }
                }

                @Override
                public void onCycleSceneExecutingStatusChanged(String cycleId, String sceneId, int statusCode, int cycleRemain) {
                    EventBus.getDefault().post(new SingleShotKey(cycleId, sceneId, statusCode, cycleRemain));

                }

                @Override
                public void onDeviceInMeshGroupChange(ArgMeshGroupDeviceChange argMeshGroupDeviceChange, String sceneId) {
                    Log.i("onMeshGroupDeviceChange", GsonUtils.toJson(argMeshGroupDeviceChange));
                    MeshController.InstanceHolder.instance.onGroupDeviceChanged(argMeshGroupDeviceChange, sceneId);
                }
            };
            // If adding fails the error is only printed and deviceListener stays non-null, so a
            // later registerDeviceListener call does not build or add another listener.
            try {
                ArgSessionManager.sharedInstance().getArgDeviceManager().addDeviceListener(deviceListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Removes the listener from the SDK and clears the field so a later registerDeviceListener can
     * create a new one.
     */
    public void unregisterDeviceListener() {
        ArgSessionManager.sharedInstance().getArgDeviceManager().removeDeviceListener();
        deviceListener = null;
    }


}
