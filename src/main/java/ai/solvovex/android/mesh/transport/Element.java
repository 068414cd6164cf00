package ai.solvovex.android.mesh.transport;

import java.util.Map;

/**
 * One element of a node: its unicast address, location and the models it holds, by model id.
 */
public class Element {

    private final int elementAddress;

    private final int locationDescriptor;

    private final Map<Integer, ?> meshModels;

    public Element(int elementAddress, int locationDescriptor, Map<Integer, ?> meshModels) {
        this.elementAddress = elementAddress;
        this.locationDescriptor = locationDescriptor;
        this.meshModels = meshModels;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public int getLocationDescriptor() {
        return locationDescriptor;
    }

    public Map<Integer, ?> getMeshModels() {
        return meshModels;
    }
}
