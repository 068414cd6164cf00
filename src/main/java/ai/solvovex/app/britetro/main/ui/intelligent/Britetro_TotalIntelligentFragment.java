/*
 * Lists auto scenes in a vertical pull-to-refresh list and toggles a scene's enabled state when a
 * row is tapped. initData builds the adapter, registers on EventBus and starts the first load.
 * initView then wires observers and listeners, and it uses that adapter, so initData must run
 * first. Loads go through the view model's loadMeshSceneList, whose meshSceneList result drives
 * the list. Device, house and scene events arrive on the main thread and either redraw the list or
 * reload it. onDestroyView unregisters from EventBus and removes the observers.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import ai.solvovex.app.britetro.databinding.FragmentTotalIntelligentBinding;
import ai.solvovex.app.britetro.events.DeviceStatusChangeEvent;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_AutoSceneAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.britetro.main.ui.intelligent.callback.AutoSceneAddClickListener;
import app.britetro.main.ui.intelligent.callback.SceneEnableCallback;
import app.britetro.main.ui.intelligent.callback.TotalAutoSceneListener;
import app.britetro.main.ui.intelligent.callback.TotalRefreshListener;
import app.britetro.main.ui.intelligent.callback.TotalSceneResultObserver;
import app.britetro.main.ui.intelligent.callback.TotalSceneUpdateObserver;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.event.ErrorInfo;
import app.event.StringHolder;
import app.mvvm.result.Result2;
import app.scene.cache.SceneCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Britetro_TotalIntelligentFragment extends BoneMvvmFragment<Britetro_IntelligentViewModel, FragmentTotalIntelligentBinding> {
    /**
     * Used only by checkRefreshFinished.
     */
    public int refreshCounter = DEFAULT_INT;
    public static final int DEFAULT_INT = 0;
    public Britetro_AutoSceneAdapter autoSceneAdapter;

    // Finishes the refresh layout on the first counted result and resets the counter
    public static void checkRefreshFinished(Britetro_TotalIntelligentFragment fragment) {
        // Starting from 0, each call raises the counter to 1, passes the test and resets it, so
        // every call finishes the refresh.
        if (++fragment.refreshCounter == 1) {
            fragment.refreshCounter = 0;
            fragment.binding.refreshLayout.finishRefresh();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_intelligent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        autoSceneAdapter = new Britetro_AutoSceneAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view_intelligent, null);
        TextView emptyTips = emptyView.findViewById(R.id.tv_empty_desc);
        emptyTips.setText(R.string.no_auto_scene_hint);
        emptyView.findViewById(R.id.iv_empty_add).setOnClickListener(new AutoSceneAddClickListener(this));
        autoSceneAdapter.setEmptyView(emptyView);
        binding.rvAutoScene.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical spacing of 7dp between auto-scene rows.
        binding.rvAutoScene.addItemDecoration(SimpleItemDecoration.createVertical(dpToPx(7.0F)));
        binding.rvAutoScene.setAdapter(autoSceneAdapter);
        binding.rvAutoScene.setNestedScrollingEnabled(false);
        // Paired with the unregister in onDestroyView. A second registration without it would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        // The first load uses the house HouseManager reports as current at this moment.
        reloadScenes();
    }

    @Override
    public void initView() {
        viewModel.meshSceneList.observe(this, new TotalSceneResultObserver(this));

        // Runs when the refresh header finishes, after a pull-to-refresh.
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener(){
            @Override
            public void onHeaderFinish(RefreshHeader refreshLayout, boolean success) {
                Result2<List<ArgMeshSceneInfo>> result = viewModel.meshSceneList.getValue();
                // Only a result with code 2 and a null or empty list makes the parent add the auto
                // tab. The parent must be an Britetro_IntelligentFragment, or the cast throws.
                if (result != null && result.code == 2) {
                    List<ArgMeshSceneInfo> sceneList = result.data;
                    if (sceneList == null || sceneList.isEmpty()) {
                        ((Britetro_IntelligentFragment) getParentFragment()).addAutoTab(true);
                    }
                }
            }
        });

        autoSceneAdapter.listener = new TotalAutoSceneListener(this);

        autoSceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ArgMeshSceneInfo> meshSceneList = autoSceneAdapter.getData();
                // The tapped position indexes directly into the adapter's data list.
                ArgMeshSceneInfo meshSceneInfo = meshSceneList.get(position);
                // Local scenes are not toggled here and only show a tip.
                if (meshSceneInfo.isLocalScene()) {
                    ToastUtil.showShortToast(R.string.execute_local_auto_scene_tips);
                } else {
                    // The row is redrawn with the "show_loading_progress" payload before the
                    // request is sent.
                    adapter.notifyItemChanged(position, "show_loading_progress");
                    Britetro_IntelligentViewModel intelligentViewModel = viewModel;
                    String sceneId = meshSceneInfo.getSceneId();
                    // The request asks for the opposite of the current state: an enabled scene is
                    // sent false, and a disabled one is sent true. SceneEnableCallback receives
                    // the id and that target state.
                    boolean enable = !meshSceneInfo.isEnable();
                    SceneCache sceneCache = SceneCache.Holder.instance;
                    sceneCache.scene.enableBleMeshScene(sceneId, enable,
                            new ApiCallbacks.ListenerCallback<>(new SceneEnableCallback(intelligentViewModel, sceneId, enable)));
                }
            }
        });

        viewModel.sceneCount.observe(this, new TotalSceneUpdateObserver(this));

        binding.refreshLayout.setOnRefreshListener(new TotalRefreshListener(this));
    }

    /**
     * Returns false for an empty id, a missing result or null data. Otherwise it reports whether
     * any scene in the current result has exactly this id.
     */
    public boolean containsScene(String sceneId) {
        Result2<List<ArgMeshSceneInfo>> result = viewModel.meshSceneList.getValue();
        if (result != null && !TextUtils.isEmpty(sceneId)) {
            List<ArgMeshSceneInfo> sceneInfoList = result.data;
            if (sceneInfoList != null) {
                for (ArgMeshSceneInfo meshSceneInfo : sceneInfoList) {
                    if (sceneId.equals(meshSceneInfo.getSceneId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the current house id at call time, so a later house switch is picked up on the next
     * reload.
     */
    public final void reloadScenes() {
        String houseId = HouseManager.getInstance().currentHouseId;
        viewModel.loadMeshSceneList(houseId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        viewModel.meshSceneList.removeObservers(this);
        viewModel.sceneCount.removeObservers(this);
        // Replaces the held list with a null-data success, so an observer attached later does not
        // receive the scenes shown in this view.
        viewModel.meshSceneList.postValue(Result2.success(null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceStatusChangeEvent event) {
        String deviceId = event.getDeviceId();
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
        if (device != null && device.isGateway() && device.isMeshDevice()) {
            autoSceneAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseChangeEvent(StringHolder event) {
        // Loads for the house id carried by the event, not the one HouseManager holds.
        String houseId = event.text;
        viewModel.loadMeshSceneList(houseId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneChangeEvent(ErrorInfo event) {
        // The event's code is compared with the auto scene type and its message is used as a scene
        // id. A reload happens when the code equals that type or the id is in the current list.
        int errCode = event.code;
        String sceneId = event.message;
        if (errCode == ArgSceneInfo.ArgSceneType.Auto.getType() || containsScene(sceneId)) {
            reloadScenes();
        }
    }
}
