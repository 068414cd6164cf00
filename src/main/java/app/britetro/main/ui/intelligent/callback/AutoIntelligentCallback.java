/*
 * Receives the result of an automation scene list request and writes it into the fragment and
 * adapter held by the observer. On success, a non-empty list replaces the fragment's sceneList. An
 * empty or null list clears that list and leaves one NoAutomationInfo placeholder in it. On
 * failure, a ServerErrorInfo placeholder is added only when the fragment list is empty, so scenes
 * already loaded stay on screen.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_AutoIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_AutoIntelligentAdapter;

import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

/**
 * 自动场景列表回调
 */
public class AutoIntelligentCallback extends ResultListenerAdapter<List> {
    public final Britetro_AutoIntelligentFragment.AutoSceneObserver fragmentCallback;

    public AutoIntelligentCallback(Britetro_AutoIntelligentFragment.AutoSceneObserver callback) {
        this.fragmentCallback = callback;
    }

    @Override
    public void onSuccess(List sceneList) {
        // Loading is dismissed and refreshLayout.finishRefresh(true) is called on both success and failure.
        fragmentCallback.fragment.dismissLoadingDialog();
        fragmentCallback.fragment.binding.refreshLayout.finishRefresh(true);
        if (sceneList != null && sceneList.size() > 0) {
            fragmentCallback.fragment.sceneList = sceneList;
        } else {
            fragmentCallback.fragment.sceneList.clear();
            fragmentCallback.fragment.sceneList.add(new Britetro_AutoIntelligentAdapter.NoAutomationInfo());
        }
        // The adapter is pointed at the same list instance the fragment holds, then fully redrawn.
        fragmentCallback.adapter.sceneList = fragmentCallback.fragment.sceneList;
        fragmentCallback.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String msg) {
        fragmentCallback.fragment.dismissLoadingDialog();
        fragmentCallback.fragment.binding.refreshLayout.finishRefresh(true);
        if (fragmentCallback.fragment.sceneList.size() == 0) {//没有数据时显示异常图片
            // Example: after one successful load of 3 scenes, a failure leaves those 3 in place.
            // Only an empty list gets the error item.
            fragmentCallback.fragment.sceneList.add(new Britetro_AutoIntelligentAdapter.ServerErrorInfo());
            fragmentCallback.adapter.sceneList = fragmentCallback.fragment.sceneList;
            fragmentCallback.adapter.notifyDataSetChanged();
        }
    }
}
