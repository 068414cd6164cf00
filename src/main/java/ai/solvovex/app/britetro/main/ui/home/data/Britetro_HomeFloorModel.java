/*
 * Plain holder for one floor entry: a floor number, its display name, a network key and a
 * selection flag that defaults to false and changes only through setSelect.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

public class Britetro_HomeFloorModel {

    private String netKey;

    private int floor;

    private String floorName;

    private boolean isSelect;

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
