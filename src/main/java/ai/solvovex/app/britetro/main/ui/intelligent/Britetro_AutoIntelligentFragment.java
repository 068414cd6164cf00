/*
 * Shows the current house's automatic scenes in a pull-to-refresh list and reloads them on
 * request. Loads go through Britetro_AutoIntelligentViewModel.loadAutoSceneList. Each result
 * posted to sceneListLiveData reaches AutoSceneObserver, which passes it to
 * AutoIntelligentCallback together with this fragment and the adapter. Reloads come from
 * pull-to-refresh, from the "refresh_scene_list" EventBus message, and from onResume when the
 * current house has changed since the last load.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ai.solvovex.app.britetro.databinding.FragmentAutoIntelligentBinding;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_AutoIntelligentAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvvm.result.Result2;
import app.device.api.HouseManager;
import app.britetro.main.ui.intelligent.callback.AutoIntelligentCallback;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Britetro_AutoIntelligentFragment extends BoneMvvmFragment<Britetro_AutoIntelligentViewModel, FragmentAutoIntelligentBinding> {

    public static final int DEFAULT_INDEX = 0;
    public List<ArgSceneInfo> sceneList = new ArrayList<>();
    /**
     * House ID of the last load started from onResume. It is null until the first resume, so the
     * first resume loads unless the current house ID is also null.
     */
    public String currentHomeId;

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reads the current house ID at refresh time rather than currentHomeId, so a pull
                // after a house switch loads the new house.
                viewModel.loadAutoSceneList(HouseManager.getInstance().currentHouseId, ArgSceneInfo.ArgSceneType.Auto);
            }
        });

        binding.rvSceneList.setLayoutManager(new LinearLayoutManager(getContext()));
        Britetro_AutoIntelligentAdapter adapter = new Britetro_AutoIntelligentAdapter(getContext(), new SceneActionHandler(this));
        binding.rvSceneList.setAdapter(adapter);
        // Observed with this fragment as lifecycle owner, so results are delivered only while it
        // is at least started.
        viewModel.sceneListLiveData.observe(this, new AutoSceneObserver(this, adapter));

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so messages are handled only while
        // the view exists. EventBus throws if the same subscriber is registered twice without
        // unregistering.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHandler(String msg){
        if(TextUtils.equals(msg,"refresh_scene_list")){
            viewModel.loadAutoSceneList(HouseManager.getInstance().currentHouseId, ArgSceneInfo.ArgSceneType.Auto);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the house is unchanged this skips both the loading dialog and the reload, so
        // returning to the tab does not refetch.
        if (!TextUtils.equals(currentHomeId, HouseManager.getInstance().currentHouseId)) {
            currentHomeId = HouseManager.getInstance().currentHouseId;
            showLoadingDialog();
            viewModel.loadAutoSceneList(currentHomeId, ArgSceneInfo.ArgSceneType.Auto);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_intelligent;
    }

    /** The row actions of the list; AutoSceneEditClickListener reads the fragment through it. */
    public static class SceneActionHandler implements Britetro_AutoIntelligentAdapter.OnSceneActionListener {
        public final Britetro_AutoIntelligentFragment fragment;

        public SceneActionHandler(Britetro_AutoIntelligentFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Hands each loaded result to AutoIntelligentCallback with the fragment and its adapter. */
    public static class AutoSceneObserver implements Observer {
        public final Britetro_AutoIntelligentFragment fragment;
        public final Britetro_AutoIntelligentAdapter adapter;

        public AutoSceneObserver(Britetro_AutoIntelligentFragment fragment, Britetro_AutoIntelligentAdapter adapter) {
            this.fragment = fragment;
            this.adapter = adapter;
        }

        /**
         * Every value is cast to Result2; a value of any other type would throw ClassCastException
         * here.
         */
        @Override
        public void onChanged(Object o) {
            ((Result2) o).dispatch(new AutoIntelligentCallback(this));
        }
    }

}
