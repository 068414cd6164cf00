/*
 * Builds the home-device models for one room from a house detail. Rooms and then each room's
 * devices are sorted in place with HouseManager's comparators. Every device in a matching room is
 * mapped field by field onto a Britetro_HomeDeviceModel, and the repository turns its sub-device
 * list into mesh addresses. A null detail reports onFailure(-1, null), while a detail without
 * house data or a room list reports onSuccess(null).
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseDevicesCallback extends CachedRepository.ListenerWrapper {
    public final HouseManager repository;
    /**
     * Compared case-insensitively with each room id; it must be non-null whenever the house has
     * rooms, because equalsIgnoreCase is called on it.
     */
    public final String roomId;

    public HouseDevicesCallback(HouseManager repository, SimpleResultCallback listener, String roomId) {
        super(listener);
        this.repository = repository;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(Object result) {
        ExArgHouseDetail detail = (ExArgHouseDetail) result;
        // Stays null when there is no house data or room list, so the listener then gets null
        // rather than an empty list.
        ArrayList<Britetro_HomeDeviceModel> devices = null;
        if (detail != null) {
            // With no listener, nothing is built or sorted at all.
            if (listener != null) {
                if (detail.hasHouseData() && detail.getHouseDetail().getRoomList() != null) {
                    ArgHouseDetail houseDetail = detail.getHouseDetail();
                    // Sorts the detail's own room list, so the caller's object is reordered, and
                    // matching devices are appended in this room order.
                    Collections.sort(houseDetail.getRoomList(), HouseManager.roomSortComparator);
                    // From here on the result is non-null: an empty list means the house was
                    // loaded but the room was missing or had no devices.
                    devices = new ArrayList<>();
                    // Only the devices of the requested room are collected
                    for (ArgRoomInfo room : houseDetail.getRoomList()) {
                        // For example, roomId "abc" matches a room whose id is "ABC".
                        if (!roomId.equalsIgnoreCase(room.getRoomId())) {
                            continue;
                        }
                        List roomDevices = room.getDevices();
                        if (roomDevices == null) {
                            continue;
                        }
                        // Sorting is in place, so the order seen here also persists in the house
                        // detail.
                        Collections.sort(roomDevices, HouseManager.deviceSortComparator);
                        for (ArgDevice device : (List<ArgDevice>) roomDevices) {
                            // The room id is copied from the device, while the room name comes
                            // from the enclosing room.
                            devices.add(new Britetro_HomeDeviceModel(device.getDeviceId(), device.getName())
                                    .setOnlineByString(device.getOnlineState())
                                    .setDeviceHolderID(device.getPlaceHolderId()).setIconUrl(device.getImage())
                                    .setRoomID(device.getRoomId()).setRoomName(room.getName())
                                    .setIsCommonDevice(device.getIsCommonDevice()).setProductKey(device.getProductKey())
                                    .setNodeType(device.getNodeType()).setMac(device.getMac())
                                    .setModelTypeId(device.getModelTypeId())
                                    .setModelTypeTopId(device.getModelTypeTopId())
                                    .setProtocolType(device.getProtocolType()).setGatewayId(device.getGatewayId())
                                    .setMeshPrimaryAddress(device.getMeshPrimaryAddress())
                                    .setMeshAddressList(repository.getMeshAddresses(device.getSubDeviceList()))
                                    .setBindToken(device.getBindToken()).setDeviceRealType(device.getDeviceRealType())
                                    .setModel(device.getModel()).setModelId(device.getModelId())
                                    .setVirtualFlag(device.getVirtualFlag()).setNetKey(device.getNetKey())
                                    .setNetId(device.getNetId()).setBrandCode(device.getBrandCode())
                                    .setIntergrationCode(device.getIntergrationCode())
                                    .setParentDeviceRecordId(device.getParentDeviceRecordId())
                                    .setChildDeviceType(device.getChildDeviceType()).setSlotId(device.getSlotId())
                                    .setSlotId1(device.getSlotId1()).setPowerConsumption(device.getPowerConsumption()));
                        }
                    }
                }
                // Reached both with the built list and with null, whenever the detail was
                // non-null.
                listener.onSuccess(devices);
            }
        } else {
            if (listener != null) {
                // Code -1 and a null message mark a missing house detail.
                listener.onFailure(-1, null);
            }
        }
    }
}
