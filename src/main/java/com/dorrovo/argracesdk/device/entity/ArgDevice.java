/*
 * Holds one device record as plain fields and derives yes/no classifications from its code strings
 * (deviceId prefixes, model type and model ids, product keys, node type and flag integers), with
 * several checks built on others such as isNeedSetGroup and isMeshDeviceCanCreateGroup. The rest
 * of the class sends server requests: each builds a parameter map, often from this object's
 * deviceId, placeHolderId or houseId, calls an ArgHTTPClient service, subscribes on the
 * computation scheduler, and forwards the BaseObserver's onFailure and onSuccess to the caller's
 * ArgHttpCallback. Some methods send nothing when the callback is null; others always send and
 * drop the result. Among the request methods, only modifyDeviceInfo and modifyDeviceRoom write
 * back into this object, setting roomId after a successful reply.
 */
package com.dorrovo.argracesdk.device.entity;

import lib.json.core.util.JsonUtils;
import app.text.TextHelper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.device.entity.timer.ArgSchedule;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

public class ArgDevice {
    /**
     * Its first two characters decide isACGateway ("09"), isMeshLight ("03") and
     * isTemperatureControlDevice ("0C"), and most instance requests send it as the "deviceId"
     * parameter.
     */
    private String deviceId;
    private String name;
    private String mac;
    private String intergrationCode;
    private String roomId;
    private String roomName;
    /**
     * Any nonzero value, negative included, makes isLowPowerDevice true; only 0 counts as
     * mains-powered here.
     */
    private int powerConsumption;
    private String controlType;
    /**
     * Only the exact string "1" makes isOnline true; null, empty or any other text reads as
     * offline.
     */
    private String onlineState;
    /**
     * Raw stored value; getModelTypeId may return something else for one product key, and every
     * type check reads through that getter rather than this field.
     */
    private String modelTypeId;
    private String modelId;
    private String bindToken;
    private String sn;
    private String netKey;
    private int netId;
    /**
     * isPadGateway looks for the substring "ControlScreen" anywhere in this text,
     * case-sensitively.
     */
    private String model;
    private int connectType;
    private String productKey;
    private String version;
    private String platform;
    private String modelTypeTopId;
    private String brandCode;
    /**
     * A null, empty or "0" value means isZigbeeNode is false; any other text makes it true.
     */
    private String gatewayId;
    private String ip;
    private List<ArgSubDevice> subDeviceList;
    private String houseId;
    private String workMode;
    private String devicePosition;
    private String config;
    /**
     * Stored as an int so it can be read and written as a number; the boolean isCommonDevice() is
     * true only for exactly 1.
     */
    private int isCommonDevice;
    /**
     * Model type ids that isCanCreateMeshGroup accepts. Arrays.asList gives a fixed-size list, so
     * add or remove on it throw UnsupportedOperationException; replace it through
     * setCanCreateGroupList instead.
     */
    private List<String> canCreateGroupList = Arrays.asList(new String[]{"5", "6", "24", "25", "26", "27", "28", "29"});
    private String groupId;
    private String image;
    /**
     * Sent as the "deviceId" parameter by modifySubDeviceInfo and as "placeHolderId" by the
     * frequently-used-device requests, so those calls depend on it rather than on deviceId.
     */
    private String placeHolderId;
    /**
     * The string "1" marks a gateway; the three deviceId-prefix checks exclude any device with
     * this value.
     */
    private String nodeType;
    private String json;
    private int slotId;
    private int slotId1;
    private String sort;
    private String iotId;
    /**
     * Compared against exactly 1 and 0; a value such as 2 makes hasVirtualFlag, isYaokan and
     * isYaokanSubDevice all false.
     */
    private int virtualFlag;
    /**
     * Any value above 0 makes isACGatewaySubDevice true, which on its own is enough for
     * isCanCreateMeshGroup.
     */
    private int parentDeviceRecordId;
    private int childDeviceType;
    private String masterControl;
    private String protocolType;
    /**
     * Read by isSwitch ("04") and isCanReplaceDevice ("03"); unlike the other type checks it is
     * not routed through getModelTypeId.
     */
    private String deviceRealType;
    /**
     * Any non-empty value makes isMeshDevice true, which isNeedSetGroup requires first.
     */
    private String meshDevKey;
    private int meshPrimaryAddress;
    /**
     * Only 1 makes isMainGateway true.
     */
    private int mainGateway;

    /**
     * Strict equality with 1, so 0, negative values and 2 all give false.
     */
    public boolean hasVirtualFlag() {
        return this.virtualFlag == 1;
    }

    public boolean isOnline() {
        return "1".equals(this.onlineState);
    }

    public boolean isGateway() {
        return "1".equals(this.nodeType);
    }

    /**
     * The TextUtils.isEmpty check keeps contains from running on a null model; a gateway whose
     * model is null or empty is never a pad gateway.
     */
    public boolean isPadGateway() {
        return "1".equals(this.nodeType) && !TextUtils.isEmpty(this.model) && this.model.contains("ControlScreen");
    }

