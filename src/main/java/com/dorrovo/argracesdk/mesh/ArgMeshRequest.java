/*
 * Wraps the mesh, group, scene and device HTTP endpoints behind one callback-style API. Each
 * public method builds a parameter map from its arguments and passes it, with a fixed endpoint
 * path, to a service reached through ArgHTTPClient.userServiceClient(). It then subscribes on
 * RxJava's computation scheduler and relays the server's answer to an ArgHttpCallback. The class
 * has no fields, so calls share no state and can be made in any order; any ordering between
 * requests is up to the caller. A null callback makes a call fire-and-forget. Methods that need no
 * branching simply forward; the rest drop, default or reformat some parameters before sending.
 */
package com.dorrovo.argracesdk.mesh;

import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshDevicePic;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshKeys;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseResponseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;

import java.util.HashMap;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>mesh相关的http请求,都添加到本类进行管理</p>
 */
public class ArgMeshRequest {

    /**
     * 批量获取 mesh 设备的配网参数
     * @param houseId 家 id
     * @param countForChi 作为 floor 参数上传
     * @param productKeysForChi 设备的 uuids
     * @param callback 回调
     */
    public void fetchBatchMeshProvisionParams(String houseId,
                                       int countForChi,
                                       String productKeysForChi,
                                       final ArgHttpCallback<List<ArgMeshProvisionParams>> callback) {
        // The map is a raw HashMap so the int floor value can sit beside the String entries seeded
        // through TextHelper.newTwoEntryMap. productKeysForChi is forwarded as one string under
        // the uuids key, so joining several uuids into whatever form the server expects is the
        // caller's job.
        HashMap params = TextHelper.newTwoEntryMap("houseId", houseId, "uuids", productKeysForChi);
        // countForChi is boxed to an Integer and stored under "floor"; zero and negative values
        // are sent as they are, since nothing here checks the range.
        params.put("floor", countForChi);
        // This method and the next four fetch methods go through sServerInstance; every later
        // method uses getCommonService(). The path is an argument of the service call, so the URL
        // is fixed here and not by the service method. subscribeOn moves the subscription onto the
        // computation pool, and no observeOn follows, so this method does not put the callback on
        // the main thread.
        ArgHTTPClient
                .userServiceClient()
                .sServerInstance
                .fetchBatchMeshProvisionParams(
                        "/api/oem_app/ble_mesh_device/batch_apply_unicast_address", params).subscribeOn(
                Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgMeshProvisionParams>>() {
                    // Both overrides only forward to the callback; the list is passed on without
                    // copying, filtering or checking for empty.
                    @Override
                    public void onSuccess(List<ArgMeshProvisionParams> result) {
                        // The null guard lets callers pass no callback; the result is then dropped
                        // instead of raising a NullPointerException inside the observer.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }

                    // Errors are handed straight to the caller; nothing here retries, logs or maps
                    // the ArgHTTPError.
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // Failures reach the caller only through argHttpFailureCallbak, so a
                        // caller that passes null learns nothing of a failed request.
                        if (null != callback) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }
                });
    }


