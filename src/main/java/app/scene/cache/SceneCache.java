/*
 * Keeps manual and automatic scene lists in memory and in the house key-value store. Lists are
 * stored as JSON under a key built from the scene type, the last logged-in account and the house
 * id. saveSceneList sets the matching field and writes to the store; loadSceneList reads only from
 * the store and leaves the fields untouched.
 */
package app.scene.cache;

import com.blankj.utilcode.util.GsonUtils;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.home.helper.MmkvStore;

import com.dorrovo.argracesdk.scene.ArgScene;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.Collections;
import java.util.List;

/**
 * 场景列表缓存
 */
public class SceneCache {

    public final ArgScene scene = new ArgScene();
    public List<ArgMeshSceneInfo> manualScenes;
    public List<ArgMeshSceneInfo> autoScenes;

    /**
     * The instance is created when Holder is first used, and every caller of Holder.instance
     * shares that object and its lists.
     */
    public static class Holder {
        public static final SceneCache instance = new SceneCache();
    }

    /**
     * 保存场景列表
     */
    public void saveSceneList(String houseId, int sceneType, List<ArgMeshSceneInfo> scenes) {
        // Stays empty for a type that is neither Manual nor Auto, so no field changes and nothing
        // is written.
        String sceneListDataKey = "";
        if (ArgSceneInfo.ArgSceneType.Manual.getType() == sceneType) {
            sceneListDataKey = "SCENE_list_%s_%s";
        } else if (ArgSceneInfo.ArgSceneType.Auto.getType() == sceneType) {
            sceneListDataKey = "AUTO_SCENE_list_%s_%s";
        }

        // A null list is kept as an empty one, so a later load returns an empty list, not null.
        if (scenes == null) scenes = Collections.emptyList();
        if (sceneType == ArgSceneInfo.ArgSceneType.Manual.getType()) {
            manualScenes = scenes;
        } else if (sceneType == ArgSceneInfo.ArgSceneType.Auto.getType()) {
            autoScenes = scenes;
        }
        if (!TextUtils.isEmpty(sceneListDataKey)) {
            try {
                // Example key: account "a", house "h1" and the Manual type give "SCENE_list_a_h1".
                // Errors here are swallowed, so the field may be updated while the store is not.
                MmkvStore.getHouseStore().kv.putString(String.format(sceneListDataKey,
                        AppUtils.getLastLoginAccount(), houseId), GsonUtils.toJson(scenes));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 从存储中获取场景列表
     *
     * @param houseId   家id
     * @param sceneType 场景类型
     * @return 场景列表
     */
    public List<ArgMeshSceneInfo> loadSceneList(String houseId, int sceneType) {
        String sceneListDataKey = "";
        if (ArgSceneInfo.ArgSceneType.Manual.getType() == sceneType) {
            sceneListDataKey = "SCENE_list_%s_%s";
        } else if (ArgSceneInfo.ArgSceneType.Auto.getType() == sceneType) {
            sceneListDataKey = "AUTO_SCENE_list_%s_%s";
        }
        // Stays null for an unknown type, a missing or empty stored text, or any read or parse
        // error.
        List<ArgMeshSceneInfo> scenes = null;
        if (!TextUtils.isEmpty(sceneListDataKey)) {
            try {
                String json = MmkvStore.getHouseStore().getString(String.format(sceneListDataKey,
                        AppUtils.getLastLoginAccount(), houseId));
                if (!TextUtils.isEmpty(json)) {
                    scenes = GsonUtils.fromJson(json, GsonUtils.getListType(ArgMeshSceneInfo.class));
                }
            } catch (Exception ignored) {
            }
        }
        return scenes;
    }
}
