/*
 * Routes a selection from the scene creation popup, identified by the clicked view's resource id,
 * to an action. The actions are: create a manual scene for the current house, create an auto
 * scene, open a new group through the React Native manager, or open the usage tips page. Ids that
 * match none of the four do nothing.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.star.oem.R;

import android.view.View;

import ui.popup.ScenePopup;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

/**
 * 创建菜单选项点击回调
 */
public final class SceneCreateMenuListener implements ScenePopup.SceneSelectListener {
    public final Britetro_IntelligentFragment fragment;

    public SceneCreateMenuListener(Britetro_IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSceneSelected(int sceneType) {
        if (sceneType == R.id.cl_create_manual_scene) {
            String homeId = fragment.homeViewModel.homeSessionManager.currentHouseId;
            // Manual scenes pass the current house id as the second argument. Auto scenes below
            // pass empty strings for both ids.
            fragment.viewModel.sendDeviceCommand("", homeId, ArgSceneInfo.ArgSceneType.Manual.getType());
        } else if (sceneType == R.id.cl_create_auto_scene) {
            fragment.viewModel.sendDeviceCommand("", "", ArgSceneInfo.ArgSceneType.Auto.getType());
        } else if (sceneType == R.id.clCreateGroup) {
            fragment.viewModel.reactNativeManager.openGroup("", 0);
        } else if (sceneType == R.id.tv_local_scene_user_tips) {
            ReactNativeManager RN = fragment.viewModel.reactNativeManager;
            // Opens the package at its usageTipsPage entry with forced update, then hides the
            // fragment's red dot.
            ReactNativeManager.PackageInfo info = new ReactNativeManager.PackageInfo("4Bt8HeGikcfT", "");
            info.indexPage = "usageTipsPage";
            info.isForceUpdate = true;
            RN.open(info, false);
            fragment.binding.ivRedDot.setVisibility(View.GONE);
        }
    }

}
