package ai.solvovex.app.britetro.me.data.model;

/** One row of the sex picker: its label and the sex code it stands for (-1 unknown, 0 female, 1 male). */
public class Britetro_SexModel {
    private final String name;
    private final int sex;

    public Britetro_SexModel(String name, int sex) {
        this.name = name;
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }
}
