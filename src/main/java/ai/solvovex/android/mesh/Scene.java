package ai.solvovex.android.mesh;

/**
 * A scene stored on the nodes, known by its number.
 */
public class Scene {

    private final int number;

    public Scene(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
