/*
 * Adapts a mesh group model for a sectioned list. Header rows build a fresh group model holding
 * only a room id and name, and item rows wrap a supplied one. getItemType returns -99 for headers
 * and -100 for items. The group-kind predicates classify the group by comparing its type code with
 * fixed numbers.
 */
package ai.solvovex.app.britetro.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import java.util.List;

/**
 * List row wrapping an Britetro_MeshGroupModel. Every group getter delegates to it, so groupModel
 * must be non-null.
 */
public class SmartGroupModel implements SectionEntity {

    private boolean isHeader;
    /**
     * The new group model gets only the room id and name, so the other delegated getters read from
     * an otherwise unset model.
     */
    public SmartGroupModel(boolean isHeader,String roomId,String roomName) {
        this.isHeader = isHeader;
        groupModel = new Britetro_MeshGroupModel();
        groupModel.setRoomId(roomId);
        groupModel.setRoomName(roomName);
    }

    /**
     * isHeader stays false here, so this row reports item type -100.
     */
    public SmartGroupModel(Britetro_MeshGroupModel groupModel) {
        this.groupModel = groupModel;
    }

    public int getDeviceCount() {
        return groupModel.getDeviceCount();
    }

    public int getGroupAddress() {
        return groupModel.getGroupAddress();
    }

    public List<Integer> getGroupDeviceAddrs() {
        return groupModel.getGroupDeviceAddrs();
    }

    public List<String> getGroupDeviceIds() {
        return groupModel.getGroupDeviceIds();
    }

    public int getGroupId() {
        return groupModel.getGroupId();
    }

    public Britetro_MeshGroupModel getGroupModel() {
        return groupModel;
    }

    public String getGroupName() {
        return groupModel.getGroupName();
    }

    public int getIsCommonGroup() {
        return groupModel.getIsCommonGroup();
    }

    @Override
    public int getItemType() {
        // Only the header flag decides the row type; the group's own type code plays no part.
        return isHeader?-99:-100;
    }
    public int getLightCategoryType() {
        return groupModel.getLightCategoryType();
    }

    public String getModelTypeId() {
        return groupModel.getModelTypeId();
    }

    public String getModelTypeTopId() {
        return groupModel.getModelTypeTopId();
    }

    public String getNetId() {
        return groupModel.getNetId();
    }

    public String getNetKey() {
        return groupModel.getNetKey();
    }

    public int getOnlineDeviceCount() {
        return groupModel.getOnlineDeviceCount();
    }

    public String getPic() {
        return groupModel.getPic();
    }

    public String getRoomId() {
        return groupModel.getRoomId();
    }

    public String getRoomName() {
        return groupModel.getRoomName();
    }

    public String getTag() {
        return groupModel.getTag();
    }

    public int getType() {
        return groupModel.getType();
    }

    /**
     * Reads groupModel.getType() directly, which gives the same value as getType(), the call the
     * mesh, wifi, zigbee and mix checks use.
     */
    public boolean isACGatewayGroup() {
        return (7 == groupModel.getType());
    }

    public boolean isCategoryGroup() {
        return (11 == groupModel.getType());
    }

    public boolean isCommonGroup() {
        // True only for the exact value 1. Any other number, including 0, gives false.
        if (getIsCommonGroup() == 1) {
            return true;
        }
        return false;
    }

    public boolean isElectricTopType() {
        // Written as "1".equals(...) so that a null top id gives false instead of throwing.
        return "1".equals(getModelTypeTopId());
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Tests for "2", so a group can never be both electric top type and lighting top type.
     */
    public boolean isLightingTopType() {
        return "2".equals(getModelTypeTopId());
    }

    /**
     * Codes tested by the predicates here: 1 mesh, 2 wifi, 3 zigbee, 4 mix, 7 AC gateway, 8 room
     * lighting and 11 category. Each predicate tests one exact value, so at most one of them is
     * true for a group.
     */
    public boolean isMeshGroup() {
        return (1 == getType());
    }

    public boolean isMixGroup() {
        return (4 == getType());
    }

    public boolean isOnOff() {
        return groupModel.isOnOff();
    }

    public boolean isRollerCurtainGroup() {
        return groupModel.isRollerCurtainGroup();
    }

    public boolean isRoomLightingGroup() {
        return (8 == groupModel.getType());
    }

    public boolean isWifiGroup() {
        return (2 == getType());
    }

    public boolean isZigbeeGroup() {
        return (3 == getType());
    }

    /**
     * Writes through to the wrapped group model, so anything else holding that same model object
     * sees the new on/off value.
     */
    public void setOnOff(boolean on) {
        groupModel.setOnOff(on);
    }

    /**
     * Declared last, but assigned in both constructors and never replaced afterwards.
     */
    private Britetro_MeshGroupModel groupModel;
}
