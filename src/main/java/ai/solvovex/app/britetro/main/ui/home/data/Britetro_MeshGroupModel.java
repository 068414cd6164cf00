/*
 * Describes one device group as a list item of type 5: its ids, address, name, on/off state,
 * network, category and room ids, and a JSON tag. Member ids, UUIDs and mesh addresses go into
 * three separate final lists through their own add methods, and nothing here keeps them aligned.
 * The online count asks MeshController about each stored address. Type and top-type codes are read
 * through predicate methods. A manual-refresh timestamp holds back switch-icon refreshes for three
 * seconds after a manual action.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.multitype.ItemTyped;

import app.mesh.group.MeshController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Britetro_MeshGroupModel implements ItemTyped {

    // 1-mesh群组;2-wifi群组;3-zigbee群组;4-多协议混合群组;
    private int type;
    private int groupId;
    private String groupName;
    /**
     * Set directly by callers rather than derived from the member lists, so it can differ from
     * their sizes.
     */
    private int deviceCount;
    private int groupAddress;
    private String pic;
    private boolean onOff;   //开关状态
    /**
     * The getters hand out these live lists, so changes made by callers show up here.
     */
    private final List<String> groupDeviceIds = new ArrayList<>();// 组内设备的id
    private final List<String> groupDeviceUUIDs = new ArrayList<>();// 组内设备的UUIDs
    private final List<Integer> groupDeviceAddrs = new ArrayList<>();// 组内设备的地址
    private String netId;
    private String netKey;
    private String modelTypeId;  //品类id
    private String modelTypeTopId;//品类大类id
    private String roomId;
    private String roomName;
    /**
     * 0 means never stamped or reset, which lets both canRefreshSwitchIcon checks pass against any
     * current time.
     */
    private long lastManualRefreshTime;
    /**
     * Only the value 1 makes isCommonGroup() true.
     */
    private int isCommonGroup;
    private String tag; //JSON，包含 categoryType、curtainType
    /**
     * Needs both item type 5 and this class, so another class reporting 5 is rejected, as is null.
     */
    public static boolean isInstance(ItemTyped item) {
        if (item == null) return false;
        return item.getItemType() == 5 && item instanceof Britetro_MeshGroupModel;
    }


    @Override
    public int getItemType() {
        return 5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;

    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void addGroupDeviceId(String groupDeviceId) {
        groupDeviceIds.add(groupDeviceId);
    }

    public void addGroupDeviceUUID(String groupDeviceId) {
        groupDeviceUUIDs.add(groupDeviceId);
    }

    public void addGroupDeviceAddr(int groupDeviceAddr) {
        groupDeviceAddrs.add(groupDeviceAddr);
    }

    public List<String> getGroupDeviceIds() {
        return groupDeviceIds;
    }

    public List<String> getGroupDeviceUUIDs() {
        return groupDeviceUUIDs;
    }

    public List<Integer> getGroupDeviceAddrs() {
        return groupDeviceAddrs;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Counts stored addresses that MeshController reports online, so an address stored twice is
     * counted twice.
     */
    public int getOnlineDeviceCount() {
        int count = 0;
        for (int addr : groupDeviceAddrs) {
            if (MeshController.InstanceHolder.instance.isOnline(addr)) {
                count++;
            }
        }
        return count;
    }


    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    /**
     * Checks the top-type id "2". isElectricTopType checks "1".
     */
    public boolean isLightingTopType() {
        return "2".equals(modelTypeTopId);
    }



    public String getModelTypeTopId() {
        return modelTypeTopId;
    }

    public void setModelTypeTopId(String modelTypeTopId) {
        this.modelTypeTopId = modelTypeTopId;
    }

    public boolean isElectricTopType() {
        return "1".equals(modelTypeTopId);
    }

    public boolean isACGatewayGroup() {
        return 7 == type;
    }

    public boolean isCategoryGroup() {
        return 11 == type;
    }

    public boolean isMeshGroup() {
        return 1 == type;
    }

    public boolean isWifiGroup() {
        return 2 == type;
    }

    public boolean isZigbeeGroup() {
        return 3 == type;
    }

    public boolean isMixGroup() {
        return 4 == type;
    }

    public boolean isRoomLightingGroup() {
        return 8 == type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getLastManualRefreshTime() {
        return lastManualRefreshTime;
    }

    /**
     * Stamps the current wall-clock time that both canRefreshSwitchIcon overloads compare against.
     */
    public void setLastManualRefreshTime() {
        this.lastManualRefreshTime = System.currentTimeMillis();
    }

    public void resetLastManualRefreshTime() {
        this.lastManualRefreshTime = 0L;
    }

    /**
     * True only when more than 3000 ms have passed since the stamp. With a stamp of 10,000, a call
     * at 12,500 gives false and one at 13,001 gives true.
     */
    public boolean canRefreshSwitchIcon() {
        return System.currentTimeMillis() - lastManualRefreshTime > 3000L;
    }
    /**
     * -1 always allows a refresh. Otherwise the given time must exceed the stamp by more than 3000
     * ms, so a stamp of 10,000 and an operation at 13,000 gives false.
     */
    public boolean canRefreshSwitchIcon(long lastManuallyOperationTime) {
        return lastManuallyOperationTime == -1L ||
                lastManuallyOperationTime - lastManualRefreshTime > 3000L;
    }

    public int getIsCommonGroup() {
        return isCommonGroup;
    }

    public void setIsCommonGroup(int isCommonGroup) {
        this.isCommonGroup = isCommonGroup;
    }

    public boolean isCommonGroup() {
        return isCommonGroup == 1;
    }

    @Override
    public String toString() {
        // Prints only id, address, name and on/off state.
        final StringBuilder sb = new StringBuilder("Britetro_MeshGroupModel{");
                sb.append("groupId=").append(groupId);
                sb.append(", groupAddress=").append(groupAddress);
                sb.append(", groupName='").append(groupName).append('\'');
                sb.append(", onOff=").append(onOff).append('}');
        return sb.toString();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Reads curtainType from the JSON tag and is true only when it equals 2. A tag without that
     * key gives false, and any parse exception is printed and also gives false.
     */
    public boolean isRollerCurtainGroup(){
        try{
            JSONObject object = new JSONObject(tag);
            if (object.has("curtainType")) {
                // optInt also converts a numeric string such as "2" into 2.
                int curtainType = object.optInt("curtainType");
//                curtainType 2=滚筒窗帘
                return curtainType == 2;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads categoryType as a string and parses it as an int. It returns -1 when the key is
     * missing, the text is not an integer (for example "abc"), or the tag fails to parse.
     */
    public int getLightCategoryType(){
        try {
            JSONObject object = new JSONObject(tag);
            if (object.has("categoryType")) {
                return Integer.parseInt(object.optString("categoryType"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public static final int CATEGORY_SWITCH = 2; //开关
    public static final int CATEGORY_LIGHT_BULB = 5; //灯泡
    public static final int CATEGORY_LIGHT_STRIP = 6; //灯带
    public static final int CATEGORY_DOWN_LAMP = 28; //筒灯
    public static final int CATEGORY_SPOTLIGHT = 29; //射灯
    public static final int CATEGORY_CURTAIN=  34; //窗帘
    public static final int CATEGORY_MAGNETIC_LAMP= 37; //磁吸灯
}
