package ai.solvovex.android.mesh;

/**
 * A group of the network, known by its group address.
 */
public class Group {

    private final int address;

    public Group(int address) {
        this.address = address;
    }

    public int getAddress() {
        return address;
    }
}
