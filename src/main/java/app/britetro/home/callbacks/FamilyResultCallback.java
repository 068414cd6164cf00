/*
 * Receives the result of a family fetch started from a pull-to-refresh. It saves the family id as
 * CURRENT_HOUSE_ID, triggers a scene refresh and loads floors. When the id differs from the
 * previously saved one, it resets the room tabs and the home background.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import app.net.callback.AbstractCallback;
import app.storage.prefs.PreferenceStore;

/**
 * Handles a family fetch from refresh. It stores the family as current, posts
 * "refresh_scene_list", loads its floors and updates the header. A null response, a failure and an
 * error all end with refreshLayout.finishRefresh().
 */
public class FamilyResultCallback extends AbstractCallback {
    public final Britetro_HomeV1Fragment fragment;

    public FamilyResultCallback(Britetro_HomeV1Fragment simpleHomeFragment) {
        fragment = simpleHomeFragment;
    }

    @Override
    public void onSuccess(Object response) {
        Britetro_SimpleFamilyModel data =
                (Britetro_SimpleFamilyModel) response;
        if (data != null) {
            // The old id is read before the new one is written, because the comparison below needs
            // the value from before this call.
            String lastHomeId = fragment.getHomeConfig().preferences.getString("CURRENT_HOUSE_ID", null);
            PreferenceStore homeConfig = fragment.getHomeConfig();
            homeConfig.editor.putString("CURRENT_HOUSE_ID", data.getId());
            // commit() writes synchronously, so later readers of CURRENT_HOUSE_ID already see the
            // new id.
            homeConfig.editor.commit();
            // 刷新组网场景
            org.greenrobot.eventbus.EventBus.getDefault().post("refresh_scene_list");

            // 加载当前家庭下的楼层信息
            fragment.loadFloors(data.getId());
            
            // 更新家庭名称显示
            fragment.binding.setHomeName(data.getName());
            
            // A null lastHomeId, as on the first save, does not count as a switch. Example: the
            // saved id is "A" and the response id is "B", so the tabs reset to the all-device
            // rooms and page 0 is shown.
            if (lastHomeId != null && !lastHomeId.equals(data.getId())) { // 切换家庭，刷新房间信息
                fragment.tabContentAdapter.updateRooms(fragment.viewModel.createAllDeviceRooms());
                fragment.binding.viewPager.setCurrentItem(0);
                // Update background for home
                ((MainActivity) fragment.getActivity()).showHomeBackground(fragment);
            }

        } else {
            // Only this branch of onSuccess ends the refresh indicator. The non-null branch leaves
            // it running here.
            fragment.binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFailure(int code, String apiError) {
        fragment.binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.binding.refreshLayout.finishRefresh();
    }
}
