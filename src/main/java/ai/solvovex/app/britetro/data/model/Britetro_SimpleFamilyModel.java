/*
 * Holds a family's id, name, location, room count, ownership flag and network data (netKey, appKey
 * and a floor list) behind plain accessors. The province, city and county getters return an empty
 * string in place of null, while the other String getters return fields as stored, null included.
 * isSupportRoomGroup is the one getter worked out from a field rather than returned as is.
 */
package ai.solvovex.app.britetro.data.model;

import com.dorrovo.argracesdk.mesh.entity.MeshKeyFloorModel;

import java.util.List;

/**
 * 家庭信息
 */
public class Britetro_SimpleFamilyModel {
    /**
     * 家庭ID
     */
    private String id;
    /**
     * 家庭名称
     */
    private String name;
    /**
     * 省
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 城市代码
     */
    private String cityCode;
    /**
     * 区县
     */
    private String county;
    /**
     * 房间数量
     */
    private int roomCount;
    /**
     * 是否是家庭下的拥有者
     */
    private boolean isMyselfOwn;

    /**
     * 为1时支持房间群组
     */
    private int oldHouse;
    private String netKey;

    private String appKey;

    /**
     * getFloorVO returns this same list reference, so changes a caller makes to it show up here.
     */
    private List<MeshKeyFloorModel> floorVO;

    public Britetro_SimpleFamilyModel() {
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCity() {
        // Null becomes an empty string, so the city can be displayed or joined without a null
        // check. cityCode has no such fallback.
        return city==null?"":city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCounty() {
        return county==null?"":county;
    }

    public List<MeshKeyFloorModel> getFloorVO() {
        return floorVO;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNetKey() {
        return netKey;
    }

    public String getProvince() {
        return province==null?"":province;
    }

    public int getRoomCount() {
        return roomCount;
    }

    /**
     * This is a stored flag. Britetro_FamilySettingsModel.isMyselfOwn(String) works out ownership
     * from members instead of reading this field.
     */
    public boolean isMyselfOwn() {
        return isMyselfOwn;
    }

    public boolean isSupportRoomGroup() {
        // Only the exact value 1 counts. The default 0, or any other number, means no room-group
        // support.
        return oldHouse == 1;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setFloorVO(List<MeshKeyFloorModel> floorVO) {
        this.floorVO = floorVO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyselfOwn(boolean myselfOwn) {
        isMyselfOwn = myselfOwn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    /**
     * The raw value has no getter and is read back only through isSupportRoomGroup.
     */
    public void setOldHouse(int oldHouse) {
        this.oldHouse = oldHouse;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    /**
     * Sets only id and name. Every other field keeps its default of null, 0 or false.
     */
    public Britetro_SimpleFamilyModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
