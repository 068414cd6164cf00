/*
 * Shows the selected floor's rooms as pages, each tied to a tab, and lets the user pull down to
 * reload the scene list. The activity-scoped manual view model holds the scene list and the last
 * refresh result. The home view model holds the floor, the rooms and the selected page index. A
 * page swipe posts its position to indexLiveData, and the index observer moves the pager, which
 * keeps the two in step. The room and floor observers, the tab configurator and the floor click
 * listener all receive this fragment and use its public fields. EventBus events trigger scene
 * refreshes between registration in initData and unregistration in onDestroy.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ai.solvovex.app.britetro.databinding.FragmentIntelligentMainBinding;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.IntelligentTabContentAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.britetro.main.ui.intelligent.callback.FloorChangeObserver;
import app.britetro.main.ui.intelligent.callback.FloorListObserver;
import app.britetro.main.ui.intelligent.callback.IntelligentMainListObserver;
import app.britetro.main.ui.intelligent.callback.IntelligentMainRefreshCallback;
import app.britetro.main.ui.intelligent.callback.IntelligentMainTabConfigurator;
import app.britetro.main.ui.intelligent.callback.IntelligentMainUpdateObserver;
import app.britetro.main.ui.intelligent.callback.MultiplyFloorClickListener;
import app.event.ErrorInfo;
import app.mvvm.result.Result2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class IntelligentMainFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentIntelligentMainBinding> {

    /**
     * Obtained from the host activity's ViewModelProvider, so every fragment of that activity
     * shares the same scene data.
     */
    public Britetro_ManualIntelligentViewModel manualIntelligentViewModel;
    public Britetro_HomeViewModel homeViewModel;

    /**
     * Floor whose rooms feed the tabs; the initial 1 is replaced in initData by the session
     * manager's current floor.
     */
    public int floorIndex = 1;

    public List<Britetro_HomeFloorModel> floorList = null;

    public IntelligentTabContentAdapter tabAdapter;

    public static final int ZERO = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //use activity
        manualIntelligentViewModel = new ViewModelProvider(getActivity()).get(Britetro_ManualIntelligentViewModel.class);
        homeViewModel = getViewModel(Britetro_HomeViewModel.class);

        // register
        EventBus.getDefault().register(this);
        floorIndex = homeViewModel.homeSessionManager.currentFloor;
    }

    @Override
    public void initView() {
        tabAdapter = new IntelligentTabContentAdapter(this);
        // Keeps up to five pages on each side of the current one alive, so swiping between nearby
        // rooms does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(tabAdapter);
        // Links tabs to pages, and the configurator sets up each tab as it is created; the
        // listener added next then restyles the tab text.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new IntelligentMainTabConfigurator(this)).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Replaces the label with a bold copy of itself. The text is trimmed first, so
                // spaces around a label are dropped once the tab has been selected.
                if (tab != null && tab.getText() != null) {
                    String text = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            0,
                            text.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same rewrite with a NORMAL style span, so a tab goes back to regular weight when
                // another tab is picked.
                if (tab != null && tab.getText() != null) {
                    String text = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(
                            new StyleSpan(Typeface.NORMAL),
                            0,
                            text.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Posting the position keeps indexLiveData current, and refreshTabs later reads it
                // to restore the page after the rooms are rebuilt.
                homeViewModel.indexLiveData.postValue(position);
                // Page 0 has no room, so it clears currentKey to the empty string. Any other page
                // within the adapter's count takes the room at the same index, e.g. position 2
                // sets currentKey to roomList.get(2).getRoomID().
                if (position != 0 && (position < tabAdapter.getItemCount())) {
                    Britetro_HomeRoomModel roomModel = tabAdapter.roomList.get(position);
                    homeViewModel.currentKey = roomModel.getRoomID();
                } else if (position == 0) {
                    homeViewModel.currentKey = "";
                }
            }
        });

        homeViewModel.indexLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer meshId) {
                // Ignores null, negative and too-large indexes, e.g. an index of 4 when only 3
                // pages exist.
                if (meshId == null || meshId < 0 || meshId >= tabAdapter.getItemCount()) return;
                binding.viewPager.setCurrentItem(meshId);
            }
        });

        homeViewModel.roomsLiveData.observe(this, new IntelligentMainListObserver(this));
        homeViewModel.cachedRoomListLiveData.observe(this, new IntelligentMainUpdateObserver(this));


        // 监听在房间手动控制表单  获取对应任务列表
        manualIntelligentViewModel.scenesLiveData.observe(this, new Observer<List<ArgMeshSceneInfo>>() {
            @Override
            public void onChanged(List<ArgMeshSceneInfo> sceneData) {
                // Every scene delivery closes the loading dialog and ends the pull-to-refresh
                // animation before it passes the list to the home view model.
                dismissLoadingDialog();
                binding.refreshLayout.finishRefresh();
                homeViewModel.updateScenes(sceneData);
            }
        });
        //监听刷新数据结果
        manualIntelligentViewModel.sceneResultLiveData.observe(this, new Observer<Result2<List<ArgMeshSceneInfo>>>() {
            @Override
            public void onChanged(Result2<List<ArgMeshSceneInfo>> result) {
                // Success or failure handling is left to a callback built on this fragment, which
                // lets that callback reach the fragment's fields.
                result.dispatch(new IntelligentMainRefreshCallback(IntelligentMainFragment.this));
            }
        });
        // This only acts when the cached result has code 2 and its list is null or empty. The cast
        // requires this fragment to sit inside an Britetro_IntelligentFragment.
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader refreshLayout, boolean success) {
                Result2<List<ArgMeshSceneInfo>> result = manualIntelligentViewModel.sceneResultLiveData.getValue();
                if (result != null && result.code == 2) {
                    List<ArgMeshSceneInfo> sceneList = result.data;
                    if (sceneList == null || sceneList.isEmpty()) {
                        ((Britetro_IntelligentFragment) getParentFragment()).addManualTab(true);
                    }
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only starts the reload; the header is closed later by finishRefresh in the
                // scenesLiveData observer.
                manualIntelligentViewModel.refreshScenes();
            }
        });
        binding.multiplyFloorTv.setOnClickListener(new MultiplyFloorClickListener(this));
        // Runs after the scene observers are attached, so they receive the first delivery.
        manualIntelligentViewModel.loadScenes();

        // 监听楼层
        homeViewModel.floorListLiveData.observe(this, new FloorListObserver(this));
        //监听楼层切换
        homeViewModel.netIdLiveData.observe(this, new FloorChangeObserver(this));
    }

    /**
     * 判断任务id是否存在
     */
    public boolean containsSceneId(String sceneId) {
        // Returns true only when the last stored result holds a scene with exactly this ID. An
        // empty or null ID, a missing result or a null list each give false.
        Result2<List<ArgMeshSceneInfo>> result = manualIntelligentViewModel.sceneResultLiveData.getValue();
        if (result == null || TextUtils.isEmpty(sceneId)) {
            return false;
        }
        List<ArgMeshSceneInfo> sceneInfoList = result.data;
        if (sceneInfoList == null) {
            return false;
        }
        for (ArgMeshSceneInfo sceneInfo : sceneInfoList) {
            if (sceneId.equals(sceneInfo.getSceneId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized on the fragment instance, so it cannot overlap with itself or with any other
     * synchronized method of this object.
     */
    public final synchronized void refreshTabs() {
        // Rebuilds the tabs from the current floor's rooms. It then restores the page stored in
        // indexLiveData if that page fits the new count. Otherwise, when there are at least two
        // pages, it jumps without animation to page 1, the first room page.
        tabAdapter.updateRoomData(homeViewModel.getRoomsByFloor(floorIndex));
        if (homeViewModel.indexLiveData.getValue() != null) {
            binding.viewPager.setCurrentItem(homeViewModel.indexLiveData.getValue());
        }
        Integer currentMeshAddressValue = homeViewModel.indexLiveData.getValue();

        if (currentMeshAddressValue != null && currentMeshAddressValue >= 0 && currentMeshAddressValue < tabAdapter.getItemCount()) {
            binding.viewPager.setCurrentItem(homeViewModel.indexLiveData.getValue());
        } else {
            // 保险逻辑：如果值无效，默认显示第二页
            if (tabAdapter.getItemCount() >= 2) {
                binding.viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intelligent_main;
    }

    @Subscribe
    public void onHandler(String event) {
        // Only the exact string "refresh_scene_list" triggers a refresh, and any other String on
        // the bus is ignored. With no thread mode set, this runs on the thread that posted the
        // event.
        if (TextUtils.equals(event, "refresh_scene_list")) {
            // 刷新任务列表
            manualIntelligentViewModel.refreshScenes();
        }
    }

    /**
     * 任务状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneChangeEvent(ErrorInfo event) {
        // The event carries the scene type in code and the scene ID in message. It refreshes for
        // any manual-type event, and for other types only when the ID is already in the loaded
        // list.
        int code = event.code;
        String sceneId = event.message;
        if (code == ArgSceneInfo.ArgSceneType.Manual.getType() || containsSceneId(sceneId)) {
            manualIntelligentViewModel.refreshScenes();
        }
    }
}
