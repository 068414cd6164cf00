/*
 * Wraps one SDK house record together with its ID and the home screen's room and device model
 * lists. Most getters read through the wrapped detail and return null or 0 while it is unset, so
 * callers can query it before data arrives; hasHouseData says whether the detail is present. The
 * room and device model lists are stored and returned as given, with no link to the detail's own
 * room list.
 */
package ai.solvovex.app.britetro.data.model.argex;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.text.TextUtils;

import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

public class ExArgHouseDetail {
    
    /**
     * The ID is kept apart from the detail, so it can be set through the constructor or setHouseID
     * even while the detail is null.
     */
    private String houseID;
    private ArgHouseDetail houseDetail;
    private List<Britetro_HomeRoomModel> mHomeRoomModels;
    private List<Britetro_HomeDeviceModel> mHomeDeviceModels;
    
    /**
     * Leaves every field null, so until setHouseDetail is called the name and location getters
     * return null and the counts return 0.
     */
    public ExArgHouseDetail(){
    
    }
    public ExArgHouseDetail(String houseID, ArgHouseDetail houseDetail) {
        this.houseID = houseID;
        this.houseDetail = houseDetail;
    }
    
    public String getHouseName(){
        return houseDetail != null ? houseDetail.getName() : null;
    }
    public String getCity() {
        return houseDetail != null ? houseDetail.getCity() : null;
    }
    
    public String getCounty() {
        return houseDetail != null ? houseDetail.getCounty() : null;
    }
    
    public String getProvince() {
        return houseDetail != null ? houseDetail.getProvince() : null;
    }
    
    public String getCityCode() {
        return houseDetail != null ? houseDetail.getCityCode() : null;
    }
    
    /**
     * Counts every room, including one with ID "99", and returns 0 when either the detail or its
     * room list is null.
     */
    public int getRoomCount() {
        List<ArgRoomInfo> roomlist = houseDetail != null ? houseDetail.getRoomList() : null;
        if (roomlist != null) {
            return roomlist.size();
        } else {
            return 0;
        }
    }
    /**
     * Returns the room count minus one when any room's ID equals "99". The loop returns at the
     * first match, so at most one is subtracted. For rooms "1", "2", "99" the result is 2, and for
     * rooms "1", "2" it is also 2.
     */
    public int getRoomCountWithout99() {
        if (houseDetail != null) {
            List<ArgRoomInfo> roomlist = houseDetail.getRoomList();
            if (roomlist != null) {
                for (ArgRoomInfo info : roomlist) {
                    if ("99".equals(info.getRoomId())) {
                        return roomlist.size() - 1;
                    }
                }
                return roomlist.size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
    
    public boolean hasHouseData() {
        return houseDetail != null ;
    }
    /**
     * Looks only at the list given to setHomeDeviceModels, never at the detail, and is true only
     * for a non-null, non-empty list.
     */
    public boolean hasDeviceModes(){return mHomeDeviceModels != null && !mHomeDeviceModels.isEmpty();}
    
    /**
     * Compares the name case-insensitively with each member's mobile, email and username, and
     * returns true only when a matching member also has type 0. Null members are skipped. A null
     * or empty name, a missing detail or a missing user list all give false.
     */
    public boolean isMyselfOwn(String myUserName){
        if (!TextUtils.isEmpty(myUserName) && houseDetail != null && houseDetail.getUserList() != null){
            for (ArgHouseMember houseMember : houseDetail.getUserList()) {
                if (houseMember == null){
                    continue;
                }
                boolean isMyself = myUserName.equalsIgnoreCase(houseMember.getMobile())
                        || myUserName.equalsIgnoreCase(houseMember.getEmail())
                        || myUserName.equalsIgnoreCase(houseMember.getUsername());
                if (isMyself && houseMember.getType() == 0){
                    return true;
                }
            }
        }
        return false;
    }
    public String getHouseID() {
        return houseID;
    }
    
    public ArgHouseDetail getHouseDetail() {
        return houseDetail;
    }
    
    public List<Britetro_HomeRoomModel> getHomeRoomModels() {
        return mHomeRoomModels;
    }
    
    public List<Britetro_HomeDeviceModel> getHomeDeviceModels() {
        return mHomeDeviceModels;
    }
    
    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }
    
    public void setHouseDetail(ArgHouseDetail houseDetail) {
        this.houseDetail = houseDetail;
    }

    public void setHomeRoomModels(List<Britetro_HomeRoomModel> homeRoomModels) {
        this.mHomeRoomModels = homeRoomModels;
    }
    public void setHomeDeviceModels(List<Britetro_HomeDeviceModel> homeDeviceModels){
        this.mHomeDeviceModels = homeDeviceModels;
    }
}
