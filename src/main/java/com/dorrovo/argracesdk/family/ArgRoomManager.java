/*
 * Wraps the room, floor and one-key device endpoints of the user service client as callback-style
 * methods with no instance state. Each call builds a parameter map, subscribes on the RxJava io
 * scheduler and forwards the success data or ArgHTTPError to an ArgHttpCallback. The room create,
 * delete, list, rename and sort methods return early when the callback is null. The floor, one-key
 * and room-control methods send the request anyway and check for null only when delivering a
 * result. fetchHouseRoomListAndDeives also writes shared state: it pushes the fetched devices into
 * ArgSessionManager.
 */
package com.dorrovo.argracesdk.family;

import lib.json.core.util.JsonUtils;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ArgRoomManager {

    /**
     * Each call creates a new instance; since there are no fields, any instance can be used.
     */
    public static ArgRoomManager initialize(){
        return new ArgRoomManager();
    }

    /**
     * 新建房间
     *
     * @param houseId 房屋唯一标识
     * @param roomName 房间名称
     * @param floor 楼层
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void createNewRoom(String houseId, String roomName, String floor,
                              final ArgHttpCallback argHttpCallback) {

        // Without a callback nothing is sent, so a room cannot be created fire-and-forget through
        // this method.
        if (argHttpCallback == null) return;

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("houseId", houseId);
        paramsMap.put("roomName", roomName);
        // floor is sent as a plain string, the same type that delFloor and editFloorName use to
        // select a floor.
        paramsMap.put("floor", floor);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .createNewRoom("/api/oem_app/room/create", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgRoomInfo>() {
                    /**
                     * 正常返回成功调用
                     */
                    @Override
                    public void onSuccess(ArgRoomInfo roomInfo) {
                        // Success is typed as ArgRoomInfo here, but because the callback parameter
                        // is raw, the caller receives it as an untyped Object.
                        argHttpCallback.argHttpSuccessCallback(roomInfo);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 添加楼层
     *
     * @param houseId houseId
     * @param floor 楼层 JSON
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void addFloor(String houseId, String floor, final ArgHttpCallback<Object> argHttpCallback) {

        // There is no early return here: the request goes out even with a null callback, and the
        // null checks in the observer simply drop the result.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        // The floor argument is sent under the key floorJson, so it has to be JSON text already;
        // this method neither builds nor checks it.
        params.put("floorJson", floor);

        // sServerInstance.getObject is a generic call that takes the path as its first argument,
        // so one method serves every floor endpoint in this class.
        ArgHTTPClient.userServiceClient()
                .sServerInstance.getObject("/api/space/floor/house/add", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The result stays an untyped Object; any parsing into a floor model is
                        // left to the caller.
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 楼层列表信息
     *
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void getFloorInfo(final ArgHttpCallback<Object> argHttpCallback) {

        // No parameters are sent, so unlike queryFloor, this code does not narrow the list to one
        // house.
        HashMap<String, String> params = new HashMap<>();

        ArgHTTPClient.userServiceClient()
                .sServerInstance.getObject("/api/space/floor/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 房屋楼层信息
     *
     * @param houseId houseId
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void queryFloor(String houseId, final ArgHttpCallback<Object> argHttpCallback) {

        HashMap<String, String> params = new HashMap<>();
        // houseId selects which house's floors come back; compare getFloorInfo, which sends
        // nothing.
        params.put("houseId", houseId);

        ArgHTTPClient.userServiceClient()
                .sServerInstance.getObject("/api/space/floor/house/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 删除楼层
     *
     * @param houseId houseId
     * @param floor floor
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void delFloor(String houseId, String floor, final ArgHttpCallback<Object> argHttpCallback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        // houseId and floor together select the floor to delete; neither is checked for empty
        // before sending.
        params.put("floor", floor);

        ArgHTTPClient.userServiceClient()
                .sServerInstance.getObject("/api/space/floor/house/delete", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 修改楼层名称
     *
     * @param houseId houseId
     * @param floor floor
     * @param floorName 楼层名称
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void editFloorName(String houseId, String floor, String floorName, final ArgHttpCallback<Object> argHttpCallback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("floor", floor);
        // floorName is the new name, while houseId and floor select the floor in the same way as
        // delFloor.
        params.put("floorName", floorName);

        ArgHTTPClient.userServiceClient()
                .sServerInstance.getObject("/api/space/floor/house/modify", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 添加一键化设备
     *
     * @param houseId houseId
     * @param roomId roomId
     * @param type 类型
     * @param placeHolderIdList 设备 ID 集合
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void addOneKeyDevice(String houseId,String roomId,String type,List<String> placeHolderIdList, final ArgHttpCallback<Object> argHttpCallback) {

        // The map is typed String to Object here, unlike the String maps elsewhere, matching the
        // one-key service methods it is passed to.
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        params.put("type",type);
        // The id list is serialized with JsonUtils.toJson into a single string value, so the
        // server receives one JSON text field rather than repeated parameters. The list is
        // converted as given, even when it is empty.
        params.put("deviceIdList", JsonUtils.toJson(placeHolderIdList));

        // The one-key methods use getCommonService(), yet, like the floor methods, they have no
        // early return for a null callback.
        ArgHTTPClient.userServiceClient()
                .getCommonService().addOneKeyDevice("/api/space/hotkey/device-add",params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 查询一键化设备列表
     *
     * @param houseId houseId
     * @param roomId roomId
     * @param type 类型
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void queryOneKeyDeviceList(String houseId,String roomId,String type, final ArgHttpCallback<Object> argHttpCallback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        // Uses the same three keys as addOneKeyDevice, without the device list, so a query is
        // scoped by house, room and type together.
        params.put("type",type);

        ArgHTTPClient.userServiceClient()
                .getCommonService().queryOneKeyDeviceList("/api/space/hotkey/device-list",params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The list comes back untyped, as Object, and is forwarded without
                        // parsing.
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 删除指定一键化对应设备
     *
     * @param houseId houseId
     * @param roomId roomId
     * @param type 类型
     * @param placeHolderIdList 设备 ID 集合
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void deleteOneKeyDevice(String houseId,String roomId,String type, List<String> placeHolderIdList, final ArgHttpCallback<Object> argHttpCallback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        params.put("type",type);
        // Serialized the same way as in addOneKeyDevice, so add and delete send their ids in the
        // same form.
        params.put("deviceIdList", JsonUtils.toJson(placeHolderIdList));

        ArgHTTPClient.userServiceClient()
                .getCommonService().deleteOneKeyDevice("/api/space/hotkey/device-delete",params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 楼层房间简单列表
     *
     * @param houseId houseId
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void queryFloorSimpleRooms(String houseId, final ArgHttpCallback<Object> argHttpCallback) {
        HashMap<String, String> params = new HashMap<>();
        // Only houseId is sent, and the result is passed through untyped, as with the other floor
        // queries.
        params.put("houseId", houseId);

        ArgHTTPClient.userServiceClient()
                .sServerInstance.getObject("/api/space/floor/room/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 删除房间
     *
     * @param roomId 房间唯一标识
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void deleteRoom(String roomId, final ArgHttpCallback argHttpCallback) {
        // Returns before sending anything when no callback is given.
        if (argHttpCallback == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);

        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .deleteRoom("/api/oem_app/room/delete", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object nothing) {
                        argHttpCallback.argHttpSuccessCallback(nothing);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 房间控制
     *
     * @param roomId 房间 id
     * @param allOn 开关状态
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void controlDeviceInRoom(String roomId, boolean allOn, final ArgHttpCallback<Object> argHttpCallback) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        // The boolean becomes the string type parameter: true sends "1" and false sends "0".
        paramsMap.put("type", allOn ? "1" : "0");

        // Calls sServerInstance.roomModify directly rather than going through getCommonService();
        // modifyRoomName reaches a roomModify method through getCommonService() with a different
        // path.
        ArgHTTPClient.userServiceClient()
                .sServerInstance.roomModify("/api/oem_app/room/device_control", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object argResponseModel) {
                        // The callback is null-checked, so the control command is still sent when
                        // the caller passes no callback.
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(argResponseModel);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 房间设备集合
     *
     * @param houseId houseId
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void fetchHouseRoomListAndDeives(String houseId, final ArgHttpCallback argHttpCallback){
        if (argHttpCallback == null) return;

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("houseId", houseId);

        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .roomList("/api/oem_app/room/list", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgRoomInfo>>() {
                    @Override
                    public void onSuccess(List<ArgRoomInfo> roomInfoList) {
                        // The caller is notified before the device map is built and stored, so
                        // anything the callback does synchronously runs before
                        // configMutableDevices receives the new devices.
                        argHttpCallback.argHttpSuccessCallback(roomInfoList);

                        //将获取到的设备列表存入本地
                        HashMap<String, ArgDevice> deviceMap = new HashMap<>();
                        // Collects every room's devices into one map keyed by placeHolderId. If
                        // two rooms list the same placeHolderId, the device from the later room
                        // replaces the earlier one.
                        for (ArgRoomInfo roomInfo : roomInfoList) {
                            // Rooms whose device list is null or empty are skipped, so a room
                            // without devices adds nothing to the map.
                            if(roomInfo.getDevices()!=null && roomInfo.getDevices().size()>0){
                                for(ArgDevice argDevice:roomInfo.getDevices()){
                                    deviceMap.put(argDevice.getPlaceHolderId(),argDevice);
                                }
                            }
                        }
                        // The map is handed over even when it is empty, for example when no room
                        // has devices, so the session store is reset to this result on every
                        // successful fetch.
                        ArgSessionManager.sharedInstance().configMutableDevices(deviceMap);
                        
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // On failure the session devices are left as they were, and only the error
                        // is reported.
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 修改房间名称
     *
     * @param roomId 房间唯一标识
     * @param name 名称
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void modifyRoomName(String roomId,String name, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) return;

        HashMap<String, String> paramsMap = new HashMap<>();
        // 房间 id 为空或为 "99" 时不传 roomId
        if (!TextUtils.isEmpty(roomId) && !TextUtils.equals("99", roomId))
            paramsMap.put("roomId", roomId);
        // roomName is always sent. For example, roomId "12" with name "B" sends both keys, while
        // roomId "" or "99" sends only roomName.
        paramsMap.put("roomName", name);

        // This path sits under /api/v1/house, rather than the /api/oem_app room paths used by
        // createNewRoom and deleteRoom.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .roomModify("/api/v1/house/room/modify", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object referenceModel) {
                        argHttpCallback.argHttpSuccessCallback(referenceModel);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 排序修改房间
     *
     * @param houseId 房屋唯一标识
     * @param roomIdJsonArr 房间id列表
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void modifyRoomSort(String houseId, String roomIdJsonArr, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) return;

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("houseId", houseId);
        // type is always "0" when this method calls the sort endpoint.
        paramsMap.put("type", "0");
        // roomIdJsonArr must already be JSON text; it is sent under jsonSortArray without being
        // parsed or checked here.
        paramsMap.put("jsonSortArray", roomIdJsonArr);

        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .modifyRoomSort("/api/app/custom/sort", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object nothing) {
                        // The response carries no data this code uses, and whatever arrives is
                        // forwarded untouched.
                        argHttpCallback.argHttpSuccessCallback(nothing);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }
 }
