/*
 * Refers to a mesh group by id and optional sub id, or by a group model. Both ids start at -1. The
 * model constructor fixes id at 5 and leaves subId at -1.
 */
package app.event;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

public class MeshGroupRef {
    public int id = -1;
    public int subId = -1;
    public Britetro_MeshGroupModel group;

    public MeshGroupRef(int id) {
        this.id = id;
    }

    public MeshGroupRef(int id, int subId) {
        this.id = id;
        this.subId = subId;
    }

    public MeshGroupRef(Britetro_MeshGroupModel group) {
        this.group = group;
        this.id = 5;
    }
}
