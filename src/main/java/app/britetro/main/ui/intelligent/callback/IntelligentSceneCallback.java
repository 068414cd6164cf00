/*
 * Handles the result that decides which scene tabs the fragment shows. On success it asks the
 * fragment to add the manual, auto and mesh-group tabs. If at least one of those calls returns
 * true, it re-sorts titles and fragments together and refreshes the pager adapter. Failures are
 * only logged.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;

import android.util.SparseBooleanArray;
import android.view.View;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.utils.LogUtil;

public class IntelligentSceneCallback extends AbstractCallback<SparseBooleanArray> {

    public final Britetro_IntelligentFragment fragment;

    public IntelligentSceneCallback(Britetro_IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 成功回调
     */
    @Override
    public void onSuccess(SparseBooleanArray sceneTypeExistsArray) {
        sceneTypeExistsArray.get(0);
        sceneTypeExistsArray.get(1);
        sceneTypeExistsArray.get(2);
        // All three add calls run first and store their results, so the || below cannot skip a
        // later tab through short-circuiting.
        boolean addManualTab = fragment.addManualTab(false);
        boolean addAutoTab = fragment.addAutoTab(false);
        boolean addMeshGroupTab = fragment.addMeshGroupTab(false);
        if (addManualTab || addAutoTab || addMeshGroupTab) {
            fragment.sortTabs(fragment.titles, fragment.fragments);
            fragment.pagerAdapter.notifyDataSetChanged();
        }
        // The pager is hidden whenever the fragment holds no tab fragments, even when nothing was
        // added on this call.
        fragment.binding.vpScenePager.setVisibility(fragment.fragments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 失败回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void onFailure(int code, String message) {
        LogUtil.d(message);
    }
}