    /**
     * Starts from true and rules devices out, without testing isMeshDevice itself. Example: a
     * device with modelId "489" gives isAirPureLight true and so false here, while an ordinary
     * non-gateway with none of these traits gives true.
     */
    public boolean isMeshDeviceCanCreateGroup() {
        if (isGateway() || isACGateway() || isAirPureLight() || isCardSwitch() || isIRCurtain() || isOfflineVoice()) {
            return false;
        }
        return true;
    }

    /**
     * A body sensor whose powerConsumption is 0. Example: modelTypeId "9" and powerConsumption 0
     * give true; the same sensor with powerConsumption 1 gives false.
     */
    public boolean isIRCurtain() {
        return isBodySensor() && !isLowPowerDevice();
    }

    /**
     * Uses the parent record id rather than any id string; 0, the int default, means no parent.
     */
    public boolean isACGatewaySubDevice() {
        return this.parentDeviceRecordId > 0;
    }

    /**
     * startsWith is case-sensitive and a null deviceId returns false before the prefix test. A
     * deviceId "09..." with nodeType "1" counts as a gateway, not an AC gateway.
     */
    public boolean isACGateway() {
        String str = this.deviceId;
        return str != null && str.startsWith("09") && !isGateway();
    }

    /**
     * Same shape as isACGateway with prefix "03"; a null id or a gateway node gives false.
     */
    public boolean isMeshLight() {
        String str = this.deviceId;
        return str != null && str.startsWith("03") && !isGateway();
    }

    /**
     * The prefix match is exact, so an id starting with lowercase "0c" gives false.
     */
    public boolean isTemperatureControlDevice() {
        String str = this.deviceId;
        return str != null && str.startsWith("0C") && !isGateway();
    }

    /**
     * TextUtils.equals accepts null on either side, so a null modelId simply gives false.
     */
    public boolean isAirPureLight() {
        return TextUtils.equals("489", this.modelId) || TextUtils.equals("348", this.modelId);
    }

    public boolean isCardSwitch() {
        return TextUtils.equals("521", this.modelId) || TextUtils.equals("358", this.modelId);
    }

    /**
     * Matches productKey against two fixed keys only; any other key, or null, gives false.
     */
    public boolean isOfflineVoice() {
        return TextUtils.equals(this.productKey, "a1RSI9pb8QV") || TextUtils.equals(this.productKey, "g651oKCPSRh");
    }

    /**
     * Reads through getModelTypeId, so the product-key override applies; "31".equals also handles
     * a null type.
     */
    public boolean isRemoteControl() {
        return "31".equals(getModelTypeId());
    }

    /**
     * Delegates to the static form with the overridden model type id, so a device with the
     * override product key is never a body sensor.
     */
    public boolean isBodySensor() {
        return isBodySensor(getModelTypeId());
    }