    /**
     * 申请 mesh 单播地址
     *
     * @param houseId    家 id
     * @param productKey product key
     * @param callback   回调
     */
    public void fetchMeshAddress(String houseId,
                          String productKey,
                          final ArgHttpCallback<ArgMeshAddress> callback) {
        // Single-product form of the address request: houseId and productKey are the only two
        // entries, and no floor or uuid value is sent, unlike fetchBatchMeshProvisionParams.
        HashMap paramsMap = TextHelper.newTwoEntryMap("houseId", houseId, "productKey", productKey);
        // The apply_unicast_address path differs from the batch path used above, so the two
        // requests cannot be swapped by changing parameters alone.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshAddress(
                "/api/oem_app/ble_mesh_device/apply_unicast_address", paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgMeshAddress>() {
                    // The ArgMeshAddress from the observer is passed through unchanged.
                    @Override
                    public void onSuccess(ArgMeshAddress meshAddr) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(meshAddr);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }
                });
    }

    /**
     * 向server获取mesh设备的图片
     *
     * @param uuidProductIds 设备的 uuid 和 product id
     * @param callback       返回设备图片
     */
    public void fetchMeshDevicePic(String uuidProductIds,
                            final ArgHttpCallback<List<ArgMeshDevicePic>> callback) {
        // uuidProductIds travels as one string under a single key, so several uuid and product id
        // pairs must already be joined by the caller.
        HashMap paramsMap = TextHelper.newSingletonMap("uuidProductIds", uuidProductIds);
        // Uses the same sServerInstance service as the other early fetch methods, with its own
        // by_uuid_product_ids path.
        ArgHTTPClient.userServiceClient().sServerInstance
                .fetchMeshDevicePic("/api/oem_app/ble_mesh_product/by_uuid_product_ids", paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgMeshDevicePic>>() {
                    // onFailure is declared before onSuccess here; the order of overrides has no
                    // effect on which one runs.
                    @Override
                    public void onFailure(ArgHTTPError argHTTPError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(argHTTPError);
                        }
                    }

                    @Override
                    public void onSuccess(List<ArgMeshDevicePic> meshDevicePics) {
                        // The picture list is given to the callback as received, whether empty or
                        // not.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(meshDevicePics);
                        }
                    }
                });
    }

    /**
     * 向代理获取 netKey 和 appKey
     *
     * @param houseId 家 id
     * @param callback 回调
     */
    public void fetchMeshNetKeyAndAppKey(String houseId, final ArgHttpCallback<ArgMeshKeys> callback) {
        // Only houseId is sent; the key pair comes back as one ArgMeshKeys object.
        HashMap paramsMap = TextHelper.newSingletonMap("houseId", houseId);
        // The query_ble_mesh_params path is passed to fetchMeshNetKeyAndAppKey, which ties this
        // request to the house and not to any one device.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshNetKeyAndAppKey(
                "/api/oem_app/house/query_ble_mesh_params", paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgMeshKeys>() {
                    @Override
                    public void onSuccess(ArgMeshKeys argMeshKeys) {
                        // The keys object is forwarded unchanged, so any check on missing netKey
                        // or appKey values is left to the callback.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(argMeshKeys);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }
                });
    }

    /**
     * 获取 mesh 设备的配网参数
     *
     * @param uuid     设备的 uuid
     * @param callback 回调
     */
    public void fetchMeshProvisionParams(String uuid, final ArgHttpCallback<ArgMeshProvisionParams> callback) {
        // Single-device counterpart of fetchBatchMeshProvisionParams: one uuid in, one
        // ArgMeshProvisionParams out.
        HashMap paramsMap = TextHelper.newSingletonMap("uuid", uuid);
        // The query_provision_params path is the last request here that goes through
        // sServerInstance.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshProvisionParams(
                "/api/oem_app/ble_mesh_device/query_provision_params", paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgMeshProvisionParams>() {
                    @Override
                    public void onSuccess(ArgMeshProvisionParams argMeshProvisionParams) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(argMeshProvisionParams);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }
                });
    }

    /**
     * 获取本地场景的动作列表
     *
     * @param houseId      家 id
     * @param localSceneIds 本地场景ids
     * @param callback     回调
     */
    public void fetchSceneCmdResult(String houseId,
                             String localSceneIds,
                             final ArgHttpCallback<List<GroupLinkSceneInfo>> callback) {
        // From here on requests go through getCommonService(). The map is built inline, so
        // localSceneIds reaches the server as the caller's single string, with no splitting or
        // JSON encoding here.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .fetchSceneCmdRemote(
                        "/api/scene/local-group-scene-action-list",
                        TextHelper.newTwoEntryMap("houseId", houseId, "localSceneIds", localSceneIds))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<GroupLinkSceneInfo>>() {
                    @Override
                    public void onSuccess(List<GroupLinkSceneInfo> list) {
                        // The list of GroupLinkSceneInfo is passed on as the observer delivers it.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(list);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }
                });
    }

    /**
     * 向代理获取组信息
     *
     * @param houseId      家 id
     * @param groudAddrList 组地址数组
     * @param callback     返回组信息
     */
    public void getMeshGroupInfo(String houseId,
                                 List<String> groudAddrList,
                                 final ArgHttpCallback<ArgMeshGroupInfo> callback) {
        // A new Gson instance is made per call; it holds no state carried between requests.
        Gson gson = new Gson();
        // Gson turns the list into a JSON array string, e.g. the list c001, c002 becomes
        // ["c001","c002"]; an empty list becomes [] and a null list becomes the text null, which
        // is still sent.
        String groupAddrListStr = gson.toJson(groudAddrList);
        // The encoded list goes out under groupAddrListStr together with houseId, both through
        // TextHelper.newTwoEntryMap.
        ArgHTTPClient.userServiceClient().getCommonService().getMeshGroupInfo(
                "/api/oem_app/mesh_group/get_group_addr_list",
                TextHelper.newTwoEntryMap("houseId", houseId, "groupAddrListStr", groupAddrListStr))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgMeshGroupInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(ArgMeshGroupInfo meshGroupInfo) {
                        // One ArgMeshGroupInfo object comes back for the whole address list, not
                        // one per address.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(meshGroupInfo);
                        }
                    }
                });
    }

    /**
     * 加入mesh组
     *
     * @param groupId        组id
     * @param placeholderIds 设备 id 列表, 字符串格式
     */
    public void joinMeshGroup(int groupId, String placeholderIds,
                              final ArgHttpCallback<Object> callback) {
        // A typed HashMap<String, Object> keeps groupId an Integer beside the String of ids.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        // placeholderIds is put as given; an empty string or null is still placed under the key.
        paramsMap.put("placeholderIds", placeholderIds);

        // joinMeshGroup and joinMeshGroupRemote build identical maps and differ only in path and
        // service method, so a change to the parameters has to be made in both.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .joinMeshGroup("/api/oem_app/mesh_group/join",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result type is Object because the callback receives whatever the
                        // observer yields for this endpoint, with no parsing here.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 云端调用，远程加入mesh组
     *
     * @param groupId        组id
     * @param placeholderIds 设备 id 列表, 字符串格式
     */
    public void joinMeshGroupRemote(int groupId, String placeholderIds,
                                    final ArgHttpCallback<Object> callback) {
        // The same two entries as joinMeshGroup, in the same form.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("placeholderIds", placeholderIds);

        // Only the remote_join path and the joinMeshGroupRemote service method set this request
        // apart from joinMeshGroup.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .joinMeshGroupRemote("/api/oem_app/mesh_group/remote_join",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 离开mesh组
     *
     * @param groupId        组id
     * @param placeholderIds 设备 id 列表, 字符串格式
     */
    public void leaveMeshGroup(int groupId, String placeholderIds,
                               final ArgHttpCallback<Object> callback) {
        // Same map shape as the join requests: groupId as an Integer and placeholderIds as the
        // caller's string.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("placeholderIds", placeholderIds);

        // leaveMeshGroup and leaveMeshGroupRemote mirror the join pair, so parameter changes
        // belong in all four methods.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .leaveMeshGroup("/api/oem_app/mesh_group/leave",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 云端调用，远程离开mesh组
     *
     * @param groupId        组id
     * @param placeholderIds 设备 id 列表, 字符串格式
     */
    public void leaveMeshGroupRemote(int groupId, String placeholderIds,
                                     final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("placeholderIds", placeholderIds);

        // Only the remote_leave path and service method differ from leaveMeshGroup.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .leaveMeshGroupRemote("/api/oem_app/mesh_group/remote_leave",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 修改组属性
     *
     * @param groupId        组id
     * @param roomId         该组所在房间, 为 null 时不上传
     * @param isCommonGroup  常用标签
     * @param groupName      组名
     */
    public void modifyGroupInfo(int groupId,
                                String groupName,
                                String roomId,
                                int isCommonGroup,
                                final ArgHttpCallback<Object> callback) {
        // groupName and isCommonGroup are always put, but roomId is optional.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        // groupName has no guard, so null or an empty name is put into the map as it is.
        paramsMap.put("groupName", groupName);
        // The check is for null only: null leaves roomId out, while an empty string is still sent
        // as an empty value.
        if (roomId != null) {
            paramsMap.put("roomId", roomId);
        }
        // Every isCommonGroup value is sent here, negatives included, whereas createMeshGroup
        // drops values below 0.
        paramsMap.put("isCommonGroup", isCommonGroup);
        // manageGroup is the same service method removeMeshGroup uses; the modify path picks the
        // action. This is one of two requests in the class subscribed with BaseResponseObserver
        // instead of BaseObserver.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .manageGroup("/api/oem_app/mesh_group/modify",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseResponseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 对 mesh 设备发送控制命令
     *
     * @param deviceId  接收设备的 id
     * @param props     json格式的字符串
     * @param callback  回调
     */
    public void modifyMeshDeviceProps(String deviceId,
                               String props,
                               final ArgHttpCallback<Object> callback) {
        // props must already be a JSON string; it is put into the map without being parsed or
        // validated, and deviceId picks the receiving device.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .modifyMeshDeviceProps("/api/oem_app/ble_mesh_device/set_props",
                        TextHelper.newTwoEntryMap("deviceId", deviceId, "props", props))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    // A failed control command reaches the caller only as an ArgHTTPError; nothing
                    // here resends the command.
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 对 mesh 组发送控制命令, 为空的参数不上传
     * @param groupId       组id
     * @param props         组属性
     * @param command       控制指令
     * @param propsMesh     透传json
     * @param callback      回调
     */
    public void modifyMeshGroupProps(int groupId,
                              String props,
                              String command,
                              String propsMesh,
                              final ArgHttpCallback<Object> callback) {
        // The map starts with groupId alone; each of the three strings is added only if it holds
        // text.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // groupId is the one entry that is always present.
        paramsMap.put("groupId", groupId);
        // TextUtils.isEmpty treats null and "" alike, so either leaves the key out. For example,
        // props {"on":1} with command null and propsMesh "" sends only groupId and props.
        if (!TextUtils.isEmpty(props)) {
            paramsMap.put("props", props);
        }
        // command follows the same rule, so an empty command is never sent as an empty value.
        if (!TextUtils.isEmpty(command)) {
            paramsMap.put("command", command);
        }
        // The same rule holds for propsMesh; if all three strings are empty, the request carries
        // groupId only.
        if (!TextUtils.isEmpty(propsMesh)) {
            paramsMap.put("propsMesh", propsMesh);
        }

        // The set_props path under mesh_group is distinct from the device-level set_props path
        // used by modifyMeshDeviceProps.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .modifyMeshGroupProps("/api/oem_app/mesh_group/set_props",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 获取mesh组列表
     *
     * @param houseId  家 id
     * @param callback 回调
     */
    public void queryMeshGroup(String houseId,
                                final ArgHttpCallback<List<ArgMeshGroup>> callback) {
        // Only houseId is sent; the result is typed as List<ArgMeshGroup> by the observer's
        // generic argument.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .queryMeshGroup("/api/oem_app/mesh_group/list", TextHelper.newSingletonMap("houseId", houseId))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgMeshGroup>>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(List<ArgMeshGroup> result) {
                        // The group list is passed on as received, including when empty.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 获取mesh组下的设备列表
     *
     * @param groupId  groupId
     * @param callback 回调
     */
    public void queryMeshGroupDevice(int groupId,
                                     final ArgHttpCallback<List<ArgMeshGroupDevice>> callback) {
        // groupId is the only parameter and is stored as an Integer.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        // list_devices returns the members of the one group named by groupId.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .queryMeshGroupDevice("/api/oem_app/mesh_group/list_devices",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgMeshGroupDevice>>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(List<ArgMeshGroupDevice> result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 解绑设备
     *
     * @param deviceId 设备 id
     */
    public void removeDevice(String deviceId,
                             final ArgHttpCallback<Object> callback) {
        // Removes a single device by deviceId on the device/delete path; batchRemoveDevice covers
        // several devices and pads on a different path.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .deleteDevice("/api/oem_app/device/delete", TextHelper.newSingletonMap("deviceId", deviceId))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 删除组
     * @param groupId  组id
     * @param callback 回调
     */
    public void removeMeshGroup(int groupId, final ArgHttpCallback<Object> callback) {
        // The map holds groupId alone.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        // This shares manageGroup with modifyGroupInfo, and the remove path selects the action;
        // unlike modifyGroupInfo it subscribes with BaseObserver.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .manageGroup("/api/oem_app/mesh_group/remove",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 批量上报设备属性
     *
     * @param deviceIds 这一批设备的 id 列表, 以 json 数组上传
     * @param props     要上报的属性
     * @param callback  回调
     */
    public void reportBatchMeshProps(List<String> deviceIds,
                              String props,
                              final ArgHttpCallback<Object> callback) {
        // As in getMeshGroupInfo, a fresh Gson turns the id list into one JSON array string.
        Gson gson = new Gson();
        // The whole list becomes a single value, e.g. ids a1 and b2 give ["a1","b2"]; a null list
        // gives the text null.
        String deviceId = gson.toJson(deviceIds);
        // This map is typed String to String, since both values are already strings by this point.
        HashMap<String, String> params = new HashMap<String, String>();
        // The singular key deviceId carries the JSON array of every id in the batch.
        params.put("deviceId", deviceId);
        // One props string is sent for the whole batch, so every listed device is reported with
        // the same properties.
        params.put("props", props);
        ArgHTTPClient.userServiceClient().getCommonService().
                reportBatchMeshProps("/api/oem_app/ble_mesh_device/batch_report_props", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 上报本地组或者设备状态
     * @param houseId       家 id
     * @param meshAddr      mesh地址
     * @param props         透传的属性. json格式的字符串
     * @param callback      回调
     */
    public void reportExecuteLocalGroupOrDevice(String houseId,
                                              int meshAddr,
                                              String props,
                                              final ArgHttpCallback<Object> callback) {
        // The map starts from houseId; meshAddr and props are added to it afterwards.
        HashMap params = TextHelper.newSingletonMap("houseId", houseId);
        // meshAddr goes out as a decimal string, e.g. 49153 becomes "49153"; reportRawMeshProps
        // instead formats its address as hex, and sendSceneDataRemote puts the int itself.
        params.put("meshAddr", String.valueOf(meshAddr));
        // props is put even if null or empty.
        params.put("props", props);
        // The reportRawMeshProps service method is reused here, in reportExecuteLocalScene and in
        // reportRawMeshProps; the path argument picks the endpoint in each case.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reportRawMeshProps("/api/ble-mesh-device/report-addr-props", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }
                });
    }

    /**
     * 上报本地场景
     *
     * @param houseId  家 id
     * @param localSceneId    本地场景id
     * @param callback 回调
     */
    public void reportExecuteLocalScene(String houseId,
                                      String localSceneId,
                                      final ArgHttpCallback<Object> callback) {
        // Only houseId and localSceneId are sent; the scene's actions are not part of this report.
        HashMap params = TextHelper.newTwoEntryMap("houseId", houseId, "localSceneId", localSceneId);
        // Same service method as reportExecuteLocalGroupOrDevice, pointed at the local-scene-props
        // path.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reportRawMeshProps("/api/scene/local-scene-props", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 上报 IV 和 SN
     *
     * @param houseId           家 id
     * @param unicastAddress    单播地址, 为 0 时不上传
     * @param ivIndex           IV index
     * @param sequenceNumber    sequence number
     * @param callback          回调
     */
    public void reportIVAndSN(String houseId,
                       int unicastAddress,
                       int ivIndex, int sequenceNumber,
                       final ArgHttpCallback<ArgMeshProvisionerInfo> callback) {
        // houseId is the seed entry; the address is added only if non-zero.
        HashMap paramsMap = TextHelper.newSingletonMap("houseId", houseId);
        // Zero means no address, so userUnicastAddress is left out; ivIndex and sequenceNumber are
        // sent in every case, including when they are 0.
        if (unicastAddress != 0) {
            // The key sent is userUnicastAddress, not the parameter name.
            paramsMap.put("userUnicastAddress", unicastAddress);
        }
        // ivIndex and sequenceNumber go out as Integers with no range check, so a negative value
        // is sent as a negative number.
        paramsMap.put("ivIndex", ivIndex);
        paramsMap.put("sequenceNumber", sequenceNumber);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reportIVAndSN("/api/oem_app/ble_mesh_communication/report",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgMeshProvisionerInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    // Unlike the other report methods, this one returns a typed
                    // ArgMeshProvisionerInfo to the callback.
                    @Override
                    public void onSuccess(ArgMeshProvisionerInfo result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 上报mesh组的属性
     * @param groupId  组id
     * @param props     对应 mesh 组的属性. json格式的字符串
     * @param callback 回调
     */
    public void reportMeshGroupProps(int groupId,
                              String props,
                              final ArgHttpCallback<Object> callback) {
        // groupId as an Integer and props as the caller's JSON string are the only two entries.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("props", props);

        // report_props under mesh_group is the group counterpart of the device report in
        // reportMeshProps.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reportMeshGroupProps("/api/oem_app/mesh_group/report_props",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 上报 mesh 设备属性
     * @param deviceId 当前 mesh 设备的 id
     * @param props    json格式的字符串
     * @param callback 回调
     */
    public void reportMeshProps(String deviceId,
                         String props,
                         final ArgHttpCallback<Object> callback) {
        // deviceId and props are both sent as given; props is not parsed or checked before upload.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reportMeshProps("/api/oem_app/ble_mesh_device/report_props",
                        TextHelper.newTwoEntryMap("deviceId", deviceId, "props" , props))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 上报透传的 mesh 设备属性
     *
     * @param deviceId 当前 mesh 设备的 id
     * @param raw      透传的属性
     * @param addr     设备的 mesh 网络地址, 以4位十六进制上传
     * @param callback callback 回调
     */
    public void reportRawMeshProps(String deviceId,
                            String raw,
                            int addr,
                            final ArgHttpCallback<Object> callback) {

        // The raw props string is sent under the key props, not raw.
        HashMap params = TextHelper.newTwoEntryMap("deviceId", deviceId, "props", raw);
        // %04x pads to at least four lowercase hex digits: 258 gives 0102 and 49153 gives c001.
        // Values above 0xffff give more digits (65536 gives 10000), and a negative int gives eight
        // (-1 gives ffffffff).
        params.put("addr", String.format("%04x", addr));

        // The sync_props path is reached through the shared reportRawMeshProps service method.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reportRawMeshProps("/api/oem_app/ble_mesh_device/sync_props", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 发送原始数据, 不带 netKey
     */
    public void sendRawCmd(String houseId,
                           int meshAddress,
                           String opcode,
                           String props,
                           ArgHttpCallback<Object> callback) {
        // Passes null as netKey, and the six-argument overload's isEmpty check then leaves netKey
        // out of the request. The callback goes through as is, so its null rule is the one applied
        // in that overload.
        sendRawCmd(houseId, null, meshAddress, opcode, props, callback);
    }

    /**
     * 远程发送场景数据
     *
     * @param houseId       家 id
     * @param meshAddr      mesh地址
     * @param rawdata       原始数据
     * @param netKey        netKey
     * @param localSceneId  本地场景id
     * @param callback      回调
     */
    public void sendSceneDataRemote(String houseId,
                                    int meshAddr,
                                    String rawdata,
                                    String netKey,
                                    String localSceneId,
                                    final ArgHttpCallback<Object> callback) {
        // Starts from houseId; the remaining four values are added with no checks.
        HashMap paramsMap = TextHelper.newSingletonMap("houseId", houseId);
        // meshAddr is stored as an Integer, not as the decimal or hex strings used by the report
        // methods.
        paramsMap.put("meshAddr", meshAddr);
        // rawdata, netKey and localSceneId are put unconditionally, so a null one stays in the map
        // as a null value instead of being dropped, unlike sendRawCmd's handling of netKey.
        paramsMap.put("rawdata", rawdata);
        paramsMap.put("netKey", netKey);
        paramsMap.put("localSceneId", localSceneId);
        // The send-scene-cmd path carries the scene's raw data to the mesh address.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .sendSceneCmdRemote("/api/ble-mesh-device/send-scene-cmd", paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }

    /**
     * 发送原始数据
     *
     * @param houseId       家 id
     * @param netKey        netKey, 为空时不上传
     * @param meshAddress   mesh 地址
     * @param opcode        透传命令字
     * @param props         透传数据, 为空时不上传
     * @param callback      回调
     */
    public void sendRawCmd(String houseId,
                           String netKey,
                           int meshAddress,
                           String opcode,
                           String props,
                           final ArgHttpCallback<Object> callback) {
        // The map starts with houseId; netKey and props are optional, while meshAddress and opcode
        // are always added.
        HashMap paramsMap = TextHelper.newSingletonMap("houseId", houseId);
        // Null or empty netKey omits the key, which is what every call from the five-argument
        // overload produces.
        if (!TextUtils.isEmpty(netKey)) {
            paramsMap.put("netKey", netKey);
        }
        // meshAddress is put as an Integer regardless of value, including 0.
        paramsMap.put("meshAddress", meshAddress);
        // opcode has no guard, so a null opcode is put into the map as a null value.
        paramsMap.put("opcode", opcode);
        // props follows the netKey rule: null or empty leaves it out, so a command with an opcode
        // and no payload sends no props key.
        if (!TextUtils.isEmpty(props)) {
            paramsMap.put("props", props);
        }
        ArgHTTPClient
                .userServiceClient()
                .getCommonService()
                .sendRawCmd(
                        "/api/oem_app/ble_mesh_device/send_raw_cmd",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }
    /**
     * 批量删除设备
     *
     * @param houseId    待删除设备的家 id
     * @param mainBabyIds 设备 id 列表, 为 null 时上传空数组
     * @param chiIds     pad id 列表, 为 null 时上传空数组
     * @param callback   回调
     */
    public void batchRemoveDevice(String houseId, String[] mainBabyIds, String[] chiIds,
                      final ArgHttpCallback<Object> callback) {

        // The map starts from houseId; both id lists are added as JSON text.
        HashMap params = TextHelper.newSingletonMap("houseId", houseId);
        // A null array becomes the literal "[]", and a non-null one goes through JsonUtils.toJson.
        // The key is deviceIds, not the parameter name.
        params.put("deviceIds", mainBabyIds == null ? "[]" : JsonUtils.toJson(mainBabyIds));
        // chiIds gets the same null rule, written the other way round, and is sent under padIds.
        params.put("padIds", chiIds != null ? JsonUtils.toJson(chiIds) : "[]");

        // batch-delete sits outside the oem_app paths used by removeDevice.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .batchDeleteDevice("/api/device/batch-delete", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }
    /**
     * 创建mesh组
     *
     * @param houseId      家 id
     * @param groupName    组名
     * @param tag          组的Tag
     * @param type         组属性, 为空时默认为 "1"
     * @param roomId       该组所在房间, 为 null 时不上传
     * @param isCommonGroup  常用标签, 小于0时不上传
     * @param callback     回调
     */
    public void createMeshGroup(String houseId,
                            String groupName,
                            String tag,
                            String type,
                            String roomId,
                            int isCommonGroup,
                            final ArgHttpCallback<ArgMeshGroup> callback) {
        // houseId and groupName are the seed entries; groupName is not checked for null or empty.
        HashMap paramsMap = TextHelper.newTwoEntryMap("houseId",houseId, "groupName", groupName );
        // tag is put unconditionally, even when null.
        paramsMap.put("tag", tag);
        // isEmpty covers both null and "", so either falls back to type "1"; any other value, even
        // whitespace, is sent as given.
        if (TextUtils.isEmpty(type)) {
            paramsMap.put("type", "1");
        } else {
            paramsMap.put("type", type);
        }
        // Null leaves roomId out, but an empty string is still sent, which matches
        // modifyGroupInfo.
        if (roomId != null) {
            paramsMap.put("roomId", roomId);
        }
        // A negative value such as -1 leaves isCommonGroup out, while 0 and above are sent;
        // modifyGroupInfo, by contrast, sends any value.
        if (isCommonGroup >= 0) {
            paramsMap.put("isCommonGroup", isCommonGroup);
        }
        // Like modifyGroupInfo, this subscribes with BaseResponseObserver, and the created
        // ArgMeshGroup is what reaches the callback on success.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .createMeshGroup("/api/oem_app/mesh_group/create",
                        paramsMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseResponseObserver<ArgMeshGroup>() {
                    @Override
                    public void onFailure(ArgHTTPError httpError) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(httpError);
                        }
                    }

                    @Override
                    public void onSuccess(ArgMeshGroup result) {
                        // The callback gets the new group as the observer delivers it; nothing
                        // here stores or caches it.
                        if (null != callback) {
                            callback.argHttpSuccessCallback(result);
                        }
                    }
                });
    }


}
