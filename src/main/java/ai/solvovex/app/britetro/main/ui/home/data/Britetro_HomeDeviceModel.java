/*
 * Holds one device entry for a multi-type list: identity, room, mesh and gateway data, sub-devices
 * and switch state, plus many checks on ID prefixes and type codes. getItemType picks the list row
 * type from the itemType set by the constructor and from switchControlEnabled. Switch state enters
 * through setSwitchProperty2DeviceModel and the put methods, and scene state through setJson. It
 * leaves through hasSwitchOn, isPropertySwitchOn and isSceneSwitchInSceneModel.
 * lastManualRefreshTime and manualRefreshDelayFlag hold back switch-icon refreshes for a time
 * after a manual action. Equality and hashing use deviceID alone.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.multitype.ItemTyped;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import lib.json.core.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import ai.solvovex.app.britetro.constant.SwitchKey;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.mesh.group.MeshController;

import app.util.ActivityStack;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class Britetro_HomeDeviceModel implements ItemTyped {

    /**
     * Shared instance built with the no-argument constructor, so its item type is 3 and every
     * other field starts at its default.
     */
    public static final Britetro_HomeDeviceModel EMPTY = new Britetro_HomeDeviceModel();

    /**
     * Only 1 and 6 are reported as stored by getItemType. Any other value is replaced there by 4
     * or 3, depending on switchControlEnabled.
     */
    private int itemType = 3;
    private String deviceID;

    /**
     * 占位deviceId
     */
    private String deviceHolderID;

    private int slotId;

    private int slotId1;

    private String deviceRealType;

    private String model;

    public int getSlotId() {
        return slotId;
    }

    public Britetro_HomeDeviceModel setSlotId(int slotId) {
        this.slotId = slotId;
        return this;
    }

    public int getSlotId1() {
        return slotId1;
    }

    public Britetro_HomeDeviceModel setSlotId1(int slotId1) {
        this.slotId1 = slotId1;
        return this;
    }

    private String iconUrl;

    //设备状态
    private boolean isOnline;

    private String roomID;
    private String roomName;

    private String nodeType;

    private String modelTypeId;
    private String modelTypeTopId;
    private String brandCode;

    private String protocolType;

    private String mac;

    private boolean switchControlEnabled;
    /**
     * Maps a switch key to its raw value text, kept in key order by the TreeMap. Entries are only
     * added or overwritten, never removed, so values from earlier calls stay and still count in
     * hasSwitchOn.
     */
    private Map<String, String> switchProperty = new TreeMap<>();
    private boolean propertySwitchOn;
    /**
     * Stays null until setJson runs, and is never null afterwards. It keeps only the JSON entries
     * whose values are objects.
     */
    private Map<String, Map<String, Object>> propertyMap;


    private int isCommonDevice;

    private String gatewayId;

    private int mainGateway;

    private String intergrationCode;

    private String productKey;

    private int meshPrimaryAddress;

    private List<Integer> meshAddressList;

    private List<ArgSubDevice> subDevices;

    private String bindToken;

    private String firmwareVersion;

    /**
     * Epoch milliseconds of the last manual switch action, where 0 means no hold.
     * setLastManualRefreshTimeDelay can set it in the future, which lengthens the hold in
     * canRefreshSwitchIcon.
     */
    private long lastManualRefreshTime;

    private int powerConsumption;

    private String deviceName;

    private String meshDevKey;

    private String modelId;

    private String netKey;

    private int netId;

    /**
     * 0 marks a Yaokan device in isYaokan and 1 marks a Yaokan sub-device in isYaokanSubDevice;
     * hasVirtualFlag checks for 1 alone.
     */
    private int virtualFlag;

    private boolean manualRefreshDelayFlag;

    //子设备类型
    private int childDeviceType;

    //子设备父级记录Id
    private int parentDeviceRecordId;

    //multi_type CheckBox
    private int checkStats = 0;
    /**
     * Intended values for checkStats, but setCheckStats accepts any int without checking it.
     */
    public static final int CHECK_NORMAL = 0;
    public static final int CHECK_STATUS = 1;
    public static final int CHECKED = 2;

    public Britetro_HomeDeviceModel() {
    }

    /**
     * Used only by the two static factories, with item types 1 and 6; these are the only values
     * getItemType returns unchanged.
     */
    private Britetro_HomeDeviceModel(int itemType) {
        this.itemType = itemType;
    }

    public Britetro_HomeDeviceModel(String deviceID, String deviceName) {
        this.deviceID = deviceID;
        this.deviceName = deviceName;
    }

    public static Britetro_HomeDeviceModel getVirtualDeviceModel() {
        return new Britetro_HomeDeviceModel(1);
    }

    /**
     * True if any one of three sources says so: the stored flag, the MeshController online check
     * for a non-gateway, or the MeshController flag for a sub-device with parentDeviceRecordId
     * above 0. toString and convertToArgDevice use only the stored flag, so they can show offline
     * while this method returns true.
     */
    public boolean isOnline() {
        return isOnline || (!isGateway() && isConnectedMesh()) || (isACGatewaySubDevice() && isACSubDeviceOnline());
    }

    public static boolean isInstance(MultiItemEntity itemTyped) {
        if (itemTyped == null) {
            return false;
        }
        // Accepts item types 1 to 4 only, so the type-6 model from getAuthorizedLoginDeviceModel
        // is rejected.
        return itemTyped.getItemType() >= 1 && itemTyped.getItemType() <= 4;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceHolderID() {
        return deviceHolderID;
    }

    public Britetro_HomeDeviceModel setDeviceHolderID(String deviceHolderID) {
        this.deviceHolderID = deviceHolderID;
        return this;
    }

    public boolean isTemperatureControlDevice() {
        //判断是否为温控设备
        return null != deviceID && deviceID.startsWith("0C") && !isGateway();
    }

    /**
     * 是否支持一键开关操作
     */
    public boolean isSupportOneKeyOnOff() {
        //屏蔽妖感设备和AC子设备
        return !isYaokan() && !isACGatewaySubDevice();
    }

    public String getNodeType() {
        return nodeType;
    }

    public Britetro_HomeDeviceModel setNodeType(String nodeType) {
        this.nodeType = nodeType;
        return this;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public Britetro_HomeDeviceModel setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
        return this;
    }

    public String getModelTypeTopId() {
        return modelTypeTopId;
    }

    public Britetro_HomeDeviceModel setModelTypeTopId(String modelTypeTopId) {
        this.modelTypeTopId = modelTypeTopId;
        return this;
    }

    /**
     * is4InchPad matches only "1", while is8InchPad matches anything except "0", including null.
     * With deviceRealType "1", both methods return true.
     */
    public boolean is4InchPad() {
        return TextUtils.equals("1", deviceRealType);
    }

    public boolean is8InchPad() {
        return !TextUtils.equals("0", deviceRealType);
    }

    public Britetro_HomeDeviceModel setOnline(boolean isOnline) {
        this.isOnline = isOnline;
        return this;
    }

    public Britetro_HomeDeviceModel setOnlineByString(String isOnline) {
        // The text is read by the static isOnline(String), so only "1" or "true" in any case sets
        // the flag.
        this.isOnline = isOnline(isOnline);
        return this;
    }

    @Override
    public int getItemType() {
        // Example: a default model (type 3) on which setSwitchProperty2DeviceModel has enabled
        // switch control reports 4. A virtual model (type 1) reports 1 whatever its switch state.
        if (itemType == 1 || itemType == 6) {
            return itemType;
        } else if (isSwitchControlEnabled()) {
            return 4;
        } else {
            return 3;
        }
    }

    public boolean isConnectedMesh() {
        // The address is passed as stored, even when it is 0 and isMeshDevice would be false.
        return MeshController.InstanceHolder.instance.isOnline(meshPrimaryAddress);
    }

    public boolean isGateway() {
        return "1".equals(nodeType);
    }

    public boolean isMeshDevice() {
        return meshPrimaryAddress > 0;
    }

    public String getRoomID() {
        return roomID;
    }

    public Britetro_HomeDeviceModel setRoomID(String roomID) {
        this.roomID = roomID;
        return this;
    }

    public String getRoomName() {
        return roomName;
    }

    public Britetro_HomeDeviceModel setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public void clearRoomData() {
        // The room ID is cleared to an empty string, but the room name is cleared to null.
        setRoomID("");
        setRoomName(null);
    }

    public boolean isLowPowerDevice() {
        // Any nonzero value counts, negative ones included.
        return powerConsumption != 0;
    }

    public String getMac() {
        return mac;
    }

    public Britetro_HomeDeviceModel setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public int getMeshPrimaryAddress() {
        return meshPrimaryAddress;
    }

    public Britetro_HomeDeviceModel setMeshPrimaryAddress(int meshPrimaryAddress) {
        this.meshPrimaryAddress = meshPrimaryAddress;
        return this;
    }

    public List<Integer> getMeshAddressList() {
        return meshAddressList;
    }

    public Britetro_HomeDeviceModel setMeshAddressList(List<Integer> meshAddressList) {
        this.meshAddressList = meshAddressList;
        return this;
    }

    public int getIsCommonDevice() {
        return isCommonDevice;
    }

    public Britetro_HomeDeviceModel setIsCommonDevice(int isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
        return this;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Britetro_HomeDeviceModel setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
        return this;
    }

    public String getIntergrationCode() {
        return intergrationCode;
    }

    public Britetro_HomeDeviceModel setIntergrationCode(String intergrationCode) {
        this.intergrationCode = intergrationCode;
        return this;
    }

    public String getDeviceRealType() {
        return deviceRealType;
    }

    public Britetro_HomeDeviceModel setDeviceRealType(String deviceRealType) {
        this.deviceRealType = deviceRealType;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Britetro_HomeDeviceModel setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Returns the first sub-device, in list order, whose placeholder ID matches (by
     * ActivityStack.isEqual) or whose parent holder ID equals deviceId. Returns null when there is
     * no list or no match.
     */
    public ArgSubDevice getSubDevice(String deviceId) {
        if (subDevices == null) {
            return null;
        }
        for (ArgSubDevice subDevice : subDevices) {
            if (ActivityStack.isEqual(deviceId, subDevice.getPlaceHolderId()) || TextUtils.equals(deviceId, subDevice.getParentHolderId())) {
                return subDevice;
            }
        }
        return null;
    }

    public boolean isContainDeviceId(String deviceId) {
        // Unlike getSubDevice, this calls equals on the sub-device's own IDs. It returns false for
        // a null or empty list.
        if (subDevices != null && !subDevices.isEmpty()) {
            for (ArgSubDevice subDevice : subDevices) {
                if (subDevice.getPlaceHolderId().equals(deviceId) || subDevice.getParentHolderId().equals(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<ArgSubDevice> getSubDevices() {
        return subDevices;
    }

    public Britetro_HomeDeviceModel setSubDevices(List<ArgSubDevice> subDevices) {
        this.subDevices = subDevices;
        return this;
    }

    public boolean isNoSubDevice() {
        return subDevices == null || subDevices.isEmpty();
    }

    public boolean isSingleDevice() {
        return subDevices != null && subDevices.size() == 1;
    }

    public String getProductKey() {
        return productKey;
    }

    public Britetro_HomeDeviceModel setProductKey(String productKey) {
        this.productKey = productKey;
        return this;
    }

    public boolean isSwitchControlEnabled() {
        return switchControlEnabled;
    }

    public Britetro_HomeDeviceModel setSwitchControlEnabled(boolean switchControlEnabled) {
        this.switchControlEnabled = switchControlEnabled;
        return this;
    }


    public boolean isPropertySwitchOn() {
        // Needs both the stored switch flag and the derived online state from isOnline(), so an
        // offline device never reports its switch as on.
        return propertySwitchOn && isOnline();
    }

    public boolean hasSwitchOn() {
        // True as soon as any stored value parses to a nonzero int. An empty map gives false.
        for (Map.Entry<String, String> to : switchProperty.entrySet()) {
            if (isValueSwitchOn(to.getValue())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValueSwitchOn(String s) {
        return AppUtils.parseIntSafe(s) != 0;
    }

    public void putAllSwitchValue(Map<String, String> switchMap) {
        switchProperty.putAll(switchMap);
    }

    public Map<String, String> getSwitchProperty() {
        return switchProperty;
    }

    public void putSwitchValue(String key, String value) {
        switchProperty.put(key, value);
    }

    /**
     * Walks the SwitchKey constants in enum order and reads each one's entry from the map,
     * skipping keys that are absent or map to null. Every entry present must itself be a Map, or
     * the cast throws. Scene keys only feed the all-values-are-2 test. Other keys enable switch
     * control and store their value as text, unless their propertyType text is exactly "0".
     * Because String.valueOf is used, a missing propertyType becomes "null" and is accepted.
     */
    public void setSwitchProperty2DeviceModel(Map map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        boolean hasSceneKey = false;
        boolean allSceneValue2 = true;
        for (SwitchKey key : SwitchKey.values()) {
            if (!map.containsKey(key.getValue())) {
                continue;
            }
            Object property = map.get(key.getValue());
            if (property == null) {
                continue;
            }
            if (key.getValue().startsWith("SceneKeyValue_")) {
                String value = String.valueOf(((Map) property).get("value"));
                // Both "2" and "2.0" count as 2, so an integer 2 and a double 2 in the map are
                // treated alike.
                if (!TextUtils.equals(value, "2") && !TextUtils.equals(value, "2.0")) {
                    allSceneValue2 = false;
                }
                hasSceneKey = true;
            } else {
                Map propertyInfo = (Map) property;
                String propertyType = String.valueOf(propertyInfo.get("propertyType"));
                // Only the exact text "0" excludes a key: a numeric 0.0 becomes "0.0", which is
                // kept.
                if (propertyType.isEmpty() || !"0".equals(propertyType)) {
                    setSwitchControlEnabled(true);
                    String value = String.valueOf(propertyInfo.get("value"));
                    putSwitchValue(key.getValue(), value);
                }
            }
        }
        // 存在场景键时，仅当所有场景值都是2才关闭开关控制
        if (hasSceneKey) {
            // This overrides any enabling done above. Example: a map with one scene key whose
            // value is 2 and one ordinary switch key ends with switch control off, even though the
            // switch value was stored.
            setSwitchControlEnabled(!allSceneValue2);
        }
        // Recomputed from the whole switchProperty map, which also holds values from earlier
        // calls.
        setPropertySwitchOn(hasSwitchOn());
    }

    public boolean isSwitch() {
        return "04".equals(getDeviceRealType());
    }

    public boolean isVirtualDevice() {
        return itemType == 1;
    }

    public boolean isLighting() {
        return "5".equals(getModelTypeId());
    }

    public boolean isManualRefreshDelayFlag() {
        return manualRefreshDelayFlag;
    }
    public long getLastManualRefreshTime() {
        return lastManualRefreshTime;
    }

    public int getPowerConsumption() {
        return powerConsumption;
    }

    public Britetro_HomeDeviceModel setPowerConsumption(int powerConsumption) {
        this.powerConsumption = powerConsumption;
        return this;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Britetro_HomeDeviceModel setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    @Override
    public String toString() {
        return "Britetro_HomeDeviceModel{" +
                "deviceID='" + deviceID + '\'' +
                ", deviceHolderID='" + deviceHolderID + '\'' +
                ", isOnline=" + isOnline +
                ", propertySwitchOn=" + propertySwitchOn +
                '}';
    }

    public String getMeshDevKey() {
        return meshDevKey;
    }

    public Britetro_HomeDeviceModel setMeshDevKey(String meshDevKey) {
        this.meshDevKey = meshDevKey;
        return this;
    }

    public boolean isBodySensor() {
        return TextUtils.equals(modelTypeId, "9");
    }

    public boolean isCurtain() {
        return TextUtils.equals(modelId, "235") || TextUtils.equals(model, "333");
    }

    public boolean isIRCurtain() {
        return isBodySensor() && !isLowPowerDevice();
    }

    /**
     * Body sensors count here only when they are also low-power devices; the other device kinds
     * count whatever their power setting.
     */
    public boolean isAlwaysOnlineDevice() {
        return ArgDevice.isRemoteControl(modelTypeId) || ArgDevice.isNotePager(modelTypeId)
                || ArgDevice.isDoorSensor(modelTypeId) || (ArgDevice.isBodySensor(modelTypeId) && isLowPowerDevice())
                || ArgDevice.isRotateSwitch(modelTypeId);
    }

    public String getModel() {
        return model;
    }

    public Britetro_HomeDeviceModel setModel(String model) {
        this.model = model;
        return this;
    }

    public String getModelId() {
        return modelId;
    }

    public Britetro_HomeDeviceModel setModelId(String modelId) {
        this.modelId = modelId;
        return this;
    }

    public String getNetKey() {
        return netKey;
    }

    public Britetro_HomeDeviceModel setNetKey(String netKey) {
        this.netKey = netKey;
        return this;
    }

    public int getNetId() {
        return netId;
    }

    public Britetro_HomeDeviceModel setNetId(int netId) {
        this.netId = netId;
        return this;
    }

    public Britetro_HomeDeviceModel setProtocolType(String protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    public Britetro_HomeDeviceModel setVirtualFlag(int virtualFlag) {
        this.virtualFlag = virtualFlag;
        return this;
    }

    public Britetro_HomeDeviceModel setPropertySwitchOn(boolean propertySwitchOn) {
        this.propertySwitchOn = propertySwitchOn;
        return this;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public Britetro_HomeDeviceModel setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    /**
     * 是否是妖感设备
     * 妖感brandCode是Yaokan
     * 厂商virtualFlag是0
     */
    public boolean isYaokan() {
        // The brand code is compared ignoring case, so "yaokan" also matches.
        return "Yaokan".equalsIgnoreCase(brandCode) && virtualFlag == 0;
    }

    /**
     * 是否是妖感二级子设备
     * 妖感brandCode是Yaokan
     * 厂商virtualFlag是1
     */
    public boolean isYaokanSubDevice() {
        return "Yaokan".equalsIgnoreCase(brandCode) && virtualFlag == 1;
    }

    public boolean hasVirtualFlag() {
        return virtualFlag == 1;
    }

    public boolean isCommonDevice() {
        return getIsCommonDevice() == 1;
    }

    public int getCheckStats() {
        return checkStats;
    }

    public void setCheckStats(int checkStats) {
        this.checkStats = checkStats;
    }

    public boolean isZigbeeNode() {
        // Both null or empty and "0" mean there is no gateway ID.
        return !TextUtils.isEmpty(gatewayId) && !TextUtils.equals(gatewayId, "0");
    }

    public boolean isLightingDevice() {
        return TextUtils.equals(modelTypeTopId, "2");
    }

    public boolean isEnvironmentalDetector() {
        return TextUtils.equals(productKey, "xliGsmeMXdE");
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Britetro_HomeDeviceModel setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    public void setManualRefreshDelayFlag(boolean manualRefreshDelayFlag) {
        // Zeroing the time lifts any running hold at once, so canRefreshSwitchIcon() returns true
        // on the next check.
        this.lastManualRefreshTime = 0;
        this.manualRefreshDelayFlag = manualRefreshDelayFlag;
    }

    public boolean isACGateway() {
        // Device IDs starting with "09" qualify unless nodeType marks the device as a gateway.
        return !TextUtils.isEmpty(deviceID) && deviceID.startsWith("09") && !isGateway();
    }

    public boolean isACGatewaySubDevice() {
        // Decided only by parentDeviceRecordId: the default of 0 means not a sub-device.
        return parentDeviceRecordId > 0;
    }

    public boolean isACSubDeviceOnline() {
        return MeshController.InstanceHolder.instance.isFlagged(meshPrimaryAddress);
    }

    public Britetro_HomeDeviceModel setParentDeviceRecordId(int parentDeviceRecordId) {
        this.parentDeviceRecordId = parentDeviceRecordId;
        return this;
    }

    public Britetro_HomeDeviceModel setChildDeviceType(int childDeviceType) {
        this.childDeviceType = childDeviceType;
        return this;
    }


    public String getBindToken() {
        return bindToken;
    }

    public Britetro_HomeDeviceModel setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    /**
     * Reads the propertyMap built by setJson and returns false before setJson has run. Scene
     * entries whose value is a Double, an Integer or a String are checked against 2. Any other
     * value type, null included, is skipped and does not break the match. Example:
     * {"SceneKeyValue_1":{"value":2.0}} gives true, while adding {"SceneKeyValue_2":{"value":1}}
     * gives false.
     */
    public boolean isSceneSwitchInSceneModel() {

        if (this.propertyMap == null) {
            return false;
        }
        boolean hasSceneKey = false;
        boolean allMatch = true;

        try {
            Set<String> keys = this.propertyMap.keySet();
            for (String key : keys) {
                if (key.startsWith("SceneKeyValue_")) {
                    hasSceneKey = true;
                    // mapValue is never null here, because setJson keeps only entries whose values
                    // are maps.
                    Map<String, Object> mapValue = this.propertyMap.get(key);
                    Object value = mapValue.get("value");
                    if (value instanceof Double) {
                        if ((Double) value != 2) {
                            allMatch = false;
                            break;
                        }
                        continue;
                    } else if (value instanceof Integer) {
                        if ((Integer) value != 2) {
                            allMatch = false;
                            break;
                        }
                        continue;
                    } else if (value instanceof String) {
                        // A string that does not parse, such as "2.0", throws into the catch below,
                        // which clears allMatch, so the result is then false.
                        if (Integer.parseInt((String) value) != 2) {
                            allMatch = false;
                            break;
                        }
                        continue;
                    } else {
                        continue;
                    }
                }
            }
        } catch (Exception exception) {
            // 解析失败时视为不匹配
            allMatch = false;
        }
        //如果存在SceneKeyValue_的key，切所有的value都是2,则无需展示灯的唯一属性
        return hasSceneKey && allMatch;
    }

    /**
     * Parses the text as a JSON object and keeps only the entries whose values are objects.
     * Example: {"a":{"value":1},"b":3} leaves only "a". Valid JSON replaces the whole propertyMap.
     * Empty or unparsable text keeps the previous map, or an empty map if there was none.
     */
    public Britetro_HomeDeviceModel setJson(String json) {
        Map<String, Object> result = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                result = (Map<String, Object>) JsonUtils.fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
            }
        } catch (Exception e) {
            // A parse failure is treated like empty input, so the map-handling steps below are
            // skipped.
            result = null;
        }
        if (result != null) {

            Iterator<String> itr = result.keySet().iterator();
            Map<String, Map<String, Object>> hashMap = new HashMap<>();
            if (itr != null) {
                while (itr.hasNext()) {
                    String key = itr.next();
                    Object value = result.get(key);
                    if (value instanceof Map) {
                        hashMap.put(key, (Map<String, Object>) value);
                    }
                }
            }
            this.propertyMap = hashMap;
        }
        if (this.propertyMap == null) {
            this.propertyMap = new HashMap<>();
        }
        return this;
    }

    /**
     * Starts a hold: canRefreshSwitchIcon() stays false for the next 3000 ms.
     */
    public void setLastManualRefreshTime() {
        manualRefreshDelayFlag = false;
        this.lastManualRefreshTime = System.currentTimeMillis();
    }

    public void resetLastManualRefreshTime() {
        // With the time at 0, canRefreshSwitchIcon(now) is true for any now above 3000.
        this.lastManualRefreshTime = 0;
    }

    public void setLastManualRefreshTimeDelay() {
        // 延迟3秒更新
        manualRefreshDelayFlag = false;
        // The 3000 ms offset adds to the 3000 ms window in canRefreshSwitchIcon, so the hold lasts
        // about 6 s. Example: called at t=10000, the time becomes 13000 and refresh is allowed
        // once now passes 16000.
        this.lastManualRefreshTime = System.currentTimeMillis() + 3000;
    }

    public int getChildDeviceType() {
        return childDeviceType;
    }

    public int getParentDeviceRecordId() {
        return parentDeviceRecordId;
    }

    /**
     * Copies identity, room, network and mesh fields into a new ArgDevice. Switch state,
     * propertyMap, brand code, firmware version, power consumption and the parent and child fields
     * are not carried over.
     */
    public ArgDevice convertToArgDevice() {
        ArgDevice argDevice = new ArgDevice();
        argDevice.setDeviceId(this.deviceID);
        argDevice.setPlaceHolderId(this.deviceHolderID);
        argDevice.setName(this.deviceName);
        argDevice.setProductKey(this.productKey);
        // Uses the stored flag, not the derived isOnline(), so mesh-only online status is lost
        // here.
        argDevice.setOnlineState(this.isOnline ? "1" : "0");
        argDevice.setImage(this.iconUrl);
        argDevice.setRoomId(this.roomID);
        argDevice.setRoomName(this.roomName);
        argDevice.setNodeType(this.nodeType);
        argDevice.setModelTypeId(this.modelTypeId);
        argDevice.setMac(this.mac);
        argDevice.setIsCommonDevice(this.isCommonDevice);
        argDevice.setGatewayId(this.gatewayId);
        argDevice.setMeshPrimaryAddress(this.meshPrimaryAddress);
        argDevice.setSubDeviceList(this.subDevices);
        argDevice.setBindToken(this.bindToken);
        argDevice.setDeviceRealType(this.deviceRealType);
        argDevice.setMeshDevKey(this.meshDevKey);
        argDevice.setModel(this.model);
        argDevice.setModelId(this.modelId);
        argDevice.setVirtualFlag(this.virtualFlag);
        argDevice.setNetKey(this.netKey);
        argDevice.setNetId(this.netId);
        argDevice.setProtocolType(this.protocolType);
        return argDevice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Britetro_HomeDeviceModel homeDevice = (Britetro_HomeDeviceModel) obj;

        // Only deviceID is compared, so two models whose IDs are both null are equal. hashCode
        // uses the same field, keeping the two consistent.
        return TextUtils.equals(getDeviceID(), homeDevice.getDeviceID());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDeviceID());
    }


    /**
     * 是否是授权登录模板
     */
    public static Britetro_HomeDeviceModel getAuthorizedLoginDeviceModel() {
        return new Britetro_HomeDeviceModel(6);
    }

    public static boolean isOnline(String isOnline) {
        // A null argument becomes the text "null" and gives false. Only "1" or "true" in any
        // letter case gives true, so "yes" or "on" are false.
        String strIsOnline = String.valueOf(isOnline);
        return "1".equals(strIsOnline) || "true".equalsIgnoreCase(strIsOnline);
    }

    public void updateSwitchValue(String value) {
        // Overwrites the value of every existing key and adds none. Replacing values of keys
        // already present does not change the TreeMap's structure, so it is allowed during this
        // iteration. An empty map is left as it is.
        for (Map.Entry<String, String> to : switchProperty.entrySet()) {
            switchProperty.put(to.getKey(), value);
        }
    }

    public boolean canRefreshSwitchIcon(long now) {
        // 设置灯后，3秒内不允许设置更新
        return -1 == now || (now - lastManualRefreshTime > 3000L);
    }

    public boolean canRefreshSwitchIcon() {
        // 设置灯后，3秒内不允许设置更新
        return (System.currentTimeMillis() - lastManualRefreshTime) > 3 * 1000L;
    }

    public boolean canSwitch() {
        // Model type IDs "8" and "9" cannot be switched. "9" is also the ID that isBodySensor
        // checks for.
        if (TextUtils.equals(modelTypeId, "8")
                || TextUtils.equals(modelTypeId, "9")
                ) {
            return false;
        }
        return true;
    }
}
