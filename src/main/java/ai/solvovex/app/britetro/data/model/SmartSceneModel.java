/*
 * Adapts an SDK mesh scene info for a sectioned list. Header rows create a scene info holding just
 * a room id and name, and item rows wrap a supplied one. Most methods forward straight to
 * sceneInfo, so it must be non-null. getItemType gives -99 for headers and -100 otherwise.
 * hasMeshDevice, isLocalScene and isMixScene compute their answer here from the scene info's
 * string fields.
 */
package ai.solvovex.app.britetro.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import android.text.TextUtils;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

public class SmartSceneModel implements SectionEntity {

    private boolean isHeader;
    /**
     * isHeader stays false, so this is an item row.
     */
    public SmartSceneModel(ArgMeshSceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    /**
     * Header row. The new scene info gets only the room id and name, so its other fields are
     * unset.
     */
    public SmartSceneModel(boolean isHeader ,String roomId,String roomName) {
        this.isHeader = isHeader;
        sceneInfo = new ArgMeshSceneInfo();
        sceneInfo.setRoomId(roomId);
        sceneInfo.setRoomName(roomName);
    }


    public List<String> getActionDevicePicList() {
        return sceneInfo.getActionDevicePicList();
    }

    public List<String> getActionTypeList() {
        return sceneInfo.getActionTypeList();
    }

    public int getCycleSceneExecuteStatus() {
        return sceneInfo.getCycleSceneExecuteStatus();
    }

    public int getCycleSceneExecutedNum() {
        return sceneInfo.getCycleSceneExecutedNum();
    }

    public String getDescription() {
        return sceneInfo.getDescription();
    }

    public int getDeviceNumber() {
        return sceneInfo.getDeviceNumber();
    }

    public String getEnable() {
        return sceneInfo.getEnable();
    }

    public String getExecutePosition() {
        return sceneInfo.getExecutePosition();
    }

    public String getHasMeshDeviceInAction() {
        return sceneInfo.getHasMeshDeviceInAction();
    }

    public String getHasMeshDeviceInLinkage() {
        return sceneInfo.getHasMeshDeviceInLinkage();
    }

    public String getIcon() {
        return sceneInfo.getIcon();
    }

    @Override
    public int getItemType() {
        // Uses only the header flag; the scene's getType() value has no effect on the row type.
        return isHeader?-99:-100;
    }

    public List<String> getLinkDevicePicList() {
        return sceneInfo.getLinkDevicePicList();
    }

    public List<String> getLinkTypeList() {
        return sceneInfo.getLinkTypeList();
    }

    public String getLocalSceneId() {
        return sceneInfo.getLocalSceneId();
    }

    public String getNetId() {
        return sceneInfo.getNetId();
    }

    public String getNetKey() {
        return sceneInfo.getNetKey();
    }

    public String getPic() {
        return sceneInfo.getPic();
    }

    public String getRhythmicAction() {
        return sceneInfo.getRhythmicAction();
    }

    public String getRoomId() {
        return sceneInfo.getRoomId();
    }

    public String getRoomName() {
        return sceneInfo.getRoomName();
    }

    public String getSceneId() {
        return sceneInfo.getSceneId();
    }

    public ArgMeshSceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public String getSceneName() {
        return sceneInfo.getSceneName();
    }

    public int getType() {
        return sceneInfo.getType();
    }

    public boolean hasMeshDevice() {
        // True when either the linkage flag or the action flag equals "1". A null flag just fails
        // its equals, so linkage null with action "1" gives true.
        return "1".equals(sceneInfo.getHasMeshDeviceInLinkage()) || "1".equals(sceneInfo.getHasMeshDeviceInAction());
    }

    public boolean isCommonScene() {
        return sceneInfo.isCommonScene();
    }

    public boolean isCycleScene() {
        return sceneInfo.isCycleScene();
    }

    public boolean isCycleSceneExecuting() {
        return sceneInfo.isCycleSceneExecuting();
    }

    public boolean isEnable() {
        return sceneInfo.isEnable();
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public boolean isLocalScene() {
        // TextUtils.equals accepts null, so a missing execute position gives false. "3" marks a
        // local scene and "4" a mix scene; any other value is neither.
        return TextUtils.equals(sceneInfo.getExecutePosition(), "3");
    }

    public boolean isMixScene() {
        return TextUtils.equals(sceneInfo.getExecutePosition(), "4");
    }

    public boolean isSubScene() {
        return sceneInfo.isSubScene();
    }

    /**
     * The setter name (ExecuteNum) and the getter name (getCycleSceneExecutedNum) differ, but both
     * go to the same wrapped scene info.
     */
    public void setCycleSceneExecuteNum(int num) {
        sceneInfo.setCycleSceneExecuteNum(num);
    }

    /**
     * Changes the wrapped object, so other holders of the same ArgMeshSceneInfo see the new
     * status.
     */
    public void setCycleSceneExecuteStatus(int status) {
        sceneInfo.setCycleSceneExecuteStatus(status);
    }

    /**
     * Assigned in both constructors and never replaced.
     */
    private ArgMeshSceneInfo sceneInfo;
}
