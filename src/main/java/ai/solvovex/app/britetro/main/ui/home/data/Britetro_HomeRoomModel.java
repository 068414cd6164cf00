/*
 * Holds one home-screen room: its id, name, floor, SDK group infos, and the devices, groups and
 * mesh scenes assigned to it. The add methods fill these lists, creating each one on first use.
 * Some ids are special: "-199" is the common-use room, and UNASSIGNED_ROOMS_ID and
 * WHOLE_HOUSE_ROOMS_ID have their own meanings. For these ids the wrapper-name methods return
 * localized strings instead of the stored name, and other names are shortened by the saved locale.
 * Equality and hashing use only the room id, so two models with the same id but different device
 * lists are equal.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;

import app.util.ActivityStack;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Britetro_HomeRoomModel {

    /**
     * Type value of the manage entry built by getRoomManage. isManageModel tests it, and
     * Britetro_HomeSceneModel returns the same value as its item type.
     */
    public static final int TYPE_MANAGE = 101;

    /**
     * 存放未分配设备的虚拟房间ID
     */
    public static final String UNASSIGNED_ROOMS_ID = "99";

    /**
     * 全屋房间ID（相对于普通分类来说）
     */
    public static final String WHOLE_HOUSE_ROOMS_ID = "100";

    /**
     * Parsed by getRoomIdLong and compared against the special ids. It is the only field equals
     * and hashCode look at.
     */
    private String roomID;

    private String roomName;

    private int floor;

    private String floorName;

    private int sort;

    private ArgRoomInfo.GroupInfo roomGroupInfo;

    private ArgRoomInfo.GroupInfo categoryGroupInfo;

    /**
     * getOnGroupInfo returns a new empty GroupInfo while this is null, so changes made to that
     * returned object are not kept.
     */
    private ArgRoomInfo.GroupInfo onGroupInfo;

    private ArgRoomInfo.GroupInfo offGroupInfo;

    /**
     * 用于标记 类型（主要用于是否显示房间的管理选项）
     */
    private int type;

    // 以下是副属性

    private boolean isSelect;

    /**
     * Incremented by addDeviceIcon on every call, even for empty icons. getDeviceCount does not
     * read it and counts from the device lists instead.
     */
    private int deviceCount;

    /**
     * Stays null until the first addDevicesIds call, so getDeviceIds can return null.
     */
    private List<String> deviceIds;

    /**
     * Created by the id constructors but left null by the no-arg constructor until addDeviceIcon
     * runs.
     */
    private List<String> deviceIcons;

    private List<Britetro_HomeDeviceModel> authorizedLoginDeviceModels;

    /**
     * Null until something is added or set. The getter then returns Collections.emptyList(), which
     * throws on add, so devices must go through addDeviceModels.
     */
    private List<Britetro_HomeDeviceModel> deviceModels;

    private List<Britetro_MeshGroupModel> groupModels;

    private List<ArgMeshSceneInfo> meshSceneInfos;

    private boolean isOnOff;

    /**
     * The manage entry has a null id, so any two manage entries compare equal and hash alike.
     */
    public static Britetro_HomeRoomModel getRoomManage() {
        return new Britetro_HomeRoomModel(TYPE_MANAGE);
    }

    /**
     * Whole-house entry with id "100" and a localized name. It has no floor, and its device and
     * icon lists are left null.
     */
    public static Britetro_HomeRoomModel getWholeHouseRoom() {
        Britetro_HomeRoomModel model = new Britetro_HomeRoomModel();
        model.setRoomID(WHOLE_HOUSE_ROOMS_ID);
        model.setRoomName(ActivityStack.getString(R.string.whole_house));
        return model;
    }

    public Britetro_HomeRoomModel() {
    }

    public Britetro_HomeRoomModel(String roomID, String roomName) {
        this.roomID = roomID;
        this.roomName = roomName;
        deviceIcons = new ArrayList<>();
    }

    public Britetro_HomeRoomModel(String roomID, String roomName, int floor, String floorName) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.floor = floor;
        this.floorName = floorName;
        deviceIcons = new ArrayList<>();
    }

    /**
     * Only reached through getRoomManage. Every field except type keeps its default.
     */
    private Britetro_HomeRoomModel(int type) {
        this.type = type;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    /**
     * A null or non-numeric id makes parseLong throw NumberFormatException, which maps to 0.
     * "-199" gives -199 and "99" gives 99.
     */
    public long getRoomIdLong() {
        try {
            return Long.parseLong(roomID);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Unlike getWrapperRoomName, "-199" maps here to the all-rooms string, and the whole-house id
     * gets no special case, so it returns its stored name.
     */
    public String getSceneWrapperRoomName(boolean isEmpty) {
        if ("-199".equals(getRoomID())) {
            return ActivityStack.getContext().getString(R.string.all_room);
        }

        if (UNASSIGNED_ROOMS_ID.equals(getRoomID())) {
            return ActivityStack.getContext().getString(R.string.unassigned_rooms);
        }


        // isEmpty picks the locale-shortened name when true and the raw stored name when false.
        return isEmpty ? getShowRoomName() : roomName;

    }

    /**
     * Defaults to the shortened name.
     */
    public String getWrapperRoomName() {
        return getWrapperRoomName(true);
    }

    public String getWrapperRoomName(boolean isEmpty) {
        if ("-199".equals(getRoomID())) {
            return ActivityStack.getContext().getString(R.string.common_room);
        }

        if (UNASSIGNED_ROOMS_ID.equals(getRoomID())) {
            return ActivityStack.getContext().getString(R.string.unassigned_rooms);
        }

        if (WHOLE_HOUSE_ROOMS_ID.equals(getRoomID())) {
            return ActivityStack.getString(R.string.whole_house);
        }

        return isEmpty ? getShowRoomName() : roomName;
    }


    /**
     * Cuts the name to 8 characters under a saved Simplified or Traditional Chinese locale and to
     * 15 otherwise, then appends "...". For example, "Living Room Upstairs" (20 chars) in English
     * becomes "Living Room Ups...". A name of exactly 15 characters, or a null or empty name,
     * comes back unchanged.
     */
    public String getShowRoomName() {
        int limitLen;
        {
            Locale select;
            select = AppUtils.getSavedLocale(MainApplication.instance);

            boolean isCh;
            isCh = AppUtils.isSameLocale(select, Locale.SIMPLIFIED_CHINESE)
                    || AppUtils.isSameLocale(select, Locale.TRADITIONAL_CHINESE);

            limitLen = isCh ? 8 : 15;
        }

        if (!TextUtils.isEmpty(roomName) && roomName.length() > limitLen) {
            return roomName.substring(0, limitLen) + "...";
        }

        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns 0 whenever the first device model is virtual, ignoring authorized-login devices.
     * Otherwise it adds the authorized list size (null counts as 0) to the device model count, so
     * 2 authorized plus 3 devices gives 5.
     */
    public int getDeviceCount() {
        final int defaultVal = 0;
        //过滤掉虚拟设备
        if (!getDeviceModels().isEmpty() && isJustVirtualDevices()) {
            return defaultVal;
        }

        int total = getAuthorizedLoginDeviceModels() != null ? getAuthorizedLoginDeviceModels().size() : defaultVal;
        int count = total + getDeviceModels().size();
        return count;

    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    /**
     * Creates the list even when the id is null or empty, but only adds non-empty ids.
     */
    public void addDevicesIds(String deviceId) {
        if (deviceIds == null) {
            deviceIds = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(deviceId))
            deviceIds.add(deviceId);
    }

    public List<String> getDeviceIcons() {
        return deviceIcons;
    }

    public void setDeviceIcons(List<String> deviceIcons) {
        this.deviceIcons = deviceIcons;
    }

    /**
     * Keeps at most five icons followed by a "more" marker. The fifth non-empty icon brings the
     * size to 5, which triggers "more" and a size of 6, and later calls add nothing. Empty icons
     * still raise deviceCount.
     */
    public void addDeviceIcon(String s) {
        if (deviceIcons == null) {
            deviceIcons = new ArrayList<>();
        }
        deviceCount++;
        if (!TextUtils.isEmpty(s)) {
            if (deviceIcons.size() < 5) {
                deviceIcons.add(s);
            }
            if (deviceIcons.size() == 5) {
                deviceIcons.add("more");
            }
        }
    }


    public List<Britetro_HomeDeviceModel> getAuthorizedLoginDeviceModels() {
        return authorizedLoginDeviceModels;
    }

    public void setAuthorizedLoginDeviceModels(List<Britetro_HomeDeviceModel> authorizedLoginDeviceModels) {
        this.authorizedLoginDeviceModels = authorizedLoginDeviceModels;
    }

    public void addAuthorizedLoginDeviceModels(Britetro_HomeDeviceModel deviceModel) {
        if (this.authorizedLoginDeviceModels == null) {
            authorizedLoginDeviceModels = new ArrayList<>();
        }
        authorizedLoginDeviceModels.add(deviceModel);
    }

    /**
     * Removes the first element equal to the argument, using the equals of
     * Britetro_HomeDeviceModel.
     */
    public void removeAuthorizedLoginDeviceModels(Britetro_HomeDeviceModel deviceModel) {
        if (authorizedLoginDeviceModels == null) {
            return;
        }
        authorizedLoginDeviceModels.remove(deviceModel);
    }


    public List<Britetro_HomeDeviceModel> getDeviceModels() {
        return deviceModels == null ? Collections.emptyList() : deviceModels;
    }

    public void setDeviceModels(List<Britetro_HomeDeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
    }


    public void addDeviceModels(Britetro_HomeDeviceModel deviceModel) {
        if (deviceModels == null) {
            deviceModels = new ArrayList<>();
        }
        deviceModels.add(deviceModel);
    }

    public void removeDeviceModels(Britetro_HomeDeviceModel deviceModel) {
        if (deviceModels == null) {
            return;
        }
        deviceModels.remove(deviceModel);
    }


    public int getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }


    /**
     * Counts only deviceModels reporting isConnectedMesh. Authorized-login devices never count
     * toward this number.
     */
    public int getOnlineDeviceCount() {
        int count = 0;

        if (deviceModels != null) {
            for (Britetro_HomeDeviceModel dm : deviceModels) {
                if (dm.isConnectedMesh()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance is never equal to a plain
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        Britetro_HomeRoomModel homeRoomModel = (Britetro_HomeRoomModel) o;
        return Objects.equals(getRoomID(), homeRoomModel.getRoomID());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getRoomID());
    }

    public boolean isManageModel() {
        return this.type == TYPE_MANAGE;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Matches the "-199" id that the wrapper-name methods map to localized strings.
     */
    public boolean isCommonUseRoom() {
        return "-199".equals(getRoomID());
    }

    public boolean hasGroups() {
        return groupModels != null && !groupModels.isEmpty();
    }

    public List<Britetro_MeshGroupModel> getGroupModels() {
        return groupModels == null ? Collections.emptyList() : groupModels;
    }

    public void setGroupModels(List<Britetro_MeshGroupModel> groupModels) {
        this.groupModels = groupModels;
    }

    public void addGroupModels(Britetro_MeshGroupModel model) {
        if (groupModels == null) {
            this.groupModels = new ArrayList<>();
        }
        groupModels.add(model);
    }

    public List<ArgMeshSceneInfo> getMeshSceneInfos() {
        return this.meshSceneInfos == null ? Collections.emptyList() : this.meshSceneInfos;
    }

    public void setMeshSceneInfos(List<ArgMeshSceneInfo> meshSceneInfos) {
        this.meshSceneInfos = meshSceneInfos;
    }

    public void addMeshSceneInfo(ArgMeshSceneInfo info) {
        if (meshSceneInfos == null) {
            meshSceneInfos = new ArrayList<>();
        }
        meshSceneInfos.add(info);
    }

    public boolean isOnOff() {
        return isOnOff;
    }

    public void setOnOff(boolean onOff) {
        isOnOff = onOff;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Builds a new GroupInfo on each call while unset, so two calls return different objects.
     */
    public ArgRoomInfo.GroupInfo getOnGroupInfo() {
        if (onGroupInfo == null) {
            return new ArgRoomInfo.GroupInfo();
        }
        return onGroupInfo;
    }

    public void setOnGroupInfo(ArgRoomInfo.GroupInfo onGroupInfo) {
        this.onGroupInfo = onGroupInfo;
    }

    public ArgRoomInfo.GroupInfo getOffGroupInfo() {
        if (offGroupInfo == null) {
            return new ArgRoomInfo.GroupInfo();
        }
        return offGroupInfo;
    }

    public void setOffGroupInfo(ArgRoomInfo.GroupInfo offGroupInfo) {
        this.offGroupInfo = offGroupInfo;
    }

    /**
     * Decides from the first device model only, so a virtual device first in a mixed list counts
     * as virtual-only.
     */
    public boolean isJustVirtualDevices() {
        return getDeviceModels().size() >= 1 && getDeviceModels().get(0).isVirtualDevice();
    }

    public ArgRoomInfo.GroupInfo getRoomGroupInfo() {
        return roomGroupInfo;
    }

    public void setRoomGroupInfo(ArgRoomInfo.GroupInfo roomGroupInfo) {
        this.roomGroupInfo = roomGroupInfo;
    }

    public ArgRoomInfo.GroupInfo getCategoryGroupInfo() {
        return categoryGroupInfo;
    }

    public void setCategoryGroupInfo(ArgRoomInfo.GroupInfo categoryGroupInfo) {
        this.categoryGroupInfo = categoryGroupInfo;
    }
}
