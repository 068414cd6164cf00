/*
 * Keeps the app's house state as one shared instance: the loaded house list, the current house id
 * and floor, the city code, and the device models built last. loadHouseList fills houses, and
 * setCurrentHouseId picks the current house. All floor key lookups and getCurrentHouse depend on
 * both, and they return empty values until both have run. loadHouseDetail fetches the house detail
 * and then its rooms and devices through the SDK, and caches the merged result. buildDeviceModels
 * turns that result into room and device models. While doing so it also registers mesh nodes,
 * gateway ids and parent online marks with the mesh and UDP controllers. It then stores the device
 * list that registerMeshNodes later reads back.
 */
package app.device.api;

import app.device.api.ResultObservers.ListenerObserver;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.Element;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.udp.UdpManager;
import app.mesh.group.MeshController;
import app.britetro.callbacks.AppUtils;
import app.home.helper.MmkvStore;
import app.event.StringHolder;
import app.mvvm.result.SimpleResultCallback;
import com.blankj.utilcode.util.GsonUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.eventbus.EventBus;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.device.entity.DeviceVersionInfo;
import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.mesh.entity.MeshKeyFloorModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseManager extends CachedRepository {
    public String label = "";
    /**
     * Floor used by getFloorAppKey, getFloorNetKey and getFloorNetId to pick an entry from the
     * current house's floor list. It starts at 1, and setCurrentFloor also persists it.
     */
    public int currentFloor = 1;
    /**
     * Created on the first call to getInstance or initInstance and never replaced afterwards.
     */
    public static HouseManager instance;
    /**
     * Session handed to HouseDetailCallback and RoomListCallback when loadHouseDetail starts its
     * two requests.
     */
    public HouseApiSession sdk;
    public List<ArgHouseInfo> houseInfos;
    /**
     * Null until loadHouseList succeeds, and replaced wholesale on each success. getCurrentHouse,
     * getCurrentHouseIndex and isRoomGroupSupported search it by currentHouseId.
     */
    public List<Britetro_SimpleFamilyModel> houses;
    public String currentHouseId;
    public List<ArgRoomInfo> roomInfos;
    public List<Britetro_HomeRoomModel> roomModels;
    /**
     * Assigned only at the end of a successful buildDeviceModels; registerMeshNodes reads it.
     */
    public List<Britetro_HomeDeviceModel> deviceModels;
    public String cacheKey;
    /**
     * Overwritten from each house detail that loadHouseDetail receives from the server; a cache
     * hit leaves it unchanged.
     */
    public String cityCode;

    /**
     * Places room id "99" after any other room, then a sort of -1 before a normal room. Any two
     * other rooms compare as 0, so the stable Collections.sort keeps them in server order.
     * Example: [A sort 3, "99", B sort -1] sorts to [B, A, "99"].
     */
    public static Comparator<ArgRoomInfo> roomSortComparator = (room1, room2) -> {
        int order = 0;
        if ("99".equals(room1.getRoomId())) {
            order = 1;
        } else if ("99".equals(room2.getRoomId())) {
            order = -1;
        } else if (room1.getSort() == -1) {
            order = -1;
        } else if (room2.getSort() == -1) {
            order = 1;
        }

        return order;
    };

    /**
     * Orders devices by ascending sort value, using the sort object's own compareTo.
     */
    public static Comparator<ArgDevice> deviceSortComparator = (device1, device2) ->
            device1.getSort().compareTo(device2.getSort());

    /**
     * Cache entry that loadFloorRooms fills and reads; clearCache removes it.
     */
    public final String getFloorRoomCacheKey() {
        return getKeyOfCacheItem("FloorRoom");
    }

    /**
     * Cache entry that loadHouseDetail writes after both requests finish and reads when useCache
     * is set; clearCache removes it.
     */
    public final String getHouseDetailCacheKey() {
        return getKeyOfCacheItem("HouseDetail");
    }

    // Writes a string value into the persistent store
    public static void saveToStore(HouseManager manager, String key, String value) {
        MmkvStore.getHouseStore().kv.putString(key, value);
    }

    /**
     * Collects sub-device mesh addresses, dropping zero and negative ones, and sorts them
     * ascending. Example: addresses [5, 0, 3] give [3, 5]. A null or empty input gives an empty
     * list, never null.
     */
    public final List<Integer> getMeshAddresses(List<ArgSubDevice> subDeviceList) {
        List<Integer> addressList = new ArrayList<>();
        if (subDeviceList != null && !subDeviceList.isEmpty()) {
            for (ArgSubDevice subDevice : subDeviceList) {
                int address = subDevice.getMeshAddress();
                if (address > 0) {
                    addressList.add(address);
                }
            }
        }
        Collections.sort(addressList);
        return addressList;
    }

    /**
     * Builds one device model per device in every room and returns them all as one flat list. When
     * roomModels is non-null, one room model per room is appended to it in sorted room order. Side
     * effects: the UDP gateway map is rebuilt, mesh nodes and retry marks are recorded for
     * current-floor devices, and the result is kept in deviceModels. The version map is optional
     * and only supplies firmware versions.
     */
    @Nullable
    public final List<Britetro_HomeDeviceModel> buildDeviceModels(ExArgHouseDetail data, List<Britetro_HomeRoomModel> roomModels,
                                                                Map<String, List<DeviceVersionInfo>> argDeviceVersionsMap) {
        // Returns null with no side effects and without touching deviceModels when the detail has
        // no house data or no room list.
        if (data == null || !data.hasHouseData() || data.getHouseDetail().getRoomList() == null) {
            return null;
        }

        ArgHouseDetail housDetailInfo = data.getHouseDetail();
        List<ArgRoomInfo> infoList = housDetailInfo.getRoomList();
        // Appends the common room to the detail's own room list in place, then sorts that same
        // list. The caller's object, which may be the cached detail, is changed by this.
        infoList.add(ArgRoomInfo.getCommonRoom());
        Collections.sort(infoList, roomSortComparator);

        List<ArgSubDevice> subDevices;
        List<Britetro_HomeDeviceModel> deviceList = new ArrayList<>();
        List<Britetro_HomeDeviceModel> commonDevices = new ArrayList<>();

        // The netId-to-gateway map is emptied here and refilled only by the gateway step below, so
        // it reflects just this build.
        UdpManager.SingletonHolder.instance.uuidsByNetId.clear();
        for (ArgRoomInfo room : infoList) {
            // Rooms with id "99" or "-199" are given floor -100 instead of their own floor; every
            // other room keeps the floor from the server.
            Britetro_HomeRoomModel model = new Britetro_HomeRoomModel(room.getRoomId(), room.getName(),
                    TextUtils.equals(room.getRoomId(), "99")
                            || TextUtils.equals(room.getRoomId(), "-199")
                            ? -100 : room.getFloor(), room.getFloorName());

            model.setSort(room.getSort());

            model.setOffGroupInfo(room.getOffGroupInfo());
            model.setOnGroupInfo(room.getOnGroupInfo());
            model.setRoomGroupInfo(room.getRoomGroupInfo());
            model.setCategoryGroupInfo(room.getCategoryGroupInfo());

            // Room "-199" gets sort -1 whatever the server sent.
            if ("-199".equals(model.getRoomID())) {
                model.setSort(-1);
            }

            // loadDeviceModels passes null here, in which case no room models are collected and
            // the common-room step at the end is skipped.
            if (roomModels != null) {
                roomModels.add(model);
            }

            List<Britetro_HomeDeviceModel> deviceModels = new ArrayList<>();
            List<ArgDevice> devices = room.getDevices();
            // A room whose device list is null still gets an empty, non-null model list and adds
            // no device ids.
            if (devices == null) {
                model.setDeviceModels(deviceModels);
                continue;
            }

            // Holds the current floor's net key, not an app key. It decides at the filter below
            // which devices are registered with the mesh controllers.
            String appKey = getFloorNetKey();

            Collections.sort(devices, deviceSortComparator);

            for (ArgDevice device : devices) {
                // Chooses the first version entry whose firmware type is "2". versionInfo is reset
                // to null after each non-matching entry, so a list with no such entry leaves the
                // device's version unchanged. Example: [type "1" v1.0, type "2" v1.3] sets v1.3.
                if (argDeviceVersionsMap != null) {
                    List<DeviceVersionInfo> versionInfoList = argDeviceVersionsMap.get(device.getDeviceId());
                    DeviceVersionInfo versionInfo = null;
                    if (versionInfoList != null && !versionInfoList.isEmpty()) {
                        for (int i = 0; i < versionInfoList.size(); i++) {
                            versionInfo = versionInfoList.get(i);
                            String firmType = versionInfo.getFirmwareType();
                            if (TextUtils.equals("2", firmType)) {
                                break;
                            }
                            versionInfo = null;
                        }
                    }
                    if (versionInfo != null) {
                        device.setVersion(versionInfo.getVersion());
                    }
                }
                // A device with no net key takes the key and net id of the current house's floor
                // entry whose net key equals the house's own net key. If no entry matches, the
                // device's key stays empty.
                if (TextUtils.isEmpty(device.getNetKey())) {
                    Britetro_SimpleFamilyModel house = getCurrentHouse();
                    if (house != null) {
                        List<MeshKeyFloorModel> floorVOS = house.getFloorVO();
                        if (floorVOS != null) {
                            for (MeshKeyFloorModel floorVO : floorVOS) {
                                if (TextUtils.equals(floorVO.getNetKey(), house.getNetKey())) {
                                    device.setNetKey(floorVO.getNetKey());
                                    device.setNetId(floorVO.getNetId());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Copies the server device into the home model. Mesh addresses come from
                // getMeshAddresses, and the firmware version is whatever the version step above
                // left on the device.
                Britetro_HomeDeviceModel deviceModel = new Britetro_HomeDeviceModel(device.getDeviceId(), device.getName());
                deviceModels.add(deviceModel.setOnlineByString(device.getOnlineState())
                        .setDeviceHolderID(device.getPlaceHolderId())
                        .setIconUrl(device.getImage())
                        .setRoomID(device.getRoomId())
                        .setRoomName(room.getName())
                        .setProductKey(device.getProductKey())
                        .setNodeType(device.getNodeType())
                        .setModelTypeId(device.getModelTypeId())
                        .setModelTypeTopId(device.getModelTypeTopId())
                        .setProtocolType(device.getProtocolType())
                        .setMac(device.getMac())
                        .setIsCommonDevice(device.getIsCommonDevice())
                        .setGatewayId(device.getGatewayId())
                        .setMeshPrimaryAddress(device.getMeshPrimaryAddress())
                        .setMeshAddressList(getMeshAddresses(device.getSubDeviceList()))
                        .setBindToken(device.getBindToken())
                        .setDeviceRealType(device.getDeviceRealType())
                        .setSubDevices(device.getSubDeviceList())
                        .setMeshDevKey(device.getMeshDevKey())
                        .setModel(device.getModel())
                        .setModelId(device.getModelId())
                        .setVirtualFlag(device.getVirtualFlag())
                        .setNetKey(device.getNetKey())
                        .setNetId(device.getNetId())
                        .setBrandCode(device.getBrandCode())
                        .setIntergrationCode(device.getIntergrationCode())
                        .setParentDeviceRecordId(device.getParentDeviceRecordId())
                        .setChildDeviceType(device.getChildDeviceType())
                        .setSlotId(device.getSlotId())
                        .setSlotId1(device.getSlotId1())
                        .setJson(device.getJson())
                        .setFirmwareVersion(device.getVersion())
                        .setPowerConsumption(device.getPowerConsumption()));

                // Only devices with no net key or the current floor's net key are registered with
                // BleMeshController and the retry marks. Devices on other floors are still
                // modelled, but not registered here.
                if (TextUtils.isEmpty(device.getNetKey()) || TextUtils.equals(device.getNetKey(), appKey)) {
                    if (device.isMeshDevice()) {
                        // One element per sub device, keyed by its mesh address; two sub devices
                        // with the same address leave only the later one.
                        HashMap<Integer, Element> elements = new HashMap<>();
                        if (device.getSubDeviceList() != null) {
                            for (ArgSubDevice subDeviceInfo : device.getSubDeviceList()) {
                                Element element = new Element(subDeviceInfo.getMeshAddress(), 0, Collections.emptyMap());
                                elements.put(subDeviceInfo.getMeshAddress(), element);
                            }
                        }
                        BleMeshController.getInstance()
                                .insertMeshNode(device.getDeviceId(), device.getMeshPrimaryAddress(),
                                        MeshParserUtils.toByteArray(device.getMeshDevKey()),
                                        elements);
                    }
                    // For gateway sub devices, records once per primary address whether the parent
                    // is online. The parent is found in DeviceRepository2's device list by a
                    // placeholder id equal to parentDeviceRecordId. An address that already has a
                    // mark is skipped, so later builds never refresh it. A missing parent or list
                    // stores false.
                    if (device.isACGatewaySubDevice()) {
                        boolean isOnline = false;
                        MeshController meshController = MeshController.InstanceHolder.instance;
                        int parentDeviceRecordId = device.getParentDeviceRecordId();
                        int pAddress = device.getMeshPrimaryAddress();
                        if (meshController.retryMark.indexOfKey(pAddress) < 0) {
                            List<ArgDevice> allDevices = DeviceRepository2.getInstance().getDevices2();
                            if (allDevices != null) {
                                for (ArgDevice d : allDevices) {
                                    if (TextUtils.equals(d.getPlaceHolderId(), String.valueOf(parentDeviceRecordId))) {
                                        isOnline = MeshController.InstanceHolder.instance.isOnline(d.getMeshPrimaryAddress());
                                        break;
                                    }
                                }
                            }
                            meshController.retryMark.put(pAddress, isOnline);
                        }
                    }
                }

                // Groups mesh gateway device ids by net id. The list is created on first use and
                // each id is added at most once, so two gateways on net 4 give 4 -> [idA, idB].
                if (device.isMeshDevice() && device.isGateway()) {
                    UdpManager udpManager = UdpManager.SingletonHolder.instance;
                    int netId = device.getNetId();
                    String udsp = device.getDeviceId();
                    List<String> gatewayIds;
                    if (udpManager.uuidsByNetId.containsKey(netId)) {
                        gatewayIds = udpManager.uuidsByNetId.get(netId);
                    } else {
                        gatewayIds = null;
                    }
                    if (gatewayIds == null) {
                        gatewayIds = new ArrayList<>();
                    }
                    if (!gatewayIds.contains(udsp)) {
                        gatewayIds.add(udsp);
                    }
                    udpManager.uuidsByNetId.put(netId, gatewayIds);
                }

                // The room's id list receives each sub device's placeholder id before the device's
                // own.
                subDevices = device.getSubDeviceList();
                if (subDevices != null && !subDevices.isEmpty()) {
                    for (ArgSubDevice sub : subDevices) {
                        model.addDevicesIds(sub.getPlaceHolderId());
                    }
                }
                model.addDevicesIds(device.getPlaceHolderId());
                // Common devices are gathered across all rooms; only the final step uses them.
                if (deviceModel.isCommonDevice()) {
                    commonDevices.add(deviceModel);
                }
            }
            deviceList.addAll(deviceModels);
            model.setDeviceModels(deviceModels);

        }

        // After all rooms are built, room "-199" is given special handling. If the house has no
        // devices at all, a virtual device is added to its existing list. Otherwise its list is
        // replaced by the common devices, which may be empty.
        if (roomModels != null) {
            Britetro_HomeRoomModel commonRoomModel = null;
            if (!roomModels.isEmpty()) {
                for (Britetro_HomeRoomModel roomModel : roomModels) {
                    if (TextUtils.equals(roomModel.getRoomID(), "-199")) {
                        commonRoomModel = roomModel;
                        break;
                    }
                }
            }
            if (commonRoomModel != null) {
                if (deviceList.isEmpty() && commonRoomModel.getDeviceModels() != null) {
                    Britetro_HomeDeviceModel virtualDeviceModel = Britetro_HomeDeviceModel.getVirtualDeviceModel();
                    commonRoomModel.getDeviceModels().add(virtualDeviceModel);
                } else {
                    commonRoomModel.setDeviceModels(commonDevices);
                }
            }
        }

        // Stored only on this success path; registerMeshNodes uses it.
        deviceModels = deviceList;

        return deviceList;
    }


    /**
     * The first call creates the instance with a new HouseApiSession; a session passed to
     * initInstance only counts if it runs first.
     */
    public static HouseManager getInstance() {
        if (instance == null) {
            return initInstance(new HouseApiSession());
        }
        return instance;
    }

    /**
     * When an instance already exists, the given session is not used and the existing instance is
     * returned.
     */
    public static HouseManager initInstance(HouseApiSession session) {
        if (instance == null) {
            instance = new HouseManager(session);
        }
        return instance;
    }

    public HouseManager(HouseApiSession session) {
        sdk = session;
    }

    /**
     * Returns the app key of the floor entry equal to currentFloor. It returns "" when there is no
     * current house, no floor list, or no matching floor.
     */
    public String getFloorAppKey() {
        Britetro_SimpleFamilyModel house = getCurrentHouse();
        if (house != null) {
            List<MeshKeyFloorModel> floorVOS = house.getFloorVO();
            if (floorVOS != null) {
                for (MeshKeyFloorModel floorVO : floorVOS) {
                    if (currentFloor == floorVO.getFloor()) {
                        return floorVO.getAppKey();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as getFloorNetKey but for any floor, and with no fallback to the house key: a
     * null floor list gives "".
     */
    public String getNetKeyForFloor(int floor) {
        Britetro_SimpleFamilyModel house = getCurrentHouse();
        if (house != null) {
            List<MeshKeyFloorModel> floorVOS = house.getFloorVO();
            if (floorVOS != null) {
                for (MeshKeyFloorModel floorVO : floorVOS) {
                    if (floorVO.getFloor() == floor) {
                        return floorVO.getNetKey();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Unlike the other floor lookups, a house with a null floor list falls back to the house's own
     * net key. "" is returned only when there is no current house or no entry for currentFloor.
     */
    public String getFloorNetKey() {
        Britetro_SimpleFamilyModel house = getCurrentHouse();
        if (house != null) {
            List<MeshKeyFloorModel> floorVOS = house.getFloorVO();
            if (floorVOS == null) {
                return house.getNetKey();
            }
            for (MeshKeyFloorModel floorVO : floorVOS) {
                if (currentFloor == floorVO.getFloor()) {
                    return floorVO.getNetKey();
                }
            }
        }
        return "";
    }

    /**
     * Returns 0 when there is no current house, no floor list, or no entry for currentFloor.
     */
    public int getFloorNetId() {
        Britetro_SimpleFamilyModel house = getCurrentHouse();
        if (house != null) {
            List<MeshKeyFloorModel> floorVOS = house.getFloorVO();
            if (floorVOS != null) {
                for (MeshKeyFloorModel floorVO : floorVOS) {
                    if (currentFloor == floorVO.getFloor()) {
                        return floorVO.getNetId();
                    }
                }
            }
        }
        return 0;

    }

    /**
     * Linear search of houses by id; null before loadHouseList or when currentHouseId is not in
     * the list.
     */
    public Britetro_SimpleFamilyModel getCurrentHouse() {

        if (houses != null) {
            for (Britetro_SimpleFamilyModel simpleFamilyModel : houses) {
                if (TextUtils.equals(simpleFamilyModel.getId(), currentHouseId)) {
                    return simpleFamilyModel;
                }
            }
        }
        return null;
    }

    /** Position of the current house in houses, or -1 as getCurrentHouse has none. */
    public int getCurrentHouseIndex() {
        return houses == null ? -1 : houses.indexOf(getCurrentHouse());
    }

    /**
     * False when houses is null or no house has currentHouseId.
     */
    public boolean isRoomGroupSupported() {
        if (houses != null) {
            for (Britetro_SimpleFamilyModel simpleFamilyModel : houses) {
                if (TextUtils.equals(simpleFamilyModel.getId(), currentHouseId)) {
                    return simpleFamilyModel.isSupportRoomGroup();
                }
            }
        }
        return false;
    }


    /**
     * 根据指定的 houseId 或当前 house 获取设备列表
     *
     * @param houseId:  如果 houseId 为 null，则直接尝试取当前 house 的数据
     * @param listener: 获取成功后的回调
     */
    public void loadDeviceModels(String houseId, SimpleResultCallback<List<Britetro_HomeDeviceModel>> listener) {
        // An empty or null houseId falls back to currentHouseId. The cache is always allowed, and
        // the device models are built without room models or versions. A null build result is
        // still passed to onSuccess, and only a null detail reaches onFailure.
        loadHouseDetail(TextUtils.isEmpty(houseId) ? currentHouseId : houseId, true, true,
                new ListenerObserver(listener) {
                    @Override
                    public void onSuccess(Object data) {
                        ExArgHouseDetail houseDetail = (ExArgHouseDetail) data;
                        if (houseDetail != null) {
                            if (listener != null) {
                                listener.onSuccess(buildDeviceModels(houseDetail, null, null));
                            }
                        } else if (listener != null) {
                            listener.onFailure(-1, null);
                        }
                    }
                });
    }

    /**
     * Reads the JSON floor list stored under "house_floor_list_" plus the house id. It returns
     * null when the entry is missing or any read or parse step throws.
     */
    public List<Britetro_HomeFloorModel> loadFloorList(String houseId) {
        String key = String.format("house_floor_list_%s", houseId);
        Type listType = GsonUtils.getListType(Britetro_HomeFloorModel.class);
        List<Britetro_HomeFloorModel> floorList = null;
        try {
            String jsonList = MmkvStore.getHouseStore().kv.decodeString(key);
            floorList = GsonUtils.fromJson(jsonList, listType);
        } catch (Exception ignored) {

        }
        return floorList;
    }


    /**
     * Three paths. With no cached value, it queries the server and CachingCallback stores the
     * result under the key. With a cached value and useCache, it answers synchronously. With a
     * cached value but no useCache, it queries again and refreshes the entry.
     */
    public void loadFloorRooms(String houseId, boolean useCache, SimpleResultCallback<Object> callback) {
        String key = getFloorRoomCacheKey();
        Object result = getValueFromCache(key, Object.class);
        if (result == null) {
            CachingCallback cachingCallback = new CachingCallback(this, callback, key);
            ArgRoomManager.initialize().queryFloorSimpleRooms(houseId, new ApiCallbacks.ListenerCallback<>(cachingCallback));
        } else if (useCache) {
            callback.onSuccess(result);
        } else {
            CachingCallback cachingCallback = new CachingCallback(this, callback, key);
            ArgRoomManager.initialize().queryFloorSimpleRooms(houseId, new ApiCallbacks.ListenerCallback<>(cachingCallback));
        }
    }

    /**
     * With useCache, a cached detail is reused only if it has house data and its house id matches
     * houseId ignoring case. That comparison needs a non-null houseId. Otherwise the house detail
     * is requested, then the rooms and devices, and the merged result is cached and delivered.
     */
    public void loadHouseDetail(String houseId, boolean useCache, boolean forceGetDevice,
                                SimpleResultCallback<ExArgHouseDetail> callback) {
        String key = getHouseDetailCacheKey();
        if (useCache) {
            ExArgHouseDetail cachedData = getValueFromCache(getHouseDetailCacheKey(), ExArgHouseDetail.class);

            if (cachedData == null || cachedData.getHouseDetail() == null || !houseId.equalsIgnoreCase(cachedData.getHouseID())) {
                cachedData = null;
            }

            if (cachedData != null) {
                if (callback != null) {
                    callback.onSuccess(cachedData);
                }
                return;
            }
        }
        // A one-element array lets both callbacks below read and fill the same result object after
        // this method has returned.
        ExArgHouseDetail[] houseDetailsArray = new ExArgHouseDetail[1];
        houseDetailsArray[0] = new ExArgHouseDetail();
        houseDetailsArray[0].setHouseID(houseId);
        ListenerObserver onRoomListReceived = new ListenerObserver(callback) {
            @Override
            public void onSuccess(Object data) {
                List<ArgRoomInfo> roomList = (List<ArgRoomInfo>) data;
                // When listener is null, the merged detail is neither cached nor delivered.
                if (listener != null) {
                    // A null or empty room list keeps whatever room list the house detail already
                    // had; the detail is still cached and delivered.
                    if (roomList != null && !roomList.isEmpty()) {
                        houseDetailsArray[0].getHouseDetail().setRoomList(roomList);
                    }
                    saveToCache(key, houseDetailsArray[0]);
                    listener.onSuccess(houseDetailsArray[0]);
                }
            }
        };

        // House detail handler
        ListenerObserver onHouseInfoDataReceived = new ListenerObserver(callback) {
            @Override
            public void onSuccess(Object data) {
                ArgHouseDetail house = (ArgHouseDetail) data;
                // The room request starts only after the house detail arrives, because the room
                // callback writes into that detail. A null detail ends the chain with
                // onFailure(-1, null).
                if (house != null) {
                    cityCode = house.getCityCode();
                    houseDetailsArray[0].setHouseDetail(house);
                    ArgRoomManager.initialize().fetchHouseRoomListAndDeives(houseId,
                            new RoomListCallback(sdk, false, onRoomListReceived));
                } else if (listener != null) {
                    listener.onFailure(-1, null);
                }
            }
        };
        ArgHouseManager.initialize().fetchHouseDetailInfo(houseId,
                new HouseDetailCallback(sdk, forceGetDevice, onHouseInfoDataReceived));
    }

    /**
     * Passes the query straight to the room manager; the result reaches the callback unchanged
     * through ListenerCallback.
     */
    public void queryOneKeyDevices(String houseId, String roodId, String keyword, SimpleResultCallback<Object> callback) {
        ArgRoomManager.initialize().queryOneKeyDeviceList(houseId, roodId, keyword, new ApiCallbacks.ListenerCallback<>(callback));
    }

    /**
     * A lighter version of buildDeviceModels. It does not add the common room or override floors,
     * and it has no mesh, UDP or retry side effects. It still sorts the room list of the cached
     * detail in place.
     */
    public void loadRoomModels(String houseId, SimpleResultCallback<List<Britetro_HomeRoomModel>> callback) {

        loadHouseDetail(houseId, true, true, new ListenerObserver(callback) {
            @Override
            public void onSuccess(Object data) {
                ExArgHouseDetail house = (ExArgHouseDetail) data;
                if (house != null) {
                    if (listener != null) {
                        List<Britetro_HomeRoomModel> retVal = null;
                        if (house.hasHouseData() && house.getHouseDetail().getRoomList() != null) {
                            ArgHouseDetail housDetailInfo = house.getHouseDetail();
                            Collections.sort(housDetailInfo.getRoomList(), roomSortComparator);

                            List<ArgRoomInfo> infoList = housDetailInfo.getRoomList();
                            retVal = new ArrayList<>();
                            for (ArgRoomInfo room : infoList) {
                                Britetro_HomeRoomModel model = new Britetro_HomeRoomModel(room.getRoomId(), room.getName(),
                                        room.getFloor(), room.getFloorName());

                                // Room "99" with an empty name is left out of the result, but it
                                // still receives group info and devices.
                                boolean isHidden = TextUtils.equals(model.getRoomID(), "99")
                                        && TextUtils.isEmpty(room.getName());
                                if (!isHidden) {
                                    retVal.add(model);
                                }

                                model.setOffGroupInfo(room.getOffGroupInfo());
                                model.setOnGroupInfo(room.getOnGroupInfo());
                                model.setRoomGroupInfo(room.getRoomGroupInfo());
                                model.setCategoryGroupInfo(room.getCategoryGroupInfo());

                                // Icons and placeholder ids are added in device sort order, so the
                                // first icon belongs to the lowest-sorted device.
                                List<ArgDevice> devices = room.getDevices();
                                if (devices == null) {
                                    continue;
                                }

                                Collections.sort(devices, deviceSortComparator);

                                for (ArgDevice device : devices) {
                                    model.addDeviceIcon(device.getImage());
                                    model.addDevicesIds(device.getPlaceHolderId());
                                }
                            }
                        }
                        // retVal is null when the detail lacks house data or rooms, and that null
                        // is reported as success.
                        listener.onSuccess(retVal);
                    }
                } else if (listener != null) {
                    listener.onFailure(-1, null);
                }
            }
        });
    }

    /**
     * Each ArgHouseInfo emitted by HouseListOnSubscribe is mapped to a family model and all are
     * collected into one list. On success, that list replaces houses and is saved as JSON under
     * "house_list_" plus the last login account before the callback runs. Any error reports code
     * -1 with its message.
     */
    @SuppressLint("CheckResult")
    public void loadHouseList(@NonNull SimpleResultCallback<List<Britetro_SimpleFamilyModel>> callback) {
        HouseListOnSubscribe emitter = new HouseListOnSubscribe(this);
        Observable
                .create((io.reactivex.ObservableOnSubscribe<ArgHouseInfo>) emitter)
                .map((Function<ArgHouseInfo, Britetro_SimpleFamilyModel>) simpleInfo -> {
                    Britetro_SimpleFamilyModel model = new Britetro_SimpleFamilyModel();
                    model.setId(simpleInfo.getHouseId());
                    model.setName(simpleInfo.getName());
                    model.setRoomCount(simpleInfo.getRoomSize());
                    model.setMyselfOwn(simpleInfo.isMaster());
                    model.setNetKey(simpleInfo.getNetKey());
                    model.setAppKey(simpleInfo.getAppKey());
                    model.setFloorVO(simpleInfo.getFloorVO());
                    model.setOldHouse(simpleInfo.getOldHouse());

                    return model;
                })
                .collect(() -> new ArrayList<Britetro_SimpleFamilyModel>(), List::add)
                .subscribe(houseList -> {
                    houses = houseList;
                    String account = AppUtils.getLastLoginAccount();
                    MmkvStore mmkvStore = MmkvStore.getHouseStore();
                    String key = String.format("house_list_%s", account);
                    String jsonList = GsonUtils.toJson(houseList);
                    mmkvStore.kv.putString(key, jsonList);
                    callback.onSuccess(houseList);
                }, e -> {
                    callback.onFailure(-1, e.getLocalizedMessage());
                });
    }

    /**
     * Removes only the house detail and floor-room entries; the house list and floor values in the
     * store are kept.
     */
    public void clearCache() {
        removeFromCache(getHouseDetailCacheKey());
        removeFromCache(getFloorRoomCacheKey());
    }

    /**
     * After a firmware update, reads the current house's upgrade list again into
     * DeviceRepository2.cachedVersions, with no loading state and no caller to tell.
     */
    public void refreshHouseDevicesVersionsProgressOnly() {
        final DeviceRepository2 repository = DeviceRepository2.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", currentHouseId);
        // The request body carries only the current house id. The call runs on the IO scheduler, a
        // failure is ignored, and a success replaces cachedVersions with the returned list.
        com.dorrovo.argracesdk.network.ArgHTTPClient.userServiceClient().sServerInstance
                .batchCheckDeviceUpgradeList("/api/device/ota/room-check-upgrade", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ListCallbackObserver(repository.requester, new SimpleResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        repository.cachedVersions = (List) result;
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                }));
    }

    /**
     * Persisted under a key built from currentHouseId, so the house id must be set first for the
     * floor to be saved against the right house.
     */
    public void setCurrentFloor(int floor) {
        currentFloor = floor;
        MmkvStore mmkvStore = MmkvStore.getHouseStore();
        mmkvStore.kv.putInt(String.format("house_current_floor_%s", currentHouseId), floor);
    }

    /**
     * An event with the new id is posted only when a non-empty id was already set and the new one
     * differs. Example: null to "h1" posts nothing, and "h1" to "h2" posts "h2". A null id after
     * "h1" is posted as null.
     */
    public void setCurrentHouseId(String id) {
        boolean notifyChanges = false;
        if (!TextUtils.isEmpty(currentHouseId)) {
            if (!currentHouseId.equals(id)) {
                notifyChanges = true;
            }
        }
        currentHouseId = id;
        if (notifyChanges) {
            EventBus.getDefault().post(new StringHolder(id));
        }
    }


    /**
     * ActionResultCallback adapts the SDK result into a Britetro_ActionResultModel for the caller.
     */
    public void modifyFamilyName(com.dorrovo.argracesdk.family.entity.HouseParams params, String houseId, SimpleResultCallback<Britetro_ActionResultModel> callback) {
        ArgHouseManager.initialize().modifyHouseName(params, houseId, new ApiCallbacks.ListenerCallback<>(new CachedRepository.ActionResultCallback(callback)));
    }

    public void modifyRoomName(String roomId, String name, SimpleResultCallback<Britetro_ActionResultModel> callback) {
        ArgRoomManager.initialize().modifyRoomName(roomId, name, new ApiCallbacks.ListenerCallback<>(new CachedRepository.ActionResultCallback(callback)));
    }

    /**
     * Each room's sort value is its index in the given list, counting rooms without an id that are
     * skipped. Example: [A, no id, B] sends A with sort 0 and B with sort 2. A JSON error stops
     * the request and reports -1.
     */
    public void sortRooms(String houseId, List<Britetro_SimpleRoomModel> rooms, SimpleResultCallback<Britetro_ActionResultModel> callback) {
        SimpleResultCallback resultCallback = new CachedRepository.ActionResultCallback(callback);
        JSONArray sortArray = new JSONArray();
        try {
            for (int i = 0; i < rooms.size(); i++) {
                Britetro_SimpleRoomModel room = rooms.get(i);
                if (!TextUtils.isEmpty(room.getRoomID())) {
                    JSONObject item = new JSONObject();
                    sortArray.put(item);
                    item.put("id", room.getRoomID());
                    item.put("sort", i);
                }
            }
        } catch (JSONException e) {
            resultCallback.onFailure(-1, e.getLocalizedMessage());
            return;
        }
        ArgRoomManager.initialize().modifyRoomSort(houseId, sortArray.toString(), new ApiCallbacks.ListenerCallback<>(resultCallback));
    }

    /**
     * When deviceModels is null, nothing happens and existing nodes are kept. Otherwise every mesh
     * node is cleared first, and only devices whose net key equals netKey and that have a
     * non-empty device key are inserted again, each with one element per sub-device address.
     */
    public void registerMeshNodes(String netKey) {

        if (deviceModels != null) {

            BleMeshController.getInstance().clearMeshNode();

            for (Britetro_HomeDeviceModel device : deviceModels) {
                if (!TextUtils.equals(device.getNetKey(), netKey)
                        || TextUtils.isEmpty(device.getMeshDevKey())) {
                    continue;
                }
                HashMap<Integer, Element> elements = new HashMap<>();
                if (device.getSubDevices() != null) {
                    for (ArgSubDevice subDeviceInfo : device.getSubDevices()) {
                        Element element = new Element(subDeviceInfo.getMeshAddress(), 0, Collections.emptyMap());
                        elements.put(subDeviceInfo.getMeshAddress(), element);
                    }
                }
                BleMeshController.getInstance()
                        .insertMeshNode(device.getDeviceID(),
                                device.getMeshPrimaryAddress(),
                                MeshParserUtils.toByteArray(device.getMeshDevKey()),
                                elements);
            }
        }
    }
}
