/*
 * Holds one room's data: roomID and roomName, a separate id and name, floor key and floor name, a
 * sort value, a device count, and the UI fields floorState, uiPostion, uiStyle and headerStyle.
 * Each accessor reads or writes a single field with no derivation.
 */
package ai.solvovex.app.britetro.data.model;

public class Britetro_SimpleRoomModel {
    private String roomID;
    private String roomName;
    private String floor;
    private String floorName;
    /**
     * Held as a String rather than a number.
     */
    private String sort;
    private String id;
    private String name;
    private int deviceCount;
    private boolean floorState;
    private int uiPostion;

    public int getUiStyle() {
        return uiStyle;
    }

    public void setUiStyle(int uiStyle) {
        this.uiStyle = uiStyle;
    }

    /**
     * Declared after its accessors. Like the other int fields, it reads 0 until set.
     */
    private int uiStyle;

    private boolean headerStyle;

    /**
     * Leaves every field at its default of null, 0 or false.
     */
    public Britetro_SimpleRoomModel() {
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSort() {
        return sort;
    }

    public boolean isFloorState() {
        return floorState;
    }

    public int getUiPostion() {
        return uiPostion;
    }

    public void setUiPostion(int uiPostion) {
        this.uiPostion = uiPostion;
    }

    /**
     * Fills only roomID and roomName. id and name are separate fields and stay null, so getId and
     * getName return null after this constructor.
     */
    public Britetro_SimpleRoomModel(String roomID, String roomName) {
        this.roomID = roomID;
        this.roomName = roomName;
    }

    public boolean isHeaderStyle() {
        return headerStyle;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorState(boolean floorState) {
        this.floorState = floorState;
    }

    public void setHeaderStyle(boolean headerStyle) {
        this.headerStyle = headerStyle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
