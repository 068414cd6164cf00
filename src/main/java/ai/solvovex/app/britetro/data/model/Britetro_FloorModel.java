/*
 * Holds one floor's key, display name, an int seleteState and an original name, plus the list of
 * rooms on that floor.
 */
package ai.solvovex.app.britetro.data.model;

import java.util.List;

public class Britetro_FloorModel {
    private String floor;
    private String floorName;
    private int seleteState;
    private String originName;

    public Britetro_FloorModel() {
    }

    public String getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getOriginName() {
        return originName;
    }

    public List<Britetro_SimpleRoomModel> getRoomList() {
        return roomList;
    }

    public int getSeleteState() {
        return seleteState;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setRoomList(List<Britetro_SimpleRoomModel> roomList) {
        this.roomList = roomList;
    }

    public void setSeleteState(int seleteState) {
        this.seleteState = seleteState;
    }

    /**
     * An ordinary field declared after the accessors. Neither constructor sets it, so it stays
     * null until setRoomList is called.
     */
    private List<Britetro_SimpleRoomModel> roomList;

    /**
     * Sets only floor, floorName and seleteState. originName and roomList stay null.
     */
    public Britetro_FloorModel(String floor, String floorName, int seleteState) {
        this.floor = floor;
        this.floorName = floorName;
        this.seleteState = seleteState;
    }
}
