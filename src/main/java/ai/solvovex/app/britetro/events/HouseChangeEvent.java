/*
 * Mutable event describing a change to a house, carrying code type, house id, house name and
 * mobile. It has no constructor arguments, so each field stays null until its setter runs.
 */
package ai.solvovex.app.britetro.events;

/**
 * <pre>
 *     @description 家庭数据修改
 * </pre>
 */
public class HouseChangeEvent {

    private String codeType;
    private String houseId;
    private String houseName;
    private String mobile;

    public String getCodeType() {
        return codeType;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
