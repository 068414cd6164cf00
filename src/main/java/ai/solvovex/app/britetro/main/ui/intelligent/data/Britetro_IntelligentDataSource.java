/*
 * A thin layer over the scene manager singleton. Each method passes its arguments straight to the
 * matching manager call and wraps the caller's result callback in a ListenerCallback, adapting it
 * through the ApiCallbacks base. No state is kept apart from the manager reference taken at
 * construction.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.data;

import app.mvvm.result.SimpleResultCallback;
import app.device.api.ApiCallbacks;

import com.dorrovo.argracesdk.scene.ArgSceneManager;
import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.List;

/**
 * 智能界面数据源类
 */
public class Britetro_IntelligentDataSource extends ApiCallbacks {
    /**
     * Set in the constructor from the manager singleton. It is public, so it can be replaced.
     */
    public ArgSceneManager sceneManager;

    public Britetro_IntelligentDataSource() {
        this.sceneManager = ArgSceneManager.getInstance();
    }

    public void executeScene(String id, final SimpleResultCallback<Object> listener) {
        sceneManager.executeScene(id, new ListenerCallback<>(listener));
    }

    public void fetchSceneDetailInfo(String id, final SimpleResultCallback<ArgSceneBaseInfo> listener) {
        sceneManager.fetchSceneDetailInfo(id, new ListenerCallback<>(listener));
    }

    /**
     * Takes only a family id with no scene-type filter; the repository filters the result by type.
     */
    public void fetchSceneList(String familyId, final SimpleResultCallback<List<ArgSceneInfo>> listener) {
        sceneManager.fetchSceneList(familyId, new ListenerCallback<>(listener));
    }

    public void queryGroupRelativeSceneInfo(String sceneId, int groupId, final SimpleResultCallback<List<GroupLinkSceneInfo>> listener) {
        sceneManager.queryGroupRelativeSceneInfo(sceneId, groupId, new ListenerCallback<>(listener));
    }

    /**
     * Takes the same arguments as queryGroupRelativeSceneInfo, but delivers GroupLinkSceneInfoNew
     * entities.
     */
    public void queryGroupRelativeSceneInfoNew(String sceneId, int groupId, final SimpleResultCallback<List<GroupLinkSceneInfoNew>> listener) {
        sceneManager.queryGroupRelativeSceneInfoNew(sceneId, groupId, new ListenerCallback<>(listener));
    }
}
