/*
 * Immutable holder of the parent device id, parent mesh address and room id, all set once in the
 * constructor and read through getters with no checks.
 */
package ai.solvovex.app.britetro.configuration.data.model;

public class ACGatewayAddSubDeviceModel {

    private String parentDeviceId;
    private int parentMeshAddress;
    private String roomId;

    public ACGatewayAddSubDeviceModel(String parentDeviceId, int parentMeshAddress, String roomId) {
        this.parentDeviceId = parentDeviceId;
        this.parentMeshAddress = parentMeshAddress;
        this.roomId = roomId;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public int getParentMeshAddress() {
        return parentMeshAddress;
    }

    public String getRoomId() {
        return roomId;
    }
}