    /**
     * Static form for callers that hold only a model type id; null or "09" both give false because
     * the match is exact.
     */
    public static boolean isBodySensor(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "9");
    }

    public boolean isMainGateway() {
        return this.mainGateway == 1;
    }

    /**
     * Same delegation pattern as isBodySensor, with type "8".
     */
    public boolean isDoorSensor() {
        return isDoorSensor(getModelTypeId());
    }

    public static boolean isDoorSensor(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "8");
    }

    public static boolean isRemoteControl(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "31");
    }

    /**
     * Static form used by the instance method isNotepaper; exact match on "30".
     */
    public static boolean isNotePager(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "30");
    }

    public boolean isNotepaper() {
        return isNotePager(getModelTypeId());
    }

    public static boolean isRotateSwitch(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "47");
    }

    /**
     * Also true for the override product key, since getModelTypeId returns "47" for it whatever
     * modelTypeId holds.
     */
    public boolean isRotateSwitch() {
        return isRotateSwitch(getModelTypeId());
    }

    /**
     * Tests != 0 rather than > 0, so a negative value also counts as low power.
     */
    public boolean isLowPowerDevice() {
        return this.powerConsumption != 0;
    }

    /**
     * True only for a mesh device that is neither a gateway nor an AC gateway and is either
     * mains-powered or a rotate switch or remote control. Example: meshDevKey set, nodeType "0",
     * powerConsumption 1, model type "31": the low-power clause is cancelled by isRemoteControl,
     * so true; with type "9" it gives false.
     */
    public boolean isNeedSetGroup() {
        if (!isMeshDevice() || isGateway() || ((isLowPowerDevice() && !isRotateSwitch() && !isRemoteControl()) || isACGateway())) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty key both mean not a mesh device.
     */
    public boolean isMeshDevice() {
        return !TextUtils.isEmpty(this.meshDevKey);
    }

    /**
     * "0" is treated like no gateway at all, so a device must name a real gateway id to count as a
     * node.
     */
    public boolean isZigbeeNode() {
        return !TextUtils.isEmpty(this.gatewayId) && !TextUtils.equals(this.gatewayId, "0");
    }

    /**
     * The static form tests the string passed in, while the instance isSwitch below tests
     * deviceRealType; the two can disagree for the same device.
     */
    public static boolean isSwitch(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "04");
    }

    public boolean isSwitch() {
        return "04".equals(getDeviceRealType());
    }

    /**
     * True for deviceRealType "03" unless it is one of the isAirPureLight models, for
     * deviceRealType "04", or for the two modelId values isCurtain accepts. Example:
     * deviceRealType "03" with modelId "348" gives false.
     */
    public boolean isCanReplaceDevice() {
        return (TextUtils.equals(this.deviceRealType, "03") && !isAirPureLight()) || isSwitch() || isCurtain();
    }

    /**
     * Uses the top-level model type id, not the overridable getModelTypeId.
     */
    public boolean isLightingDevice() {
        return TextUtils.equals(this.modelTypeTopId, "2");
    }

    /**
     * contains on the fixed list returns false for a null type, so a device without a type id
     * qualifies only through isACGatewaySubDevice.
     */
    public boolean isCanCreateMeshGroup() {
        return this.canCreateGroupList.contains(getModelTypeId()) || isACGatewaySubDevice();
    }

    /**
     * The static form checks the given string against the same two values the instance form checks
     * on modelId.
     */
    public static boolean isCurtain(String modelTypeId) {
        return TextUtils.equals(modelTypeId, "235") || TextUtils.equals(modelTypeId, "333");
    }

    public boolean isCurtain() {
        return TextUtils.equals(this.modelId, "235") || TextUtils.equals(this.modelId, "333");
    }

    /**
     * equalsIgnoreCase returns false for a null brandCode, so missing brands never match;
     * virtualFlag must be 0 here and 1 for isYaokanSubDevice.
     */
    public boolean isYaokan() {
        return "Yaokan".equalsIgnoreCase(this.brandCode) && this.virtualFlag == 0;
    }

    public boolean isYaokanSubDevice() {
        return "Yaokan".equalsIgnoreCase(this.brandCode) && this.virtualFlag == 1;
    }

    /**
     * Everything except remote controls and rotate switches, both judged through getModelTypeId.
     */
    public boolean needAddToRoomAllGroup() {
        return !isRemoteControl() && !isRotateSwitch();
    }

    /**
     * Requires modelTypeTopId "2", then drops the two air-purify-light models and remote controls.
     */
    public boolean needAddToRoomGroup() {
        return isLightingDevice() && !isAirPureLight() && !isRemoteControl();
    }

    /**
     * A single fixed product key; null or any other key gives false.
     */
    public boolean isEnvironmentalDetector() {
        return TextUtils.equals(this.productKey, "xliGsmeMXdE");
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getConfig() {
        return this.config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMasterControl() {
        return this.masterControl;
    }

    public void setMasterControl(String masterControl) {
        this.masterControl = masterControl;
    }

    public int getPowerConsumption() {
        return this.powerConsumption;
    }

    public void setPowerConsumption(int powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public String getControlType() {
        return this.controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getOnlineState() {
        return this.onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    /**
     * One product key forces the type "47" regardless of the stored modelTypeId. Example: that key
     * with modelTypeId "9" returns "47", so isRotateSwitch is true and isBodySensor false; any
     * other key returns the stored value, null included.
     */
    public String getModelTypeId() {
        String productKey2 = getProductKey();
        if (TextUtils.equals(productKey2, "a1l9Mma15l8")) {
            return "47";
        }
        return this.modelTypeId;
    }

    /**
     * While the override product key is set, the value stored here is not what getModelTypeId
     * returns.
     */
    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelTypeTopId() {
        return this.modelTypeTopId;
    }

    public void setModelTypeTopId(String modelTypeTopId) {
        this.modelTypeTopId = modelTypeTopId;
    }

    public String getBindToken() {
        return this.bindToken;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public String getSn() {
        return this.sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getNetKey() {
        return this.netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public int getNetId() {
        return this.netId;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getConnectType() {
        return this.connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getProductKey() {
        return this.productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBrandCode() {
        return this.brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getGatewayId() {
        return this.gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    /**
     * Returns the field itself, so changes to the returned list show up in this object.
     */
    public List<ArgSubDevice> getSubDeviceList() {
        return this.subDeviceList;
    }

    public void setSubDeviceList(List<ArgSubDevice> subDeviceList) {
        this.subDeviceList = subDeviceList;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getWorkMode() {
        return this.workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getDevicePosition() {
        return this.devicePosition;
    }

    public void setDevicePosition(String devicePosition) {
        this.devicePosition = devicePosition;
    }

    public String getIntergrationCode() {
        return this.intergrationCode;
    }

    public void setIntergrationCode(String intergrationCode) {
        this.intergrationCode = intergrationCode;
    }

    public int getIsCommonDevice() {
        return this.isCommonDevice;
    }

    public void setIsCommonDevice(int isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
    }

    /**
     * Boolean view of the int field above; any value but 1 gives false.
     */
    public boolean isCommonDevice() {
        return this.isCommonDevice == 1;
    }

    /**
     * The default list is fixed-size, so callers must not add to or remove from what this returns.
     */
    public List<String> getCanCreateGroupList() {
        return this.canCreateGroupList;
    }

    public void setCanCreateGroupList(List<String> canCreateGroupList) {
        this.canCreateGroupList = canCreateGroupList;
    }

    public String getPlaceHolderId() {
        return this.placeHolderId;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public String getNodeType() {
        return this.nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getSlotId() {
        return this.slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId1() {
        return this.slotId1;
    }

    public void setSlotId1(int slotId1) {
        this.slotId1 = slotId1;
    }

    public String getSort() {
        return this.sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIotId() {
        return this.iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getParentDeviceRecordId() {
        return this.parentDeviceRecordId;
    }

    public void setParentDeviceRecordId(int parentDeviceRecordId) {
        this.parentDeviceRecordId = parentDeviceRecordId;
    }

    public int getChildDeviceType() {
        return this.childDeviceType;
    }

    public void setChildDeviceType(int childDeviceType) {
        this.childDeviceType = childDeviceType;
    }

    public String getProtocolType() {
        return this.protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public int getVirtualFlag() {
        return this.virtualFlag;
    }

    public void setVirtualFlag(int virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    public String getDeviceRealType() {
        return this.deviceRealType;
    }

    public void setDeviceRealType(String deviceRealType) {
        this.deviceRealType = deviceRealType;
    }

    public String getMeshDevKey() {
        return this.meshDevKey;
    }

    public void setMeshDevKey(String meshDevKey) {
        this.meshDevKey = meshDevKey;
    }

    public int getMeshPrimaryAddress() {
        return this.meshPrimaryAddress;
    }

    public void setMeshPrimaryAddress(int meshPrimaryAddress) {
        this.meshPrimaryAddress = meshPrimaryAddress;
    }

    public int getMainGateway() {
        return this.mainGateway;
    }

    public void setMainGateway(int mainGateway) {
        this.mainGateway = mainGateway;
    }

    /**
     * Static: sends only houseId to the floor and room list path. A null callback does not stop
     * the request; its result is then dropped.
     */
    public static void getFloorHouseData(String houseId, ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap queryMap = TextHelper.newSingletonMap("houseId", houseId);
        // The request is subscribed on the computation scheduler; no observeOn is set here, so
        // these lines do not choose the thread the callback runs on.
        client.sServerInstance.doDeviceRelevance("/api/space/floor/room/list", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * name and roomId are sent only when non-empty, while id is always put, even when null.
     */
    public static void getChildSceneUpdate(String id, String name, String roomId, ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> queryMap = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            queryMap.put("name", name);
        }
        if (!TextUtils.isEmpty(roomId)) {
            queryMap.put("roomId", roomId);
        }
        queryMap.put("id", id);
        client.sServerInstance.doDeviceRelevance("/api/device/update_child", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * A null deviceIdList leaves the key out; a non-null list, even an empty one, is sent as a
     * JSON array string from JsonUtils. The observer calls the callback without a null check, so a
     * callback is expected here.
     */
    public static void getDevicesStatusInHouseByIds(String houseId, List<String> deviceIdList, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap queryMap = TextHelper.newSingletonMap("houseId", houseId);
        if (deviceIdList != null) {
            queryMap.put("deviceIdList", JsonUtils.toJson(deviceIdList));
        }
        client.sServerInstance.connectDeviceToService("/api/oem_app/device/batch_get_device_status", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                argHttpCallback.argHttpFailureCallbak(httpError);
            }

            @Override
            public void onSuccess(Object o) {
                argHttpCallback.argHttpSuccessCallback(o);
            }
        });
    }

    /**
     * With a null callback nothing is sent. The reply is typed as a list of ArgScheduleDetail and
     * passed through unchanged.
     */
    public void fetchScheduleList(final ArgHttpCallback<List<ArgScheduleDetail>> argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.sServerInstance.fetchScheduleList("/api/oem_app/device/timer/list", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<List<ArgScheduleDetail>>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(List<ArgScheduleDetail> scheduleDetails) {
                    argHttpCallback.argHttpSuccessCallback(scheduleDetails);
                }
            });
        }
    }

    /**
     * Writes this device's id into argSchedule before Gson serializes it, so the "json" parameter
     * carries the same deviceId as the separate "deviceId" key; moving setDeviceId after toJson
     * would drop it from the JSON. The caller's schedule object is changed as a side effect.
     */
    public void addSchedule(ArgSchedule argSchedule, final ArgHttpCallback<ArgScheduleDetail> argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            argSchedule.setDeviceId(this.deviceId);
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("json", new Gson().toJson(argSchedule));
            queryMap.put("type", argSchedule.getType());
            client.sServerInstance.addSchedule("/api/oem_app/device/timer/add", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgScheduleDetail>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(ArgScheduleDetail scheduleDetail) {
                    argHttpCallback.argHttpSuccessCallback(scheduleDetail);
                }
            });
        }
    }

    /**
     * Unlike addSchedule, this does not set a deviceId on the schedule; the JSON is serialized as
     * the caller built it, and the schedule is picked by id.
     */
    public void updateSchedule(String id, ArgSchedule argSchedule, final ArgHttpCallback<ArgScheduleDetail> argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("json", new Gson().toJson(argSchedule));
            queryMap.put("id", id);
            client.sServerInstance.updateSchedule("/api/oem_app/device/timer/modify", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgScheduleDetail>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(ArgScheduleDetail scheduleDetail) {
                    argHttpCallback.argHttpSuccessCallback(scheduleDetail);
                }
            });
        }
    }

    /**
     * Sends only the schedule id; a null callback means no request at all.
     */
    public void deleteSchedule(String id, final ArgHttpCallback<Object> argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newSingletonMap("id", id);
            client.sServerInstance.deleteSchedule("/api/oem_app/device/timer/delete", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Uses getCommonService() instead of sServerInstance, and the raw reply object is handed to
     * the callback unchanged.
     */
    public void fetchDevicePropertys(final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.getCommonService().connectDeviceToService("/api/v1/sds/get_device_status", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Sends setParams as the caller formatted it. Unlike modifyDevicePropertys, the request goes
     * out even with a null callback, and the observer then skips the call.
     */
    public void modifyDevicePropertysRrpc(String setParams, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("deviceId", this.deviceId);
        queryMap.put("setParams", setParams);
        client.sServerInstance.modifyDevicePropertys("/api/si/device/rrpc", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Same parameters as the rrpc variant but another path, and it is skipped entirely when the
     * callback is null.
     */
    public void modifyDevicePropertys(String setParams, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("setParams", setParams);
            client.sServerInstance.modifyDevicePropertys("/api/oem_app/device/order/send", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Same path and parameters as modifyDevicePropertys, but through the client from
     * userRhythmClient() rather than userServiceClient().
     */
    public void modifyRhythmPropertys(String setParams, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userRhythmClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("setParams", setParams);
            client.sServerInstance.modifyDevicePropertys("/api/oem_app/device/order/send", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * roomId "99" is sent as "0"; an empty roomId or name leaves that key out. Example: roomId
     * "99", name "" sends only deviceId and roomId "0", and on success stores "0" in this object.
     */
    public void modifyDeviceInfo(String roomId, String name, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            if (!TextUtils.isEmpty(roomId)) {
                if (roomId.equals("99")) {
                    roomId = "0";
                }
                queryMap.put("roomId", roomId);
            }
            // Java lets the anonymous observer capture only an effectively final local, and roomId
            // was reassigned above, so the mapped value is copied here.
            final String sentRoomId = roomId;
            if (!TextUtils.isEmpty(name)) {
                queryMap.put("name", name);
            }
            client.sServerInstance.modifyDeviceInfo("/api/oem_app/device/update", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    // The local roomId changes only after the server reports success; a failure
                    // leaves this object as it was.
                    ArgDevice argDevice = ArgDevice.this;
                    if (!TextUtils.isEmpty(sentRoomId)) {
                        argDevice.setRoomId(sentRoomId);
                    }
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Sends an empty parameter map to the notice_tmall path; a null callback still sends the
     * request.
     */
    public static void notifyTmall(final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> queryMap = new HashMap<>();
        client.sServerInstance.connectDeviceToService("/api/oem_app/device/notice_tmall", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * The map is a raw HashMap, so the boxed Integer type sits next to String values; status is
     * sent under the key "type".
     */
    public static void addDeviceRelevance(final String deviceId, final int status, final String relativeId, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap param = TextHelper.newSingletonMap("deviceId", deviceId);
        param.put("type", Integer.valueOf(status));
        param.put("relativeId", relativeId);
        client.sServerInstance.doDeviceRelevance("/api/device/relevance/add", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Same parameters as addDeviceRelevance plus relevanceId, which chooses the record to edit.
     */
    public static void editDeviceRelevance(final String deviceId, final int status, final String relativeId, final String relevanceId, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap param = TextHelper.newSingletonMap("deviceId", deviceId);
        param.put("type", Integer.valueOf(status));
        param.put("relativeId", relativeId);
        param.put("relevanceId", relevanceId);
        client.sServerInstance.doDeviceRelevance("/api/device/relevance/edit", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Reads relevance records for one deviceId; a null callback still sends the request.
     */
    public static void queryDeviceRelevance(final String deviceId, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap param = TextHelper.newSingletonMap("deviceId", deviceId);
        client.sServerInstance.doDeviceRelevance("/api/device/relevance/info", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Deletes by relevanceId alone, without any device id.
     */
    public static void deleteDeviceRelevance(final String relevanceId, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap param = TextHelper.newSingletonMap("relevanceId", relevanceId);
        client.sServerInstance.doDeviceRelevance("/api/device/relevance/delete", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Sends this object's placeHolderId under the "deviceId" key, with the same "99" to "0"
     * mapping as modifyDeviceInfo. It does not update roomId locally and sends even when the
     * callback is null.
     */
    public void modifySubDeviceInfo(String roomId, String name, final ArgHttpCallback argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("deviceId", this.placeHolderId);
        if (!TextUtils.isEmpty(roomId)) {
            if (roomId.equals("99")) {
                roomId = "0";
            }
            queryMap.put("roomId", roomId);
        }
        if (!TextUtils.isEmpty(name)) {
            queryMap.put("name", name);
        }
        client.sServerInstance.modifySubDeviceInfo("/api/oem_app/device/update_position", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Posts to the same update path as modifyDeviceInfo. "remove" is sent as "1" only when
     * isRemove is true; false leaves the key out. Example: roomId "99", isRemove true sends roomId
     * "0" and remove "1", then stores roomId "0" on success.
     */
    public void modifyDeviceRoom(String roomId, boolean isRemove, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            if (!TextUtils.isEmpty(roomId)) {
                if (roomId.equals("99")) {
                    roomId = "0";
                }
                queryMap.put("roomId", roomId);
            }
            final String sentRoomId = roomId;
            if (isRemove) {
                queryMap.put("remove", "1");
            }
            client.sServerInstance.modifyDeviceInfo("/api/oem_app/device/update", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    ArgDevice argDevice = ArgDevice.this;
                    if (!TextUtils.isEmpty(sentRoomId)) {
                        argDevice.setRoomId(sentRoomId);
                    }
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * type is always "1"; jsonSortArray is passed through as the caller built it, with no parsing
     * here.
     */
    public void modifyDeviceSort(String houseId, String jsonSortArray, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("houseId", houseId, "type", "1");
            queryMap.put("jsonSortArray", jsonSortArray);
            client.sServerInstance.modifyDeviceSort("/api/app/custom/sort", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Two parameters only, houseId and the caller's sort array string.
     */
    public void modifyFrequentlyDeviceSort(String houseId, String jsonSortArray, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("houseId", houseId, "jsonSortArray", jsonSortArray);
            client.sServerInstance.modifyFrequentlyDeviceSort("/api/v1/frequentlyUsedDevice/modify", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Same path as frequentlyDeviceAdd, but houseId comes from the argument, the call goes through
     * getCommonService(), and nothing is sent without a callback.
     */
    public void modifyDeviceToFrequently(String houseId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newSingletonMap("houseId", houseId);
            queryMap.put("placeHolderId", this.placeHolderId);
            client.getCommonService().modifyDeviceToFrequently("/api/v1/frequentlyUsedDevice/add", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Mirror of modifyDeviceToFrequently using the delete path.
     */
    public void modifyDeviceToUnFrequently(String houseId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newSingletonMap("houseId", houseId);
            queryMap.put("placeHolderId", this.placeHolderId);
            client.getCommonService().modifyDeviceToUnFrequently("/api/v1/frequentlyUsedDevice/delete", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Takes houseId and placeHolderId from this object's fields and sends them through the
     * service's reportOtaVersion call with the frequently-used add path; a null callback still
     * sends.
     */
    public void frequentlyDeviceAdd(final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("houseId", this.houseId);
        queryMap.put("placeHolderId", this.placeHolderId);
        client.sServerInstance.reportOtaVersion("/api/v1/frequentlyUsedDevice/add", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Same as frequentlyDeviceAdd but with the delete path.
     */
    public void frequentlyDeviceRemove(final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("houseId", this.houseId);
        queryMap.put("placeHolderId", this.placeHolderId);
        client.sServerInstance.reportOtaVersion("/api/v1/frequentlyUsedDevice/delete", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * The reply is typed as ArgGateWayDetail and passed on unchanged.
     */
    public void fetchDeviceNodeList(final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.sServerInstance.fetchDeviceNodeList("/api/oem_app/device/list", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgGateWayDetail>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(ArgGateWayDetail gateWayDetail) {
                    argHttpCallback.argHttpSuccessCallback(gateWayDetail);
                }
            });
        }
    }

    /**
     * Sends only this object's deviceId; the local object is not changed on success.
     */
    public void deleteDevice(final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.sServerInstance.deleteDevice("/api/oem_app/device/delete", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Goes through the service's modifyDeviceInfo call with the third-party cloud delete path and
     * this deviceId.
     */
    public void deleteYSCamera(final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.sServerInstance.modifyDeviceInfo("/api/device/third/cloud/delete", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Uses the same service call as deleteYSCamera with the bind-check path.
     */
    public void checkDevice(final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.sServerInstance.modifyDeviceInfo("/api/device/check/bind", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Result is typed as a list of ArgDeviceVersion; no request is made without a callback.
     */
    public void checkDeviceUpgradeList(final ArgHttpCallback<List<ArgDeviceVersion>> argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            client.sServerInstance.checkDeviceUpgradeList("/api/oem_app/ota/check_upgrade_list", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<List<ArgDeviceVersion>>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(List<ArgDeviceVersion> deviceVersions) {
                    argHttpCallback.argHttpSuccessCallback(deviceVersions);
                }
            });
        }
    }

    /**
     * firmwareType is passed through as given, next to this deviceId.
     */
    public void checkDeviceUpgradeProgress(String firmwareType, final ArgHttpCallback<ArgDeviceUpgradeStatus> argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("firmwareType", firmwareType);
            client.sServerInstance.checkDeviceUpgradeProgress("/api/oem_app/ota/check_upgrade_progress", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgDeviceUpgradeStatus>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(ArgDeviceUpgradeStatus upgradeStatus) {
                    argHttpCallback.argHttpSuccessCallback(upgradeStatus);
                }
            });
        }
    }

    /**
     * Builds {"method": commond, "confirm": content, "data": {"deviceId": this id}} and sends it
     * as the "json" string with firmwareType. Example: commond "x", content "1" gives
     * {"method":"x","confirm":"1","data":{"deviceId":"..."}}. A null commond or content leaves
     * that key out, since JSONObject.put with a null value removes the mapping.
     */
    public void confirmDeviceUpgrade(String firmwareType, String commond, String content, final ArgHttpCallback<Object> argHttpCallback) {
        JSONObject jsonObject;
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            JSONObject jsonObject2 = new JSONObject();
            // Any JSONException is printed and the partly filled object is still sent; jsonObject
            // is assigned in both branches so it is definitely assigned at toString.
            try {
                jsonObject2.put("method", commond);
                jsonObject2.put("confirm", content);
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("deviceId", this.deviceId);
                jsonObject2.put("data", jsonObject3);
                jsonObject = jsonObject2;
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = jsonObject2;
            }
            queryMap.put("json", jsonObject.toString());
            queryMap.put("firmwareType", firmwareType);
            client.sServerInstance.confirmDeviceUpgrade("/api/oem_app/ota/confirm", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Sends this deviceId and the given version; a null callback still sends the request.
     */
    public void reportOtaVersion(String curentVersion, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("deviceId", this.deviceId);
        queryMap.put("version", curentVersion);
        client.sServerInstance.reportOtaVersion("/api/oem_app/ota/update_version", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(e);
                }
            }

            @Override
            public void onSuccess(Object body) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(body);
                }
            }
        });
    }

    /**
     * Uses the deviceId argument, not the field; deviceId, keyId, userType and userId are all put
     * even when null.
     */
    public void deleteKeyOrder(String deviceId, String userType, String userId, String keyId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("deviceId", deviceId, "keyId", keyId);
            queryMap.put("userType", userType);
            queryMap.put("userId", userId);
            client.sServerInstance.getBackObject("api/v1/device/special/lock/delete_key_order", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Two parameters only, both from the arguments.
     */
    public void unbindKeyAndUser(String deviceId, String keyId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("deviceId", deviceId, "keyId", keyId);
            client.sServerInstance.getBackObject("api/v1/device/special/lock/unbind_key", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Uses the deviceId argument; this object's fields are not read.
     */
    public void getKeyLists(String deviceId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newSingletonMap("deviceId", deviceId);
            client.sServerInstance.getKeyLists("api/v1/device/special/lock/key_list", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * personId is left out when null or empty; every other parameter is always put, null values
     * included.
     */
    public void updateKeyInfo(String deviceId, String keyId, String keyName, String personId, String userId, String alarmProperty, String alarmPropertyEnable, String alarmPropertyMsg, String alarmPropertyValue, ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("deviceId", deviceId, "keyId", keyId);
            queryMap.put("keyName", keyName);
            if (!TextUtils.isEmpty(personId)) {
                queryMap.put("personId", personId);
            }
            queryMap.put("userId", userId);
            queryMap.put("alarmProperty", alarmProperty);
            queryMap.put("alarmPropertyEnable", alarmPropertyEnable);
            queryMap.put("alarmPropertyMsg", alarmPropertyMsg);
            queryMap.put("alarmPropertyValue", alarmPropertyValue);
            client.sServerInstance.getBackObject("api/v1/device/special/lock/update_key", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * week is left out only when null, so an empty week string is still sent; the other fields are
     * always put.
     */
    public void addTemporaryKey(String deviceId, String keyDisable, String keyName, String password, String period, String startTime, String stopTime, String userType, String validStartT, String validStopT, String week, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("deviceId", deviceId, "keyDisable", keyDisable);
            queryMap.put("keyName", keyName);
            queryMap.put("password", password);
            queryMap.put("period", period);
            queryMap.put("startTime", startTime);
            queryMap.put("stopTime", stopTime);
            queryMap.put("userType", userType);
            queryMap.put("validStartT", validStartT);
            queryMap.put("validStopT", validStopT);
            if (week != null) {
                queryMap.put("week", week);
            }
            client.sServerInstance.getBackObject("api/v1/device/special/lock/add_temporary_key_order", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Asks the server about the given deviceId and passes the raw reply to the callback.
     */
    public void isOwner(String deviceId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newSingletonMap("deviceId", deviceId);
            client.sServerInstance.isOwner("api/v1/device/special/lock/user/is_owner", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * All five values are strings passed through as given, with no range or format check here.
     */
    public void fetchDeviceTemHumHistoryLog(String property, String size, String type, String endTime, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("property", property);
            queryMap.put("size", size);
            queryMap.put("type", type);
            queryMap.put("endTime", endTime);
            client.sServerInstance.fetchDeviceTemHumHistoryLog("/api/v1/show/device_property_log_split", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Sends id and status through the service's updateScene call with the alarm set path.
     */
    public void modifyAlarmToggle(String id, String status, ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newTwoEntryMap("id", id, "status", status);
            client.sServerInstance.updateScene("api/device/alarm/set", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Combines this object's deviceId with the houseId argument.
     */
    public void fetchAlarmToggleList(String houseId, ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("houseId", houseId);
            client.sServerInstance.getInfo("api/device/alarm/list", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * pageNum and pageSize go as strings with no validation; the call uses getCommonService().
     */
    public void fetchDevicePropertyHistoryLog(String property, String pageNum, String pageSize, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("deviceId", this.deviceId);
            queryMap.put("property", property);
            queryMap.put("pageNum", pageNum);
            queryMap.put("pageSize", pageSize);
            client.getCommonService().fetchDevicePropertyHistoryLog("/api/v1/history_log/device_property_log_combine", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }

    /**
     * Static: lists the panel scenes of the given deviceId; a null callback still sends.
     */
    public static void getPanelSceneList(final String deviceId, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap param = TextHelper.newSingletonMap("deviceId", deviceId);
        client.sServerInstance.getPanelScene("/api/scene/panel/list-scene", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * id is left out only when null, so an empty string is still sent; the other four values are
     * always put.
     */
    public static void getPanelSceneSetting(String id, String deviceId, String property, String value, String sceneId, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> param = new HashMap<>();
        if (id != null) {
            param.put("id", id);
        }
        param.put("deviceId", deviceId);
        param.put("property", property);
        param.put("value", value);
        param.put("sceneId", sceneId);
        client.sServerInstance.getPanelScene("/api/scene/panel/set-scene", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Deletes by id alone through the same getPanelScene call as the list and set requests.
     */
    public static void getPanelSceneDel(String id, final ArgHttpCallback<Object> argHttpCallback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap param = TextHelper.newSingletonMap("id", id);
        client.sServerInstance.getPanelScene("/api/scene/panel/delete-scene", param).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            }
        });
    }

    /**
     * Optional fields are sent only when non-empty; userType, userId and keyId are always put, and
     * week is checked only for null. Example: keyName "" and week "" send no keyName but week "".
     */
    public void updateKeyOrder(String deviceId, String keyDisable, String keyName, String password, String period, String startTime, String stopTime, String userType, String validStartT, String validStopT, String week, String userId, String keyId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback != null) {
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap queryMap = TextHelper.newSingletonMap("deviceId", deviceId);
            if (!TextUtils.isEmpty(keyDisable)) {
                queryMap.put("keyDisable", keyDisable);
            }
            if (!TextUtils.isEmpty(keyName)) {
                queryMap.put("keyName", keyName);
            }
            if (!TextUtils.isEmpty(password)) {
                queryMap.put("password", password);
            }
            if (!TextUtils.isEmpty(period)) {
                queryMap.put("period", period);
            }
            if (!TextUtils.isEmpty(startTime)) {
                queryMap.put("startTime", startTime);
            }
            if (!TextUtils.isEmpty(stopTime)) {
                queryMap.put("stopTime", stopTime);
            }
            if (!TextUtils.isEmpty(validStartT)) {
                queryMap.put("validStartT", validStartT);
            }
            if (!TextUtils.isEmpty(validStopT)) {
                queryMap.put("validStopT", validStopT);
            }
            queryMap.put("userType", userType);
            queryMap.put("userId", userId);
            queryMap.put("keyId", keyId);
            if (week != null) {
                queryMap.put("week", week);
            }
            client.sServerInstance.getBackObject("api/v1/device/special/lock/update_key_order", queryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onFailure(ArgHTTPError httpError) {
                    argHttpCallback.argHttpFailureCallbak(httpError);
                }

                @Override
                public void onSuccess(Object o) {
                    argHttpCallback.argHttpSuccessCallback(o);
                }
            });
        }
    }
}
