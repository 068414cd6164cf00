/*
 * Wraps a list of mesh scenes as one list item, with a flag for whether mesh devices are present.
 * Its item type is Britetro_HomeRoomModel.TYPE_MANAGE (101), so the item type alone does not tell
 * it apart from anything else using that value.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.multitype.ItemTyped;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

public class Britetro_HomeSceneModel implements ItemTyped {

    private List<ArgMeshSceneInfo> sceneInfos;

    private boolean containMeshDevice;

    public Britetro_HomeSceneModel(List<ArgMeshSceneInfo> sceneInfos) {
        this.sceneInfos = sceneInfos;
    }

    public List<ArgMeshSceneInfo> getSceneInfos() {
        return sceneInfos;
    }

    public void setSceneInfos(List<ArgMeshSceneInfo> sceneInfos) {
        this.sceneInfos = sceneInfos;
    }

    @Override
    public int getItemType() {
        return Britetro_HomeRoomModel.TYPE_MANAGE;
    }

    /**
     * The one-list constructor leaves containMeshDevice false, and no setter exists to change it
     * later.
     */
    public Britetro_HomeSceneModel(List<ArgMeshSceneInfo> sceneInfos, boolean containMeshDevice) {
        this.sceneInfos = sceneInfos;
        this.containMeshDevice = containMeshDevice;
    }

    public boolean isContainMeshDevice() {
        return containMeshDevice;
    }
}
